/*
 * Runs the string tests when the predicate's first parameter is a selection type, so the tested
 * value is the list member itself. IN_NAME compares the member's name and IN_VALUE its string
 * value. A null name or string value gives false rather than an error. Any other selection type
 * throws IllegalArgumentException.
 */
package org.elvezo.gcfpath;

import java.util.ArrayList;

import org.elvezo.gcfparser.AbstractGCFValue;

/**
 * GCFPath functions processor for GCFList
 */
class ListFunctionProcessor extends AbstractFunctionProcessor {
    ListFunctionProcessor(PredicateFunctional.FunctionName name, PredicateFunctional.FunctionArgType argType, ArrayList<String> params){
        super(name, argType, params);
    }

    boolean startsWith(AbstractGCFValue value) {
        boolean result = false;
        // Index 0 holds the selection type, so the function argument is at index 1; a list of
        // fewer than two entries makes get throw before the switch runs.
        String fnParam = mParams.get(1).toString();

        // Example: a member named "rootLineAct" with IN_NAME and argument "root" gives true; with
        // IN_VALUE its string value is tested instead.
        switch (mArgType) {
            case IN_NAME: {
                if (value.getName() != null) {
                    result = value.getName().startsWith(fnParam);
                }
                break;
            }
            case IN_VALUE: {
                if (value.getStringValue() != null) {
                    result = value.getStringValue().startsWith(fnParam);
                }
                break;
            }
            // Reached only for a selection type that is neither IN_NAME nor IN_VALUE; the same
            // pattern repeats in endsWith and contains.
            default: {
                throw new IllegalArgumentException("Wrong parameter in startsWith");
            }
        }
        return result;
    }

    boolean endsWith(AbstractGCFValue value) {
        boolean result = false;
        String fnParam = mParams.get(1).toString();

        switch (mArgType) {
            case IN_NAME: {
                if (value.getName() != null) {
                    result = value.getName().endsWith(fnParam);
                }
                break;
            }
            case IN_VALUE: {
                if (value.getStringValue() != null) {
                    result = value.getStringValue().endsWith(fnParam);
                }
                break;
            }
            default: {
                throw new IllegalArgumentException("Wrong parameter in endsWith");
            }
        }

        return result;
    }

    boolean contains(AbstractGCFValue value) {
        boolean result = false;
        String fnParam = mParams.get(1).toString();

        switch (mArgType) {
            case IN_NAME: {
                if (value.getName() != null) {
                    result = value.getName().contains(fnParam);
                }
                break;
            }
            case IN_VALUE: {
                if (value.getStringValue() != null) {
                    result = value.getStringValue().contains(fnParam);
                }
                break;
            }
            default: {
                throw new IllegalArgumentException("Wrong parameter in containsWith");
            }
        }

        return result;
    }
}
