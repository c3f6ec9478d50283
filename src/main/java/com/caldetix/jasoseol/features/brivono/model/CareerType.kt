/*
 * Closed set of four career categories, carried by StepData.Step1.
 */
package com.caldetix.jasoseol.features.brivono.model

enum class CareerType {
    NEWCOMER,
    CAREER,
    EXPERIENCED_NEW,
    NOTHING
}
