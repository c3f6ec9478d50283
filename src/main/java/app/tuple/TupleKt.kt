package app.tuple

/**
 * Infix, so a toTuple2 b starts a chain that the extend functions grow.
 */
infix fun <T1, T2> T1.toTuple2(t2: T2): Tuple2<T1, T2> {
    return Tuple2(this, t2)
}

/**
 * Add an element to [this] to create an extend [Tuple3].
 */
infix fun <T1, T2, T3> Tuple2<T1, T2>.extendToTuple3(t3: T3): Tuple3<T1, T2, T3> {
    // Existing elements keep their positions and the new one goes last.
    return Tuple3(t1, t2, t3)
}

/**
 * Add an element to [this] to create an extend [Tuple4].
 */
infix fun <T1, T2, T3, T4> Tuple3<T1, T2, T3>.extendToTuple4(t4: T4): Tuple4<T1, T2, T3, T4> {
    return Tuple4(t1, t2, t3, t4)
}

/**
 * Add an element to [this] to create an extend [Tuple5].
 */
infix fun <T1, T2, T3, T4, T5> Tuple4<T1, T2, T3, T4>.extendToTuple5(t5: T5): Tuple5<T1, T2, T3, T4, T5> {
    return Tuple5(t1, t2, t3, t4, t5)
}
