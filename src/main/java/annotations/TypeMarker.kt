/*
 * Runtime-retained marker annotation for classes, readable through reflection.
 */
package annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeMarker
