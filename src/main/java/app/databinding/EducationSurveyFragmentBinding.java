/*
 * Binds a survey screen to a view model and an adapter, and switches between three ViewStub pages
 * according to the view model's page number. Setters and the view model's property notifications
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings then clears the flags under
 * the lock and reruns only the blocks whose mask overlaps those bits. Bit 0x80, set only by
 * invalidateAll, is in every mask, so a full invalidation refreshes everything and also wires the
 * click handler. The submit button's click reaches _internalCallbackOnClick, which forwards it to
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.survey.EducationSurveyViewModel;
import com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;

public class EducationSurveyFragmentBinding extends EducationSurveyBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get binding indexes 3, 4, 5, 8 and 9, which
        // are the remaining slots of the ten that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their binding index
        sViewsWithIds.put(2131362827, 3);
        sViewsWithIds.put(2131362828, 4);
        sViewsWithIds.put(2131362826, 5);
        sViewsWithIds.put(2131362742, 8);
        sViewsWithIds.put(2131362213, 9);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout frameLayout;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public EducationSurveyFragmentBinding(DataBindingComponent bindingComponent,
                                          View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EducationSurveyFragmentBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // One observable slot, index 0, is reserved for the view model registered in setViewModel.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.view.View) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , new ViewStubProxy((ViewStub) bindings[5])
                , new ViewStubProxy((ViewStub) bindings[3])
                , new ViewStubProxy((ViewStub) bindings[4])
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
        );
        // executeBindings calls getClickBinding on the binding component, so this binding needs a
        // non-null component.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.submitButton.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[7];
        this.frameLayout.setTag(null);
        // Each stub proxy is tied to this binding so that any binding made when it inflates is
        // linked to this one.
        this.footerStub.setContainingBinding(this);
        this.ineligibleStub.setContainingBinding(this);
        this.reasonStub.setContainingBinding(this);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs last, after every view and the listener are assigned, so the first binding pass
        // sees a fully set up object.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter adapter = this.adapter;
        java.lang.String viewModelButtonText = null;
        boolean viewModelButtonEnabled = false;
        int viewModelButtonEnabledSurveyFragmentSubmitButtonViewandroidColorColorRAndroidConvertColorToColorStateListViewViewmThemeViewanchoreerDrawableColorPrimaryAndroidColorColorRAndroidConvertColorToColorStateListViewViewmThemeViewanchoreerDrawableColorButtonNormal = 0;
        boolean javaLangIntViewModelPageLangIntLangInt1 = false;
        int viewModelPage = 0;
        boolean viewModelPageIntLangInt0 = false;
        java.lang.String viewModelToolbarText = null;
        boolean viewModelPageIntLangInt2 = false;
        com.caldetix.jasoseol.features.survey.EducationSurveyViewModel viewModel = this.viewModel;

        // Mask 0xfd covers every bit except the adapter's bit 0x2, so setting only the adapter
        // skips all view-model reads.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // A null view model leaves each local at its default: false, null or 0.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                // Each property is re-read only when the view-model bit 0x1, its own bit, or 0x80
                // is set. For example, fieldId 57 sets 0x10, which meets mask 0x91 but not 0xa1,
                // so buttonEnabled is read again while buttonText is not.
                if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModelButtonEnabled) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The tint is chosen by buttonEnabled between two color resources, so when the
                // view model is null the disabled-branch resource is used.
                viewModelButtonEnabledSurveyFragmentSubmitButtonViewandroidColorColorRAndroidConvertColorToColorStateListViewViewmThemeViewanchoreerDrawableColorPrimaryAndroidColorColorRAndroidConvertColorToColorStateListViewViewmThemeViewanchoreerDrawableColorButtonNormal = viewModelButtonEnabled ? getColorFromResource(this.submitButton, 2131100302) : getColorFromResource(this.submitButton, 2131099802);
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.getPage();
                }

                javaLangIntViewModelPageLangIntLangInt1 = viewModelPage == 1;
                viewModelPageIntLangInt0 = viewModelPage == 0;
                viewModelPageIntLangInt2 = viewModelPage == 2;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarText
                    viewModelToolbarText = viewModel.getToolbarText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x91L) != 0) {
            // View.setBackgroundTintList exists from API 21, so older devices keep only the
            // enabled state.
            if (getBuildSdkInt() >= 21) {

                this.submitButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelButtonEnabledSurveyFragmentSubmitButtonViewandroidColorColorRAndroidConvertColorToColorStateListViewViewmThemeViewanchoreerDrawableColorPrimaryAndroidColorColorRAndroidConvertColorToColorStateListViewViewmThemeViewanchoreerDrawableColorButtonNormal));
            }
            this.submitButton.setEnabled(viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelButtonText);
        }
        // Only 0x80 reaches this block, so the throttled click and the home indicator are set once
        // per invalidateAll and not on each property change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBindingComponent.getClickBinding().bindThrottledClick(this.submitButton, this.clickListener, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231081));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The loading frame follows the loading flag whenever that flag, the view model, or a
            // full invalidation changes.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.frameLayout, viewModelLoading);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Visibility is driven through the ViewStub until it inflates, and through the page it
            // inflated afterwards, so only the current page shows.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.footerStub.isInflated() ? this.footerStub.getRoot() : this.footerStub.getViewStub(), viewModelPageIntLangInt2);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.ineligibleStub.isInflated() ? this.ineligibleStub.getRoot() : this.ineligibleStub.getViewStub(), viewModelPageIntLangInt0);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.reasonStub.isInflated() ? this.reasonStub.getRoot() : this.reasonStub.getViewStub(), javaLangIntViewModelPageLangIntLangInt1);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The adapter and view model are passed to the reason page's binding only once that
            // stub has inflated, because before that there is no binding to receive them.
            if (this.reasonStub.isInflated()) {
                reasonStub.getBinding().setVariable(6, adapter);
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            if (this.reasonStub.isInflated()) {
                reasonStub.getBinding().setVariable(529, viewModel);
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelToolbarText);
        }
        // The stub bindings run after the parent's values are pushed into them, so those values
        // apply in this same pass.
        if (footerStub.getBinding() != null) {
            executeBindingsOn(footerStub.getBinding());
        }
        if (ineligibleStub.getBinding() != null) {
            executeBindingsOn(ineligibleStub.getBinding());
        }
        if (reasonStub.getBinding() != null) {
            executeBindingsOn(reasonStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                {
                // Any nonzero bit, including the 0x80 left by invalidateAll, counts as pending.
                return mDirtyFlags != 0;
                }
            }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, but 0x80 is in every mask, so no block is skipped.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 6 routes to setAdapter and id 529 to setViewModel. Any other id returns false so
            // the caller knows it was not taken.
            if (6 == variableId) {
                setAdapter((com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter) variable);
        }
        else if (529 == variableId) {
                setViewModel((com.caldetix.jasoseol.features.survey.EducationSurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view-model registration made in setViewModel. A true result makes
                // the binding schedule a rebind.
                return onViewModelChanged((com.caldetix.jasoseol.features.survey.EducationSurveyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.caldetix.jasoseol.features.survey.EducationSurveyViewModel ViewModel, int fieldId) {
        // fieldId 0 is the all-properties notification, so it marks the whole view model dirty and
        // every view-model block reruns.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 495) {
            synchronized (this) {
                    // fieldId 495 sets 0x4, which only the toolbar-title mask 0x85 contains.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized (this) {
                    // fieldId 348 sets 0x8, which is only in mask 0x89 and drives the page flags
                    // and stub visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                    // fieldId 57 sets 0x10, which is only in mask 0x91 for the enabled state and
                    // tint.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized (this) {
                    // fieldId 58 sets 0x20, which is only in mask 0xa1 for the button text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized (this) {
                    // fieldId 285 sets 0x40, which is only in mask 0xc1 for the loading frame.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown ids return false, so no rebind is requested.
        return false;
    }

    public void setAdapter(com.caldetix.jasoseol.features.survey.adapter.IneligibleReasonListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
                // The adapter is not observed, so this bit only reaches mask 0x82, which passes it
                // to an inflated reason page.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(com.caldetix.jasoseol.features.survey.EducationSurveyViewModel ViewModel) {
        // Registering first replaces any earlier view model in slot 0, so notifications from the
        // old one stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.caldetix.jasoseol.features.survey.EducationSurveyViewModel viewModel = this.viewModel;

        // The field is copied into a local once, so the null check and the call use the same
        // reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickButton();
        }
    }
}
