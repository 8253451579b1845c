package org.elvezo.gcfpath;

import org.elvezo.gcfparser.AbstractGCFValue;

/** \class AbstractToken
 * Lexical tokens of the GCFPath query.
 * Every such token has it's own evaluable context.
 * Inherited classes should realize particular token's logic.
 */
public abstract class AbstractToken {
    protected String mTokenName;
    protected AbstractToken mNextToken;
    protected AbstractToken mPrevToken;
    protected AbstractGCFValue mGCFValueContext;

    public AbstractToken(String name){
        this.mTokenName = name;
    }

    public void setNextToken(AbstractToken token){
        this.mNextToken = token;
    }

    public void setPrevToken(AbstractToken token){
        this.mPrevToken = token;
    }

    //Iterate through all tokens (depth first) and return requested value or null
    public AbstractGCFValue getValue(AbstractGCFValue root){
        AbstractGCFValue value = null;

        //Если контекст не пустой
        if(root != null){
            mGCFValueContext = root;

            // The chain stops at the first null: a null context returns null without evaluating
            // this or any later token.
            if(mNextToken != null) {
                value = mNextToken.getValue(evaluateValue()); //Передаем далее полученный контекст
            }else{
                value = evaluateValue();
            }
        }
        return value;
    }

    //Check current token (to value or to predicate). Evaluate current token and return evaluated context.
    protected abstract AbstractGCFValue evaluateValue();
}
