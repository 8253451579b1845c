package org.elvezo.gcfparser;

import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

/**
 * Base class for all GCF values
 */
public abstract class AbstractGCFValue implements Cloneable 
{
    /**
     * Declare public types
     */
    public enum Type
    {
        String,
        Number,
        Enum,
        Binary,
        Boolean,
        List,
        Struct,
        Root,
    };
    
    
    /**
     * GCF2HBGA Mapper object
     */
    protected static GCF2HBGATypeMapper ms2HBGATypeMapper = new GCF2HBGATypeMapper();
    /**
     * GCF value
     */
    protected String            mValue;
    /**
     * GCF value name
     */
    protected String            mName;
    
    
    /**
     * Default ctor
     */
    public AbstractGCFValue()
    {        
    }
    
    /**
     * Constructor
     * @param sValue: string to set value to
     */
    public AbstractGCFValue(String sValue)
    {
        mValue = sValue;
    }
    
    /**
     * Constructor
     * @param sName: name of the value
     * @param sValue: string to set value to
     */
    public AbstractGCFValue(String sName, String sValue)
    {
        mName = sName;
        mValue = sValue;
    }
    
    /**
     * Sets the value
     * @param sValue 
     */
    public void setValue(String sValue)
    {
        mValue = sValue;
    }
    
    
    /**
     * Gets value name
     * @return name of value
     */
    public String getName()
    {
        return mName;
    }
    
    
    /**
     * Sets value name
     * @param sName : name to set to
     */
    public void setName(String sName)
    {
        mName  = sName;
    }
    
    
    /**
     * Abstract function to get serialize the value
     * @return GCF serialized string
     */
    public abstract String getSerializedValue();
    
    
    /**
     * Compound values should override to return their member values
     * @return List of values if it is a compound type else null
     * 
     */
    public List<AbstractGCFValue> getMembers()
    {
        return null;
    }

    
    /**
     * Compound values should override to return count of their member values 
     * @return int number of values if it is a compound type else 0
     */
    public int getMemberCount()
    {
        return 0;
    }

    
    /**
     * Compound values should override to return a specific value 
     * @param index: index of the object to be returned from teh Member container
     * @return value at passed index
     */
    public AbstractGCFValue getMemberAt(int index)
    {
        return null;
    }
    

    /**
     * 
     * @return GCF compatible string representation of the value
     */
    @Override
    public String toString()
    {
        return getSerializedValue();
    }
    
    
    /**
     * returns true if type is a compound type such as root, struct, list
     * @return if type is not a base type
     */
    public boolean isCompound()
    {
        return false;
    } 
   
    
    /**
     * Clone implementation to be invoked by the extending class
     * @return clone  of the object
     */
    @Override
    public AbstractGCFValue clone()
    {
        AbstractGCFValue clone = null;
        try
        {
            // Object.clone copies every field shallowly, so subclasses holding mutable state must
            // replace it afterwards, as GCFCompoundValue does with its member list.
            clone = (AbstractGCFValue)super.clone();
            clone.setName(mName);
        }
        catch (CloneNotSupportedException e)
        {
            // On failure the exception is only printed and null is returned, so callers that cast
            // or dereference the result will fail later.
            e.printStackTrace();
        }
        return clone;
    }
    
    /**
     * Accepts a visitor
     * @param v : visitor to pass this value to
     */
    public abstract void accept(GCFValueVisitor v);
         
    /**
     * Factory for creating instances.
     * @param type : type of value to create
     * @return instance of the required value
     */
    static public AbstractGCFValue createValue(Type type)
    {
        // The switch covers every Type constant; a new constant without a case here makes the
        // factory return null.
        switch(type)
        {
            case String:
                return new GCFString();
            case Number:
                return new GCFNumber();
            case Enum:
                return new GCFEnum();
            case Binary:
                return new GCFBinary();
            case Boolean:
                return new GCFBoolean();
            case List:
                return new GCFList();
            case Struct:
                return new GCFStruct();
            case Root:
                return new GCFRoot();
            default:
            break;
        }
        return null;
    }
    
    
    /**
     * Override this for getting the GCFValue at path 
     * @param gcfpath: Path in string form
     * @return GCFValue or NULL if no value at that path
     * @throws ParseException 
     */
    public AbstractGCFValue getValueByPath(String gcfpath) throws org.elvezo.gcfpath.parser.ParseException
    {
        // For a simple value a path matches only its own name; a null path throws
        // NullPointerException and a null name never matches.
        if(gcfpath.equals(mName))
            return this;        
        return null;
    }
    
    
    /**
     * Override this in compound types
     * @param name name of the value to get out.
     * @return Gcfvalue.
     */
    public AbstractGCFValue getValueByName(String name)
    {
        // Simple values have no named members, so this throws unless a compound type overrides it.
        throw new NotImplementedException();
    }


    /**
     * Override in int type
     * @return integer representation
     */
    public int getIntValue()
    {
        throw new NotImplementedException();
    }
    
    
    /** 
     * Override in boolean type
     * @return boolean representation
     */
    public boolean getBooleanValue()
    {
        throw new NotImplementedException();
    }
    
    
    /**
     * Reutrn default implementation for the string value
     * @return value
     */
    public String getStringValue()
    {
        // mValue may be null when the default constructor was used and no value was set.
        return mValue;
    }


    /**
     * Override binary types
     * @return binary representation
     */
    public String getBinaryValue()
    {
        throw new NotImplementedException();
    }

    
}
