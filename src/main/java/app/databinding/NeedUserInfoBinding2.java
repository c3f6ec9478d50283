/*
 * Concrete binding for a multi-step screen that maps the root's views and five ViewStubs and holds
 * four step view models, a screen view model and two page factory functions. Setters and observed
 * property changes only set bits in mDirtyFlags under this object's lock and request a rebind.
 * executeBindings then snapshots and clears the bits and reads just the view model values whose
 * bits are set. It binds visibility for stubs not yet inflated, forwards variables to stubs
 * already inflated, and runs their bindings in the same pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepFourViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepThreeViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepTwoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.features.needuserinfo.Step;
import com.caldetix.jasoseol.features.needuserinfo.StepData;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import resources.DrawableResolver;

public class NeedUserInfoBinding2 extends NeedUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to binding slots 5 through 9. The constructor casts those slots to
     * ViewStub, so the ids and slot numbers must stay in step with the casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362122, 5);
        sViewsWithIds.put(2131362123, 6);
        sViewsWithIds.put(2131362124, 7);
        sViewsWithIds.put(2131362125, 8);
        sViewsWithIds.put(2131362126, 9);
    }
    // views
    @NonNull
    private final CoordinatorLayout mCoordinator;
    @NonNull
    private final Toolbar mToolbar;
    @NonNull
    private final AnchorTextView mTitleText;

    /**
     * mapBindings walks root and fills a ten-slot array: slots 0 to 4 hold the root, toolbar,
     * title, divider and progress bar, and slots 5 to 9 hold the stubs listed in sViewsWithIds.
     */
    public NeedUserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NeedUserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registrations, matching local ids 0 to 4 used by
        // updateRegistration in the setters and dispatched in onFieldChange. Slots 3 and 4 are
        // passed up and come back as divider and progressBar.
        super(bindingComponent, root, 5
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[9])
            , (View) bindings[3]
            , (ProgressBar) bindings[4]
            );
        // Links each stub to this binding, so that once it is inflated its binding can be reached
        // through getBinding and given variables in executeBindings.
        this.stepOneStub.setContainingBinding(this);
        this.stepTwoStub.setContainingBinding(this);
        this.stepThreeStub.setContainingBinding(this);
        this.stepFourStub.setContainingBinding(this);
        this.stepFiveStub.setContainingBinding(this);
        this.divider.setTag(null);
        // initialize root layout
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        // initialize other views
        this.mToolbar = (Toolbar) bindings[1];
        this.mToolbar.setTag(null);
        this.mTitleText = (AnchorTextView) bindings[2];
        this.mTitleText.setTag(null);
        this.progressBar.setTag(null);
        // setRootTag lets this binding be found from root; invalidateAll then schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit: every mask tested in executeBindings contains it,
                // so one pass rebinds everything.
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
        // Routes a variable id to its typed setter. A wrong object type throws ClassCastException
        // at the cast, and an unknown id returns false without changing any state.
        boolean variableSet = true;
        if (471 == variableId) {
            setStepThreeViewModel((NeedUserInfoStepThreeViewModel) variable);
        }
        else if (472 == variableId) {
            setStepTwoViewModel((NeedUserInfoStepTwoViewModel) variable);
        }
        else if (42 == variableId) {
            setTopPageHolder((Function1<ViewGroup, ViewDataBinding>) variable);
        }
        else if (43 == variableId) {
            setBottomPageHolder((Function1<ViewGroup, ViewDataBinding>) variable);
        }
        else if (470 == variableId) {
            setStepOneViewModel((NeedUserInfoStepOneViewModel) variable);
        }
        else if (469 == variableId) {
            setStepFourViewModel((NeedUserInfoStepFourViewModel) variable);
        }
        else if (529 == variableId) {
            setUserInfoViewModel((NeedUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each step view model setter follows one order: re-register observation under its local id (0
     * here), store the field, set its bit under the lock, notify listeners, then request a rebind.
     * Registering first stops observation of the previous object, and a null argument just removes
     * the registration.
     */
    public void setStepThreeViewModel(@Nullable NeedUserInfoStepThreeViewModel StepThreeViewModel) {
        updateRegistration(0, StepThreeViewModel);
        this.stepThreeViewModel = StepThreeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(471);
        super.requestRebind();
    }
    /**
     * Local id 1 and bit 0x2; executeBindings passes this object to the inflated step two stub
     * under variable id 529.
     */
    public void setStepTwoViewModel(@Nullable NeedUserInfoStepTwoViewModel StepTwoViewModel) {
        updateRegistration(1, StepTwoViewModel);
        this.stepTwoViewModel = StepTwoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(472);
        super.requestRebind();
    }
    /**
     * Stores into stepTwoFactory with bit 0x20, and executeBindings hands it to the step four stub
     * under variable id 42. A function is not observable, so there is no updateRegistration and
     * new values arrive only through another call to this setter.
     */
    public void setTopPageHolder(@Nullable Function1<ViewGroup, ViewDataBinding> TopPageHolder) {
        this.stepTwoFactory = TopPageHolder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Stores into stepOneFactory with bit 0x40, which reaches the step three stub under variable
     * id 43.
     */
    public void setBottomPageHolder(@Nullable Function1<ViewGroup, ViewDataBinding> BottomPageHolder) {
        this.stepOneFactory = BottomPageHolder;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Local id 2, bit 0x4; the object goes to the step one stub under id 529, and step four below
     * follows the same pattern with id 3 and bit 0x8.
     */
    public void setStepOneViewModel(@Nullable NeedUserInfoStepOneViewModel StepOneViewModel) {
        updateRegistration(2, StepOneViewModel);
        this.stepOneViewModel = StepOneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(470);
        super.requestRebind();
    }
    public void setStepFourViewModel(@Nullable NeedUserInfoStepFourViewModel StepFourViewModel) {
        updateRegistration(3, StepFourViewModel);
        this.stepFourViewModel = StepFourViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }
    /**
     * Local id 4, bit 0x10. Because 0x10 is in every view model mask of executeBindings, replacing
     * this object re-reads progress, lastPage, title and current step and re-sends the object to
     * all inflated stubs under id 350.
     */
    public void setUserInfoViewModel(@Nullable NeedUserInfoViewModel UserInfoViewModel) {
        updateRegistration(4, UserInfoViewModel);
        this.needUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepThreeViewModel((NeedUserInfoStepThreeViewModel) object, fieldId);
            case 1 :
                return onChangeStepTwoViewModel((NeedUserInfoStepTwoViewModel) object, fieldId);
            case 2 :
                return onChangeStepOneViewModel((NeedUserInfoStepOneViewModel) object, fieldId);
            case 3 :
                return onChangeStepFourViewModel((NeedUserInfoStepFourViewModel) object, fieldId);
            case 4 :
                return onChangeUserInfoViewModel((NeedUserInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, data binding's id for all properties, marks a step view model dirty. A
     * single-property change returns false and triggers nothing, since this binding reads no
     * property of these objects and only forwards them. The next three methods apply the same rule
     * with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeStepThreeViewModel(NeedUserInfoStepThreeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepTwoViewModel(NeedUserInfoStepTwoViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepOneViewModel(NeedUserInfoStepOneViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepFourViewModel(NeedUserInfoStepFourViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Single properties are tracked here, each with its own bit, so executeBindings redoes only
     * the matching block. Id 278 sets 0x80, which only mask 0x890 (lastPage) contains; 490 sets
     * 0x100 (title, 0x910); 366 sets 0x200 (progress, 0xa10); and 132 sets 0x400 (current step,
     * 0xc10). For example, a notification with id 366 updates only the progress bar's progress.
     */
    private boolean onChangeUserInfoViewModel(NeedUserInfoViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change raised while views are being
        // bound sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        NeedUserInfoStepThreeViewModel stepThreeViewModel = this.stepThreeViewModel;
        NeedUserInfoStepTwoViewModel stepTwoViewModel = this.stepTwoViewModel;
        Function1<ViewGroup, ViewDataBinding> stepTwoFactory = this.stepTwoFactory;
        Function1<ViewGroup, ViewDataBinding> stepOneFactory = this.stepOneFactory;
        NeedUserInfoStepOneViewModel stepOneViewModel = this.stepOneViewModel;
        NeedUserInfoStepFourViewModel stepFourViewModel = this.stepFourViewModel;
        NeedUserInfoViewModel needUserInfoViewModel = this.needUserInfoViewModel;
        // viewModel.currentStepDataValue
        StepData viewModelCurrentStepDataValue = null;
        // toolbar navigation icon, shown while not on the last page
        Drawable datasourceListDrawable = null;
        // !viewModel.lastPage
        boolean datasourceListShow = false;
        // viewModel.progress
        int viewModelProgress = 0;
        // viewModel.title
        String viewModelTitle = null;
        // viewModel.lastPage
        boolean viewModelLastPage = false;
        // isStepFour
        boolean isStepFour = false;
        // viewModel.currentStepDataValue.step
        Step viewModelCurrentStepDataValueStep = null;
        // viewModel.currentStepDataValue.step.value
        int viewModelCurrentStepDataValueStepValue = 0;
        // isStepThree
        boolean isStepThree = false;
        // isStepTwo
        boolean isStepTwo = false;
        // isStepFive
        boolean isStepFive = false;
        // isStepOne
        boolean isStepOne = false;

        // 0xf90 is the union of 0x10, 0x800 and the four property bits. With a null view model
        // every value keeps its default: progress 0, lastPage false, title null and step value 0.
        if ((dirtyFlags & 0xf90L) != 0) {

            if ((dirtyFlags & 0xa10L) != 0) {
                if (needUserInfoViewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = needUserInfoViewModel.getProgress();
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                if (needUserInfoViewModel != null) {
                    // read viewModel.lastPage
                    viewModelLastPage = needUserInfoViewModel.getLastPage();
                }
                if((dirtyFlags & 0x890L) != 0) {
                    if(viewModelLastPage) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read !viewModel.lastPage
                    datasourceListShow = !viewModelLastPage;

                    // The drawable is resolved only when not on the last page, which includes the
                    // null view model case; on the last page the toolbar receives null.
                    datasourceListDrawable = ((datasourceListShow) ? (DrawableResolver.getDrawable(mToolbar.getContext(), 2131231064)) : null);
            }
            if ((dirtyFlags & 0x910L) != 0) {
                if (needUserInfoViewModel != null) {
                    // read viewModel.title
                    viewModelTitle = needUserInfoViewModel.getTitle();
                }
            }
            // Each link from the view model to currentStepData, step and value is null-checked, so
            // a missing level leaves the step value at 0.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (needUserInfoViewModel != null) {
                    // read viewModel.currentStepDataValue
                    viewModelCurrentStepDataValue = needUserInfoViewModel.getCurrentStepData();
                }
                if (viewModelCurrentStepDataValue != null) {
                    // read viewModel.currentStepDataValue.step
                    viewModelCurrentStepDataValueStep = viewModelCurrentStepDataValue.getStep();
                }
                if (viewModelCurrentStepDataValueStep != null) {
                    // read viewModel.currentStepDataValue.step.value
                    viewModelCurrentStepDataValueStepValue = viewModelCurrentStepDataValueStep.getValue();
                }

                    // A value of 0, or any value outside 1 to 5, leaves all five flags false. For
                    // example, value 3 makes only isStepThree true, so among stubs not yet
                    // inflated only step three's stub is bound to true below.
                    isStepFour = (viewModelCurrentStepDataValueStepValue) == (4);
                    isStepThree = (viewModelCurrentStepDataValueStepValue) == (3);
                    isStepTwo = (viewModelCurrentStepDataValueStepValue) == (2);
                    isStepFive = (viewModelCurrentStepDataValueStepValue) == (5);
                    isStepOne = (viewModelCurrentStepDataValueStepValue) == (1);
            }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // only stubs that are not yet inflated get their visibility set
            if (!this.stepOneStub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.stepOneStub.getViewStub(), isStepOne);
            }
            if (!this.stepTwoStub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.stepTwoStub.getViewStub(), isStepTwo);
            }
            if (!this.stepThreeStub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.stepThreeStub.getViewStub(), isStepThree);
            }
            if (!this.stepFourStub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.stepFourStub.getViewStub(), isStepFour);
            }
            if (!this.stepFiveStub.isInflated()) {
                ViewBindingAdapters2.bindVisibility(this.stepFiveStub.getViewStub(), isStepFive);
            }
        }
        // Mask 0x810 leaves out the single-property bits. The screen view model is re-sent under
        // id 350 only when the object is replaced, changed as a whole (id 0), or everything is
        // invalidated.
        if ((dirtyFlags & 0x810L) != 0) {
            if (this.stepOneStub.isInflated()) {
                this.stepOneStub.getBinding().setVariable(350, needUserInfoViewModel);
            }
            if (this.stepTwoStub.isInflated()) {
                this.stepTwoStub.getBinding().setVariable(350, needUserInfoViewModel);
            }
            if (this.stepThreeStub.isInflated()) {
                this.stepThreeStub.getBinding().setVariable(350, needUserInfoViewModel);
            }
            if (this.stepFourStub.isInflated()) {
                this.stepFourStub.getBinding().setVariable(350, needUserInfoViewModel);
            }
            if (this.stepFiveStub.isInflated()) {
                this.stepFiveStub.getBinding().setVariable(350, needUserInfoViewModel);
            }
        }
        // A step's own variables reach its stub only on a pass where that stub is already inflated
        // and the matching bit or 0x800 is set. A stub inflated later receives them only on a
        // later pass with such a bit. Step five gets only the id 350 variable above.
        if ((dirtyFlags & 0x804L) != 0 && this.stepOneStub.isInflated()) {
            this.stepOneStub.getBinding().setVariable(529, stepOneViewModel);
        }
        if ((dirtyFlags & 0x802L) != 0 && this.stepTwoStub.isInflated()) {
            this.stepTwoStub.getBinding().setVariable(529, stepTwoViewModel);
        }
        if ((dirtyFlags & 0x840L) != 0 && this.stepThreeStub.isInflated()) {
            this.stepThreeStub.getBinding().setVariable(43, stepOneFactory);
        }
        if ((dirtyFlags & 0x801L) != 0 && this.stepThreeStub.isInflated()) {
            this.stepThreeStub.getBinding().setVariable(529, stepThreeViewModel);
        }
        if ((dirtyFlags & 0x820L) != 0 && this.stepFourStub.isInflated()) {
            this.stepFourStub.getBinding().setVariable(42, stepTwoFactory);
        }
        if ((dirtyFlags & 0x808L) != 0 && this.stepFourStub.isInflated()) {
            this.stepFourStub.getBinding().setVariable(529, stepFourViewModel);
        }
        // The divider's visibility is bound to lastPage and the progress bar's to its negation, so
        // exactly one of them receives true.
        if ((dirtyFlags & 0x890L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.divider, viewModelLastPage);
            ToolbarBindingAdapters.setHomeIndicator(this.mToolbar, datasourceListDrawable);
            ViewBindingAdapters2.bindVisibility(this.progressBar, datasourceListShow);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so repeated
            // title notifications do not reset the view.
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // Runs for bit 0x200 as well as full or whole-object refreshes; a null view model sets
            // the progress to 0.
            this.progressBar.setProgress(viewModelProgress);
        }
        // Runs the pending bindings of every inflated stub after its variables were set above, so
        // the stubs update within this same pass.
        if (stepOneStub.getBinding() != null) {
            executeBindingsOn(stepOneStub.getBinding());
        }
        if (stepTwoStub.getBinding() != null) {
            executeBindingsOn(stepTwoStub.getBinding());
        }
        if (stepThreeStub.getBinding() != null) {
            executeBindingsOn(stepThreeStub.getBinding());
        }
        if (stepFourStub.getBinding() != null) {
            executeBindingsOn(stepFourStub.getBinding());
        }
        if (stepFiveStub.getBinding() != null) {
            executeBindingsOn(stepFiveStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
