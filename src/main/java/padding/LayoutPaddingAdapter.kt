package padding

import android.view.View
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.features.morecontent.LayoutPaddingData

object LayoutPaddingAdapter {
    /**
     * Sets the view's padding from the data (start and end follow the layout direction); null
     * leaves the padding as it is.
     */
    @JvmStatic
    @BindingAdapter("layoutPadding")
    fun setLayoutPadding(view: View, data: LayoutPaddingData?) {
        data ?: return
        view.setPaddingRelative(data.start, data.top, data.end, data.bottom)
    }
}
