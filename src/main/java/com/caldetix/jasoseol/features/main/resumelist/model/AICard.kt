/*
 * Declares an empty class with no members or behavior.
 */
package com.caldetix.jasoseol.features.main.resumelist.model

class AICard
