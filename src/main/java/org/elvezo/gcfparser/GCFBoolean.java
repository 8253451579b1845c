package org.elvezo.gcfparser;

/**
 * Represents a relational gcf boolean element.
 */
public class GCFBoolean extends AbstractGCFValue
{


    public GCFBoolean()
    {
        // Stored in lower case so that Boolean.parseBoolean reads it; serialization upper-cases
        // it.
        mValue = "false";
    }

    /**
     * Constructor with string value string
     * @param sValue : Written in GCF string form.
     */
    public GCFBoolean(String sValue)
    {
        setValue(sValue);
    }
    
    /**
     * Constructor with string value string
     * @param name : Name of the boolean object.
     * @param sValue : Written in GCF string form.
     */
    public GCFBoolean(String name, String sValue)
    {
        this(sValue);
        mName = name;
    }

    /**
     * Constructor with boolean value
     * @param name : Name of the boolean object.
     * @param bValue : value to set.
     */
    public GCFBoolean(String name,Boolean bValue)
    {
        mName = name;
        setValue(bValue);
    }    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setValue(String sValue)
    {
        // Any text other than "true" in any case becomes "false"; a null argument throws
        // NullPointerException.
        if (sValue.equalsIgnoreCase("true"))
        {
            // The original casing is kept, e.g. "True"; getSerializedValue and parseBoolean both
            // ignore case, so this does no harm.
            mValue = sValue;
        }
        else
        {
            mValue = "false";
        }
    }
    
    /**
     * Sets value passed in bValue
     * @param bValue : value to set.
     */
    public void setValue(Boolean bValue)
    {
        // Unboxing a null Boolean throws NullPointerException.
        mValue = bValue?"true":"false";
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSerializedValue()
    {
        return mValue.toUpperCase();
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
        return Boolean.parseBoolean(mValue);
    }

}
