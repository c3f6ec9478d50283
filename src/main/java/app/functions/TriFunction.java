/*
 * A functional interface that maps three arguments to one result.
 */
package app.functions;

@FunctionalInterface
public interface TriFunction<T1, T2, T3, R> {
    R apply(T1 arg1, T2 arg2, T3 arg3);
}
