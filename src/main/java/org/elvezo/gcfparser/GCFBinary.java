package org.elvezo.gcfparser;

import java.util.regex.Pattern;

/**
 * Represents a relational GCF binary element.
 */
public class GCFBinary extends AbstractGCFValue
{
    public GCFBinary()
    {
        // Starts empty so that serializing a fresh instance yields two quotes with nothing between
        // them.
        mValue = new String();
    }

    
    
    /**
     * Constructor with value string.
     * @param sValue : Written in GCF string form.
     */
    public GCFBinary(String sValue)
    {
        mValue = sValue;
    }
    
    
    /**
     * Constructor with name and value .
     * @param name : Written in GCF string form.
     * @param sValue : Written in GCF string form.
     */
    public GCFBinary(String name,String sValue)
    {
        mName = name;
        mValue = sValue;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setValue(String sValue)
    {
        // Only hexadecimal digits are accepted
        if(Pattern.matches("[0-9A-Fa-f]*", sValue))
        {
            // Stored in upper case so that "ab" and "AB" serialize identically; input with any
            // other character is ignored and the old value stays.
            mValue = sValue.toUpperCase();
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getSerializedValue()
    {
        // Hex digits need no escaping, so quotes are added without processing the content.
        return "'" + mValue + "'";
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
    public String getBinaryValue()
    {
        return mValue;
    }

}
