/*
 * Binds a schedule detail screen to an observable view model and a ScheduleMode, in both
 * directions. The screen has a toolbar, title and content edit fields, two date rows, a save text,
 * a delete button and a content container. Setters and view-model notifications set bits in
 * mDirtyFlags: 0x1 view model, 0x2 mode, 0x4 save, 0x8 title, 0x10 content, 0x20 startDate, 0x40
 * endDate, 0x80 loading and 0x100 full refresh. executeBindings reads only the dirty properties
 * into views. Edits in the two fields flow back through inverse listeners into setTitle and
 * setContent. Clicks go through four reusable stubs targeting the current model, and focus changes
 * call notifyChange on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

import callback.FocusChangeListener;

public class ScheduleDetailBinding2 extends ScheduleDetailBinding implements FocusChangeListener.FocusHandler {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids switch_all_day and switch_bell take slots 11 and 12, the last two
        // views passed to the base class.
        sViewsWithIds.put(R.id.switch_all_day, 11);
        sViewsWithIds.put(R.id.switch_bell, 12);
    }

    private final CoordinatorLayout rootLayout;
    private final FrameLayout contentContainer;
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView saveButtonText;
    private final androidx.appcompat.widget.AppCompatEditText titleEdit;
    private final androidx.appcompat.widget.AppCompatEditText contentEdit;
    private final com.google.android.material.button.MaterialButton deleteButton;
    /**
     * Created on the first bind that has a non-null view model, then reused; each stub holds one
     * model reference.
     */
    private SaveClickListener mSaveListener;
    private StartDateClickListener mStartDateListener;
    private EndDateClickListener mEndDateListener;
    private DeleteClickListener mDeleteListener;
    private final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Focus listener ids 2 (content) and 1 (title) come back as the action of
     * _internalCallbackOnFocusChange.
     */
    private final android.view.View.OnFocusChangeListener mContentFocusListener;
    private final android.view.View.OnFocusChangeListener mTitleFocusListener;


    /**
     * Called after each text change in titleEdit, once setTextWatcher installs it. It copies the
     * text into viewModel.setTitle, and does nothing while no view model is set. If setTitle
     * notifies the title property, the rebind hands the same text to
     * TextViewBindingAdapter.setText, which skips equal text, so typing does not loop.
     */
    private InverseBindingListener mTitleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTitle()
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel viewModel = ScheduleDetailBinding2.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setTitle(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path as the title listener, for contentEdit and setContent.
     */
    private InverseBindingListener mContentInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getContent()
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel viewModel = ScheduleDetailBinding2.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setContent(callbackArg_0);
            }
        }
    };

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScheduleDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 to 12; slots 11 and 12 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ScheduleDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11]
        );
        // All four click bindings in executeBindings go through the component's ClickBinding, so a
        // null component fails here.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.contentContainer = (android.widget.FrameLayout) bindings[10];
        this.contentContainer.setTag(null);
        this.saveButtonText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.saveButtonText.setTag(null);
        this.titleEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.titleEdit.setTag(null);
        this.contentEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.contentEdit.setTag(null);
        this.deleteButton = (com.google.android.material.button.MaterialButton) bindings[9];
        this.deleteButton.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Both focus listeners exist before invalidateAll, so the first full bind can attach them.
        mContentFocusListener = new callback.FocusChangeListener(this, 2);
        mTitleFocusListener = new callback.FocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask executeBindings tests, so a full refresh updates every
                // view and also runs the listener and watcher setup that only this bit triggers.
                mDirtyFlags = 0x100L;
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

    /**
     * Maps binding ids 419 and 529 to their setters; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 419: scheduleMode
        if (419 == variableId) {
            setScheduleMode((com.caldetix.jasoseol.core.constant.ScheduleMode) variable);
        }
        // 529: viewModel
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x2 matches only mask 0x102, so a mode change updates just the delete button's visibility.
     */
    public void setScheduleMode(com.caldetix.jasoseol.core.constant.ScheduleMode ScheduleMode) {
        this.scheduleMode = ScheduleMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(419);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) moves the observer to the new model. Bit 0x1 lies in every
     * view-model mask, so all properties are re-read and the click stubs are re-targeted.
     */
    public void setViewModel(com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Returning true makes the base class schedule a rebind; only slot 0 is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and marks the whole model (0x1); each named property
     * sets its own bit, and unknown ids return false.
     */
    private boolean onModelFieldChanged(com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // save
        else if (fieldId == 414) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // title
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // content
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // startDate
        else if (fieldId == 459) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // endDate
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // loading
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so changes during the pass schedule
        // another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.core.constant.ScheduleMode scheduleMode = this.scheduleMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxScheduleModeSHOW = false;
        androidx.databinding.InverseBindingListener titleeditandroidTextAttrChanged = mTitleInverseListener;
        androidx.databinding.InverseBindingListener contenteditandroidTextAttrChanged = mContentInverseListener;
        com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel viewModel = this.viewModel;
        StartDateClickListener viewModelOnClickStartDateAndroidx = null;
        boolean viewModelLoading = false;
        EndDateClickListener viewModelOnClickEndDateAndroidx = null;
        java.lang.String viewModelEndDate = null;
        int viewModelSaveViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelSaveR2131100302ViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelSaveR2131099803 = 0;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelStartDate = null;
        java.lang.String viewModelTitle = null;
        DeleteClickListener viewModelOnClickDeleteAndroidx = null;
        SaveClickListener viewModelOnClickSaveAndroidx = null;
        boolean viewModelSave = false;

        // True only for SHOW; a null mode compares unequal and gives false.
        if ((dirtyFlags & 0x102L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxScheduleModeSHOW = scheduleMode == com.caldetix.jasoseol.core.constant.ScheduleMode.SHOW;
        }
        // 0x1fd covers every view-model bit plus the full refresh, so a mode-only change (0x2)
        // skips all view-model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


                // Example: a loading notification sets 0x80, and 0x80 & 0x181 is nonzero, so only
                // loading is read and only the container's visibility is rebound.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                }


                // 0x101 leaves out the property bits, so the click targets change only when the
                // model is replaced or everything is refreshed. With a null model the locals stay
                // null and null listeners are passed to bindThrottledClick.
                if ((dirtyFlags & 0x101L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onClickStartDate
                            if (mStartDateListener == null) {
                                // setViewModel re-targets the existing stub rather than creating a
                                // new object on each pass.
                                mStartDateListener = new StartDateClickListener();
                            }
                            viewModelOnClickStartDateAndroidx = mStartDateListener.setViewModel(viewModel);
                            // read viewModel::onClickEndDate
                            if (mEndDateListener == null) {
                                mEndDateListener = new EndDateClickListener();
                            }
                            viewModelOnClickEndDateAndroidx = mEndDateListener.setViewModel(viewModel);
                            // read viewModel::onClickDelete
                            if (mDeleteListener == null) {
                                mDeleteListener = new DeleteClickListener();
                            }
                            viewModelOnClickDeleteAndroidx = mDeleteListener.setViewModel(viewModel);
                            // read viewModel::onClickSave
                            if (mSaveListener == null) {
                                mSaveListener = new SaveClickListener();
                            }
                            viewModelOnClickSaveAndroidx = mSaveListener.setViewModel(viewModel);
                        }
                }


                if ((dirtyFlags & 0x141L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.endDate
                            viewModelEndDate = viewModel.getEndDate();
                        }
                }


                if ((dirtyFlags & 0x111L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                }


                if ((dirtyFlags & 0x121L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.startDate
                            viewModelStartDate = viewModel.getStartDate();
                        }
                }


                if ((dirtyFlags & 0x109L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }


                // Example: with save true the first color resource is chosen; with a null model
                // save stays false and the second color is used.
                if ((dirtyFlags & 0x105L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.save
                            viewModelSave = viewModel.getSave();
                        }
                        if((dirtyFlags & 0x105L) != 0) {
                            if(viewModelSave) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        viewModelSaveViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelSaveR2131100302ViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelSaveR2131099803 = ((viewModelSave) ? (androidx.databinding.ViewDataBinding.getColorFromResource(saveButtonText, 2131100302)) : (androidx.databinding.ViewDataBinding.getColorFromResource(saveButtonText, 2131099803)));
                }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // topLayout receives the end-date handler and bottomLayout the start-date handler.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.topLayout, (android.view.View.OnClickListener) viewModelOnClickEndDateAndroidx, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.bottomLayout, (android.view.View.OnClickListener) viewModelOnClickStartDateAndroidx, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.saveButtonText, (android.view.View.OnClickListener) viewModelOnClickSaveAndroidx, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.deleteButton, (android.view.View.OnClickListener) viewModelOnClickDeleteAndroidx, null);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // titleText shows the end date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEndDate);
        }
        // Runs only on a full refresh: the home indicator, focus listeners and text watchers are
        // installed once, and property changes never reinstall them.
        if ((dirtyFlags & 0x100L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
            this.titleEdit.setOnFocusChangeListener(this.mTitleFocusListener);
            // Only the InverseBindingListener is given, so each text change triggers the
            // write-back to the view model and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, titleeditandroidTextAttrChanged);
            this.contentEdit.setOnFocusChangeListener(this.mContentFocusListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, contenteditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The container's visibility follows the loading property.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.contentContainer, viewModelLoading);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.saveButtonText.setTextColor(viewModelSaveViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelSaveR2131100302ViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelSaveR2131099803);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // writes echoed back from the model don't reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, viewModelTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelContent);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The delete button's visibility follows whether the mode is SHOW.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.deleteButton, androidxDatabindingViewDataBindingSafeUnboxScheduleModeSHOW);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // dateText shows the start date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelStartDate);
        }
    }
    // Listener Stub Implementations
    public static class StartDateClickListener implements android.view.View.OnClickListener{
        private com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value;
        /**
         * Returns null for a null model, so the binding attaches no listener rather than a stub
         * with nothing to call. executeBindings only calls this with a non-null model.
         */
        public StartDateClickListener setViewModel(com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards the click and its view to the model's start-date handler.
         */
        @Override
        public void onClick(android.view.View arg0) { this.value.onClickStartDate(arg0);}
    }
    /**
     * Same pattern, forwarding to onClickEndDate; it is attached to topLayout.
     */
    public static class EndDateClickListener implements android.view.View.OnClickListener{
        private com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value;
        public EndDateClickListener setViewModel(com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onClickEndDate(arg0);}
    }
    /**
     * Same pattern, forwarding to onClickSave on saveButtonText.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value;
        public SaveClickListener setViewModel(com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onClickSave(arg0);}
    }
    /**
     * Same pattern, forwarding to onClickDelete on deleteButton.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value;
        public DeleteClickListener setViewModel(com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.value.onClickDelete(arg0);}
    }
    /**
     * Fires on both gaining and losing focus, action 1 for titleEdit and 2 for contentEdit, and
     * calls notifyChange on the model. If that reports field id 0, as BaseObservable's
     * notifyChange does, onModelFieldChanged sets 0x1 and the next pass re-reads every property.
     * Without a view model nothing happens.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int action, android.view.View view, boolean hasFocus) {
        // viewModel
        com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel viewModel = this.viewModel;
        // viewModel
        com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel viewModel1 = this.viewModel;



        switch(action) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.notifyChange();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel1.notifyChange();
                }
                break;
            }
        }
    }
}
