package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.features.main.home.adapter.PremiumCompanyListAdapter;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PremiumCompanyGroupListItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.decoration.RightSpaceDecoration;

/**
 * Dirty bits: 0x1 is a replaced or fully changed view model, 0x2 the presenter, 0x4 the adapter,
 * 0x8 view model field 492, and 0x10 a full rebind.
 */
public class PremiumCompanyGroupItemBindingImpl extends PremiumCompanyListBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;

    public PremiumCompanyGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 name text, 2 description text, 3 image, 4 list, 5 button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PremiumCompanyGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, which is observed as slot 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[5]
            , (RecyclerView) bindings[4]
            , (AnchorTextView) bindings[1]
            , (AnchorTextView) bindings[2]
            );
        // executeBindings dereferences mBindingComponent.getClickBinding() on a full rebind, so
        // the component is required from the start.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mButton.setTag(null);
        this.mList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mNameText.setTag(null);
        this.mDescriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 2);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every mask in executeBindings contains it, so a full
                // rebind sets every view.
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
        if (138 == variableId) {
            setPresenter((RightSpaceDecoration) variable);
        }
        else if (6 == variableId) {
            setAdapter((PremiumCompanyListAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((PremiumCompanyGroupListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable RightSpaceDecoration Presenter) {
        // The presenter is stored in mHeader and reaches the list setup, not the header.
        this.mHeader = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public void setAdapter(@Nullable PremiumCompanyListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PremiumCompanyGroupListItemViewModel ViewModel) {
        // Registering as local field 0 routes the model's property changes to onFieldChange.
        // Passing a new model replaces the old registration.
        updateRegistration(0, ViewModel);
        this.mItemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((PremiumCompanyGroupListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(PremiumCompanyGroupListItemViewModel ViewModel, int fieldId) {
        // Field 0 means all properties changed and marks the model as replaced. Field 492
        // refreshes only the description text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 492: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving while binding sets fresh bits
            // and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RightSpaceDecoration presenter = mHeader;
        PremiumCompanyListAdapter adapter = mAdapter;
        PremiumCompanyGroupListItemViewModel viewModel = mItemViewModel;
        SpannableStringBuilder viewModelDescriptionText = null;
        // Runs for a replaced model (0x1), field 492 (0x8) or a full rebind (0x10). A null model
        // leaves the description null.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
        }
        // These bindings use no variables, so they run only on a full rebind. Click throttling,
        // gradient colours and the name icon are set once.
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.mButton, mCallback9, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView3, mCallback8, null);
            TextBindingAdapters.setGradientTextColor(this.mNameText, 45, ViewDataBinding.getColorFromResource(this.mNameText, 2131100302), ViewDataBinding.getColorFromResource(this.mNameText, 2131100326), ViewDataBinding.getColorFromResource(this.mNameText, 2131100319));
            TextBindingAdapters.setCompoundDrawables(this.mNameText, null, null, null, AppCompatResources.getDrawable(this.mNameText.getContext(), 2131231110), this.mNameText.getResources().getDimension(2131165267), null);
        }
        // Presenter (0x2), adapter (0x4) or full rebind. Both go to the same setup call, so either
        // change redoes it with the current pair.
        if ((dirtyFlags & 0x16L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.mList, adapter, null, presenter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapters.setSpannableText(this.mDescriptionText, viewModelDescriptionText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The model is read at click time. A click with no model set does nothing.
                PremiumCompanyGroupListItemViewModel viewModel = mItemViewModel;
                if (viewModel != null) {
                    viewModel.onImageClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                PremiumCompanyGroupListItemViewModel viewModel = mItemViewModel;
                if (viewModel != null) {
                    viewModel.onButtonClick();
                }
                break;
            }
        }
    }
}
