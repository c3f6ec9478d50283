/*
 * Binds the education survey dialog layout to a dialog object and a view model, and keeps its
 * inputs in two-way sync with the view model's state flows. Setters and flow observers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. Edits to the two text fields and
 * the two checkboxes go back through InverseBindingListener objects into the matching
 * MutableStateFlow, whose new value is then observed and bound again. Clicks on the submit button
 * and the container pass through _internalCallbackOnClick to the dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Observes six local field slots. Ids 0 to 4 are the view model's state flows and id 5 is the view
 * model itself, matching the cases in onFieldChange.
 */
public class EducationSurveyDialogBinding2 extends EducationSurveyDialogBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which array slot each listed view id goes into, here slots 11 to 15. The
     * constructor then reads slots 0 to 15 from the filled array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363171, 11);
        sViewsWithIds.put(2131363074, 12);
        sViewsWithIds.put(2131362171, 13);
        sViewsWithIds.put(2131363103, 14);
        sViewsWithIds.put(2131362174, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout nameInputLayout;
    @NonNull
    private final android.widget.EditText nameEditText;
    @NonNull
    private final android.widget.EditText phoneEditText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView firstTermsText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView secondTermsText;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when firstCheckBox's checked state changes and copies it into
        // togglePersonalInformationBoxFlow. executeBindings reads that same flow to check the box,
        // which closes the two-way loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.togglePersonalInformationBoxFlow

            boolean controlHasPersonInfo = firstCheckBox.isChecked();
            // Set value of the state flow
            EducationSurveyDialogViewModel viewModel = mSurveyViewModel;
            // With no view model, or a null flow, the user's change is not stored anywhere.
            if (viewModel != null) {
                MutableStateFlow<Boolean> togglePersonalInformationBoxFlow = viewModel.getTogglePersonalInformationBoxFlow();
                if (togglePersonalInformationBoxFlow != null) {
                    togglePersonalInformationBoxFlow.setValue(controlHasPersonInfo);
                }
            }
        }
    };
    /**
     * Same as the first checkbox listener, but it reads secondCheckBox and writes
     * togglePrivacyBoxFlow.
     */
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.togglePrivacyBoxFlow

            boolean controlAccept = secondCheckBox.isChecked();
            // Set value of the state flow
            EducationSurveyDialogViewModel viewModel = mSurveyViewModel;
            if (viewModel != null) {
                MutableStateFlow<Boolean> togglePrivacyBoxFlow = viewModel.getTogglePrivacyBoxFlow();
                if (togglePrivacyBoxFlow != null) {
                    togglePrivacyBoxFlow.setValue(controlAccept);
                }
            }
        }
    };
    /**
     * Copies the name field's current text into nameFlow on every text change. It is attached as a
     * text watcher only during the full bind in executeBindings.
     */
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameFlow
            java.lang.String nameEditTextandroidTextParseError = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            EducationSurveyDialogViewModel viewModel = mSurveyViewModel;

            if (viewModel != null) {
                MutableStateFlow<java.lang.String> viewModelName = viewModel.getNameFlow();
                if (viewModelName != null) {
                    viewModelName.setValue(nameEditTextandroidTextParseError);
                }
            }
        }
    };
    /**
     * Phone field counterpart of the name listener; it writes into phoneFlow.
     */
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneFlow
            java.lang.String phoneEditTextandroidTextParseError = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            EducationSurveyDialogViewModel viewModel = mSurveyViewModel;

            if (viewModel != null) {
                MutableStateFlow<java.lang.String> viewModelPhoneNumber = viewModel.getPhoneFlow();
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(phoneEditTextandroidTextParseError);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns an array of 16 slots, which the private
     * constructor casts to the individual views.
     */
    public EducationSurveyDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EducationSurveyDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local field slots, matching ids 0 to 5 in onFieldChange.
        // The superclass receives the views its own fields hold, including slots found through
        // sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11]
            );
        this.submitButton.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.nameInputLayout.setTag(null);
        this.nameEditText = (android.widget.EditText) bindings[3];
        this.nameEditText.setTag(null);
        this.phoneEditText = (android.widget.EditText) bindings[5];
        this.phoneEditText.setTag(null);
        this.firstTermsText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7];
        this.firstTermsText.setTag(null);
        this.secondTermsText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9];
        this.secondTermsText.setTag(null);
        this.inputLayout.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 2);
        // Source id 2 (mCallback1, set on the submit button) maps to onConfirmClicked, and source
        // id 1 (mCallback2, set on the container) maps to onCloseClicked in
        // _internalCallbackOnClick. Keep these ids and those switch cases in step.
        mCallback2 = new callback.ClickListener(this, 1);
        // Sets only the full-bind bit, so the first executeBindings attaches every listener and
        // fills every view.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x80. Every block in executeBindings tests a mask that contains
     * 0x80, so this one bit forces a complete rebind, including the one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is left. The initial -1 value also counts, until the
     * constructor narrows it to 0x80.
     */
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
     * Routes the two variable ids handled here to their setters. Any other id returns false and
     * leaves state unchanged. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (145 == variableId) {
            setDialog((com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialog) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog and sets 0x40, which only the 0xc0 blocks test. A new dialog therefore
     * re-reads its urlHandler and resets both terms texts without touching the view model's views.
     * The dialog itself is not observed, so changes inside it show only after it is set again.
     */
    public void setDialog(@Nullable com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialog Dialog) {
        this.mSurveyDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * updateRegistration points slot 5 at the new view model, replacing the old observation. Bit
     * 0x20 is in every view-model mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0, 0xa0), so a new view model
     * re-reads and re-registers every flow.
     */
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mSurveyViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Called when an observed slot reports a change. Each slot maps to one dirty bit, from slot 0
     * as 0x1 up to slot 5 as 0x20. Returning true lets the base class schedule a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneString((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAcceptToTermsFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNameString((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonEnabledFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasPersonalInfoFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the observed object itself, marks the phone bit. Any other field
     * id is ignored and returns false. The handlers below follow the same pattern.
     */
    private boolean onChangeViewModelPhoneString(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPhoneString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to togglePrivacyBoxFlow in executeBindings, so bit 0x2 drives the
     * second checkbox.
     */
    private boolean onChangeViewModelAcceptToTermsFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAcceptToTermsFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameString(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelNameString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches buttonEnabledFlow; bit 0x8 refreshes the submit button's enabled state and
     * tint.
     */
    private boolean onChangeViewModelButtonEnabledFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelButtonEnabledFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches togglePersonalInformationBoxFlow; bit 0x10 refreshes the first checkbox.
     */
    private boolean onChangeViewModelHasPersonalInfoFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelHasPersonalInfoFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the view model itself. Its change sets the same 0x20 bit as setViewModel, so every
     * flow is read again.
     */
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the dialog method to call. With no dialog set, a click does nothing,
        // and an id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // dialog
                com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialog dialog = mSurveyDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onConfirmClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialog
                com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialog dialog = mSurveyDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onCloseClicked();
                }
                break;
            }
        }
    }
    /**
     * Bits are 0x1 phone flow, 0x2 togglePrivacyBoxFlow, 0x4 name flow, 0x8 buttonEnabledFlow,
     * 0x10 togglePersonalInformationBoxFlow, 0x20 view model, 0x40 dialog and 0x80 full bind. Each
     * read block tests its own bit plus 0x20 and 0x80, and its write block repeats that mask. For
     * example, a phone flow change gives dirtyFlags 0x1, which passes only 0xbf and 0xa1 and sets
     * just the phone text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives mid-bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialog dialog = mSurveyDialog;
        com.caldetix.jasoseol.features.survey.dialog.EducationSurveyDialogViewModel viewModel = mSurveyViewModel;
        java.lang.String viewModelPhoneStringGet1 = null;
        boolean viewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelAcceptToTermsFlow = false;
        boolean viewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFlow = false;
        java.lang.String viewModelNameStringGet = null;
        android.graphics.drawable.Drawable bindingImplGetDrawableSecondCheckBoxViewModelAcceptToTermsFlowBindingImplGetDrawableSecondCheckBoxViewModelAcceptToTermsFlowBindingImplGetDrawableSecondCheckBox1BindingImplGetDrawableSecondCheckBox0 = null;
        android.view.View.OnClickListener viewModelEndNameIconClickListenerReadOnlyDrawableType = null;
        android.view.View.OnClickListener viewModelEndPhoneNumberIconClickListenerReadOnlyDrawableType = null;
        boolean viewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPersonalInfoFlow = false;
        android.graphics.drawable.Drawable bindingImplGetDrawableFirstCheckBoxViewModelHasPersonalInfoFlowBindingImplGetDrawableFirstCheckBoxViewModelHasPersonalInfoFlowBindingImplGetDrawableFirstCheckBox1BindingImplGetDrawableFirstCheckBox0 = null;
        int androidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBoxViewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBoxViewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBox1AndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBox0 = 0;
        MutableStateFlow<java.lang.String> viewModelPhoneString = null;
        int androidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBoxViewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBoxViewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBox1AndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBox0 = 0;
        MutableStateFlow<java.lang.Boolean> viewModelAcceptToTermsFlow = null;
        MutableStateFlow<java.lang.String> viewModelNameString = null;
        MutableStateFlow<java.lang.Boolean> viewModelButtonEnabledFlow = null;
        int androidxDatabindingViewDataBindingGetColorFromResourceButtonViewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingGetColorFromResourceButtonViewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingGetColorFromResourceButton1AndroidxDatabindingViewDataBindingGetColorFromResourceButton0 = 0;
        MutableStateFlow<java.lang.Boolean> viewModelHasPersonalInfoFlow = null;
        kotlin.jvm.functions.Function1 dialogUrlHandler = null;

        // 0xc0 is the dialog bit plus the full-bind bit. With no dialog, the url handler passed to
        // the terms texts stays null.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (dialog != null) {
                // read dialog.urlHandler
                dialogUrlHandler = dialog.getUrlHandler();
            }
        }
        // 0xbf is every bit except the dialog's, so a dialog-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneFlow
                            viewModelPhoneString = viewModel.getPhoneFlow();
                        }
                        // Registration runs even when the flow or view model is null, which
                        // replaces whatever slot 0 watched before. A later emission from the flow
                        // sets bit 0x1 through onFieldChange.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPhoneString);


                        if (viewModelPhoneString != null) {
                            // read viewModel.phoneFlow.value
                            viewModelPhoneStringGet1 = viewModelPhoneString.getValue();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.togglePrivacyBoxFlow
                            viewModelAcceptToTermsFlow = viewModel.getTogglePrivacyBoxFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAcceptToTermsFlow);


                        // safeUnbox turns a null flow or null value into false, so a missing view
                        // model shows the box unchecked.
                        viewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelAcceptToTermsFlow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptToTermsFlow != null ? viewModelAcceptToTermsFlow.getValue() : null);
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(viewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelAcceptToTermsFlow) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // The checked state picks one of two drawables and, on the next step, one
                        // of two tint colors. Both checkboxes use the same resource pairs, so they
                        // look alike in the same state.
                        bindingImplGetDrawableSecondCheckBoxViewModelAcceptToTermsFlowBindingImplGetDrawableSecondCheckBoxViewModelAcceptToTermsFlowBindingImplGetDrawableSecondCheckBox1BindingImplGetDrawableSecondCheckBox0 = viewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelAcceptToTermsFlow ? androidx.appcompat.content.res.AppCompatResources.getDrawable(secondCheckBox.getContext(), 2131231079) : androidx.appcompat.content.res.AppCompatResources.getDrawable(secondCheckBox.getContext(), 2131231080);


                        androidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBoxViewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBoxViewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBox1AndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBox0 = viewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelAcceptToTermsFlow ? getColorFromResource(secondCheckBox, 2131099694) : getColorFromResource(secondCheckBox, 2131099803);
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nameFlow
                            viewModelNameString = viewModel.getNameFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelNameString);


                        if (viewModelNameString != null) {
                            // read viewModel.nameFlow.value
                            viewModelNameStringGet = viewModelNameString.getValue();
                        }
                }
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonEnabledFlow
                            viewModelButtonEnabledFlow = viewModel.getButtonEnabledFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelButtonEnabledFlow);


                        // As with the checkboxes, a missing flow or value counts as false, which
                        // disables the submit button.
                        viewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFlow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledFlow != null ? viewModelButtonEnabledFlow.getValue() : null);
                    if((dirtyFlags & 0xa8L) != 0) {
                        if(viewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFlow) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // The button's background tint comes from the same enabled value, so its
                        // look and its clickability change together.
                        androidxDatabindingViewDataBindingGetColorFromResourceButtonViewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingGetColorFromResourceButtonViewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingGetColorFromResourceButton1AndroidxDatabindingViewDataBindingGetColorFromResourceButton0 = viewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFlow ? getColorFromResource(submitButton, 2131100302) : getColorFromResource(submitButton, 2131099801);
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.togglePersonalInformationBoxFlow
                            viewModelHasPersonalInfoFlow = viewModel.getTogglePersonalInformationBoxFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelHasPersonalInfoFlow);


                        viewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPersonalInfoFlow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPersonalInfoFlow != null ? viewModelHasPersonalInfoFlow.getValue() : null);
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(viewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPersonalInfoFlow) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        bindingImplGetDrawableFirstCheckBoxViewModelHasPersonalInfoFlowBindingImplGetDrawableFirstCheckBoxViewModelHasPersonalInfoFlowBindingImplGetDrawableFirstCheckBox1BindingImplGetDrawableFirstCheckBox0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstCheckBox.getContext(), viewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPersonalInfoFlow ? 2131231079 : 2131231080);


                        androidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBoxViewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBoxViewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBox1AndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBox0 = viewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPersonalInfoFlow ? getColorFromResource(firstCheckBox, 2131099694) : getColorFromResource(firstCheckBox, 2131099803);
                }
                // 0xa0 contains no flow bit. The two end-icon listeners are read only when the
                // view model is replaced or on a full bind; they are not observed. A null view
                // model leaves both listeners null.
                if ((dirtyFlags & 0xa0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.endNameIconClickListener
                            viewModelEndNameIconClickListenerReadOnlyDrawableType = viewModel.getEndNameIconClickListener();
                            // read viewModel.endPhoneNumberIconClickListener
                            viewModelEndPhoneNumberIconClickListenerReadOnlyDrawableType = viewModel.getEndPhoneNumberIconClickListener();
                        }
                }
        }
        // Only the full-bind bit reaches this block, so click listeners and text watchers are
        // attached once, not on each data change. The inverse listeners attached here are what
        // write user input back to the flows.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, mboundView1androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, mboundView2androidCheckedAttrChanged);
            this.container.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        // The first checkbox's drawable, checked state and tint all come from the single boolean
        // computed in the 0xb0 read block.
        if ((dirtyFlags & 0xb0L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.CheckBoxBindingAdapter.setCheckBoxDrawable(this.firstCheckBox, bindingImplGetDrawableFirstCheckBoxViewModelHasPersonalInfoFlowBindingImplGetDrawableFirstCheckBoxViewModelHasPersonalInfoFlowBindingImplGetDrawableFirstCheckBox1BindingImplGetDrawableFirstCheckBox0);
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPersonalInfoFlow);
            if((dirtyFlags & 0xb0L) != 0) {
                // setButtonTintList needs API 21. On older devices the tint is skipped, and only
                // the drawable and checked state apply.
                if(getBuildSdkInt() >= 21) {

                    this.firstCheckBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBoxViewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBoxViewModelHasPersonalInfoFlowAndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBox1AndroidxDatabindingViewDataBindingGetColorFromResourceFirstCheckBox0));
                }
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.CheckBoxBindingAdapter.setCheckBoxDrawable(this.secondCheckBox, bindingImplGetDrawableSecondCheckBoxViewModelAcceptToTermsFlowBindingImplGetDrawableSecondCheckBoxViewModelAcceptToTermsFlowBindingImplGetDrawableSecondCheckBox1BindingImplGetDrawableSecondCheckBox0);
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelAcceptToTermsFlow);
            if((dirtyFlags & 0xa2L) != 0) {
                if(getBuildSdkInt() >= 21) {

                    this.secondCheckBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBoxViewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBoxViewModelAcceptToTermsFlowAndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBox1AndroidxDatabindingViewDataBindingGetColorFromResourceSecondCheckBox0));
                }
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            if((dirtyFlags & 0xa8L) != 0) {
                // Same API 21 guard as for the checkboxes, here for the button background tint.
                if(getBuildSdkInt() >= 21) {

                    this.submitButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingGetColorFromResourceButtonViewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingGetColorFromResourceButtonViewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingGetColorFromResourceButton1AndroidxDatabindingViewDataBindingGetColorFromResourceButton0));
                }
            }
            // The enabled state is applied on every API level, outside the version check.
            this.submitButton.setEnabled(viewModelButtonEnabledFlowAndroidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledFlow);
        }
        // Writes nameFlow's value back into the field. This also runs after the user types,
        // because the inverse listener updates the flow and the flow change sets 0x4.
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelNameStringGet);
        }
        // nameInputLayout gets the name end-icon listener and inputLayout gets the phone number
        // one. Both are passed even when null.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.setEndIconClick(this.nameInputLayout, viewModelEndNameIconClickListenerReadOnlyDrawableType);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.setEndIconClick(this.inputLayout, viewModelEndPhoneNumberIconClickListenerReadOnlyDrawableType);
        }
        // Both terms texts are rebuilt from string resources with the dialog's url handler
        // whenever the dialog changes or on a full bind.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(this.firstTermsText, this.firstTermsText.getResources().getString(2131887004), false, dialogUrlHandler);
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(this.secondTermsText, this.secondTermsText.getResources().getString(2131886971), false, dialogUrlHandler);
        }
        // The phone text depends only on bits 0x1, 0x20 and 0x80, the same mask as its read block.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneStringGet1);
        }
    }

}
