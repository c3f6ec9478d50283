/*
 * Binds a list row to a ClosedCompanyItemViewModel: it shows a company group's icon, a spanned
 * company name and a divider. Two local observables feed the dirty bits. The view model at slot 1
 * sets a bit for each field id it reports, and its company-group StateFlow at slot 0 sets bit 1 on
 * each emission. executeBindings re-reads only the values whose masks match, and it registers the
 * flow again whenever the icon mask fires, so replacing the view model moves the subscription to
 * the new flow. A root click passes the flow's current value to the view model.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.garmeren.listitem.ClosedCompanyItemViewModel;
import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup;
import com.caldetix.jasoseol.core.model.model.CompanyGroup;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import kotlinx.coroutines.flow.StateFlow;
import callback.ClickListener;

public class CompanyGroupItemBinding2 extends IconTextItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The view in slot 3, found without an id entry; its visibility follows the view model's
     * divider flag.
     */
    private final View mVisibilityView;

    private final View.OnClickListener mClickListener;

    /**
     * Bits are 1 flow emission, 2 view model replaced or wholly changed, 4 and 8 single property
     * changes, and 16 full rebind; masks are 22 for the name, 19 for the icon and 26 for the
     * divider.
     */
    private long mDirtyFlags;

    public CompanyGroupItemBinding2(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CompanyGroupItemBinding2(DataBindingComponent DataBindingComponent, View view, Object[] bindings) {
        // The 2 is the local observable count, matching slot 0 (flow) and slot 1 (view model)
        // handled in onFieldChange.
        super(DataBindingComponent, view, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.mVisibilityView = (View) bindings[3];
        this.mVisibilityView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((ClosedCompanyItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ClosedCompanyItemViewModel ViewModel) {
        // Moves the observer at slot 1 to this view model, so its later property changes reach
        // onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.item = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object var2, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCompanyGroupChanged((StateFlow) var2, fieldId);
            case 1:
                return onViewModelChanged((ClosedCompanyItemViewModel) var2, fieldId);
            default:
                return false;
        }
    }

    private boolean onCompanyGroupChanged(StateFlow<ClosedCompanyGroup> companyGroup, int fieldId) {
        // Field id 0 means the whole value changed; bit 1 appears only in mask 19, so an emission
        // rebinds the icon and nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ClosedCompanyItemViewModel ViewModel, int fieldId) {
        // Id 0 sets bit 2, which is in all three masks, so every view refreshes; id 109 sets bit 4
        // (name only) and id 155 sets bit 8 (divider only). Returning true asks the base class for
        // a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String companyGroupCompanyGroupImageUrl = null;
        boolean viewModelDividerVisibility2 = false;
        SpannableStringBuilder viewModelCompanyNameSpanned = null;
        ClosedCompanyGroup companyGroupValue = null;
        ClosedCompanyItemViewModel ViewModel = this.item;
        // 31 is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 22) != 0) {
                if (ViewModel != null) {
                    viewModelCompanyNameSpanned = ViewModel.getCompanyName();
                }
            }
            if ((dirtyFlags & 19) != 0) {
                // Registering here on each matching pass keeps slot 0 on the current view model's
                // flow, and a null flow clears it. Example: an emission gives flags 1; 1 & 19 is
                // nonzero, so the icon is re-read, while 1 & 22 and 1 & 26 are zero.
                StateFlow<ClosedCompanyGroup> companyGroup2 = ViewModel != null ? ViewModel.getCompanyGroupFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, companyGroup2);
                // A null flow, value or group leaves the URL null, and that null is still passed
                // to bindImageUrl.
                companyGroupValue = companyGroup2 != null ? companyGroup2.getValue() : null;
                CompanyGroup companyGroupCompanyGroup = companyGroupValue != null ? companyGroupValue.getCompanyGroup() : null;
                if (companyGroupCompanyGroup != null) {
                    companyGroupCompanyGroupImageUrl = companyGroupCompanyGroup.getImageUrl();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (ViewModel != null) {
                    viewModelDividerVisibility2 = ViewModel.getDividerVisibility();
                }
            }
        }
        if ((dirtyFlags & 16) != 0) {
            // The click listener and ripple are set only on a full rebind, since neither depends
            // on the view model.
            this.rootLayout.setOnClickListener(this.mClickListener);
            ViewBindingAdapters2.setRippleForeground(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, 2131099797), 0.0f);
        }
        if ((dirtyFlags & 19) != 0) {
            ImageBindingAdapters.bindImageUrl(this.iconView, companyGroupCompanyGroupImageUrl, 0.0f, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mVisibilityView, viewModelDividerVisibility2);
        }
        if ((dirtyFlags & 22) != 0) {
            TextBindingAdapters.setSpannableText(this.titleView, viewModelCompanyNameSpanned);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int SourceView, View Item) {
        ClosedCompanyItemViewModel ViewModel = this.item;
        if (ViewModel != null) {
            // Reads the flow value at click time, so the view model gets the latest group. Nothing
            // happens without a view model or flow, and a null value is passed through as it is.
            StateFlow<ClosedCompanyGroup> companyGroupFlow = ViewModel.getCompanyGroupFlow();
            if (companyGroupFlow != null) {
                ClosedCompanyGroup companyGroup = companyGroupFlow.getValue();
                ViewModel.onItemClick(Item, companyGroup);
            }
        }
    }
}
