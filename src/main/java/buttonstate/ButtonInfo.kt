package buttonstate

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.caldetix.jasoseol.core.ui.binding.adapter.ButtonState

/**
 * A phone verification button's state for MaterialButtonBindingAdapter.bindButtonState: enabled
 * or not, its label as text or as a string resource (text wins), and the style applied to it.
 */
open class ButtonInfo(
    val isActive: Boolean,
    val buttonText: String?,
    @StringRes val buttonTextResId: Int?,
    @StyleRes val themeResId: Int,
) : ButtonState {
    override val isEnabled: Boolean get() = isActive
    override val text: String? get() = buttonText
    override val textResId: Int? get() = buttonTextResId
    override val textStyle: Int get() = themeResId
}

/** The state of the button that confirms the code. */
class NextButtonInfo(isActive: Boolean, buttonText: String? = null, buttonTextResId: Int? = null, themeResId: Int) :
    ButtonInfo(isActive, buttonText, buttonTextResId, themeResId)

/** The state of the button that asks for a code. */
class RequestButtonInfo(isActive: Boolean, buttonText: String? = null, buttonTextResId: Int? = null, themeResId: Int) :
    ButtonInfo(isActive, buttonText, buttonTextResId, themeResId)
