/*
 * Builds and reads value objects directly, without the parser. It covers the createValue factory
 * for every Type, chained addMember calls and the type rules of lists. It also covers setters that
 * parse text for binary, number and struct values, deep cloning, and typed getters. Those getters
 * must throw NotImplementedException for kinds they do not support.
 */
package org.elvezo.gcfparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.commons.lang3.NotImplementedException;
import org.junit.Test;

public class GCFValueTest
{
    @Test
    public void buildsAndEditsValues()
    {
        for (AbstractGCFValue.Type type : AbstractGCFValue.Type.values())
        {
            // Every Type must create a class named "GCF" plus the type's name; substring(3) strips
            // that three-letter prefix.
            assertEquals(type.name(), AbstractGCFValue.createValue(type).getClass().getSimpleName().substring(3));
        }
        GCFList list = new GCFList();
        list.addMembers(new GCFNumber("1"), new GCFNumber("2"));
        // addMember returns the root, which lets the calls chain. The Java literal is a\b, and
        // serializing must escape the backslash to give 'a\\b'.
        GCFRoot root = new GCFRoot("ROOT").addMember(new GCFString("s", "a\\b")).addMember(new GCFBoolean("on", true));
        root.addMembers(new GCFStruct("st").addMember(new GCFEnum("e", "X")));
        // A name set after the list was built must still appear as "l=" in the parent's text.
        list.setName("l");
        root.addMember(list);
        assertEquals("ROOT s='a\\\\b' on=TRUE st={ e=X } l={ 1, 2 }", root.toString());

        // A list holding unnamed numbers must refuse both a named member and a string member. Its
        // count must stay at 2.
        expectRefused(list, new GCFNumber("named", 3));
        expectRefused(list, new GCFString("3"));
        assertEquals(2, list.getMemberCount());

        GCFBinary binary = new GCFBinary();
        binary.setValue("beef01");
        // "xyz" is not hex, so this call must leave the value as the uppercased BEEF01 from the
        // line above.
        binary.setValue("xyz");
        assertEquals("'BEEF01'", binary.getSerializedValue());

        GCFNumber number = new GCFNumber();
        number.setValue("-12");
        assertEquals("-12", number.toString());
        // Leading zeros passed through setValue give "0". The constructor keeps "007" and even an
        // out-of-int-range text verbatim, and a clone keeps them too.
        number.setValue("007");
        assertEquals("0", number.toString());
        assertEquals("007", new GCFNumber("007").clone().toString());
        assertEquals("99999999999", new GCFNumber("99999999999").clone().toString());

        GCFStruct struct = new GCFStruct();
        // setValue on a struct parses braced text, including a nested list.
        struct.setValue("{ a=1, b={ 'x' } }");
        assertEquals("{ a=1, b={ 'x' } }", struct.toString());

        // The clone must be deep: the list growth and the string change below touch only the copy,
        // and root keeps its old text.
        GCFRoot copy = (GCFRoot)root.clone();
        ((GCFList)copy.getValueByName("l")).addMember(new GCFNumber("3"));
        copy.getValueByName("s").setValue("changed");
        assertEquals("ROOT s='a\\\\b' on=TRUE st={ e=X } l={ 1, 2 }", root.toString());
        assertEquals("ROOT s='changed' on=TRUE st={ e=X } l={ 1, 2, 3 }", copy.toString());
    }

    /**
     * Passes only when addMember throws IllegalArgumentException. The AssertionError from fail is
     * not caught, so an accepted member fails the test.
     */
    private static void expectRefused(GCFList list, AbstractGCFValue member)
    {
        try
        {
            list.addMember(member);
            fail("accepted " + member);
        }
        catch (IllegalArgumentException expected)
        {
        }
    }

    @Test
    public void readsValues()
    {
        AbstractGCFValue root = new GCFParser().parse("ROOT n=42 s='7' b=TRUE e=no l={ 'a' } bin={ a=1 }");
        root.getMembers().set(5, new GCFBinary("bin", "0A"));
        assertEquals(42, root.getValueByName("n").getIntValue());
        // A quoted '7' must read as int 7, and the enum value no must read as false.
        assertEquals(7, root.getValueByName("s").getIntValue());
        assertTrue(root.getValueByName("b").getBooleanValue());
        assertFalse(root.getValueByName("e").getBooleanValue());
        assertEquals("42", root.getValueByName("n").getStringValue());
        assertEquals("0A", root.getValueByName("bin").getBinaryValue());
        assertNull(root.getValueByName("missing"));
        assertEquals("a", root.getValueByName("l").getMemberAt(0).getStringValue());
        // An index past the end, or getMemberAt on a scalar, gives null rather than an exception.
        assertNull(root.getValueByName("l").getMemberAt(1));
        assertNull(root.getValueByName("n").getMemberAt(0));

        AbstractGCFValue number = root.getValueByName("n");
        // Each call must throw NotImplementedException. A call that returns reaches fail(), whose
        // AssertionError is not caught.
        Runnable[] unsupported = {number::getBooleanValue, number::getBinaryValue, () -> number.getValueByName("x"),
                root.getValueByName("b")::getIntValue, root.getValueByName("s")::getBinaryValue};
        for (Runnable call : unsupported)
        {
            try
            {
                call.run();
                fail();
            }
            catch (NotImplementedException expected)
            {
            }
        }
    }
}
