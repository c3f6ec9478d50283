/*
 * Binds a card to a CompanyCompetitorItem. The image shows the item's logo, three text views show
 * its name, company size and industry, and a throttled tap on the card calls the item's
 * onItemClick. The item is observed in slot 0, and each of its four properties maps to its own bit
 * in mDirtyFlags, so a single property change rewrites a single view. Setters and notifications
 * only set bits under the lock on this and request a rebind. executeBindings snapshots and clears
 * those bits, reads only what it needs, then writes the matching views.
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
import app.cards.CompanyCompetitorItem;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class TrainingCardBinding extends ProfileCardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One view is found by its id rather than by a binding tag and is stored at index 5 of the
        // bindings array. The constructor passes that entry to the superclass as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362213, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 is the whole view model, and 0x2, 0x4, 0x8 and 0x10 are single properties that
     * refresh the image, title, subtitle and action. 0x20 is a full refresh.
     */
    private long mDirtyFlags = -1L;

    public TrainingCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the card root at index 0, the four bound views at 1 to 4, and the id-only
        // view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrainingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            );
        // Fails at construction if the binding component is missing, because executeBindings needs
        // getClickBinding() from it.
        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        this.image.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.action.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so it refreshes every view. It is also the only bit
                // that attaches the click handler.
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
        // Only one variable id is accepted, and any other id returns false.
        if (529 == variableId) {
            setViewModel((app.cards.CompanyCompetitorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.cards.CompanyCompetitorItem ViewModel) {
        // Observing the new item in slot 0 lets its property notifications reach
        // onChangeViewModel. Bit 0x1 is in every view mask, so replacing the item rewrites all
        // four views.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((app.cards.CompanyCompetitorItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.cards.CompanyCompetitorItem ViewModel, int fieldId) {
        // Id 0 means the whole item changed, and each of the four other ids sets one bit. For
        // example, id 315 sets 0x4, which only masks 0x3f and 0x25 contain, so the next pass reads
        // getName() and rewrites just the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCompanySize = null;
        java.lang.String viewModelIndustry = null;
        java.lang.String viewModelLogo = null;
        app.cards.CompanyCompetitorItem viewModel = mViewModel;
        java.lang.String viewModelName = null;

        // 0x3f covers every bit. Each inner check skips a getter whose view will not be written in
        // this pass.
        if (((dirtyFlags & 0x3f) != 0)) {

                if ((dirtyFlags & 0x23) != 0) {

                        // A null item leaves every value null, so the views receive null text and
                        // a null image URL.
                        if (viewModel != null) {
                            // read viewModel.logo
                            viewModelLogo = viewModel.getLogo();
                        }
                }
                if ((dirtyFlags & 0x29) != 0) {

                        if (viewModel != null) {
                            // read viewModel.companySize
                            viewModelCompanySize = viewModel.getCompanySize();
                        }
                }
                if ((dirtyFlags & 0x31) != 0) {

                        if (viewModel != null) {
                            // read viewModel.industry
                            viewModelIndustry = viewModel.getIndustry();
                        }
                }
                if ((dirtyFlags & 0x25) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x23) != 0) {

            ImageBindingAdapters.bindImageUrl(this.image, viewModelLogo, 0.0F, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x20) != 0) {

            // The throttled click binding is attached once per full refresh.
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback1, null);
        }
        if ((dirtyFlags & 0x25) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName);
        }
        if ((dirtyFlags & 0x29) != 0) {

            // The subtitle view shows getCompanySize(), and the action view below shows
            // getIndustry().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelCompanySize);
        }
        if ((dirtyFlags & 0x31) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action, viewModelIndustry);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.cards.CompanyCompetitorItem viewModel = mViewModel;

        // Taps are ignored when no item is bound.
        if (viewModel != null) {

            // read viewModel.onItemClick()
            viewModel.onItemClick();
        }
    }
}
