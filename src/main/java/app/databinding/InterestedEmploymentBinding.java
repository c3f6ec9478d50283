/*
 * Holds fourteen views of one layout: a LinearLayout root, a frame container, two cards, a
 * divider, two image views, a spacer and six AnchorTextViews. It also holds one bindable
 * InterestedEmploymentViewModel variable. A concrete subclass builds it through the protected
 * constructor, which hands the binding component, root view and observable-field count to
 * ViewDataBinding and then stores each view in a final field. Every field is marked @NonNull, so
 * each constructor argument is expected to be a real view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class InterestedEmploymentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    /**
     * The spacer is androidx.legacy's Space, not android.widget.Space, so any cast that builds
     * this argument must use that class.
     */
    @NonNull
    public final androidx.legacy.widget.Space spacer;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView companyText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView positionText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView periodText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView dutyText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView statusText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView actionText;
    /**
     * Set only through the data binding library's generated setter; it starts null.
     */
    @Bindable
    protected com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel mInterestedEmploymentViewModel;

    /**
     * Several parameters share a type (two cards, two image views, six AnchorTextViews), so
     * passing two of them in the wrong order still compiles. The views would then silently land in
     * the wrong fields, for example the company text in positionText.
     */
    protected InterestedEmploymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.FrameLayout frameContainer
        , com.google.android.material.card.MaterialCardView firstCard
        , com.google.android.material.card.MaterialCardView secondCard
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , androidx.legacy.widget.Space spacer
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView companyText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView positionText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView periodText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView dutyText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView statusText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView actionText
    ) {
        // ViewDataBinding must be initialized before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.divider = divider;
        this.iconImage = iconImage;
        this.arrowIcon = arrowIcon;
        this.spacer = spacer;
        this.companyText = companyText;
        this.positionText = positionText;
        this.periodText = periodText;
        this.dutyText = dutyText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
}
