/*
 * Binds a certificate item model to a one-row layout with a title text and an action icon.
 * setActionModel, or setVariable with id 115, stores the model and sets a dirty bit. Model
 * property changes arrive through onFieldChange. executeBindings later reads the bits, writes the
 * title and attaches the icon's click listener. mDirtyFlags is the state shared between these
 * paths, and each method touches it under the instance lock. A tap on the icon calls the current
 * model's onRemoveClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import callback.ClickListener;
import app.viewmodels.items.CertificateItemViewModel;

public class ActionItemBinding extends ScreenBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is a new model, 0x2 a change of model property 315, and 0x4 a full refresh. The
     * field starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AnchorTextView textTitle;
    @NonNull
    private final AppCompatImageView actionIcon;
    @Nullable
    private final View.OnClickListener clickListener1;

    public ActionItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the three tagged views into an array indexed 0 to 2, with no
        // included layouts and no extra id lookups.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Reserves one observable slot, local field 0, which holds the model.
        super(component, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (AnchorTextView) bindings[1];
        this.textTitle.setTag(null);
        this.actionIcon = (AppCompatImageView) bindings[2];
        this.actionIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickListener(this, 1);
        // Schedules the first full bind, so hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean v = true;
        // Only id 115 is handled; any other id returns false, meaning this binding has no such
        // variable.
        if (115 == variableId) {
            setActionModel((CertificateItemViewModel) variable);
        } else {
            v = false;
        }
        return v;
    }

    public void setActionModel(@Nullable CertificateItemViewModel actionModel) {
        // Observes the model as slot 0, replacing any earlier model's listener, so later property
        // changes reach onFieldChange.
        updateRegistration(0, actionModel);
        this.viewModel = actionModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActionModelChanged((CertificateItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onActionModelChanged(CertificateItemViewModel object, int fieldId) {
        // Field id 0, a whole-object change, is handled like a new model. Returning true lets the
        // base class schedule a rebind; any other id returns false and is dropped.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        CertificateItemViewModel actionModel = this.viewModel;
        // Mask 0x7 covers all three bits, so a new model, a property 315 change or a refresh each
        // re-read the title. A null model leaves title null, and that null is still passed to
        // setText.
        if ((dirtyFlags & 0x7L) != 0) {
            if (actionModel != null) {
                // read actionModel.title
                title = actionModel.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, title);
        }
        // Only the refresh bit attaches the listener, so this happens on the first pass and after
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionIcon.setOnClickListener(this.clickListener1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        CertificateItemViewModel actionModel = this.viewModel;
        // The model is read at tap time, so a tap after the model is set to null does nothing.
        if (actionModel != null) {
            actionModel.onRemoveClick();
        }
    }
}
