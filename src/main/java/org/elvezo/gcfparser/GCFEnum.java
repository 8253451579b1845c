/*
 * Holds an unquoted identifier token and serializes it exactly as stored.
 */
package org.elvezo.gcfparser;

/**
 * Represents a relational GCF Enumerated constant element.
 */
public class GCFEnum extends AbstractGCFValue
{
    public GCFEnum()
    {
        mValue = new String();
    }



    public GCFEnum(String sValue)
    {
        mValue = sValue;
    }
    
    public GCFEnum(String name,String sValue)
    {
        this(sValue);
        mName = name;
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public String getSerializedValue()
    {
        return mValue;
    }
    
    @Override
    public boolean getBooleanValue()
    {
        // Only "true" in any letter case gives true; "YES" gives false.
        return Boolean.parseBoolean(mValue);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractGCFValue clone()
    {
        AbstractGCFValue clone = super.clone();
        clone.setValue(mValue);
        return clone;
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
    public boolean equals(Object obj) {
        // Compares with the other object's toString, which for GCF values is the serialized form:
        // enum RED equals String "RED" but not GCFString 'RED', whose quotes remain.
        return null != obj && mValue.equals(obj.toString());
    }


}
