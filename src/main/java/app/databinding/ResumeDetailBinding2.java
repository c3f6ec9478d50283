/*
 * Shows a university entry as seven pairs bound to one UniversityItem. For each of the item's
 * seven strings, executeBindings writes the string into one text view. It colors a paired view
 * with one resource color when the string is empty and with another otherwise. The item is
 * observed at local slot 0: replacing it or a whole-object change sets bit 1, each field change id
 * sets its own bit from 2 to 128, and a full rebind sets 256. Each pair redraws only when its
 * mask, always 256 + 1 + its own bit, matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.channel.state.UniversityItem;

public class ResumeDetailBinding2 extends ResumeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views found by id fill slots 15, 16 and 17; the constructor passes them to the
        // superclass but does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363036, 15);
        sViewsWithIds.put(2131362213, 16);
        sViewsWithIds.put(2131362375, 17);
    }

    @NonNull
    private final FrameLayout mRootView;

    /**
     * Holds bits 1 through 256, all nine inside 511, which is the outer mask in executeBindings.
     */
    private long mDirtyFlags;

    public ResumeDetailBinding2(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        // 18 slots, 0 to 17: tagged views fill 0 to 14, and the id map fills the rest.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ResumeDetailBinding2(DataBindingComponent DataBindingComponent, View view, Object[] bindings) {
        // The 1 is the local observable count for the single UniversityItem at slot 0.
        super(DataBindingComponent, view, 1, (android.view.View) bindings[16], (androidx.constraintlayout.widget.Guideline) bindings[17], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[11], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[12], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[13], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[15], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[9], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[10], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8], (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[14]);
        this.mDirtyFlags = -1;
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.topLabel.setTag(null);
        this.middleLabel.setTag(null);
        this.bottomLabel.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFive.setTag(null);
        this.valueSix.setTag(null);
        this.valueSeven.setTag(null);
        this.valueEight.setTag(null);
        this.valueNine.setTag(null);
        this.valueTen.setTag(null);
        this.valueEleven.setTag(null);
        this.valueTwelve.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 256, which every pair mask includes, so the first bind writes all fourteen
            // tagged text views.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (529 == variableId) {
            setUiState((UniversityItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiState(@Nullable UniversityItem UiState) {
        // Moves the observer at slot 0 to the new item so its change notifications reach
        // onUiStateChanged; bit 1 is in every pair mask, so all pairs redraw.
        updateRegistration(0, UiState);
        this.infoItem = UiState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object var2, int fieldId) {
        if (localFieldId == 0) {
            return onUiStateChanged((UniversityItem) var2, fieldId);
        }
        return false;
    }

    private boolean onUiStateChanged(UniversityItem UiState, int fieldId) {
        // Each accepted id sets one bit that lies in exactly one pair mask. For example, id 183
        // sets 16, which only mask 273 (256 + 16 + 1) contains, so only the end-date pair redraws.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 315) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 459) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 474) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 473) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter running during this pass
            // marks its bit again for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Strings and colors keep these defaults for pairs that are not dirty; they are never
        // applied, because the same mask guards the writes below.
        UniversityItem UiState = this.infoItem;
        String UiStateEndDate2 = null;
        String UiStateCategory2 = null;
        String UiStateDegree2 = null;
        String UiStateMiddleCategory2 = null;
        String UiStateUniName2 = null;
        String UiStateMajor2 = null;
        String UiStateStartDate2 = null;
        int valueTenTextColor = 0;
        int valueFiveTextColor = 0;
        int valueTwoTextColor = 0;
        int valueEightTextColor = 0;
        int topLabelTextColor = 0;
        int bottomLabelTextColor = 0;
        int valueOneTextColor = 0;
        // Each label's color depends on whether its value is empty.
        if ((dirtyFlags & 511) != 0) {
            // End date: mask 273 matches a full rebind, a replaced item or field id 183.
            if ((dirtyFlags & 273) != 0) {
                if (UiState != null) {
                    UiStateEndDate2 = UiState.getEndDate2();
                }
                // A null string counts as not empty, so it gets the same color as a filled value;
                // only an empty string gets the other color.
                boolean UiStateEndDate2Empty = UiStateEndDate2 != null ? UiStateEndDate2.isEmpty() : false;
                if ((dirtyFlags & 273) != 0) {
                    // Every bit ORed into dirtyFlags in these branches lies above 511, outside
                    // every mask tested later, so it does not change which views are written.
                    if (UiStateEndDate2Empty) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                // Example: an empty end date makes UiStateEndDate2Empty true, so valueTen takes
                // the first resource color; a value such as "x", or null, takes the second.
                valueTenTextColor = UiStateEndDate2Empty ? ViewDataBinding.getColorFromResource(this.valueTen, 2131100326) : ViewDataBinding.getColorFromResource(this.valueTen, 2131099805);
            }
            // Category: mask 289 adds bit 32, which field id 292 sets.
            if ((dirtyFlags & 289) != 0) {
                if (UiState != null) {
                    UiStateCategory2 = UiState.getCategory2();
                }
                boolean UiStateCategory2Empty = UiStateCategory2 != null ? UiStateCategory2.isEmpty() : false;
                if ((dirtyFlags & 289) != 0) {
                    if (UiStateCategory2Empty) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                valueFiveTextColor = UiStateCategory2Empty ? ViewDataBinding.getColorFromResource(this.valueFive, 2131100326) : ViewDataBinding.getColorFromResource(this.valueFive, 2131099805);
            }
            // Degree: mask 261 adds bit 4, which field id 140 sets.
            if ((dirtyFlags & 261) != 0) {
                if (UiState != null) {
                    UiStateDegree2 = UiState.getDegree2();
                }
                boolean UiStateDegree2Empty = UiStateDegree2 != null ? UiStateDegree2.isEmpty() : false;
                if ((dirtyFlags & 261) != 0) {
                    if (UiStateDegree2Empty) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                valueTwoTextColor = UiStateDegree2Empty ? ViewDataBinding.getColorFromResource(this.valueTwo, 2131100326) : ViewDataBinding.getColorFromResource(this.valueTwo, 2131099805);
            }
            // Middle category: mask 265 adds bit 8, which field id 459 sets.
            if ((dirtyFlags & 265) != 0) {
                if (UiState != null) {
                    UiStateMiddleCategory2 = UiState.getMiddleCategory2();
                }
                boolean UiStateMiddleCategory2Empty = UiStateMiddleCategory2 != null ? UiStateMiddleCategory2.isEmpty() : false;
                if ((dirtyFlags & 265) != 0) {
                    if (UiStateMiddleCategory2Empty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                valueEightTextColor = UiStateMiddleCategory2Empty ? ViewDataBinding.getColorFromResource(this.valueEight, 2131100326) : ViewDataBinding.getColorFromResource(this.valueEight, 2131099805);
            }
            // University name: mask 321 adds bit 64, which field id 474 sets.
            if ((dirtyFlags & 321) != 0) {
                if (UiState != null) {
                    UiStateUniName2 = UiState.getUniName2();
                }
                boolean UiStateUniName2Empty = UiStateUniName2 != null ? UiStateUniName2.isEmpty() : false;
                if ((dirtyFlags & 321) != 0) {
                    if (UiStateUniName2Empty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                topLabelTextColor = UiStateUniName2Empty ? ViewDataBinding.getColorFromResource(this.topLabel, 2131100326) : ViewDataBinding.getColorFromResource(this.topLabel, 2131099805);
            }
            // Major: mask 385 adds bit 128, which field id 473 sets.
            if ((dirtyFlags & 385) != 0) {
                if (UiState != null) {
                    UiStateMajor2 = UiState.getMajor2();
                }
                boolean UiStateMajor2Empty = UiStateMajor2 != null ? UiStateMajor2.isEmpty() : false;
                if ((dirtyFlags & 385) != 0) {
                    if (UiStateMajor2Empty) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                bottomLabelTextColor = UiStateMajor2Empty ? ViewDataBinding.getColorFromResource(this.bottomLabel, 2131100326) : ViewDataBinding.getColorFromResource(this.bottomLabel, 2131099805);
            }
            // Start date: mask 259 adds bit 2, which field id 315 sets.
            if ((dirtyFlags & 259) != 0) {
                if (UiState != null) {
                    UiStateStartDate2 = UiState.getStartDate2();
                }
                boolean UiStateStartDate2Empty = UiStateStartDate2 != null ? UiStateStartDate2.isEmpty() : false;
                if ((dirtyFlags & 259) != 0) {
                    if (UiStateStartDate2Empty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                valueOneTextColor = UiStateStartDate2Empty ? ViewDataBinding.getColorFromResource(this.valueOne, 2131100326) : ViewDataBinding.getColorFromResource(this.valueOne, 2131099805);
            }
        }
        // Each block applies values computed above under the same mask. One view of the pair takes
        // the color, and a different view shows the string: here topLabel is colored by the
        // university name and middleLabel displays it.
        if ((dirtyFlags & 321) != 0) {
            this.topLabel.setTextColor(topLabelTextColor);
            TextViewBindingAdapter.setText(this.middleLabel, UiStateUniName2);
        }
        if ((dirtyFlags & 385) != 0) {
            this.bottomLabel.setTextColor(bottomLabelTextColor);
            TextViewBindingAdapter.setText(this.valueTwelve, UiStateMajor2);
        }
        if ((dirtyFlags & 259) != 0) {
            this.valueOne.setTextColor(valueOneTextColor);
            TextViewBindingAdapter.setText(this.valueSeven, UiStateStartDate2);
        }
        if ((dirtyFlags & 261) != 0) {
            this.valueTwo.setTextColor(valueTwoTextColor);
            TextViewBindingAdapter.setText(this.valueThree, UiStateDegree2);
        }
        if ((dirtyFlags & 289) != 0) {
            this.valueFive.setTextColor(valueFiveTextColor);
            TextViewBindingAdapter.setText(this.valueSix, UiStateCategory2);
        }
        if ((dirtyFlags & 265) != 0) {
            this.valueEight.setTextColor(valueEightTextColor);
            TextViewBindingAdapter.setText(this.valueNine, UiStateMiddleCategory2);
        }
        // Like every pair, a null string is passed to setText as it is.
        if ((dirtyFlags & 273) != 0) {
            this.valueTen.setTextColor(valueTenTextColor);
            TextViewBindingAdapter.setText(this.valueEleven, UiStateEndDate2);
        }
    }
}
