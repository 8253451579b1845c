/*
 * Marks a type as complex, so callers test isComplex, then isList or isStruct, before casting it.
 */
package org.elvezo.hbgaparser;

public abstract class AbstractHBGAComplexType extends AbstractHBGAType
{
	public AbstractHBGAComplexType()
	{
		super();
	}
	
	public AbstractHBGAComplexType(String name)
	{
		super(name);
	}
	
	@Override
	public boolean isComplex()
	{
		return true;
	}
	
	abstract public boolean isList();
	
	abstract public boolean isStruct();
}
