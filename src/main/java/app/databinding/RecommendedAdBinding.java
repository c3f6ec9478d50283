/*
 * Abstract base for a recommended-ad item layout: a root ConstraintLayout, a card, two images and
 * four text views. It adds bindable fields for the ad, its style view model, a click callback and
 * start and end positions. The constructor only stores the views a subclass maps, and binding is
 * left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mivavio.item.RecommendedAdItemViewModel;

import com.caldetix.jasoseol.core.model.model.RecommendedAd;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class RecommendedAdBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardAd;

    @NonNull
    public final AppCompatImageView imageAd;

    @NonNull
    public final AppCompatImageView imageBadge;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AnchorTextView textAction;

    @NonNull
    public final AnchorTextView textDescription;

    @NonNull
    public final AnchorTextView textLabel;

    @NonNull
    public final AnchorTextView textTitle;

    /**
     * A Kotlin function taking an Integer and a Boolean. It stays null until a subclass assigns
     * it.
     */
    @Bindable
    protected kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> onItemClick;

    @Bindable
    protected RecommendedAdItemViewModel adStyle;

    /**
     * Both positions are boxed Integers, so either can be null until set.
     */
    @Bindable
    protected Integer positionStart;

    @Bindable
    protected Integer positionEnd;

    @Bindable
    protected RecommendedAd recommendedAd;

    /**
     * rootLayout comes first in the parameter list even though its field is declared after the
     * card and images. The four AnchorTextView parameters share one type, so swapping them would
     * still compile.
     */
    protected RecommendedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, MaterialCardView cardAd, AppCompatImageView imageAd,
            AppCompatImageView imageBadge, AnchorTextView textAction, AnchorTextView textDescription,
            AnchorTextView textLabel, AnchorTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardAd = cardAd;
        this.imageAd = imageAd;
        this.imageBadge = imageBadge;
        this.textAction = textAction;
        this.textDescription = textDescription;
        this.textLabel = textLabel;
        this.textTitle = textTitle;
    }
}
