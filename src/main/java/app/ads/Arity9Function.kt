/*
 * Declares a nine-parameter function type without its own invoke operator.
 */
package app.ads

interface Arity9Function<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R>
