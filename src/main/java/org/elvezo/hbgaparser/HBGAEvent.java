/*
 * Models one event and its parameters. Unlike a call, its full name is the bare name with no
 * instance prefix. It keeps a surrogate name that the parser fills from InformationName or
 * AttributeName. Regex patterns and GCF templates are built from the parameters in insertion
 * order.
 */
package org.elvezo.hbgaparser;

import java.util.Iterator;
import java.util.Vector;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFRoot;

public class HBGAEvent extends AbstractHBGATreeNode
{
	private Vector<HBGAParam> mParams = new Vector<HBGAParam>();
	/**
	 * This field hides the inherited mSurrogateName; the accessors here read and write this one.
	 */
	private String mSurrogateName = "";
	
	public HBGAEvent()
	{
	    super();
	}

	public HBGAEvent(String name)
	{
	    super(name);
	}
	
	public String getSurrogateName()
	{
		return mSurrogateName;
	}
	
	public void setSurrogateName(String name)
	{
		mSurrogateName = name;
	}

	@Override
	public String getRegexPattern()
	{
		// Same shape as a call pattern, but it starts from the unprefixed event name.
		String result = getFullName() + " \\s*";
		Iterator<HBGAParam> it = mParams.iterator();
		while(it.hasNext())
		{
			HBGAParam param = it.next();
			result += param.getName() + "\\s*=\\s*" + param.getType().getRegexPattern() + " ";
		}
		
		return result.trim();
	}
	
	@Override
	public AbstractGCFValue generateGCFTemplate()
	{
		GCFRoot gcfTree = new GCFRoot(this.getFullName());
		Iterator<HBGAParam> it = mParams.iterator();
		while(it.hasNext())
		{
			HBGAParam param = it.next();
			AbstractGCFValue value = param.getType().generateGCFTemplate();
			value.setName(param.getName());
			gcfTree.addMember(value);
		}
		
		return gcfTree;
	}

	public void addParam(HBGAParam param)
	{
		this.mParams.add(param);
	}

	public Vector<HBGAParam> getParamList()
	{
		return mParams;
	}

	@Override
	public String getFullName()
	{
	    return mName;
	}
	
    public String toString()
    {
        return getCanonicalName();
    }
}
