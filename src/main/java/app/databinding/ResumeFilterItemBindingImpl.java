/*
 * Binds one list row to an MivaVioViewModel: a status text and background, time and name texts, a
 * badge's visibility, and a favorite icon tinted from the view model's favorite StateFlow. Two
 * local observers feed onFieldChange: slot 1 watches the view model's own properties and slot 0
 * watches the flow, and each change ORs a dirty bit. executeBindings reads the view model only for
 * the properties whose bits are set, then writes each view under the same mask. Clicks on the
 * favorite icon and on the whole row are routed by callback id through _internalCallbackOnClick to
 * the view model held at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import caltenix.ui.MivaVioViewModel;

/**
 * Binds one company row to an MivaVioViewModel. Bits: 0x1 favorite flow value, 0x2 view
 * model replaced, 0x4 to 0x100 single view model properties, 0x200 rebind everything.
 */
public class ResumeFilterItemBindingImpl extends ResumeSummaryBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    /**
     * Each ClickListener carries a numeric id that comes back as callbackArg0, so id 2 here
     * reaches the favorite case and id 1 below reaches the row case.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags = -1L;

    public ResumeFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexes 0 to 7: slot 0 is the root ConstraintLayout, and slots 1 to 7
        // become the superclass's view fields in the order passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ResumeFilterItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of local observable slots: 0 for the favorite flow and 1 for the
        // view model.
        super(bindingComponent, root, 2,
            (AppCompatImageView) bindings[4],
            (AnchorTextView) bindings[2],
            (AnchorTextView) bindings[5],
            (AnchorTextView) bindings[1],
            (AnchorTextView) bindings[6],
            (ImageView) bindings[3],
            (AnchorTextView) bindings[7]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so the component must supply
        // ClickBinding. This check fails at construction rather than during the first pass.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.cinemaImage.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView5.setTag(null);
        this.movieTitle.setTag(null);
        this.releaseDate.setTag(null);
        this.ticket.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the bit included in every mask in executeBindings, so the first pass
            // writes every view and binds the clicks. Assigning it also drops any other pending
            // bits.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((MivaVioViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MivaVioViewModel ViewModel) {
        // Moves observer slot 1 onto the new view model, so property changes on it, and no longer
        // on the old one, arrive in onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of every property mask, so a new view model re-reads all properties and
            // also re-registers the favorite flow through the 0x203 block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match those given to updateStateFlowRegistration and
                // updateRegistration: slot 0 is the flow and slot 1 is the view model.
                return onChangeViewModelItemIsFavorite((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((MivaVioViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItemIsFavorite(StateFlow<Boolean> viewModelItemIsFavorite, int fieldId) {
        // Only field id 0 counts as a flow change. In that case the favorite bit is set and true
        // is returned so a rebind follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeViewModel(MivaVioViewModel ViewModel, int fieldId) {
        // Field id 0 is handled like replacing the view model: it sets 0x2, so every view model
        // property is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 465) {
            // Each other id sets one bit. For example, id 465 sets 0x4, which only the 0x3ff and
            // 0x206 masks contain, so only the status background and its visibility are rebound.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 464) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown field ids return false and so cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear together, so a change that arrives during this pass sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MivaVioViewModel viewModel = mViewModel;
        int itemIsFavoriteColor = 0;
        Drawable viewModelCompanyRemainDayBackground = null;
        boolean viewModelCompanyRemainDayBackgroundNotNull = false;
        String viewModelCompanyStartDayApplication = null;
        String viewModelCompanyRemainDay = null;
        String viewModelCompanyMetaTitle = null;
        String viewModelCompanyApplicationPeriod = null;
        String viewModelCompanyPositionAndTitle = null;
        boolean viewModelCompanyIconVisible = false;

        // 0x3ff covers every bit from 0x1 to 0x200, so this block is skipped only when none of
        // them is set.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x203L) != 0) {
                StateFlow<Boolean> viewModelItemIsFavorite = null;
                if (viewModel != null) {
                    // This runs whenever the view model changes, so observer slot 0 follows the
                    // current model's flow. With no view model, the slot is updated with null.
                    viewModelItemIsFavorite = viewModel.getFavoriteFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelItemIsFavorite);

                // safeUnbox turns a missing flow or a null value into false, so the icon then
                // takes the not-favorite color.
                boolean itemIsFavorite = ViewDataBinding.safeUnbox(viewModelItemIsFavorite != null ? viewModelItemIsFavorite.getValue() : null);
                if (itemIsFavorite) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                // Picks one of two color resources by favorite state and resolves it through
                // cinemaImage.
                itemIsFavoriteColor = getColorFromResource(this.cinemaImage, itemIsFavorite ? 2131100361 : 2131099801);
            }

            if ((dirtyFlags & 0x206L) != 0) {
                if (viewModel != null) {
                    viewModelCompanyRemainDayBackground = viewModel.getStatusBackground();
                }
                // The flag is true only when a background drawable exists, so a null view model or
                // a null drawable passes false to bindVisibility at the 0x206 step.
                viewModelCompanyRemainDayBackgroundNotNull = viewModelCompanyRemainDayBackground != null;
            }

            // Each read below needs both its bit and a view model. Otherwise the local keeps its
            // default of null or false, which is still written to the view.
            if ((dirtyFlags & 0x212L) != 0 && viewModel != null) {
                viewModelCompanyStartDayApplication = viewModel.getRemainTime();
            }

            if ((dirtyFlags & 0x20aL) != 0 && viewModel != null) {
                viewModelCompanyRemainDay = viewModel.getStatus();
            }

            if ((dirtyFlags & 0x242L) != 0 && viewModel != null) {
                viewModelCompanyMetaTitle = viewModel.getCompanyName();
            }

            if ((dirtyFlags & 0x282L) != 0 && viewModel != null) {
                viewModelCompanyApplicationPeriod = viewModel.getEndTime();
            }

            if ((dirtyFlags & 0x302L) != 0 && viewModel != null) {
                viewModelCompanyPositionAndTitle = viewModel.getFields();
            }

            if ((dirtyFlags & 0x222L) != 0 && viewModel != null) {
                viewModelCompanyIconVisible = viewModel.getJasoseolPickBadgeVisibility();
            }
        }

        if ((dirtyFlags & 0x203L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the computed color is
            // not applied.
            if(getBuildSdkInt() >= 21) {
                this.cinemaImage.setImageTintList(Converters.convertColorToColorStateList(itemIsFavoriteColor));
            }
        }
        // Clicks and the ripple are bound only on a full rebind. The callbacks look up mViewModel
        // when clicked, so a new view model needs no new listeners.
        if ((dirtyFlags & 0x200L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.cinemaImage, this.mCallback6, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, this.mCallback5, null);
            ViewBindingAdapters2.setRippleForeground(this.mboundView0, getColorFromResource(this.mboundView0, 2131099797), 0.0F);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCompanyStartDayApplication);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCompanyMetaTitle);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            ViewBindingAdapter.setBackground(this.movieTitle, viewModelCompanyRemainDayBackground);
            // Background and visibility share the 0x206 mask, so they always change together.
            ViewBindingAdapters2.bindVisibility(this.movieTitle, viewModelCompanyRemainDayBackgroundNotNull);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            TextViewBindingAdapter.setText(this.movieTitle, viewModelCompanyRemainDay);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.releaseDate, viewModelCompanyApplicationPeriod);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.ticket, viewModelCompanyIconVisible);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.rating, viewModelCompanyPositionAndTitle);
        }
    }
    // Callback Methods
    @Override
    public final void _internalCallbackOnClick(int callbackArg0, View view) {
        // callbackArg0 is the id given to each ClickListener in the constructor: 2 is the favorite
        // icon and 1 is the row.
        switch(callbackArg0) {
            case 2: {
                MivaVioViewModel viewModel1 = mViewModel;
                // The view model is read at click time, and a click while none is set does
                // nothing.
                boolean viewModelViewModelNull = (viewModel1) != (null);
                if(viewModelViewModelNull) {
                    viewModel1.onFavoriteClick();
                }
                return;
            }
            case 1: {
                MivaVioViewModel viewModel1 = mViewModel;
                boolean viewModelViewModelNull = (viewModel1) != (null);
                if(viewModelViewModelNull) {
                    viewModel1.onCompanyClick();
                }
                return;
            }
        }
    }
}
