/*
 * Reads an .hbga XML file with Xerces DOM and builds an HBGARoot. parse runs fixed phases: first
 * the file-derived interface name, the instance name and the event destination flag; then type
 * registration (four basic types, identifiers, structures, list definitions); then type
 * resolution; then events and system calls. Structures and lists first record referenced types as
 * name-only string nodes, and constructType replaces them with the registered instances.
 * Resolution must therefore finish before events and calls look types up.
 */
package org.elvezo.hbgaparser;

import org.apache.xerces.parsers.DOMParser;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class HBGAParser
{
	private static final String HBGA_FILE_EXTENTION = ".hbga";
	
	public HBGAParser()
	{
		
	}
	
	public HBGARoot parse(String fname) throws IOException, SAXException
	{
	    DOMParser parser = new DOMParser();
	    //do not resolve external entities or DTDs
	    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	    parser.parse(fname);
	    Document document = parser.getDocument();
	    
	    HBGARoot hbgaTree = new HBGARoot();
	    // The extension is removed wherever it occurs in the bare file name, so /specs/Foo.hbga
	    // gives Foo.
	    hbgaTree.setInterfaceName(new File(fname).getName().replace(HBGA_FILE_EXTENTION, ""));
	    //Instance
	    NodeList instances = document.getElementsByTagName("Instances");
	    // Only the first Instances element is read, because the break ends the loop after it; the
	    // instance name stays empty if there is none.
	    for(int i = 0; i < instances.getLength(); ++i)
	    {
	        Element instance = (Element)instances.item(i);
	        hbgaTree.setInstanceName(getValueByTagName(instance, "Name"));
	        break;
	    }
	    
	    //force event dest
	    NodeList force = document.getElementsByTagName("ForceSetEventDestination");
	    // A missing element leaves the flag false; otherwise its text counts as true only for true
	    // or 1, case ignored, so yes gives false.
	    if(force.getLength() > 0)
	    {
	        Element e = (Element) force.item(0);
	        String val = e.getFirstChild().getNodeValue();
		    hbgaTree.setForceSetEventDestination(val.equalsIgnoreCase("true") ||
	    			val.equalsIgnoreCase("1"));
	    }
	    
	    
	    //Add basic types
	    addBasicTypes(hbgaTree.getTypes());
	    // Order matters: basic types are added first so getTypeByName, which returns the first
	    // match, finds them ahead of any later entry with the same name.
	    parseIdentifiers(hbgaTree.getTypes(), document);
	    parseStructs(hbgaTree.getTypes(), document);
	    parseListDefs(hbgaTree.getTypes(), document);
	    
	    //construct types
	    Iterator<AbstractHBGAType> it = hbgaTree.getTypes().iterator();
	    // Every registered type is resolved; constructType returns early for types already marked,
	    // so a type reached earlier through a struct or list is not processed twice.
	    while(it.hasNext())
	    {
	    	AbstractHBGAType type = it.next();
	    	constructType(hbgaTree.getTypes(), type.getName());
	    }
	    
	    //Parse events
	    parseEvents(hbgaTree.getEvents(), hbgaTree.getTypes(), hbgaTree, document);
	    
	    //Parse SysCalls
	    parseSysCalls(hbgaTree.getCalls(), hbgaTree.getTypes(), hbgaTree, document);
	    
	    return hbgaTree;
	}
	
	/**
	 * Returns the text of the first descendant with this tag, in document order at any depth, or
	 * empty when there is none; a nested element with the same tag that comes first wins.
	 */
	private String getValueByTagName(Element parent, String tag)
	{
		String result = "";
		if(parent.getElementsByTagName(tag).getLength() > 0)
		{
			result = parent.getElementsByTagName(tag).item(0).getFirstChild().getNodeValue();
		}
		return result;
	}
	
	private NodeList getValuesByTagName(Element parent, String tag)
	{
		return parent.getElementsByTagName(tag);
	}
	
	/**
	 * These are registered under fixed names that hbga Type fields refer to, and all four are
	 * already constructed.
	 */
	private void addBasicTypes(Vector<AbstractHBGAType> typeList)
	{
		typeList.add(new HBGAString("String"));
		typeList.add(new HBGAInteger("Integer"));
		typeList.add(new HBGABinary("Binary"));
		typeList.add(new HBGABoolean("Boolean"));
	}

	/**
	 * Each Identifier gets its Name, a default item from DefaultValue, and one item per Value
	 * descendant, in document order.
	 */
	private void parseIdentifiers(Vector<AbstractHBGAType> typeList, Document document)
	{
		NodeList identifiers = document.getElementsByTagName("Identifier");
		for(int i = 0; i < identifiers.getLength(); ++i)
		{
			Element identifier = (Element)identifiers.item(i);
			HBGAIdentifier newIdentifier = new HBGAIdentifier(getValueByTagName(identifier, "Name"));
			newIdentifier.setDefaultItem(new HBGAIdentItem(getValueByTagName(identifier, "DefaultValue")));
			NodeList values = getValuesByTagName(identifier, "Value");
			for(int j = 0; j < values.getLength(); ++j)
			{
				Element value = (Element)values.item(j);
				HBGAIdentItem identItem = new HBGAIdentItem(getValueByTagName(value, "Name"));
				newIdentifier.addItem(identItem);
			}
			typeList.add(newIdentifier);
		}
	}

	/**
	 * Each parameter's type is recorded as an HBGAString carrying only the referenced type name,
	 * for constructType to replace later.
	 */
	private void parseStructs(Vector<AbstractHBGAType> typeList, Document document)
	{
		NodeList structs = document.getElementsByTagName("Structure");
		for(int i = 0; i < structs.getLength(); ++i)
		{
			Element structure = (Element)structs.item(i);
			HBGAStruct newStruct = new HBGAStruct(getValueByTagName(structure, "Name"));
			NodeList params = getValuesByTagName(structure, "Param");
			for(int j = 0; j < params.getLength(); ++j)
			{
				Element param = (Element)params.item(j);
				HBGAParam newParam = new HBGAParam();
				newParam.setName(getValueByTagName(param, "Name"));
				newParam.setType(new HBGAString(getValueByTagName(param, "Type")));
				newStruct.addParam(newParam);
			}
			typeList.add(newStruct);
		}
	}
	
	/**
	 * The base type is likewise kept as a name-only HBGAString until resolution.
	 */
	private void parseListDefs(Vector<AbstractHBGAType> typeList, Document document)
	{
		NodeList listDefs = document.getElementsByTagName("ListDef");
		for(int i = 0; i < listDefs.getLength(); ++i)
		{
			Element listDef = (Element)listDefs.item(i);
			HBGAList newList = new HBGAList(getValueByTagName(listDef, "Name"));
			newList.setBaseType(new HBGAString(getValueByTagName(listDef, "BaseType")));
			typeList.add(newList);
		}
	}
	
	/**
	 * Looks up the named type and, the first time only, resolves its references depth-first: each
	 * struct parameter type and a list's base type are replaced by the registered type of the same
	 * name, itself resolved recursively. Example: list L of struct S with param p of Integer
	 * resolves S first, which resolves Integer, then sets L's base to S.
	 */
	private AbstractHBGAType constructType(Vector<AbstractHBGAType> hbgaList, String typeName)
	{
		AbstractHBGAType result = getTypeByName(hbgaList, typeName);
		if(!result.mIsConstructed)
		{
			if(result.isComplex() && ((AbstractHBGAComplexType)result).isStruct())
			{
				Iterator<HBGAParam> it = ((HBGAStruct)result).getParamList().iterator();
				while(it.hasNext())
				{
					HBGAParam param = it.next();
					AbstractHBGAType newType = constructType(hbgaList, param.getType().getName());
					//set the constructed type as the parameter type.
					param.setType(newType);
				}
			}
			else
			if(result.isComplex() && ((AbstractHBGAComplexType)result).isList())
			{
				HBGAList list = (HBGAList)result;
				//set the constructed type as the lists base type.
				list.setBaseType(constructType(hbgaList, list.getBaseType().getName()));
			}
			
			// Marked only after its members are resolved, so any later call returns it unchanged.
			result.mIsConstructed = true;
		}
		
		return result;
	}

	/**
	 * Linear scan comparing names case-insensitively; returns the first match, or null when
	 * nothing matches.
	 */
	private AbstractHBGAType getTypeByName(Vector<AbstractHBGAType> hbgaList, String typeName)
	{
		AbstractHBGAType result = null;
		Iterator<AbstractHBGAType> it = hbgaList.iterator();
		while(it.hasNext())
		{
			AbstractHBGAType type = it.next();
			if(type.getName().equalsIgnoreCase(typeName))
			{
				result = type;
				break;
			}
		}
		return result;
	}

	/**
	 * Builds one call per SysCall element, each tied to the root so its full name gains the
	 * instance prefix. Params under CallParams and RespParams go to separate lists, with types
	 * taken directly from the already resolved type list.
	 */
	private void parseSysCalls(Vector<HBGACall> callList, Vector<AbstractHBGAType> typeList, HBGARoot parentTree, Document document)
	{
	    NodeList calls = document.getElementsByTagName("SysCall");
	    for(int i = 0; i < calls.getLength(); ++i)
	    {
	    	Element call = (Element)calls.item(i);
	    	
	    	HBGACall newCall = new HBGACall(getValueByTagName(call, "Name"));
	    	// Only the text true, case ignored, makes a call abortable; a missing Abortable
	    	// element gives false.
	    	newCall.setAbortable(getValueByTagName(call, "Abortable").equalsIgnoreCase("true"));
	    	newCall.setRoot(parentTree);
	    	
	    	NodeList callParams = getValuesByTagName(call, "CallParams");
	    	for(int j = 0; j < callParams.getLength(); ++j)
	    	{
	    		Element callParam = (Element)callParams.item(j);
	    		NodeList params = getValuesByTagName(callParam, "Param");
	    		for(int k = 0; k < params.getLength(); ++k)
	    		{
	    			Element param = (Element)params.item(k);
	    			HBGAParam newParam = new HBGAParam();
	    			newParam.setName(getValueByTagName(param, "Name"));
	    			newParam.setType(getTypeByName(typeList, getValueByTagName(param, "Type")));
	    			newCall.addCallParam(newParam);
	    		}
	    	}

	    	NodeList respParams = getValuesByTagName(call, "RespParams");
	    	for(int j = 0; j < respParams.getLength(); ++j)
	    	{
	    		Element respParam = (Element)respParams.item(j);
	    		NodeList params = getValuesByTagName(respParam, "Param");
	    		for(int k = 0; k < params.getLength(); ++k)
	    		{
	    			Element param = (Element)params.item(k);
	    			HBGAParam newParam = new HBGAParam();
	    			newParam.setName(getValueByTagName(param, "Name"));
	    			newParam.setType(getTypeByName(typeList, getValueByTagName(param, "Type")));
	    			newCall.addRespParam(newParam);
	    		}
	    	}
	    	
	    	callList.add(newCall);
	    }
	}
	
	/**
	 * Builds one event per Event element, handling Params under EventParams the same way as calls.
	 */
	private void parseEvents(Vector<HBGAEvent> eventList, Vector<AbstractHBGAType> typeList, HBGARoot parentTree, Document document)
	{
	    NodeList events = document.getElementsByTagName("Event");
	    for(int i = 0; i < events.getLength(); ++i)
	    {
	    	Element e = (Element)events.item(i);
	    	
	    	HBGAEvent newEvent = new HBGAEvent(getValueByTagName(e, "Name"));
	    	// InformationName wins when present; otherwise AttributeName is used, which gives
	    	// empty text if that is missing too.
	    	if (e.getElementsByTagName("InformationName").getLength() > 0)
	    	{
	    		newEvent.setSurrogateName(getValueByTagName(e, "InformationName"));
	    	}
	    	else
	    	{
	    		newEvent.setSurrogateName(getValueByTagName(e, "AttributeName"));
	    	}
	    	newEvent.setRoot(parentTree);
	    	NodeList eventParams = getValuesByTagName(e, "EventParams");
	    	for(int j = 0; j < eventParams.getLength(); ++j)
	    	{
	    		Element paramList = (Element)eventParams.item(j);
	    		NodeList params = getValuesByTagName(paramList, "Param");
	    		for(int k = 0; k < params.getLength(); ++k)
	    		{
	    			Element param = (Element)params.item(k);
	    			HBGAParam newParam = new HBGAParam();
	    			newParam.setName(getValueByTagName(param, "Name"));
	    			newParam.setType(getTypeByName(typeList, getValueByTagName(param, "Type")));
	    			newEvent.addParam(newParam);
	    		}
	    	}
	    	eventList.add(newEvent);
	    }
	}
}
