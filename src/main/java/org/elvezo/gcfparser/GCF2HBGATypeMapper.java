package org.elvezo.gcfparser;

import org.elvezo.hbgaparser.AbstractHBGAType;
import org.elvezo.hbgaparser.HBGABinary;
import org.elvezo.hbgaparser.HBGABoolean;
import org.elvezo.hbgaparser.HBGAIdentifier;
import org.elvezo.hbgaparser.HBGAInteger;
import org.elvezo.hbgaparser.HBGAList;
import org.elvezo.hbgaparser.HBGAString;
import org.elvezo.hbgaparser.HBGAStruct;

/**
 * Class that transforms GCF type into HBGA type..
 * this is used only for lists and compare elements
 */
public class GCF2HBGATypeMapper extends GCFValueVisitor
{
    /*
     * Resulting type
     */
    private AbstractHBGAType mHBGAType;

    /**
     *
     * @return HBGA type that is being mapped
     */
    public AbstractHBGAType getHBGAType()
    {
        // Returns null until the first visit; there is no visit for GCFRoot, so visiting a root
        // leaves the previous result in place.
        return mHBGAType;
    }


    /**
     * Each visit replaces the stored result, so getHBGAType reflects only the most recent accept
     * call.
     */
    public void visit(GCFString v)
    {
        mHBGAType =new HBGAString();
    }


    public void visit(GCFNumber v)
    {
        mHBGAType =new HBGAInteger();
    }


    public void visit(GCFBinary v)
    {
        mHBGAType =new HBGABinary();
    }


    public void visit(GCFEnum v)
    {
        mHBGAType =new HBGAIdentifier();
    }


    public void visit(GCFBoolean v)
    {
        mHBGAType =new HBGABoolean();
    }


    public void visit(GCFList v)
    {
        mHBGAType =new HBGAList();
    }


    public void visit(GCFStruct v)
    {
        mHBGAType =new HBGAStruct();
    }
}
