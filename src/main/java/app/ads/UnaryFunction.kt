/*
 * One-argument function type; its invoke operator allows call syntax on instances.
 */
package app.ads

interface UnaryFunction<P1, R> : Function<R> {

    operator fun invoke(first: P1): R
}
