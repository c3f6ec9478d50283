/*
 * Declares an exception carrying no message, cause or extra fields.
 */
package com.caldetix.jasoseol.core.logger

class IgnoredException : Exception()
