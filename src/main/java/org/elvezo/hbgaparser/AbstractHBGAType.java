package org.elvezo.hbgaparser;

/**
 * Base of all parameter types; mIsConstructed tells constructType whether the references inside
 * this type still need resolving.
 */
public abstract class AbstractHBGAType extends AbstractHBGATreeNode
{
	//identify that the type is specified rather than reference.
	protected boolean mIsConstructed;
	
	public AbstractHBGAType()
	{
		super();
	}
	
	public AbstractHBGAType(String name)
	{
		super(name);
	}
	
	/**
	 * Callers check this before casting to AbstractHBGAComplexType.
	 */
	public boolean isComplex()
	{
		return false;
	}
	
	public boolean isIdentifier()
	{
		return false;
	}
	
	abstract public void accept(HBGATypeVisitor typeVisitor);
}
