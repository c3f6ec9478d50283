/*
 * Maps a Kotlin property to an integer id by looking up its capitalized name in a name-to-id
 * table.
 */
package binding

import androidx.databinding.Bindable
import java.util.Locale
import kotlin.reflect.KProperty

object BindableNameResolver {

    private var idByName: Map<String, Int> = emptyMap()

    fun resolveId(property: KProperty<*>): Int {
        val getter = property.getter
        // Throws IllegalArgumentException unless the getter carries @Bindable.
        val bindable = when (getter.annotations.find { it is Bindable })
        {
            null -> null
            else -> property
        } ?: throw IllegalArgumentException("KProperty: ${property.name} must be annotated with the `@Bindable` annotation on the getter.")

        var name = bindable.name.replaceFirstChar { it.titlecase(Locale.ENGLISH) }

        // An "is" prefix is dropped before capitalizing, so isVisible looks up "Visible" while
        // title looks up "Title".
        if (bindable.name.startsWith("is")) {
            name = bindable.name.removePrefix("is").replaceFirstChar { it.titlecase(Locale.ENGLISH) }
        }
        // Names absent from the table resolve to 0.
        return idByName[name] ?: 0
    }
}
