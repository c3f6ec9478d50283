/*
 * Binds a duty-editing screen to a UserDutyModificationViewModel. Two RecyclerViews get the view
 * model's main and sub list adapters, a subtitle shows the selected duty count, and an empty view
 * replaces the second list when the position is -1. A save button is tinted and made clickable
 * from the view model's save check. setViewModel and property changes set bits in mDirtyFlags, and
 * executeBindings computes values only for matching masks before applying them. Bit 1 is the view
 * model; 2, 4 and 8 are the properties 450, 362 and 415; 0x10 is the static setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter;
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.userdutymodification.UserDutyModificationViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public class UserDutyModificationBinding2 extends UserDutyModificationBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings fills eleven slots; these three ids land in slots 8, 9 and 10, which the
        // constructor hands to the superclass along with the other mapped views.
        sViewsWithIds.put(2131363141, 8);
        sViewsWithIds.put(2131362218, 9);
        sViewsWithIds.put(2131362213, 10);
    }

    private final CoordinatorLayout mRootView;
    private final AnchorTextView mEmptyView;
    /**
     * Built in the constructor with this binding as its handler and source id 1, then attached to
     * the title text on the static pass.
     */
    private final View.OnClickListener mResetListener;
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; each such bind
     * points it at the current view model.
     */
    private SaveClickListener mSaveListener;

    public UserDutyModificationBinding2(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private UserDutyModificationBinding2(DataBindingComponent bindingComponent, View root,
                                         Object[] objects) {
        // One local field, slot 0, holds the observed view model; slot 4 holds the empty view,
        // which is kept here rather than in the superclass.
        super(bindingComponent, root, 1, (MaterialButton) objects[7], (View) objects[10], (View) objects[9],
                (RecyclerView) objects[3], (RecyclerView) objects[5], (Toolbar) objects[1], (AnchorTextView) objects[6],
                (AnchorTextView) objects[2], (AnchorTextView) objects[8]
        );
        saveButton.setTag(null);
        mRootView = ((CoordinatorLayout) objects[0]);
        mRootView.setTag(null);
        mEmptyView = ((AnchorTextView) objects[4]);
        mEmptyView.setTag(null);
        firstList.setTag(null);
        secondList.setTag(null);
        toolbar.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it already exists when the first static pass attaches
        // it to the title.
        mResetListener = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        // Every mask tested in executeBindings contains 0x10, so this reapplies all bindings.
        synchronized (this) {
            // Bit 0x10 requests the one-time static bindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 529 is accepted; any other id returns false.
        if (529 == variableId) {
            setViewModel((UserDutyModificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UserDutyModificationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UserDutyModificationViewModel ViewModel, int fieldId) {
        // Field 0 is the whole view model. 450 feeds the subtitle count through bit 2, 362 the
        // position through bit 4, and 415 the save check through bit 8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 450) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 362) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 415) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the lock, so a change made during this pass sets new bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserDutyModificationViewModel ViewModel = mViewModel;
        boolean ViewModelSaveCheck = false;
        SaveClickListener ViewModelOnClickSaveAndroidxDatabindingViewBindingAdapterViewOnClickListener = null;
        DutyMainListAdapter ViewModelDutyMainListAdapter = null;
        DutySubListAdapter ViewModelDutySubListAdapter = null;
        boolean empty = false;
        String subTitleViewModelGetSelectedDutyCount = null;
        boolean subTitleViewModelGetSelectedDutyCountZero = false;
        int ViewModelGetPosition = 0;
        boolean empty1 = false;
        int ViewModelSaveCheckViewDataBindingExecuteBindingsSdkInt21ChooseColorOfSdkBackgroundDataBindingUtilGetColorSaveButtonAndroidGetResourcesGetColor = 0;
        int subTitleViewModelGetSelectedDutyCountZeroViewDataBindingExecuteBindingsSdkInt21ChooseColorOfSdkTextDataBindingUtilGetColorSubtitleTextAndroidGetResourcesGetColor = 0;
        // 0x1f matches any bit; each inner block then tests the mask for the values it computes.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // With a null view model the save check stays false and the save listener stays
                // null.
                if (ViewModel != null) {
                    ViewModelSaveCheck = ViewModel.getSaveCheck();
                    SaveClickListener localViewModelOnClickSave = mSaveListener;
                    if (localViewModelOnClickSave == null) {
                        localViewModelOnClickSave = new SaveClickListener();
                        mSaveListener = localViewModelOnClickSave;
                    }
                    // withViewModel returns the cached listener, now pointing at this view model;
                    // a null view model would give null.
                    ViewModelOnClickSaveAndroidxDatabindingViewBindingAdapterViewOnClickListener = localViewModelOnClickSave.withViewModel(ViewModel);
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= ViewModelSaveCheck
                            ? 0x100L : 0x80L;
                }
                // True picks the first color resource and false the second; the chosen color tints
                // the save button below.
                ViewModelSaveCheckViewDataBindingExecuteBindingsSdkInt21ChooseColorOfSdkBackgroundDataBindingUtilGetColorSaveButtonAndroidGetResourcesGetColor = ViewModelSaveCheck
                        ? getColorFromResource(saveButton, 2131100302)
                        : getColorFromResource(saveButton, 2131099802);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (ViewModel != null) {
                    ViewModelDutyMainListAdapter = ViewModel.getDutyMainListAdapter();
                    ViewModelDutySubListAdapter = ViewModel.getDutySubListAdapter();
                }
            }
            // A null view model is treated as position 0.
            if ((dirtyFlags & 0x15L) != 0) {
                if (ViewModel != null) {
                    ViewModelGetPosition = ViewModel.getPosition();
                } else {
                    ViewModelGetPosition = 0;
                }
                // Position -1 shows the empty view and hides the second list. Position 2, for
                // example, gives empty1 true and empty false, the reverse of -1.
                empty1 = (ViewModelGetPosition != -1) ? true : false;
                empty = (ViewModelGetPosition == -1) ? true : false;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                int ViewModelGetSelectedDutyCount = 0;
                if (ViewModel != null) {
                    ViewModelGetSelectedDutyCount = ViewModel.getSelectedDutyCount();
                }
                // The count is shown as plain digits, so 3 becomes "3"; a count of 0 selects the
                // other text color below.
                subTitleViewModelGetSelectedDutyCount = String.valueOf(ViewModelGetSelectedDutyCount);
                subTitleViewModelGetSelectedDutyCountZero = ViewModelGetSelectedDutyCount == 0;
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= subTitleViewModelGetSelectedDutyCountZero
                            ? 0x40L : 0x20L;
                }
                if (subTitleViewModelGetSelectedDutyCountZero) {
                    subTitleViewModelGetSelectedDutyCountZeroViewDataBindingExecuteBindingsSdkInt21ChooseColorOfSdkTextDataBindingUtilGetColorSubtitleTextAndroidGetResourcesGetColor = getColorFromResource(subtitleText, 2131099802);
                } else {
                    subTitleViewModelGetSelectedDutyCountZeroViewDataBindingExecuteBindingsSdkInt21ChooseColorOfSdkTextDataBindingUtilGetColorSubtitleTextAndroidGetResourcesGetColor = getColorFromResource(subtitleText, 2131099694);
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // The background tint is applied only on API 21 and later; older builds keep the
            // button's own background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.saveButton.setBackgroundTintList(Converters.convertColorToColorStateList(ViewModelSaveCheckViewDataBindingExecuteBindingsSdkInt21ChooseColorOfSdkBackgroundDataBindingUtilGetColorSaveButtonAndroidGetResourcesGetColor));
            }
            // ViewBindingAdapter.setOnClick sets the listener and makes the button clickable only
            // while the save check is true.
            ViewBindingAdapter.setOnClick(this.saveButton, ViewModelOnClickSaveAndroidxDatabindingViewBindingAdapterViewOnClickListener, ViewModelSaveCheck);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mEmptyView, empty);
            ViewBindingAdapters2.bindVisibility(this.secondList, empty1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.firstList, ViewModelDutyMainListAdapter, null, null);
            RecyclerViewBindingAdapters.setupRecyclerView(this.secondList, ViewModelDutySubListAdapter, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The static setup runs only on a full invalidation: it sets the toolbar's home
            // indicator drawable and the title's reset click.
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
            this.titleText.setOnClickListener(mResetListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subTitleViewModelGetSelectedDutyCount);
            this.subtitleText.setTextColor(subTitleViewModelGetSelectedDutyCountZeroViewDataBindingExecuteBindingsSdkInt21ChooseColorOfSdkTextDataBindingUtilGetColorSubtitleTextAndroidGetResourcesGetColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId and the view are ignored; a click with no view model does nothing.
        UserDutyModificationViewModel ViewModel = this.mViewModel;
        if (ViewModel != null) {
            ViewModel.onClickReset();
        }
    }

    public void setViewModel(UserDutyModificationViewModel viewModel) {
        // Registers the view model as local field 0, so the property ids in onChangeViewModel
        // reach this binding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Forwards a view click to onClickSave of the view model it was last bound to. The binding
     * never attaches it for a null view model, because withViewModel returns null in that case.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private UserDutyModificationViewModel value;

        public SaveClickListener withViewModel(UserDutyModificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickSave(arg0);
        }
    }
}
