/*
 * Abstract base for a recently-active-channels layout made of six MaterialCardViews, top and
 * bottom divider views, a Guideline and thirteen AnchorTextViews. It also has a bindable
 * RecentActiveChannelsViewModel and a RecentlyActiveChannels model. A subclass maps the views and
 * passes them to the constructor, which only stores them; binding the two variables to the views
 * is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.viewmodel.RecentActiveChannelsViewModel;

import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class RecentChannelsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardChannel1;

    @NonNull
    public final MaterialCardView cardChannel2;

    @NonNull
    public final MaterialCardView cardChannel3;

    @NonNull
    public final MaterialCardView cardChannel4;

    @NonNull
    public final MaterialCardView cardChannel5;

    @NonNull
    public final MaterialCardView cardChannel6;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final Guideline guideline;

    /**
     * Thirteen text views are numbered 1 to 13. The constructor takes them in text order, not
     * numeric order.
     */
    @NonNull
    public final AnchorTextView textChannel1;

    @NonNull
    public final AnchorTextView textChannel10;

    @NonNull
    public final AnchorTextView textChannel11;

    @NonNull
    public final AnchorTextView textChannel12;

    @NonNull
    public final AnchorTextView textChannel13;

    @NonNull
    public final AnchorTextView textChannel2;

    @NonNull
    public final AnchorTextView textChannel3;

    @NonNull
    public final AnchorTextView textChannel4;

    @NonNull
    public final AnchorTextView textChannel5;

    @NonNull
    public final AnchorTextView textChannel6;

    @NonNull
    public final AnchorTextView textChannel7;

    @NonNull
    public final AnchorTextView textChannel8;

    @NonNull
    public final AnchorTextView textChannel9;

    @Bindable
    protected RecentActiveChannelsViewModel channelsViewModel;

    @Bindable
    protected RecentlyActiveChannels channels;

    /**
     * Parameters are positional, and the text views come in text order: textChannel1,
     * textChannel10 through textChannel13, then textChannel2 through textChannel9. The tenth view
     * argument is textChannel1 and the eleventh is textChannel10, so passing them in numeric order
     * would compile but wire the wrong views.
     */
    protected RecentChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardChannel1, MaterialCardView cardChannel2,
            MaterialCardView cardChannel3, MaterialCardView cardChannel4,
            MaterialCardView cardChannel5, MaterialCardView cardChannel6, View dividerBottom,
            View dividerTop, Guideline guideline, AnchorTextView textChannel1,
            AnchorTextView textChannel10, AnchorTextView textChannel11,
            AnchorTextView textChannel12, AnchorTextView textChannel13, AnchorTextView textChannel2,
            AnchorTextView textChannel3, AnchorTextView textChannel4, AnchorTextView textChannel5,
            AnchorTextView textChannel6, AnchorTextView textChannel7, AnchorTextView textChannel8,
            AnchorTextView textChannel9) {
        // _localFieldCount sets how many observable slots ViewDataBinding reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardChannel1 = cardChannel1;
        this.cardChannel2 = cardChannel2;
        this.cardChannel3 = cardChannel3;
        this.cardChannel4 = cardChannel4;
        this.cardChannel5 = cardChannel5;
        this.cardChannel6 = cardChannel6;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.guideline = guideline;
        this.textChannel1 = textChannel1;
        this.textChannel10 = textChannel10;
        this.textChannel11 = textChannel11;
        this.textChannel12 = textChannel12;
        this.textChannel13 = textChannel13;
        this.textChannel2 = textChannel2;
        this.textChannel3 = textChannel3;
        this.textChannel4 = textChannel4;
        this.textChannel5 = textChannel5;
        this.textChannel6 = textChannel6;
        this.textChannel7 = textChannel7;
        this.textChannel8 = textChannel8;
        this.textChannel9 = textChannel9;
    }
}
