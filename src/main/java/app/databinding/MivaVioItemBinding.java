/*
 * Binds a home card that lists up to five company entries plus one advertised entry from a
 * HomeRecruitViewModel, with an empty-state view driven by the company list. The view model and
 * seven LiveData sources (the list, item0–item4 and the ad item) are observed as local fields 0–7.
 * onFieldChange turns each change notification into a bit in mDirtyFlags, and view-model property
 * ids 252–263 map to bits 0x400 through 0x80000 and 0x100–0x200. executeBindings takes and clears
 * those bits under the lock, recomputes only the values whose bits are set and writes them to the
 * matching views. The six entry layouts get ClickListener instances whose source ids 1–6 are
 * routed in _internalCallbackOnClick to onAdItemClick or onItemClick on the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.caldetix.jasoseol.core.model.model.Advertise;
import com.caldetix.jasoseol.core.model.model.MivaVio;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel;

import callback.ClickListener;

/**
 * Gets nineteen shared views from the HomeCardBinding constructor (the icon image and eighteen
 * AnchorTextViews) and reads the inherited viewModel field. It implements ClickHandler so its own
 * ClickListener instances can call back into _internalCallbackOnClick.
 */
public class MivaVioItemBinding extends HomeCardBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout has no included layouts to pass to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 27–32 so that mapBindings can place those views by id; the
     * same six slots are handed to the superclass constructor as text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362978, 27);
        sViewsWithIds.put(2131362973, 28);
        sViewsWithIds.put(2131362974, 29);
        sViewsWithIds.put(2131362975, 30);
        sViewsWithIds.put(2131362976, 31);
        sViewsWithIds.put(2131362977, 32);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. Bits 0x1–0x80
     * mark local fields 0–7, and bits 0x100–0x80000 mark single view-model properties. Bit
     * 0x100000 forces a full rebind. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Holds the ad entry. Its visibility follows the ad item and falls to GONE when there is none,
     * and clicks on it reach source id 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout advertiseLayout;
    /**
     * Shows the count line for item1, formatted from item1's deadline text and resume count.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView companyCountText;
    /**
     * Container for item2. It is shown or made INVISIBLE by item2's presence, and clicks on it
     * reach source id 4.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;
    /**
     * Shows the count line for item2.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView secondaryText;
    /**
     * Container for item3, with clicks going to source id 5.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout tertiaryLayout;
    /**
     * Shows the count line for item3.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView tertiaryText;
    /**
     * Container for item4, with clicks going to source id 6.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout quaternaryLayout;
    /**
     * Shows the count line for item4.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView quaternaryText;
    /**
     * Gets the same visibility flag as iconImage, worked out from whether the company list is
     * empty.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView emptyStateText;
    /**
     * Shows the count line for the ad item.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView quinaryText;
    /**
     * Container for item0, with clicks going to source id 2 through onAdvertiseClick.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout senaryLayout;
    /**
     * Shows the count line for item0.
     */
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView senaryText;
    /**
     * Container for item1, with clicks going to source id 3 through onReportClick.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout septenaryLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener onAdvertiseClick;
    /**
     * Source id 6: opens item4 and is attached to quaternaryLayout.
     */
    @NonNull
    private final android.view.View.OnClickListener onDetailClick;
    /**
     * Source id 4: opens item2 and is attached to secondaryLayout.
     */
    @NonNull
    private final android.view.View.OnClickListener onScrapClick;
    /**
     * Source id 5: opens item3 and is attached to tertiaryLayout.
     */
    @NonNull
    private final android.view.View.OnClickListener onShareClick;
    /**
     * Source id 3: opens item1 and is attached to septenaryLayout.
     */
    @NonNull
    private final android.view.View.OnClickListener onReportClick;
    /**
     * Source id 1: sends the ad click with the company id and the advertise id, and is attached to
     * advertiseLayout.
     */
    @NonNull
    private final android.view.View.OnClickListener onShareClick2;

    /**
     * mapBindings walks the root view and fills a 33-slot array (indexes 0–32) that the private
     * constructor reads by fixed index.
     */
    public MivaVioItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MivaVioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 matches local field ids 0–7, which are used by the registration calls and by
        // onFieldChange. Changing the number of observed sources needs both places updated
        // together.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[28]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[29]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[30]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[31]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[32]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[27]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[15]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[19]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[23]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[18]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[22]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.iconImage.setTag(null);
        // Slot 0 is the root ConstraintLayout. Slots 1–26 are the inner layouts and texts that are
        // found by tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.advertiseLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.advertiseLayout.setTag(null);
        this.companyCountText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12];
        this.companyCountText.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.secondaryLayout.setTag(null);
        this.secondaryText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[16];
        this.secondaryText.setTag(null);
        this.tertiaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.tertiaryLayout.setTag(null);
        this.tertiaryText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[20];
        this.tertiaryText.setTag(null);
        this.quaternaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.quaternaryLayout.setTag(null);
        this.quaternaryText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[24];
        this.quaternaryText.setTag(null);
        this.emptyStateText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[26];
        this.emptyStateText.setTag(null);
        this.quinaryText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.quinaryText.setTag(null);
        this.senaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.senaryLayout.setTag(null);
        this.senaryText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8];
        this.senaryText.setTag(null);
        this.septenaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.septenaryLayout.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        this.tagText.setTag(null);
        this.experienceText.setTag(null);
        this.educationText.setTag(null);
        this.deadlineText.setTag(null);
        this.countText.setTag(null);
        this.applyText.setTag(null);
        this.shareText.setTag(null);
        this.saveText.setTag(null);
        this.reportText.setTag(null);
        this.detailText.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        onAdvertiseClick = new ClickListener(this, 2);
        // Each id must match a case in _internalCallbackOnClick. The listeners are built once here
        // and attached only during a full rebind.
        onDetailClick = new ClickListener(this, 6);
        onReportClick = new ClickListener(this, 3);
        onScrapClick = new ClickListener(this, 4);
        onShareClick = new ClickListener(this, 5);
        onShareClick2 = new ClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings computes every value and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x100000 instead of OR-ing. That bit is part of every mask
     * tested in executeBindings, so all values are recomputed, and it is the only bit that
     * attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is left, including a full-rebind bit that has not yet been
     * handled.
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
     * Accepts only variable id 529, which goes to setViewModel. Any other id returns false and
     * leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel ViewModel) {
        // Observes the new view model as local field 5, so its property changes come back through
        // onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every compute mask in executeBindings. A new view model therefore
            // recomputes every value and re-registers every LiveData slot against the new model's
            // sources.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the variable with id 529 changed, then schedules
        // the rebind.
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot it came from: 0 is the list, 2/6/3/7/1 are item0–item4, 4
     * is the ad item and 5 is the view model. A true return marks the binding as needing a rebind;
     * an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCompanyList((androidx.lifecycle.LiveData<java.util.List<com.caldetix.jasoseol.core.model.model.MivaVio>>) object, fieldId);
            case 1 :
                return onChangeFifthCompany((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 2 :
                return onChangeFirstCompany((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 3 :
                return onChangeThirdCompany((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 4 :
                return onChangeAdCompany((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel) object, fieldId);
            case 6 :
                return onChangeSecondCompany((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
            case 7 :
                return onChangeFourthCompany((androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio>) object, fieldId);
        }
        return false;
    }
    /**
     * The LiveData handlers below follow one pattern. Only fieldId 0 sets the slot's bit, and any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeCompanyList(androidx.lifecycle.LiveData<java.util.List<com.caldetix.jasoseol.core.model.model.MivaVio>> companyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (item4) sets 0x2, which feeds the item4 name, visibility and count text.
     */
    private boolean onChangeFifthCompany(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> fifthCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (item0) sets 0x4, which feeds the item0 name, visibility and count text.
     */
    private boolean onChangeFirstCompany(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> firstCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (item2) sets 0x8.
     */
    private boolean onChangeThirdCompany(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> thirdCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (ad item) sets 0x10, which feeds the ad name, visibility and count text.
     */
    private boolean onChangeAdCompany(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> adCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole view model changed and sets 0x20. Ids 252–263 each set one bit
     * that only a single title or count value reads. For example, fieldId 257 sets 0x8000. That
     * bit matches the item2 mask 0x108028 but not its inner mask 0x100028, so only item2's count
     * text is recomputed and written to secondaryText.
     */
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 263) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (item1) sets 0x40.
     */
    private boolean onChangeSecondCompany(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> secondCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (item3) sets 0x80.
     */
    private boolean onChangeFourthCompany(androidx.lifecycle.MutableLiveData<com.caldetix.jasoseol.core.model.model.MivaVio> fourthCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed first and written afterwards. Each write block tests the same mask as
     * the compute block that produced its value, so a default null or 0 from a skipped branch is
     * never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // binding therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy gives one consistent view model for the whole pass, even if setViewModel
        // runs during it.
        HomeRecruitViewModel viewModel = this.viewModel;
        int fifthVisibility;
        int thirdVisibility;
        String secondName;
        String fourthTitle;
        String firstCountText;
        String fifthName;
        boolean companyListEmpty;
        int firstVisibility;
        String firstName;
        String thirdCountText;
        int secondVisibility;
        int fourthVisibility;
        String fourthCountText;
        String fifthTitle;
        String secondTitle;
        String firstTitle;
        String thirdTitle;
        String adTitle;
        String secondCountText;
        String fourthName;
        String thirdName;
        int adVisibility;
        String adCountText;
        String adName;
        String fifthCountText;

        // 0x1fffff covers bits 0x1 through 0x100000. When none are set, every local takes its
        // default in the else branch.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // fifth company
            if ((dirtyFlags & 0x180022L) != 0) {
                int fifthCount;
                LiveData<MivaVio> fifthCompanyData;
                if (viewModel != null) {
                    fifthCount = viewModel.getItem4ResumesCount();
                    fifthCompanyData = viewModel.getItem4LiveData();
                } else {
                    fifthCount = 0;
                    fifthCompanyData = null;
                }
                // Points local field 1 at whatever LiveData the view model returns now, so a
                // replaced LiveData is observed instead of the old one.
                updateLiveDataRegistration(1, fifthCompanyData);
                MivaVio fifthCompany = fifthCompanyData != null ? fifthCompanyData.getValue() : null;
                // formatDeadline is still called when the item is null. When the view model itself
                // is null, the format arguments become null and 0, and the format string is still
                // filled.
                Object fifthCompanyText = viewModel != null ? viewModel.formatDeadline(fifthCompany) : null;
                fifthCountText = this.quaternaryText.getResources().getString(2131886762, fifthCompanyText, Integer.valueOf(fifthCount));
                // The inner mask leaves out 0x80000. A change in the count property alone rebuilds
                // the text but skips the name and visibility.
                if ((dirtyFlags & 0x100022L) != 0) {
                    boolean hasFifthCompany = fifthCompany != null;
                    dirtyFlags |= hasFifthCompany ? 0x4000000L : 0x2000000L;
                    fifthName = fifthCompany != null ? fifthCompany.name : null;
                    // INVISIBLE keeps an empty entry's space in the layout, while the ad entry
                    // below uses GONE.
                    fifthVisibility = hasFifthCompany ? View.VISIBLE : View.INVISIBLE;
                } else {
                    fifthVisibility = 0;
                    fifthName = null;
                }
            } else {
                fifthVisibility = 0;
                fifthCountText = null;
                fifthName = null;
            }
            // first company
            if ((dirtyFlags & 0x100824L) != 0) {
                int firstCount;
                LiveData<MivaVio> firstCompanyData;
                if (viewModel != null) {
                    firstCount = viewModel.getItem0ResumesCount();
                    firstCompanyData = viewModel.getItem0LiveData();
                } else {
                    firstCount = 0;
                    firstCompanyData = null;
                }
                updateLiveDataRegistration(2, firstCompanyData);
                MivaVio firstCompany = firstCompanyData != null ? firstCompanyData.getValue() : null;
                // Leaves out 0x800, so a change in the count alone does not touch the name or
                // visibility.
                if ((dirtyFlags & 0x100024L) != 0) {
                    firstName = firstCompany != null ? firstCompany.name : null;
                    boolean hasFirstCompany = firstCompany != null;
                    dirtyFlags |= hasFirstCompany ? 0x100000000L : 0x80000000L;
                    firstVisibility = hasFirstCompany ? View.VISIBLE : View.INVISIBLE;
                } else {
                    firstVisibility = 0;
                    firstName = null;
                }
                Object firstCompanyText = viewModel != null ? viewModel.formatDeadline(firstCompany) : null;
                // Uses the same format resource as the other entries: deadline text first, resume
                // count second.
                firstCountText = this.senaryText.getResources().getString(2131886762, firstCompanyText, Integer.valueOf(firstCount));
            } else {
                firstVisibility = 0;
                firstCountText = null;
                firstName = null;
            }
            // company list
            if ((dirtyFlags & 0x100021L) != 0) {
                LiveData<java.util.List<MivaVio>> companyListData = viewModel != null ? viewModel.getItems() : null;
                updateLiveDataRegistration(0, companyListData);
                java.util.List<MivaVio> companyList = companyListData != null ? companyListData.getValue() : null;
                // A null list yields false, the same as a non-empty list, so the empty-state flag
                // is true only for a list that exists and has no entries.
                companyListEmpty = companyList != null ? companyList.isEmpty() : false;
            } else {
                companyListEmpty = false;
            }
            // fourth company
            if ((dirtyFlags & 0x1200a0L) != 0) {
                int fourthCount;
                LiveData<MivaVio> fourthCompanyData;
                if (viewModel != null) {
                    fourthCount = viewModel.getItem3ResumesCount();
                    fourthCompanyData = viewModel.getItem3LiveData();
                } else {
                    fourthCount = 0;
                    fourthCompanyData = null;
                }
                updateLiveDataRegistration(7, fourthCompanyData);
                MivaVio fourthCompany = fourthCompanyData != null ? fourthCompanyData.getValue() : null;
                if ((dirtyFlags & 0x1000a0L) != 0) {
                    boolean hasFourthCompany = fourthCompany != null;
                    dirtyFlags |= hasFourthCompany ? 0x10000000L : 0x8000000L;
                    fourthName = fourthCompany != null ? fourthCompany.name : null;
                    fourthVisibility = hasFourthCompany ? View.VISIBLE : View.INVISIBLE;
                } else {
                    fourthName = null;
                    fourthVisibility = 0;
                }
                Object fourthCompanyText = viewModel != null ? viewModel.formatDeadline(fourthCompany) : null;
                fourthCountText = this.tertiaryText.getResources().getString(2131886762, fourthCompanyText, Integer.valueOf(fourthCount));
            } else {
                fourthCountText = null;
                fourthName = null;
                fourthVisibility = 0;
            }
            // third company
            if ((dirtyFlags & 0x108028L) != 0) {
                LiveData<MivaVio> thirdCompanyData;
                int thirdCount;
                if (viewModel != null) {
                    thirdCompanyData = viewModel.getItem2LiveData();
                    thirdCount = viewModel.getItem2ResumesCount();
                } else {
                    thirdCompanyData = null;
                    thirdCount = 0;
                }
                updateLiveDataRegistration(3, thirdCompanyData);
                MivaVio thirdCompany = thirdCompanyData != null ? thirdCompanyData.getValue() : null;
                if ((dirtyFlags & 0x100028L) != 0) {
                    thirdName = thirdCompany != null ? thirdCompany.name : null;
                    boolean hasThirdCompany = thirdCompany != null;
                    dirtyFlags |= hasThirdCompany ? 0x1000000L : 0x800000L;
                    thirdVisibility = hasThirdCompany ? View.VISIBLE : View.INVISIBLE;
                } else {
                    thirdName = null;
                    thirdVisibility = 0;
                }
                Object thirdCompanyText = viewModel != null ? viewModel.formatDeadline(thirdCompany) : null;
                thirdCountText = this.secondaryText.getResources().getString(2131886762, thirdCompanyText, Integer.valueOf(thirdCount));
            } else {
                thirdCountText = null;
                thirdName = null;
                thirdVisibility = 0;
            }
            // advertised company
            if ((dirtyFlags & 0x100230L) != 0) {
                int adCount;
                LiveData<MivaVio> adCompanyData;
                if (viewModel != null) {
                    adCount = viewModel.getItemAdResumesCount();
                    adCompanyData = viewModel.getItemAdLiveData();
                } else {
                    adCompanyData = null;
                    adCount = 0;
                }
                updateLiveDataRegistration(4, adCompanyData);
                MivaVio adCompany = adCompanyData != null ? adCompanyData.getValue() : null;
                if ((dirtyFlags & 0x100030L) != 0) {
                    boolean hasAdCompany = adCompany != null;
                    dirtyFlags |= hasAdCompany ? 0x40000000L : 0x20000000L;
                    adName = adCompany != null ? adCompany.name : null;
                    // When there is no ad item the ad entry is GONE, so it takes no space, unlike
                    // the five INVISIBLE entries.
                    adVisibility = hasAdCompany ? View.VISIBLE : View.GONE;
                } else {
                    adName = null;
                    adVisibility = 0;
                }
                Object adCompanyText = viewModel != null ? viewModel.formatDeadline(adCompany) : null;
                adCountText = this.quinaryText.getResources().getString(2131886762, adCompanyText, Integer.valueOf(adCount));
            } else {
                adCountText = null;
                adName = null;
                adVisibility = 0;
            }
            // Each title is read only when its own property bit, 0x20 or 0x100000 is set, and only
            // from a non-null view model. Otherwise the title stays null and is not written.
            if ((dirtyFlags & 0x110020L) != 0 && viewModel != null) {
                fourthTitle = viewModel.getItem3Field();
            } else {
                fourthTitle = null;
            }
            if ((dirtyFlags & 0x140020L) != 0 && viewModel != null) {
                fifthTitle = viewModel.getItem4Field();
            } else {
                fifthTitle = null;
            }
            if ((dirtyFlags & 0x101020L) != 0 && viewModel != null) {
                secondTitle = viewModel.getItem1Field();
            } else {
                secondTitle = null;
            }
            if ((dirtyFlags & 0x100420L) != 0 && viewModel != null) {
                firstTitle = viewModel.getItem0Field();
            } else {
                firstTitle = null;
            }
            if ((dirtyFlags & 0x104020L) != 0 && viewModel != null) {
                thirdTitle = viewModel.getItem2Field();
            } else {
                thirdTitle = null;
            }
            if ((dirtyFlags & 0x100120L) != 0 && viewModel != null) {
                adTitle = viewModel.getItemAdField();
            } else {
                adTitle = null;
            }
            // second company
            if ((dirtyFlags & 0x102060L) != 0) {
                int secondCount;
                LiveData<MivaVio> secondCompanyData;
                if (viewModel != null) {
                    secondCompanyData = viewModel.getItem1LiveData();
                    secondCount = viewModel.getItem1ResumesCount();
                } else {
                    secondCompanyData = null;
                    secondCount = 0;
                }
                updateLiveDataRegistration(6, secondCompanyData);
                MivaVio secondCompany = secondCompanyData != null ? secondCompanyData.getValue() : null;
                if ((dirtyFlags & 0x100060L) != 0) {
                    secondName = secondCompany != null ? secondCompany.name : null;
                    boolean hasSecondCompany = secondCompany != null;
                    dirtyFlags |= hasSecondCompany ? 0x400000L : 0x200000L;
                    secondVisibility = hasSecondCompany ? View.VISIBLE : View.INVISIBLE;
                } else {
                    secondName = null;
                    secondVisibility = 0;
                }
                Object secondCompanyText = viewModel != null ? viewModel.formatDeadline(secondCompany) : null;
                secondCountText = this.companyCountText.getResources().getString(2131886762, secondCompanyText, Integer.valueOf(secondCount));
            } else {
                secondCountText = null;
                secondVisibility = 0;
                secondName = null;
            }
        } else {
            adVisibility = 0;
            fourthVisibility = 0;
            fifthName = null;
            secondCountText = null;
            companyListEmpty = false;
            adName = null;
            thirdName = null;
            thirdCountText = null;
            fifthVisibility = 0;
            fourthName = null;
            thirdVisibility = 0;
            fifthCountText = null;
            fourthCountText = null;
            secondVisibility = 0;
            firstVisibility = 0;
            adCountText = null;
            firstName = null;
            firstCountText = null;
            secondName = null;
            firstTitle = null;
            secondTitle = null;
            thirdTitle = null;
            fourthTitle = null;
            fifthTitle = null;
            adTitle = null;
        }
        // batch finished
        if ((dirtyFlags & 0x100021L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.iconImage, companyListEmpty);
            ViewBindingAdapters2.bindVisibility(this.emptyStateText, companyListEmpty);
        }
        // Listeners are attached only during a full rebind. They are final and never replaced, so
        // one pass is enough.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.advertiseLayout.setOnClickListener(onShareClick2);
            this.secondaryLayout.setOnClickListener(onScrapClick);
            this.tertiaryLayout.setOnClickListener(onShareClick);
            this.quaternaryLayout.setOnClickListener(onDetailClick);
            this.senaryLayout.setOnClickListener(onAdvertiseClick);
            this.septenaryLayout.setOnClickListener(onReportClick);
        }
        // Ad name goes into detailText, and visibility goes onto advertiseLayout.
        if ((dirtyFlags & 0x100030L) != 0) {
            this.advertiseLayout.setVisibility(adVisibility);
            TextViewBindingAdapter.setText(this.detailText, adName);
        }
        if ((dirtyFlags & 0x102060L) != 0) {
            TextViewBindingAdapter.setText(this.companyCountText, secondCountText);
        }
        // Item2 visibility goes onto secondaryLayout, and its name goes into shareText.
        if ((dirtyFlags & 0x100028L) != 0) {
            this.secondaryLayout.setVisibility(thirdVisibility);
            TextViewBindingAdapter.setText(this.shareText, thirdName);
        }
        if ((dirtyFlags & 0x108028L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, thirdCountText);
        }
        // Item3 visibility goes onto tertiaryLayout, and its name goes into saveText.
        if ((dirtyFlags & 0x1000a0L) != 0) {
            this.tertiaryLayout.setVisibility(fourthVisibility);
            TextViewBindingAdapter.setText(this.saveText, fourthName);
        }
        if ((dirtyFlags & 0x1200a0L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryText, fourthCountText);
        }
        // Item4 visibility goes onto quaternaryLayout, and its name goes into reportText.
        if ((dirtyFlags & 0x100022L) != 0) {
            this.quaternaryLayout.setVisibility(fifthVisibility);
            TextViewBindingAdapter.setText(this.reportText, fifthName);
        }
        if ((dirtyFlags & 0x180022L) != 0) {
            TextViewBindingAdapter.setText(this.quaternaryText, fifthCountText);
        }
        if ((dirtyFlags & 0x100230L) != 0) {
            TextViewBindingAdapter.setText(this.quinaryText, adCountText);
        }
        // Item0 visibility goes onto senaryLayout, and its name goes into countText.
        if ((dirtyFlags & 0x100024L) != 0) {
            this.senaryLayout.setVisibility(firstVisibility);
            TextViewBindingAdapter.setText(this.countText, firstName);
        }
        if ((dirtyFlags & 0x100824L) != 0) {
            TextViewBindingAdapter.setText(this.senaryText, firstCountText);
        }
        // Item1 visibility goes onto septenaryLayout, and its name goes into applyText.
        if ((dirtyFlags & 0x100060L) != 0) {
            this.septenaryLayout.setVisibility(secondVisibility);
            TextViewBindingAdapter.setText(this.applyText, secondName);
        }
        // Titles: item0 to typeText, item1 to statusText, item2 to tagText, item3 to
        // experienceText, item4 to educationText, and the ad item to deadlineText.
        if ((dirtyFlags & 0x100420L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, firstTitle);
        }
        if ((dirtyFlags & 0x101020L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, secondTitle);
        }
        if ((dirtyFlags & 0x104020L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, thirdTitle);
        }
        if ((dirtyFlags & 0x110020L) != 0) {
            TextViewBindingAdapter.setText(this.experienceText, fourthTitle);
        }
        if ((dirtyFlags & 0x140020L) != 0) {
            TextViewBindingAdapter.setText(this.educationText, fifthTitle);
        }
        if ((dirtyFlags & 0x100120L) != 0) {
            TextViewBindingAdapter.setText(this.deadlineText, adTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current value of its LiveData at click time, not the value from the
        // last bind. A null view model, LiveData or value at any step turns the click into
        // nothing.
        switch(sourceId) {
            // Ad entry: needs both the item and its advertise object. An ad item with a null
            // advertise makes no call at all.
            case 1: {
                HomeRecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> companyData = viewModel.getItemAdLiveData();
                    if (companyData != null) {
                        MivaVio company = companyData.getValue();
                        if (company != null) {
                            int companyId = company.id;
                            Advertise advertise = company.advertise;
                            if (advertise != null) {
                                int advertiseId = advertise.getId();
                                viewModel.onAdItemClick(companyId, advertiseId);
                            }
                        }
                    }
                }
                break;
            }
            // Source 2 opens item0 by id.
            case 2: {
                HomeRecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> companyData = viewModel.getItem0LiveData();
                    if (companyData != null) {
                        MivaVio company = companyData.getValue();
                        if (company != null) {
                            viewModel.onItemClick(company.id);
                        }
                    }
                }
                break;
            }
            // Source 3 opens item1 by id.
            case 3: {
                HomeRecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> companyData = viewModel.getItem1LiveData();
                    if (companyData != null) {
                        MivaVio company = companyData.getValue();
                        if (company != null) {
                            viewModel.onItemClick(company.id);
                        }
                    }
                }
                break;
            }
            // Source 4 opens item2 by id.
            case 4: {
                HomeRecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> companyData = viewModel.getItem2LiveData();
                    if (companyData != null) {
                        MivaVio company = companyData.getValue();
                        if (company != null) {
                            viewModel.onItemClick(company.id);
                        }
                    }
                }
                break;
            }
            // Source 5 opens item3 by id.
            case 5: {
                HomeRecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> companyData = viewModel.getItem3LiveData();
                    if (companyData != null) {
                        MivaVio company = companyData.getValue();
                        if (company != null) {
                            viewModel.onItemClick(company.id);
                        }
                    }
                }
                break;
            }
            // Source 6 opens item4 by id.
            case 6: {
                HomeRecruitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MivaVio> companyData = viewModel.getItem4LiveData();
                    if (companyData != null) {
                        MivaVio company = companyData.getValue();
                        if (company != null) {
                            viewModel.onItemClick(company.id);
                        }
                    }
                }
                break;
            }
            // Ids outside 1–6 are ignored.
            default:
                break;
        }
    }
}
