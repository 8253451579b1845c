/*
 * Top-level compound value: a name followed by space-separated name=value members, the form
 * GCFParser reads from its ROOT state; members are appended in order with no type or name checks.
 */
package org.elvezo.gcfparser;

/**
 * Represents a relational GCF Root element.
 */
public class GCFRoot extends GCFCompoundValue
{
    public GCFRoot()
    {
    }

    
    public GCFRoot(String sName)
    {
        super(sName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSerializedValue()
    {
        String sResult = mName + " ";
        for(AbstractGCFValue item:mValue)
        {
            String name = item.getName();
            sResult += ((null != name)?(name + "="):"") + item.getSerializedValue()+" ";
        }
        // trim drops the space left after the last member, so CFG with members A=1 and B='x'
        // yields "CFG A=1 B='x'".
        sResult = sResult.trim();
        return sResult;
    }


    
    /**
     * {@inheritDoc} 
     */
    @Override
    protected GCFCompoundValue newInstance()
    {
        return new GCFRoot();
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public void accept(GCFValueVisitor v)
    {
        v.visit(this);
    }    


    @Override
    public GCFRoot addMember(AbstractGCFValue element)
    {
        mValue.add(element);
        return this;
    }

    @Override
    public String getStringValue()
    {
        return getSerializedValue();
    }


}
