/*
 * Binds the email sign-up form: three text fields for email, password and password confirmation,
 * each with two-way text binding, a clear button and check or alert views, plus a login link and a
 * next button whose color and clickability follow the view model's checkAvailable. The two view
 * models sit in observable slots 0 and 1. Property notifications from the email view model map to
 * separate dirty bits in onSignUpEmailViewModelChanged, and executeBindings re-reads only the
 * changed properties and updates the matching views. Typed text flows back through the
 * InverseBindingListeners into the view model setters, while clicks and focus changes arrive
 * through numbered callbacks dispatched in the two _internalCallback methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.base.BaseViewModel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus;
import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.features.signup.signupemail.SignUpEmailViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SignUpEmailFragmentBinding extends SignUpBinding3 implements callback.ClickListener.ClickHandler, callback.FocusChangeListener.FocusHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine layout ids without binding expressions to slots 20 to 28 of the 29-slot array from
     * mapBindings, so the parent can still hold those views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362747, 20);
        sViewsWithIds.put(2131362089, 21);
        sViewsWithIds.put(2131362992, 22);
        sViewsWithIds.put(2131362433, 23);
        sViewsWithIds.put(2131362109, 24);
        sViewsWithIds.put(2131363108, 25);
        sViewsWithIds.put(2131362110, 26);
        sViewsWithIds.put(2131363109, 27);
        sViewsWithIds.put(2131362213, 28);
    }
    // views
    private final ConstraintLayout mRoot;
    private final AppCompatImageView mboundView1;
    private final EditText mboundView10;
    private final AnchorTextView mboundView13;
    private final AppCompatImageView mboundView14;
    private final EditText mboundView16;
    private final EditText mboundView3;
    private final AnchorTextView mboundView6;
    private final AnchorTextView mboundView7;
    private final AppCompatImageView mboundView8;
    // listeners
    private LoginClickListener mLoginListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            SignUpEmailViewModel viewModel = signUpEmailViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Same path for the password-confirmation field (slot 16), into setPasswordConfirm.
     */
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordConfirm
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            SignUpEmailViewModel viewModel = signUpEmailViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPasswordConfirm(callbackArg_0);
            }
        }
    };
    /**
     * Same path for the email field (slot 3), into setEmail.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            SignUpEmailViewModel viewModel = signUpEmailViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(callbackArg_0);
            }
        }
    };

    /**
     * Bits are 0x1 sign-up view model, 0x2 email view model, 0x4 through 0x4000 single email view
     * model properties in the order handled by onSignUpEmailViewModelChanged, and 0x8000 full
     * rebind; -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    //callback
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnFocusChangeListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnFocusChangeListener mCallback5;
    private final View.OnFocusChangeListener mCallback1;

    public SignUpEmailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SignUpEmailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: 0 for the sign-up view model and 1 for the email
        // view model.
        super(bindingComponent, root, 2
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[12]
            , (MaterialCardView) bindings[18]
            , (MaterialButton) bindings[19]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[26]
            , (MaterialCardView) bindings[2]
            , (MaterialCardView) bindings[9]
            , (MaterialCardView) bindings[15]
            , (View) bindings[28]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[17]
            , (NestedScrollView) bindings[20]
            , (AnchorTextView) bindings[22]
            , (AnchorTextView) bindings[25]
            , (AnchorTextView) bindings[27]
            );
        // Fails at construction when no binding component is supplied, since executeBindings calls
        // its getClickBinding for the next button.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.signUpCard.setTag(null);
        this.emailCard.setTag(null);
        this.phoneCard.setTag(null);
        this.nextButton.setTag(null);
        this.termsCard.setTag(null);
        this.privacyCard.setTag(null);
        this.marketingCard.setTag(null);
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        this.helpImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (AnchorTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AnchorTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new callback.ClickListener(this, 6);
        mCallback2 = new callback.ClickListener(this, 2);
        mCallback7 = new callback.ClickListener(this, 7);
        mCallback3 = new callback.FocusChangeListener(this, 3);
        mCallback4 = new callback.ClickListener(this, 4);
        mCallback5 = new callback.FocusChangeListener(this, 5);
        mCallback1 = new callback.FocusChangeListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is in every mask tested in executeBindings, so this bit alone refreshes
                // all views and reattaches the listeners.
                mDirtyFlags = 0x8000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (350 == variableId) {
                setSignUpViewModel((SignUpViewModel) variable);
        }
        else if (529 == variableId) {
                setSignUpEmailViewModel((SignUpEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSignUpViewModel(SignUpViewModel signUpViewModel) {
        // Observing slot 0 lets a full change on the sign-up view model set bit 0x1, but
        // executeBindings reads nothing under that bit alone; this view model is only used when
        // the next button is clicked.
        updateRegistration(0, signUpViewModel);
        this.signUpViewModel = signUpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    public void setSignUpEmailViewModel(SignUpEmailViewModel signUpEmailViewModel) {
        // Slot 1 routes this view model's property notifications to onSignUpEmailViewModelChanged.
        updateRegistration(1, signUpEmailViewModel);
        this.signUpEmailViewModel = signUpEmailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSignUpViewModelChanged((SignUpViewModel) object, fieldId);
            case 1 :
                return onSignUpEmailViewModelChanged((SignUpEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSignUpViewModelChanged(SignUpViewModel signUpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Each property id marks the dirty flag of the view model value it affects
    private boolean onSignUpEmailViewModelChanged(SignUpEmailViewModel signUpEmailViewModel, int fieldId) {
        // A whole-object change sets 0x2, which every read mask in executeBindings includes, so
        // every property is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 171) {
            // emailCheck
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 172) {
            // emailField
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 169) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 170) {
            // emailAlert
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // alertLogin
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 353) {
            // passwordCheck
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 357) {
            // passwordField
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 351) {
            // password
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 352) {
            // passwordAlert
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 355) {
            // passwordConfirmCheck
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 356) {
            // passwordConfirmField
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 354) {
            // passwordConfirm
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            // checkAvailable
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any other property id returns false and schedules no rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus) {
        // Focus ids 1, 3 and 5 belong to the email, password and password-confirmation fields;
        // each calls notifyChange on the email view model whether focus was gained or lost, and
        // does nothing while none is bound.
        if (sourceId != 1) {
            if (sourceId != 3) {
                if (sourceId == 5) {
                    BaseViewModel viewModel = signUpEmailViewModel;
                    if (viewModel != null) {
                        viewModel.notifyChange();
                    }
                }
            } else {
                BaseViewModel viewModel = signUpEmailViewModel;
                if (viewModel != null) {
                    viewModel.notifyChange();
                }
            }
        } else {
            BaseViewModel viewModel = signUpEmailViewModel;
            if (viewModel != null) {
                viewModel.notifyChange();
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Click ids: 2 (back image) clears the email, 4 (close image) clears the password, 6 (help
        // image) clears the confirmation, and 7 (next button) passes the sign-up view model,
        // possibly null, to onClickNext; nothing runs without an email view model.
        if (sourceId != 2) {
            if (sourceId != 4) {
                if (sourceId != 6) {
                    if (sourceId == 7) {
                        SignUpViewModel signUp = signUpViewModel;
                        SignUpEmailViewModel viewModel = signUpEmailViewModel;
                        if (viewModel != null) {
                            viewModel.onClickNext(view, signUp);
                        }
                    }
                } else {
                    SignUpEmailViewModel viewModel = signUpEmailViewModel;
                    if (viewModel != null) {
                        viewModel.clearPasswordConfirm();
                    }
                }
            } else {
                SignUpEmailViewModel viewModel = signUpEmailViewModel;
                if (viewModel != null) {
                    viewModel.clearPassword();
                }
            }
        } else {
            SignUpEmailViewModel viewModel = signUpEmailViewModel;
            if (viewModel != null) {
                viewModel.clearEmail();
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock so changes made during this pass
        // schedule a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpEmailViewModel viewModel = signUpEmailViewModel;
        String emailAlert = null;
        boolean emailAlertVisible = false;
        boolean passwordConfirmCheck = false;
        boolean passwordCheck = false;
        String email = null;
        boolean emailNotEmpty = false;
        TextFieldStatus passwordField = null;
        boolean passwordFieldError = false;
        String passwordAlert = null;
        String password = null;
        boolean passwordNotEmpty = false;
        TextFieldStatus passwordConfirmField = null;
        boolean passwordConfirmFieldError = false;
        TextFieldStatus emailField = null;
        LoginClickListener loginListener = null;
        boolean emailCheck = false;
        boolean checkAvailable = false;
        int nextButtonBackgroundColor = 0;
        int nextButtonRippleColor = 0;
        boolean alertLogin = false;
        String passwordConfirm = null;
        boolean passwordConfirmNotEmpty = false;

        // 0xfffe covers every bit except 0x1, so a change to the sign-up view model alone skips
        // all reads; each block below needs the full-rebind bit, 0x2 or its own property bit, for
        // example 0x8022 is full rebind, view model or emailAlert.
        if ((dirtyFlags & 0xfffeL) != 0) {
                if ((dirtyFlags & 0x8022L) != 0) {
                        // read viewModel.emailAlert
                        if (viewModel != null) {
                            emailAlert = viewModel.getEmailAlert();
                        }
                        // Visible when the alert is null or non-empty: null gives !false = true,
                        // "" gives false, "x" gives true.
                        emailAlertVisible = !(emailAlert != null ? emailAlert.isEmpty() : false);
                }
                // With no view model these booleans stay false, which hides the views they drive.
                if ((dirtyFlags & 0x8802L) != 0 && viewModel != null) {
                        // read viewModel.passwordConfirmCheck
                        passwordConfirmCheck = viewModel.getPasswordConfirmCheck();
                }
                if ((dirtyFlags & 0x8082L) != 0 && viewModel != null) {
                        // read viewModel.passwordCheck
                        passwordCheck = viewModel.getPasswordCheck();
                }
                if ((dirtyFlags & 0x8012L) != 0) {
                        // read viewModel.email
                        if (viewModel != null) {
                            email = viewModel.getEmail();
                        }
                        // Drives the email clear button's visibility; as with emailAlertVisible,
                        // null counts as not empty.
                        emailNotEmpty = !(email != null ? email.isEmpty() : false);
                }
                if ((dirtyFlags & 0x8102L) != 0) {
                        // read viewModel.passwordField
                        if (viewModel != null) {
                            passwordField = viewModel.getPasswordField();
                        }
                        // Only the ERROR status shows the password error card; a null status
                        // counts as no error.
                        passwordFieldError = passwordField == TextFieldStatus.ERROR;
                }
                if ((dirtyFlags & 0x8402L) != 0 && viewModel != null) {
                        // read viewModel.passwordAlert
                        passwordAlert = viewModel.getPasswordAlert();
                }
                if ((dirtyFlags & 0x8202L) != 0) {
                        // read viewModel.password
                        if (viewModel != null) {
                            password = viewModel.getPassword();
                        }
                        passwordNotEmpty = !(password != null ? password.isEmpty() : false);
                }
                if ((dirtyFlags & 0x9002L) != 0) {
                        // read viewModel.passwordConfirmField
                        if (viewModel != null) {
                            passwordConfirmField = viewModel.getPasswordConfirmField();
                        }
                        passwordConfirmFieldError = passwordConfirmField == TextFieldStatus.ERROR;
                }
                // 0x800a is the view model bit 0x2 plus the emailField bit 0x8.
                if ((dirtyFlags & 0x800aL) != 0 && viewModel != null) {
                        // read viewModel.emailField
                        emailField = viewModel.getEmailField();
                }
                // Reruns when the view model is replaced or on a full rebind; with no view model
                // loginListener stays null and the login link loses its click listener.
                if ((dirtyFlags & 0x8002L) != 0 && viewModel != null) {
                        if (mLoginListener == null) {
                            mLoginListener = new LoginClickListener();
                        }
                        loginListener = mLoginListener.setValue(viewModel);
                }
                if ((dirtyFlags & 0x8006L) != 0 && viewModel != null) {
                        // read viewModel.emailCheck
                        emailCheck = viewModel.getEmailCheck();
                }
                long checkAvailableFlags = dirtyFlags & 0xc002L;
                if (checkAvailableFlags != 0) {
                        // read viewModel.checkAvailable
                        if (viewModel != null) {
                            checkAvailable = viewModel.getCheckAvailable();
                        }
                        if (checkAvailableFlags != 0) {
                            dirtyFlags |= checkAvailable ? 655360L : 327680L;
                        }
                        // checkAvailable picks one of two color resources for the background and
                        // one of two for the ripple; with no view model it stays false.
                        nextButtonBackgroundColor = ViewDataBinding.getColorFromResource(nextButton, checkAvailable ? 2131100302 : 2131099802);
                        nextButtonRippleColor = checkAvailable ? ViewDataBinding.getColorFromResource(nextButton, 2131100303)
                                : ViewDataBinding.getColorFromResource(nextButton, 2131099803);
                }
                if ((dirtyFlags & 0x8042L) != 0 && viewModel != null) {
                        // read viewModel.alertLogin
                        alertLogin = viewModel.getAlertLogin();
                }
                if ((dirtyFlags & 0xa002L) != 0) {
                        // read viewModel.passwordConfirm
                        if (viewModel != null) {
                            passwordConfirm = viewModel.getPasswordConfirm();
                        }
                        passwordConfirmNotEmpty = !(passwordConfirm != null ? passwordConfirm.isEmpty() : false);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8022L) != 0) {
                ViewBindingAdapters2.bindVisibility(this.signUpCard, emailAlertVisible);
                TextViewBindingAdapter.setText(this.mboundView6, emailAlert);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
                ViewBindingAdapters2.bindVisibility(this.emailCard, passwordFieldError);
                // passwordField drives both the emailCard error card's visibility and the stroke
                // of privacyCard.
                CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.privacyCard, passwordField, null, null, null);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
                ViewBindingAdapters2.bindVisibility(this.phoneCard, passwordConfirmFieldError);
                CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.marketingCard, passwordConfirmField, null, null, null);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
                // setBackgroundTintList exists only from API 21, so older devices keep the
                // layout's own background.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(nextButtonBackgroundColor));
                }
                // Clickability follows checkAvailable, so the button ignores taps while its color
                // shows it unavailable.
                this.nextButton.setClickable(checkAvailable);
                ViewBindingAdapters2.setRippleForeground(this.nextButton, nextButtonRippleColor, 0.0F);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Click listeners and text watchers are wired only on a full rebind, normally once
            // after construction; the next button's throttled click goes through the binding
            // component's ClickBinding.
            mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, mCallback7, null);
            this.backImage.setOnClickListener(mCallback2);
            this.closeImage.setOnClickListener(mCallback4);
            this.helpImage.setOnClickListener(mCallback6);
            this.mboundView10.setOnFocusChangeListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView16.setOnFocusChangeListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.mboundView16, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            this.mboundView3.setOnFocusChangeListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x800aL) != 0) {
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.termsCard, emailField, null, null, null);
        }
        if ((dirtyFlags & 0x8012L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.backImage, emailNotEmpty);
            // This write can follow the user's own edit through the inverse listener; the
            // library's setText leaves the field alone when the text is unchanged, so typing is
            // not reset.
            TextViewBindingAdapter.setText(this.mboundView3, email);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.closeImage, passwordNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView10, password);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.helpImage, passwordConfirmNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView16, passwordConfirm);
        }
        if ((dirtyFlags & 0x8006L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mboundView1, emailCheck);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, passwordAlert);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mboundView14, passwordConfirmCheck);
        }
        // loginListener is null without a view model, which removes the login link's click
        // listener.
        if ((dirtyFlags & 0x8002L) != 0) {
            this.mboundView7.setOnClickListener(loginListener);
        }
        if ((dirtyFlags & 0x8042L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mboundView7, alertLogin);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mboundView8, passwordCheck);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements View.OnClickListener {
        private SignUpEmailViewModel value;
        public LoginClickListener setValue(SignUpEmailViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here as long as this object is attached only through setValue's
            // non-null return.
            this.value.clickLogin(arg0);
        }
    }
}
