/*
 * Enumeration-like type holding its allowed item names and a default item; its GCF template uses
 * the default item's name, so setDefaultItem must run first.
 */
package org.elvezo.hbgaparser;

import java.util.Vector;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFEnum;

public class HBGAIdentifier extends AbstractHBGAType
{
	public HBGAIdentItem mDefaultItem;
	
	private Vector<HBGAIdentItem> mItemList = new Vector<HBGAIdentItem>();
	
	/**
	 * Unlike the basic types it starts unconstructed, and resolution only marks it constructed.
	 */
	public HBGAIdentifier()
	{
		super();
	}
	
	public HBGAIdentifier(String name)
	{
		super(name);
	}
	
	@Override
	public String getRegexPattern()
	{
		// Matches any run of word characters; the pattern does not check the value against the
		// item list.
		return "[\\w_]+";
	}
	
	@Override
	public boolean isIdentifier()
	{
		return true;
	}
	
	public AbstractGCFValue generateGCFTemplate()
	{
		return new GCFEnum(new String(mDefaultItem.mName));
	}
	
	public void addItem(HBGAIdentItem item)
	{
		mItemList.add(item);
	}
	
	public void setDefaultItem(HBGAIdentItem item)
	{
		mDefaultItem = item;
	}
	
	public Vector<HBGAIdentItem> getItems()
	{
		return mItemList;
	}
	
	public HBGAIdentItem getDefaultItem()
	{
		return mDefaultItem;
	}
	
	@Override
	public void accept(HBGATypeVisitor typeVisitor)
	{
		typeVisitor.visit(this);
	}
}
