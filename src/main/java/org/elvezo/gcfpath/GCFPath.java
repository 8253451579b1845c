package org.elvezo.gcfpath;

import java.io.BufferedReader;
import java.io.StringReader;

import org.elvezo.gcfpath.parser.GCFPathParser;
import org.elvezo.gcfpath.parser.ParseException;

/**
 *<h2>GCFPath - <em>the fast and easy way to navigate through the GCFtree.</em></h2>
 *
 *If you familiar with XPath or JSONPath - it will be easy for you. At least we tried.<br>
 *We use very simple query language to get given parts of GCF-tree.
 *<br>
 *Features:
 *-Same path elements.<br>
 *-{}-selector of the branch with the branch-name.<br>
 *-[]-selector of the branch with index in the branch list. The indexing from zero<br>
 *-[?]-...-selector of the sub-branches with condition (simple logical conditional)<br>
 *
 *<h3>Examples:</h3>
 *Find <b>file</b> named <b>SystemUIInterface.vdf</b> in the list sequences child <b>files</b> of the tree(<b>root</b>):<br>
 *<b>root.files[?(fileName=SystemUIInterface.vdf)]</b><br>
 *
 *The root LE for <b>WinManPCU</b> in the <b>list</b> labelled as <b>Components for model</b>:<br>
 *<b>config.componentList[?(identifier=WinManPCU)].rootLineActReplaceable<br>
 *
 *OR:<br>
 *
 *<b>config.componentList[?(identifier=WinManPCU)].rootLineActReplaceable<br>
 *-Same path elements.
 *-{}-selector of the branch with the branch-name.
 *-[]-selector of the branch with index in the branch list. The indexing from zero
 *-[?]-...-selector of the sub-branches with condition (simple logical conditional).
 *
 *Examples:<br>
 *Find <b>file</b> named <b>SystemUIInterface.vdf</b> in the list sequences child <b>files</b> of the tree(<b>root</b>):<br>
 *<b>root.files[?(fileName=SystemUIInterface.vdf)]</b><br>
 *
 *The root LE for <b>WinManPCU</b> in the <b>list</b> labelled as <b>Components for model</b>:<br>
 *<b>config.componentList[?(identifier=WinManPCU)].rootLineActReplaceable<br>
 *
 *Below it is shown how to find a LE with:
 *-name = "RUC_OMCSYS",
 *-parent.identifier = "InstallPackage58",
 *-parent.instances = "10".
 *
 *config.family .releaseUnits[?(name=RUC_OMCSYS)].baseline[?(parent.identifier = InstallPackage58)].instances[?(value=\S*[1-9])]
 *
 *Details below.
 *
 *
 *<h3>Language description:</h3>
 *<br>
 *
 *-> '.' - the delimiter between successive elements of the tree. <br>
 *Need for going deeper into the tree. <br>
 *The element should not contain symbol '.'. <br>
 *The '.' symbol should not placed  after "]", "}" or before "}". <br>
 *<br>
 *
 *-> '{' and '}' - select the element by its value as string.<br>
 *The same as getStringValue(). <br>
 *'}' should not be placed before '{'. <br>
 *<br>
 *
 *-> '[' and ']' - select list item.<br>
 *Should contain nature number: 0, 1,... The index offset start from zero. <br>
 *']' should be placed only after '['. <br>
 *<br>
 *-> Predicate:<br>
 *1) Conditional<br>
 *Objective: Select item of the root tree whose children elements satisfy the conditions. <br>
 *Syntax: [?(<em>first operand</em> <em>conditional operation</em> <em>second operand</em>)], where: <em>conditional operation</em> is one of '<', '>', '=', '!=', '>=', '<='. <br>
 *2) Logical.<br>
 *Syntax: [?(<em>conditional predicate</em> <em>logical operation</em> <em>conditional predicate</em>)], where: <em>logical operation</em> is one of '&&', '||'.
 *<br>
 *3) Functional.<br>
 *The functional predicate includes a limited set of functions that take a single argument + selection type (IN_NAME, IN_VALUE). <br>
 *Result is true, when passed argument satisfy conditions of the function (contains, startsWith etc.) with respect to the selection type.
 */
public class GCFPath {
    /**
     * One shared parser is reused for every compile call, so compile is not safe to call from
     * several threads at once.
     */
    private static GCFPathParser msParser = new GCFPathParser(new BufferedReader(new StringReader("")));

    /** Compile GCFPath query.
     *
     * @param gcfquery Query string.
     * @return {@link org.elvezo.gcfpath.GCFPathQuery} object.
     * @throws ParseException
     */
    public static GCFPathQuery compile(String gcfquery) throws ParseException {
        // Parse errors propagate as ParseException; no query object is built for a string that
        // fails to parse.
        return new GCFPathQuery(msParser.parseQueryString(gcfquery));
    }
}
