package binding

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.core.android.ensureHashPrefix
import com.caldetix.jasoseol.core.model.model.HomeSettingBadge
import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import com.caldetix.jasoseol.core.ui.common.FloatingActionBar

/**
 * Binding adapters of the home screen's badges: the settings badge on the app bar and the
 * server-driven floating action bar.
 */
object BadgeBindingAdapter {

    /** Shows the settings badge in its colour; hidden while there is none. */
    @JvmStatic
    @BindingAdapter("homeSettingBadge")
    fun bindHomeSettingBadge(view: ImageView, badge: HomeSettingBadge?) {
        view.visibility = if (badge == null) View.GONE else View.VISIBLE
        val color = badge?.color?.takeIf { it.isNotBlank() } ?: return
        view.drawable?.mutate()?.let { DrawableCompat.setTint(it, Color.parseColor(color.ensureHashPrefix())) }
    }

    /** Fills and shows the bar; an empty bar (no text and no button) leaves it hidden. */
    @JvmStatic
    @BindingAdapter("floatingActionBarUi")
    fun setFloatingActionBarUi(view: FloatingActionBar, uiModel: FloatingActionBarUi?) {
        if (uiModel == null || uiModel == FloatingActionBarUi.EMPTY) {
            view.visibility = View.GONE
            return
        }
        view.setData(uiModel)
    }

    @JvmStatic
    @BindingAdapter("onFabShow")
    fun setOnFabShow(view: FloatingActionBar, listener: (() -> Unit)?) = view.setOnShowListener(listener)

    @JvmStatic
    @BindingAdapter("onFabClosed")
    fun setOnFabClosed(view: FloatingActionBar, listener: (() -> Unit)?) = view.setOnClosedListener(listener)

    @JvmStatic
    @BindingAdapter("onFabClicked")
    fun setOnFabClicked(view: FloatingActionBar, listener: (() -> Unit)?) = view.setOnClickListener(listener)
}
