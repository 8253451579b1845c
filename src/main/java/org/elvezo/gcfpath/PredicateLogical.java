/*
 * Joins exactly two sub-predicates with AND or OR. The operator text is read once at construction,
 * operands are appended by TokenPredicate while it builds the expression tree, and evaluate
 * applies the operator to both results for the same value.
 */
package org.elvezo.gcfpath;

import java.util.ArrayList;

import org.elvezo.gcfparser.AbstractGCFValue;

/**
 * GCFPath logical predicate.
 */
public class PredicateLogical extends AbstractPredicate {
    private enum LogicalOperationType{otAND, otOR, failedToParse}
    private ArrayList<AbstractPredicate> mOperands;
    private LogicalOperationType mOperationType;

    public PredicateLogical(String operationType){
        checkOperationType(operationType);
    }

    private void checkOperationType(String operationType)
    {
        mOperationType = LogicalOperationType.failedToParse;

        if(operationType.equals("&&"))
            mOperationType = LogicalOperationType.otAND;
        else
        if(operationType.equals("||"))
            mOperationType = LogicalOperationType.otOR;
    }

    public void addOperand(AbstractPredicate operand)
    {
        // The operand list is created lazily on the first addOperand call.
        if(mOperands == null) mOperands = new ArrayList<>();
        mOperands.add(operand);
    }

    @Override
    public boolean evaluate(AbstractGCFValue value) {
        boolean result = false;
        // Any count other than two, such as an operator that received a single operand, makes the
        // predicate false.
        if(mOperands.size() == 2) {
            AbstractPredicate firstOperand = mOperands.get(0);
            AbstractPredicate secondOperand = mOperands.get(1);

            switch (mOperationType) {
                case otAND:
                    // Short-circuit: when the first operand is false, the second is not evaluated;
                    // with OR, a true first operand skips the second.
                    result = firstOperand.evaluate(value) && secondOperand.evaluate(value);
                    break;
                case otOR:
                    result = firstOperand.evaluate(value) || secondOperand.evaluate(value);
                    break;
                default:
                    result = false;
            }
        }
        return result;
    }
}
