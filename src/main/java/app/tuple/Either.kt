/*
 * Holds exactly one of two values, either a Left or a Right.
 */
package app.tuple

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L): Either<L, Nothing>()

    data class Right<out R>(val value: R): Either<Nothing, R>()
}
