/*
 * Built-in Boolean type, always marked constructed so type resolution leaves it unchanged; it
 * matches text booleans and emits a false GCF template.
 */
package org.elvezo.hbgaparser;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFBoolean;

public class HBGABoolean extends AbstractHBGAType
{
	public HBGABoolean()
	{
		super();
		mIsConstructed = true;
	}
	
	public HBGABoolean(String name)
	{
		super(name);
		mIsConstructed = true;
	}
	
	@Override
	public String getRegexPattern()
	{
		// Accepts all-lowercase or all-uppercase only, so True does not match.
		return "(true|false|TRUE|FALSE)";
	}
	
	@Override
	public AbstractGCFValue generateGCFTemplate()
	{
		return new GCFBoolean("false");
	}
	
	@Override
	public void accept(HBGATypeVisitor typeVisitor)
	{
		typeVisitor.visit(this);
	}
}
