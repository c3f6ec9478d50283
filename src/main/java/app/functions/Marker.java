/*
 * An empty interface that declares no methods, so implementing it adds only the type.
 */
package app.functions;

public interface Marker {
}
