/*
 * Binds a profile history screen to its view model. The screen has text rows for gender, birth,
 * degree, school, major, start and graduation dates, and career details, a loading container, and
 * click listeners that pass taps on to the view model. setViewModel registers for the view model's
 * property changes, and onChangeViewModel turns each changed property id into one bit of
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only the values
 * whose bits are set, and writes each view only when its mask matches. Bit 0x20000 from
 * invalidateAll is in every mask and forces a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.features.userinfomodification.UserHistoricalInfoFragment;
import com.caldetix.jasoseol.features.userinfomodification.UserHistoricalInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class UserHistoricalInfoBinding2 extends UserHistoricalInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lists views that have ids but no expressions, mapping each view id to its binding slot (27 to
   * 30). These slots fill the four AnchorTextView arguments passed to the superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * The click listeners are created lazily in executeBindings and kept across rebinds; each one is
   * pointed at the current view model instead of being rebuilt.
   */
  private CareerExperienceClickListener mCareerExperienceClickListener;
  private DutyClickListener mDutyClickListener;
  private RecentCompanyClickListener mRecentCompanyClickListener;
  private GraduateYearClickListener mGraduateYearClickListener;
  private MajorClickListener mMajorClickListener;
  private SchoolClickListener mSchoolClickListener;
  private GenderClickListener mGenderClickListener;
  private StartYearClickListener mStartYearClickListener;
  private FinalGraduationClickListener mFinalGraduationClickListener;
  private CareerClickListener mCareerClickListener;
  private BirthClickListener mBirthClickListener;
  /**
   * Bit layout: 0x1 is the view model reference itself, 0x4 to 0x10000 are single properties
   * reported by onChangeViewModel, and 0x20000 is a full refresh. The starting value is
   * overwritten by the constructor's invalidateAll call.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final AnchorTextView startYearText;
  private final AnchorTextView graduateYearText;
  private final ConstraintLayout careerExperienceLayout;
  private final AnchorTextView careerTypeText;
  private final View careerDivider;
  private final ConstraintLayout careerLayout;
  private final AnchorTextView careerText;
  private final AnchorTextView genderText;
  private final View recentCompanyDivider;
  private final ConstraintLayout recentCompanyLayout;
  private final AnchorTextView recentCompanyText;
  private final View dutyDivider;
  private final ConstraintLayout dutyLayout;
  private final AnchorTextView dutyCountText;
  private final FrameLayout loadingContainer;
  private final AnchorTextView birthText;
  private final AnchorTextView finalDegreeText;
  private final AnchorTextView schoolText;
  private final ConstraintLayout majorLayout;
  private final AnchorTextView majorText;

  static {
    sViewsWithIds.put(2131363042, 27);
    sViewsWithIds.put(2131363043, 28);
    sViewsWithIds.put(2131362947, 29);
    sViewsWithIds.put(2131363151, 30);
  }

  public UserHistoricalInfoBinding2(DataBindingComponent bindingComponent, View root) {
    // 31 slots: tagged views 0 to 26 and the id-only views 27 to 30.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private UserHistoricalInfoBinding2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the number of observable fields this binding tracks; local field 0 is the view
    // model registered in setViewModel.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[10]
        , (AnchorTextView) bindings[29]
        , (AnchorTextView) bindings[27]
        , (AnchorTextView) bindings[28]
        , (AnchorTextView) bindings[30]
        );
    // Clears the tags that mapBindings used to locate each view; the root gets its own binding tag
    // from setRootTag below.
    this.birthLayout.setTag(null);
    this.startYearLayout.setTag(null);
    this.finalGraduationLayout.setTag(null);
    this.graduateYearLayout.setTag(null);
    this.genderLayout.setTag(null);
    this.majorDivider.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.startYearText = (AnchorTextView) bindings[12];
    this.startYearText.setTag(null);
    this.graduateYearText = (AnchorTextView) bindings[14];
    this.graduateYearText.setTag(null);
    this.careerExperienceLayout = (ConstraintLayout) bindings[15];
    this.careerExperienceLayout.setTag(null);
    this.careerTypeText = (AnchorTextView) bindings[16];
    this.careerTypeText.setTag(null);
    this.careerDivider = (View) bindings[17];
    this.careerDivider.setTag(null);
    this.careerLayout = (ConstraintLayout) bindings[18];
    this.careerLayout.setTag(null);
    this.careerText = (AnchorTextView) bindings[19];
    this.careerText.setTag(null);
    this.genderText = (AnchorTextView) bindings[2];
    this.genderText.setTag(null);
    this.recentCompanyDivider = (View) bindings[20];
    this.recentCompanyDivider.setTag(null);
    this.recentCompanyLayout = (ConstraintLayout) bindings[21];
    this.recentCompanyLayout.setTag(null);
    this.recentCompanyText = (AnchorTextView) bindings[22];
    this.recentCompanyText.setTag(null);
    this.dutyDivider = (View) bindings[23];
    this.dutyDivider.setTag(null);
    this.dutyLayout = (ConstraintLayout) bindings[24];
    this.dutyLayout.setTag(null);
    this.dutyCountText = (AnchorTextView) bindings[25];
    this.dutyCountText.setTag(null);
    this.loadingContainer = (FrameLayout) bindings[26];
    this.loadingContainer.setTag(null);
    this.birthText = (AnchorTextView) bindings[4];
    this.birthText.setTag(null);
    this.finalDegreeText = (AnchorTextView) bindings[6];
    this.finalDegreeText.setTag(null);
    this.schoolText = (AnchorTextView) bindings[7];
    this.schoolText.setTag(null);
    this.majorLayout = (ConstraintLayout) bindings[8];
    this.majorLayout.setTag(null);
    this.majorText = (AnchorTextView) bindings[9];
    this.majorText.setTag(null);
    setRootTag(root);
    // Queues the first full bind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x20000 is in every mask tested in executeBindings, so one call recomputes and
            // rewrites every view and listener.
            mDirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts, including 0x1 from setViewModel, until executeBindings zeroes the field.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4: fragment, 529: viewModel
    if (4 == variableId) {
      setFragment((UserHistoricalInfoFragment) variable);
    }
    else if (529 == variableId) {
      setViewModel((UserHistoricalInfoViewModel) variable);
    }
    else {
      // Any other id leaves variableSet false, so the caller can tell that this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(UserHistoricalInfoFragment Fragment) {
    // Only stores the fragment; no dirty bit is set and no rebind is requested.
    this.mFragment = Fragment;
  }
  public void setViewModel(UserHistoricalInfoViewModel ViewModel) {
    // Registers this binding for the new view model's property changes under local field 0, so
    // they arrive at onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every mask, so a new view model refreshes every view and rebinds every click
      // listener to it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is observed; any other local id is ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((UserHistoricalInfoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(UserHistoricalInfoViewModel ViewModel, int fieldId) {
    // Field id 0 means all properties changed at once, so it marks the same bit as replacing the
    // view model, and everything is rebound.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 210) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 44) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 202) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 424) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 292) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 462) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 461) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 222) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 221) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 65) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 64) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 63) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 381) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 161) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 285) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    // An unknown property id marks nothing and returns false, so no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change that arrives while views are
      // being written sets new bits for another pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Every value read below comes from this one reference.
    UserHistoricalInfoViewModel viewModel = mViewModel;
    boolean loading = false;
    boolean careerShow;
    CareerExperienceClickListener careerExperienceListener;
    DutyClickListener dutyListener;
    RecentCompanyClickListener recentCompanyListener;
    GraduateYearClickListener graduateYearListener;
    MajorClickListener majorListener;
    SchoolClickListener schoolListener;
    GenderClickListener genderListener;
    StartYearClickListener startYearListener;
    FinalGraduationClickListener finalGraduationListener;
    CareerClickListener careerListener;
    BirthClickListener birthListener;
    String graduateDateText;
    String school;
    String recentCompany;
    String gender;
    String career;
    String major;
    String careerType;
    String dutyCount;
    String startDateText;
    String birth;
    String finalDegree;
    int majorLayoutVisibility;
    int majorDividerVisibility;

    // 0x3fffd covers the view model bit, every property bit and the full-refresh bit. When none of
    // them is set, every local variable takes its default from the else branch below.
    if ((dirtyFlags & 0x3fffdL) != 0) {
        // Listeners depend only on the view model reference (0x1) or a full refresh. With a null
        // view model, the else branch leaves every listener null, and the 0x20001 block further
        // down then clears the click handlers on the views.
        if ((dirtyFlags & 0x20001L) != 0 && viewModel != null) {
            // Each listener object is built on first use and stored in its field; setValue returns
            // that instance pointed at the current view model.
            CareerExperienceClickListener careerExperienceCache = mCareerExperienceClickListener;
            if (careerExperienceCache == null) {
                careerExperienceCache = new CareerExperienceClickListener();
                mCareerExperienceClickListener = careerExperienceCache;
            }
            careerExperienceListener = careerExperienceCache.setValue(viewModel);
            DutyClickListener dutyCache = mDutyClickListener;
            if (dutyCache == null) {
                dutyCache = new DutyClickListener();
                mDutyClickListener = dutyCache;
            }
            dutyListener = dutyCache.setValue(viewModel);
            RecentCompanyClickListener recentCompanyCache = mRecentCompanyClickListener;
            if (recentCompanyCache == null) {
                recentCompanyCache = new RecentCompanyClickListener();
                mRecentCompanyClickListener = recentCompanyCache;
            }
            recentCompanyListener = recentCompanyCache.setValue(viewModel);
            GraduateYearClickListener graduateYearCache = mGraduateYearClickListener;
            if (graduateYearCache == null) {
                graduateYearCache = new GraduateYearClickListener();
                mGraduateYearClickListener = graduateYearCache;
            }
            graduateYearListener = graduateYearCache.setValue(viewModel);
            MajorClickListener majorCache = mMajorClickListener;
            if (majorCache == null) {
                majorCache = new MajorClickListener();
                mMajorClickListener = majorCache;
            }
            majorListener = majorCache.setValue(viewModel);
            SchoolClickListener schoolCache = mSchoolClickListener;
            if (schoolCache == null) {
                schoolCache = new SchoolClickListener();
                mSchoolClickListener = schoolCache;
            }
            schoolListener = schoolCache.setValue(viewModel);
            GenderClickListener genderCache = mGenderClickListener;
            if (genderCache == null) {
                genderCache = new GenderClickListener();
                mGenderClickListener = genderCache;
            }
            genderListener = genderCache.setValue(viewModel);
            StartYearClickListener startYearCache = mStartYearClickListener;
            if (startYearCache == null) {
                startYearCache = new StartYearClickListener();
                mStartYearClickListener = startYearCache;
            }
            startYearListener = startYearCache.setValue(viewModel);
            FinalGraduationClickListener finalGraduationCache = mFinalGraduationClickListener;
            if (finalGraduationCache == null) {
                finalGraduationCache = new FinalGraduationClickListener();
                mFinalGraduationClickListener = finalGraduationCache;
            }
            finalGraduationListener = finalGraduationCache.setValue(viewModel);
            CareerClickListener careerCache = mCareerClickListener;
            if (careerCache == null) {
                careerCache = new CareerClickListener();
                mCareerClickListener = careerCache;
            }
            careerListener = careerCache.setValue(viewModel);
            BirthClickListener birthCache = mBirthClickListener;
            if (birthCache == null) {
                birthCache = new BirthClickListener();
                mBirthClickListener = birthCache;
            }
            birthListener = birthCache.setValue(viewModel);
        } else {
            birthListener = null;
            careerExperienceListener = null;
            dutyListener = null;
            recentCompanyListener = null;
            graduateYearListener = null;
            majorListener = null;
            schoolListener = null;
            genderListener = null;
            startYearListener = null;
            finalGraduationListener = null;
            careerListener = null;
        }
        // Each value below is read only when its own property bit, 0x1 or 0x20000 is set.
        // Otherwise it stays null or false, and its view is left alone because the same mask
        // guards the write.
        if ((dirtyFlags & 0x28001L) != 0 && viewModel != null) {
            dutyCount = viewModel.getDutyCount();
        } else {
            dutyCount = null;
        }
        gender = (dirtyFlags & 0x20005L) != 0 && viewModel != null ? viewModel.getGender() : null;
        major = (dirtyFlags & 0x20041L) != 0 && viewModel != null ? viewModel.getMajor() : null;
        careerType = (dirtyFlags & 0x20801L) != 0 && viewModel != null ? viewModel.getCareerType() : null;
        if ((dirtyFlags & 0x20181L) != 0) {
            String startYear;
            String startMonth;
            if (viewModel != null) {
                startYear = viewModel.getStartYear();
                startMonth = viewModel.getStartMonth();
            } else {
                startYear = null;
                startMonth = null;
            }
            // Year and month are the format arguments of a string resource; the string is
            // formatted even when the view model is null.
            startDateText = this.startYearText.getResources().getString(2131886367, startYear, startMonth);
        } else {
            startDateText = null;
        }
        if ((dirtyFlags & 0x20009L) != 0 && viewModel != null) {
            birth = viewModel.getBirth();
        } else {
            birth = null;
        }
        // The degree text and the major row's visibility share mask 0x20011, so a degree change
        // updates the degree text, the major row and its divider together.
        long degreeFlags = dirtyFlags & 0x20011L;
        if (degreeFlags != 0) {
            if (viewModel != null) {
                finalDegree = viewModel.getFinalDegree();
            } else {
                finalDegree = null;
            }
            String degreeString = this.majorLayout.getResources().getString(2131886643);
            // the major row and its divider are hidden for this one degree
            boolean hideMajorLayout = degreeString.equals(finalDegree);
            // The divider makes the same comparison against the same resource, looked up through
            // its own view.
            boolean hideMajorDivider = this.majorDivider.getResources().getString(2131886643).equals(finalDegree);
            if (degreeFlags != 0) {
                // These bits above 0x20000 go only into the local copy, so they never reach
                // mDirtyFlags or hasPendingBindings.
                dirtyFlags |= hideMajorLayout ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                dirtyFlags |= hideMajorDivider ? 0x200000L : 0x100000L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, a final degree equal to the
            // resource string gives 8 for both, which removes the major row and its divider from
            // the layout.
            majorLayoutVisibility = hideMajorLayout ? 8 : 0;
            majorDividerVisibility = hideMajorDivider ? 8 : 0;
        } else {
            majorLayoutVisibility = 0;
            majorDividerVisibility = 0;
            finalDegree = null;
        }
        // With no view model, false is passed to the visibility adapter for all six career-related
        // views.
        careerShow = (dirtyFlags & 0x21001L) != 0 && viewModel != null ? viewModel.getCareerShow() : false;
        if ((dirtyFlags & 0x20601L) != 0) {
            String graduateYear;
            String graduateMonth;
            if (viewModel != null) {
                graduateYear = viewModel.getGraduateYear();
                graduateMonth = viewModel.getGraduateMonth();
            } else {
                graduateMonth = null;
                graduateYear = null;
            }
            // Year and month are joined with no separator; for example, "2020" and "03" give
            // "202003".
            graduateDateText = graduateYear + graduateMonth;
        } else {
            graduateDateText = null;
        }
        // loading keeps its false default whenever this mask is clear or the view model is null.
        if ((dirtyFlags & 0x30001L) != 0 && viewModel != null) {
            loading = viewModel.getLoading();
        }
        school = (dirtyFlags & 0x20021L) != 0 && viewModel != null ? viewModel.getSchool() : null;
        recentCompany = (dirtyFlags & 0x24001L) != 0 && viewModel != null ? viewModel.getRecentCompany() : null;
        career = (dirtyFlags & 0x22001L) != 0 && viewModel != null ? viewModel.getCareer() : null;
    } else {
        // These defaults are never written to views, because every write below is guarded by a
        // mask made only of bits that would have led into the branch above.
        majorDividerVisibility = 0;
        careerShow = false;
        finalDegree = null;
        schoolListener = null;
        majorListener = null;
        birthListener = null;
        careerExperienceListener = null;
        graduateYearListener = null;
        recentCompanyListener = null;
        dutyListener = null;
        genderListener = null;
        startYearListener = null;
        finalGraduationListener = null;
        careerListener = null;
        startDateText = null;
        graduateDateText = null;
        careerType = null;
        career = null;
        gender = null;
        recentCompany = null;
        dutyCount = null;
        birth = null;
        school = null;
        major = null;
        majorLayoutVisibility = 0;
    }
    // Click handlers are reattached only for a new view model or a full refresh. The school
    // handler goes on its text view, while the others go on their row layouts.
    if ((dirtyFlags & 0x20001L) != 0) {
        this.birthLayout.setOnClickListener(birthListener);
        this.startYearLayout.setOnClickListener(startYearListener);
        this.finalGraduationLayout.setOnClickListener(finalGraduationListener);
        this.graduateYearLayout.setOnClickListener(graduateYearListener);
        this.genderLayout.setOnClickListener(genderListener);
        this.careerExperienceLayout.setOnClickListener(careerExperienceListener);
        this.careerLayout.setOnClickListener(careerListener);
        this.recentCompanyLayout.setOnClickListener(recentCompanyListener);
        this.dutyLayout.setOnClickListener(dutyListener);
        this.schoolText.setOnClickListener(schoolListener);
        this.majorLayout.setOnClickListener(majorListener);
    }
    if ((dirtyFlags & 0x20011L) != 0) {
        // The divider, degree text and major row are written together so that the major row's
        // visibility always matches the degree shown.
        this.majorDivider.setVisibility(majorDividerVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finalDegreeText, finalDegree);
        this.majorLayout.setVisibility(majorLayoutVisibility);
    }
    if ((dirtyFlags & 0x20181L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startYearText, startDateText);
    }
    if ((dirtyFlags & 0x20601L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graduateYearText, graduateDateText);
    }
    if ((dirtyFlags & 0x20801L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careerTypeText, careerType);
    }
    if ((dirtyFlags & 0x21001L) != 0) {
        // A single flag drives six views: the career, recent company and duty rows and the divider
        // before each.
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.careerDivider, careerShow);
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.careerLayout, careerShow);
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.recentCompanyDivider, careerShow);
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.recentCompanyLayout, careerShow);
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.dutyDivider, careerShow);
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.dutyLayout, careerShow);
    }
    if ((dirtyFlags & 0x22001L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.careerText, career);
    }
    if ((dirtyFlags & 0x20005L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, gender);
    }
    if ((dirtyFlags & 0x24001L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentCompanyText, recentCompany);
    }
    if ((dirtyFlags & 0x28001L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dutyCountText, dutyCount);
    }
    if ((dirtyFlags & 0x30001L) != 0) {
        // The loading container follows the view model's loading state, marked dirty by bit
        // 0x10000 for property id 285.
        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.loadingContainer, loading);
    }
    if ((dirtyFlags & 0x20009L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthText, birth);
    }
    if ((dirtyFlags & 0x20021L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolText, school);
    }
    if ((dirtyFlags & 0x20041L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.majorText, major);
    }
  }
    // Listener Stub Implementations
    public static class SchoolClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that taps are forwarded to; it is replaced each time the listeners are
         * rebound.
         */
        private UserHistoricalInfoViewModel value;
        /**
         * Returns null for a null view model, so the view gets no click handler; otherwise it
         * returns this same reused instance.
         */
        public SchoolClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged, so the view model receives schoolText
            // itself.
            this.value.onClickSchool(arg0); 
        }
    }
    /**
     * Attached to careerLayout, whose visibility follows careerShow, so it can only be tapped
     * while that row is shown.
     */
    public static class CareerClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public CareerClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCareer(arg0); 
        }
    }
    /**
     * Attached to startYearLayout, next to the formatted start-date text.
     */
    public static class StartYearClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public StartYearClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickStartYear(arg0); 
        }
    }
    /**
     * Attached to graduateYearLayout, next to the joined graduation year and month text.
     */
    public static class GraduateYearClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public GraduateYearClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGraduateYear(arg0); 
        }
    }
    /**
     * Attached to careerExperienceLayout, which, unlike the career rows below it, is not affected
     * by careerShow.
     */
    public static class CareerExperienceClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public CareerExperienceClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCareerExperience(arg0); 
        }
    }
    /**
     * Attached to recentCompanyLayout, which is shown and hidden with careerShow.
     */
    public static class RecentCompanyClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public RecentCompanyClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRecentCompany(arg0); 
        }
    }
    /**
     * Attached to genderLayout, one of the views passed to the superclass constructor.
     */
    public static class GenderClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public GenderClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGender(arg0); 
        }
    }
    /**
     * Attached to dutyLayout, which is shown and hidden with careerShow together with its divider.
     */
    public static class DutyClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public DutyClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDuty(arg0); 
        }
    }
    /**
     * Attached to finalGraduationLayout; a degree change can hide the major row, but it leaves
     * this handler in place.
     */
    public static class FinalGraduationClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public FinalGraduationClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFinalGraduation(arg0); 
        }
    }
    /**
     * Attached to birthLayout; like every listener here, it is rebound only when bit 0x1 or
     * 0x20000 is set.
     */
    public static class BirthClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public BirthClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBirth(arg0); 
        }
    }
    /**
     * Attached to majorLayout, which is set to GONE when the final degree equals the compared
     * resource string.
     */
    public static class MajorClickListener implements android.view.View.OnClickListener{
        private UserHistoricalInfoViewModel value;
        public MajorClickListener setValue(UserHistoricalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMajor(arg0); 
        }
    }
}
