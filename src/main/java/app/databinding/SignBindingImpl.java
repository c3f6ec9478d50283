/*
 * Binds a sign-in screen to a SignViewModel. logoImage, firstCard and secondCard call the view
 * model's loginByGoogle, loginByKakao and loginByNaver. profileImage and titleText call
 * clickToSignUp and clickToLogin, and a loading overlay follows the loading property. setViewModel
 * and property callbacks set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings snapshots those bits and refreshes only the matching views. The three provider
 * listeners are cached objects that each pass points at the current view model, while the two
 * ClickListener objects read mViewModel when clicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.sign.SignViewModel;

public class SignBindingImpl extends SignBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to the bindings slot mapBindings fills for it, covering slots
        // 7 to 11.
        sViewsWithIds.put(2131362478, 7);
        sViewsWithIds.put(2131363171, 8);
        sViewsWithIds.put(2131362654, 9);
        sViewsWithIds.put(2131362221, 10);
        sViewsWithIds.put(2131362223, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout loadingLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener signUpClickListener;
    // listeners
    @Nullable
    private app.databinding.SignBindingImpl.GoogleLoginListener googleLoginListener;
    @Nullable
    private app.databinding.SignBindingImpl.KakaoLoginListener kakaoLoginListener;
    @Nullable
    private app.databinding.SignBindingImpl.NaverLoginListener naverLoginListener;

    public SignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexed 0 to 11, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the view model, is registered.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
            );
        // Fails at construction when no binding component is supplied, since executeBindings calls
        // mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.profileImage.setTag(null);
        this.logoImage.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[6];
        this.loadingLayout.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new callback.ClickListener(this, 2);
        // The second argument matches a case label in _internalCallbackOnClick: 1 for sign-up on
        // profileImage and 2 for login on titleText.
        signUpClickListener = new callback.ClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4 alone; masks 0x7, 0x5 and 0x4 all contain
        // it, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 529 is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (529 == variableId) {
            setViewModel((SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the property-change listener to this view model under local id 0.
     * Bit 0x1 is in masks 0x7 and 0x5, so both the loading overlay and the three provider
     * listeners are refreshed.
     */
    public void setViewModel(@Nullable SignViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((SignViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole object and sets the same bit as setViewModel. Id 285 sets 0x2,
     * which only mask 0x7 contains, so a loading change redraws the overlay and leaves the
     * installed listeners untouched.
     */
    private boolean onChangeViewModel(SignViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass leaves bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignViewModel viewModel = mViewModel;
        // 0x7 covers the view model, loading and invalidateAll bits.
        long loadingDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelLoading = false;
        app.databinding.SignBindingImpl.GoogleLoginListener viewModelLoginByGoogle;
        app.databinding.SignBindingImpl.KakaoLoginListener viewModelLoginByKakao;
        app.databinding.SignBindingImpl.NaverLoginListener viewModelLoginByNaver;

        if (loadingDirtyFlags != 0) {
            // read viewModel.loading
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            // Listeners are prepared only for the view-model or invalidateAll bits and only when a
            // view model exists; otherwise the locals stay null, and with bit 0x5 set the three
            // views then get null listeners.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // read viewModel::loginByGoogle
                app.databinding.SignBindingImpl.GoogleLoginListener googleListener = this.googleLoginListener;
                // Created once and reused; setValue repoints the same object at the current view
                // model, so the installed instance calls the new one.
                if (googleListener == null) {
                    googleListener = new app.databinding.SignBindingImpl.GoogleLoginListener();
                    this.googleLoginListener = googleListener;
                }
                viewModelLoginByGoogle = googleListener.setValue(viewModel);
                // read viewModel::loginByKakao
                app.databinding.SignBindingImpl.KakaoLoginListener kakaoListener = this.kakaoLoginListener;
                if (kakaoListener == null) {
                    kakaoListener = new app.databinding.SignBindingImpl.KakaoLoginListener();
                    this.kakaoLoginListener = kakaoListener;
                }
                viewModelLoginByKakao = kakaoListener.setValue(viewModel);
                // read viewModel::loginByNaver
                app.databinding.SignBindingImpl.NaverLoginListener naverListener = this.naverLoginListener;
                if (naverListener == null) {
                    naverListener = new app.databinding.SignBindingImpl.NaverLoginListener();
                    this.naverLoginListener = naverListener;
                }
                viewModelLoginByNaver = naverListener.setValue(viewModel);
            }
            else {
                viewModelLoginByNaver = null;
                viewModelLoginByGoogle = null;
                viewModelLoginByKakao = null;
            }
        }
        else {
            viewModelLoginByNaver = null;
            viewModelLoginByGoogle = null;
            viewModelLoginByKakao = null;
        }
        // Skipped on a loading-only change (0x2), so the null locals set above are not applied
        // then and the previously installed listeners stay.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.logoImage, viewModelLoginByGoogle, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.firstCard, viewModelLoginByKakao, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.secondCard, viewModelLoginByNaver, null);
        }
        // Runs only after invalidateAll; these ClickListener objects read mViewModel at click
        // time, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.profileImage, signUpClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.titleText, loginClickListener, null);
        }
        if (loadingDirtyFlags != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.loadingLayout, viewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // mViewModel is read when the click happens; if it is null the click does nothing, and a
        // source id other than 1 or 2 matches no case.
        switch(sourceId) {
            case 1: {
                // viewModel.clickToSignUp()
                SignViewModel viewModelClickToSignUp = mViewModel;
                boolean viewModelClickToSignUpJavaLangObjectNull = false;

                viewModelClickToSignUpJavaLangObjectNull = (viewModelClickToSignUp) != (null);
                if (viewModelClickToSignUpJavaLangObjectNull) {

                    viewModelClickToSignUp.clickToSignUp();
                }
                break;
            }
            case 2: {
                // viewModel.clickToLogin()
                SignViewModel viewModelClickToLogin = mViewModel;
                boolean viewModelClickToLoginJavaLangObjectNull = false;

                viewModelClickToLoginJavaLangObjectNull = (viewModelClickToLogin) != (null);
                if (viewModelClickToLoginJavaLangObjectNull) {

                    viewModelClickToLogin.clickToLogin();
                }
                break;
            }
        }
    }
    // Listeners
    public static class GoogleLoginListener implements android.view.View.OnClickListener{
        private SignViewModel value;
        /**
         * Returns null for a null view model, so this object is handed out only while value is
         * set; onClick calls value without a check.
         */
        public GoogleLoginListener setValue(SignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.loginByGoogle(view); 
        }
    }
    public static class KakaoLoginListener implements android.view.View.OnClickListener{
        private SignViewModel value;
        /**
         * Same pattern as GoogleLoginListener, forwarding the clicked view to loginByKakao.
         */
        public KakaoLoginListener setValue(SignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.loginByKakao(view); 
        }
    }
    public static class NaverLoginListener implements android.view.View.OnClickListener{
        private SignViewModel value;
        /**
         * Same pattern as GoogleLoginListener, forwarding the clicked view to loginByNaver.
         */
        public NaverLoginListener setValue(SignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.loginByNaver(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
