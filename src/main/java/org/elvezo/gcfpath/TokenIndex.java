package org.elvezo.gcfpath;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFList;

/**
 * Token for list. Getting access to the list element by the index.
 */
public class TokenIndex extends AbstractToken {
    //Note the ListID starts from zero
    private int mIndex = -1;

    /**
     * A negative index other than -1 reaches getMemberAt unchecked, as does an index past the end.
     */
    public TokenIndex(int index){
        super("");
        this.mIndex = index;
    }

    public void setIndex(int index){
        this.mIndex = index;
    }

    public int getIndex(){
        return this.mIndex;
    }

    @Override
    protected AbstractGCFValue evaluateValue() {
        AbstractGCFValue value = null;
        // -1 means no index set and yields null.
        if(mGCFValueContext != null && mIndex != -1){
            // The cast throws ClassCastException when the context is a compound that is not a
            // GCFList, or a scalar.
            GCFList listContext = (GCFList)mGCFValueContext;
            if(listContext.isSequence()){
                value = listContext.getMemberAt(mIndex);
            }
        }
        return value;
    }
}
