package org.elvezo.gcfpath;

import java.util.ArrayList;

import org.elvezo.gcfparser.AbstractGCFValue;

/** \class GCFPathExpression
 * Parse tree of the GCFPath query.
 */
public class GCFPathExpression {
    private ArrayList<AbstractToken> mTokenList;

    public GCFPathExpression(){
        mTokenList = new ArrayList<>();
    }

    /**
     * Tokens form a doubly linked chain in insertion order; evaluation starts at the first token
     * and walks the next links, so the order of create calls is the order of path steps.
     */
    private void addAndConnectNewToken(AbstractToken token){
        if(!mTokenList.isEmpty()){
            mTokenList.get(mTokenList.size() - 1).setNextToken(token);
            token.setPrevToken(mTokenList.get(mTokenList.size() - 1));
        }
        mTokenList.add(token);
    }

    //Create TokenName and link it with privious(if need)
    public void createAddrNameToken(String value){
        addAndConnectNewToken(new TokenAddrName(value));
    }

    //Create TokenIndex and link it with privious(if need)
    public void createListIndexToken(int value){
        addAndConnectNewToken(new TokenIndex(value));
    }

    //Create TokenPredicate and link it with privious(if need)
    public void createPredicateToken(TokenPredicate predicateToken){
        addAndConnectNewToken(predicateToken);
    }

    /**
     * Returns null for a null input or an empty expression, and otherwise whatever the chain
     * yields, which is null when any step finds nothing.
     */
    protected AbstractGCFValue evaluate(AbstractGCFValue value){
        AbstractGCFValue queryresult = null;

        //Evaluating value of the first token
        if(value != null && !mTokenList.isEmpty()){
            queryresult = mTokenList.get(0).getValue(value);
        }

        return queryresult;
    }
}
