/*
 * An empty open base class that DoubleRounding extends.
 */
package util.math

internal open class NumberRounding
