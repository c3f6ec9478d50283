/*
 * Exposes one int through getNumber for whatever class implements it.
 */
package app.model;

public interface NumberSource {
    int getNumber();
}
