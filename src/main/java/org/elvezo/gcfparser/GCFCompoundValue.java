package org.elvezo.gcfparser;

import java.util.ArrayList;
import java.util.List;

import org.elvezo.gcfpath.GCFPath;

/**
 * Represents a relational GCF Data storage element that can contain members
 */
public abstract class GCFCompoundValue extends AbstractGCFValue
{
    /**
     * This list hides the String mValue of the base class, so base methods that read mValue see
     * null for compound values.
     */
    protected ArrayList<AbstractGCFValue>           mValue;


    /**
     * Constructor
     */
    public GCFCompoundValue()
    {
        mValue = new ArrayList<AbstractGCFValue>();
    }


    /**
     * Creates the Compound value
     * @param name : name of the element
     */
    public GCFCompoundValue(String name)
    {
        this();
        mName = name;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<AbstractGCFValue> getMembers()
    {
        // The live list is returned; callers that change it bypass addMember and its type checks.
        return mValue;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getMemberCount()
    {
        return mValue.size();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCompound()
    {
        return true;
    }


    /**
     * Determines whether the order in which the elements are defined is important
     * Returns true only for the list value. Can be used by derived classes too 
     * @return true if the member order matters
     */
    public boolean isSequence()
    {
        return false;
    }

    
    /**
     * Determines whether there are no members under it
     * @return true if there are no members
     */
    public boolean isEmpty()
    {
        return mValue.isEmpty();
    }    
      
    
    @Override
    public AbstractGCFValue getMemberAt(int iIndex)
    {
        AbstractGCFValue ret = null;
        // An index out of range gives null rather than an exception.
        if(iIndex >= 0 && iIndex < mValue.size())
        {
            ret = mValue.get(iIndex);
        }
        return ret;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getSerializedValue()
    {
        // Members are joined with ", " and the last separator is removed, so { a=1, b=2 }; an
        // empty value gives "{  }" with two spaces.
        String sResult = "{ ";
        for(AbstractGCFValue item:mValue)
        {
            String name = item.getName();
            sResult += ((null != name)?(name + "="):"") + item.getSerializedValue()+", ";
        }
        sResult = sResult.replaceFirst(", $", "");
        sResult += " }";
        return sResult;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractGCFValue clone()
    {
        GCFCompoundValue clone = (GCFCompoundValue)super.clone();
        // super.clone shares the list, so a new list of cloned members is needed to stop the copy
        // and the original changing each other.
        clone.mValue = new ArrayList<AbstractGCFValue>();
        for (AbstractGCFValue iter: mValue)
        {
            clone.mValue.add(iter.clone());
        }
        return clone;
    }


    /**
     *  {@inheritDoc}
     */
    @Override
    public AbstractGCFValue getValueByPath(String gcfpath) throws org.elvezo.gcfpath.parser.ParseException
    {
        return GCFPath.compile(gcfpath).evaluate(this);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractGCFValue getValueByName(String name)
    {
        AbstractGCFValue result = null;
        for (AbstractGCFValue item : mValue)
        {
            // Unnamed members, such as list elements, never match; the first match in member order
            // wins.
            if(item.mName!=null && item.mName.equals(name))
            {
                result=item;
                break;
            }
        }
        return result;
    }


    /**
     * Adds elements to root element
     * @param elements to be added
     * @return this value
     */
    public GCFCompoundValue addMembers(AbstractGCFValue... elements)
    {
        for (AbstractGCFValue value : elements)
        {
            addMember(value);
        }
        return this;
    }


    public abstract GCFCompoundValue addMember(AbstractGCFValue element);

    /**
     * Abstract function to create a new instance of compound value. 
     * @return new instance of the value
     */
    protected abstract GCFCompoundValue newInstance();


    /**
     * Sets the value of the compound value
     * @param sValue value to be set
     */
    @Override
    public void setValue(String sValue)
    {
        // Parse the value
        GCFCompoundValue parsedRoot = (GCFCompoundValue)new GCFParser().parse("ROOT NAME="+sValue);
        if(null != parsedRoot)
        {
            // get the value inside it
            GCFCompoundValue parsedComponent = (GCFCompoundValue)parsedRoot.getValueByName("NAME");
            // ready to populate value
            // clear the existing value
            mValue.clear();
            // A scalar value after NAME is not a compound, so the cast above throws
            // ClassCastException rather than IllegalArgumentException.
            for(AbstractGCFValue child:parsedComponent.mValue)
            {
                // Members are added directly, so GCFList's type check is skipped here; they came
                // from a parse that has already checked them.
                mValue.add(child);
            }
        }
        else
        {
            throw new IllegalArgumentException("Can't parse input string");
        }
    }
    
    
}
