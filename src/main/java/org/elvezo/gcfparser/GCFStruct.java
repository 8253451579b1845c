package org.elvezo.gcfparser;

/**
 * Represents a relational GCF Struct element.
 */
public class GCFStruct extends GCFCompoundValue
{
    public GCFStruct()
    {
    }

    /**
     * Constructor 
     * @param name : name of the struct.
     */
    public GCFStruct(String name)
    {
        super(name);
    }
    
    /**
     * {@inheritDoc} 
     */
    @Override
    protected GCFCompoundValue newInstance()
    {
        return new GCFStruct();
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
    public GCFStruct addMember(AbstractGCFValue element)
    {
        // Structs accept any member, named or not, and check neither type nor duplicate names.
        mValue.add(element);
        return this;
    }

    @Override
    public String getStringValue()
    {
        // A struct has no scalar value, so its string value is the serialized text in braces.
        return getSerializedValue();
    }
}
