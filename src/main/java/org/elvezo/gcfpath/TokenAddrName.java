/*
 * Moves to the named member of the current context: it scans the members of a compound,
 * non-sequence value and returns the first one whose name equals the token name.
 */
package org.elvezo.gcfpath;

import org.elvezo.gcfparser.AbstractGCFValue;
import org.elvezo.gcfparser.GCFCompoundValue;

/**
 * Token for member queue. Getting access to the list element by itself name.
 */
public class TokenAddrName extends AbstractToken {

    public TokenAddrName(String name){
        super(name);
    }

    @Override
    protected AbstractGCFValue evaluateValue() {
        AbstractGCFValue value = null;

        // Sequences and scalar contexts give null, which ends the chain. The isCompound check must
        // come first because of the cast.
        if(mGCFValueContext.isCompound() && !((GCFCompoundValue) mGCFValueContext).isSequence()) {
            for (AbstractGCFValue gcfValue : mGCFValueContext.getMembers()) {
                if (gcfValue.getName() != null && gcfValue.getName().equals(mTokenName)) {
                    value = gcfValue;
                    break;
                }
            }
        }

        return value;
    }
}
