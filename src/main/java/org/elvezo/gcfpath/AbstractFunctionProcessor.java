/*
 * Base for the function processors that PredicateFunctional builds: it stores the function name,
 * selection type and parameter list passed in, and subclasses apply the string tests to the value
 * the predicate selects.
 */
package org.elvezo.gcfpath;

import java.util.ArrayList;

import org.elvezo.gcfparser.AbstractGCFValue;

/**
 * GCFPath functions processor
 */
abstract class AbstractFunctionProcessor {
    PredicateFunctional.FunctionName mFunction;
    PredicateFunctional.FunctionArgType mArgType;
    ArrayList<String> mParams;
    AbstractGCFValue mContextValue;

    AbstractFunctionProcessor(PredicateFunctional.FunctionName name, PredicateFunctional.FunctionArgType argType, ArrayList<String> params){
        this.mFunction = name;
        this.mParams = params;
        this.mArgType = argType;
    }

    abstract boolean startsWith(AbstractGCFValue value);
    abstract boolean endsWith(AbstractGCFValue value);
    abstract boolean contains(AbstractGCFValue value);

    /**
     * Shared by both subclasses: endsWithEx ignores any value and always yields false.
     */
    boolean endsWithEx(){
        return false;
    }
}
