/*
 * Shows the name, grade and publisher of an observed AwardItem in three text views, and colors
 * three other labels by whether each value is an empty string. setState registers the item in
 * observation slot 0, and onStateChanged turns each property change into its own dirty bit.
 * executeBindings uses masks that pair each bit with 0x1 (whole item) and 0x10 (reset), so a
 * single property change updates only its two views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.channel.state.AwardItem;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class RecruitSummaryBinding extends ConstraintTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the view with this id, the Guideline, in slot 7; slots 1 to 6 are the text views and
    // slot 0 the root FrameLayout.
    sViewsWithIds.put(2131362375, 7);
  }

  // views
  private final FrameLayout mboundView0;

  public RecruitSummaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecruitSummaryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (Guideline) bindings[7]
        , (AnchorTextView) bindings[1]
        , (AnchorTextView) bindings[5]
        , (AnchorTextView) bindings[6]
        , (AnchorTextView) bindings[2]
        , (AnchorTextView) bindings[3]
        , (AnchorTextView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mTitleText.setTag(null);
    this.mSubtitleText.setTag(null);
    this.mOptionOneText.setTag(null);
    this.mOptionTwoText.setTag(null);
    this.mOptionThreeText.setTag(null);
    this.mOptionFourText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (529 == variableId) {
          setState((AwardItem) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setState(@Nullable AwardItem State) {
    // Moves observation slot 0 to the new item so its property changes reach onStateChanged; the
    // previous item is no longer observed.
    updateRegistration(0, State);
    this.mAnswer = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((AwardItem) object, fieldId);
    }
    return false;
  }
  private boolean onStateChanged(AwardItem State, int fieldId) {
    // Property 315 maps to 0x2 (name), 371 to 0x4 (publisher) and 213 to 0x8 (grade). Field 0
    // means the whole item changed and sets 0x1, which every mask below includes; other ids return
    // false and cause no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 315: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 371: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 213: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        AwardItem answer = mAnswer;
        int publisherColor = 0;
        int gradeColor = 0;
        int nameColor = 0;
        String publisher = null;
        String grade = null;
        String name = null;
        // 0x1f is the union of all five input bits, so the lookups are skipped when none of them
        // is pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: property 371 fires, so dirtyFlags is 0x4. Then 0x4 & 0x15 is nonzero and
            // the publisher is read again, while 0x4 & 0x19 and 0x4 & 0x13 are zero, so the grade
            // and name views are left as they were.
            if ((dirtyFlags & 0x15L) != 0) {
                if (answer != null) {
                    publisher = answer.getPublisher2();
                }
                // A null publisher counts as not empty, so null and non-empty values both get the
                // second color; only an empty string selects the first.
                boolean publisherEmpty = publisher != null ? publisher.isEmpty() : false;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (publisherEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                publisherColor = publisherEmpty ? getColorFromResource(mOptionThreeText, 2131100326)
                        : getColorFromResource(mOptionThreeText, 2131099805);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (answer != null) {
                    grade = answer.getGrade2();
                }
                boolean gradeEmpty = grade != null ? grade.isEmpty() : false;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (gradeEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                gradeColor = gradeEmpty ? getColorFromResource(mSubtitleText, 2131100326)
                        : getColorFromResource(mSubtitleText, 2131099805);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (answer != null) {
                    name = answer.getName5();
                }
                boolean nameEmpty = name != null ? name.isEmpty() : false;
                if ((dirtyFlags & 0x13L) != 0) {
                    if (nameEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                nameColor = nameEmpty ? getColorFromResource(mTitleText, 2131100326)
                        : getColorFromResource(mTitleText, 2131099805);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The color and the text for one value go to two different views: the name's color to
            // mTitleText and the name to mOptionTwoText. Grade and publisher below follow the same
            // split.
            this.mTitleText.setTextColor(nameColor);
            TextViewBindingAdapter.setText(this.mOptionTwoText, name);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Grade: the color goes on mSubtitleText and the text on mOptionOneText, both under
            // the grade mask 0x19.
            this.mSubtitleText.setTextColor(gradeColor);
            TextViewBindingAdapter.setText(this.mOptionOneText, grade);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mOptionThreeText.setTextColor(publisherColor);
            // With no item all three values stay null, so the texts are set to null and every
            // label takes the color used for non-empty values.
            TextViewBindingAdapter.setText(this.mOptionFourText, publisher);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
