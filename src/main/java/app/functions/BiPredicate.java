/*
 * A functional interface that tests a pair of values and returns a boolean.
 */
package app.functions;

@FunctionalInterface
public interface BiPredicate<T1, T2> {
    boolean test(T1 arg1, T2 arg2);
}
