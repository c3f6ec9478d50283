/*
 * An abstraction for showing a snackbar with one action button and its click callback.
 */
package ui.livedata

import android.view.View

interface SnackbarPresenter {
    fun showActionSnackbar(
        view: View,
        message: Int,
        buttonMessage: Int,
        anchorView: View?,
        onClick: (View) -> Unit
    )
}
