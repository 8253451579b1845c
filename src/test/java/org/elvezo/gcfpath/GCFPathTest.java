/*
 * Compiles GCFPath queries and evaluates them against a fixed tree: a string, a struct and a list
 * of three file structs. Results are compared as serialized text. The tests cover dotted and
 * braced member steps, indexing, filter predicates with comparisons, && and ||, parentheses,
 * functions, and a predicate applied to a scalar. They also check getValueByPath on compound and
 * scalar values, and that malformed queries throw ParseException at compile time.
 */
package org.elvezo.gcfpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFNumber;
import org.elvezo.gcfparser.GCFParser;
import org.elvezo.gcfpath.parser.ParseException;
import org.junit.Test;

public class GCFPathTest
{
    private final AbstractGCFValue mRoot = new GCFParser().parse("CONFIG title='x y' inner={ a=1 } files={ "
            + "{ fileName='SystemUIInterface.vdf', size=12 }, { fileName='b.vdf', size=7 }, { fileName='c.txt', size=30 } }");

    /**
     * Returns null when the query selects nothing, so asserts can compare plain strings.
     */
    private String select(String query) throws ParseException
    {
        AbstractGCFValue value = GCFPath.compile(query).evaluate(mRoot);
        return value == null ? null : value.toString();
    }

    @Test
    public void selectsEachKindOfStep() throws ParseException
    {
        assertEquals("1", select("inner.a"));
        assertEquals("1", select("inner{a}"));
        assertEquals("'b.vdf'", select("files[1].fileName"));
        // Only indexes 0 to 2 exist, so index 3 selects nothing.
        assertNull(select("files[3]"));
        assertEquals("{ { fileName='SystemUIInterface.vdf', size=12 } }", select("files[?(fileName=SystemUIInterface.vdf)]"));
        assertEquals("{ { fileName='SystemUIInterface.vdf', size=12 }, { fileName='c.txt', size=30 } }", select("files[?(fileName!=b.vdf)]"));
        // The filter yields a list of the matches (entries 0 and 2, sizes 12 and 30). [1] then
        // indexes that filtered list and gives c.txt.
        assertEquals("'c.txt'", select("files[?(size>10)][1].fileName"));
        // Whitespace is allowed between every token.
        assertEquals("'b.vdf'", select("files [ ? ( size < 12 ) ] [ 0 ] . fileName"));
        assertEquals("{ { fileName='SystemUIInterface.vdf', size=12 } }", select("files[?(size>=12 && size<=12)]"));
        // && binds tighter than ||: size=7 || (size>10 && size>20) keeps sizes 7 and 30 and drops
        // 12.
        assertEquals("{ { fileName='b.vdf', size=7 }, { fileName='c.txt', size=30 } }", select("files[?(size=7 || size>10 && size>20)]"));
        assertEquals("{ { fileName='c.txt', size=30 } }", select("files[?((size=7 || size=30) && size>10)]"));
        // Filtering at the root keeps the root's name but only the members whose name starts with
        // "ti".
        assertEquals("CONFIG title='x y'", select("[?(startsWith(IN_NAME, ti))]"));
        assertEquals("CONFIG inner={ a=1 }", select("[?(contains(IN_VALUE, 1))]"));
        assertEquals("'b.vdf'", select("files[?(startsWith(fileName, 'b))][0].fileName"));
        // A brace predicate on a scalar tests the struct holding it: this fileName is kept because
        // its sibling size is 12. At index 1 the size is 7, so the next query gives null.
        assertEquals("'SystemUIInterface.vdf'", select("files[0].fileName{?(size>10)}"));
        assertNull(select("files[1].fileName{?(size>10)}"));
        AbstractGCFValue partial = new GCFParser().parse("C l={ { size=12 }, { name='x' } }");
        // A member lacking the compared field is dropped rather than causing an error.
        assertEquals("{ { size=12 } }", GCFPath.compile("l[?(size>10)]").evaluate(partial).toString());
        assertEquals(PredicateFunctional.FunctionName.FN_ENDSWITHEX, PredicateFunctional.mFunctionNames.get("endsWithEx"));
    }

    @Test
    public void getValueByPathOnCompoundAndScalar() throws ParseException
    {
        assertEquals("'c.txt'", mRoot.getValueByPath("files[2].fileName").toString());
        AbstractGCFValue number = new GCFNumber("n", 5);
        // On a scalar, a path equal to its own name returns the same instance, and any other name
        // gives null.
        assertSame(number, number.getValueByPath("n"));
        assertNull(number.getValueByPath("m"));
    }

    @Test
    public void malformedQueriesThrowParseException()
    {
        // The cases are: empty, an unclosed bracket, a trailing dot, a query opening with an index
        // or with a brace, an empty filter, an unclosed paren, an unknown character, a bad
        // operator, a non-numeric index, an unclosed brace, trailing text and a missing operand.
        for (String query : new String[] {"", "files[", "files.", "[0]", "{?(a=1)}", "files[?()]", "files[?(size>10]",
                "files#", "files[?(a!b)]", "files[x]", "inner{a", "files[?(a=1)]x", "files[?(size>)]"})
        {
            try
            {
                GCFPath.compile(query);
                fail(query);
            }
            catch (ParseException expected)
            {
            }
        }
    }
}
