/*
 * Binds the third step of a user-info flow. The root is shown only when the shared
 * NeedUserInfoViewModel is on step 3, and the next button's colours follow the step view model's
 * goodToGo flag. The step container is filled through ExamItemBindingAdapter, and a checkbox is
 * kept two-way bound to hasNothing. Setters and observed changes OR bits into mDirtyFlags and
 * request a rebind, and executeBindings snapshots, clears and applies them. Two ClickListener
 * instances route clicks back into _internalCallbackOnClick, which calls the step view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;

import kotlin.jvm.functions.Function1;
import callback.ClickListener;
import app.databinding2.ExamItemBindingAdapter;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepThreeViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.Step;
import com.caldetix.jasoseol.features.needuserinfo.StepData;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public class NeedUserInfoStepThreeBinding2 extends NeedUserInfoStepThreeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root CoordinatorLayout, slot 0, whose visibility follows whether the current step is 3.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Checkbox in slot 3, two-way bound to stepThreeViewModel.hasNothing.
     */
    @NonNull
    private final MaterialCheckBox mboundView3;
    /**
     * Created with arg 1 and bound to titleText. Its clicks reach _internalCallbackOnClick case 1,
     * which calls onClickAdd.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Created with arg 2 and bound to nextButton. Its clicks reach case 2, which calls
     * onClickNext.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    // InverseBindings
    private InverseBindingListener hasNothingcheckboxAndroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and writes the new state back through
        // setHasNothing. The change is dropped when no step view model is set. The view model is
        // then expected to report fieldId 226, which re-applies the value through setChecked.
        @Override
        public void onChange() {
            // Inverse of stepThreeViewModel.hasNothing
            //         is stepThreeViewModel.setHasNothing((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            NeedUserInfoStepThreeViewModel stepThreeViewModel = NeedUserInfoStepThreeBinding2.this.stepThreeViewModel;
            // stepThreeViewModel != null
            boolean stepThreeViewModelJavaLangObjectNull = false;

            stepThreeViewModelJavaLangObjectNull = (stepThreeViewModel) != (null);
            if (stepThreeViewModelJavaLangObjectNull) {


                stepThreeViewModel.setHasNothing(callbackArg_0);
            }
        }
    };
    /**
     * Bits: 0x1 user info view model, 0x2 step view model, 0x4 rootBinder, 0x8 user-info fieldId
     * 132, 0x10 step fieldId 226, 0x20 step fieldId 211, and 0x40 full invalidation. Starts at -1
     * until the constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 5 and 6 hold the title text view and the delimiter, passed up as the last two
        // superclass views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.delimiter, 6);
    }

    /**
     * Function handed to ExamItemBindingAdapter with the step container. It is not observed, so
     * only setRootBinder marks its bit 0x4.
     */
    private Function1<ViewGroup, ViewDataBinding> mRootBinder;

    public NeedUserInfoStepThreeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven-entry array (indices 0 to 6) holds every view this layout binds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NeedUserInfoStepThreeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the user info view model and 1 for the step view model,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[4]
                , (LinearLayout) bindings[1]
                , (View) bindings[6]
                , (AnchorTextView) bindings[5]
        );
        // executeBindings calls mBindingComponent.getClickBinding(), so the component must provide
        // ClickBinding. This checks it at construction instead of failing at the first bind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.titleText.setTag(null);
        this.nextButton.setTag(null);
        this.stepContainer.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (MaterialCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        // 0x40 is in every mask, so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int arg, View view) {
        switch (arg) {
            case 1: {

                // localize variables for thread safety
                // stepThreeViewModel
                NeedUserInfoStepThreeViewModel stepThreeViewModel = this.stepThreeViewModel;
                // stepThreeViewModel != null
                boolean stepThreeViewModelJavaLangObjectNull = false;



                stepThreeViewModelJavaLangObjectNull = (stepThreeViewModel) != (null);
                if (stepThreeViewModelJavaLangObjectNull) {


                    stepThreeViewModel.onClickAdd();
                }
                break;
            }
            case 2: {

                // localize variables for thread safety
                // userInfoViewModel
                NeedUserInfoViewModel userInfoViewModel = this.userInfoViewModel;
                // stepThreeViewModel
                NeedUserInfoStepThreeViewModel stepThreeViewModel = this.stepThreeViewModel;
                // stepThreeViewModel != null
                boolean stepThreeViewModelJavaLangObjectNull = false;



                stepThreeViewModelJavaLangObjectNull = (stepThreeViewModel) != (null);
                if (stepThreeViewModelJavaLangObjectNull) {


                    stepThreeViewModel.onClickNext(userInfoViewModel);
                }
                break;
            }
        }
    }

    /**
     * fieldId 0 sets 0x1 and 132 sets 0x8. Only the step-3 check (mask 0x49) reads 0x8.
     */
    private boolean onChangeUserInfoViewModel(NeedUserInfoViewModel UserInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 132) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x2. 226 sets 0x10, read only by the checkbox (mask 0x52), and 211 sets 0x20,
     * read only by the button colours (mask 0x62).
     */
    private boolean onChangeStepThreeViewModel(NeedUserInfoStepThreeViewModel StepThreeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 226) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 211) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserInfoViewModel((NeedUserInfoViewModel) object, fieldId);
            case 1:
                return onChangeStepThreeViewModel((NeedUserInfoStepThreeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Notifies id 350, the id setVariable routes here.
     */
    public void setUserInfoViewModel(@Nullable NeedUserInfoViewModel UserInfoViewModel) {
        updateRegistration(0, UserInfoViewModel);
        this.userInfoViewModel = UserInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    /**
     * Stores the function without any observation and notifies id 43. Bit 0x4 makes the next pass
     * rebuild the exam items.
     */
    public void setRootBinder(@Nullable Function1<ViewGroup, ViewDataBinding> RootBinder) {
        this.mRootBinder = RootBinder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Notifies id 529, the id setVariable routes here.
     */
    public void setStepThreeViewModel(@Nullable NeedUserInfoStepThreeViewModel StepThreeViewModel) {
        updateRegistration(1, StepThreeViewModel);
        this.stepThreeViewModel = StepThreeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so bits set during binding wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userInfoViewModel
        NeedUserInfoViewModel userInfoViewModel = this.userInfoViewModel;
        // rootBinder
        Function1<ViewGroup, ViewDataBinding> rootBinder = mRootBinder;
        // stepThreeViewModel
        NeedUserInfoStepThreeViewModel stepThreeViewModel = this.stepThreeViewModel;
        // userInfoViewModel.currentStepData.step.value == 3
        boolean isStepThree = false;
        // ripple color of the next button, chosen by stepThreeViewModel.goodToGo
        int rippleColor = 0;
        // background tint of the next button, chosen by stepThreeViewModel.goodToGo
        int tintColor = 0;
        // stepThreeViewModel != null ? stepThreeViewModel.hasNothing : false
        boolean stepThreeViewModelHasNothing = false;

        // 0x49 is 0x40|0x8|0x1. The step value falls back to 0 when userInfoViewModel,
        // currentStepData or step is null, so isStepThree is false. Example: a step whose
        // getValue() returns 3 gives true.
        if ((dirtyFlags & 0x49L) != 0) {
            // userInfoViewModel.currentStepData
            StepData userInfoViewModelCurrentStepData = null;
            // userInfoViewModel.currentStepData.step
            Step userInfoViewModelCurrentStepDataStep = null;

            if (userInfoViewModel != null) {
                userInfoViewModelCurrentStepData = userInfoViewModel.getCurrentStepData();
            }
            if (userInfoViewModelCurrentStepData != null) {
                userInfoViewModelCurrentStepDataStep = userInfoViewModelCurrentStepData.getStep();
            }
            isStepThree = (userInfoViewModelCurrentStepDataStep != null ? userInfoViewModelCurrentStepDataStep.getValue() : 0) == 3;
        }
        if ((dirtyFlags & 0x76L) != 0) {
            // 0x62 is 0x40|0x20|0x2. A null step view model counts as not goodToGo, giving the
            // second colour resource of each pair.
            if ((dirtyFlags & 0x62L) != 0) {
                // stepThreeViewModel.goodToGo
                boolean stepThreeViewModelGoodToGo = false;
                if (stepThreeViewModel != null) {
                    stepThreeViewModelGoodToGo = stepThreeViewModel.getGoodToGo();
                }
                // flags of the goodToGo branches
                dirtyFlags |= stepThreeViewModelGoodToGo ? 0x280L : 0x500L;
                // Both colours are read through nextButton's resources, and both the ripple and
                // the tint flip together on goodToGo.
                rippleColor = getColorFromResource(this.nextButton, stepThreeViewModelGoodToGo ? 2131100303 : 2131099803);
                tintColor = stepThreeViewModelGoodToGo ? getColorFromResource(this.nextButton, 2131100302)
                        : getColorFromResource(this.nextButton, 2131099802);
            }
            // 0x52 is 0x40|0x10|0x2. hasNothing stays false when there is no step view model.
            if ((dirtyFlags & 0x52L) != 0 && stepThreeViewModel != null) {
                stepThreeViewModelHasNothing = stepThreeViewModel.getHasNothing();
            }
        }

        // Listeners attach only on full invalidation, because they read the current fields when an
        // event fires rather than capturing values.
        if ((dirtyFlags & 0x40L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.titleText, this.mCallback1, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, this.mCallback2, null);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, hasNothingcheckboxAndroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Background tint lists exist on views from API 21, so older builds get only the
            // ripple.
            if (getBuildSdkInt() >= 21) {
                this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(tintColor));
            }
            ViewBindingAdapters2.setRippleForeground(this.nextButton, rippleColor, 0.0F);
        }
        // 0x46 is 0x40|0x4|0x2, so the items rebuild on a new step view model or rootBinder, but
        // not on fieldId 226 or 211.
        if ((dirtyFlags & 0x46L) != 0) {
            ExamItemBindingAdapter.bindExamItems(this.stepContainer, stepThreeViewModel, rootBinder);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The root gets false, through bindVisibility, whenever the flow is on any step but 3.
            ViewBindingAdapters2.bindVisibility(this.mboundView0, isStepThree);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Pushes hasNothing into the checkbox. The inverse listener sends user toggles the
            // other way.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, stepThreeViewModelHasNothing);
        }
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
        // Replaces the flags rather than ORing. Pending bits are dropped, but 0x40 is in every
        // mask, so nothing is missed.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes 350 to the user info view model, 43 to the root binder and 529 to the step view
        // model. Any other id returns false. A value of the wrong type throws ClassCastException
        // from the cast.
        boolean variableSet = true;
        if (350 == variableId) {
            setUserInfoViewModel((NeedUserInfoViewModel) variable);
        } else if (43 == variableId) {
            setRootBinder((Function1<ViewGroup, ViewDataBinding>) variable);
        } else if (529 == variableId) {
            setStepThreeViewModel((NeedUserInfoStepThreeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
