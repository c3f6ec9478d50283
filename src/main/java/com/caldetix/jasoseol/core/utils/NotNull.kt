/*
 * Helpers that run a block only when every one of two, three or four nullable arguments is
 * non-null, passing them in as non-null types; otherwise the block is skipped and null is
 * returned.
 */
package com.caldetix.jasoseol.core.utils

/**
 * R is bounded to Any, so a null result always means some argument was null.
 */
inline fun <T1 : Any, T2 : Any, R : Any> letNotNull2(
    t1: T1?,
    t2: T2?,
    block: (T1, T2) -> R,
): R? = if (t1 != null && t2 != null) block(
    t1,
    t2,
) else null

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> letNotNull3(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    block: (T1, T2, T3) -> R,
): R? = if (t1 != null && t2 != null && t3 != null) block(
    t1,
    t2,
    t3,
) else null

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> letNotNull4(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    t4: T4?,
    block: (T1, T2, T3, T4) -> R,
): R? = if (t1 != null && t2 != null && t3 != null && t4 != null) block(
    t1,
    t2,
    t3,
    t4,
) else null
