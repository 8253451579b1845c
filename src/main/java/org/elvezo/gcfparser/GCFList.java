package org.elvezo.gcfparser;

import org.elvezo.hbgaparser.AbstractHBGAType;

/**
 * Represents a relational GCF List element. 
 */
public class GCFList extends GCFCompoundValue
{
    /**
     * The element type is fixed by the first member added and checked against every later one; it
     * stays null while the list is empty.
     */
    protected AbstractHBGAType  mHBGADataType;
    /**
     * {@inheritDoc} 
     */
    public GCFList()
    {
    }

    public GCFList(String name)
    {
        super(name);
    }
    
    /**
     * {@inheritDoc} 
     */
    @Override
    public boolean isSequence()
    {
        return true;
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    protected GCFCompoundValue newInstance()
    {
        return new GCFList();
    }    
    
    /**
     * {@inheritDoc} 
     */
    @Override
    public void accept(GCFValueVisitor v)
    {
        v.visit(this);
    }
    
    /**
     * 
     * @return true if the list is of simple types, else false if it contains complex types
     */
    public boolean isBaseTypeContainer()
    {
        boolean bResult = false;
        if(null != mHBGADataType)
        {
            // An empty list has no element type and so counts as not a base type container.
            bResult = !mHBGADataType.isComplex();
        }
        return bResult;
    }

    @Override
    public GCFList addMember(AbstractGCFValue element)
    {
        // get the type of the data member to be added
        element.accept(ms2HBGATypeMapper);
        
        // Lists can't accept named values
        if(element.mName!=null)
        {
            throw new IllegalArgumentException("Can't insert named elements to a GCFList"); 
        }
        
        // The first element sets the list's type; later ones must map to the same HBGA class, e.g.
        // a number cannot follow a string.
        if(0 == getMemberCount())
        {
            // It is ok to insert the first member always
            // set the type of the child for the list
            mHBGADataType = ms2HBGATypeMapper.getHBGAType();
            mValue.add(element);
        }
        else if(ms2HBGATypeMapper.getHBGAType().getClass()==mHBGADataType.getClass())
        {
            mValue.add(element);
        }
        else
        {
            throw new IllegalArgumentException("Can't insert "+element.getClass().getSimpleName()+" into the list of "+mHBGADataType);
        }
        return this;
        
    }


}
