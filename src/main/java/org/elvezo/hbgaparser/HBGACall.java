/*
 * Models one system call with separate request and response parameter lists. The full name is the
 * root's instance name followed by the call name. Both the regex pattern and the GCF template are
 * built from the request parameters only, in the order they were added.
 */
package org.elvezo.hbgaparser;

import java.util.Iterator;
import java.util.Vector;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFRoot;

public class HBGACall extends AbstractHBGATreeNode
{
    private Vector<HBGAParam> mCallParams = new Vector<HBGAParam>();
    private Vector<HBGAParam> mRespParams = new Vector<HBGAParam>();

    private boolean mbIsAbortable;
    
    public HBGACall()
    {
        super();
    }

    public HBGACall(String name)
    {
        super(name);
    }
    
	@Override
	public String getRegexPattern()
	{
		// Each parameter adds name=pattern plus a space that trim drops at the end; instance X,
		// name Open and Integer param id give XOpen \s*id\s*=\s*\d+.
		String result = getFullName() + " \\s*";
		Iterator<HBGAParam> it = mCallParams.iterator();
		while(it.hasNext())
		{
			HBGAParam param = it.next();
			result += param.getName() + "\\s*=\\s*" + param.getType().getRegexPattern() + " ";
		}
		
		return result.trim();
	}
    
	@Override
	public AbstractGCFValue generateGCFTemplate()
	{
		GCFRoot gcfTree = new GCFRoot(this.getFullName());
		Iterator<HBGAParam> it = mCallParams.iterator();
		while(it.hasNext())
		{
			HBGAParam param = it.next();
			AbstractGCFValue value = param.getType().generateGCFTemplate();
			value.setName(param.getName());
			gcfTree.addMember(value);
		}
		
		return gcfTree;
	}
	
	public boolean isAbortable()
	{
		return this.mbIsAbortable;
	}
	
	public void setAbortable(Boolean b)
	{
		this.mbIsAbortable = b;
	}
	
	public void addCallParam(HBGAParam param)
	{
		this.mCallParams.add(param);
	}

	public Vector<HBGAParam> getCallParamList()
	{
		return mCallParams;
	}

	public void addRespParam(HBGAParam param)
	{
		this.mRespParams.add(param);
	}
	
	public Vector<HBGAParam> getRespParamList()
	{
		return mRespParams;
	}
	
	@Override
	public String getFullName()
	{
		// Empty until setRoot is called; after that it is the instance name plus the call name,
		// with no separator.
		return mRoot == null ? "" : mRoot.getInstanceName() + mName;
	}
	
    public String toString()
    {
        return getCanonicalName();
    }
}
