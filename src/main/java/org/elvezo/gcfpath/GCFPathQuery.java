/*
 * Wraps a compiled path expression; evaluate passes the value to it, so the result is null for a
 * null value or an expression with no tokens.
 */
package org.elvezo.gcfpath;

import org.elvezo.gcfparser.AbstractGCFValue;

/** Compiled GCFPath query
 *
 */
public class GCFPathQuery {
    private GCFPathExpression mPathExpression;

    public GCFPathQuery(GCFPathExpression pathExpression){
        this.mPathExpression = pathExpression;
    }

    public AbstractGCFValue evaluate(AbstractGCFValue value) {
        return mPathExpression.evaluate(value);
    }
}
