/*
 * Marker for fields or value parameters, retained for runtime reflection.
 */
package annotations

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldOrParameterMarker();
