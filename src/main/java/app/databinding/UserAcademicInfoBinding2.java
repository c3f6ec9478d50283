/*
 * Binds the academic-info step of sign-up: school, major, admission and graduation dates, a birth
 * field, several visibility toggles and a next button. Two view models are observed, the sign-up
 * model at slot 0 and the academic model at slot 1, and a fragment is held unobserved. Setters and
 * field callbacks OR bits into mDirtyFlags: 0x1, 0x2 and 0x4 for the three variables, 0x8 to
 * 0x8000 for single academic-model fields, and 0x10000 for a full invalidate. executeBindings
 * takes and clears the mask, reads only the fields it needs, builds the date strings and writes
 * the affected views. Five click listeners route to view-model or fragment methods, and an inverse
 * listener writes the edited birth text back to the academic model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.adapter.MaterialButtonBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment;
import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class UserAcademicInfoBinding2 extends UserAcademicInfoBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression but are referenced by id are mapped to binding
        // indices 14 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362742, 14);
        sViewsWithIds.put(2131362919, 15);
        sViewsWithIds.put(2131362925, 16);
        sViewsWithIds.put(2131362148, 17);
        sViewsWithIds.put(2131363032, 18);
        sViewsWithIds.put(2131362170, 19);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView11;
    @NonNull
    private final EditText mboundView12;
    @NonNull
    private final AnchorTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final MaterialCardView mboundView5;
    @NonNull
    private final AnchorTextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final MaterialCardView mboundView8;
    @NonNull
    private final AnchorTextView mboundView9;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public UserAcademicInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots. Indices 0 to 13 come from tagged views and 14 to 19 from the id
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserAcademicInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the sign-up model and the academic model.
        // Entries 14 to 19 are passed to the base class only as view references.
        super(bindingComponent, root, 2
            , (MaterialCardView) bindings[2]
            , (MaterialButton) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (MaterialCardView) bindings[17]
            , (MaterialCardView) bindings[19]
            , (EditText) bindings[1]
            , (NestedScrollView) bindings[14]
            , (AnchorTextView) bindings[15]
            , (AnchorTextView) bindings[16]
            , (AnchorTextView) bindings[18]
            );
        // Construction fails when the binding component cannot supply a ClickBinding, because the
        // first executeBindings binds four throttled clicks through it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.majorCard.setTag(null);
        this.nextButton.setTag(null);
        this.sea.setTag(null);
        this.tvUniversity.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (AnchorTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AnchorTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AnchorTextView) bindings[9];
        this.mboundView9.setTag(null);
        // The root's tag is set only after every mapped child has had its own tag cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        // Schedules the first full pass with bit 0x10000, which belongs to every mask tested in
        // executeBindings.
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
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 208 is the fragment's variable id, 350 the sign-up model's and 529 the academic model's.
        // Any other id returns false.
        if (208 == variableId) {
            setFragment((com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment) variable);
        }
        else if (350 == variableId) {
            setSignUpViewModel((com.caldetix.jasoseol.features.signup.SignUpViewModel) variable);
        }
        else if (529 == variableId) {
            setUserAcademicInfoViewModel((com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x4 is in none of the masks tested by executeBindings, so a new fragment redraws
            // nothing. Click cases 3 and 4 read mFragment when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setSignUpViewModel(@Nullable com.caldetix.jasoseol.features.signup.SignUpViewModel SignUpViewModel) {
        // Observes the sign-up model at slot 0. Its bit 0x1 is also missing from every
        // executeBindings mask, so it is consumed only by click case 5.
        updateRegistration(0, SignUpViewModel);
        this.mSignUpViewModel = SignUpViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    public void setUserAcademicInfoViewModel(@Nullable com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel UserAcademicInfoViewModel) {
        // Observes the academic model at slot 1 and drops the previous registration, so its field
        // changes go to onChangeAcademicViewModel.
        updateRegistration(1, UserAcademicInfoViewModel);
        this.mAcademicViewModel = UserAcademicInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes go to the sign-up model handler and slot 1 changes to the academic model
        // handler. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpViewModel((com.caldetix.jasoseol.features.signup.SignUpViewModel) object, fieldId);
            case 1 :
                return onChangeAcademicViewModel((com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpViewModel(com.caldetix.jasoseol.features.signup.SignUpViewModel SignUpViewModel, int fieldId) {
        // Only a whole-object change (field 0) is handled, setting 0x1. Any other sign-up field
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAcademicViewModel(com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel AcademicViewModel, int fieldId) {
        // Each field id sets one bit, and that bit selects which views the next pass updates. 44
        // sets 0x8 (birth), 45 sets 0x10 (birth alert visibility), 429 sets 0x20 (school
        // visibility), 426 sets 0x40 (school name), 299 sets 0x80 (major visibility), 292 sets
        // 0x100 (major), 533 sets 0x200 (years visibility), 9 and 8 set 0x400 and 0x800
        // (admission), 222 and 221 set 0x1000 and 0x2000 (graduation), 56 sets 0x4000 (button
        // check) and 209 sets 0x8000 (login source).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 44: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 45: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 429: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 426: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 299: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 292: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 533: {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 222: {
                synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 221: {
                synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 56: {
                synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 209: {
                synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        // Any field id not listed above returns false, so it causes no rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids match the listeners built in the constructor: 1 and 2 are the cards bound in
        // executeBindings (mboundView5 and mboundView8), 3 and 4 the two date fields, and 5 the
        // next button. When the target is null the click is ignored.
        switch (sourceId) {
            case 1: {
                com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel academicViewModel = mAcademicViewModel;
                if (academicViewModel != null) {
                    academicViewModel.onClickSchool();
                }
                break;
            }
            case 2: {
                com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel academicViewModel = mAcademicViewModel;
                if (academicViewModel != null) {
                    academicViewModel.onClickMajor();
                }
                break;
            }
            case 3: {
                com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showAdmissionDatePicker();
                }
                break;
            }
            case 4: {
                com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showGraduateDatePicker();
                }
                break;
            }
            case 5: {
                com.caldetix.jasoseol.features.signup.SignUpViewModel signUpViewModel = mSignUpViewModel;
                com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel academicViewModel = mAcademicViewModel;
                // Only the academic model must be present here. The sign-up model is passed even
                // when it is null.
                if (academicViewModel != null) {
                    academicViewModel.onClickNext(signUpViewModel);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock lets changes made during this pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel academicViewModel = mAcademicViewModel;
        String academicViewModelMajor;
        String nextBtnText;
        String academicViewModelBirth;
        boolean hasAdmissionYear;
        int academicViewModelGraduateYear;
        boolean hasGraduateYear;
        int academicViewModelAdmissionYear;
        boolean academicViewModelSchoolVisibility;
        boolean academicViewModelBirthAlertVisibility;
        boolean academicViewModelMajorVisibility;
        boolean academicViewModelYearsVisibility;
        int nextBtnStyle;
        boolean academicViewModelButtonCheck;
        String academicViewModelSchoolName;

        // 0x1fffa covers the academic-model bit 0x2, all of its field bits from 0x8 to 0x8000, and
        // the full-invalidate bit 0x10000. It leaves out 0x1 and 0x4, so a pass caused only by a
        // new sign-up model or fragment skips every getter.
        if ((dirtyFlags & 0x1fffaL) != 0L) {
            // Each value is read when its own field bit, the academic-model bit 0x2 or the
            // full-invalidate bit is set. Example: 0x10102 is 0x10000, 0x100 and 0x2. A null model
            // yields null or false defaults.
            academicViewModelMajor = (dirtyFlags & 0x10102L) != 0L && academicViewModel != null ? academicViewModel.getMajor() : null;
            if ((dirtyFlags & 0x18002L) != 0L) {
                boolean fromKakaoOrNaver = false;
                if (academicViewModel != null) {
                    fromKakaoOrNaver = academicViewModel.getFromKakaoOrNaver();
                }
                dirtyFlags |= fromKakaoOrNaver ? 0x100000L : 0x80000L;
                // The button text is one of two string resources, chosen by getFromKakaoOrNaver. A
                // null model counts as false.
                nextBtnText = fromKakaoOrNaver ? nextButton.getResources().getString(2131886366) : nextButton.getResources().getString(2131886913);
            } else {
                nextBtnText = null;
            }
            academicViewModelBirth = (dirtyFlags & 0x1000aL) != 0L && academicViewModel != null ? academicViewModel.getBirth() : null;
            if ((dirtyFlags & 0x10022L) != 0L && academicViewModel != null) {
                academicViewModelSchoolVisibility = academicViewModel.getSchoolVisibility();
            } else {
                academicViewModelSchoolVisibility = false;
            }
            if ((dirtyFlags & 0x13002L) != 0L) {
                if (academicViewModel != null) {
                    academicViewModelGraduateYear = academicViewModel.getGraduateYear();
                } else {
                    academicViewModelGraduateYear = 0;
                }
                // A graduation year of 0 counts as not set, and then no date string is formatted.
                hasGraduateYear = academicViewModelGraduateYear != 0;
                // marks whether the graduate date string has to be formatted
                dirtyFlags |= hasGraduateYear ? 0x40000L : 0x20000L;
            } else {
                academicViewModelGraduateYear = 0;
                hasGraduateYear = false;
            }
            if ((dirtyFlags & 0x10012L) != 0L && academicViewModel != null) {
                academicViewModelBirthAlertVisibility = academicViewModel.getBirthAlertVisibility();
            } else {
                academicViewModelBirthAlertVisibility = false;
            }
            if ((dirtyFlags & 0x10082L) != 0L && academicViewModel != null) {
                academicViewModelMajorVisibility = academicViewModel.getMajorVisibility();
            } else {
                academicViewModelMajorVisibility = false;
            }
            if ((dirtyFlags & 0x10202L) != 0L && academicViewModel != null) {
                academicViewModelYearsVisibility = academicViewModel.getYearsVisibility();
            } else {
                academicViewModelYearsVisibility = false;
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                if (academicViewModel != null) {
                    academicViewModelButtonCheck = academicViewModel.getButtonCheck();
                } else {
                    academicViewModelButtonCheck = false;
                }
                dirtyFlags |= academicViewModelButtonCheck ? 0x1000000L : 0x800000L;
                // The button style resource follows getButtonCheck, and the same flag later
                // decides whether the button is clickable.
                nextBtnStyle = academicViewModelButtonCheck ? 2131952847 : 2131952846;
            } else {
                nextBtnStyle = 0;
                academicViewModelButtonCheck = false;
            }
            if ((dirtyFlags & 0x10042L) != 0L && academicViewModel != null) {
                academicViewModelSchoolName = academicViewModel.getSchoolName();
            } else {
                academicViewModelSchoolName = null;
            }
            if ((dirtyFlags & 0x10c02L) != 0L) {
                if (academicViewModel != null) {
                    academicViewModelAdmissionYear = academicViewModel.getAdmissionYear();
                } else {
                    academicViewModelAdmissionYear = 0;
                }
                // An admission year of 0 counts as not set. Any other value sets bit 0x400000,
                // which triggers the formatting below.
                hasAdmissionYear = academicViewModelAdmissionYear != 0;
                // marks whether the admission date string has to be formatted
                dirtyFlags |= hasAdmissionYear ? 0x400000L : 0x200000L;
            } else {
                hasAdmissionYear = false;
                academicViewModelAdmissionYear = 0;
            }
        } else {
            // When no academic bit is set, every value keeps its default, and none of the view
            // writes below run because each of their masks needs a bit from 0x1fffa.
            academicViewModelMajor = null;
            nextBtnText = null;
            academicViewModelBirth = null;
            academicViewModelSchoolVisibility = false;
            academicViewModelBirthAlertVisibility = false;
            nextBtnStyle = 0;
            hasAdmissionYear = false;
            academicViewModelGraduateYear = 0;
            hasGraduateYear = false;
            academicViewModelAdmissionYear = 0;
            academicViewModelMajorVisibility = false;
            academicViewModelYearsVisibility = false;
            academicViewModelButtonCheck = false;
            academicViewModelSchoolName = null;
        }

        String admissionDateText;
        // The month is read only here, after a non-zero year has been found. Both numbers are
        // passed as arguments to one format string resource, which is shared with the graduation
        // date.
        if ((dirtyFlags & 0x400000L) != 0L) {
            int academicViewModelAdmissionMonth = academicViewModel != null ? academicViewModel.getAdmissionMonth() : 0;
            admissionDateText = mboundView11.getResources().getString(2131886624, Integer.valueOf(academicViewModelAdmissionYear), Integer.valueOf(academicViewModelAdmissionMonth));
        } else {
            admissionDateText = null;
        }
        String graduateDateText;
        if ((dirtyFlags & 0x40000L) != 0L) {
            int academicViewModelGraduateMonth = academicViewModel != null ? academicViewModel.getGraduateMonth() : 0;
            graduateDateText = mboundView12.getResources().getString(2131886624, Integer.valueOf(academicViewModelGraduateYear), Integer.valueOf(academicViewModelGraduateMonth));
        } else {
            graduateDateText = null;
        }
        // Example: the model reports graduation year 0 through field 222. The mask 0x1000 passes
        // 0x13002, hasGraduateYear is false, no 0x40000 bit is set, and mboundView12 is cleared to
        // "" instead of being left untouched.
        long graduateDateDirty = dirtyFlags & 0x13002L;
        if (graduateDateDirty != 0L) {
            if (!hasGraduateYear) {
                graduateDateText = "";
            }
        } else {
            graduateDateText = null;
        }
        // The same rule applies to admission: a dirty admission with year 0 writes "", while a
        // pass that does not touch admission leaves mboundView11 alone.
        long admissionDateDirty = dirtyFlags & 0x10c02L;
        if (admissionDateDirty != 0L) {
            if (!hasAdmissionYear) {
                admissionDateText = "";
            }
        } else {
            admissionDateText = null;
        }

        if ((dirtyFlags & 0x10012L) != 0L) {
            // majorCard's visibility follows getBirthAlertVisibility, and it is bound under the
            // birth-alert mask 0x10012.
            ViewBindingAdapters2.bindVisibility(this.majorCard, academicViewModelBirthAlertVisibility);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.nextButton, nextBtnText);
        }
        if ((dirtyFlags & 0x14002L) != 0L) {
            MaterialButtonBindingAdapter.applyStyle(this.nextButton, nextBtnStyle);
            // The listener is attached on every button-check change, but the button is made
            // clickable only while getButtonCheck is true.
            ViewBindingAdapter.setOnClick(this.nextButton, mCallback5, academicViewModelButtonCheck);
        }
        if ((dirtyFlags & 0x10202L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.sea, academicViewModelYearsVisibility);
        }
        if ((dirtyFlags & 0x1000aL) != 0L) {
            // tvUniversity shows the model's birth value. Because setText leaves the view alone
            // when the text is unchanged, the write-back from the inverse listener does not keep
            // re-setting the field.
            TextViewBindingAdapter.setText(this.tvUniversity, academicViewModelBirth);
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            // These bindings run only on a full invalidate, because their targets are fixed
            // listeners and resources. The text watcher is what makes edits to tvUniversity call
            // the inverse listener below.
            TextViewBindingAdapter.setTextWatcher(this.tvUniversity, null, null, null, birthandroidDatabindingInverseBindingListener);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView11, mCallback3, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView12, mCallback4, null);
            // Sets a compound drawable on mboundView3 using a drawable resource, a dimension
            // resource for its size and a color resource for its tint. The remaining arguments are
            // null.
            TextBindingAdapters.setCompoundDrawables(this.mboundView3,
                    AppCompatResources.getDrawable(this.mboundView3.getContext(), 2131231057),
                    this.mboundView3.getResources().getDimension(2131165277),
                    ViewDataBinding.getColorFromResource(this.mboundView3, 2131100326), null, null, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView5, mCallback1, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView8, mCallback2, null);
        }
        // The date texts use the precomputed dirty values so that they run exactly when their year
        // or month bits were set.
        if (admissionDateDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, admissionDateText);
        }
        if (graduateDateDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, graduateDateText);
        }
        if ((dirtyFlags & 0x10022L) != 0L) {
            // mboundView4 is shown or hidden by getSchoolVisibility, and mboundView7 by
            // getMajorVisibility. A null model hides both.
            ViewBindingAdapters2.bindVisibility(this.mboundView4, academicViewModelSchoolVisibility);
        }
        if ((dirtyFlags & 0x10042L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, academicViewModelSchoolName);
        }
        if ((dirtyFlags & 0x10082L) != 0L) {
            ViewBindingAdapters2.bindVisibility(this.mboundView7, academicViewModelMajorVisibility);
        }
        if ((dirtyFlags & 0x10102L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, academicViewModelMajor);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener birthandroidDatabindingInverseBindingListener = new InverseBindingListener() {
        // Runs on each text change reported by the watcher on tvUniversity, and passes the current
        // text to setBirth.
        @Override
        public void onChange() {
            // writes the edited birth text back to academicViewModel.birth
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvUniversity);
            com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoViewModel academicViewModel = mAcademicViewModel;
            // With no academic model set, the edit is not stored anywhere.
            if (academicViewModel != null) {
                academicViewModel.setBirth(callbackArg_0);
            }
        }
    };

}
