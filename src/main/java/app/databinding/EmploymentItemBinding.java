/*
 * Binds one list row's views to a MivaVioItemViewModel, together with caller-supplied callbacks, a
 * highlight flag and a position, and sends taps on the row and its check icon back into the view
 * model. Setters and observer callbacks do not touch views: they only record work as bits in
 * mDirtyFlags, under the lock on this, and request a rebind. executeBindings later snapshots and
 * clears those bits and refreshes only the views whose masks intersect them. The view model and
 * its two LiveData values are watched through observation slots 2, 1 and 0, which are
 * re-registered as bindings run. The callbacks and position drive no view and are read only when a
 * click arrives.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import callback.ClickListener;
import app.mivavio.item.MivaVioItemViewModel;

import com.caldetix.jasoseol.core.model.model.MivaVio;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class EmploymentItemBinding extends FilterOptionBinding implements ClickListener.ClickHandler {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views tracked
     * only by id, so every view handed to the superclass comes from the tag scan done by
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout taken from bindings[0]. It receives the row click listener, the ripple
     * foreground and the background that depends on read state.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Click listener with source id 2, attached to checkIcon. It forwards taps to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Click listener with source id 1, attached to the root row.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * Pending-update bits. 0x1 to 0x4 track the deadline LiveData, the data LiveData and the view
     * model. 0x8 to 0x40 track the click callback, checked callback, highlight and position
     * setters. 0x80 to 0x800 track view model property changes, and 0x1000 means a full refresh.
     * The field starts with every bit set until the constructor's invalidateAll replaces it with
     * 0x1000.
     */
    private long mDirtyFlags = -1L;

    public EmploymentItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 bound views into an array indexed by binding position, and
        // the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EmploymentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observation slots. It matches indices 0, 1 and 2, which the LiveData
        // and view model registrations use.
        super(bindingComponent, root, 3
            , (View) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AnchorTextView) bindings[5]
            , (AnchorTextView) bindings[4]
            , (AnchorTextView) bindings[3]
            );
        // Each bound view's tag is cleared once the view has been looked up, and setRootTag then
        // marks the root with this binding.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.companyLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeadline.setTag(null);
        this.tvJobTitle.setTag(null);
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Both listeners must exist before invalidateAll schedules the first pass, because that
        // pass attaches them under bit 0x1000.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
        boolean variableSet = true;
        if (328 == variableId) {
            setClickCallback((Function1<Integer, Unit>) variable);
        }
        else if (198 == variableId) {
            setCheckedCallback((Function2<Integer, Boolean, Unit>) variable);
        }
        else if (530 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (510 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (529 == variableId) {
            setViewModel((MivaVioItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is kept for click handling only. Bit 0x8 is in no executeBindings mask, so the
     * rebind it requests rewrites no view.
     */
    public void setClickCallback(@Nullable Function1<Integer, Unit> ClickCallback) {
        this.mClickCallback = ClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    /**
     * Same as the click callback: bit 0x10 refreshes nothing, and the value is read when the row
     * or the check icon is tapped.
     */
    public void setCheckedCallback(@Nullable Function2<Integer, Boolean, Unit> CheckedCallback) {
        this.mCheckedCallback = CheckedCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in mask 0x1020, so the next pass re-evaluates the visibility of leftIcon.
     */
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }
    /**
     * Position is passed to onItemClick on a row tap. Its bit 0x40 drives no view.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MivaVioItemViewModel ViewModel) {
        // The new view model is registered in slot 2 before it is stored, so its property
        // notifications reach onFieldChange as localFieldId 2 in place of the previous instance's.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask derived from the view model, so replacing the view model
            // recomputes all of its values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeadlineText((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMivaVioData((LiveData<MivaVio>) object, fieldId);
            case 2 :
                return onChangeViewModel((MivaVioItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeadlineText(LiveData<java.lang.String> ViewModelDeadlineText, int fieldId) {
        // A LiveData observer reports every value change with field id 0. Bit 0x1 then selects
        // mask 0x1005, so only tvDeadline is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMivaVioData(LiveData<MivaVio> ViewModelMivaVioData, int fieldId) {
        // Bit 0x2 reaches mask 0x1006, which reloads the company logo and the company name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MivaVioItemViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as replacing the view
        // model. Each other id sets one narrower bit. For example, id 197 sets 0x800, which only
        // mask 0x1804 contains, so the next pass recomputes just the tint of checkIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A change recorded while this pass runs
        // stays in mDirtyFlags and triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlighted = mHighlighted;
        MivaVioItemViewModel viewModel = mViewModel;
        // safeUnbox turns a null highlight into false. The value is needed only when bit 0x20 or
        // 0x1000 is set.
        boolean highlightedUnboxed = ((dirtyFlags & 0x1020L) != 0) ? ViewDataBinding.safeUnbox(highlighted) : false;
        int checkIconTint = 0;
        int jobTitleTextColor = 0;
        int companyNameTextColor = 0;
        int rootBackgroundColor = 0;
        boolean viewModelJasoseolPickBadgeVisibility = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelKeyword = null;
        java.lang.String viewModelDeadlineTextValue = null;
        java.lang.String viewModelMivaVioDataValueName = null;
        java.lang.String viewModelMivaVioDataValueImageUrl = null;

        // 0x1f87 is the union of every mask derived from the view model, so a change that only
        // touches the highlight or a callback skips all view model reads.
        if ((dirtyFlags & 0x1f87L) != 0) {


            // The tint follows getFavorite(): true picks one color resource for checkIcon and
            // false picks another. A null view model takes the false branch.
            if ((dirtyFlags & 0x1804L) != 0) {
                    boolean viewModelChecked = false;

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getFavorite();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelChecked) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    checkIconTint = ((viewModelChecked) ? (getColorFromResource(checkIcon, 2131100361)) : (getColorFromResource(checkIcon, 2131099801)));
            }
            // One read-state lookup drives three colors, all chosen by getRead(): the job title
            // text color, the company name text color and the root background. A null view model
            // takes the false branch.
            if ((dirtyFlags & 0x1084L) != 0) {
                    boolean viewModelRead = false;

                    if (viewModel != null) {
                        // read viewModel.read
                        viewModelRead = viewModel.getRead();
                    }
                if((dirtyFlags & 0x1084L) != 0) {
                    if(viewModelRead) {
                            dirtyFlags |= 0x114000L;
                    }
                    else {
                            dirtyFlags |= 0x8A000L;
                    }
                }

                    jobTitleTextColor = ((viewModelRead) ? (getColorFromResource(tvJobTitle, 2131099803)) : (getColorFromResource(tvJobTitle, 2131099805)));
                    rootBackgroundColor = getColorFromResource(this.mboundView0, (viewModelRead) ? 2131099797 : 2131100354);
                    companyNameTextColor = ((viewModelRead) ? (getColorFromResource(tvCompanyName, 2131099803)) : (getColorFromResource(tvCompanyName, 2131099805)));
            }
            // Badge visibility stays false when there is no view model.
            if ((dirtyFlags & 0x1104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jasoseolPickBadgeVisibility
                        viewModelJasoseolPickBadgeVisibility = viewModel.getJasoseolPickBadgeVisibility();
                    }
            }
            // Title and keyword are read together because setHighlightText needs both, so a change
            // to either property (0x200 or 0x400) refreshes both.
            if ((dirtyFlags & 0x1604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
            }
            // Registration runs on every pass that reaches this block. If the view model now
            // returns a different LiveData, or is null, slot 0 follows that change. The text shown
            // is the current value, or null when either the LiveData or its value is null.
            if ((dirtyFlags & 0x1005L) != 0) {
                    LiveData<java.lang.String> viewModelDeadlineText = null;

                    if (viewModel != null) {
                        // read viewModel.deadlineText
                        viewModelDeadlineText = viewModel.getDeadlineText();
                    }
                    updateLiveDataRegistration(0, viewModelDeadlineText);


                    if (viewModelDeadlineText != null) {
                        // read viewModel.deadlineText.value
                        viewModelDeadlineTextValue = viewModelDeadlineText.getValue();
                    }
            }
            // Slot 1 follows the same pattern. imageUrl and name stay null unless the view model,
            // its LiveData and the current MivaVio value are all non-null.
            if ((dirtyFlags & 0x1006L) != 0) {
                    LiveData<MivaVio> viewModelMivaVioData = null;

                    if (viewModel != null) {
                        // read viewModel.mivaVioData
                        viewModelMivaVioData = viewModel.getMivaVioData();
                    }
                    updateLiveDataRegistration(1, viewModelMivaVioData);


                    if (viewModelMivaVioData != null) {
                        // read viewModel.mivaVioData.value
                        MivaVio viewModelMivaVioDataValue = viewModelMivaVioData.getValue();


                        if (viewModelMivaVioDataValue != null) {
                            // read viewModel.mivaVioData.value.imageUrl
                            viewModelMivaVioDataValueImageUrl = viewModelMivaVioDataValue.imageUrl;
                            // read viewModel.mivaVioData.value.name
                            viewModelMivaVioDataValueName = viewModelMivaVioDataValue.name;
                        }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1020L) != 0) {

            // Receives false when highlighted is null or false.
            ViewBindingAdapters2.bindVisibility(this.leftIcon, highlightedUnboxed);
        }
        if ((dirtyFlags & 0x1104L) != 0) {

            ViewBindingAdapters2.bindVisibility(this.rightIcon, viewModelJasoseolPickBadgeVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The listeners and the ripple are set only on a full refresh, since their inputs are
            // fixed.
            this.checkIcon.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
            ConstraintLayout viewModelRipple = this.mboundView0;
            ViewBindingAdapters2.setRippleForeground(viewModelRipple, getColorFromResource(viewModelRipple, 2131099797), 0.0F);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the tint update is
            // skipped.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.checkIcon.setImageTintList(Converters.convertColorToColorStateList(checkIconTint));
            }
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            // The logo and tvCompanyName share mask 0x1006, so both always come from the same
            // MivaVio value.
            ImageBindingAdapters.bindImageUrl(this.companyLogo, viewModelMivaVioDataValueImageUrl, 0.0F, null, null, null, 0, 0, 4, null);
            TextViewBindingAdapter.setText(this.tvCompanyName, viewModelMivaVioDataValueName);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            // The background and both text colors come from the same getRead() result, so they
            // always update together.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            this.tvJobTitle.setTextColor(jobTitleTextColor);
            this.tvCompanyName.setTextColor(companyNameTextColor);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeadline, viewModelDeadlineTextValue);
        }
        if ((dirtyFlags & 0x1604L) != 0) {

            TextBindingAdapters.setHighlightText(this.tvJobTitle, viewModelTitle, viewModelKeyword, 2131099694, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is a row tap. It needs a view model, its data LiveData and a current MivaVio
        // value, and if any of them is missing the tap is ignored. Position may be null and is
        // passed through as it is.
        if (sourceId == 1) {
            Function2<Integer, Boolean, Unit> checkedCallback = mCheckedCallback;
            java.lang.Integer position = mPosition;
            Function1<Integer, Unit> clickCallback = mClickCallback;
            MivaVioItemViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.mivaVioData
                LiveData<MivaVio> viewModelMivaVioData = viewModel.getMivaVioData();

                if (viewModelMivaVioData != null) {
                    // read viewModel.mivaVioData.value
                    MivaVio viewModelMivaVioDataValue = viewModelMivaVioData.getValue();

                    if (viewModelMivaVioDataValue != null) {
                        viewModel.onItemClick(viewModelMivaVioDataValue.id, position, checkedCallback, clickCallback);
                    }
                }
            }
        }
        else if (sourceId == 2) {
            // Source 2 is a check icon tap. It needs only the view model and its LiveData. The
            // current value may be null and is passed along with the tapped view.
            Function2<Integer, Boolean, Unit> checkedCallback = mCheckedCallback;
            MivaVioItemViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.mivaVioData
                LiveData<MivaVio> viewModelMivaVioData = viewModel.getMivaVioData();

                if (viewModelMivaVioData != null) {
                    viewModel.onFavoriteClick(callbackArg_0, viewModelMivaVioData.getValue(), checkedCallback);
                }
            }
        }
    }
}
