/*
 * Holds the name of one identifier value or default value.
 */
package org.elvezo.hbgaparser;

public class HBGAIdentItem
{
	public HBGAIdentItem()
	{
		
	}
	
	public HBGAIdentItem(String name)
	{
		mName = name;
	}
	
	public String mName;
	public String getName()
	{
		return mName;
	}
}
