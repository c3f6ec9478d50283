/*
 * Builds a settings menu inside a LinearLayout from a list of SettingMenu items and styles the
 * small tag label shown on a row. ROW items inflate setting_menu with a click-binding component
 * tied to the host activity's lifecycle. DIVIDER items inflate setting_menu_2, and NA items add
 * nothing. Views are added in list order after the container is cleared. A row whose tag is
 * flagged to animate bounces that tag vertically, either at once if it is already laid out or
 * after its first layout pass.
 */
package app.binding.settingmenu

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.SettingMenuBinding
import app.databinding.SettingMenuBinding2
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.model.model.SettingMenu
import androidx.lifecycle.LifecycleOwner
import databinding.ClickBindingComponent

object SettingMenuBindings {

    /**
     * With requireAll = true, data binding calls this adapter only when a layout sets both
     * attributes.
     */
    @BindingAdapter(value = ["setMenuList", "onMenuClick"], requireAll = true)
    @JvmStatic
    fun LinearLayout.bindSettingMenus(
        menuList: List<SettingMenu>,
        onMenuClick: (SettingMenu) -> Unit
    ) {
        // Clearing first makes each rebinding replace the old rows rather than add a second copy
        // below them.
        removeAllViews()
        menuList.forEach { settingMenu ->
            when (settingMenu.menuType) {
                SettingMenu.SettingMenuType.ROW -> {
                    val inflater: LayoutInflater = LayoutInflater.from(context)
                    val cbc = ClickBindingComponent().apply {
                        // Throws ClassCastException if the host activity has no lifecycle (every
                        // AppCompatActivity has one); click handling is tied to that lifecycle.
                        bindLifecycle((findActivity() as LifecycleOwner).lifecycle)
                    }
                    // Passing true attaches the inflated row to this LinearLayout at once, so rows
                    // stack in list order. Passing cbc as the binding component lets the layout's
                    // click bindings use the lifecycle-bound component.
                    val binding: SettingMenuBinding =
                        DataBindingUtil.inflate(inflater, R.layout.setting_menu, this, true, cbc)
                    binding.setVariable(BR.data, settingMenu)
                    binding.setVariable(BR.onClick, onMenuClick)
                    // Runs the pending bindings now instead of on the next frame, so the row's
                    // views hold their data before the tag animation below is set up.
                    binding.executePendingBindings()
                    // Bounce the tag once the view has been laid out
                    settingMenu.tag?.takeIf {
                        it.shouldAnimate
                    }?.let {
                        val propertyName = "translationY"
                        // The keyframes 0, -15, 0, -15, 0 are in pixels. They give two 15-pixel
                        // upward hops that return to rest, spread over 1000 ms after a 250 ms
                        // delay.
                        val animator = ObjectAnimator.ofFloat(
                            binding.tvTag, propertyName,
                            0f, -15f, 0f, -15f, 0f
                        ).apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 1000L
                            startDelay = 250L
                        }
                        // A view that is laid out and has no pending layout request already sits
                        // at its final position, so the animation can start right away.
                        val isViewReady =
                            binding.tvTag.isLaidOut &&
                                    !binding.tvTag.isLayoutRequested
                        if (isViewReady) {
                            animator.start()
                        } else {
                            val listener = object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View?,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // Removing the listener before starting limits the bounce to
                                    // the first layout change. Without it, every later relayout
                                    // would restart the animation.
                                    binding.tvTag.removeOnLayoutChangeListener(this)
                                    animator.start()
                                }
                            }
                            binding.tvTag.addOnLayoutChangeListener(listener)
                        }
                    }
                }
                SettingMenu.SettingMenuType.DIVIDER -> {
                    val inflater: LayoutInflater = LayoutInflater.from(context)
                    val binding =
                        DataBindingUtil.inflate<SettingMenuBinding2>(inflater, R.layout.setting_menu_2, this, true)
                    binding.setVariable(BR.data, settingMenu)
                    binding.executePendingBindings()
                }
                // return@forEach acts as a continue, so NA items produce no view and the loop goes
                // on.
                SettingMenu.SettingMenuType.NA ->
                    return@forEach
            }
        }
    }

    @BindingAdapter("settingMenuTag")
    @JvmStatic
    fun TextView.bindSettingMenuTag(settingMenuTag: SettingMenu.SettingMenuTag?) {
        // A null tag returns early and leaves the TextView's existing text and colors untouched.
        settingMenuTag ?: return
        text = settingMenuTag.text
        settingMenuTag.textColor?.let {
            // Colors are strings in a format that Color.parseColor accepts, such as #RRGGBB. A
            // null color keeps whatever the layout set.
            setTextColor(Color.parseColor(it))
        }
        settingMenuTag.backgroundColor?.let {
            // Tinting keeps the background drawable's shape and changes only its color.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        }
    }
}
