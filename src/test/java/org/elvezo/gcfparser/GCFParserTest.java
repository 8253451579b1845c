/*
 * Checks GCFParser against one sample text and a few short ones. The sample covers quoted strings
 * with an escaped quote, negative numbers, enums, lists of base values, nested structs, an empty
 * list and a list of structs. Malformed text must yield null rather than an exception, and a
 * parsed tree must serialize back to text that parses to the same text again. Each test builds its
 * own parser.
 */
package org.elvezo.gcfparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GCFParserTest
{
    static final String TEXT = "CONFIG name='it\\'s' offset=-5 mode=FAST ids={ 1, 2 } inner={ a=1, deep={ b='x' } }"
            + " none={ } files={ { fileName='a.vdf', size=12 }, { fileName='b.vdf', size=7 } }";

    @Test
    public void parsesTextIntoTree()
    {
        AbstractGCFValue root = new GCFParser().parse(TEXT);
        assertTrue(root instanceof GCFRoot);
        assertEquals("CONFIG", root.getName());
        assertEquals("it's", root.getValueByName("name").getStringValue());
        assertEquals(-5, root.getValueByName("offset").getIntValue());
        assertTrue(root.getValueByName("mode") instanceof GCFEnum);
        AbstractGCFValue ids = root.getValueByName("ids");
        assertTrue(ids instanceof GCFList && ((GCFList)ids).isBaseTypeContainer());
        assertEquals(2, ids.getMemberAt(1).getIntValue());
        AbstractGCFValue deep = root.getValueByName("inner").getValueByName("deep");
        assertTrue(deep instanceof GCFStruct);
        assertEquals("x", deep.getValueByName("b").getStringValue());
        assertTrue(((GCFList)root.getValueByName("none")).isEmpty());
        AbstractGCFValue files = root.getValueByName("files");
        assertTrue(files instanceof GCFList && files.getMemberAt(1) instanceof GCFStruct);
        assertEquals(7, files.getMemberAt(1).getValueByName("size").getIntValue());

        // The text before the root name (here "MSG1 request:12") and the closing ';' are expected
        // to be skipped, so the root comes out named ROOT.
        AbstractGCFValue envelope = new GCFParser().parse("MSG1 request:12 ROOT a=1;");
        assertEquals("ROOT", envelope.getName());
        assertEquals(1, envelope.getValueByName("a").getIntValue());
        // Runs of spaces and tabs inside quotes must survive parsing unchanged.
        assertEquals("x  y\t\tz", new GCFParser().parse("ROOT s='x  y\t\tz'").getValueByName("s").getStringValue());
    }

    @Test
    public void malformedTextGivesNull()
    {
        GCFParser parser = new GCFParser();
        // Cases include a dangling '=', a lone minus, a number above Integer.MAX_VALUE
        // (2147483647), a list mixing numbers and strings, a trailing comma, a root with no
        // members, and a name starting with a digit. Others are a member with no value, an
        // unclosed quote and a backslash at the very end.
        for (String text : new String[] {"ROOT a=", "ROOT a=-", "ROOT a=99999999999", "ROOT a={ 1, 'x' }",
                "ROOT a={ b=1, }", "ROOT", "1ROOT a=1", "ROOT a=1 b",
                "ROOT a='x", "ROOT a='x\\", "ROOT a={ b=}", "ROOT a={ b =}"})
        {
            // The text is the assertion message, so a failure names the case that parsed.
            assertNull(text, parser.parse(text));
        }
    }

    @Test
    public void serializedTreeParsesToSameText()
    {
        String text = new GCFParser().parse(TEXT).toString();
        // An empty list is written as "{  }" with two spaces, so the source only equals the output
        // after that swap.
        assertEquals(TEXT.replace("{ }", "{  }"), text);
        assertEquals(text, new GCFParser().parse(text).toString());
    }
}
