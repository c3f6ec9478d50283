/*
 * A functional interface that accepts one value and returns nothing.
 */
package app.functions;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T arg);
}
