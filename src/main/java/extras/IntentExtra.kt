package extras

import android.app.Activity
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An activity's intent extra as a property: reads the extra under [key] (or [default] when the
 * intent has none), and writes a new value back into the intent. The intent is read on each access,
 * so the property can be declared before the activity has one.
 */
class IntentExtra<T>(
    private val activity: Activity,
    private val key: String,
    private val default: T,
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val extras = activity.intent?.extras ?: return default
        return if (extras.containsKey(key)) extras.get(key) as T else default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        activity.intent.putExtras(bundleOf(key to value))
    }

    companion object {
        fun <T> create(activity: Activity, key: String, default: T): IntentExtra<T> =
            IntentExtra(activity, key, default)
    }
}
