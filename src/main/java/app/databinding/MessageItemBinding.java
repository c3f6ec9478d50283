/*
 * Declares a message row's views (two barriers, a card, a container, a link text view, and name,
 * time and content text views) and eight bindable variables: title, subtitle, the message entity,
 * its item state, mine and read flags, a ratio and a count. The constructor forwards to
 * ViewDataBinding and stores each view; no setters or binding logic are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.MessageItem;

import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.ui.widget.textview.LinkClickableTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MessageItemBinding extends ViewDataBinding {
	
	@Bindable
    protected String title;
	@Bindable
    protected String subtitle;
	@Bindable
    protected Message message;
	@Bindable
    protected MessageItem state;
	/**
	 * The flags and numbers use boxed types, so each can be null until set, unlike primitives.
	 */
	@Bindable
    protected Boolean isMine;
	@Bindable
    protected Boolean isRead;
	@Bindable
    protected Float ratio;
	@Bindable
    protected Integer count;
	/**
	 * Barriers are ConstraintLayout helpers that sit at the outermost edge of the views they
	 * reference, letting other views align past all of them.
	 */
	public final Barrier topBarrier;

    public final Barrier bottomBarrier;

    public final MaterialCardView card;

    public final ConstraintLayout container;

    public final LinkClickableTextView linkText;

    public final AnchorTextView nameText;

    public final AnchorTextView timeText;

    public final AnchorTextView contentText;

    /**
     * Views are stored by parameter position. The three AnchorTextViews share a type, so passing
     * them in the wrong order compiles and mislabels name, time and content.
     */
    protected MessageItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
										final Barrier topBarrier,
										final Barrier bottomBarrier,
										final MaterialCardView card,
										final ConstraintLayout container,
										final LinkClickableTextView linkText,
										final AnchorTextView nameText,
										final AnchorTextView timeText,
										final AnchorTextView contentText
		) {
			super(bindingComponent, root, localFieldCount
			);

			// initialize fields
			this.topBarrier = topBarrier;
			this.bottomBarrier = bottomBarrier;
			this.card = card;
			this.container = container;
			this.linkText = linkText;
			this.nameText = nameText;
			this.timeText = timeText;
			this.contentText = contentText;
		}


}
