/*
 * Two-argument function type; its invoke operator allows call syntax on instances.
 */
package app.ads

interface BinaryFunction<P1, P2, R> : Function<R> {

    operator fun invoke(first: P1, second: P2): R
}
