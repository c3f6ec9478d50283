/*
 * Declares a ten-parameter function type without its own invoke operator.
 */
package app.ads

interface Arity10Function<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Function<R>
