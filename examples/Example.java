import java.util.regex.Pattern;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFParser;
import org.elvezo.hbgaparser.HBGACall;
import org.elvezo.hbgaparser.HBGAParser;
import org.elvezo.hbgaparser.HBGARoot;

/**
 * Reads the interface file of the first argument and prints it with each call's template, then
 * parses the GCF text of the second argument and prints what the GCFPath query of the third selects.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // args[0] is handed to HBGAParser.parse as a file path, and args[1] and args[2] must also
        // be present.
        HBGARoot root = new HBGAParser().parse(args[0]);
        StringBuffer buffer = new StringBuffer();
        root.print(buffer);
        System.out.print(buffer);

        for (HBGACall call : root.getCalls()) {
            String template = call.generateGCFTemplate().toString();
            System.out.println("Template: " + template);
            // A true result shows that the call's generated template and its regex pattern agree.
            System.out.println("Matches " + call.getRegexPattern() + ": " + Pattern.matches(call.getRegexPattern(), template));
        }

        AbstractGCFValue gcf = new GCFParser().parse(args[1]);
        // GCFParser.parse returns null for malformed text instead of throwing, as GCFParserTest
        // checks.
        if (gcf == null) {
            System.out.println("Can't parse the GCF text");
        } else {
            System.out.println(args[2] + " = " + gcf.getValueByPath(args[2]));
        }
    }
}
