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
		// Matches uppercase hex digits only, and also matches empty text.
		return "[0-9A-F]*";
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
