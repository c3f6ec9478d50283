/*
 * Binds a seven-row label/value table to a HighSchoolItem. Each row's value view shows the item's
 * text for that row, and each row's label is colored by whether that text is empty. The item is
 * observed in slot 0, so a row-text change marks just that row's dirty bit, while replacing the
 * item or a full invalidation marks every row. executeBindings takes and clears the bits under the
 * lock, recomputes text and label color for the rows whose masks match, and then writes them to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.channel.state.HighSchoolItem;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Dirty bits: 0x1 means the item was replaced or fully changed, 0x2 through 0x80 are the first
 * through seventh row texts in order, and 0x100 is a full invalidation. Each row's mask is 0x101
 * plus its own bit, for example 0x103 for the first row and 0x181 for the seventh.
 */
public class RecruitDetailBinding2 extends DetailGuidelineBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363036, 15);
        sViewsWithIds.put(2131362213, 16);
        sViewsWithIds.put(2131362375, 17);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public RecruitDetailBinding2(DataBindingComponent component, View view) {
        // The array has 18 slots: index 0 is the root, indexes 1 to 14 are the tagged row views,
        // and 15 to 17 come from the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    private RecruitDetailBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Views go to the superclass by index in the order its constructor expects, with 1
        // observable slot for the item. The AnchorTextView at index 15 was found by id rather than
        // by tag, so it is not among the views whose tags are cleared below.
        super(component, view, 1, (View) bindings[16], (Guideline) bindings[17], (AnchorTextView) bindings[11], (AnchorTextView) bindings[12],
                (AnchorTextView) bindings[13], (AnchorTextView) bindings[1], (AnchorTextView) bindings[3], (AnchorTextView) bindings[4],
                (AnchorTextView) bindings[15], (AnchorTextView) bindings[9], (AnchorTextView) bindings[10], (AnchorTextView) bindings[2],
                (AnchorTextView) bindings[5], (AnchorTextView) bindings[6], (AnchorTextView) bindings[7], (AnchorTextView) bindings[8],
                (AnchorTextView) bindings[14]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sixthRowLabel.setTag(null);
        this.sixthRowValue.setTag(null);
        this.seventhRowLabel.setTag(null);
        this.firstRowLabel.setTag(null);
        this.secondRowLabel.setTag(null);
        this.secondRowValue.setTag(null);
        this.fifthRowLabel.setTag(null);
        this.fifthRowValue.setTag(null);
        this.firstRowValue.setTag(null);
        this.thirdRowLabel.setTag(null);
        this.thirdRowValue.setTag(null);
        this.fourthRowLabel.setTag(null);
        this.fourthRowValue.setTag(null);
        this.seventhRowValue.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HighSchoolItem viewModel = mViewModel;
        java.lang.String viewModelFirstRowText = null;
        java.lang.String viewModelSecondRowText = null;
        java.lang.String viewModelThirdRowText = null;
        java.lang.String viewModelFourthRowText = null;
        java.lang.String viewModelFifthRowText = null;
        java.lang.String viewModelSixthRowText = null;
        java.lang.String viewModelSeventhRowText = null;
        int firstRowLabelColor = 0;
        int secondRowLabelColor = 0;
        int thirdRowLabelColor = 0;
        int fourthRowLabelColor = 0;
        int fifthRowLabelColor = 0;
        int sixthRowLabelColor = 0;
        int seventhRowLabelColor = 0;

        // each label is tinted according to whether its value text is empty
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Rows are computed in a different order from the table, which is harmless because
            // each row uses only its own locals and its own mask. This fourth-row block runs for
            // 0x111 = 0x100 | 0x10 | 0x1.
            if ((dirtyFlags & 0x111L) != 0) {
                    // A null item leaves every row text null, so values are cleared and labels
                    // take the non-empty color.
                    if (viewModel != null) {
                        viewModelFourthRowText = viewModel.getFourthRowText();
                    }
                    // A null text counts as not empty, so only an empty string switches the label
                    // to the other color.
                    boolean viewModelFourthRowTextIsEmpty = ((viewModelFourthRowText) != (null)) ? (viewModelFourthRowText).isEmpty() : false;
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelFourthRowTextIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // In either branch the color is resolved against the label view itself.
                    fourthRowLabelColor = ((viewModelFourthRowTextIsEmpty) ? (getColorFromResource(fourthRowLabel, 2131100326)) : (getColorFromResource(fourthRowLabel, 2131099805)));
            }
            // Fifth row, gated by 0x121 = 0x100 | 0x20 | 0x1.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModel != null) {
                        viewModelFifthRowText = viewModel.getFifthRowText();
                    }
                    boolean viewModelFifthRowTextIsEmpty = ((viewModelFifthRowText) != (null)) ? (viewModelFifthRowText).isEmpty() : false;
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelFifthRowTextIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    fifthRowLabelColor = ((viewModelFifthRowTextIsEmpty) ? (getColorFromResource(fifthRowLabel, 2131100326)) : (getColorFromResource(fifthRowLabel, 2131099805)));
            }
            // Second row, gated by 0x105 = 0x100 | 0x4 | 0x1.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        viewModelSecondRowText = viewModel.getSecondRowText();
                    }
                    boolean viewModelSecondRowTextIsEmpty = ((viewModelSecondRowText) != (null)) ? (viewModelSecondRowText).isEmpty() : false;
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelSecondRowTextIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    secondRowLabelColor = ((viewModelSecondRowTextIsEmpty) ? (getColorFromResource(secondRowLabel, 2131100326)) : (getColorFromResource(secondRowLabel, 2131099805)));
            }
            // Third row, gated by 0x109 = 0x100 | 0x8 | 0x1.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        viewModelThirdRowText = viewModel.getThirdRowText();
                    }
                    boolean viewModelThirdRowTextIsEmpty = ((viewModelThirdRowText) != (null)) ? (viewModelThirdRowText).isEmpty() : false;
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelThirdRowTextIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    thirdRowLabelColor = ((viewModelThirdRowTextIsEmpty) ? (getColorFromResource(thirdRowLabel, 2131100326)) : (getColorFromResource(thirdRowLabel, 2131099805)));
            }
            // Sixth row, gated by 0x141 = 0x100 | 0x40 | 0x1.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        viewModelSixthRowText = viewModel.getSixthRowText();
                    }
                    boolean viewModelSixthRowTextIsEmpty = ((viewModelSixthRowText) != (null)) ? (viewModelSixthRowText).isEmpty() : false;
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelSixthRowTextIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    sixthRowLabelColor = ((viewModelSixthRowTextIsEmpty) ? (getColorFromResource(sixthRowLabel, 2131100326)) : (getColorFromResource(sixthRowLabel, 2131099805)));
            }
            // Seventh row, gated by 0x181 = 0x100 | 0x80 | 0x1.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        viewModelSeventhRowText = viewModel.getSeventhRowText();
                    }
                    boolean viewModelSeventhRowTextIsEmpty = ((viewModelSeventhRowText) != (null)) ? (viewModelSeventhRowText).isEmpty() : false;
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelSeventhRowTextIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    seventhRowLabelColor = ((viewModelSeventhRowTextIsEmpty) ? (getColorFromResource(seventhRowLabel, 2131100326)) : (getColorFromResource(seventhRowLabel, 2131099805)));
            }
            if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModel != null) {
                        viewModelFirstRowText = viewModel.getFirstRowText();
                    }
                    // Example: firstRowText "" gives true and the label takes resource 2131100326;
                    // both null and "A" give false and resource 2131099805.
                    boolean viewModelFirstRowTextIsEmpty = ((viewModelFirstRowText) != (null)) ? (viewModelFirstRowText).isEmpty() : false;
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelFirstRowTextIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    firstRowLabelColor = ((viewModelFirstRowTextIsEmpty) ? (getColorFromResource(firstRowLabel, 2131100326)) : (getColorFromResource(firstRowLabel, 2131099805)));
            }
        }

        // Each row's label color and value text are written together under that row's mask. For
        // example, a thirdRowText change sets only 0x8, which among these masks only 0x109
        // includes, so the other six rows are left untouched.
        if ((dirtyFlags & 0x141L) != 0) {
            this.sixthRowLabel.setTextColor(sixthRowLabelColor);
            TextViewBindingAdapter.setText(this.sixthRowValue, viewModelSixthRowText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.seventhRowLabel.setTextColor(seventhRowLabelColor);
            TextViewBindingAdapter.setText(this.seventhRowValue, viewModelSeventhRowText);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.firstRowLabel.setTextColor(firstRowLabelColor);
            TextViewBindingAdapter.setText(this.firstRowValue, viewModelFirstRowText);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.secondRowLabel.setTextColor(secondRowLabelColor);
            TextViewBindingAdapter.setText(this.secondRowValue, viewModelSecondRowText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.fifthRowLabel.setTextColor(fifthRowLabelColor);
            TextViewBindingAdapter.setText(this.fifthRowValue, viewModelFifthRowText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.thirdRowLabel.setTextColor(thirdRowLabelColor);
            TextViewBindingAdapter.setText(this.thirdRowValue, viewModelThirdRowText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.fourthRowLabel.setTextColor(fourthRowLabelColor);
            TextViewBindingAdapter.setText(this.fourthRowValue, viewModelFourthRowText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every row mask, so a full invalidation redraws all seven rows.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so the dirty bits alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (529 == variableId) {
            setViewModel((HighSchoolItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HighSchoolItem ViewModel) {
        // Moves observation to the new item so its row-text changes reach onChangeViewModel as
        // slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every row mask, so replacing the item refreshes every row, even one
            // whose text is unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.channel.state.HighSchoolItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HighSchoolItem ViewModel, int fieldId) {
        // Field id 0 signals that the whole item changed, and it is handled like a replacement.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // firstRowText
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // secondRowText
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // thirdRowText
        else if (fieldId == 459) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // fourthRowText
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // fifthRowText
        else if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // sixthRowText
        else if (fieldId == 474) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // seventhRowText
        else if (fieldId == 473) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown field ids return false and request no rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
