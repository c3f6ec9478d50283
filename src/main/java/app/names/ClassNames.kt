/*
 * Holds the canonical class names of RouteSpec and StateSpec, computed once when the object loads.
 */
package app.names

import spec.RouteSpec
import spec.StateSpec

object ClassNames {

    private val routeCanonicalName: String = RouteSpec::class.java.canonicalName as String
    val stateCanonicalName: String = StateSpec::class.java.canonicalName as String
    fun getRouteCanonicalName(): String = routeCanonicalName
}
