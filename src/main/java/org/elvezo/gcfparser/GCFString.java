package org.elvezo.gcfparser;

/**
 * Represents a relational gcf string element.
 */
public class GCFString extends AbstractGCFValue
{

    public GCFString()
    {
        mValue = new String();
    }

    
    
    /**
     * Constructor with string value string
     * @param sValue : Written in GCF string form.
     */
    public GCFString(String sValue)
    {
        mValue = sValue;
    }

    /**
     * Constructor with name and value string
     * @param name : Name of the string object.
     * @param sValue : Written in GCF string form.
     */
    public GCFString(String name, String sValue)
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
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled.
        return "'" + mValue.replace("\\","\\\\").replace("'", "\\'") + "'";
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
    public boolean getBooleanValue()
    {
        // Only "true" in any case gives true; any other text gives false.
        return Boolean.parseBoolean(mValue);
    }


    @Override
    public int getIntValue()
    {
        // Non-numeric text throws NumberFormatException.
        return Integer.parseInt(mValue);
    }
}
