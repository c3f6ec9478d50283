/*
 * Declares a message-less exception whose only information is its type.
 */
package com.caldetix.jasoseol.core.logger

class FinishException : Exception()
