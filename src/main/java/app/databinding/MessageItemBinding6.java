/*
 * Holds a message item's card, container, two barriers and name, time and preview texts. It also
 * has four @Bindable slots: a ChatItemViewModel, a Message entity and two strings, none of which
 * has a setter in this class.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import chat.ChatItemViewModel;

public abstract class MessageItemBinding6 extends ViewDataBinding {
    public final MaterialCardView card;

    public final Barrier bottomBarrier;

    public final AnchorTextView nameText;

    public final ConstraintLayout container;

    public final AnchorTextView timeText;

    public final AnchorTextView previewText;

    /**
     * mStatus is typed as ChatItemViewModel, while mMessage holds the Message entity.
     */
    @Bindable
    protected ChatItemViewModel mStatus;

    @Bindable
    protected Message mMessage;

    /**
     * mDetail and mLabel are plain Strings that stay null until something assigns them.
     */
    @Bindable
    protected String mDetail;

    public final Barrier topBarrier;

    @Bindable
    protected String mLabel;

    /**
     * Barriers come first, then the card and container, then the texts in name, time, preview
     * order.
     */
    protected MessageItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                  Barrier topBarrier, Barrier bottomBarrier, MaterialCardView card, ConstraintLayout container,
                                  AnchorTextView nameText, AnchorTextView timeText, AnchorTextView previewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.card = card;
        this.container = container;
        this.nameText = nameText;
        this.timeText = timeText;
        this.previewText = previewText;
    }
}
