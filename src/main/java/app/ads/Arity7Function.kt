/*
 * Declares a seven-parameter function type without its own invoke operator.
 */
package app.ads

interface Arity7Function<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
