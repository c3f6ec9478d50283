/*
 * Binds the main screen's BottomNavigationView to a MainViewModel and an item-selected listener.
 * Setters and the view model's property changes record bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then updates only the parts whose mask matches. Bit
 * 1 is the view model, 2 the listener, 4 the view-model property with id 480 that feeds the
 * selected tab, and 8 the static setup that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class MainBottomNavBinding extends MainBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings fills three slots: the root at 0, the navigation view at 1, and the view
        // with this id at 2, which the superclass receives as a FrameLayout.
        sViewsWithIds.put(2131362667, 2);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public MainBottomNavBinding(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainBottomNavBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] objects) {
        // One local field, slot 0, is used for the observed view model.
        super(bindingComponent, root, 1, (BottomNavigationView) objects[1], (FrameLayout) objects[2]);
        mRoot = ((ConstraintLayout) objects[0]);
        mRoot.setTag(null);
        bottomNavigation.setTag(null);
        setRootTag(root);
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
        // Every mask in executeBindings includes 0x8, so this bit alone reapplies every binding.
        synchronized (this) {
            // Bit 0x8 requests the one-time static bindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 529 or 319 returns false.
        if (529 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (319 == variableId) {
            setItemSelectedListener((NavigationBarView.OnItemSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Field 0 means the whole view model changed. Id 480 sets bit 4, which only the
        // selected-tab mask 0xd reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 480) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so changes arriving during the pass
        // request another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel ViewModel = mainViewModel;
        NavigationBarView.OnItemSelectedListener ItemSelectedListener = listener;
        int tabId = 0;
        // 0xd is the view model, the tab property or the static setup; a null view model selects
        // tab id 0.
        if ((dirtyFlags & 0xdL) != 0) {
            if (ViewModel != null) {
                tabId = ViewModel.getTabId();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa rebinds the listener when it changes or on the static pass; a null listener is
            // passed through as it is.
            com.caldetix.jasoseol.core.ui.binding.adapter.BottomNavigationBindingAdapters.bindNavigationItemSelected(this.bottomNavigation, ItemSelectedListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.BottomNavigationBindingAdapters.setShowTooltip(this.bottomNavigation, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.BottomNavigationBindingAdapters.setSelectedTabId(this.bottomNavigation, tabId);
        }
    }

    public void setViewModel(MainViewModel viewModel) {
        // Observes the view model as local field 0, dropping any earlier registration.
        updateRegistration(0, viewModel);
        this.mainViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    public void setItemSelectedListener(NavigationBarView.OnItemSelectedListener onItemSelectedListener) {
        // The listener is not observed, so only this setter updates it.
        this.listener = onItemSelectedListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }
}
