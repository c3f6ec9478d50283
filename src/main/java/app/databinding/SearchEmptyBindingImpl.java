/*
 * Binds a SearchEmptyViewModel to a LinearLayout holding a text view and a FlowLayout of chips.
 * setViewModel registers the model for property changes in slot 0, and onFieldChange and
 * onChangeViewModel turn each changed property into a dirty bit. requestRebind then leads to
 * executeBindings, which reads only the properties whose bits are set and updates only the views
 * that depend on them. The bits are 0x1 for a new model, 0x2 for empty, 0x4 for burningChatFlow
 * and 0x8 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchEmptyViewModel;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import java.util.List;

public class SearchEmptyBindingImpl extends SearchEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings receives no extra
        // lookup tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AnchorTextView mboundView1;

    public SearchEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root LinearLayout at 0, the text view at 1 and the chip
        // FlowLayout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (FlowLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each view's tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AnchorTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tagsLayout.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind, which replaces the all-ones initial value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xb and 0xd tests in executeBindings, so every view is
                // refreshed.
                mDirtyFlags = 0x8L;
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
        // 529: viewModel
        if (529 == variableId) {
            setViewModel((SearchEmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchEmptyViewModel ViewModel) {
        // Moves the property listener from any previous model to the new one, so later changes on
        // the old model no longer set bits here.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the viewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchEmptyViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed viewModel property id to its dirty flag
    private boolean onChangeViewModel(SearchEmptyViewModel ViewModel, int fieldId) {
        // Id 0 sets the same bit as a new model, so both the text visibility and the chips are
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // empty
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // burningChatFlow
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: bits set by a change that arrives during binding
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelBurningChatFlow = null;
        // read !viewModel.empty
        boolean viewModelEmpty = false;
        // read viewModel
        SearchEmptyViewModel viewModel = this.viewModel;
        Function3 viewModelOnClickChip = null;
        Function1 viewModelChipContentFunctor = null;

        // Example: a change to empty alone leaves 0x2. 0x2 & 0xb is nonzero while 0x2 & 0xd is
        // zero, so only the text visibility updates and the chip getters are not called.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }
                    // The text is shown when the model is not empty. With a null model, empty
                    // stays false and the negation makes the text visible.
                    viewModelEmpty = !viewModelEmpty ;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.burningChatFlow
                        viewModelBurningChatFlow = viewModel.getBurningChatFlow();
                        // read viewModel.onClickChip
                        viewModelOnClickChip = viewModel.getOnClickChip();
                        // read viewModel.chipContentFunctor
                        viewModelChipContentFunctor = viewModel.getChipContentFunctor();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                ViewBindingAdapters2.bindVisibility(this.mboundView1, viewModelEmpty);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The chip list, content function and click handler are read together under mask
                // 0xd, so a burningChatFlow change also passes the current functions. With a null
                // model, all three are null.
                ViewBindingAdapters.bindChips(this.tagsLayout, 2131558500, viewModelBurningChatFlow, viewModelChipContentFunctor, viewModelOnClickChip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
