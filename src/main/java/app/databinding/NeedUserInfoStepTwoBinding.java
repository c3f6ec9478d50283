/*
 * Binds two observable view models to one form layout: school name and date texts, a grade field
 * and a grade-limit field with two-way text, a clear button, a next button, a loading overlay and
 * the root's visibility. Setters and property-change callbacks record what changed as bits in
 * mDirtyFlags. executeBindings later snapshots and clears those bits, reads just the properties
 * whose masks match, and updates just the views those properties feed. Bit 0x8000 means a full
 * rebind and is part of every mask that updates a view. Text edits flow back through two inverse
 * listeners, and clicks and focus changes reach mStepTwoViewModel through numbered callback
 * objects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepTwoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.Step;
import com.caldetix.jasoseol.features.needuserinfo.StepData;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements both handler interfaces so the callback objects built in the constructor, each given
 * this binding and a numeric id, can route events into the two _internalCallback methods, where
 * that id comes back as sourceId.
 */
public class NeedUserInfoStepTwoBinding extends NeedUserInfoBindingBase implements callback.FocusChangeListener.FocusHandler, callback.ClickListener.ClickHandler {

    /**
     * No included layouts to map, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that mapBindings finds by id rather than by binding
     * tag. It is filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way path for the grade: the text watcher installed on gradeEditText calls onChange after
     * an edit, which copies the current text into setGrade. With no step-two view model set, the
     * edit is not stored anywhere.
     */
    @NonNull
    private InverseBindingListener gradeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.grade
            String viewModelGrade = TextViewBindingAdapter.getTextString(gradeEditText);
            NeedUserInfoStepTwoViewModel viewModel = mStepTwoViewModel;
            if (viewModel != null) {
                viewModel.setGrade(viewModelGrade);
            }
        }
    };
    /**
     * Same two-way path for mboundView7, whose text goes to setGradeLimit. It is attached by the
     * same full-rebind block.
     */
    @NonNull
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gradeLimit
            String viewModelGradeLimit = TextViewBindingAdapter.getTextString(mboundView7);
            NeedUserInfoStepTwoViewModel viewModel = mStepTwoViewModel;
            if (viewModel != null) {
                viewModel.setGradeLimit(viewModelGradeLimit);
            }
        }
    };
    /**
     * Bit set of pending changes, always read and written under synchronized(this). It starts with
     * every bit set until the constructor's invalidateAll replaces it with just 0x8000. Bits: 0x1
     * userInfo, 0x2 stepTwo, 0x4 currentStepData, 0x8 through 0x4000 the step-two properties in
     * the order onChangeStepTwo tests them, and 0x8000 full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view at slot 0. Its visibility is bound to whether the current step value is 2.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 10; its visibility is bound from stepTwo.loading.
     */
    @NonNull
    private final FrameLayout loadingContainer;
    /**
     * Slot 2; its text comes from schoolStartEndDate and its color from schoolDatesEmpty.
     */
    @NonNull
    private final AnchorTextView schoolDatesView;
    /**
     * Focus listener with id 1, attached to gradeEditText only on a full rebind.
     */
    @Nullable
    private final View.OnFocusChangeListener mCallback5;
    /**
     * Click id 2, set on clearGradeButton; it calls clearGrade.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Click id 4, set on nextButton through the throttled click binding; it calls onClickNext.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Click id 3, set on gradeLimitCard; it calls onClickChooseGrade.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    static {
        sIncludes = null;
        // Slots 11 to 17 hold views looked up by id. The 18 in the constructor's mapBindings call
        // is the total slot count, so slots 0 to 10 are left for views found by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schoolSelectionLayout, 11);
        sViewsWithIds.put(R.id.gradePickerLayout, 12);
        sViewsWithIds.put(R.id.gradeCard, 13);
        sViewsWithIds.put(R.id.icEducation, 14);
        sViewsWithIds.put(R.id.gradeLimitCard, 15);
        sViewsWithIds.put(R.id.icJump, 16);
        sViewsWithIds.put(R.id.stepDescriptionTextView, 17);
    }

    /**
     * mapBindings walks the view tree under root and returns the 18 views by slot, which the
     * private constructor then casts and stores.
     */
    public NeedUserInfoStepTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The cast slot order must line up with the base constructor's parameter order, or a field
     * gets the wrong view or the cast throws ClassCastException. The 2 is the local field count,
     * matching the two observed variables registered at ids 0 and 1.
     */
    private NeedUserInfoStepTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[9]
            , (MaterialCardView) bindings[3]
            , (MaterialCardView) bindings[7]
            , (MaterialCardView) bindings[15]
            , (MaterialCardView) bindings[13]
            , (EditText) bindings[4]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[5]
            , (AnchorTextView) bindings[12]
            , (AnchorTextView) bindings[8]
            , (AnchorTextView) bindings[1]
            , (AnchorTextView) bindings[11]
            , (AnchorTextView) bindings[6]
            , (AnchorTextView) bindings[17]
            );
        // Throws here if no binding component was supplied, because every full rebind calls
        // mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clears the binding tags that mapBindings used to locate each bound view, now that the
        // views are held in fields.
        this.nextButton.setTag(null);
        this.gradeCard.setTag(null);
        this.gradeLimitCard.setTag(null);
        this.gradeEditText.setTag(null);
        this.clearGradeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[10];
        this.loadingContainer.setTag(null);
        this.schoolDatesView = (AnchorTextView) bindings[2];
        this.schoolDatesView.setTag(null);
        this.mboundView7.setTag(null);
        this.schoolNameView.setTag(null);
        this.mboundView8.setTag(null);
        // Stores this binding as a tag on the root view so the binding can be found again from
        // that view.
        setRootTag(root);
        // listeners
        this.mCallback5 = new callback.FocusChangeListener(this, 1);
        this.mCallback2 = new callback.ClickListener(this, 2);
        this.mCallback6 = new callback.ClickListener(this, 4);
        this.mCallback3 = new callback.ClickListener(this, 3);
        // Runs after the callback fields are assigned, because the pass it schedules, with only
        // 0x8000 set, is the one that attaches them to the views.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags. 0x8000 alone is enough because every view-updating
     * mask includes it, so the next pass reads every property and resets every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        super.requestRebind();
    }

    /**
     * True while any recorded change has not yet been applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable by id: 350 goes to setUserInfo and 529 to setStepTwo. Any other id returns
     * false so the caller knows this layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean androidBindingUtilsVariableSet = true;
        if (350 == variableId) {
            setUserInfo(
                (NeedUserInfoViewModel) variable);
        } else if (529 == variableId) {
            setStepTwo(
                (NeedUserInfoStepTwoViewModel) variable);
        } else {
            androidBindingUtilsVariableSet = false;
        }
        return androidBindingUtilsVariableSet;
    }

    /**
     * updateRegistration moves observation of local field 0 to the new view model, so its later
     * property changes arrive in onFieldChange case 0. Bit 0x1 matches only the 0x8005 mask, so
     * only the root's visibility is recomputed; the next-button click reads mUserInfoViewModel
     * directly when it fires.
     */
    public void setUserInfo(@Nullable NeedUserInfoViewModel UserInfo) {
        updateRegistration(0, UserInfo);
        this.mUserInfoViewModel = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    /**
     * Same steps for local field 1. Bit 0x2 is in every step-two mask, so a new view model
     * refreshes all step-two views, but it does not re-run the listener setup, which needs 0x8000.
     */
    public void setStepTwo(@Nullable NeedUserInfoStepTwoViewModel StepTwo) {
        updateRegistration(1, StepTwo);
        this.mStepTwoViewModel = StepTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed variable reports a property change, with
     * localFieldId naming which registration fired. Returning true makes the base request a
     * rebind; false, as for unknown ids, leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((NeedUserInfoViewModel) object, fieldId);
            case 1 :
                return onChangeStepTwo((NeedUserInfoStepTwoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit. Both handled ids feed only the 0x8005 mask, so any
     * change here recomputes just the root visibility, and any other property of this view model
     * is ignored.
     */
    private boolean onChangeUserInfo(NeedUserInfoViewModel userInfo, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // currentStepData
        else if (fieldId == 132) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * One bit per property, matching the order of the checks. For example, a gradeLimit change
     * (216) sets 0x1000, which matches only the 0xfffa and 0x9002 tests. The next pass therefore
     * reads getGradeLimit and sets only mboundView7's text.
     */
    private boolean onChangeStepTwo(NeedUserInfoStepTwoViewModel stepTwo, int fieldId) {
        // whole object
        if (fieldId == 0) {
            // Uses the same bit as setStepTwo, so a whole-object change re-reads every step-two
            // property.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // schoolName
        else if (fieldId == 426) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // schoolNamePlaceHolder
        else if (fieldId == 427) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // schoolStartEndDate
        else if (fieldId == 428) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // schoolDatesEmpty
        else if (fieldId == 425) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // gradeVisibility
        else if (fieldId == 219) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // gradeFieldStatus
        else if (fieldId == 214) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // grade
        else if (fieldId == 213) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // gradeFocus
        else if (fieldId == 215) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // gradeLimitFieldStatus
        else if (fieldId == 217) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // gradeLimit
        else if (fieldId == 216) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // goodToGo
        else if (fieldId == 211) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // loading
        else if (fieldId == 285) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each stepTwo block below reads a property once into a local. The second half of the method
     * then applies the locals to views under the same masks, so several bits arriving together
     * still cost one read per property.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that lands while views are being set ORs a
        // fresh bit into mDirtyFlags and gets its own pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies, so one pass works with one consistent pair of view models even if a setter
        // runs meanwhile.
        NeedUserInfoViewModel userInfo = mUserInfoViewModel;
        NeedUserInfoStepTwoViewModel stepTwo = mStepTwoViewModel;
        boolean currentStepDataStepValue2 = false;
        int nextButtonNextButtonEnabledAndroidColorColor = 0;
        int nextButtonAndroidColorBlack = 0;
        boolean gradeVisibility = false;
        java.lang.String stepTwoSchoolName = null;
        boolean schoolNameValueIsEmpty = false;
        int schoolNameViewAndroidColorColor = 0;
        boolean stepTwoGradeFocusandroidDatabindingEditableJavaLangBooleanFalse = false;
        java.lang.String stepTwoSchoolStartEndDate = null;
        boolean loading = false;
        TextFieldStatus gradeLimitFieldStatus = null;
        TextFieldStatus gradeFieldStatus = null;
        java.lang.String stepTwoGradeLimit3 = null;
        java.lang.String stepTwoGrade = null;
        int schoolDatesEmptyAndroidColorColor = 0;
        boolean stepTwoGradeEqualsAndroidDatabindingCollectionsEmpty = false;

        // Any null link in userInfo, currentStepData or step leaves the value at 0. The root
        // visibility flag is therefore false unless the whole chain exists and the step value is
        // exactly 2.
        if ((dirtyFlags & 0x8005L) != 0) {
                StepData currentStepData = null;
                if (userInfo != null) {
                    // read userInfo.currentStepData
                    currentStepData = userInfo.getCurrentStepData();
                }

                Step step = null;
                if (currentStepData != null) {
                    // read userInfo.currentStepData.step
                    step = currentStepData.getStep();
                }

                int currentStepDataStepValue = 0;
                if (step != null) {
                    // read userInfo.currentStepData.step.value
                    currentStepDataStepValue = step.getValue();
                }

                // read userInfo.currentStepData.step.value == 2
                currentStepDataStepValue2 = (currentStepDataStepValue) == (2);
        }
        // 0xfffa is every bit except 0x1 and 0x4, so this whole section is skipped when only
        // userInfo or its currentStepData changed.
        if ((dirtyFlags & 0xfffaL) != 0) {

            // Both nextButton colors switch on goodToGo, and a null view model counts as false.
            // Each ternary picks one of two color resources through nextButton's resources.
            if ((dirtyFlags & 0xa002L) != 0) {
                    boolean goodToGo = false;
                    if (stepTwo != null) {
                        // read stepTwo.goodToGo
                        goodToGo = stepTwo.getGoodToGo();
                    }
                if((dirtyFlags & 0xa002L) != 0) {
                    if(goodToGo) {
                            dirtyFlags |= 0x1400000L;
                    }
                    else {
                            dirtyFlags |= 0x2800000L;
                    }
                }

                    nextButtonNextButtonEnabledAndroidColorColor = goodToGo ? getColorFromResource(nextButton, 2131100303) : getColorFromResource(nextButton, 2131099803);
                    nextButtonAndroidColorBlack = goodToGo ? getColorFromResource(nextButton, 2131100302) : getColorFromResource(nextButton, 2131099802);
            }
            // A null view model leaves gradeVisibility false for all three views bound with it
            // below.
            if ((dirtyFlags & 0x8082L) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.gradeVisibility
                        gradeVisibility = stepTwo.getGradeVisibility();
                    }
            }
            // setClearFocus receives the negation, so a gradeFocus of false passes true.
            if ((dirtyFlags & 0x8402L) != 0) {
                    boolean stepTwoGradeFocus = false;
                    if (stepTwo != null) {
                        // read stepTwo.gradeFocus
                        stepTwoGradeFocus = stepTwo.getGradeFocus();
                    }

                    // read !stepTwo.gradeFocus
                    stepTwoGradeFocusandroidDatabindingEditableJavaLangBooleanFalse = !stepTwoGradeFocus;
            }
            // The clear button's visibility flag is true unless grade is the empty string. Only
            // the flag is computed here; the text is set later.
            if ((dirtyFlags & 0x8202L) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.grade
                        stepTwoGrade = stepTwo.getGrade();
                    }

                    // read stepTwo.grade.isEmpty()
                    boolean stepTwoGradeIsEmpty = (stepTwoGrade != null) ? (stepTwoGrade.isEmpty()) : (false);
                    // read !stepTwo.grade.isEmpty()
                    stepTwoGradeEqualsAndroidDatabindingCollectionsEmpty = !stepTwoGradeIsEmpty;
            }
            if ((dirtyFlags & 0x8022L) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.schoolStartEndDate
                        stepTwoSchoolStartEndDate = stepTwo.getSchoolStartEndDate();
                    }
            }
            // Empty dates take resource 2131099802 and non-empty dates 2131099805. This is the
            // same pair schoolNameView uses, with the placeholder case on 2131099802.
            if ((dirtyFlags & 0x8042L) != 0) {
                    boolean stepTwoSchoolDatesEmpty = false;
                    if (stepTwo != null) {
                        // read stepTwo.schoolDatesEmpty
                        stepTwoSchoolDatesEmpty = stepTwo.getSchoolDatesEmpty();
                    }
                if((dirtyFlags & 0x8042L) != 0) {
                    if(stepTwoSchoolDatesEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    schoolDatesEmptyAndroidColorColor = stepTwoSchoolDatesEmpty ? getColorFromResource(schoolDatesView, 2131099802) : getColorFromResource(schoolDatesView, 2131099805);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.loading
                        loading = stepTwo.getLoading();
                    }
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.gradeLimitFieldStatus
                        gradeLimitFieldStatus = stepTwo.getGradeLimitFieldStatus();
                    }
            }
            if ((dirtyFlags & 0x8102L) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.gradeFieldStatus
                        gradeFieldStatus = stepTwo.getGradeFieldStatus();
                    }
            }
            // The text mask 0x801a adds the placeholder bit 0x10, because the shown text can come
            // from either property. The color mask 0x800a depends on schoolName alone.
            if ((dirtyFlags & 0x801aL) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.schoolName
                        stepTwoSchoolName = stepTwo.getSchoolName();
                    }

                    // read stepTwo.schoolName.isEmpty()
                    boolean stepTwoSchoolNameIsEmpty = (stepTwoSchoolName != null) ? (stepTwoSchoolName.isEmpty()) : (false);
                    // read !stepTwo.schoolName.isEmpty()
                    schoolNameValueIsEmpty = !stepTwoSchoolNameIsEmpty;
                // Bit 0x10000 lives only in this local copy and is set when the name is the empty
                // string. It tells the block below to read the placeholder.
                if((dirtyFlags & 0x801aL) != 0) {
                    if(schoolNameValueIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x800aL) != 0) {
                    if(schoolNameValueIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x800aL) != 0) {
                    // Worked case: an empty name makes stepTwoSchoolNameIsEmpty true and
                    // schoolNameValueIsEmpty false, which picks color 2131099802 here and sets
                    // 0x10000 at 624.
                    schoolNameViewAndroidColorColor = schoolNameValueIsEmpty ? getColorFromResource(schoolNameView, 2131099805) : getColorFromResource(schoolNameView, 2131099802);
                }
            }
            if ((dirtyFlags & 0x9002L) != 0) {
                    if (stepTwo != null) {
                        // read stepTwo.gradeLimit
                        stepTwoGradeLimit3 = stepTwo.getGradeLimit();
                    }
            }
        }

        java.lang.String schoolNamePlaceHolder = null;
        // Only an empty name sets 0x10000, so the placeholder getter runs only when its value will
        // be shown.
        if ((dirtyFlags & 0x10000L) != 0 && stepTwo != null) {
                // read stepTwo.schoolNamePlaceHolder
                schoolNamePlaceHolder = stepTwo.getSchoolNamePlaceHolder();
        }

        java.lang.String schoolNameValue = null;
        // An empty name shows the placeholder; any other value, null included, is passed to
        // setText as is.
        if ((dirtyFlags & 0x801aL) != 0) {
                // the school name when set, else its placeholder
                schoolNameValue = schoolNameValueIsEmpty ? stepTwoSchoolName : schoolNamePlaceHolder;
        }

        // setBackgroundTintList exists only from API 21, so older devices get only the ripple
        // color.
        if (((dirtyFlags & 0xa002L) != 0)) {
            if(getBuildSdkInt() >= 21) {

                this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(nextButtonAndroidColorBlack));
            }
            ViewBindingAdapters2.setRippleForeground(this.nextButton, nextButtonNextButtonEnabledAndroidColorColor, 0.0F);
        }
        // Only a full rebind reaches this block, so listeners and text watchers are installed
        // after construction and again only after invalidateAll. They need no refresh on variable
        // changes because the callbacks read mStepTwoViewModel when they fire.
        if ((dirtyFlags & 0x8000L) != 0) {
            // Goes through the binding component's ClickBinding, whose component the constructor
            // checked for non-null.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, mCallback6, null);
            this.gradeLimitCard.setOnClickListener(mCallback3);
            EditTextBindingAdaptersKt.setDoneAndClearFocus(this.gradeEditText, true);
            this.gradeEditText.setOnFocusChangeListener(mCallback5);
            // With the before, on and after hooks null, the only work left is the inverse
            // listener, which writes each edit back through setGrade.
            TextViewBindingAdapter.setTextWatcher(this.gradeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, gradeEditTextandroidTextAttrChanged);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.clearGradeButton, mCallback2, null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.gradeCard, gradeVisibility);
            ViewBindingAdapters2.bindVisibility(this.gradeLimitCard, gradeVisibility);
            ViewBindingAdapters2.bindVisibility(this.mboundView8, gradeVisibility);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.gradeCard, gradeFieldStatus, null, null, null);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            CardStrokeBindingAdapter.applyTextFieldStatusStroke(this.gradeLimitCard, gradeLimitFieldStatus, null, null, null);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged. If
            // setGrade triggers a grade notification, the resulting setText sees the user's own
            // text and does not reset the cursor.
            TextViewBindingAdapter.setText(this.gradeEditText, stepTwoGrade);
            ViewBindingAdapters2.bindVisibility(this.clearGradeButton, stepTwoGradeEqualsAndroidDatabindingCollectionsEmpty);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            EditTextBindingAdaptersKt.setClearFocus(this.gradeEditText, stepTwoGradeFocusandroidDatabindingEditableJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // The only view driven by the userInfo chain.
            ViewBindingAdapters2.bindVisibility(this.mboundView0, currentStepDataStepValue2);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.loadingContainer, loading);
        }
        if ((dirtyFlags & 0x8022L) != 0) {
            TextViewBindingAdapter.setText(this.schoolDatesView, stepTwoSchoolStartEndDate);
        }
        if ((dirtyFlags & 0x8042L) != 0) {
            this.schoolDatesView.setTextColor(schoolDatesEmptyAndroidColorColor);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, stepTwoGradeLimit3);
        }
        // Uses the 0x801a mask, so a placeholder change alone also refreshes the text. The color
        // below waits for a schoolName or view-model change.
        if ((dirtyFlags & 0x801aL) != 0) {
            TextViewBindingAdapter.setText(this.schoolNameView, schoolNameValue);
        }
        if ((dirtyFlags & 0x800aL) != 0) {
            this.schoolNameView.setTextColor(schoolNameViewAndroidColorColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        NeedUserInfoStepTwoViewModel viewModel = mStepTwoViewModel;
        // viewModel.getOnGradeFocusChanged() != null
        boolean viewModelGetOnGradeFocusChangedJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not checked because id 1 is the only focus source. The new focus state
        // callbackArg_1 goes to the view model's onGradeFocusChanged function, and nothing happens
        // when the view model or that function is null.
        Function1<java.lang.Boolean, Unit> viewModelOnGradeFocusChanged = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnGradeFocusChanged = viewModel.getOnGradeFocusChanged();

            viewModelGetOnGradeFocusChangedJavaLangObjectNull = (viewModelOnGradeFocusChanged) != (null);
            if (viewModelGetOnGradeFocusChangedJavaLangObjectNull) {

                viewModelOnGradeFocusChanged.invoke(callbackArg_1);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches on the id given when each listener was created; ids other than 2, 3 and 4 do
        // nothing.
        switch(sourceId) {
            // nextButton: passes the current userInfo view model, which may be null, to
            // onClickNext. Only the step-two view model is null-checked.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                NeedUserInfoStepTwoViewModel viewModel = mStepTwoViewModel;
                NeedUserInfoViewModel userInfoViewModel = mUserInfoViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickNext(userInfoViewModel);
                }
                break;
            }
            // gradeLimitCard: asks the view model to choose a grade and does nothing when no view
            // model is set.
            case 3: {
                // localize variables for thread safety
                NeedUserInfoStepTwoViewModel viewModel = mStepTwoViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickChooseGrade();
                }
                break;
            }
            // clearGradeButton: calls clearGrade and does nothing when no view model is set.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                NeedUserInfoStepTwoViewModel viewModel = mStepTwoViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearGrade();
                }
                break;
            }
        }
    }
}
