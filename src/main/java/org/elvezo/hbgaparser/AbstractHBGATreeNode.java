/*
 * Base for every parsed interface node: holds its name and the root it belongs to, and defines the
 * regex and GCF template hooks that subclasses override.
 */
package org.elvezo.hbgaparser;

import org.elvezo.gcfparser.AbstractGCFValue;

public abstract class AbstractHBGATreeNode
{
	public String mName;
	public String mSurrogateName;
	public String mDescription;
	
	protected HBGARoot mRoot;
	
	public AbstractHBGATreeNode()
	{
		
	}
	
	public AbstractHBGATreeNode(String name)
	{
		mName = name;
	}
	
	public String getRegexPattern()
	{
		return "";
	}
	
	public void setName(String name)
	{
		mName = name;
	}
	
	public String getName()
	{
		return mName;
	}
	
	public String getFullName()
	{
		return mName;
	}
	
	/**
	 * Needs setRoot first; for example, interface Foo and full name Bar give Foo::Bar.
	 */
	public String getCanonicalName()
	{
		return mRoot.getInterfaceName() + "::" + getFullName();
	}
	
	abstract public AbstractGCFValue generateGCFTemplate();
	
	public void setRoot(HBGARoot root)
	{
		mRoot = root;
	}
	
	public HBGARoot getRoot()
	{
		return mRoot;
	}
}
