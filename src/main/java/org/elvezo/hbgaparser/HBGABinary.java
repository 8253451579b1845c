package org.elvezo.hbgaparser;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFBinary;

/**
 * Leaf type, so it counts as constructed as soon as it is created.
 */
public class HBGABinary extends AbstractHBGAType
{
	public HBGABinary()
	{
		super();
		mIsConstructed = true;
	}
	public HBGABinary(String name)
	{
		super(name);
		mIsConstructed = true;
	}
	
	@Override
	public String getRegexPattern()
	{
		// Matches quoted uppercase hex digits, as GCFBinary serializes them, and also '' for empty.
		return "'[0-9A-F]*'";
	}
	
	@Override
	public AbstractGCFValue generateGCFTemplate()
	{
		return new GCFBinary("DEADBEEF");
	}
	
	@Override
	public void accept(HBGATypeVisitor typeVisitor)
	{
		typeVisitor.visit(this);
	}
}
