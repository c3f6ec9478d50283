/*
 * A functional interface for an action that cancels something, taking and returning nothing.
 */
package app.functions;

@FunctionalInterface
public interface Cancellable {
    void cancel();
}
