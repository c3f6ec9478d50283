/*
 * Keeps a screen with two recycler lists, a count subtitle, an empty-state text and a save button
 * in step with one observable view model. setViewModel registers the model as local field 0, and
 * property changes set bits 0x2, 0x4 and 0x8 in mDirtyFlags. executeBindings swaps the bits out
 * and reads only the properties whose bits are set. The save button gets a reused
 * SaveClickListener pointed at the current model, with tint and clickability following saveCheck.
 * The title's click goes through _internalCallbackOnClick to the model's reset handler, and bit
 * 0x10 from invalidateAll forces a full pass that also sets the toolbar icon and that listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel;

public class UserCareerDutyBinding2 extends UserCareerDutyBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 10 are found by view id. Slots 0 to 7 are found by tag and have their tags
        // cleared in the constructor.
        sViewsWithIds.put(2131363141, 8);
        sViewsWithIds.put(2131362218, 9);
        sViewsWithIds.put(2131362213, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView emptyText2;
    // variables
    @Nullable
    private SaveClickListener mClickListener;
    // listeners
    private final android.view.View.OnClickListener resetClickListener;

    public UserCareerDutyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserCareerDutyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that the view model takes in
        // setViewModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.dutyDetailList.setTag(null);
        this.dutyList.setTag(null);
        this.emptyText2 = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.emptyText2.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.saveButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.resetClickListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every dirty mask in executeBindings includes it, so
                // every view is refreshed.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 529 is accepted, and other ids return false. A value of the wrong
            // type makes the cast throw.
            if (529 == variableId) {
                setViewModel((com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel ViewModel) {
        // Moves local field 0 from the old model to the new one, so only the current model's
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mUserCareerDutyViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so a new model or null refreshes all model-driven
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like a model replacement and refreshes everything under 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // selectedDutyCount
            case 450: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // position
            case 362: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // saveCheck
            case 415: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Unknown field ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a change during this pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userCareerDutyViewModelDutyMainListAdapter
        com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter userCareerDutyViewModelDutyMainListAdapter = null;
        // userCareerDutyViewModelPosition
        int userCareerDutyViewModelPosition = 0;
        // userCareerDutyViewModelSelectedDutyCount
        int userCareerDutyViewModelSelectedDutyCount = 0;
        // userCareerDutyViewModel != null
        boolean userCareerDutyViewModelJavaLangObjectNull = false;
        // userCareerDutyViewModelPosition == -1
        boolean userCareerDutyViewModelPositionMinus1 = false;
        // save button tint, depending on userCareerDutyViewModelSaveCheck
        int userCareerDutyViewModelSaveCheckSaveButtonColor = 0;
        // userCareerDutyViewModelSelectedDutyCount == 0
        boolean userCareerDutyViewModelSelectedDutyCountInt0 = false;
        // userCareerDutyViewModel
        UserCareerDutyViewModel userCareerDutyViewModel = this.mUserCareerDutyViewModel;
        // subtitle text color, depending on userCareerDutyViewModelSelectedDutyCount == 0
        int userCareerDutyViewModelSelectedDutyCountInt0SubtitleTextColor = 0;
        // userCareerDutyViewModelGetDutySubListAdapter
        com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter userCareerDutyViewModelGetDutySubListAdapter = null;
        // userCareerDutyViewModelSaveCheck
        boolean userCareerDutyViewModelSaveCheck = false;
        // userCareerDutyViewModelSelectedDutyCount
        java.lang.String userCareerDutyViewModelSelectedDutyCountString = null;
        // clickListener
        SaveClickListener clickListener = null;

        // The null check is made once and reused by every branch. With a null model, saveCheck
        // stays false, position 0, the count 0 and both adapters null.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read userCareerDutyViewModel != null
                userCareerDutyViewModelJavaLangObjectNull = (userCareerDutyViewModel) != (null);
            // saveCheck and the listener are refreshed on 0x1, 0x8 or 0x10. The listener is
            // created once, cached in mClickListener and pointed at the current model through
            // setValue, so later passes reuse it. With a null model, clickListener stays null.
            if ((dirtyFlags & 0x19L) != 0) {

                if (userCareerDutyViewModelJavaLangObjectNull) {
                        // read userCareerDutyViewModel.saveCheck
                        userCareerDutyViewModelSaveCheck = userCareerDutyViewModel.getSaveCheck();
                        clickListener = mClickListener;
                        if(clickListener == null) {
                                // is null
                                clickListener = new SaveClickListener();
                                mClickListener = clickListener;
                        }
                        // clickListener.setValue(userCareerDutyViewModel)
                        clickListener = clickListener.setValue(userCareerDutyViewModel);
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(userCareerDutyViewModelSaveCheck) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read the save button tint for userCareerDutyViewModel.saveCheck
                userCareerDutyViewModelSaveCheckSaveButtonColor = (userCareerDutyViewModelSaveCheck) ? (getColorFromResource(saveButton, 2131100302)) : (getColorFromResource(saveButton, 2131099802));
            }
            // Adapters are read only on 0x1 or 0x10. No property bit refreshes them, so a new
            // adapter inside the same model reaches the lists only when field id 0 or a new model
            // sets 0x1.
            if ((dirtyFlags & 0x11L) != 0) {

                if (userCareerDutyViewModelJavaLangObjectNull) {

                        // read userCareerDutyViewModel.getDutyMainListAdapter()
                        userCareerDutyViewModelDutyMainListAdapter = userCareerDutyViewModel.getDutyMainListAdapter();
                        // read userCareerDutyViewModel.getDutySubListAdapter()
                        userCareerDutyViewModelGetDutySubListAdapter = userCareerDutyViewModel.getDutySubListAdapter();
                }
            }
            // Position defaults to 0 for a null model, so the test is then false. Position -1
            // gives true, and position 2 gives false.
            if ((dirtyFlags & 0x15L) != 0) {

                if (userCareerDutyViewModelJavaLangObjectNull) {
                        // read userCareerDutyViewModel.position
                        userCareerDutyViewModelPosition = userCareerDutyViewModel.getPosition();
                }
                // read userCareerDutyViewModel.position == -1
                userCareerDutyViewModelPositionMinus1 = (userCareerDutyViewModelPosition) == (-1);
            }
            // A count of 4 gives subtitle "4" with the non-zero colour. A count of 0 gives "0"
            // with the zero colour, and a null model also shows "0".
            if ((dirtyFlags & 0x13L) != 0) {

                if (userCareerDutyViewModelJavaLangObjectNull) {
                        // read userCareerDutyViewModel.getSelectedDutyCount()
                        userCareerDutyViewModelSelectedDutyCount = userCareerDutyViewModel.getSelectedDutyCount();
                }
                // read String.valueOf(userCareerDutyViewModel.getSelectedDutyCount())
                userCareerDutyViewModelSelectedDutyCountString = String.valueOf(userCareerDutyViewModelSelectedDutyCount);
                // read userCareerDutyViewModel.getSelectedDutyCount() == 0
                userCareerDutyViewModelSelectedDutyCountInt0 = (userCareerDutyViewModelSelectedDutyCount) == (0);
                    if((dirtyFlags & 0x13L) != 0) {
                        if(userCareerDutyViewModelSelectedDutyCountInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                // read the subtitle color for userCareerDutyViewModel.getSelectedDutyCount() == 0
                userCareerDutyViewModelSelectedDutyCountInt0SubtitleTextColor = (userCareerDutyViewModelSelectedDutyCountInt0) ? (getColorFromResource(subtitleText, 2131099802)) : (getColorFromResource(subtitleText, 2131099694));
            }
        }
        // Tint is applied only on API 21 and above, where setBackgroundTintList exists, so older
        // devices keep the button's own background colour.
        if ((dirtyFlags & 0x19L) != 0) {

            if(getBuildSdkInt() >= 21) {
                saveButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(userCareerDutyViewModelSaveCheckSaveButtonColor));
            }
            android.view.View.OnClickListener androidOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = (android.view.View.OnClickListener)clickListener;
            // Attaches the listener and sets clickability from saveCheck, so the button responds
            // only while saveCheck is true. With a null model, the listener is null and
            // clickability is off.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.saveButton, androidOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener, userCareerDutyViewModelSaveCheck);
        }
        // The toolbar icon and the title listener do not depend on the model, so they are set only
        // on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
            this.titleText.setOnClickListener(resetClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes true only when position is exactly -1.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.emptyText2, userCareerDutyViewModelPositionMinus1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both lists are set up from the same model read, with the two trailing arguments
            // passed as null.
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.dutyList, userCareerDutyViewModelDutyMainListAdapter, null, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.dutyDetailList, userCareerDutyViewModelGetDutySubListAdapter, null, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Text and colour come from the same count read, so they always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userCareerDutyViewModelSelectedDutyCountString);
            this.subtitleText.setTextColor(userCareerDutyViewModelSelectedDutyCountInt0SubtitleTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel viewModel = this.mUserCareerDutyViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read once into a local, and a click with no model does nothing. sourceId is
        // not checked because only the title's listener, id 1, is routed here.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickReset();
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to, replaced on each pass that refreshes saveCheck.
         */
        private com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel value;
        public SaveClickListener setValue(com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is attached. Otherwise it returns
            // itself so the binding can pass it straight to setOnClick.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the binding attaches this listener only after
            // setValue received a non-null model and detaches it when the model becomes null.
            this.value.onClickSave(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userCareerDutyViewModel
        flag 1 (0x2L): userCareerDutyViewModel.selectedDutyCount
        flag 2 (0x4L): userCareerDutyViewModel.position
        flag 3 (0x8L): userCareerDutyViewModel.saveCheck
        flag 4 (0x10L): null
    flag mapping end*/
}
