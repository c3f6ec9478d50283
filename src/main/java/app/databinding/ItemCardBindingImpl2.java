/*
 * Binds one ScheduleListItemViewModel to a schedule row: the date goes to labelText, the name to
 * valueText, and the type and its background drawable to hintText, while a click on the root
 * layout calls the model's onItemClick. setModel registers the model for observation and sets a
 * dirty bit, and onModelChange turns each observed field change into its own bit. executeBindings
 * snapshots and clears the bits under the lock, then reads and applies only the values whose masks
 * overlap the snapshot. Bits: 0x1 model replaced or all fields changed, 0x2 to 0x10 fields 422,
 * 421, 420 and 418, 0x20 full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import app.schedule.ScheduleListItemViewModel;

public class ItemCardBindingImpl2 extends RowItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // end_layout has an id, not a binding tag, so it is found through this table into slot 4;
        // slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.end_layout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemCardBindingImpl2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed slot, used by updateRegistration(0, ...)
        // for the model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x20 bit alone enters every branch in executeBindings, since each mask
                // includes it, and it is the only bit that attaches the click listener.
                mDirtyFlags = 0x20L;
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
        if (529 == variableId) {
            setModel((ScheduleListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ScheduleListItemViewModel Model) {
        // Registers the new model in local slot 0, replacing any previously observed model, so its
        // property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.item = Model;
        synchronized(this) {
            // 0x1 is in every read mask, so a new model refreshes all four values at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((ScheduleListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(ScheduleListItemViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 422) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 421) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 420) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 418) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other field ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelScheduleName2 = null;
        java.lang.String modelScheduleType2 = null;
        java.lang.String modelScheduleDate2 = null;
        ScheduleListItemViewModel model = item;
        android.graphics.drawable.Drawable modelScheduleTypeBackground2 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after field 421 changes, the snapshot is 0x4; 0x4 & 0x25 is nonzero, so the
            // type is read and set on hintText, while 0x29, 0x23 and 0x31 mask it to zero and the
            // other views keep their values.
            if ((dirtyFlags & 0x25L) != 0) {
                // With a null model the locals stay null, so the affected text is set to null and
                // the background to a null drawable.
                if (model != null) {
                    // read model.scheduleType2
                    modelScheduleType2 = model.getScheduleType();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.scheduleName2
                    modelScheduleName2 = model.getScheduleName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    // read model.scheduleTypeBackground2
                    modelScheduleTypeBackground2 = model.getScheduleTypeBackground();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.scheduleDate2
                    modelScheduleDate2 = model.getScheduleDate();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation; the listener reads the current item at click
            // time, so later setModel calls do not need to rebind it.
            this.constraintLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelScheduleDate2);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelScheduleName2);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.hintText, modelScheduleTypeBackground2);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, modelScheduleType2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ScheduleListItemViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;



        // A click with no model bound does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
