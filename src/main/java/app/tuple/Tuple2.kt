/*
 * Groups two values of independent types into one data object.
 */
package app.tuple

data class Tuple2<T1, T2>(val t1: T1,
                          val t2: T2)
