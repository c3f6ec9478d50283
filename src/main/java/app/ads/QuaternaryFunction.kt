/*
 * Four-argument function type; its invoke operator allows call syntax on instances.
 */
package app.ads

interface QuaternaryFunction<P1, P2, P3, P4, R> : Function<R> {

    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4): R
}
