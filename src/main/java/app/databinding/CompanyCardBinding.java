/*
 * Binds a home layout of four company cards to a HomeEmploymentViewModel. Each card is shown only
 * when its LiveData slot holds a MivaVio, and it is filled with that company's title, name,
 * resume-count text and advertise marker. setViewModel stores the model, and executeBindings pulls
 * slot1 to slot4 and the has-next-page LiveData from it, observing each under its own local id.
 * When a source changes, onFieldChange turns its id into a dirty bit, and the next pass rewrites
 * only the view groups whose mask holds that bit. All five click listeners lead to
 * _internalCallbackOnClick, which forwards the current slot value to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.Advertise;
import com.caldetix.jasoseol.core.model.model.MivaVio;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.utils.Path;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel;

import callback.ClickListener;

/**
 * Extends HomeSectionCompactBinding, which supplies the shared view fields and mSectionViewModel.
 * Implementing ClickHandler lets each ClickListener call back into _internalCallbackOnClick with
 * its fixed source id.
 */
public class CompanyCardBinding extends HomeSectionCompactBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Each id maps to its slot in the bindings
     * array, slots 24 to 32, while slots 0 to 23 hold the views mapBindings finds by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline1, 24);
        sViewsWithIds.put(R.id.layoutContent1, 25);
        sViewsWithIds.put(R.id.horizontalLine, 26);
        sViewsWithIds.put(R.id.cardViewLayout, 27);
        sViewsWithIds.put(R.id.cardViewLayout2, 28);
        sViewsWithIds.put(R.id.cardViewLayout3, 29);
        sViewsWithIds.put(R.id.cardViewLayout4, 30);
        sViewsWithIds.put(R.id.imageView9, 31);
        sViewsWithIds.put(R.id.imageView8, 32);
    }
    // Bits 0x1-0x20 mark the observed fields, 0x40 marks a full rebind.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    /**
     * Card for slot1. Its click source 1 sends position 0.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardFirst;
    /**
     * Made visible when the slot2 company has an advertise value.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleFirst;
    /**
     * Card for slot3. Its visibility follows the third company, and its click source 3 sends
     * position 2.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardSecond;
    /**
     * Made visible when the slot3 company has an advertise value.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleSecond;
    /**
     * Card for slot4. Its click source 4 sends position 3.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardThird;
    /**
     * Made visible when the slot4 company has an advertise value.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleThird;
    /**
     * Made visible when the slot1 company has an advertise value.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleFourth;
    /**
     * Card for slot2. Its click source 2 sends position 1.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardFourth;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackFourth;
    /**
     * Source ids are callbackFirst 1, callbackFourth 2, callbackSecond 3, callbackThird 4 and
     * callbackFirstAction 5. _internalCallbackOnClick switches on these numbers, so they must stay
     * in step with its cases.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackSecond;
    @Nullable
    private final android.view.View.OnClickListener callbackThird;
    @Nullable
    private final android.view.View.OnClickListener callbackFirstAction;
    @Nullable
    private final android.view.View.OnClickListener callbackFirst;

    /**
     * mapBindings walks the root view and returns a 33-slot array with every view this binding
     * touches, indexed by tag or by sViewsWithIds.
     */
    public CompanyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CompanyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids, 0 to 5, that onFieldChange can receive.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[13]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[18]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[17]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[23]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[24]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[32]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[19]
            );
        // Clears the tag mapBindings used to find each bound view, which frees the view's tag for
        // other use.
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.cardFirst = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardFirst.setTag(null);
        this.titleFirst = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10];
        this.titleFirst.setTag(null);
        this.cardSecond = (com.google.android.material.card.MaterialCardView) bindings[11];
        this.cardSecond.setTag(null);
        this.titleSecond = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[15];
        this.titleSecond.setTag(null);
        this.cardThird = (com.google.android.material.card.MaterialCardView) bindings[16];
        this.cardThird.setTag(null);
        this.titleThird = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[20];
        this.titleThird.setTag(null);
        this.titleFourth = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5];
        this.titleFourth.setTag(null);
        this.cardFourth = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.cardFourth.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        this.ninthText.setTag(null);
        this.twelfthText.setTag(null);
        this.thirteenthText.setTag(null);
        this.fourteenthText.setTag(null);
        this.fifteenthText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        callbackFourth = new ClickListener(this, 2);
        callbackSecond = new ClickListener(this, 3);
        callbackThird = new ClickListener(this, 4);
        callbackFirstAction = new ClickListener(this, 5);
        callbackFirst = new ClickListener(this, 1);
        // Must follow the listener setup, because the full rebind this requests is what attaches
        // the listeners to the views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits, including the initial -1, with 0x40 alone. Every mask in
     * executeBindings contains 0x40, so the next pass recomputes every value and attaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the -1 the field starts with. The read takes
     * the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 529 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((HomeEmploymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model under local id 3 and sets 0x8. Bit 0x8 is in every slot mask, so the
     * next pass re-reads all five LiveData sources from the new model and moves each observer to
     * them. With a null model, every slot reads as empty: cards get false, and their text views
     * get null.
     */
    public void setViewModel(@Nullable HomeEmploymentViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mSectionViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Dispatches by the id used at registration: 0 slot1, 1 slot3, 2 has-next-page, 3 view model,
     * 4 slot2, 5 slot4. Returning true reports that a rebind is needed, and an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopCompany((MutableLiveData<MivaVio>) object, fieldId);
            case 1 :
                return onChangeThirdCompany((MutableLiveData<MivaVio>) object, fieldId);
            case 2 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((HomeEmploymentViewModel) object, fieldId);
            case 4 :
                return onChangeSecondCompany((MutableLiveData<MivaVio>) object, fieldId);
            case 5 :
                return onChangeFourthCompany((MutableLiveData<MivaVio>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty. Other field ids return false, so no rebind follows.
     */
    private boolean onChangeViewModel(HomeEmploymentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A slot1 change sets 0x1. From clear flags this leaves 0x1, which only the 0x49 mask
     * (0x40|0x8|0x1) matches, so only the first card's views are rewritten.
     */
    private boolean onChangeTopCompany(MutableLiveData<MivaVio> TopCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A slot2 change sets 0x10, which only the 0x58 mask matches.
     */
    private boolean onChangeSecondCompany(MutableLiveData<MivaVio> SecondCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A slot3 change sets 0x2, which only the 0x4a mask matches.
     */
    private boolean onChangeThirdCompany(MutableLiveData<MivaVio> ThirdCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A slot4 change sets 0x20, which only the 0x68 mask matches.
     */
    private boolean onChangeFourthCompany(MutableLiveData<MivaVio> FourthCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A has-next-page change sets 0x4, which only the 0x4c mask matches; that mask rewrites just
     * rootLayout's visibility.
     */
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mSectionViewModel and the slot value at click time rather than values from the last
     * bind, so a click sends the current company. Whenever the model, the slot or its value is
     * null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 5 is rootLayout, and it asks the model for the next page.
            case 5: {
                HomeEmploymentViewModel ViewModel = mSectionViewModel;
                if (ViewModel != null) {
                    ViewModel.showNextPage();
                }
                break;
            }
            // Sources 1 to 4 pass the company id, a position from 0 to 3 and Path.RECENT. Source 1
            // is cardFirst with slot1, so it sends position 0.
            case 1: {
                HomeEmploymentViewModel ViewModel1 = mSectionViewModel;
                if (ViewModel1 != null) {
                    LiveData<MivaVio> ViewModelSlot1 = ViewModel1.getSlot1();
                    if (ViewModelSlot1 != null) {
                        MivaVio company = ViewModelSlot1.getValue();
                        if (company != null) {
                            ViewModel1.onEmploymentClick(company.id, 0, Path.RECENT);
                        }
                    }
                }
                break;
            }
            // Source 2 is cardFourth, which shows slot2, so it sends position 1.
            case 2: {
                HomeEmploymentViewModel ViewModel2 = mSectionViewModel;
                if (ViewModel2 != null) {
                    LiveData<MivaVio> ViewModelSlot2 = ViewModel2.getSlot2();
                    if (ViewModelSlot2 != null) {
                        MivaVio company1 = ViewModelSlot2.getValue();
                        if (company1 != null) {
                            ViewModel2.onEmploymentClick(company1.id, 1, Path.RECENT);
                        }
                    }
                }
                break;
            }
            // Source 3 is cardSecond, which shows slot3, so it sends position 2.
            case 3: {
                HomeEmploymentViewModel ViewModel3 = mSectionViewModel;
                if (ViewModel3 != null) {
                    LiveData<MivaVio> ViewModelSlot3 = ViewModel3.getSlot3();
                    if (ViewModelSlot3 != null) {
                        MivaVio company2 = ViewModelSlot3.getValue();
                        if (company2 != null) {
                            ViewModel3.onEmploymentClick(company2.id, 2, Path.RECENT);
                        }
                    }
                }
                break;
            }
            // Source 4 is cardThird, which shows slot4, so it sends position 3.
            case 4: {
                HomeEmploymentViewModel ViewModel4 = mSectionViewModel;
                if (ViewModel4 != null) {
                    LiveData<MivaVio> ViewModelSlot4 = ViewModel4.getSlot4();
                    if (ViewModelSlot4 != null) {
                        MivaVio company3 = ViewModelSlot4.getValue();
                        if (company3 != null) {
                            ViewModel4.onEmploymentClick(company3.id, 3, Path.RECENT);
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
     * bits and schedules another pass instead of being lost. All values are computed from the
     * snapshot first, and then only the view groups with matching masks are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass works with the same model.
        HomeEmploymentViewModel viewModel = mSectionViewModel;
        // These defaults stand when a block is skipped. Each value is written to views only under
        // the same mask that computes it, so a default never overwrites a view.
        boolean hasNextPage = false;
        boolean topCompanyNull = false;
        boolean topCompanyNotNull = false;
        boolean topCompanyHasAdvertise = false;
        String topCompanyTitle = null;
        String topCompanyName = null;
        String topCompanyResumeCountText = null;
        boolean secondCompanyNotNull = false;
        boolean secondCompanyHasAdvertise = false;
        String secondCompanyTitle = null;
        String secondCompanyName = null;
        String secondCompanyResumeCountText = null;
        boolean thirdCompanyNotNull = false;
        boolean thirdCompanyHasAdvertise = false;
        String thirdCompanyTitle = null;
        String thirdCompanyName = null;
        String thirdCompanyResumeCountText = null;
        boolean fourthCompanyNotNull = false;
        boolean fourthCompanyHasAdvertise = false;
        String fourthCompanyTitle = null;
        String fourthCompanyName = null;
        String fourthCompanyResumeCountText = null;

        // 0x7f covers every bit, so this skips all computation when only unknown bits are set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x49 is a full rebind (0x40), a new model (0x8) or a slot1 change (0x1).
            if ((dirtyFlags & 0x49L) != 0) {
                LiveData<MivaVio> topCompanyData = null;
                if (viewModel != null) {
                    topCompanyData = viewModel.getSlot1();
                }
                // Moves the id-0 observer to the LiveData slot1 now returns, so a replaced model
                // stops driving this card. A null source leaves no observer.
                updateLiveDataRegistration(0, topCompanyData);
                MivaVio topCompany = null;
                if (topCompanyData != null) {
                    topCompany = topCompanyData.getValue();
                }
                // These two flags are complements. The null flag drives firstIcon and ninthText,
                // and the not-null flag drives cardFirst.
                topCompanyNull = topCompany == null;
                topCompanyNotNull = topCompany != null;
                Integer topCompanyResumesCount = null;
                Advertise topCompanyAdvertise = null;
                if (topCompany != null) {
                    topCompanyName = topCompany.name;
                    topCompanyResumesCount = topCompany.resumesCount;
                    topCompanyTitle = topCompany.title;
                    topCompanyAdvertise = topCompany.advertise;
                }
                // Formats a resource string with the count as its argument, using the resources of
                // twelfthText, the view that shows it. When slot1 is empty, a null Integer is
                // passed as the argument.
                topCompanyResumeCountText = twelfthText.getResources().getString(2131886763, topCompanyResumesCount);
                topCompanyHasAdvertise = topCompanyAdvertise != null;
            }
            // 0x4a is a full rebind, a new model or a slot3 change (0x2). The observer is kept
            // under id 1.
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData<MivaVio> thirdCompanyData = null;
                if (viewModel != null) {
                    thirdCompanyData = viewModel.getSlot3();
                }
                updateLiveDataRegistration(1, thirdCompanyData);
                MivaVio thirdCompany = null;
                if (thirdCompanyData != null) {
                    thirdCompany = thirdCompanyData.getValue();
                }
                Integer thirdCompanyResumesCount = null;
                Advertise thirdCompanyAdvertise = null;
                if (thirdCompany != null) {
                    thirdCompanyResumesCount = thirdCompany.resumesCount;
                    thirdCompanyName = thirdCompany.name;
                    thirdCompanyAdvertise = thirdCompany.advertise;
                    thirdCompanyTitle = thirdCompany.title;
                }
                thirdCompanyNotNull = thirdCompany != null;
                thirdCompanyResumeCountText = fourteenthText.getResources().getString(2131886763, thirdCompanyResumesCount);
                thirdCompanyHasAdvertise = thirdCompanyAdvertise != null;
            }
            // 0x4c is a full rebind, a new model or a has-next-page change (0x4).
            if ((dirtyFlags & 0x4cL) != 0) {
                LiveData<Boolean> hasNextPageData = null;
                if (viewModel != null) {
                    hasNextPageData = viewModel.getHasNextPageData();
                }
                updateLiveDataRegistration(2, hasNextPageData);
                // safeUnbox turns a missing LiveData or a null value into false.
                hasNextPage = ViewDataBinding.safeUnbox(hasNextPageData != null ? hasNextPageData.getValue() : null);
            }
            // 0x58 is a full rebind, a new model or a slot2 change (0x10). The observer is kept
            // under id 4.
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<MivaVio> secondCompanyData = null;
                if (viewModel != null) {
                    secondCompanyData = viewModel.getSlot2();
                }
                updateLiveDataRegistration(4, secondCompanyData);
                MivaVio secondCompany = null;
                if (secondCompanyData != null) {
                    secondCompany = secondCompanyData.getValue();
                }
                Integer secondCompanyResumesCount = null;
                Advertise secondCompanyAdvertise = null;
                if (secondCompany != null) {
                    secondCompanyName = secondCompany.name;
                    secondCompanyAdvertise = secondCompany.advertise;
                    secondCompanyResumesCount = secondCompany.resumesCount;
                    secondCompanyTitle = secondCompany.title;
                }
                secondCompanyNotNull = secondCompany != null;
                secondCompanyHasAdvertise = secondCompanyAdvertise != null;
                secondCompanyResumeCountText = thirteenthText.getResources().getString(2131886763, secondCompanyResumesCount);
            }
            // 0x68 is a full rebind, a new model or a slot4 change (0x20). The observer is kept
            // under id 5.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<MivaVio> fourthCompanyData = null;
                if (viewModel != null) {
                    fourthCompanyData = viewModel.getSlot4();
                }
                updateLiveDataRegistration(5, fourthCompanyData);
                MivaVio fourthCompany = null;
                if (fourthCompanyData != null) {
                    fourthCompany = fourthCompanyData.getValue();
                }
                Advertise fourthCompanyAdvertise = null;
                Integer fourthCompanyResumesCount = null;
                if (fourthCompany != null) {
                    fourthCompanyResumesCount = fourthCompany.resumesCount;
                    fourthCompanyTitle = fourthCompany.title;
                    fourthCompanyName = fourthCompany.name;
                    fourthCompanyAdvertise = fourthCompany.advertise;
                }
                fourthCompanyNotNull = fourthCompany != null;
                fourthCompanyResumeCountText = fifteenthText.getResources().getString(2131886763, fourthCompanyResumesCount);
                fourthCompanyHasAdvertise = fourthCompanyAdvertise != null;
            }
        }

        // Listeners never change after construction, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(callbackFirstAction);
            this.cardFirst.setOnClickListener(callbackFirst);
            this.cardSecond.setOnClickListener(callbackSecond);
            this.cardThird.setOnClickListener(callbackThird);
            this.cardFourth.setOnClickListener(callbackFourth);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            ViewBindingAdapters2.bindVisibility(this.rootLayout, hasNextPage);
        }
        // With slot1 empty, cardFirst gets false, firstIcon and ninthText get true, and the three
        // text views get null.
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.firstIcon, topCompanyNull);
            ViewBindingAdapters2.bindVisibility(this.cardFirst, topCompanyNotNull);
            ViewBindingAdapters2.bindVisibility(this.titleFourth, topCompanyHasAdvertise);
            TextViewBindingAdapter.setText(this.firstText, topCompanyTitle);
            TextViewBindingAdapter.setText(this.fifthText, topCompanyName);
            ViewBindingAdapters2.bindVisibility(this.ninthText, topCompanyNull);
            TextViewBindingAdapter.setText(this.twelfthText, topCompanyResumeCountText);
        }
        // Slot2 values go to cardFourth and titleFirst.
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.titleFirst, secondCompanyHasAdvertise);
            ViewBindingAdapters2.bindVisibility(this.cardFourth, secondCompanyNotNull);
            TextViewBindingAdapter.setText(this.secondText, secondCompanyTitle);
            TextViewBindingAdapter.setText(this.sixthText, secondCompanyName);
            TextViewBindingAdapter.setText(this.thirteenthText, secondCompanyResumeCountText);
        }
        // Slot3 values go to cardSecond and titleSecond.
        if ((dirtyFlags & 0x4aL) != 0) {
            ViewBindingAdapters2.bindVisibility(this.cardSecond, thirdCompanyNotNull);
            ViewBindingAdapters2.bindVisibility(this.titleSecond, thirdCompanyHasAdvertise);
            TextViewBindingAdapter.setText(this.thirdText, thirdCompanyTitle);
            TextViewBindingAdapter.setText(this.seventhText, thirdCompanyName);
            TextViewBindingAdapter.setText(this.fourteenthText, thirdCompanyResumeCountText);
        }
        // Slot4 values go to cardThird and titleThird.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.cardThird, fourthCompanyNotNull);
            ViewBindingAdapters2.bindVisibility(this.titleThird, fourthCompanyHasAdvertise);
            TextViewBindingAdapter.setText(this.fourthText, fourthCompanyTitle);
            TextViewBindingAdapter.setText(this.eighthText, fourthCompanyName);
            TextViewBindingAdapter.setText(this.fifteenthText, fourthCompanyResumeCountText);
        }

    }
}
