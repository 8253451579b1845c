package org.elvezo.gcfpath;

import org.elvezo.gcfparser.AbstractGCFValue;

/** \class AbstractPredicate
 * Abstract predicate class.
 * Used in TokenPredicate.
 * Inherited classes should realize particular predicate's builtin logic.
 */
public abstract class AbstractPredicate {
    /**
     * Check predicate.
     * @param value {@link org.elvezo.gcfparser.AbstractGCFValue}&nbsp;- objects to be checked for compliance with the predicate.
     * @return true&nbsp;- in case when specified object passes the test.
     */
    public abstract boolean evaluate(AbstractGCFValue value);
}
