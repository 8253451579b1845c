/*
 * Named parameter bound to a type; its regex is name=value with optional spaces, and its GCF
 * template is the type's template renamed to the parameter.
 */
package org.elvezo.hbgaparser;

import org.elvezo.gcfparser.AbstractGCFValue;

public class HBGAParam extends AbstractHBGATreeNode
{
    private AbstractHBGAType mType;
    
    public HBGAParam()
    {
        super();
    }
    
    public HBGAParam(String name, AbstractHBGAType type)
    {
        mName = name;
        mType = type;
    }
    
	@Override
	public String getRegexPattern()
	{
		// With name id and an Integer type this gives id\s*=\s*\d+.
		return mName + "\\s*=\\s*" + mType.getRegexPattern();
	}
	
    public void setType(AbstractHBGAType type)
    {
        mType = type;
    }
    
    public AbstractHBGAType getType()
    {
        return mType;
    }

	@Override
	public AbstractGCFValue generateGCFTemplate()
	{
		AbstractGCFValue value =  mType.generateGCFTemplate();
		value.setName(mName);
		return value;
	}

}
