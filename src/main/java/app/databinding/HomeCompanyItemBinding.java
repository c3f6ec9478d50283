/*
 * Binds a home view model to four company cards. Each card shows a title, a name, a resumes-count
 * line and an optional advertise label, and a card is hidden when its slot holds no company.
 * setViewModel, or setVariable with id 529, registers the model. executeBindings then reads slot1
 * to slot4, registers each LiveData as an observed field and writes the matching card. A later
 * value in one slot therefore sets only that slot's dirty bit and rebinds only its card.
 * mDirtyFlags is shared between the change handlers and executeBindings, and each method touches
 * it under the instance lock. Card taps come back through _internalCallbackOnClick, which opens
 * the tapped card's company with its position 0 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

public class HomeCompanyItemBinding extends HomeDashboardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout ids to binding array positions 21 to 25, so those views are looked up by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_secondary, 21);
        sViewsWithIds.put(R.id.ghost_1, 22);
        sViewsWithIds.put(R.id.ghost_2, 23);
        sViewsWithIds.put(R.id.ghost_3, 24);
        sViewsWithIds.put(R.id.ghost_4, 25);
    }

    /**
     * Bit 0x1 is slot1's LiveData, 0x2 slot3's, 0x4 the view model, 0x8 slot2's, 0x10 slot4's, and
     * 0x20 a full refresh. The field starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final MaterialCardView layoutFirst;
    @NonNull
    private final AnchorTextView anchorTextView;
    @NonNull
    private final MaterialCardView layoutThird;
    @NonNull
    private final AnchorTextView textThirdAdvertise;
    @NonNull
    private final MaterialCardView layoutFourth;
    @NonNull
    private final AnchorTextView textFourthAdvertise;
    @NonNull
    private final AnchorTextView textFirstAdvertise;
    @NonNull
    private final MaterialCardView layoutSecond;
    /**
     * Each listener carries its card's id, 1 to 4, and _internalCallbackOnClick switches on that
     * id.
     */
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener1;

    public HomeCompanyItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The array has 26 entries, positions 0 to 25, and positions 21 to 25 come from
        // sViewsWithIds.
        this(component, root, mapBindings(component, root, 26, sIncludes, sViewsWithIds));
    }

    private HomeCompanyItemBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Reserves five observable slots: 0 holds slot1's LiveData, 1 slot3's, 2 the view model, 3
        // slot2's and 4 slot4's. The root, four frames, a guideline and twelve text views go to
        // the parent constructor in its parameter order.
        super(component, root, 5
                , (FrameLayout) bindings[22]
                , (FrameLayout) bindings[23]
                , (FrameLayout) bindings[24]
                , (FrameLayout) bindings[25]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[21]
                , (AnchorTextView) bindings[3]
                , (AnchorTextView) bindings[8]
                , (AnchorTextView) bindings[13]
                , (AnchorTextView) bindings[18]
                , (AnchorTextView) bindings[2]
                , (AnchorTextView) bindings[7]
                , (AnchorTextView) bindings[12]
                , (AnchorTextView) bindings[17]
                , (AnchorTextView) bindings[4]
                , (AnchorTextView) bindings[9]
                , (AnchorTextView) bindings[14]
                , (AnchorTextView) bindings[19]);
        this.rootLayout.setTag(null);
        this.layoutFirst = (MaterialCardView) bindings[1];
        this.layoutFirst.setTag(null);
        this.anchorTextView = (AnchorTextView) bindings[10];
        this.anchorTextView.setTag(null);
        this.layoutThird = (MaterialCardView) bindings[11];
        this.layoutThird.setTag(null);
        this.textThirdAdvertise = (AnchorTextView) bindings[15];
        this.textThirdAdvertise.setTag(null);
        this.layoutFourth = (MaterialCardView) bindings[16];
        this.layoutFourth.setTag(null);
        this.textFourthAdvertise = (AnchorTextView) bindings[20];
        this.textFourthAdvertise.setTag(null);
        this.textFirstAdvertise = (AnchorTextView) bindings[5];
        this.textFirstAdvertise.setTag(null);
        this.layoutSecond = (MaterialCardView) bindings[6];
        this.layoutSecond.setTag(null);
        // The title, name and resumes text views are fields inherited from the parent, and their
        // tags are cleared here as well.
        this.firstTitleText.setTag(null);
        this.secondTitleText.setTag(null);
        this.thirdTitleText.setTag(null);
        this.fourthTitleText.setTag(null);
        this.firstNameText.setTag(null);
        this.secondNameText.setTag(null);
        this.thirdNameText.setTag(null);
        this.fourthNameText.setTag(null);
        this.firstResumesText.setTag(null);
        this.secondResumesText.setTag(null);
        this.thirdResumesText.setTag(null);
        this.fourthResumesText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener1 = new ClickListener(this, 1);
        // Runs after all four listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit is set. Since 0x20 is part of every card mask, a refresh
            // rebinds all four cards and reattaches the listeners.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean v = true;
        // Only variable id 529 is accepted; any other id returns false.
        if (529 == variableId) {
            setViewModel((HomeEmploymentViewModel) variable);
        } else {
            v = false;
        }
        return v;
    }

    public void setViewModel(@Nullable HomeEmploymentViewModel viewModel) {
        // The model is observed as slot 2. A whole-model change sets 0x4, which is in every card
        // mask, so all four cards rebind.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration. Local field 1 holds slot3's LiveData and local field 3 holds
        // slot2's, so onSecondDataChanged drives the third card and onThirdDataChanged drives the
        // second.
        switch (localFieldId) {
            case 0:
                return onFirstDataChanged((MutableLiveData<MivaVio>) object, fieldId);
            case 1:
                return onSecondDataChanged((MutableLiveData<MivaVio>) object, fieldId);
            case 2:
                return onViewModelChanged((HomeEmploymentViewModel) object, fieldId);
            case 3:
                return onThirdDataChanged((MutableLiveData<MivaVio>) object, fieldId);
            case 4:
                return onFourthDataChanged((MutableLiveData<MivaVio>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(HomeEmploymentViewModel object, int fieldId) {
        // Only field id 0, a whole-object change, is acted on; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstDataChanged(MutableLiveData<MivaVio> data, int fieldId) {
        // A new value in slot1's LiveData sets 0x1, and only the first card's mask 0x25 contains
        // that bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondDataChanged(MutableLiveData<MivaVio> data, int fieldId) {
        // Fires for local field 1, which is slot3's LiveData; bit 0x2 falls only in the third
        // card's mask 0x26.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdDataChanged(MutableLiveData<MivaVio> data, int fieldId) {
        // Fires for local field 3, which is slot2's LiveData; bit 0x8 falls only in the second
        // card's mask 0x2c.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthDataChanged(MutableLiveData<MivaVio> data, int fieldId) {
        // Fires for local field 4, which is slot4's LiveData; bit 0x10 falls only in the fourth
        // card's mask 0x34.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A change that arrives while binding then sets
        // fresh bits and schedules a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeEmploymentViewModel viewModel = this.viewModel;
        // These defaults reach a view only when their card's block ran, because each view write is
        // gated by the same mask as its read.
        String firstTitle = null;
        String firstName = null;
        String firstResumes = null;
        boolean firstVisible = false;
        boolean firstAdvertiseVisible = false;
        String secondTitle = null;
        String secondName = null;
        String secondResumes = null;
        boolean secondVisible = false;
        boolean secondAdvertiseVisible = false;
        String thirdTitle = null;
        String thirdName = null;
        String thirdResumes = null;
        boolean thirdVisible = false;
        boolean thirdAdvertiseVisible = false;
        String fourthTitle = null;
        String fourthName = null;
        String fourthResumes = null;
        boolean fourthVisible = false;
        boolean fourthAdvertiseVisible = false;
        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is 0x20 | 0x4 | 0x1: a refresh, a new view model or a new slot1 value. For
            // example, a slot1 change alone gives dirtyFlags 0x1; 0x1 & 0x25 is nonzero while 0x1
            // & 0x26, 0x2c and 0x34 are all zero, so only this block runs.
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData<MivaVio> slot1 = null;
                if (viewModel != null) {
                    // read viewModel.slot1
                    slot1 = viewModel.getSlot1();
                }
                // Registers slot 0 on each pass so it tracks whichever LiveData the current model
                // returns. With a null model, null is passed and nothing is observed in that slot.
                updateLiveDataRegistration(0, slot1);

                MivaVio company = null;
                if (slot1 != null) {
                    company = slot1.getValue();
                }
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    firstName = company.name;
                    resumesCount = company.resumesCount;
                    firstTitle = company.title;
                    advertise = company.advertise;
                }
                // An empty slot or a null model hides the card, and its name and title stay null.
                firstVisible = company != null;
                // The format call runs even when the count is null, for example when the slot is
                // empty.
                firstResumes = this.firstResumesText.getResources().getString(2131886763, resumesCount);
                // The advertise label is shown only when the company has an advertise object.
                firstAdvertiseVisible = advertise != null;
            }
            // 0x26 is 0x20 | 0x4 | 0x2. This block feeds the third card from slot3.
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData<MivaVio> slot3 = null;
                if (viewModel != null) {
                    // read viewModel.slot3
                    slot3 = viewModel.getSlot3();
                }
                // slot3 is observed as local field 1, whose changes set 0x2.
                updateLiveDataRegistration(1, slot3);

                MivaVio company = null;
                if (slot3 != null) {
                    company = slot3.getValue();
                }
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    resumesCount = company.resumesCount;
                    thirdName = company.name;
                    advertise = company.advertise;
                    thirdTitle = company.title;
                }
                thirdVisible = company != null;
                thirdResumes = this.thirdResumesText.getResources().getString(2131886763, resumesCount);
                thirdAdvertiseVisible = advertise != null;
            }
            // 0x2c is 0x20 | 0x8 | 0x4. This block feeds the second card from slot2.
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<MivaVio> slot2 = null;
                if (viewModel != null) {
                    // read viewModel.slot2
                    slot2 = viewModel.getSlot2();
                }
                // slot2 is observed as local field 3, whose changes set 0x8.
                updateLiveDataRegistration(3, slot2);

                MivaVio company = null;
                if (slot2 != null) {
                    company = slot2.getValue();
                }
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    secondName = company.name;
                    advertise = company.advertise;
                    resumesCount = company.resumesCount;
                    secondTitle = company.title;
                }
                secondVisible = company != null;
                secondAdvertiseVisible = advertise != null;
                secondResumes = this.secondResumesText.getResources().getString(2131886763, resumesCount);
            }
            // 0x34 is 0x20 | 0x10 | 0x4. This block feeds the fourth card from slot4.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<MivaVio> slot4 = null;
                if (viewModel != null) {
                    // read viewModel.slot4
                    slot4 = viewModel.getSlot4();
                }
                // slot4 is observed as local field 4, whose changes set 0x10.
                updateLiveDataRegistration(4, slot4);

                MivaVio company = null;
                if (slot4 != null) {
                    company = slot4.getValue();
                }
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    resumesCount = company.resumesCount;
                    fourthTitle = company.title;
                    fourthName = company.name;
                    advertise = company.advertise;
                }
                fourthVisible = company != null;
                fourthResumes = this.fourthResumesText.getResources().getString(2131886763, resumesCount);
                fourthAdvertiseVisible = advertise != null;
            }
        }
        // Listeners are attached only on a full refresh. They read the slot at tap time, so a data
        // change needs no rebinding of them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.layoutFirst.setOnClickListener(this.clickListener1);
            this.layoutThird.setOnClickListener(this.clickListener3);
            this.layoutFourth.setOnClickListener(this.clickListener4);
            this.layoutSecond.setOnClickListener(this.clickListener2);
        }
        // Writes use the same masks as the reads above, so every value written was computed in
        // this pass.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.layoutFirst, firstVisible);
            ViewBindingAdapters2.bindVisibility(this.textFirstAdvertise, firstAdvertiseVisible);
            TextViewBindingAdapter.setText(this.firstTitleText, firstTitle);
            TextViewBindingAdapter.setText(this.firstNameText, firstName);
            TextViewBindingAdapter.setText(this.firstResumesText, firstResumes);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // anchorTextView is the second card's advertise label.
            ViewBindingAdapters2.bindVisibility(this.anchorTextView, secondAdvertiseVisible);
            ViewBindingAdapters2.bindVisibility(this.layoutSecond, secondVisible);
            TextViewBindingAdapter.setText(this.secondTitleText, secondTitle);
            TextViewBindingAdapter.setText(this.secondNameText, secondName);
            TextViewBindingAdapter.setText(this.secondResumesText, secondResumes);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.layoutThird, thirdVisible);
            ViewBindingAdapters2.bindVisibility(this.textThirdAdvertise, thirdAdvertiseVisible);
            TextViewBindingAdapter.setText(this.thirdTitleText, thirdTitle);
            TextViewBindingAdapter.setText(this.thirdNameText, thirdName);
            TextViewBindingAdapter.setText(this.thirdResumesText, thirdResumes);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.layoutFourth, fourthVisible);
            ViewBindingAdapters2.bindVisibility(this.textFourthAdvertise, fourthAdvertiseVisible);
            TextViewBindingAdapter.setText(this.fourthTitleText, fourthTitle);
            TextViewBindingAdapter.setText(this.fourthNameText, fourthName);
            TextViewBindingAdapter.setText(this.fourthResumesText, fourthResumes);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id each listener was built with: 1 for the first card, 2 the second, 3
        // the third and 4 the fourth.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                HomeEmploymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> slot1 = viewModel.getSlot1();
                    if (slot1 != null) {
                        MivaVio company = slot1.getValue();
                        if (company != null) {
                            // Passes the company id, the card's zero-based position and
                            // Path.RESULT. The second, third and fourth cases pass positions 1, 2
                            // and 3.
                            viewModel.openCompany(company.id, 0, Path.RESULT);
                        }
                    }
                }
                break;
            }
            case 2: {
                HomeEmploymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> slot2 = viewModel.getSlot2();
                    if (slot2 != null) {
                        MivaVio company = slot2.getValue();
                        if (company != null) {
                            viewModel.openCompany(company.id, 1, Path.RESULT);
                        }
                    }
                }
                break;
            }
            case 3: {
                HomeEmploymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> slot3 = viewModel.getSlot3();
                    if (slot3 != null) {
                        MivaVio company = slot3.getValue();
                        if (company != null) {
                            viewModel.openCompany(company.id, 2, Path.RESULT);
                        }
                    }
                }
                break;
            }
            case 4: {
                HomeEmploymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> slot4 = viewModel.getSlot4();
                    if (slot4 != null) {
                        MivaVio company = slot4.getValue();
                        if (company != null) {
                            viewModel.openCompany(company.id, 3, Path.RESULT);
                        }
                    }
                }
                break;
            }
        }
    }
}
