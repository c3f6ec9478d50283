/*
 * A functional interface that yields a primitive boolean on demand, without boxing.
 */
package app.functions;

@FunctionalInterface
public interface BooleanProvider {
    boolean getAsBoolean();
}
