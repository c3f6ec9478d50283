/*
 * A functional interface that produces a value; its get may throw any checked Exception.
 */
package app.functions;

@FunctionalInterface
public interface ThrowingSupplier<T> {

    T get() throws Exception;
}
