/*
 * Runtime-retained field marker that is included in generated API documentation.
 */
package annotations

@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentedFieldMarker
