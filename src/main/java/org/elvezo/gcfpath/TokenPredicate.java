/*
 * Filters the context with a predicate expression built from operands that the parser adds in
 * postfix order. The tree is built once, on the first evaluation. In current-level mode the
 * context passes through unchanged only when the predicate holds for the previous token's context.
 * Otherwise a new, empty root, struct or list of the same kind collects every member of the
 * context that satisfies the predicate.
 */
package org.elvezo.gcfpath;

import java.util.ArrayList;
import java.util.Stack;
import java.util.Vector;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFCompoundValue;
import org.elvezo.gcfparser.GCFList;
import org.elvezo.gcfparser.GCFRoot;
import org.elvezo.gcfparser.GCFStruct;

/**
 * Token for logical predicates
 */
public class TokenPredicate extends AbstractToken{
    /**
     * Defaults to false with the no-argument constructor, which selects member filtering.
     */
    private boolean mbIsCurrentLevel;
    private Vector<AbstractPredicate> mExpressionOperandsList;
    private Stack<AbstractPredicate> mTemporaryStack;
    private AbstractPredicate mPredicateExpression;

    public TokenPredicate(boolean currentlevel){
        super("");
        mExpressionOperandsList = new Vector<>();
        mTemporaryStack = new Stack<>();
        mbIsCurrentLevel = currentlevel;
    }

    public TokenPredicate(){
        super("");
        mExpressionOperandsList = new Vector<>();
        mTemporaryStack = new Stack<>();
    }

    public void addConditionalOperand(String firstOperand, String secondOperand, String operationType){
        // Holds the member name and the literal as operands 0 and 1, which is the order
        // PredicateConditional reads them in.
        ArrayList<String> newElement = new ArrayList<String>() {
            {
                add(firstOperand);
                add(secondOperand);
            }
        };
        mExpressionOperandsList.add(new PredicateConditional(newElement, operationType));
    }

    public void addLogicalOperand(String operationType){
        mExpressionOperandsList.add(new PredicateLogical(operationType));
    }

    public void addFunctionalOperand(String functionName, ArrayList<String> functionParams){
        mExpressionOperandsList.add(new PredicateFunctional(functionParams, functionName));
    }

    //Build expression tree
    private void buildExpressionTree(){
        // Works through the postfix list: leaf predicates are pushed, and each logical operator
        // pops two entries and pushes itself. For example, A, B, && yields AND with operand 0 set
        // to B and operand 1 set to A. A logical operator preceded by fewer than two entries makes
        // pop throw EmptyStackException.
        AbstractPredicate operand;
        while(!mExpressionOperandsList.isEmpty()) {
            operand = mExpressionOperandsList.firstElement();
            if (operand instanceof PredicateLogical) {
                ((PredicateLogical) operand).addOperand(mTemporaryStack.pop());
                ((PredicateLogical) operand).addOperand(mTemporaryStack.pop());
                mTemporaryStack.push(operand);
                mExpressionOperandsList.remove(0);
            } else {
                mTemporaryStack.push(mExpressionOperandsList.remove(0));
            }
        }
        // The top of the stack becomes the expression; an empty operand list makes this pop throw.
        // Operands added after this point are never included.
        mPredicateExpression = mTemporaryStack.pop();
    }

    public TokenPredicate setPredicateCurrentLevel(boolean currentLevel){
        this.mbIsCurrentLevel = currentLevel;
        return this;
    }

    @Override
    //Return evaluated context
    protected AbstractGCFValue evaluateValue() {
        AbstractGCFValue valueContext = null;
        // Built lazily, only while no expression exists, so later evaluations reuse the same tree.
        if(mPredicateExpression == null) buildExpressionTree();

        //On the current level return the context if the predicate holds for the previous context.
        //Otherwise return a copy of the compound context holding only the members that satisfy the predicate.
        if(mbIsCurrentLevel) {
            // Needs a previous token, because the predicate is tested against that token's context
            // and not the current one.
            if (mPredicateExpression.evaluate(mPrevToken.mGCFValueContext)) {
                valueContext = mGCFValueContext;
            }
        } else {
            // A context that is not a root, struct or list returns null, which ends the path.
            if(mGCFValueContext instanceof GCFRoot){
                valueContext = new GCFRoot(mGCFValueContext.getName());
            } else {
                if (mGCFValueContext instanceof GCFStruct) {
                    valueContext = new GCFStruct(mGCFValueContext.getName());
                } else {
                    if (mGCFValueContext instanceof GCFList) {
                        valueContext = new GCFList(mGCFValueContext.getName());
                    } else {
                        return null;
                    }
                }
            }

            //Check the predicate on every member and collect those that satisfy it
            for (AbstractGCFValue elementValue : ((GCFCompoundValue) mGCFValueContext).getMembers()){
                // Members keep their original order, and when none match an empty container is
                // returned rather than null.
                if(mPredicateExpression.evaluate(elementValue)) {
                   ((GCFCompoundValue) valueContext).addMember(elementValue);
                }
            }
        }
        return valueContext;
    }
}
