/*
 * Built-in Integer type, constructed from the start; it matches unsigned decimal digits and emits
 * a fixed number as its GCF template.
 */
package org.elvezo.hbgaparser;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFNumber;

public class HBGAInteger extends AbstractHBGAType
{
	public HBGAInteger()
	{
		super();
		mIsConstructed = true;
	}
	public HBGAInteger(String name)
	{
		super(name);
		mIsConstructed = true;
	}
	
	@Override
	public String getRegexPattern()
	{
		// No sign is accepted, so -5 does not match.
		return "\\d+";
	}
	
	@Override
	public AbstractGCFValue generateGCFTemplate()
	{
		return new GCFNumber("42");
	}
	
	@Override
	public void accept(HBGATypeVisitor typeVisitor)
	{
		typeVisitor.visit(this);
	}
}
