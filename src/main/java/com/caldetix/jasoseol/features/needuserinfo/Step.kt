/*
 * Numbers the five steps and lets a step be shifted by an integer, e.g. STEP_2 + 2 is STEP_4.
 * Results outside 1 to 5 throw IllegalStateException.
 */
package com.caldetix.jasoseol.features.needuserinfo

enum class Step(val value: Int) {
    STEP_1(value = 1),
    STEP_2(value = 2),
    STEP_3(value = 3),
    STEP_4(value = 4),
    STEP_5(value = 5)
    ;

    private fun findByValue(input: Int): Step? =
        values().firstOrNull { it.value == input }

    operator fun minus(input: Int): Step = findByValue(value - input) ?: error("Illegal ARGUMENT")
    operator fun plus(input: Int): Step = findByValue(value + input) ?: error("Illegal ARGUMENT")
}
