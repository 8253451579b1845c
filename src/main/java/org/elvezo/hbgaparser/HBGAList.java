/*
 * List type whose elements share one base type; the parser first stores a name-only base, and type
 * resolution swaps in the real type before patterns or templates are used.
 */
package org.elvezo.hbgaparser;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFList;

public class HBGAList extends AbstractHBGAComplexType
{
	private AbstractHBGAType mBaseType;

	public HBGAList()
	{
		super();
	}
	
	public HBGAList(String name)
	{
		super(name);
	}
	
	public HBGAList(String name, AbstractHBGAType baseType)
	{
		super(name);
		mBaseType = baseType;
	}
	
	/**
	 * Called again during resolution to replace the name-only base with the registered type.
	 */
	public void setBaseType(AbstractHBGAType baseType)
	{
		mBaseType = baseType;
	}
	
	public AbstractHBGAType getBaseType()
	{
		return mBaseType;
	}
	
	@Override
	public String getRegexPattern()
	{
		// Matches an empty list "{}" or comma-separated elements, with whitespace allowed around
		// the braces and the commas, as in "{ 1, 2 }".
		return "((\\{\\s*\\})|(\\s*\\{\\s*" + mBaseType.getRegexPattern() + "(\\s*,\\s*" + mBaseType.getRegexPattern() + ")*"
				+ "\\s*\\}\\s*))";
	}
	
	@Override
	public AbstractGCFValue generateGCFTemplate()
	{
		// The template holds exactly one element, built from the base type's own template.
		GCFList gcfTree = new GCFList();
		gcfTree.addMember(mBaseType.generateGCFTemplate());
		return gcfTree;
	}
	
	@Override
	public boolean isList()
	{
		return true;
	}
	
	@Override
	public boolean isStruct()
	{
		return false;
	}
	
	@Override
	public void accept(HBGATypeVisitor typeVisitor)
	{
		typeVisitor.visit(this);
	}
}
