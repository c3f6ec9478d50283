/*
 * Abstract binding holding final references to two shapeable images, two cards, three texts, two
 * divider views and an arrow image. It also holds one bindable SignViewModel, in mViewModel. A
 * subclass constructor supplies every view, and the variable stays protected for the subclass to
 * store and read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.sign.SignViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SignBinding extends ViewDataBinding {

    public final ShapeableImageView profileImage;
    public final ShapeableImageView logoImage;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final AnchorTextView titleText;
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatImageView arrowImage;
    public final AnchorTextView subtitleText;
    public final AnchorTextView actionText;

    @Bindable
    protected SignViewModel mViewModel;

    /**
     * Arguments are positional, and several share a type: two ShapeableImageView, two
     * MaterialCardView, two View and three AnchorTextView. A swapped pair therefore compiles but
     * binds the wrong views.
     */
    protected SignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView profileImage, ShapeableImageView logoImage
        , MaterialCardView firstCard, MaterialCardView secondCard
        , AnchorTextView titleText, View topDivider, View bottomDivider
        , AppCompatImageView arrowImage, AnchorTextView subtitleText
        , AnchorTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.logoImage = logoImage;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
