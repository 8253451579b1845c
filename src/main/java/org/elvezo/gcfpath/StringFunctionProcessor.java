/*
 * Runs the string tests on a member's serialized value, for predicates whose first parameter names
 * that member. The argument to test for is at parameter index 1, and compound members are
 * rejected.
 */
package org.elvezo.gcfpath;

import java.util.ArrayList;

import org.elvezo.gcfparser.AbstractGCFValue;

/**
 * GCFPath functions processor for parts of GCFString
 */
class StringFunctionProcessor extends AbstractFunctionProcessor {
    StringFunctionProcessor(PredicateFunctional.FunctionName name, PredicateFunctional.FunctionArgType argType, ArrayList<String> params){
        super(name, argType, params);
    }

    boolean startsWith(AbstractGCFValue value){
        // A struct, list or other compound value throws IllegalArgumentException carrying its
        // serialized form, so only scalar members can be tested.
        if(value.isCompound()){
            throw new IllegalArgumentException(value.getSerializedValue());
        }

        return value.getSerializedValue().startsWith(mParams.get(1));
    }

    boolean endsWith(AbstractGCFValue value){
        if(value.isCompound()){
            throw new IllegalArgumentException(value.getSerializedValue());
        }

        return value.getSerializedValue().endsWith(mParams.get(1));
    }

    boolean contains(AbstractGCFValue value){
        if(value.isCompound()){
            throw new IllegalArgumentException(value.getSerializedValue());
        }

        return value.getSerializedValue().contains(mParams.get(1));
    }
}
