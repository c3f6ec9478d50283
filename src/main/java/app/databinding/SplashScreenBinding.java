/*
 * Binds a splash layout to a SplashViewModel and loads the view model's banner image into the
 * image view at index 1. The image view receives the finish callback along with the URL. Setting
 * the view model, its property notifications and invalidateAll each set one dirty bit. Every one
 * of those bits falls inside mask 0x7, so any change reads both properties again and rebinds the
 * image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.caldetix.jasoseol.features.splash.SplashViewModel;

public class SplashScreenBinding extends SplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The views at indexes 2 to 4 have ids but no bound expressions. They are passed to the
        // superclass as fields and are never touched in executeBindings.
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their binding index
        sViewsWithIds.put(2131362800, 2);
        sViewsWithIds.put(2131362796, 3);
        sViewsWithIds.put(2131361899, 4);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // One observable slot, index 0, matches the registration in setViewModel.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (androidx.legacy.widget.Space) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass binds the image even when no view model has been set yet.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits set during the pass trigger
            // a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function0<Unit> viewModelFinishSplashLoading = null;
        java.lang.String viewModelBannerImageUrl = null;
        com.caldetix.jasoseol.features.splash.SplashViewModel viewModel = mViewModel;

        // Bits 0x1 (view model), 0x2 (fieldId 40) and 0x4 (invalidateAll) all fall inside 0x7. For
        // example, fieldId 40 gives 0x2 & 0x7 = 0x2, so both getters run again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishSplashLoading
                    viewModelFinishSplashLoading = viewModel.getFinishSplashLoading();
                    // read viewModel.bannerImageUrl
                    viewModelBannerImageUrl = viewModel.getBannerImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the URL and the finish callback vary. With a null view model both are null and
            // the call still runs. The other arguments are fixed constants.
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.mboundView1, viewModelBannerImageUrl, 0.0f, null, null, null, 0, 0, null, viewModelFinishSplashLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                {
                return mDirtyFlags != 0;
                }
            }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 529 is accepted. Any other id returns false.
            if (529 == variableId) {
                setViewModel((com.caldetix.jasoseol.features.splash.SplashViewModel) variable);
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
                return onViewModelChanged((com.caldetix.jasoseol.features.splash.SplashViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.caldetix.jasoseol.features.splash.SplashViewModel ViewModel, int fieldId) {
        // fieldId 0 is the all-properties notification and fieldId 40 is the one property change
        // handled. Both lead to the same full rebind because of mask 0x7.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(com.caldetix.jasoseol.features.splash.SplashViewModel ViewModel) {
        // Registering before assigning moves slot 0 to the new view model, so changes from the old
        // one no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
}
