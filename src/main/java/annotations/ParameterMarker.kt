/*
 * Runtime-retained marker annotation that applies only to value parameters.
 */
package annotations

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParameterMarker
