/*
 * Binds a bottom-sheet dialog with a tabbed pager. The view model supplies the pager adapter, the
 * tab items, the current page, a page-select callback and a loading flag; the dialog variable is
 * used only to dismiss the sheet. setViewModel observes the view model in slot 0, and
 * updateDirtyFlags turns its property ids into bits, so executeBindings updates only the views
 * tied to the changed property. A full rebind attaches three click listeners with source ids 1 to
 * 3, which _internalCallbackOnClick routes to dismiss, clear and apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialog;
import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialogViewModel;
import com.caldetix.jasoseol.features.main.dialog.velmevex.adapter.VelmeVexPagerAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import callback.ClickListener;

public class VelmeVexDialogBinding2 extends VelmeVexDialogBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Three views are found by id, at slots 6 to 8. Slots 0 to 5 hold tagged views that the
        // constructor reads.
        viewsWithIds.put(2131362839, 6);
        viewsWithIds.put(2131362213, 7);
        viewsWithIds.put(2131361941, 8);
    }
    private final ConstraintLayout contentLayout;
    private final MaterialButton applyButton;
    private final FrameLayout tabContainer;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener dismissClickListener;
    private final View.OnClickListener applyClickListener;
    // one bit per observed property; 0x10 requests a full rebind
    private long dirtyFlags = -1;

    public VelmeVexDialogBinding2(DataBindingComponent bindingComponent, View utilView) {
        this(bindingComponent, utilView, ViewDataBinding.mapBindings(bindingComponent, utilView, 9, includedLayouts, viewsWithIds));
    }


    private VelmeVexDialogBinding2(DataBindingComponent bindingComponent, View utilView, Object[] bindings) {
        // One observed field: slot 0 for the view model. The dialog is stored without observation.
        super(bindingComponent, utilView, 1, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[8]
        , (View) bindings[7], (ViewPager2) bindings[1], (TabLayout) bindings[6]
        , (AnchorTextView) bindings[3]);
        this.closeButton.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);

        this.applyButton = (MaterialButton) bindings[4];
        this.applyButton.setTag(null);

        this.tabContainer = (FrameLayout) bindings[5];
        this.tabContainer.setTag(null);

        this.viewPager.setTag(null);

        this.confirmText.setTag(null);

        setRootTag(utilView);

        // Source id 1 (close button) dismisses the dialog, 2 (confirm text) clears and 3 (apply
        // button) applies, matching the cases in _internalCallbackOnClick.
        clearClickListener = new ClickListener(this, 2);
        dismissClickListener = new ClickListener(this, 1);
        applyClickListener = new ClickListener(this, 3);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so the first pass reads every
                // property and attaches all listeners.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts variable ids 145 for the dialog and 529 for the view model. Any other id returns
        // false.
        if (145 == variableId) {
            setDialog((VelmeVexDialog) variable);
        }
        else
        if (529 == variableId) {
            setViewModel((VelmeVexDialogViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x2 appears in no mask in executeBindings, so setting the dialog changes no view. The
     * field is only read when the close button is tapped.
     */
    public void setDialog(VelmeVexDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setViewModel(VelmeVexDialogViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((VelmeVexDialogViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1, which refreshes every property. Id 348 sets 0x4, which refreshes the page and
     * its callback, and id 285 sets 0x8, which refreshes only the loading visibility. Tab items
     * and the pager adapter have no bit of their own, so they are re-read only when 0x1 or 0x10 is
     * set.
     */
    private boolean updateDirtyFlags(VelmeVexDialogViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 348: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 285: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        int viewModelPage = 0;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewModelOnPageSelectCompleteListener = null;
        List<String> viewModelTabItems = null;
        VelmeVexPagerAdapter viewModelPagerAdapter = null;
        VelmeVexDialogViewModel viewModel = this.mViewModel;

        // Example: a change to id 285 leaves the flags at 0x8. That matches 0x1d and 0x19 but not
        // 0x15 or 0x11, so only the loading flag is read and only tabContainer's visibility is
        // updated.
        if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    viewModelOnPageSelectCompleteListener = viewModel.getOnPageSelectCompleteListener();
                    viewModelPage = viewModel.getPage();
                }
                if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    viewModelTabItems = viewModel.getTabItems();
                    viewModelPagerAdapter = viewModel.getPagerAdapter();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeButton.setOnClickListener(this.dismissClickListener);
            this.applyButton.setOnClickListener(this.applyClickListener);
            // The offscreen limit of 3 is fixed, so it is applied once per full rebind.
            ViewPagerBindingAdapters.setPageOffscreenLimit(this.viewPager, 3);
            this.confirmText.setOnClickListener(this.clearClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.tabContainer, viewModelLoading);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A new adapter and its tab items share the 0x11 check, so they are applied together,
            // adapter first, before the tabs are linked to the pager.
            ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, viewModelPagerAdapter);
            ViewPagerBindingAdapters.setTabsWithPager(this.viewPager, this.tabLayout, null, viewModelTabItems);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Comes after the adapter block in the same pass, so on a full rebind the page is
            // selected on the adapter that was just set.
            ViewPagerBindingAdapters.setCurrentPage(this.viewPager, viewModelPage, true, false, viewModelOnPageSelectCompleteListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads its variable at tap time and does nothing if it is null. An unknown
        // source id does nothing.
        switch(sourceId) {
            case 1 :
                {
                    // dialog != null
                    boolean dialogJavaLangObjectNull = false;
                    BottomSheetDialogFragment dialog = this.mDialog;

                    dialogJavaLangObjectNull = (dialog) != (null);
                    if (dialogJavaLangObjectNull) {
                        dialog.dismiss();
                    }
                    break;
                }
            case 2 :
                {
                    VelmeVexDialogViewModel viewModel = this.mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onClickClear();
                    }
                    break;
                }
            case 3 :
                {
                    VelmeVexDialogViewModel viewModel = this.mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onClickApply();
                    }
                    break;
                }
        }
    }
}
