/*
 * Zero-argument function type; its invoke operator allows call syntax on instances.
 */
package app.ads

interface NoArgFunction<R> : Function<R> {

    operator fun invoke(): R
}
