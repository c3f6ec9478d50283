/*
 * Binds one checkable topic chip: a card whose background and stroke colors and whose label color
 * follow the topic's checked state, and whose label shows the topic's display name. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and touches only the views whose masks they
 * hit. A click on the card reaches _internalCallbackOnClick, which hands the current topic to the
 * onChecked callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Dirty bits: 0x1 means the topic was replaced or fully changed, 0x2 the click callback, 0x4 the
 * topic's checked state, 0x8 its display name, and 0x10 a full invalidation. mDirtyFlags starts
 * with all bits set, but the constructor's invalidateAll narrows it to 0x10.
 */
public class ChannelTopicChipBinding extends CheckableChannelTopicBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback354;

    public ChannelTopicChipBinding(DataBindingComponent component, View view) {
        // mapBindings fills a two-slot array, with index 0 the root card and index 1 the label; no
        // include or id map is supplied.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private ChannelTopicChipBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the topic, registered in setTopic.
        super(component, view, 1, (AnchorTextView) bindings[1]);
        // Fails early when no DataBindingComponent is given, because executeBindings needs its
        // ClickBinding on the first pass.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        // Built once and reused by every full rebind. The 1 is the source id;
        // _internalCallbackOnClick ignores it because this is the only callback.
        mCallback354 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckableChannelTopic topic = this.topic;
        java.lang.String topicDisplayName = null;
        boolean topicIsChecked = false;
        int topicIsCheckedStrokeColor = 0;
        int topicIsCheckedTextColor = 0;
        int topicIsCheckedBackgroundColor = 0;

        // 0x1d covers every bit that needs topic data, so bit 0x2 alone reads nothing. Example: an
        // isChecked change sets 0x4, which passes 0x1d and 0x15, so all three colors are
        // recomputed. It fails 0x19, so the name is neither read nor set again.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // A null topic leaves topicIsChecked false, so the chip shows the unchecked
                // colors.
                if (topic != null) {
                    topicIsChecked = topic.isChecked();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(topicIsChecked) {
                        dirtyFlags |= 0x540L;
                }
                else {
                        dirtyFlags |= 0x2a0L;
                }
            }
                topicIsCheckedStrokeColor = getColorFromResource(mboundView0, topicIsChecked ? 2131099692 : 2131099799);
                topicIsCheckedTextColor = getColorFromResource(label, topicIsChecked ? 2131100312 : 2131099804);
                topicIsCheckedBackgroundColor = getColorFromResource(mboundView0, topicIsChecked ? 2131099690 : 2131100354);
            }
            if ((dirtyFlags & 0x19L) != 0 && topic != null) {
                topicDisplayName = topic.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView0.setCardBackgroundColor(topicIsCheckedBackgroundColor);
            CardStrokeBindingAdapter.setCardStrokeColor(this.mboundView0, topicIsCheckedStrokeColor);
            this.label.setTextColor(topicIsCheckedTextColor);
        }
        // The click handler is installed only on full invalidation. It reads this.onChecked at click
        // time, so replacing the listener through bit 0x2 needs no rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback354, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.label, topicDisplayName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 is part of every mask tested in executeBindings, so the
                // next pass refreshes colors, click handler and text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // topic
        if (83 == variableId) {
            setTopic((CheckableChannelTopic) variable);
        }
        // onChecked
        else if (100 == variableId) {
            setTopicClickListener((kotlin.jvm.functions.Function1<com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopic(@Nullable CheckableChannelTopic Topic) {
        // Moves the change listener from the old topic to the new one, so later field changes
        // arrive in onFieldChange as slot 0.
        updateRegistration(0, Topic);
        this.topic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setTopicClickListener(@Nullable kotlin.jvm.functions.Function1<com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic, kotlin.Unit> TopicClickListener) {
        this.onChecked = TopicClickListener;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings, so the rebind requested here
            // changes no view unless other bits are pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopic((com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopic(CheckableChannelTopic Topic, int fieldId) {
        // Field id 0 means the whole topic changed, so it sets the same bit as a new topic.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isChecked
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // displayName
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other field ids return false and request no rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // topic
        com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic topic = this.topic;
        // onChecked != null
        boolean onCheckedJavaLangObjectNull = false;
        // onChecked
        kotlin.jvm.functions.Function1<com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic, kotlin.Unit> onChecked = this.onChecked;



        // A null callback makes the click do nothing; a null topic is still passed through as is.
        onCheckedJavaLangObjectNull = (onChecked) != (null);
        if (onCheckedJavaLangObjectNull) {

            onChecked.invoke(topic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
