/*
 * Holds the parse result: lists of calls, events and types, plus the interface name, the instance
 * name and the event destination flag. The lists are returned live, so the parser fills them in
 * place. print writes a text dump of the interface header, every type and every call, recursing
 * through struct parameters and list base types; events are not printed.
 */
package org.elvezo.hbgaparser;

import java.util.Iterator;
import java.util.Vector;

/**
 * Tree container
 */
public class HBGARoot
{
    private Vector<HBGACall> mCallList = new Vector<HBGACall>();
    private Vector<HBGAEvent> mEventList = new Vector<HBGAEvent>();
    private Vector<AbstractHBGAType> mTypeList = new Vector<AbstractHBGAType>();
    
    /**
     * Both names start empty, so a canonical name reads ::name when nothing was set.
     */
    private String mInterfaceName = "";
    private String mInstanceName = "";
    
    /**
     * Defaults to false when the source has no ForceSetEventDestination element.
     */
    private boolean mForceSetEventDestination;
    
    public HBGARoot()
    {
        
    }
    
    public String getInterfaceName()
    {
        return mInterfaceName;
    }

    public String getInstanceName()
    {
        return mInstanceName;
    }
    
    public boolean getForceSetEventDestination()
    {
        return mForceSetEventDestination;
    }
    
    public void setInterfaceName(String name)
    {
        mInterfaceName = name;
    }

    public void setInstanceName(String name)
    {
        mInstanceName = name;
    }
    
    public void setForceSetEventDestination(boolean flag)
    {
        mForceSetEventDestination = flag;
    }
    
    
    public Vector<HBGACall> getCalls()
    {
        return mCallList;
    }

    public Vector<HBGAEvent> getEvents()
    {
        return mEventList;
    }

    public Vector<AbstractHBGAType> getTypes()
    {
        return mTypeList;
    }
    
    public void print(StringBuffer buffer)
    {
    	
    	buffer.append(mInterfaceName + "::" + mInstanceName + "\n");
    	buffer.append("Types:\n=====================\n");
    	Iterator<AbstractHBGAType> it = mTypeList.iterator();
    	while(it.hasNext())
    	{
    		AbstractHBGAType type = it.next();
    		printType(type, "", buffer);
    	}
    	buffer.append("Calls:\n=====================\n");
    	Iterator<HBGACall> it2 = mCallList.iterator();
    	while(it2.hasNext())
    	{
    		HBGACall call = it2.next();
    		printCall(call, buffer);
    	}
    }
    
    /**
     * Each nesting level adds six spaces: struct S with param p of type Integer prints Name: S,
     * then Param-name: p and Param-type: indented three spaces, then Name: Integer indented six.
     */
    private void printType(AbstractHBGAType type, String padding, StringBuffer buffer)
    {
		buffer.append(padding + "Name: " + type.getName() + "\n");
    	// Types that are neither structs nor lists print only their name line.
    	if(type.isComplex() && ((AbstractHBGAComplexType)type).isStruct())
    	{
    		Iterator<HBGAParam> it = ((HBGAStruct)type).getParamList().iterator();
    		while(it.hasNext())
    		{
    			HBGAParam param = it.next();
    			buffer.append(padding + "   " + "Param-name: " + param.getName() + "\n");
    			buffer.append(padding + "   " + "Param-type: " + "\n");
    			//recursive
    			printType(param.getType(), padding + "   " + "   ", buffer);
    		}
    	}
    	else
    	if(type.isComplex() && ((AbstractHBGAComplexType)type).isList())
    	{
			buffer.append(padding + "   " + "Base-type: " + "\n");
    		printType(((HBGAList)type).getBaseType(), padding + "   " + "   ", buffer);
    	}
    }
    
	private void printCall(HBGACall call, StringBuffer buffer)
	{
		// Uses the bare call name, not the instance-prefixed full name, and lists request
		// parameters only.
		buffer.append("Call-name: " + call.getName() + "\n");
		Iterator<HBGAParam> it = call.getCallParamList().iterator();
		while(it.hasNext())
		{
			HBGAParam param = it.next();
			buffer.append("   Param-name: " + param.getName() + "\n");
			buffer.append("   Param-type: " + "\n");
			printType(param.getType(), "      ", buffer);
		}
	}
}
