/*
 * Binds a ValidateMobileViewModel and a ValidateMobileActivity to a form with a phone number field
 * and its clear icon, a request button, a code field and its clear icon, a tips text, a privacy
 * text and a confirm button. Model property changes arrive through onFieldChange as dirty bits,
 * and executeBindings reads only the properties whose bits are set. The two EditTexts write typed
 * text back into the model through inverse listeners. Five click listeners route taps through
 * _internalCallbackOnClick to either the model or the activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ButtonState;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.MaterialButtonBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus;
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileActivity;
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import callback.ClickListener;

public class ValidateMobileBindingImpl extends ValidateMobileBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One view has an id but no expression. It is stored in array slot 14 and passed to the
        // base class as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362213, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AnchorTextView mboundView1;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final AppCompatImageView mboundView11;
    @NonNull
    private final AnchorTextView mboundView12;
    @NonNull
    private final MaterialCardView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final MaterialButton requestButton;
    @NonNull
    private final MaterialCardView requestCard;
    @NonNull
    private final AnchorTextView tipsText;
    @NonNull
    private final MaterialCardView verificationCodeCard;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Inverse half of the two-way binding for the code field: when the field's text changes, it
     * copies that text into viewModel.code. With no model, the text is dropped.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            ValidateMobileViewModel viewModel = ValidateMobileBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setCode(callbackArg_0);
            }
        }
    };
    /**
     * The same for the phone number field, writing into viewModel.phoneNumber.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            ValidateMobileViewModel viewModel = ValidateMobileBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(callbackArg_0);
            }
        }
    };

    public ValidateMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root, 1 to 13 are views with expressions or click handlers, and
        // 14 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ValidateMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 is confirmButton, slot 8 is formLayout and slot 14 is the id-only view; the 1
        // reserves observed slot 0 for the view model.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[13]
            , (LinearLayout) bindings[8]
            , (View) bindings[14]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so construction fails here,
        // not at the first bind, when no component providing it was given.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.confirmButton.setTag(null);
        this.formLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AnchorTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AnchorTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.requestButton = (MaterialButton) bindings[5];
        this.requestButton.setTag(null);
        this.requestCard = (MaterialCardView) bindings[6];
        this.requestCard.setTag(null);
        this.tipsText = (AnchorTextView) bindings[7];
        this.tipsText.setTag(null);
        this.verificationCodeCard = (MaterialCardView) bindings[9];
        this.verificationCodeCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 3);
        mCallback9 = new ClickListener(this, 5);
        mCallback5 = new ClickListener(this, 1);
        mCallback8 = new ClickListener(this, 4);
        mCallback6 = new ClickListener(this, 2);
        // Starts with a full rebind, which also replaces the all-ones initial value of mDirtyFlags
        // with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the only bit that attaches click listeners, text watchers and the fixed
                // texts. It is also part of every other mask, so a full rebind refreshes every
                // view.
                mDirtyFlags = 0x800L;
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
        // 4: activity
        if (4 == variableId) {
            setActivity((ValidateMobileActivity) variable);
        }
        // 529: viewModel
        else if (529 == variableId) {
            setViewModel((ValidateMobileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets bit 0x2, and no view block tests that bit. The activity matters at click time,
     * when case 4 reads activity.
     */
    public void setActivity(@Nullable ValidateMobileActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ValidateMobileViewModel ViewModel) {
        // Swaps the property listener in slot 0 from the old model to the new one before storing
        // it. It then sets bit 0x1, which is in every read mask, so all model-backed views rebind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ValidateMobileViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed viewModel property id to its dirty flag
    private boolean onChangeViewModel(ValidateMobileViewModel ViewModel, int fieldId) {
        // Each recognised property id sets one bit from 0x1 to 0x400. Id 0 sets the same bit as a
        // new model, and an unknown id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // phoneNumberFieldStatus
        else if (fieldId == 359) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // phoneNumber
        else if (fieldId == 358) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // requestButtonState
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // countErrorVisibility
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // requestSentAtLeast
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // verificationCodeFieldStatus
        else if (fieldId == 527) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // code
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // goodToGo
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // nextButtonState
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        ButtonState nextButtonState = null;
        TextFieldStatus phoneNumberFieldStatus = null;
        boolean goodToGo = false;
        String code = null;
        // read !viewModel.code.isEmpty()
        boolean codeNotEmpty = false;
        ButtonState requestButtonState = null;
        // read viewModel
        ValidateMobileViewModel viewModel = this.viewModel;
        TextFieldStatus verificationCodeFieldStatus = null;
        boolean requestSentAtLeast = false;
        boolean countErrorVisibility = false;
        String phoneNumber = null;
        // read !viewModel.phoneNumber.isEmpty()
        boolean phoneNumberNotEmpty = false;

        int colorFromResource = 0;
        int colorFromResource1 = 0;

        // 0xffd covers every bit up to 0x800 except 0x2, so an activity change alone skips all
        // model reads.
        if ((dirtyFlags & 0xffdL) != 0) {
                // Each read mask is one property bit plus 0x1 (new model) and 0x800 (full rebind);
                // 0xa01 belongs to goodToGo. Example: after phoneNumber changes, the flags are
                // 0x8. 0x8 & 0x809 is nonzero while 0x8 & 0x901 is zero, so only the phone text
                // and its clear icon update.
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodToGo
                        goodToGo = viewModel.getGoodToGo();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(goodToGo) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // Both colors depend on goodToGo alone and are resolved against confirmButton's
                    // context. With no model, goodToGo stays false.
                    colorFromResource = ViewDataBinding.getColorFromResource(confirmButton, goodToGo ? 2131100303 : 2131099803);
                    colorFromResource1 = ViewDataBinding.getColorFromResource(confirmButton, goodToGo ? 2131100302 : 2131099802);
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumberFieldStatus
                        phoneNumberFieldStatus = viewModel.getPhoneNumberFieldStatus();
                    }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        phoneNumber = viewModel.getPhoneNumber();
                    }
                    // An empty string gives false, which hides the phone clear icon in the block
                    // below.
                    phoneNumberNotEmpty = !((phoneNumber != null) ? (phoneNumber.isEmpty()) : (false));
                }
                if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        code = viewModel.getCode();
                    }
                    // The same rule drives the code field's clear icon.
                    codeNotEmpty = !((code != null) ? (code.isEmpty()) : (false));
                }
                if ((dirtyFlags & 0x821L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countErrorVisibility
                        countErrorVisibility = viewModel.getCountErrorVisibility();
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nextButtonState
                        nextButtonState = viewModel.getNextButtonState();
                    }
                }
                if ((dirtyFlags & 0x841L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.requestSentAtLeast
                        requestSentAtLeast = viewModel.getRequestSentAtLeast();
                    }
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verificationCodeFieldStatus
                        verificationCodeFieldStatus = viewModel.getVerificationCodeFieldStatus();
                    }
                }
                if ((dirtyFlags & 0x811L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.requestButtonState
                        requestButtonState = viewModel.getRequestButtonState();
                    }
                }
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // View has setBackgroundTintList only from API 21, so older builds get only the ripple
            // set below.
            if (getBuildSdkInt() >= 21) {

                // colorFromResource1 becomes the background tint and colorFromResource the ripple
                // color.
                this.confirmButton.setBackgroundTintList(Converters.convertColorToColorStateList(colorFromResource1));
            }
            ViewBindingAdapters2.setRippleForeground(this.confirmButton, colorFromResource, 0.0F);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                // nextButtonState has its own bit 0x400, so the button's state and its goodToGo
                // colors (bit 0x200) update independently.
                MaterialButtonBindingAdapter.bindButtonState(this.confirmButton, nextButtonState);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on a full rebind. The listeners read the current viewModel or activity
            // when tapped, and the texts come from resources, so all of these are set once and
            // kept across later passes.
            mBindingComponent.getClickBinding().bindThrottledClick(this.confirmButton, mCallback9, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView12, mCallback8, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView4, mCallback5, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView11, mCallback7, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.requestButton, mCallback6, null);

            AnchorTextView textViewView1 = this.mboundView1;
            TextBindingAdapters.setHtmlText(this.mboundView1, textViewView1.getResources().getString(2131887244), false, null);
            // Only the inverse listener is attached; the before, on and after callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            AnchorTextView textViewView12 = this.mboundView12;
            TextViewBindingAdapter.setText(this.mboundView12, textViewView12.getResources().getString(2131887003));
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            AnchorTextView textViewtipsText = this.tipsText;
            TextBindingAdapters.setHtmlText(this.tipsText, textViewtipsText.getResources().getString(2131886203), false, null);
        }
        if ((dirtyFlags & 0x841L) != 0) {
                // formLayout is shown only while requestSentAtLeast is true; with no model it is
                // false.
                ViewBindingAdapters2.bindVisibility(this.formLayout, requestSentAtLeast);
        }
        if ((dirtyFlags & 0x901L) != 0) {
                // Writes the model's code back into the field. The library setter leaves the field
                // alone when the text already matches, so the echo of what the inverse listener
                // just stored does not reset the cursor.
                TextViewBindingAdapter.setText(this.mboundView10, code);
                ViewBindingAdapters2.bindVisibility(this.mboundView11, codeNotEmpty);
        }
        if ((dirtyFlags & 0x805L) != 0) {
                CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.mboundView2, phoneNumberFieldStatus, null, null, null);
        }
        if ((dirtyFlags & 0x809L) != 0) {
                // Writes phoneNumber back with the same unchanged-text check as the code field.
                TextViewBindingAdapter.setText(this.mboundView3, phoneNumber);
                ViewBindingAdapters2.bindVisibility(this.mboundView4, phoneNumberNotEmpty);
        }
        if ((dirtyFlags & 0x811L) != 0) {
                MaterialButtonBindingAdapter.bindButtonState(this.requestButton, requestButtonState);
        }
        if ((dirtyFlags & 0x821L) != 0) {
                ViewBindingAdapters2.bindVisibility(this.requestCard, countErrorVisibility);
        }
        if ((dirtyFlags & 0x881L) != 0) {
                CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.verificationCodeCard, verificationCodeFieldStatus, null, null, null);
        }
    }
    /**
     * A tap does nothing when the needed model or activity is null. Cases 1, 2, 3 and 5 call the
     * model, and only case 4 uses the activity.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ValidateMobileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearPhoneNumber();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ValidateMobileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickNext();
                }
                break;
            }
            // The only case that needs setActivity; without an activity, this tap is ignored.
            case 4: {
                // localize variables for thread safety
                ValidateMobileActivity activity = this.activity;
                if (activity != null) {
                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ValidateMobileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickRequestCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ValidateMobileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
