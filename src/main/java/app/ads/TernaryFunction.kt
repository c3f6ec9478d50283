/*
 * Three-argument function type; its invoke operator allows call syntax on instances.
 */
package app.ads

interface TernaryFunction<P1, P2, P3, R> : Function<R> {

    operator fun invoke(first: P1, second: P2, third: P3): R
}
