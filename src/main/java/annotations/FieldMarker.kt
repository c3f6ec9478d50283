/*
 * Field-only marker annotation, kept at runtime so reflection can read it.
 */
package annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldMarker
