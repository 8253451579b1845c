/*
 * Built-in String type, constructed from the start; the parser also uses it as a name-only
 * reference node for types not yet resolved.
 */
package org.elvezo.hbgaparser;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFString;

public class HBGAString extends AbstractHBGAType
{
	public HBGAString()
	{
		super();
		mIsConstructed = true;
	}
	public HBGAString(String name)
	{
		super(name);
		mIsConstructed = true;
	}
	
	@Override
	public String getRegexPattern()
	{
		// A single-quoted run with no inner quote, such as 'abc' or ''.
		return "'[^']*'";
	}
	
	public AbstractGCFValue generateGCFTemplate()
	{
		return new GCFString("<enter string>");
	}

	@Override
	public void accept(HBGATypeVisitor typeVisitor)
	{
		typeVisitor.visit(this);
	}
}
