/*
 * A data binding adapter that turns a list of division numbers into a slash-separated label, so
 * [1, 3] becomes array elements 0 and 2 joined by "/".
 */
package ui.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.R

object DivisionBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["setDivisionsToDisplayName"])
    fun bindDivisionsText(view: TextView, divisions: List<Int>) {
        // An empty list gives an empty string, and a 0 or out-of-range number throws
        // ArrayIndexOutOfBoundsException.
        view.text = view.context.resources.getStringArray(R.array.select_result_divisions)
            .let { allArray ->
                divisions.joinToString("/") { divisionName(allArray, it) }
            }
    }

    // Divisions are 1-based indexes into the string array
    private fun divisionName(allArray: Array<String>, i: Int): CharSequence = allArray[i - 1]
}
