/*
 * Binds a login screen to a LoginViewModel and a LoginActivity: view-model fields fill the email
 * and password inputs, toggle icons and overlays and set card stroke colors, and the user's edits
 * and clicks flow back. Typed text returns through the two InverseBindingListeners. Focus and
 * social-login events go through cached listener wrappers that are re-pointed on each view-model
 * rebind, and the remaining clicks go through ClickListener ids dispatched in
 * _internalCallbackOnClick. Setters and field changes set bits in mDirtyFlags, and executeBindings
 * applies only the blocks whose masks match. A binding component that supplies ClickBinding is
 * required.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.login.LoginActivity;
import com.caldetix.jasoseol.features.login.LoginViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class LoginActivityBinding extends LoginBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray ID_INDEXES = new SparseIntArray();

    static {
        // Maps three view ids to slots 19, 20 and 21: the ConstraintLayout, AnchorTextView and
        // LinearLayout passed to the superclass with no bound expression.
        ID_INDEXES.put(2131362213, 19);
        ID_INDEXES.put(2131363095, 20);
        ID_INDEXES.put(2131362093, 21);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final Toolbar mboundView1;
    @NonNull
    private final AnchorTextView mboundView13;
    @NonNull
    private final AnchorTextView mboundView15;
    @NonNull
    private final AnchorTextView mboundView16;
    @NonNull
    private final AnchorTextView mboundView17;
    @NonNull
    private final FrameLayout mboundView18;
    /**
     * Click callbacks whose ClickListener id selects a case in _internalCallbackOnClick; the
     * number in the field name is not that id.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    /**
     * Reverse half of the email two-way binding: each text change copies the EditText's text into
     * viewModel.setEmail, and with no view model the edit stays only in the view.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputValue = TextViewBindingAdapter.getTextString(emailInput);
            LoginViewModel viewModel = LoginActivityBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(textInputValue);
            }
        }
    };
    /**
     * Same for the password field, into setPassword; it reads mViewModel when the text changes, so
     * it follows view-model swaps without being reinstalled.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputValue = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = LoginActivityBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(textInputValue);
            }
        }
    };
    /**
     * Bits: 0x1 view model replaced or whole-object change, 0x2 activity set, 0x4 field 172, 0x8
     * field 169, 0x10 field 357, 0x20 field 351, 0x40 field 18, 0x80 field 285, 0x100 full rebind.
     * It holds -1 until the constructor's invalidateAll sets 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Listener wrappers are created on first use and re-pointed at the current view model on each
     * 0x101 pass, so views keep the same listener objects across rebinds.
     */
    @Nullable
    private PasswordFocusListener mViewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private KakaoLoginClickListener mViewModelLoginByKakaoAndroidViewViewOnClickListener;
    @Nullable
    private EmailFocusListener mViewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private GoogleLoginClickListener mViewModelLoginByGoogleAndroidViewViewOnClickListener;
    @Nullable
    private FindAccountIdClickListener mViewModelFindAccountIdAndroidViewViewOnClickListener;
    @Nullable
    private FacebookLoginClickListener mViewModelLoginByFacebookAndroidViewViewOnClickListener;
    @Nullable
    private NaverLoginClickListener mViewModelLoginByNaverAndroidViewViewOnClickListener;

    public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots cover the indexes 0 to 21 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, ID_INDEXES));
    }

    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, registered at index 0;
        // the activity is stored but never observed.
        super(bindingComponent, root, 1
                , (ShapeableImageView) bindings[4]
                , (ShapeableImageView) bindings[5]
                , (MaterialCardView) bindings[2]
                , (MaterialButton) bindings[14]
                , (MaterialCardView) bindings[3]
                , (LinearLayout) bindings[21]
                , (MaterialCardView) bindings[12]
                , (MaterialCardView) bindings[6]
                , (MaterialCardView) bindings[9]
                , (ConstraintLayout) bindings[19]
                , (EditText) bindings[7]
                , (EditText) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[11]
                , (AnchorTextView) bindings[20]
        );
        // executeBindings calls mBindingComponent.getClickBinding() for every throttled click, so
        // a component must be present from the start.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.profileImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.loginCard.setTag(null);
        this.loginButton.setTag(null);
        this.passwordCard.setTag(null);
        this.registerCard.setTag(null);
        this.socialCard.setTag(null);
        this.footerCard.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (AnchorTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (AnchorTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (AnchorTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (AnchorTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 2);
        // Each ClickListener's second argument is the sourceId passed back on click: 1 clears the
        // email, 2 clears the password, 3 logs in, 4 calls findAccountPwd and 5 resets the
        // activity. So mCallback1 carries 2, mCallback2 carries 3 and mCallback3 carries 1.
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback3 = new ClickListener(this, 1);
        this.mCallback5 = new ClickListener(this, 5);
        // Leaves only 0x100 set, which selects every block in executeBindings, including the
        // one-time listener wiring.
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
        synchronized (this) {
            // Assignment, not OR: 0x100 is part of every mask read in executeBindings.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // fieldId 0 redoes every view-model block through 0x1; each other id sets one bit, read by
        // the masks below: 172 emailField, 169 email, 357 passwordField, 351 password, 18
        // alertMessage, 285 loading. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 357) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 351) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the activity and 529 the view model; any other id returns false.
        if (4 == variableId) {
            setActivity((LoginActivity) variable);
        } else if (529 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable LoginActivity Activity) {
        // There is no updateRegistration here, so changes inside the activity go unseen:
        // isLoginDismissible is read again only after this setter or a full rebind (mask 0x102).
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Moves the observer to the new view model at index 0 before storing it, so onFieldChange
        // hears only from the current one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock; bits set during the pass schedule another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPasswordField = 0;
        int viewModelEmailField = 0;
        boolean viewModelLoading = false;
        boolean activityIsLoginDismissible = false;
        boolean viewModelEmailEmptyValue1VmAlertMess = false;
        boolean viewModelPasswordEmptyValue2VmAlertMess1 = false;
        boolean viewModelPasswordNotEmpty = false;
        Function4<CharSequence, Integer, Integer, Integer, Unit> viewModelEmailTextChanged = null;
        PasswordFocusListener viewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener = null;
        KakaoLoginClickListener viewModelLoginByKakaoAndroidViewViewOnClickListener = null;
        EmailFocusListener viewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener = null;
        GoogleLoginClickListener viewModelLoginByGoogleAndroidViewViewOnClickListener = null;
        FindAccountIdClickListener viewModelFindAccountIdAndroidViewViewOnClickListener = null;
        com.caldetix.jasoseol.features.login.LoginActivity activity = mActivity;
        FacebookLoginClickListener viewModelLoginByFacebookAndroidViewViewOnClickListener = null;
        NaverLoginClickListener viewModelLoginByNaverAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAlertMessage = null;
        Function4<CharSequence, Integer, Integer, Integer, Unit> viewModelPasswordTextChanged = null;
        com.caldetix.jasoseol.features.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelEmail = null;

        // Example: setActivity alone leaves dirty at 0x2, which matches 0x102 here and at the end
        // but none of the view-model masks inside 0x1fd.
        if ((dirtyFlags & 0x102L) != 0) {
            if (activity != null) {
                // read activity.isLoginDismissible
                activityIsLoginDismissible = activity.isLoginDismissible();
            }
        }
        // 0x1fd is every bit except 0x2, so any change related to the view model enters; a null
        // view model leaves the defaults of 0, false and null.
        if ((dirtyFlags & 0x1fdL) != 0) {
                // 0x101: only a new view model, a whole-object change or a full rebind refreshes
                // the listeners; changes to single fields do not.
                if ((dirtyFlags & 0x101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::passwordFocusChangeAndroidViewViewOnFocusChangeListener
                        PasswordFocusListener oldViewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
                        // Reuses the cached wrapper, creating it once, and points it at this view
                        // model; withViewModel returns the wrapper itself because viewModel is
                        // non-null here.
                        viewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener = ((oldViewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new PasswordFocusListener()) : oldViewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener).withViewModel(viewModel);
                        // read viewModel::loginByKakaoAndroidViewViewOnClickListener
                        KakaoLoginClickListener oldViewModelLoginByKakaoAndroidViewViewOnClickListener = mViewModelLoginByKakaoAndroidViewViewOnClickListener;
                        viewModelLoginByKakaoAndroidViewViewOnClickListener = ((oldViewModelLoginByKakaoAndroidViewViewOnClickListener == null) ? (mViewModelLoginByKakaoAndroidViewViewOnClickListener = new KakaoLoginClickListener()) : oldViewModelLoginByKakaoAndroidViewViewOnClickListener).withViewModel(viewModel);
                        // read viewModel::emailFocusChangeAndroidViewViewOnFocusChangeListener
                        EmailFocusListener oldViewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener;
                        viewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener = ((oldViewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener = new EmailFocusListener()) : oldViewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener).withViewModel(viewModel);
                        // read viewModel::loginByGoogleAndroidViewViewOnClickListener
                        GoogleLoginClickListener oldViewModelLoginByGoogleAndroidViewViewOnClickListener = mViewModelLoginByGoogleAndroidViewViewOnClickListener;
                        viewModelLoginByGoogleAndroidViewViewOnClickListener = ((oldViewModelLoginByGoogleAndroidViewViewOnClickListener == null) ? (mViewModelLoginByGoogleAndroidViewViewOnClickListener = new GoogleLoginClickListener()) : oldViewModelLoginByGoogleAndroidViewViewOnClickListener).withViewModel(viewModel);
                        // read viewModel::findAccountIdAndroidViewViewOnClickListener
                        FindAccountIdClickListener oldViewModelFindAccountIdAndroidViewViewOnClickListener = mViewModelFindAccountIdAndroidViewViewOnClickListener;
                        viewModelFindAccountIdAndroidViewViewOnClickListener = ((oldViewModelFindAccountIdAndroidViewViewOnClickListener == null) ? (mViewModelFindAccountIdAndroidViewViewOnClickListener = new FindAccountIdClickListener()) : oldViewModelFindAccountIdAndroidViewViewOnClickListener).withViewModel(viewModel);
                        // read viewModel::loginByFacebookAndroidViewViewOnClickListener
                        FacebookLoginClickListener oldViewModelLoginByFacebookAndroidViewViewOnClickListener = mViewModelLoginByFacebookAndroidViewViewOnClickListener;
                        viewModelLoginByFacebookAndroidViewViewOnClickListener = ((oldViewModelLoginByFacebookAndroidViewViewOnClickListener == null) ? (mViewModelLoginByFacebookAndroidViewViewOnClickListener = new FacebookLoginClickListener()) : oldViewModelLoginByFacebookAndroidViewViewOnClickListener).withViewModel(viewModel);
                        // read viewModel::getEmailTextChanged
                        viewModelEmailTextChanged = viewModel.getEmailTextChanged();
                        // read viewModel::getPasswordTextChanged
                        viewModelPasswordTextChanged = viewModel.getPasswordTextChanged();
                        // read viewModel::loginByNaverAndroidViewViewOnClickListener
                        NaverLoginClickListener oldViewModelLoginByNaverAndroidViewViewOnClickListener = mViewModelLoginByNaverAndroidViewViewOnClickListener;
                        viewModelLoginByNaverAndroidViewViewOnClickListener = ((oldViewModelLoginByNaverAndroidViewViewOnClickListener == null) ? (mViewModelLoginByNaverAndroidViewViewOnClickListener = new NaverLoginClickListener()) : oldViewModelLoginByNaverAndroidViewViewOnClickListener).withViewModel(viewModel);
                    }
                }
                // Worked values: a null email gives !false = true, "a" gives true and "" gives
                // false; the result drives showPasswordIcon's visibility further down.
                if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // false only when viewModel.email is an empty string
                    viewModelEmailEmptyValue1VmAlertMess = !((viewModelEmail != null) ? viewModelEmail.isEmpty() : false);
                }
                // Mask 0x141: alertMessage drives both the registerCard visibility flag and the
                // text of mboundView13.
                if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alertMessage
                        viewModelAlertMessage = viewModel.getAlertMessage();
                    }
                    // false only when viewModel.alertMessage is an empty string
                    viewModelPasswordEmptyValue2VmAlertMess1 = !((viewModelAlertMessage != null) ? viewModelAlertMessage.isEmpty() : false);
                }
                // Stroke-color ints: passwordField (0x111) goes to footerCard and emailField
                // (0x105) to socialCard.
                if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordField
                        viewModelPasswordField = viewModel.getPasswordField();
                    }
                }
                // Mask 0x121: the password text and the clearIcon visibility flag; as with email,
                // null yields true.
                if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // false only when viewModel.password is an empty string
                    viewModelPasswordNotEmpty = !((viewModelPassword != null) ? viewModelPassword.isEmpty() : false);
                }
                // Mask 0x181: loading drives the visibility of the mboundView18 frame.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailField
                        viewModelEmailField = viewModel.getEmailField();
                    }
                }
        }

        // When the view model is null every local here is null, so each adapter and setter
        // receives null; the cached wrappers keep their old target but are not handed out.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.profileImage, viewModelLoginByFacebookAndroidViewViewOnClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.backgroundImage, viewModelLoginByGoogleAndroidViewViewOnClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.loginCard, viewModelLoginByKakaoAndroidViewViewOnClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.passwordCard, viewModelLoginByNaverAndroidViewViewOnClickListener, null);
            this.emailInput.setOnFocusChangeListener(viewModelEmailFocusChangeAndroidViewViewOnFocusChangeListener);
            EditTextBindingAdaptersKt.setOnTextChanged(this.emailInput, viewModelEmailTextChanged);
            this.passwordInput.setOnFocusChangeListener(viewModelPasswordFocusChangeAndroidViewViewOnFocusChangeListener);
            EditTextBindingAdaptersKt.setOnTextChanged(this.passwordInput, viewModelPasswordTextChanged);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView15, viewModelFindAccountIdAndroidViewViewOnClickListener, null);
        }
        // Runs only on a full rebind: these bindings use fixed callbacks and the inverse
        // listeners, which read mViewModel at event time, so a new view model needs no rewiring
        // here.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.loginButton, this.mCallback2, null);
            // Installs each inverse listener through the EditText's text watcher; the three nulls
            // mean no before, on or after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            // Plain listeners, not throttled: mCallback3 (id 1) clears the email and mCallback1
            // (id 2) clears the password.
            this.showPasswordIcon.setOnClickListener(this.mCallback3);
            this.clearIcon.setOnClickListener(this.mCallback1);
            ToolbarBindingAdapters.setHomeIndicator(this.mboundView1, AppCompatResources.getDrawable(mboundView1.getContext(), 2131231064));
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView16, this.mCallback4, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView17, this.mCallback5, null);
        }
        // A null or non-empty alertMessage shows registerCard; an empty one hides it.
        if ((dirtyFlags & 0x141L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.registerCard, viewModelPasswordEmptyValue2VmAlertMess1);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelAlertMessage);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter.setCardStrokeColor(this.socialCard, viewModelEmailField);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter.setCardStrokeColor(this.footerCard, viewModelPasswordField);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Writing the email into the EditText fires emailInputandroidTextAttrChanged;
            // TextViewBindingAdapter.setText skips text equal to what is already shown, which
            // keeps the round trip from repeating.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.showPasswordIcon, viewModelEmailEmptyValue1VmAlertMess);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.clearIcon, viewModelPasswordNotEmpty);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // mboundView17 is also the view whose click (id 5) calls activity.reset, so it is
            // shown only when isLoginDismissible is true.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView17, activityIsLoginDismissible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // With a null view model the frame gets false.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView18, viewModelLoading);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.caldetix.jasoseol.features.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // Both targets are read once into locals, so a setter running meanwhile cannot null them
        // between the check and the call.
        com.caldetix.jasoseol.features.login.LoginActivity activity = mActivity;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;

        // sourceId is the second ClickListener argument from the constructor; an unknown id does
        // nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearEmail();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.clearPassword();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // login only runs when both inputs hold text
                    if (emailInput != null && emailInput.getText() != null
                            && passwordInput != null && passwordInput.getText() != null) {
                        // Passes the clicked view and the text read directly from the two
                        // EditTexts at click time; empty fields arrive as empty strings.
                        viewModel.login(callbackArg_0, emailInput.getText().toString(), passwordInput.getText().toString());
                    }
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.findAccountPwd();
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    // Case 5 goes to the activity, not the view model, and does nothing until
                    // setActivity has supplied one.
                    activity.reset();
                }
                break;
            }
        }
    }

    // Listener Stub Implementations

    public static class PasswordFocusListener implements View.OnFocusChangeListener {
        private LoginViewModel value;
        /**
         * Points this shared wrapper at the given view model and returns it, or returns null for a
         * null view model so no listener is installed; executeBindings sets it as passwordInput's
         * focus listener.
         */
        public PasswordFocusListener withViewModel(LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            // Forwards the view and its new focus state to the stored view model.
            this.value.passwordFocusChange(arg0, arg1);
        }
    }

    public static class KakaoLoginClickListener implements View.OnClickListener {
        private LoginViewModel value;
        /**
         * Same rule as above; executeBindings binds this one as the throttled click of loginCard.
         */
        public KakaoLoginClickListener withViewModel(LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginByKakao(arg0);
        }
    }

    public static class EmailFocusListener implements View.OnFocusChangeListener {
        private LoginViewModel value;
        /**
         * Same rule; set as emailInput's focus listener and forwarded to emailFocusChange.
         */
        public EmailFocusListener withViewModel(LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onFocusChange(View arg0, boolean arg1) {
            this.value.emailFocusChange(arg0, arg1);
        }
    }

    public static class GoogleLoginClickListener implements View.OnClickListener {
        private LoginViewModel value;
        /**
         * Same rule; bound as the throttled click of backgroundImage.
         */
        public GoogleLoginClickListener withViewModel(LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginByGoogle(arg0);
        }
    }

    public static class FindAccountIdClickListener implements View.OnClickListener {
        private LoginViewModel value;
        /**
         * Same rule; bound as the throttled click of mboundView15, where a click calls
         * findAccountId with the view.
         */
        public FindAccountIdClickListener withViewModel(LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.findAccountId(arg0);
        }
    }

    public static class FacebookLoginClickListener implements View.OnClickListener {
        private LoginViewModel value;
        /**
         * Same rule; bound as the throttled click of profileImage.
         */
        public FacebookLoginClickListener withViewModel(LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginByFacebook(arg0);
        }
    }

    public static class NaverLoginClickListener implements View.OnClickListener {
        private LoginViewModel value;
        /**
         * Same rule; bound as the throttled click of passwordCard.
         */
        public NaverLoginClickListener withViewModel(LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginByNaver(arg0);
        }
    }
}
