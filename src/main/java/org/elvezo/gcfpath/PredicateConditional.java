/*
 * Tests one named member of a value against a literal. The constructor maps the operator text to
 * an operation type once, and evaluate looks up the member named by the first operand and compares
 * it with the second. Equality and inequality compare string values; the four ordering operators
 * compare integer values.
 */
package org.elvezo.gcfpath;

import java.util.ArrayList;

import org.elvezo.gcfparser.AbstractGCFValue;

/**
 * GCFPath conditional predicate.
 */
public class PredicateConditional extends AbstractPredicate {
    private enum ConditionalOperationType{otEQU, otNEQ, otLES, otGRE, otGOE, otLOE, failedToParse}
    private ArrayList<String> mOperands;
    private ConditionalOperationType mOperationType;

    public PredicateConditional(ArrayList<String> operands, String operationType){
        mOperands = operands;
        checkOperationType(operationType);
    }

    private void checkOperationType(String operationType)
    {
        // Starts as failedToParse so any operator text not matched below leaves a predicate that
        // always evaluates to false.
        mOperationType = ConditionalOperationType.failedToParse;

        if(operationType.equals("="))
            mOperationType = ConditionalOperationType.otEQU;
        else
            if(operationType.equals("<"))
                mOperationType = ConditionalOperationType.otLES;
            else
                if(operationType.equals(">"))
                    mOperationType = ConditionalOperationType.otGRE;
                else
                    if(operationType.equals(">="))
                        mOperationType = ConditionalOperationType.otGOE;
                    else
                        if(operationType.equals("<="))
                            mOperationType = ConditionalOperationType.otLOE;
                        else
                            if(operationType.equals("!="))
                                mOperationType = ConditionalOperationType.otNEQ;
    }

    @Override
    public boolean evaluate(AbstractGCFValue value) {
        // A missing member makes the condition false, as in the functional predicate
        AbstractGCFValue member = value.getValueByName(mOperands.get(0).toString());
        if(member == null)
            return false;
        // Operands come from the query as text and are converted on every call rather than once at
        // construction.
        switch(mOperationType){
            case otEQU:
                return member.getStringValue().equals(mOperands.get(1).toString());
            case otLES:
                // Example: operands ["instances", "10"] with "<" gives true when the member's
                // integer value is 9. A second operand that is not an integer makes parseInt throw
                // NumberFormatException.
                return member.getIntValue() < Integer.parseInt(mOperands.get(1).toString());
            case otGRE:
                return member.getIntValue() > Integer.parseInt(mOperands.get(1).toString());
            case otGOE:
                return member.getIntValue() >= Integer.parseInt(mOperands.get(1).toString());
            case otLOE:
                return member.getIntValue() <= Integer.parseInt(mOperands.get(1).toString());
            case otNEQ:
                return !member.getStringValue().equals(mOperands.get(1).toString());
            // Only failedToParse arrives here, so an unrecognised operator never throws.
            default:
                return false;
        }
    }
}
