/*
 * Holds a resume correction card's views: a divider, top and bottom icons and three texts. It also
 * has one @Bindable ResumeCorrectionViewModel slot with no setter in this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class ResumeCorrectionBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    public final AnchorTextView firstText;

    /**
     * divider is a plain View, so only the base View API applies to it.
     */
    public final View divider;

    public final AppCompatImageView bottomIcon;

    public final AppCompatImageView topIcon;

    public final AnchorTextView secondText;

    public final AnchorTextView thirdText;

    @Bindable
    protected ResumeCorrectionViewModel mViewModel;

    /**
     * The order is card, divider, top icon, bottom icon, then first, second and third text. Both
     * icons are AppCompatImageView, so swapping them still compiles but stores each under the
     * other's field.
     */
    protected ResumeCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      MaterialCardView cardView, View divider, AppCompatImageView topIcon, AppCompatImageView bottomIcon,
                                      AnchorTextView firstText, AnchorTextView secondText, AnchorTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
