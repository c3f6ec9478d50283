/*
 * Drives a career-type choice screen from two view models: the step-1 model supplies the current
 * choice and a duplicate-check flag, and the parent model supplies the current step, which decides
 * whether the whole layout is visible. Setters and observable notifications set bits in dirtyFlags
 * under a lock and request a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views whose inputs changed. Clicks on the three cards and the next button reach
 * _internalCallbackOnClick through ClickListener instances keyed by source id, and each is
 * forwarded to the step-1 model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel;
import com.caldetix.jasoseol.features.brivono.model.CareerType;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

public class BrivoNoStep1Binding extends BrivoNoBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 8 to 13 of the bindings array for views that have an id but no
     * binding tag; slots 0 to 7 are found through their binding tags.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_card, 8);
        sViewsWithIds.put(R.id.text_career, 9);
        sViewsWithIds.put(R.id.second_card, 10);
        sViewsWithIds.put(R.id.card_experienced_new, 11);
        sViewsWithIds.put(R.id.text_experienced_new_title, 12);
        sViewsWithIds.put(R.id.text_experienced_new_description, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final MaterialCardView cardExperiencedNew;
    @NonNull
    private final AppCompatImageView imageNewcomer;
    @NonNull
    private final AppCompatImageView imageCareer;
    @NonNull
    private final AppCompatImageView imageExperiencedNew;

    // bindings
    @NonNull
    private final View.OnClickListener nextClickListener;
    @NonNull
    private final View.OnClickListener newcomerClickListener;
    @NonNull
    private final View.OnClickListener careerClickListener;
    @NonNull
    private final View.OnClickListener experiencedClickListener;

    // property
    private long dirtyFlags = -1L;

    /**
     * The slot count of 14 covers the tagged views 0 to 7 and the id-only views 8 to 13 listed in
     * sViewsWithIds.
     */
    public BrivoNoStep1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BrivoNoStep1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the parent view model and slot 1
        // the step-1 view model, matching the updateRegistration calls in the two setters.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[7]
                , (MaterialCardView) bindings[3]
                , (MaterialCardView) bindings[1]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[8]
                , (View) bindings[10]
                , (AnchorTextView) bindings[12]
                , (AnchorTextView) bindings[13]
                , (AnchorTextView) bindings[9]
                );
        // Fails at construction when the component supplies no ClickBinding, rather than later
        // when executeBindings calls getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing each tag removes the binding marker that mapBindings read to locate the view.
        this.nextButton.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageNewcomer = (AppCompatImageView) bindings[2];
        this.imageNewcomer.setTag(null);
        this.imageCareer = (AppCompatImageView) bindings[4];
        this.imageCareer.setTag(null);
        this.cardExperiencedNew = (MaterialCardView) bindings[5];
        this.cardExperiencedNew.setTag(null);
        this.imageExperiencedNew = (AppCompatImageView) bindings[6];
        this.imageExperiencedNew.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.careerClickListener = new ClickListener(this, 2);
        this.nextClickListener = new ClickListener(this, 4);
        this.experiencedClickListener = new ClickListener(this, 3);
        this.newcomerClickListener = new ClickListener(this, 1);
        // Schedules the first full bind by setting only the all-bit 0x20. Every branch of
        // executeBindings tests that bit, so each view gets its initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, where -1 sets every bit, until executeBindings clears the flags.
        // Any setter or observed change makes it true again.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (350 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.brivono.BrivoNoViewModel) variable);
        }
        else if (529 == variableId) {
            setStep1ViewModel((com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the slot 0 observation to the new model, stores it, marks bit 0x1 and notifies
     * variable 350 before asking for a rebind. A null model is accepted: getCurrentStep is then
     * treated as 0, so the layout is hidden on the next bind.
     */
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.brivono.BrivoNoViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    /**
     * Same steps for slot 1, bit 0x2 and variable 529. A null model leaves the choice null and the
     * duplicate check false on the next bind, so no card looks chosen and the next button is not
     * clickable.
     */
    public void setStep1ViewModel(@Nullable com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel Step1ViewModel) {
        updateRegistration(1, Step1ViewModel);
        this.step1ViewModel = Step1ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.caldetix.jasoseol.features.brivono.BrivoNoViewModel) object, fieldId);
            case 1 :
                return onStep1ViewModelChanged((com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model changed (bit 0x1). Field 131 sets only 0x4, which
     * executeBindings treats like 0x1 when deciding the root visibility.
     */
    private boolean onViewModelChanged(com.caldetix.jasoseol.features.brivono.BrivoNoViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 131: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 sets 0x2 and refreshes everything read from this model. Field 89 sets 0x8 for the
     * choice-driven colors and icons, and 159 sets 0x10 for the next button's clickability only.
     */
    private boolean onStep1ViewModelChanged(com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel Step1ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 89: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 159: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so a change that arrives while views are being updated
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // flag bits: 0x1 viewModel, 0x2 step 1 view model, 0x4 current step, 0x8 check, 0x10 duplicate check, 0x20 all
        BrivoNoViewModel viewModel = this.viewModel;
        BrivoNoStep1ViewModel Step1ViewModel = this.step1ViewModel;
        // Example: with a non-null viewModel whose getCurrentStep returns 1, and bit 0x1, 0x4 or
        // 0x20 set, this is true and the root is shown. Step 2 or a null model gives false.
        boolean currentStepIsFirst = ((dirtyFlags & 0x25L) != 0) && ((viewModel != null) ? viewModel.getCurrentStep() : 0) == 1;
        boolean step1ViewModelDuplicateCheck = false;
        CareerType Step1ViewModelCheck = null;
        boolean checkCareer = false;
        boolean checkNewcomer = false;
        boolean checkExperiencedNew = false;
        boolean checkNothing = false;
        int nextButtonRipple = 0;
        int nextButtonTint = 0;
        int firstCardColor = 0;
        int secondCardColor = 0;
        int experiencedCardColor = 0;

        // 0x3a gathers the step-1 inputs 0x2, 0x8, 0x10 and 0x20, so a change that touches only
        // the parent model skips reading the step-1 model.
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                if (Step1ViewModel != null) {
                    //read Step1ViewModel.getCheck()
                    Step1ViewModelCheck = Step1ViewModel.getCheck();
                }

                // At most one of the four flags is true for a given choice. With a null model, or
                // a null result from getCheck, all four stay false.
                checkCareer = (Step1ViewModelCheck)==(CareerType.CAREER);
                checkNewcomer = (Step1ViewModelCheck)==(CareerType.NEWCOMER);
                checkExperiencedNew = (Step1ViewModelCheck)==(CareerType.EXPERIENCED_NEW);
                checkNothing = (Step1ViewModelCheck)==(CareerType.NOTHING);

                if ((dirtyFlags & 0x2aL) != 0) {
                    if(checkCareer) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if(checkNewcomer) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if(checkExperiencedNew) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if(checkNothing) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // Each card takes one color resource when its own type is the current choice and
                // another otherwise. Example: with check CAREER, firstCard gets 2131099797 while
                // secondCard and cardExperiencedNew get 2131100354.
                firstCardColor = ((checkCareer) ? (ViewDataBinding.getColorFromResource(this.firstCard, 2131099797)) : (ViewDataBinding.getColorFromResource(this.firstCard, 2131100354)));
                secondCardColor = ((checkNewcomer) ? (ViewDataBinding.getColorFromResource(this.secondCard, 2131099797)) : (ViewDataBinding.getColorFromResource(this.secondCard, 2131100354)));
                experiencedCardColor = ((checkExperiencedNew) ? (ViewDataBinding.getColorFromResource(this.cardExperiencedNew, 2131099797)) : (ViewDataBinding.getColorFromResource(this.cardExperiencedNew, 2131100354)));
                // The ripple and tint switch resource pairs only on NOTHING. CAREER, NEWCOMER,
                // EXPERIENCED_NEW and a null choice all use the same pair.
                nextButtonRipple = ViewDataBinding.getColorFromResource(this.nextButton, (checkNothing) ? 2131099803 : 2131100303);
                nextButtonTint = ((checkNothing) ? (ViewDataBinding.getColorFromResource(this.nextButton, 2131099802)) : (ViewDataBinding.getColorFromResource(this.nextButton, 2131100302)));
            }

            // Every later use of the duplicate check runs only when one of these bits is set, so a
            // stale false is never pushed. A null model does leave it false, which makes the next
            // button unclickable.
            if ((dirtyFlags & 0x32L) != 0 && Step1ViewModel != null) {
                //read Step1ViewModel.getDuplicateCheck()
                step1ViewModelDuplicateCheck = Step1ViewModel.getDuplicateCheck();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // setBackgroundTintList is available on View only from API 21, so older devices keep
            // the button's default tint.
            if(getBuildSdkInt() >= 21) {

                this.nextButton.setBackgroundTintList(Converters.convertColorToColorStateList(nextButtonTint));
            }

            ViewBindingAdapters2.setRippleForeground(this.nextButton, nextButtonRipple, 0f);

            this.firstCard.setCardBackgroundColor(firstCardColor);

            this.secondCard.setCardBackgroundColor(secondCardColor);

            // Each icon's visibility follows its own flag, so at most one of the three icons gets
            // a true flag for a given choice.
            ViewBindingAdapters2.bindVisibility(this.imageNewcomer, checkNewcomer);

            ViewBindingAdapters2.bindVisibility(this.imageCareer, checkCareer);

            this.cardExperiencedNew.setCardBackgroundColor(experiencedCardColor);

            ViewBindingAdapters2.bindVisibility(this.imageExperiencedNew, checkExperiencedNew);
        }
        // Clickability follows the duplicate check on its own bit 0x10, without redoing colors or
        // icons.
        if ((dirtyFlags & 0x32L) != 0) {

            this.nextButton.setClickable(step1ViewModelDuplicateCheck);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Wiring done only on a full rebind: the next button gets the component's throttled
            // click with nextClickListener, and each card gets a plain listener (firstCard career,
            // secondCard newcomer).
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, this.nextClickListener, null);
            // Applied again after the click wiring, so the duplicate-check value is the last write
            // to the button's clickable state.
            this.nextButton.setClickable(step1ViewModelDuplicateCheck);
            this.firstCard.setOnClickListener(this.careerClickListener);
            this.secondCard.setOnClickListener(this.newcomerClickListener);
            this.cardExperiencedNew.setOnClickListener(this.experiencedClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The whole layout's visibility depends only on the parent model, so this step hides
            // itself whenever the current step is not 1.
            ViewBindingAdapters2.bindVisibility(this.rootLayout, currentStepIsFirst);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                BrivoNoStep1ViewModel Step1ViewModel = this.step1ViewModel;
                if (Step1ViewModel != null) {
                    Step1ViewModel.onClickNewcomer();
                }
                break;
            }
            case 2: {
                BrivoNoStep1ViewModel Step1ViewModel = this.step1ViewModel;
                if (Step1ViewModel != null) {
                    Step1ViewModel.onClickCareer();
                }
                break;
            }
            case 3: {
                BrivoNoStep1ViewModel Step1ViewModel = this.step1ViewModel;
                if (Step1ViewModel != null) {
                    Step1ViewModel.onClickExperiencedNew();
                }
                break;
            }
            case 4: {
                BrivoNoViewModel viewModel = this.viewModel;
                BrivoNoStep1ViewModel Step1ViewModel = this.step1ViewModel;

                if (Step1ViewModel != null) {
                    // The next click passes the parent model, which may be null, to the step-1
                    // model's onClickNext.
                    Step1ViewModel.onClickNext(viewModel);
                }
                break;
            }
            default:
                // do nothing
                break;
        }
    }
}
