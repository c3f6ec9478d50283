/*
 * Binds a SpecHighSchool record to four label and value pairs: name, type, start date and end
 * date. Each value is copied as-is into its text view, and each label's color depends on whether
 * that value is an empty string. setSchool or invalidateAll set dirty bits and request a rebind;
 * executeBindings takes and clears them under the object's lock, reads the four getters once,
 * picks the colors, then writes every view. Changes inside the record are not observed, so the
 * views refresh only when the variable is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model.SpecHighSchool;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class SpecHighSchoolBinding2 extends
    SpecHighSchoolBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray sparseIntArray;



  static {

    includedLayouts = null;

    // Three views are found by resource id instead of a binding tag and land in slots 9, 10 and 11
    // of the binding array.
    sparseIntArray = new SparseIntArray();

    sparseIntArray.put(2131363036, 9);

    sparseIntArray.put(2131362213, 10);

    sparseIntArray.put(2131362375, 11);

  }



  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with bit 2.
   */
  private long dirtyFlags = -1L;



  private final FrameLayout rootLayout;



  public SpecHighSchoolBinding2(DataBindingComponent bindingComponent, View root) {

    // Twelve slots: 0 is the root, 1 to 8 are the tagged text views and 9 to 11 come from the id
    // map above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,

        includedLayouts, sparseIntArray));

  }

  @Override

  public void setSchool(
      com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model.SpecHighSchool School) {

    this.school = School;

    synchronized (this) {

      // Bit 1 marks a new school; together with bit 2 from invalidateAll it forms the mask 3 that
      // each section below checks.
      dirtyFlags |= 1L;

    }

    this.notifyPropertyChanged(230);

    super.requestRebind();

  }



  @Override

  protected void executeBindings() {

    long dirtyFlags;

    synchronized (this) {

      // Snapshot and clear under the lock so a concurrent setSchool is not wiped by this pass.
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0L;

    }

    SpecHighSchool texts = this.school;



    String texts_period = null;

    String texts_name = null;

    String texts_graduateType = null;

    String texts_graduationStartDate = null;

    boolean texts_periodBoolean = false;

    boolean texts_nameBoolean = false;

    boolean texts_graduateTypeBoolean = false;

    boolean texts_graduationStartDateBoolean = false;

    int texts_periodViewTextColor = 0;

    int texts_nameViewTextColor = 0;

    int texts_graduateTypeViewTextColor = 0;

    int texts_graduationStartDateViewTextColor = 0;

    if ((dirtyFlags & 3L) != 0) {

      // With a null school all four values stay null and every label takes the non-empty color.
      if (texts != null) {

        texts_period = texts.getEndDate();

        texts_name = texts.getName();

        texts_graduateType = texts.getType();

        texts_graduationStartDate = texts.getStartDate();

      }

      // Null and empty differ here: a null end date leaves the flag false and is treated like a
      // filled value, while "" sets it true.
      if (texts_period != null) {

        texts_periodBoolean = texts_period.isEmpty();

      }

      if (texts_periodBoolean) {

        // The bit pairs 32/16, 128/64, 512/256 and 8/4 only record which branch was taken; nothing
        // later in this method tests them.
        dirtyFlags |= 32;

      } else {

        dirtyFlags |= 16;

      }

      if (texts_name != null) {

        texts_nameBoolean = texts_name.isEmpty();

      }

      if (texts_nameBoolean) {

        dirtyFlags |= 128;

      } else {

        dirtyFlags |= 64;

      }

      if (texts_graduateType != null) {

        texts_graduateTypeBoolean = texts_graduateType.isEmpty();

      }

      if (texts_graduateTypeBoolean) {

        dirtyFlags |= 512;

      } else {

        dirtyFlags |= 256;

      }

      if (texts_graduationStartDate != null) {

        texts_graduationStartDateBoolean = texts_graduationStartDate.isEmpty();

      }

      if (texts_graduationStartDateBoolean) {

        dirtyFlags |= 8;

      } else {

        dirtyFlags |= 4;

      }

      // each label takes a different color when its value is empty
      if (texts_periodBoolean) {

        // Example: an end date of "" selects color resource 2131100326 for its label, while any
        // non-empty string or null selects 2131099805.
        texts_periodViewTextColor = getColorFromResource(this.endDateLabelText, 2131100326);

      } else {

        texts_periodViewTextColor = getColorFromResource(this.endDateLabelText, 2131099805);

      }

      if (texts_nameBoolean) {

        texts_nameViewTextColor = getColorFromResource(this.nameLabelText, 2131100326);

      } else {

        texts_nameViewTextColor = getColorFromResource(this.nameLabelText, 2131099805);

      }

      if (texts_graduateTypeBoolean) {

        texts_graduateTypeViewTextColor = getColorFromResource(this.typeLabelText, 2131100326);

      } else {

        texts_graduateTypeViewTextColor = getColorFromResource(this.typeLabelText, 2131099805);

      }

      if (texts_graduationStartDateBoolean) {

        texts_graduationStartDateViewTextColor = getColorFromResource(this.startDateLabelText, 2131100326);

      } else {

        texts_graduationStartDateViewTextColor = getColorFromResource(this.startDateLabelText, 2131099805);

      }

    }

    if ((dirtyFlags & 3L) != 0) {

      // Colors and texts are both applied from the same snapshot, so a label's color always
      // matches the value shown beside it.
      this.nameLabelText.setTextColor(texts_nameViewTextColor);

      this.typeLabelText.setTextColor(texts_graduateTypeViewTextColor);

      // Values are set unchanged, so a null or empty type leaves the text view blank next to its
      // recolored label.
      TextViewBindingAdapter.setText(this.typeText, texts_graduateType);

      TextViewBindingAdapter.setText(this.nameText, texts_name);

      this.startDateLabelText.setTextColor(texts_graduationStartDateViewTextColor);

      TextViewBindingAdapter.setText(this.startDateText, texts_graduationStartDate);

      this.endDateLabelText.setTextColor(texts_periodViewTextColor);

      TextViewBindingAdapter.setText(this.endDateText, texts_period);

    }

  }

  @Override

  public boolean hasPendingBindings() {

    synchronized (this) {

      // Stays true until executeBindings consumes the bits, including right after construction.
      if (dirtyFlags != 0) {

        return true;

      }

    }

    return false;

  }



  @Override

  public void invalidateAll() {

    synchronized (this) {

      // This assigns rather than ORs, but bit 2 alone satisfies every mask-3 test, so all colors
      // and texts are recomputed.
      dirtyFlags = 2L;

    }

    requestRebind();

  }



  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // Returning false means no change inside the record ever triggers a rebind.
    return false;

  }

  @Override

  public boolean setVariable(int variableId, Object variable)  {

    boolean variableSet = true;

      // Only id 230 is handled; any other id returns false without touching state.
      if (230 == variableId) {

        setSchool((com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model.SpecHighSchool) variable);

      }

      else {

        variableSet = false;

      }

    return variableSet;

  }



  private SpecHighSchoolBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Slot 10 is a plain View and 11 a Guideline, both from the id map; they are passed to the
    // parent but not bound or re-tagged here.
    super(bindingComponent, root, 0

        , (View) bindings[10]

        , (Guideline) bindings[11]

        , (AnchorTextView) bindings[1]

        , (AnchorTextView) bindings[3]

        , (AnchorTextView) bindings[4]

        , (AnchorTextView) bindings[9]

        , (AnchorTextView) bindings[2]

        , (AnchorTextView) bindings[5]

        , (AnchorTextView) bindings[6]

        , (AnchorTextView) bindings[7]

        , (AnchorTextView) bindings[8]

        );

    this.rootLayout = (FrameLayout) bindings[0];

    // Clears the tags that mapBindings used to locate the eight bound views; the id-mapped views
    // are not touched.
    this.rootLayout.setTag(null);

    this.nameLabelText.setTag(null);

    this.typeLabelText.setTag(null);

    this.typeText.setTag(null);

    this.nameText.setTag(null);

    this.startDateLabelText.setTag(null);

    this.startDateText.setTag(null);

    this.endDateLabelText.setTag(null);

    this.endDateText.setTag(null);

    setRootTag(root);

    // Queues the first full binding once every view is wired.
    invalidateAll();

  }

}
