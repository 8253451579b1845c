/*
 * Parses the Radio.hbga test resource and checks the model it yields. The checks cover the
 * interface and instance names, the eight types with their cross-references resolved to shared
 * instances, and events with surrogate names. They also cover calls with call and response
 * parameters and an abortable flag, and the indented print output. Each call's and event's
 * generated GCF template must match that node's regex, and a visitor must be dispatched by type
 * kind. The file path is relative to the working directory.
 */
package org.elvezo.hbgaparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFList;
import org.elvezo.gcfparser.GCFStruct;
import org.junit.Test;

public class HBGAParserTest
{
    /**
     * Set in the constructor. JUnit 4 builds a new instance for each test method, so the file is
     * parsed once per test.
     */
    private final HBGARoot mRoot;

    public HBGAParserTest() throws Exception
    {
        mRoot = new HBGAParser().parse("src/test/resources/Radio.hbga");
    }

    /**
     * Linear search by name. The AssertionError fails the test when the type is absent.
     */
    private AbstractHBGAType type(String name)
    {
        for (AbstractHBGAType type : mRoot.getTypes())
        {
            if (type.getName().equals(name))
                return type;
        }
        throw new AssertionError(name);
    }

    @Test
    public void parsesInterfaceFile()
    {
        assertEquals("Radio", mRoot.getInterfaceName());
        assertEquals("Tuner", mRoot.getInstanceName());
        assertTrue(mRoot.getForceSetEventDestination());
        // There are four base types (String, Integer, Binary, Boolean) plus Band, Station,
        // Frequencies and Stations; the visitor test lists them in this order.
        assertEquals(8, mRoot.getTypes().size());

        HBGAIdentifier band = (HBGAIdentifier)type("Band");
        assertEquals("FM", band.getDefaultItem().getName());
        assertEquals(2, band.getItems().size());
        HBGAStruct station = (HBGAStruct)type("Station");
        // assertSame checks that references resolve to the declared type objects themselves, not
        // to copies with the same name.
        assertSame(band, station.getParamList().get(0).getType());
        assertSame(type("Integer"), station.getParamList().get(1).getType());
        assertSame(type("Integer"), ((HBGAList)type("Frequencies")).getBaseType());
        assertSame(station, ((HBGAList)type("Stations")).getBaseType());

        HBGAEvent changed = mRoot.getEvents().get(0);
        assertEquals("StationChanged", changed.getName());
        assertEquals("CurrentStation", changed.getSurrogateName());
        assertSame(station, changed.getParamList().get(0).getType());
        assertEquals("Mute", mRoot.getEvents().get(1).getSurrogateName());

        HBGACall store = mRoot.getCalls().get(0);
        assertEquals("TunerStore", store.getFullName());
        // toString prefixes the full name with the interface name and "::".
        assertEquals("Radio::TunerStore", store.toString());
        assertTrue(store.isAbortable());
        assertFalse(mRoot.getCalls().get(1).isAbortable());
        assertEquals(3, store.getCallParamList().size());
        assertSame(type("Binary"), store.getCallParamList().get(0).getType());
        assertEquals("stored", store.getRespParamList().get(0).getName());
        assertSame(type("Boolean"), store.getRespParamList().get(0).getType());

        StringBuffer text = new StringBuffer();
        mRoot.print(text);
        assertTrue(text.toString(), text.toString().startsWith("Radio::Tuner\n"));
        // Nested entries are indented three spaces per level, with a "Base-type:" heading above a
        // list's element type.
        assertTrue(text.toString(), text.toString().contains("\nName: Stations\n   Base-type: \n      Name: Station\n"));
        assertTrue(text.toString(), text.toString().contains("\nCall-name: Scan\n   Param-name: found\n"));
    }

    @Test
    public void templatesMatchTheirPatterns()
    {
        List<AbstractHBGATreeNode> nodes = new ArrayList<AbstractHBGATreeNode>(mRoot.getCalls());
        nodes.addAll(mRoot.getEvents());
        for (AbstractHBGATreeNode node : nodes)
        {
            // Each template is matched twice: as generated, and after every list member gets a
            // clone of its first element appended. This proves the regex also accepts lists longer
            // than one. It relies on every template list holding at least one member.
            AbstractGCFValue template = node.generateGCFTemplate();
            assertTrue(template.toString(), Pattern.matches(node.getRegexPattern(), template.toString()));
            for (AbstractGCFValue member : template.getMembers())
            {
                if (member instanceof GCFList)
                    ((GCFList)member).addMember(member.getMemberAt(0).clone());
            }
            assertTrue(template.toString(), Pattern.matches(node.getRegexPattern(), template.toString()));
        }

        HBGACall store = mRoot.getCalls().get(0);
        // A hand-written call text with a list of numbers matches, but the same text with a string
        // in the list must not.
        assertTrue(Pattern.matches(store.getRegexPattern(), "TunerStore key='00' presets={ 1, 2 } label='a'"));
        assertFalse(Pattern.matches(store.getRegexPattern(), "TunerStore key='00' presets={ 1, '2' } label='a'"));

        AbstractGCFValue station = type("Station").generateGCFTemplate();
        assertTrue(station instanceof GCFStruct);
        // The struct template fills the identifier with its default item FM and the integer with
        // 42.
        assertEquals("{ band=FM, frequency=42 }", station.toString());
    }

    @Test
    public void visitorIsCalledForEachKind()
    {
        final List<String> visited = new ArrayList<String>();
        HBGATypeVisitor visitor = new HBGATypeVisitor()
        {
            public void visit(HBGABinary type) { visited.add("Binary " + type.getName()); }
            public void visit(HBGAList type) { visited.add("List " + type.getName()); }
            public void visit(HBGAStruct type) { visited.add("Struct " + type.getName()); }
            public void visit(HBGAIdentifier type) { visited.add("Identifier " + type.getName()); }
            public void visit(HBGAInteger type) { visited.add("Integer " + type.getName()); }
            public void visit(HBGAString type) { visited.add("String " + type.getName()); }
            public void visit(HBGABoolean type) { visited.add("Boolean " + type.getName()); }
        };
        for (AbstractHBGAType type : mRoot.getTypes())
        {
            type.accept(visitor);
        }
        // The visitor is called once per type, in the order getTypes returns them; each visit
        // records its kind and name.
        assertEquals("[String String, Integer Integer, Binary Binary, Boolean Boolean, Identifier Band, Struct Station, "
                + "List Frequencies, List Stations]", visited.toString());
    }
}
