/*
 * Binds an ActivityItem to five pairs of views. Each of five string properties fills one text view
 * and also sets the text color of a companion view, using one color resource when the string is
 * empty and another otherwise. setItem registers the item for change events. onChangeItem maps
 * field ids to bits 0x1 to 0x20 of mDirtyFlags. executeBindings reads only the properties whose
 * bits are pending and pushes each one to its pair of views. Bit 0x40 comes only from
 * invalidateAll and forces a full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;

public class ChannelItemBindingImpl2 extends ScheduleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * The guideline has an id but no binding expression, so it is found by id and placed in slot
     * 11, not found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineCenter, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Collects 12 view slots: 0 to 10 from tagged views and 11 from the id map above.
     */
    public ChannelItemBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    private ChannelItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            );
        // Slot 0 is the root frame and is kept here; the parent class receives slots 1 to 11.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.placeText.setTag(null);
        this.memoText.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 so that the first pass binds all ten views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit refreshes every
                // view.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 529 is the only one accepted, and it sets the item.
        if (529 == variableId) {
            setItem((app.channel.state.ActivityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.channel.state.ActivityItem Item) {
        // Slot 0's change listener follows the item, so its property changes reach onChangeItem.
        updateRegistration(0, Item);
        // Stored in detail, the field that executeBindings and no other code here reads.
        this.detail = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new item re-reads all five strings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.channel.state.ActivityItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.channel.state.ActivityItem Item, int fieldId) {
        // Id 0 means the whole item changed. The other ids follow the flag mapping: 315 is
        // companyName (0x2), 360 placeCaption (0x4), 459 status_workingWeekly (0x8), 183 date
        // (0x10) and 120 detailtime (0x20).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 459) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unmatched ids return false and leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Pending bits are copied and cleared under the lock, so a change made during binding
            // sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        app.channel.state.ActivityItem item = this.detail;
        // item.date
        java.lang.String itemDate = null;
        // item.detailtime
        java.lang.String itemDetailtime = null;
        // item.status_workingWeekly
        java.lang.String itemStatus_workingWeekly = null;
        // item.placeCaption
        java.lang.String itemPlaceCaption = null;
        // item.companyName
        java.lang.String itemCompanyName = null;
        // item.date.isEmpty()
        boolean itemDateEmpty = false;
        // item.detailtime.isEmpty()
        boolean itemDetailtimeEmpty = false;
        // item.status_workingWeekly.isEmpty()
        boolean itemStatus_workingWeeklyEmpty = false;
        // item.placeCaption.isEmpty()
        boolean itemPlaceCaptionEmpty = false;
        // item.companyName.isEmpty()
        boolean itemCompanyNameEmpty = false;
        // label colors, one for an empty value and one for any other
        int itemDateTextColor = 0;
        int itemDetailtimeTextColor = 0;
        int itemStatus_workingWeeklyTextColor = 0;
        int itemPlaceCaptionTextColor = 0;
        int itemCompanyNameTextColor = 0;

        // 0x7f covers the seven bits that setItem, onChangeItem and invalidateAll can set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 = 0x40 | 0x10 | 0x1, meaning a full refresh, the date bit or a new item.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.date
                        itemDate = item.getDate();
                    }

                    // A null date leaves itemDateEmpty false, so null gets the same color as
                    // non-empty text. Only an empty string "" picks the other color.
                    if (itemDate != null) {
                        // read item.date.isEmpty()
                        itemDateEmpty = itemDate.isEmpty();
                    }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (itemDateEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // Example: if getDate() returns "", itemDateEmpty is true and the color comes
                    // from resource 2131100326. A non-empty string such as "abc", or null, gives
                    // 2131099805. The color is resolved through labelText.
                    itemDateTextColor = itemDateEmpty ? getColorFromResource(this.labelText, 2131100326) : getColorFromResource(this.labelText, 2131099805);
            }
            // 0x61 = 0x40 | 0x20 | 0x1 selects detailtime. The blocks below follow the same
            // pattern with 0x49, 0x45 and 0x43.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.detailtime
                        itemDetailtime = item.getDetailtime();
                    }

                    if (itemDetailtime != null) {
                        // read item.detailtime.isEmpty()
                        itemDetailtimeEmpty = itemDetailtime.isEmpty();
                    }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (itemDetailtimeEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // titleText takes this color, while the detailtime string itself goes to
                    // subtitleText.
                    itemDetailtimeTextColor = itemDetailtimeEmpty ? getColorFromResource(this.titleText, 2131100326) : getColorFromResource(this.titleText, 2131099805);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.status_workingWeekly
                        itemStatus_workingWeekly = item.getStatus_workingWeekly();
                    }

                    if (itemStatus_workingWeekly != null) {
                        // read item.status_workingWeekly.isEmpty()
                        itemStatus_workingWeeklyEmpty = itemStatus_workingWeekly.isEmpty();
                    }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (itemStatus_workingWeeklyEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // timeText takes this color, and placeText shows the status_workingWeekly
                    // string.
                    itemStatus_workingWeeklyTextColor = itemStatus_workingWeeklyEmpty ? getColorFromResource(this.timeText, 2131100326) : getColorFromResource(this.timeText, 2131099805);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (item != null) {
                        // read item.placeCaption
                        itemPlaceCaption = item.getPlaceCaption();
                    }

                    if (itemPlaceCaption != null) {
                        // read item.placeCaption.isEmpty()
                        itemPlaceCaptionEmpty = itemPlaceCaption.isEmpty();
                    }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (itemPlaceCaptionEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // dateText takes this color, and memoText shows the placeCaption string.
                    itemPlaceCaptionTextColor = itemPlaceCaptionEmpty ? getColorFromResource(this.dateText, 2131100326) : getColorFromResource(this.dateText, 2131099805);
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (item != null) {
                        // read item.companyName
                        itemCompanyName = item.getCompanyName();
                    }

                    if (itemCompanyName != null) {
                        // read item.companyName.isEmpty()
                        itemCompanyNameEmpty = itemCompanyName.isEmpty();
                    }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (itemCompanyNameEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // noteText takes this color, and statusText shows the companyName string.
                    itemCompanyNameTextColor = itemCompanyNameEmpty ? getColorFromResource(this.noteText, 2131100326) : getColorFromResource(this.noteText, 2131099805);
            }
        }
        // Each write mask equals its read mask, so a view is written only after its value and
        // color were computed in this pass, never from the default locals (null text, color 0).
        if ((dirtyFlags & 0x61L) != 0) {

            this.titleText.setTextColor(itemDetailtimeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemDetailtime);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.labelText.setTextColor(itemDateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemDate);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.noteText.setTextColor(itemCompanyNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemCompanyName);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.dateText.setTextColor(itemPlaceCaptionTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoText, itemPlaceCaption);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.timeText.setTextColor(itemStatus_workingWeeklyTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeText, itemStatus_workingWeekly);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.companyName
        flag 2 (0x4L): item.placeCaption
        flag 3 (0x8L): item.status_workingWeekly
        flag 4 (0x10L): item.date
        flag 5 (0x20L): item.detailtime
        flag 6 (0x40L): null
        flag 7 (0x80L): item.detailtime not empty
        flag 8 (0x100L): item.detailtime empty
        flag 9 (0x200L): item.status_workingWeekly not empty
        flag 10 (0x400L): item.status_workingWeekly empty
        flag 11 (0x800L): item.companyName not empty
        flag 12 (0x1000L): item.companyName empty
        flag 13 (0x2000L): item.date not empty
        flag 14 (0x4000L): item.date empty
        flag 15 (0x8000L): item.placeCaption not empty
        flag 16 (0x10000L): item.placeCaption empty
    flag mapping end*/
}
