/*
 * Binds the sign-up terms screen. Five check icons and the terms card follow boolean checkbox
 * properties of a terms view model, the next button's colors follow a button-check flag, and eight
 * click listeners forward taps to view-model actions. onChangeTermsAgreementViewModel maps each
 * observed property to its own dirty bit. executeBindings then recomputes and applies only the
 * view groups whose mask includes a set bit. The sign-up view model is read only when the next
 * button is clicked, where it is passed to onClickNext. Click listeners are attached on the
 * full-invalidation pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.features.signup.termsagreement.TermsAgreementViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SignUpTermsAgreementBinding extends SignUpTermsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expressions, placed at slots 11 to 19 of the bindings
        // array and passed on to the superclass constructor.
        sViewsWithIds.put(2131362128, 11);
        sViewsWithIds.put(2131363009, 12);
        sViewsWithIds.put(2131362129, 13);
        sViewsWithIds.put(2131363012, 14);
        sViewsWithIds.put(2131362108, 15);
        sViewsWithIds.put(2131363011, 16);
        sViewsWithIds.put(2131362105, 17);
        sViewsWithIds.put(2131363010, 18);
        sViewsWithIds.put(2131362474, 19);
    }

    // views
    private final ConstraintLayout mRoot;
    private final AppCompatImageView mOptionalTermsIcon;
    private final AppCompatImageView mPrivacyIcon;
    private final AppCompatImageView mTermsOfAgeIcon;
    private final AppCompatImageView mTermsOfUseIcon;
    private final AppCompatImageView mTotalAgreeIcon;
    private final AnchorTextView mMarketingText;
    private final AnchorTextView mPrivacyText;
    private final AnchorTextView mTermsOfUseText;
    private final View.OnClickListener mTotalAgreeListener;
    private final View.OnClickListener mPrivacyListener;
    private final View.OnClickListener mTermsOfUseListener;
    private final View.OnClickListener mOptionalTermsListener;
    private final View.OnClickListener mPrivacyStatementListener;
    private final View.OnClickListener mNextListener;
    private final View.OnClickListener mTermsOfUseWebListener;
    private final View.OnClickListener mTotalAgreeCbListener;
    private long mDirtyFlags;

    public SignUpTermsAgreementBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the size of the bindings array: slots 0 to 10 hold views with expressions, and the
        // nine id-only views follow them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SignUpTermsAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: 0 is the sign-up view model and 1 is the
        // terms view model.
        super(bindingComponent, root, 2, (MaterialButton) bindings[10], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[13], (MaterialCardView) bindings[1], (AppCompatImageView) bindings[19], (AnchorTextView) bindings[12], (AnchorTextView) bindings[18], (AnchorTextView) bindings[16], (AnchorTextView) bindings[14]);
        // ClickBinding is required because the next button and two text views get throttled click
        // listeners in executeBindings.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mDirtyFlags = -1L;
        this.nextButton.setTag(null);
        this.termsCard.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mOptionalTermsIcon = (AppCompatImageView) bindings[9];
        this.mOptionalTermsIcon.setTag(null);
        this.mPrivacyIcon = (AppCompatImageView) bindings[7];
        this.mPrivacyIcon.setTag(null);
        this.mTermsOfAgeIcon = (AppCompatImageView) bindings[3];
        this.mTermsOfAgeIcon.setTag(null);
        this.mTermsOfUseIcon = (AppCompatImageView) bindings[5];
        this.mTermsOfUseIcon.setTag(null);
        this.mTotalAgreeIcon = (AppCompatImageView) bindings[2];
        this.mTotalAgreeIcon.setTag(null);
        this.mMarketingText = (AnchorTextView) bindings[8];
        this.mMarketingText.setTag(null);
        this.mPrivacyText = (AnchorTextView) bindings[6];
        this.mPrivacyText.setTag(null);
        this.mTermsOfUseText = (AnchorTextView) bindings[4];
        this.mTermsOfUseText.setTag(null);
        setRootTag(root);
        // listeners
        this.mTotalAgreeListener = new ClickListener(this, 2);
        this.mPrivacyListener = new ClickListener(this, 5);
        this.mTermsOfUseListener = new ClickListener(this, 3);
        this.mOptionalTermsListener = new ClickListener(this, 7);
        this.mPrivacyStatementListener = new ClickListener(this, 6);
        this.mNextListener = new ClickListener(this, 8);
        this.mTermsOfUseWebListener = new ClickListener(this, 4);
        this.mTotalAgreeCbListener = new ClickListener(this, 1);
        // Runs after every view and listener is assigned, so the first bind finds them all ready.
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1; the sign-up view model itself is read at click time for
     * onClickNext.
     */
    private boolean onChangeSignUpViewModel(SignUpViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (SignUpTermsAgreementBinding.this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Maps each observed property id to its own bit: 0 to 0x2, 502 to 0x4, 485 to 0x8, 486 to
     * 0x10, 365 to 0x20, 344 to 0x40 and 56 to 0x80. The masks in executeBindings pair each bit
     * with one view group, for example 0x4 with the total-agree icon and the card. Unlisted ids
     * return false.
     */
    private boolean onChangeTermsAgreementViewModel(TermsAgreementViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (SignUpTermsAgreementBinding.this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 502) {
            synchronized (SignUpTermsAgreementBinding.this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 485) {
            synchronized (SignUpTermsAgreementBinding.this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 486) {
            synchronized (SignUpTermsAgreementBinding.this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 365) {
            synchronized (SignUpTermsAgreementBinding.this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (SignUpTermsAgreementBinding.this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (SignUpTermsAgreementBinding.this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId, View callbackArg_0) {
        // Every case reads the terms view model at click time and does nothing if it is null.
        switch (mSourceId) {
            // Source 1 is attached to the terms card.
            case 1: {
                TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.clickTotalAgreeCb();
                }
                break;
            }
            // Source 2 is attached to the terms-of-age icon.
            case 2: {
                TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.clickTermsOfAgeCb();
                }
                break;
            }
            // Source 3 is attached, throttled, to the terms-of-use text.
            case 3: {
                TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.goToTermsOfUseWebView();
                }
                break;
            }
            // Source 4 is attached to the terms-of-use icon.
            case 4: {
                TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.clickTermsOfUseCb();
                }
                break;
            }
            // Source 5 is attached, throttled, to the privacy text.
            case 5: {
                TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.goToPrivacyWebView();
                }
                break;
            }
            // Source 6 is attached to the privacy icon.
            case 6: {
                TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.clickPrivacyStatementCb();
                }
                break;
            }
            // Source 7 is attached to the optional-terms icon.
            case 7: {
                TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.clickOptionalTermsCb();
                }
                break;
            }
            // Source 8 is attached, throttled, to the next button; it passes the clicked view and
            // the sign-up view model, which may be null.
            case 8: {
                final SignUpViewModel signUpViewModel = this.signUpViewModel;
                final TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModel.onClickNext(callbackArg_0, signUpViewModel);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSignUpViewModel((SignUpViewModel) object, fieldId);
            case 1:
                return onChangeTermsAgreementViewModel((TermsAgreementViewModel) object, fieldId);
        }
        return false;
    }

    public void setSignUpViewModel(SignUpViewModel signUpViewModel) {
        // Registering it as local field 0 routes its change notifications through
        // onChangeSignUpViewModel.
        updateRegistration(0, signUpViewModel);
        this.signUpViewModel = signUpViewModel;
        synchronized (SignUpTermsAgreementBinding.this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    public void setTermsAgreementViewModel(TermsAgreementViewModel termsAgreementViewModel) {
        // Registering it as local field 1 routes its property changes to
        // onChangeTermsAgreementViewModel; bit 0x2 then makes every view group recompute on the
        // next pass.
        updateRegistration(1, termsAgreementViewModel);
        this.termsAgreementViewModel = termsAgreementViewModel;
        synchronized (SignUpTermsAgreementBinding.this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the two handled here returns false.
        if (350 == variableId) {
            setSignUpViewModel((SignUpViewModel) variable);
        } else if (529 == variableId) {
            setTermsAgreementViewModel((TermsAgreementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, including bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x100 marks the one-time setup of the click listeners
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes that arrive while binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final TermsAgreementViewModel termsAgreementViewModel = this.termsAgreementViewModel;
        int totalAgreeIconRes;
        int totalAgreeIconTint;
        int termsCardColor;
        int privacyIconTint;
        int privacyIconRes;
        int termsOfAgeIconTint;
        int nextButtonBackgroundTint;
        int nextButtonRippleColor;
        int termsOfUseIconTint;
        int termsOfUseIconRes;
        int optionalTermsIconRes;
        int termsOfAgeIconRes;
        int optionalTermsIconTint;
        kotlin.jvm.functions.Function1<String, kotlin.Unit> termsAgreementViewModelGoToPrivacyMarketingWebView;
        // 0x1fe covers bits 0x2 through 0x100; when none of them is set, every computed value
        // defaults to 0 or null and no apply step below runs except listener setup.
        if ((dirtyFlags & 0x1feL) != 0L) {
            // Example: a change to field 502 alone gives flags 0x4; 0x4 & 0x106 is nonzero, so the
            // total-agree values are recomputed, while 0x4 misses 0x122, 0x10a, 0x142, 0x182 and
            // 0x112, so the other groups are left alone.
            long totalAgreeDirty = dirtyFlags & 0x106L;
            int uncheckedIconRes = 2131231078;
            if (totalAgreeDirty != 0L) {
                boolean termsAgreementViewModelTotalAgreeCheckbox;
                // A null view model counts as unchecked, which selects the false branch of each
                // choice below; the same holds for every checkbox group.
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModelTotalAgreeCheckbox = termsAgreementViewModel.getTotalAgreeCheckbox();
                } else {
                    termsAgreementViewModelTotalAgreeCheckbox = false;
                }
                if (totalAgreeDirty != 0L) {
                    dirtyFlags |= termsAgreementViewModelTotalAgreeCheckbox ? 336592896L : 168296448L;
                }
                // The checkbox flag picks one of two drawable ids; the same pair is used for each
                // checkbox icon.
                totalAgreeIconRes = termsAgreementViewModelTotalAgreeCheckbox ? 2131231077 : 2131231078;
                AppCompatImageView totalAgreeIcon = this.mTotalAgreeIcon;
                // The tint is picked from two color resources by the same flag and resolved
                // against the icon's own resources.
                totalAgreeIconTint = termsAgreementViewModelTotalAgreeCheckbox ? ViewDataBinding.getColorFromResource(totalAgreeIcon, 2131099694)
                        : ViewDataBinding.getColorFromResource(totalAgreeIcon, 2131099803);
                // The card background color is also picked by the total-agree flag, from a
                // separate pair of color resources.
                termsCardColor = ViewDataBinding.getColorFromResource(this.termsCard,
                        termsAgreementViewModelTotalAgreeCheckbox ? 2131099797 : 2131100354);
            } else {
                totalAgreeIconRes = 0;
                totalAgreeIconTint = 0;
                termsCardColor = 0;
            }
            // The privacy-statement group recomputes on bit 0x20 (field 365), on a whole-model
            // change or on full invalidation.
            long privacyStatementDirty = dirtyFlags & 0x122L;
            if (privacyStatementDirty != 0L) {
                boolean termsAgreementViewModelPrivacyStatementCheckbox;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModelPrivacyStatementCheckbox = termsAgreementViewModel.getPrivacyStatementCheckbox();
                } else {
                    termsAgreementViewModelPrivacyStatementCheckbox = false;
                }
                if (privacyStatementDirty != 0L) {
                    dirtyFlags |= termsAgreementViewModelPrivacyStatementCheckbox ? 17179873280L : 8589936640L;
                }
                AppCompatImageView privacyIcon = this.mPrivacyIcon;
                privacyIconTint = termsAgreementViewModelPrivacyStatementCheckbox ? ViewDataBinding.getColorFromResource(privacyIcon, 2131099694)
                        : ViewDataBinding.getColorFromResource(privacyIcon, 2131099803);
                privacyIconRes = termsAgreementViewModelPrivacyStatementCheckbox ? 2131231077 : 2131231078;
            } else {
                privacyIconTint = 0;
                privacyIconRes = 0;
            }
            // The terms-of-age group uses bit 0x8 (field 485) plus 0x2 and 0x100.
            long termsOfAgeDirty = dirtyFlags & 0x10aL;
            if (termsOfAgeDirty != 0L) {
                boolean termsAgreementViewModelTermsOfAgeCheckbox;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModelTermsOfAgeCheckbox = termsAgreementViewModel.getTermsOfAgeCheckbox();
                } else {
                    termsAgreementViewModelTermsOfAgeCheckbox = false;
                }
                if (termsOfAgeDirty != 0L) {
                    dirtyFlags |= termsAgreementViewModelTermsOfAgeCheckbox ? 4456448L : 2228224L;
                }
                termsOfAgeIconRes = termsAgreementViewModelTermsOfAgeCheckbox ? 2131231077 : 2131231078;
                AppCompatImageView termsOfAgeIcon = this.mTermsOfAgeIcon;
                termsOfAgeIconTint = termsAgreementViewModelTermsOfAgeCheckbox ? ViewDataBinding.getColorFromResource(termsOfAgeIcon, 2131099694)
                        : ViewDataBinding.getColorFromResource(termsOfAgeIcon, 2131099803);
            } else {
                termsOfAgeIconTint = 0;
                termsOfAgeIconRes = 0;
            }
            // The marketing callback is refreshed only on a whole-model change or full
            // invalidation; no property bit of its own drives it.
            if ((dirtyFlags & 0x102L) != 0L && termsAgreementViewModel != null) {
                termsAgreementViewModelGoToPrivacyMarketingWebView = termsAgreementViewModel.getGoToPrivacyMarketingWebView();
            } else {
                termsAgreementViewModelGoToPrivacyMarketingWebView = null;
            }
            // The optional-terms group uses bit 0x40 (field 344).
            long optionalTermsDirty = dirtyFlags & 0x142L;
            if (optionalTermsDirty != 0L) {
                boolean termsAgreementViewModelOptionalTermsCheckbox;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModelOptionalTermsCheckbox = termsAgreementViewModel.getOptionalTermsCheckbox();
                } else {
                    termsAgreementViewModelOptionalTermsCheckbox = false;
                }
                if (optionalTermsDirty != 0L) {
                    dirtyFlags |= termsAgreementViewModelOptionalTermsCheckbox ? 1073807360L : 536903680L;
                }
                AppCompatImageView optionalTermsIcon = this.mOptionalTermsIcon;
                optionalTermsIconTint = termsAgreementViewModelOptionalTermsCheckbox ? ViewDataBinding.getColorFromResource(optionalTermsIcon, 2131099694)
                        : ViewDataBinding.getColorFromResource(optionalTermsIcon, 2131099803);
                optionalTermsIconRes = termsAgreementViewModelOptionalTermsCheckbox ? 2131231077 : 2131231078;
            } else {
                optionalTermsIconTint = 0;
                optionalTermsIconRes = 0;
            }
            // Bit 0x80 (field 56) drives both of the next button's colors.
            long buttonCheckDirty = dirtyFlags & 0x182L;
            if (buttonCheckDirty != 0L) {
                boolean termsAgreementViewModelButtonCheck;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModelButtonCheck = termsAgreementViewModel.getButtonCheck();
                } else {
                    termsAgreementViewModelButtonCheck = false;
                }
                if (buttonCheckDirty != 0L) {
                    dirtyFlags |= termsAgreementViewModelButtonCheck ? 4294983680L : 2147491840L;
                }
                // The background tint and ripple color are each picked from two color resources by
                // the button-check flag.
                nextButtonBackgroundTint = termsAgreementViewModelButtonCheck ? ViewDataBinding.getColorFromResource(this.nextButton, 2131100302)
                        : ViewDataBinding.getColorFromResource(this.nextButton, 2131099802);
                MaterialButton nextButton = this.nextButton;
                nextButtonRippleColor = termsAgreementViewModelButtonCheck ? ViewDataBinding.getColorFromResource(nextButton, 2131100303)
                        : ViewDataBinding.getColorFromResource(nextButton, 2131099803);
            } else {
                nextButtonBackgroundTint = 0;
                nextButtonRippleColor = 0;
            }
            // The terms-of-use group uses bit 0x10 (field 486).
            long termsOfUseDirty = dirtyFlags & 0x112L;
            if (termsOfUseDirty != 0L) {
                boolean termsAgreementViewModelTermsOfUseCheckbox;
                if (termsAgreementViewModel != null) {
                    termsAgreementViewModelTermsOfUseCheckbox = termsAgreementViewModel.getTermsOfUseCheckbox();
                } else {
                    termsAgreementViewModelTermsOfUseCheckbox = false;
                }
                if (termsOfUseDirty != 0L) {
                    dirtyFlags |= termsAgreementViewModelTermsOfUseCheckbox ? 16778240L : 8389120L;
                }
                termsOfUseIconTint = termsAgreementViewModelTermsOfUseCheckbox ? ViewDataBinding.getColorFromResource(this.mTermsOfUseIcon, 2131099694)
                        : ViewDataBinding.getColorFromResource(this.mTermsOfUseIcon, 2131099803);
                // uncheckedIconRes holds the same drawable id as the false branch used for the
                // other icons.
                termsOfUseIconRes = termsAgreementViewModelTermsOfUseCheckbox ? 2131231077 : uncheckedIconRes;
            } else {
                termsOfUseIconTint = 0;
                termsOfUseIconRes = 0;
            }
        } else {
            termsAgreementViewModelGoToPrivacyMarketingWebView = null;
            nextButtonBackgroundTint = 0;
            nextButtonRippleColor = 0;
            totalAgreeIconRes = 0;
            termsOfUseIconTint = 0;
            termsOfUseIconRes = 0;
            totalAgreeIconTint = 0;
            termsCardColor = 0;
            privacyIconTint = 0;
            privacyIconRes = 0;
            optionalTermsIconTint = 0;
            termsOfAgeIconRes = 0;
            termsOfAgeIconTint = 0;
            optionalTermsIconRes = 0;
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // setBackgroundTintList exists only from API 21, so older devices keep their default
            // tint; the ripple is still applied on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(nextButtonBackgroundTint));
            }
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setRippleForeground(this.nextButton, nextButtonRippleColor, 0.0F);
        }
        // Runs only on passes that include full invalidation: five views get plain listeners and
        // three get throttled ones through ClickBinding.
        if ((dirtyFlags & 0x100L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, mNextListener, null);
            this.termsCard.setOnClickListener(mTotalAgreeCbListener);
            this.mTermsOfAgeIcon.setOnClickListener(mTotalAgreeListener);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mTermsOfUseText, mTermsOfUseListener, null);
            this.mTermsOfUseIcon.setOnClickListener(mTermsOfUseWebListener);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mPrivacyText, mPrivacyListener, null);
            this.mPrivacyIcon.setOnClickListener(mPrivacyStatementListener);
            this.mOptionalTermsIcon.setOnClickListener(mOptionalTermsListener);
        }
        // The card color, icon and tint are applied together from values computed under the same
        // mask.
        if ((dirtyFlags & 0x106L) != 0L) {
            this.termsCard.setCardBackgroundColor(termsCardColor);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindSrcCompat(this.mTotalAgreeIcon, totalAgreeIconRes);
            // setImageTintList exists only from API 21; older devices still get the new drawable
            // but not the tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mTotalAgreeIcon.setImageTintList(Converters.convertColorToColorStateList(totalAgreeIconTint));
            }
        }
        if ((dirtyFlags & 0x10aL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mTermsOfAgeIcon.setImageTintList(Converters.convertColorToColorStateList(termsOfAgeIconTint));
            }
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindSrcCompat(this.mTermsOfAgeIcon, termsOfAgeIconRes);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mTermsOfUseIcon.setImageTintList(Converters.convertColorToColorStateList(termsOfUseIconTint));
            }
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindSrcCompat(this.mTermsOfUseIcon, termsOfUseIconRes);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mPrivacyIcon.setImageTintList(Converters.convertColorToColorStateList(privacyIconTint));
            }
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindSrcCompat(this.mPrivacyIcon, privacyIconRes);
        }
        // setHtmlText receives a string resource and the view model's callback, which is null when
        // no terms view model is set.
        if ((dirtyFlags & 0x102L) != 0L) {
            final AnchorTextView mMarketingText = this.mMarketingText;
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(mMarketingText, mMarketingText.getResources().getString(2131886941), false, termsAgreementViewModelGoToPrivacyMarketingWebView);
        }
        // The optional-terms icon is updated under mask 0x142, which matches the bit used when its
        // values were computed.
        if ((dirtyFlags & 0x142L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mOptionalTermsIcon.setImageTintList(Converters.convertColorToColorStateList(optionalTermsIconTint));
            }
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindSrcCompat(this.mOptionalTermsIcon, optionalTermsIconRes);
        }
    }

}
