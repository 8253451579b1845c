package org.elvezo.gcfparser;

/**
 * Represents a relational gcf number element.
 */
public class GCFNumber extends AbstractGCFValue
{

    public GCFNumber()
    {
        mValue = new String("0");
    }

    
    
    /**
     * Constructor with Number value string
     * @param sValue : Written in GCF string form.
     */
    public GCFNumber(String sValue)
    {
        mValue = sValue;
    }
    
    
    /**
     * Constructor with name and Number value int
     * @param name : Name of the number object.
     * @param iValue : Written in decimal form.
     */
    public GCFNumber(String name,int iValue)
    {
        mName = name;
        setValue(iValue);
    }    
    
    /**
     * Constructor with name and Number value string
     * @param name : Name of the number object.
     * @param sValue : Written in String form.
     */
    public GCFNumber(String name,String sValue)
    {
        this(sValue);
        mName = name;
    }    

    
    /**
     * Sets the Number value passed as int.
     * This can be used internally to enforce restricted values on the derived classes 
     * @param iValue value 
     */
    public void setValue(int iValue)
    {
        mValue = iValue+"";
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setValue(String sValue)
    {
        // Non-numeric input throws NumberFormatException; numeric but non-canonical text such as
        // "007" or "+5" is stored as "0".
        int iVal = Integer.parseInt(sValue);
        // Only the canonical decimal form is kept
        if(Integer.toString(iVal).equals(sValue))
        {
            mValue = sValue;
        }
        else
        {
            mValue = "0";
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getSerializedValue()
    {
        return mValue;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractGCFValue clone()
    {
        // super.clone copies the text as it is; setValue would turn "007" into "0" and throw past
        // int range
        return super.clone();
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
    public int getIntValue()
    {
        // Values outside int range, which the string constructor accepts, throw
        // NumberFormatException here.
        return Integer.parseInt(mValue);
    }

}
