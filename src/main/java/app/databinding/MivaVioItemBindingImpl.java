package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.Advertise;
import com.caldetix.jasoseol.core.model.model.MivaVio;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.utils.Path;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a home section to a HomeEmploymentViewModel. The section has up to six company cards, six
 * timer texts and a next-page control. Each card shows a name, a count string and an advert label
 * for one slot.
 */
public class MivaVioItemBindingImpl extends HomeSectionBinding2 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.vertical_guideline1_3_second, 34);
        viewIdToIndex.put(R.id.guideline1_12_1_third, 35);
        viewIdToIndex.put(R.id.guideline1_12_2_third, 36);
        viewIdToIndex.put(R.id.guideline1_2_1_third, 37);
        viewIdToIndex.put(R.id.guideline1_12_3_third, 38);
        viewIdToIndex.put(R.id.guideline1_2_2_third, 39);
        viewIdToIndex.put(R.id.guideline1_12_4_third, 40);
        viewIdToIndex.put(R.id.guideline1_2_3_third, 41);
        viewIdToIndex.put(R.id.guideline1_12_1_fourth, 42);
        viewIdToIndex.put(R.id.guideline1_4_1_third, 43);
        viewIdToIndex.put(R.id.guideline1_12_2_fourth, 44);
        viewIdToIndex.put(R.id.guideline1_4_2_third, 45);
        viewIdToIndex.put(R.id.guideline1_12_3_fourth, 46);
        viewIdToIndex.put(R.id.guideline1_4_3_third, 47);
        viewIdToIndex.put(R.id.guideline1_12_4_fourth, 48);
        viewIdToIndex.put(R.id.status_decoration, 49);
        viewIdToIndex.put(R.id.radar_view, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardA;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textA;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardB;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textB;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardC;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textC;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardD;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textD;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardE;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textE;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textF;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardF;
    // Bits 0-13 mark changed observables, bit 14 (0x4000) marks a full rebind.
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener onClickListenerThree;
    private final android.view.View.OnClickListener onClickListenerFour;
    private final android.view.View.OnClickListener onClickListenerSeven;
    private final android.view.View.OnClickListener onClickListenerOne;
    private final android.view.View.OnClickListener onClickListenerFive;
    private final android.view.View.OnClickListener onClickListenerTwo;
    private final android.view.View.OnClickListener onClickListenerSix;

    public MivaVioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the size of the bindings array, indices 0 to 50. The static map places views found
        // by id at 34 to 50, and each index must match the type it is cast to in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, includedLayouts, viewIdToIndex));
    }
    private MivaVioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable fields, ids 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[13]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[18]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[23]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[28]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[33]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[34]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[50]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[19]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[24]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[29]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[17]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[22]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[27]
            );
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.cardA = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardA.setTag(null);
        this.textA = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10];
        this.textA.setTag(null);
        this.cardB = (com.google.android.material.card.MaterialCardView) bindings[11];
        this.cardB.setTag(null);
        this.textB = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[15];
        this.textB.setTag(null);
        this.cardC = (com.google.android.material.card.MaterialCardView) bindings[16];
        this.cardC.setTag(null);
        this.textC = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[20];
        this.textC.setTag(null);
        this.cardD = (com.google.android.material.card.MaterialCardView) bindings[21];
        this.cardD.setTag(null);
        this.textD = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[25];
        this.textD.setTag(null);
        this.cardE = (com.google.android.material.card.MaterialCardView) bindings[26];
        this.cardE.setTag(null);
        this.textE = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[30];
        this.textE.setTag(null);
        this.textF = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5];
        this.textF.setTag(null);
        this.cardF = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.cardF.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.tenthText.setTag(null);
        this.eleventhText.setTag(null);
        this.twelfthText.setTag(null);
        this.thirteenthText.setTag(null);
        this.fourteenthText.setTag(null);
        this.fifteenthText.setTag(null);
        this.sixteenthText.setTag(null);
        this.seventeenthText.setTag(null);
        this.eighteenthText.setTag(null);
        this.nineteenthText.setTag(null);
        this.twentiethText.setTag(null);
        this.twentyFirstText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListenerThree = new ClickListener(this, 3);
        onClickListenerFour = new ClickListener(this, 4);
        onClickListenerSeven = new ClickListener(this, 7);
        onClickListenerOne = new ClickListener(this, 1);
        onClickListenerFive = new ClickListener(this, 5);
        onClickListenerTwo = new ClickListener(this, 2);
        onClickListenerSix = new ClickListener(this, 6);
        // This queues the first full bind, which attaches the listeners created above and sets the
        // compound drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a full rebind queued by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration with field id 12 observes the view model itself. Bit 0x1000 is part of
     * every mask in executeBindings, so a new view model re-reads every LiveData and re-registers
     * each observer.
     */
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel ViewModel) {
        updateRegistration(12, ViewModel);
        this.sectionViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        // 529 is the same variable id that setVariable accepts.
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCompanyOneChanged((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 2 :
                return onCompanyTwoChanged((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 3 :
                return onSecondaryTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onTertiaryTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onCompanyThreeChanged((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 6 :
                return onCompanyFourChanged((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 7 :
                return onStatusTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onLabelTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onCompanyFiveChanged((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 10 :
                return onDetailTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onViewModelChanged((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel) object, fieldId);
            case 13 :
                return onCompanySixChanged((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryTextChanged(androidx.lifecycle.LiveData<java.lang.String> PrimaryText, int fieldId) {
        // Only fieldId 0, the change of the whole value, marks the field dirty. Any other id
        // returns false, so no rebind follows. Every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyOneChanged(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> CompanyOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyTwoChanged(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> CompanyTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(androidx.lifecycle.LiveData<java.lang.String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTertiaryTextChanged(androidx.lifecycle.LiveData<java.lang.String> TertiaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyThreeChanged(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> CompanyThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyFourChanged(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> CompanyFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextChanged(androidx.lifecycle.LiveData<java.lang.String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelTextChanged(androidx.lifecycle.LiveData<java.lang.String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyFiveChanged(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> CompanyFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailTextChanged(androidx.lifecycle.LiveData<java.lang.String> DetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanySixChanged(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> CompanySix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written then sets fresh bits for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local so that every block in this pass uses the same
        // instance.
        HomeEmploymentViewModel sectionViewModel = this.sectionViewModel;
        String timerView1Text = null;
        String timerView2Text = null;
        String timerView3Text = null;
        String timerView4Text = null;
        String timerView5Text = null;
        String timerView6Text = null;
        boolean hasNextPage = false;
        String slot1Name = null;
        String slot1Resumes = null;
        boolean slot1Present = false;
        boolean slot1Missing = false;
        boolean slot1Advertised = false;
        String slot2Name = null;
        String slot2Resumes = null;
        boolean slot2Present = false;
        boolean slot2Advertised = false;
        String slot3Name = null;
        String slot3Resumes = null;
        boolean slot3Present = false;
        boolean slot3Advertised = false;
        String slot4Name = null;
        String slot4Resumes = null;
        boolean slot4Present = false;
        boolean slot4Advertised = false;
        String slot5Name = null;
        String slot5Resumes = null;
        boolean slot5Present = false;
        boolean slot5Advertised = false;
        String slot6Name = null;
        String slot6Resumes = null;
        boolean slot6Present = false;
        boolean slot6Advertised = false;

        // Each block below recomputes only when its own bit, the view-model bit 0x1000 or the
        // full-rebind bit 0x4000 is set. For example 0x5001 is 0x4000 | 0x1000 | 0x1, so field 0
        // is re-read on a full rebind, on a new view model, or when its LiveData changes. 0x7fff
        // covers all fifteen bits.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x5001L) != 0) {
                // Field id 0 holds the LiveData from getTimerView4(). A change to it reaches
                // onPrimaryTextChanged and sets bit 0x1, and its text lands in nineteenthText.
                LiveData<String> timerView4 = sectionViewModel != null ? sectionViewModel.getTimerView4() : null;
                // Registering under the same field id before reading the value moves the observer
                // onto whichever LiveData the current view model returns, so a later change to
                // that instance sets this block's bit again. With a null view model the source is
                // null and the text stays null.
                updateLiveDataRegistration(0, timerView4);
                timerView4Text = timerView4 != null ? timerView4.getValue() : null;
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                // Field id 1 holds getSlot5() and sets bit 0x2 through onCompanyOneChanged. Its
                // views are cardD, textD, fifthText and fourteenthText.
                LiveData<MivaVio> slot5 = sectionViewModel != null ? sectionViewModel.getSlot5() : null;
                updateLiveDataRegistration(1, slot5);
                MivaVio company = slot5 != null ? slot5.getValue() : null;
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    resumesCount = company.resumesCount;
                    advertise = company.advertise;
                    slot5Name = company.name;
                }
                slot5Present = company != null;
                // The count string is built even for an empty slot, with a null count argument.
                // The card itself is hidden through slot5Present.
                slot5Resumes = this.fourteenthText.getResources().getString(2131886763, resumesCount);
                slot5Advertised = advertise != null;
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                // Field id 2 holds getSlot1(). Slot 1 is the only slot that also computes
                // slot1Missing, which drives firstIcon and seventhText.
                LiveData<MivaVio> slot1 = sectionViewModel != null ? sectionViewModel.getSlot1() : null;
                updateLiveDataRegistration(2, slot1);
                MivaVio company = slot1 != null ? slot1.getValue() : null;
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    resumesCount = company.resumesCount;
                    advertise = company.advertise;
                    slot1Name = company.name;
                }
                slot1Present = company != null;
                slot1Missing = company == null;
                slot1Resumes = this.tenthText.getResources().getString(2131886763, resumesCount);
                slot1Advertised = advertise != null;
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                LiveData<String> timerView1 = sectionViewModel != null ? sectionViewModel.getTimerView1() : null;
                updateLiveDataRegistration(3, timerView1);
                timerView1Text = timerView1 != null ? timerView1.getValue() : null;
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                LiveData<String> timerView5 = sectionViewModel != null ? sectionViewModel.getTimerView5() : null;
                updateLiveDataRegistration(4, timerView5);
                timerView5Text = timerView5 != null ? timerView5.getValue() : null;
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                LiveData<MivaVio> slot6 = sectionViewModel != null ? sectionViewModel.getSlot6() : null;
                updateLiveDataRegistration(5, slot6);
                MivaVio company = slot6 != null ? slot6.getValue() : null;
                slot6Present = company != null;
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    resumesCount = company.resumesCount;
                    slot6Name = company.name;
                    advertise = company.advertise;
                }
                slot6Resumes = this.fifteenthText.getResources().getString(2131886763, resumesCount);
                slot6Advertised = advertise != null;
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                LiveData<MivaVio> slot2 = sectionViewModel != null ? sectionViewModel.getSlot2() : null;
                updateLiveDataRegistration(6, slot2);
                MivaVio company = slot2 != null ? slot2.getValue() : null;
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    slot2Name = company.name;
                    advertise = company.advertise;
                    resumesCount = company.resumesCount;
                }
                slot2Present = company != null;
                slot2Advertised = advertise != null;
                slot2Resumes = this.eleventhText.getResources().getString(2131886763, resumesCount);
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                LiveData<String> timerView2 = sectionViewModel != null ? sectionViewModel.getTimerView2() : null;
                updateLiveDataRegistration(7, timerView2);
                timerView2Text = timerView2 != null ? timerView2.getValue() : null;
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                LiveData<String> timerView6 = sectionViewModel != null ? sectionViewModel.getTimerView6() : null;
                updateLiveDataRegistration(8, timerView6);
                timerView6Text = timerView6 != null ? timerView6.getValue() : null;
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                LiveData<MivaVio> slot3 = sectionViewModel != null ? sectionViewModel.getSlot3() : null;
                updateLiveDataRegistration(9, slot3);
                MivaVio company = slot3 != null ? slot3.getValue() : null;
                slot3Present = company != null;
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    resumesCount = company.resumesCount;
                    slot3Name = company.name;
                    advertise = company.advertise;
                }
                slot3Resumes = this.twelfthText.getResources().getString(2131886763, resumesCount);
                slot3Advertised = advertise != null;
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                LiveData<String> timerView3 = sectionViewModel != null ? sectionViewModel.getTimerView3() : null;
                updateLiveDataRegistration(10, timerView3);
                timerView3Text = timerView3 != null ? timerView3.getValue() : null;
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                LiveData<Boolean> hasNextPageData = sectionViewModel != null ? sectionViewModel.getHasNextPageData() : null;
                updateLiveDataRegistration(11, hasNextPageData);
                // safeUnbox turns a missing LiveData or a null value into false, so rootLayout's
                // visibility follows false until a page flag is published.
                hasNextPage = ViewDataBinding.safeUnbox(hasNextPageData != null ? hasNextPageData.getValue() : null);
            }
            // Slot 4 uses field id 13, so its mask is 0x7000 = 0x4000 | 0x2000 | 0x1000. It does
            // not follow the 0x5xxx pattern of the other fields.
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData<MivaVio> slot4 = sectionViewModel != null ? sectionViewModel.getSlot4() : null;
                updateLiveDataRegistration(13, slot4);
                MivaVio company = slot4 != null ? slot4.getValue() : null;
                Integer resumesCount = null;
                Advertise advertise = null;
                if (company != null) {
                    resumesCount = company.resumesCount;
                    advertise = company.advertise;
                    slot4Name = company.name;
                }
                slot4Present = company != null;
                slot4Resumes = this.thirteenthText.getResources().getString(2131886763, resumesCount);
                slot4Advertised = advertise != null;
            }
        }
        // Click listeners and compound drawables never depend on data, so they are applied only on
        // a full rebind. The first full rebind is queued by invalidateAll in the constructor.
        if ((dirtyFlags & 0x4000L) != 0) {
            // rootLayout both asks for the next page on click (source id 7) and is shown or hidden
            // by hasNextPage below.
            this.rootLayout.setOnClickListener(onClickListenerSeven);
            // Listener ids follow slots, not card letters: cardA is slot 1, cardF slot 2, cardB
            // slot 3, cardC slot 4, cardD slot 5 and cardE slot 6. The visibility blocks below use
            // the same pairing.
            this.cardA.setOnClickListener(onClickListenerOne);
            this.cardB.setOnClickListener(onClickListenerThree);
            this.cardC.setOnClickListener(onClickListenerFour);
            this.cardD.setOnClickListener(onClickListenerFive);
            this.cardE.setOnClickListener(onClickListenerSix);
            this.cardF.setOnClickListener(onClickListenerTwo);
            TextBindingAdapters.setCompoundDrawables(this.sixteenthText, AppCompatResources.getDrawable(this.sixteenthText.getContext(), 2131231141), this.sixteenthText.getResources().getDimension(2131165277), null, null, null, null);
            TextBindingAdapters.setCompoundDrawables(this.seventeenthText, AppCompatResources.getDrawable(this.seventeenthText.getContext(), 2131231141), this.seventeenthText.getResources().getDimension(2131165277), null, null, null, null);
            TextBindingAdapters.setCompoundDrawables(this.eighteenthText, AppCompatResources.getDrawable(this.eighteenthText.getContext(), 2131231141), this.eighteenthText.getResources().getDimension(2131165277), null, null, null, null);
            TextBindingAdapters.setCompoundDrawables(this.nineteenthText, AppCompatResources.getDrawable(this.nineteenthText.getContext(), 2131231141), this.nineteenthText.getResources().getDimension(2131165277), null, null, null, null);
            TextBindingAdapters.setCompoundDrawables(this.twentiethText, AppCompatResources.getDrawable(this.twentiethText.getContext(), 2131231141), this.twentiethText.getResources().getDimension(2131165277), null, null, null, null);
            TextBindingAdapters.setCompoundDrawables(this.twentyFirstText, AppCompatResources.getDrawable(this.twentyFirstText.getContext(), 2131231141), this.twentyFirstText.getResources().getDimension(2131165277), null, null, null, null);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.rootLayout, hasNextPage);
        }
        // Each group of views is written with the same mask that computed its values above, so a
        // set bit always has fresh values from this pass.
        if ((dirtyFlags & 0x5004L) != 0) {
            // firstIcon and seventhText show only while slot 1 is empty. No other slot has such
            // views.
            ViewBindingAdapters2.bindVisibility(this.firstIcon, slot1Missing);
            ViewBindingAdapters2.bindVisibility(this.cardA, slot1Present);
            // The advert label for slot n is textF, textA, textB, textC, textD, textE for n = 1 to
            // 6.
            ViewBindingAdapters2.bindVisibility(this.textF, slot1Advertised);
            TextViewBindingAdapter.setText(this.firstText, slot1Name);
            ViewBindingAdapters2.bindVisibility(this.seventhText, slot1Missing);
            TextViewBindingAdapter.setText(this.tenthText, slot1Resumes);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.textA, slot2Advertised);
            ViewBindingAdapters2.bindVisibility(this.cardF, slot2Present);
            TextViewBindingAdapter.setText(this.secondText, slot2Name);
            TextViewBindingAdapter.setText(this.eleventhText, slot2Resumes);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.cardB, slot3Present);
            ViewBindingAdapters2.bindVisibility(this.textB, slot3Advertised);
            TextViewBindingAdapter.setText(this.thirdText, slot3Name);
            TextViewBindingAdapter.setText(this.twelfthText, slot3Resumes);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.cardC, slot4Present);
            ViewBindingAdapters2.bindVisibility(this.textC, slot4Advertised);
            TextViewBindingAdapter.setText(this.fourthText, slot4Name);
            TextViewBindingAdapter.setText(this.thirteenthText, slot4Resumes);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.cardD, slot5Present);
            ViewBindingAdapters2.bindVisibility(this.textD, slot5Advertised);
            TextViewBindingAdapter.setText(this.fifthText, slot5Name);
            TextViewBindingAdapter.setText(this.fourteenthText, slot5Resumes);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.cardE, slot6Present);
            ViewBindingAdapters2.bindVisibility(this.textE, slot6Advertised);
            TextViewBindingAdapter.setText(this.sixthText, slot6Name);
            TextViewBindingAdapter.setText(this.fifteenthText, slot6Resumes);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            TextViewBindingAdapter.setText(this.sixteenthText, timerView1Text);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            TextViewBindingAdapter.setText(this.seventeenthText, timerView2Text);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            TextViewBindingAdapter.setText(this.eighteenthText, timerView3Text);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.nineteenthText, timerView4Text);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            TextViewBindingAdapter.setText(this.twentiethText, timerView5Text);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            TextViewBindingAdapter.setText(this.twentyFirstText, timerView6Text);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        HomeEmploymentViewModel sectionViewModel = this.sectionViewModel;
        switch (sourceId) {
            case 1: {
                if (sectionViewModel != null) {
                    LiveData<MivaVio> slot1 = sectionViewModel.getSlot1();
                    if (slot1 != null) {
                        MivaVio company = slot1.getValue();
                        if (company != null) {
                            // The second argument is the zero-based slot position, so slot 1
                            // reports 0 and slot 6 reports 5. Nothing is sent while the view
                            // model, the LiveData or its value is null, so a tap on a card for an
                            // empty slot does nothing.
                            sectionViewModel.onCompanyClick(company.id, 0, Path.CLOSING);
                        }
                    }
                }
                break;
            }
            case 2: {
                if (sectionViewModel != null) {
                    LiveData<MivaVio> slot2 = sectionViewModel.getSlot2();
                    if (slot2 != null) {
                        MivaVio company = slot2.getValue();
                        if (company != null) {
                            sectionViewModel.onCompanyClick(company.id, 1, Path.CLOSING);
                        }
                    }
                }
                break;
            }
            case 3: {
                if (sectionViewModel != null) {
                    LiveData<MivaVio> slot3 = sectionViewModel.getSlot3();
                    if (slot3 != null) {
                        MivaVio company = slot3.getValue();
                        if (company != null) {
                            sectionViewModel.onCompanyClick(company.id, 2, Path.CLOSING);
                        }
                    }
                }
                break;
            }
            case 4: {
                if (sectionViewModel != null) {
                    LiveData<MivaVio> slot4 = sectionViewModel.getSlot4();
                    if (slot4 != null) {
                        MivaVio company = slot4.getValue();
                        if (company != null) {
                            sectionViewModel.onCompanyClick(company.id, 3, Path.CLOSING);
                        }
                    }
                }
                break;
            }
            case 5: {
                if (sectionViewModel != null) {
                    LiveData<MivaVio> slot5 = sectionViewModel.getSlot5();
                    if (slot5 != null) {
                        MivaVio company = slot5.getValue();
                        if (company != null) {
                            sectionViewModel.onCompanyClick(company.id, 4, Path.CLOSING);
                        }
                    }
                }
                break;
            }
            case 6: {
                if (sectionViewModel != null) {
                    LiveData<MivaVio> slot6 = sectionViewModel.getSlot6();
                    if (slot6 != null) {
                        MivaVio company = slot6.getValue();
                        if (company != null) {
                            sectionViewModel.onCompanyClick(company.id, 5, Path.CLOSING);
                        }
                    }
                }
                break;
            }
            case 7: {
                if (sectionViewModel != null) {
                    // With no view model, a tap on rootLayout is dropped, the same as the slot
                    // cases.
                    sectionViewModel.showNextPage();
                }
                break;
            }
            default:
                break;
        }
    }
}
