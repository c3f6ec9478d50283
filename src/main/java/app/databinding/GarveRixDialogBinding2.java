/*
 * Binds a dialog layout to a GarveRixDialogViewModel and a GarveRixDialog host, plus an adapter
 * for one of its two lists. Four ClickListener ids route clicks on the close button, title text,
 * confirm button and cancel button to matching view model handlers. The host supplies an extra
 * action for the cancel button and the adapter for fieldList. One observer slot watches the view
 * model, and each watched property ORs its own bit into dirtyFlags. executeBindings takes a
 * snapshot of the bits and derives the title text and color, the list visibility, whether the
 * button row shows and whether a tooltip card appears. It then updates only the views whose masks
 * are hit, and the tooltip callback reports back to the view model through setTooltipShown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialog;
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialogViewModel;
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.employmentquestion.EmploymentQuestionAdapter;
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield.RecruitFieldListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class GarveRixDialogBinding2 extends GarveRixDialogBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * Created lazily in executeBindings and reused across passes; only its view model reference is
     * replaced.
     */
    private TooltipShownCallback tooltipCallback;
    /**
     * Bits: 0x1 view model, 0x2 dialog, 0x4 field list adapter, 0x8/0x10/0x20/0x40 view model
     * properties 490/493/176/496, 0x80 full invalidation. Bits 0x100 to 0x8000 are set only on the
     * local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    private final AnchorTextView titleView;
    private final AppCompatImageView closeButton;
    private final View.OnClickListener writeResumeListener;
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener addResumeListener;
    private final View.OnClickListener closeDialogListener;

    public GarveRixDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven views: index 0 is the root, 1 the title view, 2 the close button, and 3 to 10 go
        // to the superclass in the order the private constructor lists them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public static class TooltipShownCallback implements Function0<Unit> {
        private GarveRixDialogViewModel viewModel;
        @Override
        public Unit invoke() {
            // Calls setTooltipShown on the bound view model. Callers get this object only after
            // bindViewModel received a non-null view model.
            viewModel.setTooltipShown();
            return null;
        }
        public TooltipShownCallback bindViewModel(GarveRixDialogViewModel value) {
            this.viewModel = value;
            // A null view model yields no callback at all, so setVisibilityWithFadeOut gets null
            // instead of an object with nothing to notify.
            return (value == null) ? null : this;
        }
    }

    private GarveRixDialogBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observer slot, slot 0, for the view model.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (View) bindings[6]
            , (Space) bindings[8]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[4]
            , (MaterialCardView) bindings[7]
            , (AnchorTextView) bindings[3]
            );
        // Fails at construction without a binding component, since every throttled click binding
        // below goes through getClickBinding.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.divider.setTag(null);
        this.spacer.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AnchorTextView) bindings[1];
        this.titleView.setTag(null);
        this.closeButton = (AppCompatImageView) bindings[2];
        this.closeButton.setTag(null);
        this.fieldList.setTag(null);
        this.questionList.setTag(null);
        this.dialogCard.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.writeResumeListener = new ClickListener(this, 4);
        this.titleClickListener = new ClickListener(this, 2);
        this.addResumeListener = new ClickListener(this, 3);
        this.closeDialogListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings. The first pass after this computes
            // everything, and it is the only pass that attaches the close, confirm and title click
            // listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (145 == variableId) {
            setDialog((GarveRixDialog) variable);
        }
        else if (283 == variableId) {
            setFieldListAdapter((RecruitFieldListAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((GarveRixDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(GarveRixDialog Dialog) {
        // Only the reference is stored, and the dialog itself is not observed. Its action and
        // adapter are re-read only when this setter runs again or on full invalidation (mask
        // 0x82).
        this.garveRixDialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setFieldListAdapter(RecruitFieldListAdapter FieldListAdapter) {
        this.fieldAdapter = FieldListAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setViewModel(GarveRixDialogViewModel ViewModel) {
        // Slot 0 now follows this view model; its properties 490, 493, 176 and 496 each set a
        // separate bit in onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onViewModelChanged((GarveRixDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(GarveRixDialogViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as setViewModel, so every mask that depends on the view
        // model is hit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 493) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read when the click happens, so a click with no view model set
                // is ignored.
                GarveRixDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCloseDialog();
                }
                break;
            }
            case 2: {
                GarveRixDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickTitle();
                }
                break;
            }
            case 3: {
                GarveRixDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickAddResumeToList();
                }
                break;
            }
            case 4: {
                GarveRixDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickWriteResume();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GarveRixDialog dialog = this.garveRixDialog;
        RecruitFieldListAdapter fieldListAdapter = this.fieldAdapter;
        GarveRixDialogViewModel viewModel = this.viewModel;
        String titleViewTitle2 = null;
        Function0<Unit> writeResumeActionWriteCoverLetterAction0 = null;
        EmploymentQuestionAdapter employmentQuestionAdapter6 = null;
        boolean viewModelEmploymentListExpand3 = false;
        int titleTextValueJavaLangStringJTextUtilsIsEmpty5 = 0;
        boolean viewModelToggleTitleJavaLangObjectNull = false;
        TooltipShownCallback TooltipShownCallbackvar_bindViewModelViewModelInstanceViewModelInstance = null;
        boolean viewModelEmploymentListExpandViewVisibilityInt1 = false;
        boolean toggleTitleVisible = false;
        boolean viewModelTooltipVisibility = false;
        String viewModelToggleTitle4 = null;
        String titleTextText = null;

        // Both values come from the dialog and stay null without one. The cancel click then gets
        // no extra action, and fieldList gets no adapter.
        if ((dirtyFlags & 0x82L) != 0 && dialog != null) {
            // read dialog.writeResumeAction
            writeResumeActionWriteCoverLetterAction0 = dialog.getWriteResumeAction();
            // read dialog.employmentQuestionAdapter
            employmentQuestionAdapter6 = dialog.getEmploymentQuestionAdapter();
        }
        if ((dirtyFlags & 0xf9L) != 0) {

                if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toggleTitle
                        viewModelToggleTitle4 = viewModel.getToggleTitle();
                    }

                    // read viewModel.toggleTitle == null
                    viewModelToggleTitleJavaLangObjectNull = (viewModelToggleTitle4) == (null);
                    // A null toggle title adds local bits 0x2000 and 0x8000; a non-null one adds
                    // 0x1000 and 0x4000. Of these, only 0x1000 is read again, under mask 0x1800.
                    if((dirtyFlags & 0x91L) != 0) {
                        if(viewModelToggleTitleJavaLangObjectNull) {
                                dirtyFlags |= 0xa000L;
                        }
                        else {
                                dirtyFlags |= 0x5000L;
                        }
                    }
                    // A null toggle title picks the first color resource for titleText, a non-null
                    // one the second.
                    titleTextValueJavaLangStringJTextUtilsIsEmpty5 = getColorFromResource(titleText, viewModelToggleTitleJavaLangObjectNull ? 2131099802 : 2131099806);
                }
                if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                    // read viewModel.title
                    titleViewTitle2 = viewModel.getTitle();
                }
                if ((dirtyFlags & 0xf1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.employmentListExpand
                        viewModelEmploymentListExpand3 = viewModel.getEmploymentListExpand();
                        // Reuses one callback object and rebinds it to the current view model;
                        // with no view model the callback stays null.
                        TooltipShownCallbackvar_bindViewModelViewModelInstanceViewModelInstance = (((tooltipCallback == null) ? (tooltipCallback = new TooltipShownCallback()) : tooltipCallback)).bindViewModel(viewModel);
                    }
                    // read (!viewModel.employmentListExpand)
                    viewModelEmploymentListExpandViewVisibilityInt1 = !(viewModelEmploymentListExpand3);
                    // A collapsed list (expand false) sets local bit 0x800, an expanded one sets
                    // 0x400. A null view model counts as collapsed.
                    if((dirtyFlags & 0xf1L) != 0) {
                        if(viewModelEmploymentListExpandViewVisibilityInt1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
        }
        // Re-reads the toggle title when the list is collapsed. Example: collapsed with a non-null
        // toggle title gives true; collapsed with a null toggle title gives false.
        if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toggleTitle
                    viewModelToggleTitle4 = viewModel.getToggleTitle();
                }
                // list collapsed and a toggle title present
                toggleTitleVisible = (dirtyFlags & 0x800L) != 0 && viewModelToggleTitle4 != null;
        }
        // The if resets the flag when the list is expanded, and the else keeps it false whenever
        // no bit of 0xf1 is dirty. So the flag is true only for a collapsed list with a toggle
        // title, in a pass that touched those bits.
        if ((dirtyFlags & 0xf1L) != 0) {
                if (!viewModelEmploymentListExpandViewVisibilityInt1) {
                    toggleTitleVisible = false;
                }
                if((dirtyFlags & 0xf1L) != 0) {
                    if(toggleTitleVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        else {
                toggleTitleVisible = false;
        }
        if ((dirtyFlags & 0x91L) != 0) {
                // Falls back to a string resource when the view model has no toggle title.
                titleTextText = viewModelToggleTitleJavaLangObjectNull ? titleText.getResources().getString(2131887102) : viewModelToggleTitle4;
        }
        // The tooltip state is read only when local bit 0x200 marks the flag true, so it stays
        // false otherwise.
        if ((dirtyFlags & 0x200L) != 0 && viewModel != null) {
                // read viewModel.tooltipVisibility
                viewModelTooltipVisibility = viewModel.getTooltipVisibility();
        }
        // The tooltip card shows only when the button row would show and the view model reports
        // the tooltip visible.
        boolean dialogCardVisible = (dirtyFlags & 0xf1L) != 0 && toggleTitleVisible && viewModelTooltipVisibility;
        // Mask 0xb1 leaves out 0x40, so a change to property 496 alone can change the card but not
        // these five views.
        if ((dirtyFlags & 0xb1L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.confirmButton, toggleTitleVisible);
            ViewBindingAdapters2.bindVisibility(this.cancelButton, toggleTitleVisible);
            ViewBindingAdapters2.bindVisibility(this.divider, toggleTitleVisible);
            ViewBindingAdapters2.bindVisibility(this.spacer, toggleTitleVisible);
            ViewBindingAdapters2.bindVisibility(this.fieldList, toggleTitleVisible);
        }
        // The close and confirm buttons get their throttled listeners only on full invalidation;
        // titleText gets a plain click listener.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.confirmButton, this.addResumeListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.closeButton, this.closeDialogListener, null);
            this.titleText.setOnClickListener(this.titleClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Also rebinds on a dialog change, because the third argument is the dialog's write
            // action. fieldList receives the dialog's adapter here.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.cancelButton, this.writeResumeListener, writeResumeActionWriteCoverLetterAction0);
            RecyclerViewBindingAdapters.setupRecyclerView(this.fieldList, employmentQuestionAdapter6, null, null);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // questionList follows employmentListExpand directly; a null view model passes false.
            ViewBindingAdapters2.bindVisibility(this.questionList, viewModelEmploymentListExpand3);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // questionList takes the adapter from setFieldListAdapter, which is re-sent only on
            // 0x4 or full invalidation.
            RecyclerViewBindingAdapters.setupRecyclerView(this.questionList, fieldListAdapter, null, null);
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            // Gets the derived visibility and the tooltip callback, which is null when no view
            // model is set.
            ViewBindingAdapters2.setVisibilityWithFadeOut(this.dialogCard, dialogCardVisible, 4000L, 800L, TooltipShownCallbackvar_bindViewModelViewModelInstanceViewModelInstance);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Text and color are set together under mask 0x91 because both derive from the same
            // toggle-title null check.
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            this.titleText.setTextColor(titleTextValueJavaLangStringJTextUtilsIsEmpty5);
        }
    }
}
