package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickListener;
import app.recruit.order.RecruitOrderViewModel;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.constant.RecruitListType;
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Binds a header row: a text view whose color depends on whether its text is "0", a divider
 * colored by list type, and two order options colored by the listener's order type. Dirty bits:
 * 0x1 text, 0x2 listener, 0x4 list type, 0x8 the listener's order type, 0x10 full refresh.
 */
public class RecruitListHeaderBinding extends RecruitListBinding6 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no bound expression go in slots 5 and 6 of the seven-slot
        // array filled by mapBindings. Slots 0 to 4 hold views that carry binding tags.
        sViewsWithIds.put(R.id.textDivider, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    private final AnchorTextView mboundView1;
    private final LinearLayout mboundView0;
    private final View mboundView4;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public RecruitListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecruitListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: the text at local id 0 and the listener at local
        // id 1, matching the updateRegistration calls below.
        super(bindingComponent, root, 2
            , (View) bindings[6]
            , (AnchorTextView) bindings[5]
            , (AnchorTextView) bindings[3]
            , (AnchorTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags left from inflation; from here on the views are reached through fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AnchorTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x10 alone matches every mask in
                // executeBindings, so one pass refreshes all views and attaches the click
                // listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones the setters send through notifyPropertyChanged. An unknown
        // id returns false and changes nothing.
        if (505 == variableId) {
            setText((ObservableField<String>) variable);
        }
        else if (510 == variableId) {
            setListType((RecruitListType) variable);
        }
        else if (529 == variableId) {
            setListener((RecruitOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(ObservableField<String> Text) {
        // Registering routes later changes inside the field to onFieldChange with local id 0.
        updateRegistration(0, Text);
        this.hrComment = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(505);
        super.requestRebind();
    }
    public void setListType(RecruitListType ListType) {
        // The list type is not observed, so only this setter triggers a rebind. Clicks read it at
        // click time.
        this.listType = ListType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }
    public void setListener(RecruitOrderViewModel Listener) {
        updateRegistration(1, Listener);
        this.viewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeListener((RecruitOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListener(RecruitOrderViewModel Listener, int fieldId) {
        // Field id 0 means the whole listener changed. The order type is flagged separately as
        // 0x8; both fall within the 0x1a mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 346) {
            // the listener's order type changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // updated sets its bits again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> text = this.hrComment;
        RecruitListType listType = this.listType;
        RecruitOrderViewModel listener = this.viewModel;
        String textGet = null;
        boolean textGetEqualsZero = false;
        boolean listTypeIsTotal = false;
        int textColor = 0;
        RecruitOrderType listenerOrderType = null;
        boolean listenerOrderTypeIsLatest = false;
        boolean listenerOrderTypeIsNotLatest = false;
        int thirdTextColor = 0;
        int dividerColor = 0;
        int secondTextColor = 0;

        // 0x11 means the text (0x1) changed or a full refresh (0x10) is due.
        if ((dirtyFlags & 0x11L) != 0) {

                if (text != null) {
                    // read text.get()
                    textGet = text.get();
                }
                // A null field or null value counts as not zero. So does any string other than
                // exactly "0", such as "00".
                if (textGet != null) {
                    // read text.get() == "0"
                    textGetEqualsZero = textGet.equals("0");
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(textGetEqualsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    textColor = textGetEqualsZero ? getColorFromResource(mboundView1, 2131099802) : getColorFromResource(mboundView1, 2131099694);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // read listType == RecruitListType.TOTAL
                    listTypeIsTotal = listType == RecruitListType.TOTAL;
                if((dirtyFlags & 0x14L) != 0) {
                    if(listTypeIsTotal) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    dividerColor = listTypeIsTotal ? getColorFromResource(mboundView4, 2131099801) : getColorFromResource(mboundView4, 2131099798);
        }
        // 0x1a is 0x2 + 0x8 + 0x10: a new listener, a changed order type or a full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {

                // With no listener the order type stays null, which counts as not LATEST.
                if (listener != null) {
                    // read listener.orderType
                    listenerOrderType = listener.getOrderType();
                }
                    // read listener.orderType == RecruitOrderType.LATEST
                    listenerOrderTypeIsLatest = listenerOrderType == RecruitOrderType.LATEST;
                    // read listener.orderType != RecruitOrderType.LATEST
                    listenerOrderTypeIsNotLatest = listenerOrderType != RecruitOrderType.LATEST;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(listenerOrderTypeIsLatest) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(listenerOrderTypeIsNotLatest) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Exactly one option gets resource 2131099694: the third text when the order
                    // is LATEST, the second text otherwise.
                    thirdTextColor = listenerOrderTypeIsLatest ? getColorFromResource(thirdText, 2131099694) : getColorFromResource(thirdText, 2131099803);
                    secondTextColor = listenerOrderTypeIsNotLatest ? getColorFromResource(secondText, 2131099694) : getColorFromResource(secondText, 2131099803);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, textGet);
            this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(dividerColor));
        }
        // Listeners are attached only on a full refresh. They read the current fields when
        // clicked, so later variable changes need no reattaching.
        if ((dirtyFlags & 0x10L) != 0) {

            this.secondText.setOnClickListener(mCallback2);
            this.thirdText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.secondText.setTextColor(secondTextColor);
            this.thirdText.setTextColor(thirdTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // this.viewModel.changeOrderType(RecruitOrderType.END, this.listType)
                RecruitListType listType = this.listType;
                RecruitOrderViewModel listener = this.viewModel;
                // A click with no listener set does nothing.
                if (listener != null) {
                    listener.changeOrderType(RecruitOrderType.END, listType);
                }
                break;
            }
            case 1: {
                // this.viewModel.changeOrderType(RecruitOrderType.LATEST, this.listType)
                RecruitListType listType = this.listType;
                RecruitOrderViewModel listener = this.viewModel;
                if (listener != null) {
                    listener.changeOrderType(RecruitOrderType.LATEST, listType);
                }
                break;
            }
        }
    }
}
