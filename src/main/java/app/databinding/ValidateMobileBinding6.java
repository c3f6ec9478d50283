/*
 * Binds a mobile-validation screen: a toolbar with a title, a FrameLayout container, and four
 * ViewStub slots whose visibility is driven by boolean variables. Setters and view-model property
 * changes set bits in dirtyFlags (0x1 view model, 0x2 to 0x40 one per plain variable, 0x80 one
 * view-model property, 0x100 full rebind). executeBindings takes and clears them under the lock
 * and runs only the steps whose mask contains a set bit. Each stub can be given a visibility only
 * before it is inflated. Once inflated, its own binding receives the view model and is flushed as
 * part of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileActivity;
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

@SuppressWarnings("unchecked")
public class ValidateMobileBinding6 extends ActivityValidateMobileBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final CoordinatorLayout coordinatorLayout;
    private final AnchorTextView titleText;
    private final FrameLayout container;

    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Four view ids go to slots 3 to 6 of the eight-slot array. The constructor wraps these
        // slots in ViewStubProxy objects, and slots 0, 1, 2 and 7 hold the coordinator, toolbar,
        // title and container.
        viewIdMap.put(2131362520, 3);
        viewIdMap.put(2131362514, 4);
        viewIdMap.put(2131362518, 5);
        viewIdMap.put(2131362516, 6);
    }

    public ValidateMobileBinding6(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8,
            includedLayouts, viewIdMap));
    }
    private ValidateMobileBinding6(DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        // One observable slot, index 0, is the one setViewModel registers the view model in.
        super(_bindingComponent, _root, 1
            , new ViewStubProxy((ViewStub) _bindings[4])
            , new ViewStubProxy((ViewStub) _bindings[6])
            , new ViewStubProxy((ViewStub) _bindings[5])
            , new ViewStubProxy((ViewStub) _bindings[3])
            , (Toolbar) _bindings[1]
            );
        this.dirtyFlags = -1L;
        // Each proxy is linked to this binding so that a stub inflated later gets a binding with
        // this one as its parent.
        this.contentStub.setContainingBinding(this);
        this.errorStub.setContainingBinding(this);
        this.emptyStub.setContainingBinding(this);
        this.progressStub.setContainingBinding(this);
        this.coordinatorLayout = (CoordinatorLayout) _bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (AnchorTextView) _bindings[2];
        this.titleText.setTag(null);
        this.container = (FrameLayout) _bindings[7];
        this.container.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x100 alone is enough, because every mask in executeBindings
            // includes it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            // The Boolean is unboxed into the primitive setter, so a null value here throws
            // NullPointerException. The same holds for the other three Boolean variables.
            setShowBanner((Boolean) variable);
        }
        else if (526 == variableId) {
            setErrorVisible((Boolean) variable);
        }
        else if (318 == variableId) {
            setShowFooter((Boolean) variable);
        }
        else if (490 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setActivity((ValidateMobileActivity) variable);
        }
        else if (529 == variableId) {
            setViewModel((ValidateMobileViewModel) variable);
        }
        else if (268 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowBanner(boolean ShowBanner) {
        // Stored in isEditable, which executeBindings uses as the visibility of contentStub.
        this.isEditable = ShowBanner;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setErrorVisible(boolean ErrorVisible) {
        // Stored in isLoading, which drives the visibility of progressStub.
        this.isLoading = ErrorVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }
    public void setShowFooter(boolean ShowFooter) {
        // Stored in isVisible, which drives the visibility of emptyStub.
        this.isVisible = ShowFooter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    public void setActivity(ValidateMobileActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(ValidateMobileViewModel ViewModel) {
        // Registers this binding as an observer of the new view model in slot 0 and drops the old
        // registration, so later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setShowEmpty(boolean ShowEmpty) {
        // Stored in isEnabled, which drives the visibility of errorStub.
        this.isEnabled = ShowEmpty;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ValidateMobileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ValidateMobileViewModel ViewModel, int fieldId) {
        // Id 0 means every property changed and is treated like a fresh setViewModel. Id 285 marks
        // only 0x80. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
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
        final boolean isEditable = this.isEditable;
        final boolean isLoading = this.isLoading;
        final boolean isVisible = this.isVisible;
        final java.lang.String Title = this.title;
        final ValidateMobileActivity Activity = this.activity;
        final ValidateMobileViewModel ViewModel = this.viewModel;
        final boolean isEnabled = this.isEnabled;
        // Read only when the view model was replaced (0x1), its property 285 changed (0x80) or on
        // a full rebind; false when there is no view model. For example, a change to property 285
        // leaves 0x80, and 0x80 & 0x181 is not zero, so getLoading is read again and only the
        // container visibility step runs.
        final boolean viewModelLoading = ((dirtyFlags & 0x181L) != 0 && ViewModel != null) ? ViewModel.getLoading() : false;
        // stubs that are not inflated yet only get their visibility
        if ((dirtyFlags & 0x102L) != 0 && !this.contentStub.isInflated()) {
            ViewBindingAdapters2.bindVisibility(this.contentStub.getViewStub(), isEditable);
        }
        // Passes the view model to every stub that is already inflated, under variable id 529, so
        // child layouts follow the same model as this screen.
        if ((dirtyFlags & 0x101L) != 0) {
            if (this.contentStub.isInflated()) {
                this.contentStub.getBinding().setVariable(529, ViewModel);
            }
            if (this.errorStub.isInflated()) {
                this.errorStub.getBinding().setVariable(529, ViewModel);
            }
            if (this.emptyStub.isInflated()) {
                this.emptyStub.getBinding().setVariable(529, ViewModel);
            }
            if (this.progressStub.isInflated()) {
                this.progressStub.getBinding().setVariable(529, ViewModel);
            }
        }
        if ((dirtyFlags & 0x140L) != 0 && !this.errorStub.isInflated()) {
            ViewBindingAdapters2.bindVisibility(this.errorStub.getViewStub(), isEnabled);
        }
        if ((dirtyFlags & 0x108L) != 0 && !this.emptyStub.isInflated()) {
            ViewBindingAdapters2.bindVisibility(this.emptyStub.getViewStub(), isVisible);
        }
        if ((dirtyFlags & 0x104L) != 0 && !this.progressStub.isInflated()) {
            ViewBindingAdapters2.bindVisibility(this.progressStub.getViewStub(), isLoading);
        }
        // Only the progress stub receives the activity, and only once it has been inflated.
        if ((dirtyFlags & 0x120L) != 0 && this.progressStub.isInflated()) {
            this.progressStub.getBinding().setVariable(4, Activity);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Title);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The container is shown according to the view model's loading state.
            ViewBindingAdapters2.bindVisibility(this.container, viewModelLoading);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The home indicator drawable is set only on a full rebind.
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
        }
        // Runs the pending bindings of each inflated stub now, so values set on it above take
        // effect in this same pass.
        if (contentStub.getBinding() != null) {
            executeBindingsOn(contentStub.getBinding());
        }
        if (errorStub.getBinding() != null) {
            executeBindingsOn(errorStub.getBinding());
        }
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
        if (progressStub.getBinding() != null) {
            executeBindingsOn(progressStub.getBinding());
        }
    }

}
