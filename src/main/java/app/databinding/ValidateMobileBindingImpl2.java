/*
 * Two-way binds a phone-number field and a code field to an observable view model, each with a
 * clear icon and a status-stroked card, plus a request button and a confirm button. Text typed
 * into either EditText flows back through an InverseBindingListener. View-model notifications set
 * bits in mDirtyFlags that executeBindings turns into targeted view updates. Four throttled click
 * listeners route by source id to the view model's clear, request and next actions, and listeners,
 * watchers and HTML text are installed only on the full-invalidation pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ButtonState;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.MaterialButtonBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus;
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ValidateMobileBindingImpl2 extends ValidateMobileBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * buttonContainer is the only view found by id rather than by tag, and it lands at index 13 of
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.buttonContainer, 13);
    }
    // inverse bindings
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of mboundView2 once executeBindings attaches it as a watcher;
        // with no view model the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            ValidateMobileViewModel viewModel = ValidateMobileBindingImpl2.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(callbackArg_0);
            }
        }
    };
    /**
     * Same mechanism for the code field mboundView9, pushing into setCode.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            ValidateMobileViewModel viewModel = ValidateMobileBindingImpl2.this.viewModel;
            if (viewModel != null) {
                viewModel.setCode(callbackArg_0);
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 track the view model and its nine properties as onChangeViewModel assigns
     * them; 0x400 marks full invalidation and appears in every mask below.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    private final MaterialCardView mboundView1;
    private final AppCompatImageView mboundView10;
    private final AnchorTextView mboundView11;
    private final EditText mboundView2;
    private final AppCompatImageView mboundView3;
    private final MaterialButton mboundView4;
    private final MaterialCardView mboundView5;
    private final AnchorTextView mboundView6;
    private final MaterialCardView mboundView8;
    private final EditText mboundView9;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Field names and source ids do not line up: mCallback3 is id 1 on mboundView3 (clear phone),
     * mCallback6 is id 2 on mboundView4 (request code), mCallback5 is id 3 on mboundView10 (clear
     * code), and mCallback4 is id 4 on confirmButton (next).
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;

    public ValidateMobileBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 to 13; index 13 comes from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ValidateMobileBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three views go to the superclass constructor instead of fields here: index 12, index 7,
        // and the id-found index 13.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[12]
            , (LinearLayout) bindings[7]
            , (View) bindings[13]
            );
        // Throws at construction if no DataBindingComponent was supplied; executeBindings needs
        // its ClickBinding for all four listeners.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.confirmButton.setTag(null);
        this.buttonContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AnchorTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (MaterialCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        // Sets only 0x400, so the first pass runs every block, including the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bits, which is harmless because 0x400 is in every
                // mask.
                mDirtyFlags = 0x400L;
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

    // This is used from the data binding framework's executor.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a notification arriving during the pass sets new
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        ValidateMobileViewModel viewModel = ValidateMobileBindingImpl2.this.viewModel;
        boolean viewModelRequestSentAtLeast;
        ButtonState viewModelRequestButtonState;
        int confirmButtonRippleColor;
        String viewModelPhoneNumber;
        boolean phoneNumberNotEmpty;
        String viewModelCode;
        boolean codeNotEmpty;
        TextFieldStatus viewModelVerificationCodeFieldStatus;
        boolean viewModelCountErrorVisibility;
        ButtonState viewModelNextButtonState;
        int confirmButtonTintColor;
        TextFieldStatus viewModelPhoneNumberFieldStatus;

        // 0x7ff covers every tracked bit, so this runs on any change; each read below is gated by
        // its own mask, so only affected properties are fetched.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                // read viewModel.getGoodToGo()
                boolean viewModelGoodToGo = false;
                // With no view model, goodToGo stays false and the confirm button takes the second
                // color of each pair.
                if (viewModel != null) {
                    viewModelGoodToGo = viewModel.getGoodToGo();
                }

                if ((dirtyFlags & 0x501L) != 0) {
                    if (viewModelGoodToGo) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }
                // goodToGo picks the color: true uses the first resource id in each call for
                // ripple and tint, false the second, both resolved against confirmButton.
                confirmButtonRippleColor = getColorFromResource(confirmButton, viewModelGoodToGo ? 2131100303 : 2131099803);
                confirmButtonTintColor = getColorFromResource(confirmButton, viewModelGoodToGo ? 2131100302 : 2131099802);
            }
            else {
                // Placeholder zeros; the 0x501 block that would use them is skipped in this case.
                confirmButtonRippleColor = 0;
                confirmButtonTintColor = 0;
            }

            // read viewModel.getRequestSentAtLeast()
            viewModelRequestSentAtLeast = (dirtyFlags & 0x421L) != 0 && viewModel != null ? viewModel.getRequestSentAtLeast() : false;
            // read viewModel.getPhoneNumberFieldStatus()
            viewModelPhoneNumberFieldStatus = (dirtyFlags & 0x403L) != 0 && viewModel != null ? viewModel.getPhoneNumberFieldStatus() : null;

            // 0x405 is the view model, phoneNumber, or full invalidation. Example: "" makes
            // phoneNumberNotEmpty false and "12" makes it true.
            if ((dirtyFlags & 0x405L) != 0) {
                // read viewModel.getPhoneNumber()
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                else {
                    viewModelPhoneNumber = null;
                }
                // a null phone number counts as not empty
                phoneNumberNotEmpty = !(viewModelPhoneNumber != null ? viewModelPhoneNumber.isEmpty() : false);
            }
            else {
                // Placeholders only; every block that reads them is skipped when this bit is
                // clear.
                viewModelPhoneNumber = null;
                phoneNumberNotEmpty = false;
            }
            // Same pattern under 0x481: "" gives codeNotEmpty false and "7" gives true.
            if ((dirtyFlags & 0x481L) != 0) {
                // read viewModel.getCode()
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                else {
                    viewModelCode = null;
                }
                // a null code counts as not empty
                codeNotEmpty = !(viewModelCode != null ? viewModelCode.isEmpty() : false);
            }
            else {
                viewModelCode = null;
                codeNotEmpty = false;
            }
            // The status and state getters fall back to null without a view model, so the stroke
            // and button-state adapters then receive null.
            if ((dirtyFlags & 0x441L) != 0 && viewModel != null) {
                viewModelVerificationCodeFieldStatus = viewModel.getVerificationCodeFieldStatus();
            }
            else {
                viewModelVerificationCodeFieldStatus = null;
            }
            // The count-error visibility defaults to false.
            if ((dirtyFlags & 0x411L) != 0 && viewModel != null) {
                viewModelCountErrorVisibility = viewModel.getCountErrorVisibility();
            }
            else {
                viewModelCountErrorVisibility = false;
            }
            // 0x601 is 0x400|0x200|0x1 and does not include the goodToGo bit, so the button's
            // state and its colors update independently.
            if ((dirtyFlags & 0x601L) != 0 && viewModel != null) {
                viewModelNextButtonState = viewModel.getNextButtonState();
            }
            else {
                viewModelNextButtonState = null;
            }
            if ((dirtyFlags & 0x409L) != 0 && viewModel != null) {
                viewModelRequestButtonState = viewModel.getRequestButtonState();
            }
            else {
                viewModelRequestButtonState = null;
            }
        }
        else {
            // No bit is set here, so every local gets a default, but no block below runs either.
            viewModelRequestButtonState = null;
            viewModelNextButtonState = null;
            viewModelPhoneNumberFieldStatus = null;
            viewModelRequestSentAtLeast = false;
            phoneNumberNotEmpty = false;
            viewModelCode = null;
            confirmButtonRippleColor = 0;
            viewModelPhoneNumber = null;
            confirmButtonTintColor = 0;
            codeNotEmpty = false;
            viewModelVerificationCodeFieldStatus = null;
            viewModelCountErrorVisibility = false;
        }
        // batch finished
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                // setBackgroundTintList needs API 21, hence the check; on older builds only the
                // ripple below is applied.
                confirmButton.setBackgroundTintList(Converters.convertColorToColorStateList(confirmButtonTintColor));
            }

            // Tint and ripple share the 0x501 gate, so they switch together whenever goodToGo
            // flips.
            ViewBindingAdapters2.setRippleForeground(confirmButton, confirmButtonRippleColor, 0.0F);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            MaterialButtonBindingAdapter.bindButtonState(confirmButton, viewModelNextButtonState);
        }
        // Runs only on full invalidation, since none of these calls read view-model values: four
        // throttled clicks, two HTML texts from string resources, and the text watchers that feed
        // the inverse listeners.
        if ((dirtyFlags & 0x400L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(confirmButton, mCallback4, null);
            mBindingComponent.getClickBinding().bindThrottledClick(mboundView10, mCallback5, null);
            TextBindingAdapters.setHtmlText(mboundView11, mboundView11.getResources().getString(2131886201), false, null);
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            mBindingComponent.getClickBinding().bindThrottledClick(mboundView3, mCallback3, null);
            mBindingComponent.getClickBinding().bindThrottledClick(mboundView4, mCallback6, null);
            TextBindingAdapters.setHtmlText(mboundView6, mboundView6.getResources().getString(2131886203), false, null);
            TextViewBindingAdapter.setTextWatcher(mboundView9, null, null, null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // buttonContainer's visibility follows requestSentAtLeast.
            ViewBindingAdapters2.bindVisibility(buttonContainer, viewModelRequestSentAtLeast);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // The phone card's stroke comes from phoneNumberFieldStatus; the three trailing nulls
            // are passed through unchanged.
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(mboundView1, viewModelPhoneNumberFieldStatus, null, null, null);
        }
        // The code clear icon mboundView10 follows codeNotEmpty.
        if ((dirtyFlags & 0x481L) != 0) {
            ViewBindingAdapters2.bindVisibility(mboundView10, codeNotEmpty);
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing back what the user typed does not reset the cursor.
            TextViewBindingAdapter.setText(mboundView9, viewModelCode);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // Same for the phone field, and its clear icon mboundView3 follows
            // phoneNumberNotEmpty.
            TextViewBindingAdapter.setText(mboundView2, viewModelPhoneNumber);
            ViewBindingAdapters2.bindVisibility(mboundView3, phoneNumberNotEmpty);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // The request button mboundView4 takes requestButtonState.
            MaterialButtonBindingAdapter.bindButtonState(mboundView4, viewModelRequestButtonState);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // mboundView5 shows or hides per countErrorVisibility.
            ViewBindingAdapters2.bindVisibility(mboundView5, viewModelCountErrorVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // The code card's stroke comes from verificationCodeFieldStatus.
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(mboundView8, viewModelVerificationCodeFieldStatus, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads viewModel at click time, so a view model set after binding still
        // receives clicks; a null one ignores the click, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                ValidateMobileViewModel viewModel = ValidateMobileBindingImpl2.this.viewModel;
                if (viewModel != null) {
                    viewModel.clearPhoneNumber();
                }
                break;
            }
            case 2: {
                ValidateMobileViewModel viewModel = ValidateMobileBindingImpl2.this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickRequestCode();
                }
                break;
            }
            case 3: {
                ValidateMobileViewModel viewModel = ValidateMobileBindingImpl2.this.viewModel;
                if (viewModel != null) {
                    viewModel.clearCode();
                }
                break;
            }
            case 4: {
                ValidateMobileViewModel viewModel = ValidateMobileBindingImpl2.this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickNext();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ValidateMobileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ValidateMobileViewModel viewModel, int fieldId) {
        // Each known id ORs one bit and returns true so ViewDataBinding schedules a rebind; an
        // unknown id returns false. Id 0 sets 0x1, which is in every mask except the 0x400-only
        // setup.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 359) {
            // phoneNumberFieldStatus
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 358) {
            // phoneNumber
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 402) {
            // requestButtonState
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // countErrorVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 404) {
            // requestSentAtLeast
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 527) {
            // verificationCodeFieldStatus
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // code
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 211) {
            // goodToGo
            synchronized(this) {
                    // Bit 0x100 reaches only the confirm-button color block, whose mask is 0x501.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 324) {
            // nextButtonState
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ValidateMobileViewModel viewModel) {
        // Moves the slot-0 observer to the new view model; null unregisters it, and the next pass
        // binds defaults.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 529 is the same id that setVariable checks.
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((ValidateMobileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
