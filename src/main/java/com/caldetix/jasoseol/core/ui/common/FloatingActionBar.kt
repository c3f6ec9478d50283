/*
 * Shows a server-described action bar as an elevated card. setData binds the background, icon,
 * label, action button and close button from the model, then posts the show step and the show
 * callback to the UI thread. Tapping the button either opens a navigation target, with its extras
 * turned into a Bundle, or opens a link. The Rx subscriptions from that are held in one
 * CompositeDisposable that is disposed on detach. dismiss slides the card down and fades it, then
 * removes it from its parent. Three stored callbacks report show, close and button tap to the
 * owner.
 */
package com.caldetix.jasoseol.core.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caldetix.jasoseol.core.android.AnimationInterpolators
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.ensureHashPrefix
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.hide
import com.caldetix.jasoseol.core.android.show
import com.caldetix.jasoseol.core.android.toColorStateList
import com.caldetix.jasoseol.core.model.model.serverdriven.ButtonUi
import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import com.caldetix.jasoseol.core.model.model.serverdriven.IconUi
import com.caldetix.jasoseol.core.model.model.serverdriven.TextUi
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import app.databinding.ButtonImageBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import logging.Logger
import java.io.Serializable

class FloatingActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * attachToParent is true, so the layout's views become children of this card at construction.
     */
    private val binding = DataBindingUtil.inflate<ButtonImageBinding>(
        LayoutInflater.from(context),
        R.layout.button_image,
        this,
        true,
    )
    /**
     * Created on first use. After detach disposes it, RxJava disposes at once anything later added
     * to it.
     */
    private val disposableSet: CompositeDisposable by lazy { createDisposables() }

    private var onShowListener: (() -> Unit)? = null
    private var onClosedListener: (() -> Unit)? = null
    /**
     * Runs after every action button tap, whichever navigation was started.
     */
    private var onClickListener: (() -> Unit)? = null

    /**
     * The card is clickable so the translucent white ripple shows on touch; its shape comes from
     * the FloatingActionBar shape overlay style.
     */
    init {
        isClickable = true
        rippleColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.translucent_white_20),
        )
        cardElevation = 8.dpToPx().toFloat()
        shapeAppearanceModel =
            ShapeAppearanceModel.builder(context, R.style.ShapeAppearanceOverlay_Jasoseol_FloatingActionBar, 0)
                .build()
    }

    private fun bindButton(uiModel: ButtonUi?) {
        // A null button model leaves the previous text and listener in place.
        uiModel ?: return
        // If converting the text color throws, the error is only logged and the click listener
        // below is not set.
        try {
            binding.actionButton.text = uiModel.text
            binding.actionButton.setTextColor(uiModel.textColor.toColorStateList())
            binding.actionButton.setOnClickListener { onButtonClicked(uiModel, this, it) }
        } catch (throwable: Exception) {
            Logger.logException(throwable)
        }
    }

    private fun bindCloseButton(closeButtonEnabled: Boolean) {
        if (closeButtonEnabled) {
            binding.rightImage.show()
            // The close button goes through dismiss, so the close callback fires as it does for a
            // dismiss called from code.
            binding.rightImage.setOnClickListener { dismiss() }
        } else {
            binding.rightImage.hide()
        }
    }

    private fun bindIcon(uiModel: IconUi?) {
        // A null icon model hides the left image instead of keeping an old one.
        if (uiModel == null) {
            binding.leftImage.hide()
        } else {
            binding.leftImage.show()
            binding.leftImage.loadIconImage(uiModel.iconUrl)
        }
    }

    private fun bindBackground(uiModel: FloatingActionBarUi) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. Nothing
        // here catches it, so setData stops before binding the icon and the rest.
        binding.root.setBackgroundColor(Color.parseColor(uiModel.backgroundColor.ensureHashPrefix()))
    }

    private fun bindText(uiModel: TextUi?) {
        // A null text model keeps the label that was shown before.
        uiModel ?: return
        binding.labelText.text = uiModel.text
        binding.labelText.setTextColor(uiModel.textColor.toColorStateList())
    }

    private fun hideWithAnimation() {
        // Moves the card 200 dp down and fades it to 0 over 250 ms. The card leaves its parent
        // only in the end action, after the animation finishes.
        animate()
            .translationY(200.dpToPx().toFloat())
            .alpha(0f)
            .setDuration(250)
            .setInterpolator(AnimationInterpolators.defaultInterpolator())
            .withEndAction { removeFromParent() }
            .start()
    }

    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Because of post, show and onShowListener run after setData returns, on a later turn of the
     * UI thread's message queue.
     */
    fun setData(uiModel: FloatingActionBarUi) {
        bindBackground(uiModel)
        bindIcon(uiModel.icon)
        bindText(uiModel.text)
        bindButton(uiModel.button)
        bindCloseButton(uiModel.closeButtonEnabled)
        post {
            show()
            onShowListener?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing here cancels pending navigation subscriptions, so a result that arrives after
        // detach no longer calls dismiss.
        disposableSet.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * This overload takes a Kotlin function and only stores it; View's own click handling is left
     * as it is.
     */
    fun setOnClickListener(listener: (() -> Unit)?) {
        this.onClickListener = listener
    }

    fun setOnClosedListener(listener: (() -> Unit)?) {
        this.onClosedListener = listener
    }

    fun setOnShowListener(listener: (() -> Unit)?) {
        this.onShowListener = listener
    }

    /**
     * onClosedListener fires at once, while the hide animation is still running, before the card
     * is removed.
     */
    fun dismiss() {
        hideWithAnimation()
        onClosedListener?.invoke()
    }

    private companion object {
        fun createDisposables() = CompositeDisposable()

        fun ImageView.loadIconImage(imageUrlOrWebUrl: String?) {
            if (imageUrlOrWebUrl == null) {
                return
            }

            when {
                imageUrlOrWebUrl.startsWith("http") ->
                    this.bindImageUrl(imageUrlOrWebUrl)

                else -> {
                    this.setImageResource(
                        context.resources.getIdentifier(
                            imageUrlOrWebUrl.removePrefix("drawable://"),
                            "drawable",
                            context.packageName,
                        ),
                    )
                }
            }
        }

        /**
         * A screen wins over a link. If a screen is set but NavigationTargets has no entry for it,
         * nothing navigates and the link is ignored. A successful screen result dismisses the bar,
         * and onClickListener runs in every case.
         */
        fun onButtonClicked(uiModel: ButtonUi, view: FloatingActionBar, v: View?) {
            val action = uiModel.action
            val screen = action?.screen
            val url = uiModel.action?.link
            when {
                screen != null -> {
                    NavigationTargets.getOrNull(screen)?.let { target ->
                        val params: Bundle = view.bundleFromMap(uiModel.action?.extras)
                        (v!!.findActivity() as BaseActivity<*>)
                            .navigateTo(
                                target,
                                params,
                                requireResult = uiModel.action?.requireResult ?: false,
                            )
                            .subscribe({ result -> if (result.success) view.dismiss() }, Logger::logError)
                            .addTo(view.disposableSet)
                    }
                }

                url != null -> {
                    (v!!.findActivity() as BaseActivity<*>).navigateToUrl(url)
                        .subscribe({ }, Logger::logError)
                        .addTo(view.disposableSet)
                }
            }

            view.onClickListener?.invoke()
        }

        /**
         * A null map gives an empty Bundle, and null values are skipped. The check order matters:
         * String comes before CharSequence, and Bundle and Serializable come before Parcelable, so
         * a value that is both Serializable and Parcelable is stored as Serializable. Values of
         * any other type are dropped silently.
         */
        fun FloatingActionBar.bundleFromMap(extras: Map<String, Any?>?): Bundle = Bundle().apply {
            extras?.forEach { (k, v) ->
                when (v) {
                    null -> return@forEach
                    is String -> putString(k, v)
                    is Int -> putInt(k, v)
                    is Boolean -> putBoolean(k, v)
                    is Float -> putFloat(k, v)
                    is Double -> putDouble(k, v)
                    is Long -> putLong(k, v)
                    is Short -> putShort(k, v)
                    is Byte -> putByte(k, v)
                    is Char -> putChar(k, v)
                    is CharSequence -> putCharSequence(k, v)
                    is Bundle -> putBundle(k, v)
                    is Serializable -> putSerializable(k, v)
                    is Parcelable -> putParcelable(k, v)
                }
            }
        }
    }
}
