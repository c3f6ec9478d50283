/*
 * Holds an x and y float coordinate pair, compared by value.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview

data class Pointer(val x: Float, val y: Float)
