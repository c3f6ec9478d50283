/*
 * Binds a career-selection screen of three cards, each with its own icon, plus a loading overlay,
 * driven by a selection view model and a fragment. The view model's check value picks one card:
 * that card is tinted with the first color resource and its icon is passed true for visibility.
 * The other two cards get the second color, and their icons get false. Setters and change
 * callbacks mark dirty bits and request a rebind. executeBindings takes and clears the bits under
 * the lock and recomputes only the groups whose masks match. Card clicks go through one handler
 * that calls the fragment for two cards and the view model for the third.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.features.brivono.model.CareerType;

public class UserSelectCareerBinding extends FragmentUserSelectCareerBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The three title views have ids but no binding tags, so they take fixed slots 8 to 10.
        sViewsWithIds.put(R.id.third_title, 8);
        sViewsWithIds.put(R.id.second_title, 9);
        sViewsWithIds.put(R.id.first_title, 10);
    }
    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    private final androidx.appcompat.widget.AppCompatImageView newcomerIcon;
    private final androidx.appcompat.widget.AppCompatImageView careerIcon;
    private final androidx.appcompat.widget.AppCompatImageView experiencedIcon;
    private final android.widget.FrameLayout loadingView;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public UserSelectCareerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the scroll view root, 1 to 7 hold the cards, icons and loading view,
        // and 8 to 10 hold the titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserSelectCareerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching onFieldChange: 0 for the sign-up view model and 1 for the
        // career view model.
        super(bindingComponent, root, 2
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
        );
        // Fails at construction if no binding component is supplied, because the card clicks are
        // wired through getClickBinding.
        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.newcomerIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.newcomerIcon.setTag(null);
        this.careerIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.careerIcon.setTag(null);
        this.experiencedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.experiencedIcon.setTag(null);
        this.loadingView = (android.widget.FrameLayout) bindings[7];
        this.loadingView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 2);
        mCallback3 = new callback.ClickListener(this, 3);
        mCallback1 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full rebind. It is part of every group mask in executeBindings, so
                // the first pass sets every view.
                mDirtyFlags = 0x20L;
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
        if (208 == variableId) {
            setFragment((com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerFragment) variable);
        }
        else if (350 == variableId) {
            setSignUpViewModel((com.caldetix.jasoseol.features.signup.SignUpViewModel) variable);
        }
        else if (529 == variableId) {
            setCareerViewModel((com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerFragment Fragment) {
        // The fragment is read only inside the click handler at click time, so bit 0x4 is in no
        // group mask and drives no view update.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setSignUpViewModel(com.caldetix.jasoseol.features.signup.SignUpViewModel SignUpViewModel) {
        // Stores the reference only: it sets no dirty bit, registers no observer and requests no
        // rebind.
        this.signUpViewModel = SignUpViewModel;
    }
    public void setCareerViewModel(com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerViewModel CareerViewModel) {
        // Moves observer slot 1 to the new view model, so its notifications reach
        // onChangeCareerViewModel.
        updateRegistration(1, CareerViewModel);
        this.viewModel = CareerViewModel;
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
                return onChangeSignUpViewModel((com.caldetix.jasoseol.features.signup.SignUpViewModel) object, fieldId);
            case 1 :
                return onChangeCareerViewModel((com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpViewModel(com.caldetix.jasoseol.features.signup.SignUpViewModel SignUpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model like a new instance (0x2). Id 89 sets 0x8, which
     * reruns the selection group (mask 0x2a). Id 285 sets 0x10, which reruns only the loading
     * group (mask 0x32).
     */
    private boolean onChangeCareerViewModel(com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerViewModel CareerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so a bit set by a setter during the pass stays
            // for the next one.
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerViewModel CareerViewModel = this.viewModel;
        boolean viewModelEqualsJavaLangObjectCAREER = false;
        boolean viewModelEqualsJavaLangObjectEXPERIENCED_NEW = false;
        boolean viewModelEqualsJavaLangObjectNEWCOMER = false;
        int viewModelIsCareerCardFirstAndroidColorColorPrimaryCardFirstAndroidColorColorSurface = 0;
        int viewModelIsNewcomerCardSecondAndroidColorColorPrimaryCardSecondAndroidColorColorSurface = 0;
        CareerType viewModelCheck = null;
        int viewModelIsExperiencedNewCardThirdAndroidColorColorPrimaryCardThirdAndroidColorColorSurface = 0;
        boolean viewModelLoading = false;
        boolean viewModelIsNewcomer = false;
        boolean viewModelIsExperiencedNew = false;
        boolean viewModelIsCareer = false;

        // 0x3a joins the loading and selection groups, so the view model is read only when one of
        // them is dirty.
        if ((dirtyFlags & 0x3aL) != 0) {



                if ((dirtyFlags & 0x32L) != 0) {

                        if (CareerViewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = CareerViewModel.getLoading();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (CareerViewModel != null) {
                            // read viewModel.check
                            viewModelCheck = CareerViewModel.getCheck();
                        }


                        // read viewModel.check == CAREER
                        viewModelIsCareer = viewModelCheck == CareerType.CAREER;
                    // Each comparison records its outcome in a local bit: 0x200 or 0x100 for
                    // CAREER, 0x800 or 0x400 for NEWCOMER, and 0x80 or 0x40 for EXPERIENCED_NEW.
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelIsCareer) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.check == NEWCOMER
                        viewModelIsNewcomer = viewModelCheck == CareerType.NEWCOMER;
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelIsNewcomer) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.check == EXPERIENCED_NEW
                        viewModelIsExperiencedNew = viewModelCheck == CareerType.EXPERIENCED_NEW;
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelIsExperiencedNew) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read viewModel.check == NEWCOMER
                    viewModelEqualsJavaLangObjectNEWCOMER = (viewModelCheck) == (CareerType.NEWCOMER);
                    // read viewModel.check == EXPERIENCED_NEW
                    viewModelEqualsJavaLangObjectEXPERIENCED_NEW = (viewModelCheck) == (CareerType.EXPERIENCED_NEW);
                    // read viewModel.check == CAREER
                    viewModelEqualsJavaLangObjectCAREER = (viewModelCheck) == (CareerType.CAREER);
                    // selected cards take the highlight color, the others the default one
                    viewModelIsNewcomerCardSecondAndroidColorColorPrimaryCardSecondAndroidColorColorSurface = ((viewModelEqualsJavaLangObjectNEWCOMER) ? (getColorFromResource(cardSecond, 2131099797)) : (getColorFromResource(cardSecond, 2131100354)));
                    // Example: check == EXPERIENCED_NEW gives cardThird the first resource color
                    // and cardFirst and cardSecond the second. A null check gives all three cards
                    // the second color.
                    viewModelIsExperiencedNewCardThirdAndroidColorColorPrimaryCardThirdAndroidColorColorSurface = ((viewModelEqualsJavaLangObjectEXPERIENCED_NEW) ? (getColorFromResource(cardThird, 2131099797)) : (getColorFromResource(cardThird, 2131100354)));
                    viewModelIsCareerCardFirstAndroidColorColorPrimaryCardFirstAndroidColorColorSurface = ((viewModelEqualsJavaLangObjectCAREER) ? (getColorFromResource(cardFirst, 2131099797)) : (getColorFromResource(cardFirst, 2131100354)));
                }
        }

        boolean careerIconJavaLangObjectCAREER = false;
        boolean experiencedIconJavaLangObjectEXPERIENCED_NEW = false;

        // The icon values repeat the same equality results, so a null check passes false to all
        // three icons.
        if((dirtyFlags & 0x2aL) != 0) {



                // read viewModel.check == CAREER ? true : false
                careerIconJavaLangObjectCAREER = ((viewModelEqualsJavaLangObjectCAREER) ? (true) : (false));
                // read viewModel.check == EXPERIENCED_NEW ? true : false
                experiencedIconJavaLangObjectEXPERIENCED_NEW = ((viewModelEqualsJavaLangObjectEXPERIENCED_NEW) ? (true) : (false));
        }

        boolean newcomerIconJavaLangObjectNEWCOMER = false;

        if((dirtyFlags & 0x2aL) != 0) {



                // read viewModel.check == NEWCOMER ? true : false
                newcomerIconJavaLangObjectNEWCOMER = ((viewModelEqualsJavaLangObjectNEWCOMER) ? (true) : (false));
        }

        if ((dirtyFlags & 0x2aL) != 0) {

            // setBackgroundTintList exists only from API 21. Below that, the card tints are not
            // changed, but the icons below still update.
            if (getBuildSdkInt() >= 21) {

                this.cardFirst.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsCareerCardFirstAndroidColorColorPrimaryCardFirstAndroidColorColorSurface));
                this.cardSecond.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsNewcomerCardSecondAndroidColorColorPrimaryCardSecondAndroidColorColorSurface));
                this.cardThird.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsExperiencedNewCardThirdAndroidColorColorPrimaryCardThirdAndroidColorColorSurface));
            }
            // newcomerIcon follows NEWCOMER, careerIcon follows CAREER and experiencedIcon follows
            // EXPERIENCED_NEW, using the same comparisons as the card tints, so each icon matches
            // its card.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.newcomerIcon, newcomerIconJavaLangObjectNEWCOMER);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.careerIcon, careerIconJavaLangObjectCAREER);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.experiencedIcon, experiencedIconJavaLangObjectEXPERIENCED_NEW);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Click wiring depends on no variable, so it is set only on a full rebind, and each
            // card goes through the throttled ClickBinding.
            mBindingComponent.getClickBinding().bindThrottledClick(this.cardFirst, mCallback2, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.cardSecond, mCallback1, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.cardThird, mCallback3, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on 0x2, 0x10 or 0x20. A null view model passes false.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.loadingView, viewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerViewModel CareerViewModel = this.viewModel;
        // fragment
        com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerFragment CareerFragment = this.fragment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // cardFirst (id 2) calls pickCareer on the fragment and cardThird (id 3) calls
        // pickExperienced. cardSecond (id 1) calls onClickNewcomer on the view model. Each call is
        // skipped when its target is null at click time.
        switch(sourceId) {
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = (CareerFragment) != (null);
                if (fragmentJavaLangObjectNull) {





                    // fragment.pickCareer()
                    CareerFragment.pickCareer();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = (CareerFragment) != (null);
                if (fragmentJavaLangObjectNull1) {





                    // fragment.pickExperienced()
                    CareerFragment.pickExperienced();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (CareerViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    CareerViewModel.onClickNewcomer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
