/*
 * A functional interface that maps two arguments, possibly of different types, to one result.
 */
package app.functions;

@FunctionalInterface
public interface BinaryFunction<T1, T2, R> {
    R apply(T1 arg1, T2 arg2);
}
