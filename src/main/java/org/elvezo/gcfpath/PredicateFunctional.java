/*
 * Applies one named string function to a value. The constructor looks up the function and reads
 * the first parameter: text starting with "IN_" selects list mode, where the predicate's own value
 * is tested by name or value through ListFunctionProcessor. Any other text is taken as a member
 * name, tested through StringFunctionProcessor on that member's serialized form. evaluate stores
 * the value to test in mQueriedValue and then calls callFunction, which reads it, so that order is
 * required.
 */
package org.elvezo.gcfpath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.elvezo.gcfparser.AbstractGCFValue;

/**
 * GCFPath functional predicate.
 */
public class PredicateFunctional extends AbstractPredicate {
    private FunctionName mFunctionName;

    private boolean mIsVector;
    private ArrayList<String> mFunctionParams;
    private AbstractFunctionProcessor mFunction;
    private FunctionArgType mFunctionArgType;

    private AbstractGCFValue mQueriedValue;

    /**
     * GCFPath functions name
     */
    protected enum FunctionName { FN_CONTAINS, FN_ENDSWITH, FN_STARTSWITH,
        FN_ENDSWITHEX,
        FN_FAILED_TO_PARSE }
    /** GCFPath functions selection type
    */
    protected enum FunctionArgType {IN_NAME, IN_VALUE}
    /**
     * Lookup keys are case-sensitive; a name missing from this map marks the predicate as failed
     * to parse.
     */
    protected static Map<String, FunctionName> mFunctionNames = new HashMap<String, FunctionName>() {
        {
            put("contains", FunctionName.FN_CONTAINS);
            put("endsWith", FunctionName.FN_ENDSWITH);
            put("startsWith", FunctionName.FN_STARTSWITH);
            put("endsWithEx", FunctionName.FN_ENDSWITHEX);
        }
    };


    public PredicateFunctional(ArrayList<String> functionParams, String functionName){
        mFunctionParams = functionParams;
        setFunctionAndParams(functionName);
    }

    //Splitting param array list
    private void setFunctionAndParams(String functionName){
        // When the name is unknown the method returns before creating a processor, and
        // callFunction then matches no case and returns false.
        mFunctionName = mFunctionNames.get(functionName);

        if(mFunctionName == null){
            mFunctionName = FunctionName.FN_FAILED_TO_PARSE;
            return;
        }

        // Any first parameter beginning with "IN_" enters list mode, but only IN_NAME and IN_VALUE
        // are accepted. For example, "IN_OTHER" marks the function as failed, which again makes
        // evaluation return false.
        if (Pattern.compile("^IN_.*").matcher(mFunctionParams.get(0)).matches()) {
            if(mFunctionParams.get(0).equals(FunctionArgType.IN_NAME.toString())) {
                mFunctionArgType = FunctionArgType.IN_NAME;
            }
            else {
                if(mFunctionParams.get(0).equals(FunctionArgType.IN_VALUE.toString())) {
                    mFunctionArgType = FunctionArgType.IN_VALUE;
                }
                else{
                    mFunctionName = FunctionName.FN_FAILED_TO_PARSE;
                    return;
                }
            }
            mIsVector = true;
            mFunction = new ListFunctionProcessor(mFunctionName, mFunctionArgType, mFunctionParams);
        }
        else{
            // Here the first parameter is a member name such as "fileName", and the argument type
            // stays unset.
            mFunction = new StringFunctionProcessor(mFunctionName, mFunctionArgType, mFunctionParams);
        }
    }

    //Dispatch to the function processor
    private boolean callFunction(){
        boolean result = false;

        // FN_FAILED_TO_PARSE has no case, so it falls through with result still false.
        switch (mFunctionName){
            case FN_CONTAINS:
                result = mFunction.contains(mQueriedValue);
                break;
            case FN_ENDSWITH:
                result = mFunction.endsWith(mQueriedValue);
                break;
            case FN_STARTSWITH:
                result = mFunction.startsWith(mQueriedValue);
                break;
            case FN_ENDSWITHEX:
                result = mFunction.endsWithEx();
                break;
        }
        return result;
    }

    @Override
    public boolean evaluate(AbstractGCFValue value) {
        boolean result = false;

        // A null value, or a member name that the value does not contain, yields false without
        // calling the function.
        if(value != null) {
            if (!mIsVector) {
                //The first parameter names the member to test
                mQueriedValue = value.getValueByName(mFunctionParams.get(0).toString());
            } else {
                mQueriedValue = value;
            }

            if(mQueriedValue != null) result = callFunction();
        }
        return result;
    }
}
