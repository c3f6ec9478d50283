/*
 * Abstract binding base for a message card laid out in a ConstraintLayout with start and end
 * barriers and title, body and time texts. Its variables carry two boolean flags, a progress
 * value, two strings, a badge count and a MessageViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.channel.listadapter.MessageViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MessageItemBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final Barrier startBarrier;
    @NonNull
    public final Barrier endBarrier;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AnchorTextView titleText;
    @NonNull
    public final AnchorTextView bodyText;
    @NonNull
    public final AnchorTextView timeText;

    // variables
    @Bindable
    protected Boolean isMine;
    @Bindable
    protected Boolean isRead;
    @Bindable
    protected Float progress;
    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;
    @Bindable
    protected Integer badgeCount;
    @Bindable
    protected MessageViewModel viewModel;

    // constructor
    protected MessageItemBinding4(Object bindingComponent, View root, int localFieldCount, Barrier startBarrier, Barrier endBarrier, MaterialCardView card, ConstraintLayout container, AnchorTextView titleText, AnchorTextView bodyText, AnchorTextView timeText) {
        // Parameters of the same type, the two barriers and then the three texts, are matched by
        // position only.
        super(bindingComponent, root, localFieldCount);
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.card = card;
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
    }
}
