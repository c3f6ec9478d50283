/*
 * Binds one RecruitField to a row of three text views: the field name, a divisions list handed to
 * DivisionBindingAdapter, and a formatted resumes count. Setting the variable or invalidating sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, computes every text from the current field and writes it to the views. A null
 * RecruitField shows empty name and count text and passes a null list to the division adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.model.model.RecruitField;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import java.util.List;

import ui.binding.DivisionBindingAdapter;

public class RecruitFieldBinding2 extends
    RecruitFieldBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;



  static {

    includedLayouts = null;

    sparseIntArray = null;

  }



  private static final SparseIntArray sparseIntArray;



  /**
   * All bits start set so every check would pass, but the constructor's invalidateAll replaces
   * this with bit 2.
   */
  private long dirtyFlags = -1L;



  private final ConstraintLayout rootLayout;



  public RecruitFieldBinding2(DataBindingComponent bindingComponent, View root) {

    // Four slots: index 0 is the root layout and 1 to 3 are the text views; there are no included
    // layouts and no views mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,

        includedLayouts, sparseIntArray));

  }

  public void setRecruitField(
      com.caldetix.jasoseol.core.model.model.RecruitField RecruitField) {

    this.recruitField = RecruitField;

    synchronized (this) {

      // Bit 1 means a new variable; executeBindings tests it through mask 3 together with the
      // invalidate bit 2.
      dirtyFlags |= 1L;

    }

    this.notifyPropertyChanged(251);

    super.requestRebind();

  }



  @Override

  protected void executeBindings() {

    long dirtyFlags;

    synchronized (this) {

      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for another pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0L;

    }

    RecruitField texts = this.recruitField;



    int texts_strings_getRecruitCount = 0;

    boolean texts_strings_getRecruitCountBoolean = false;

    List<Integer> texts_deps = null;

    String texts_title = null;

    String texts_strings_getRecruitCountInt = null;

    String texts_strings_getRecruitCountText = null;

    String texts_field = null;

    boolean texts_fieldBoolean = false;

    if ((dirtyFlags & 3L) != 0) {

      if (texts != null) {

        texts_strings_getRecruitCount = texts.getResumesCount();

        texts_deps = texts.getDivision();

        texts_field = texts.getField();

      }

      // A null RecruitField leaves the count at 0, so it takes the same empty-text branch as a
      // zero count.
      texts_strings_getRecruitCountBoolean = 0 != texts_strings_getRecruitCount;

      texts_fieldBoolean = texts_field != null;

      if (texts_strings_getRecruitCountBoolean) {

        // Bits 32/16 record the count branch and 8/4 the field branch; only bit 32 is tested again
        // below.
        dirtyFlags |= 32;

      } else {

        dirtyFlags |= 16;

      }

      if (texts_fieldBoolean) {

        dirtyFlags |= 8;

      } else {

        dirtyFlags |= 4;

      }

    }

    // the count text is only resolved when there is a non-zero count
    if ((dirtyFlags & 32) != 0) {

      // Example: a count of 5 sets bit 32 and formats the string resource with 5; a count of 0
      // sets bit 16 and this lookup is skipped.
      texts_strings_getRecruitCountText = this.descText.getResources().getString(2131886763, texts_strings_getRecruitCount);

    }

    if ((dirtyFlags & 3L) != 0) {

      // A null field becomes "" so nameText is cleared instead of receiving null.
      texts_title = texts_fieldBoolean ? texts_field : "";

      texts_strings_getRecruitCountInt = texts_strings_getRecruitCountBoolean ? texts_strings_getRecruitCountText : "";

    }



    if ((dirtyFlags & 3L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, texts_title);

      // countText receives the divisions list; the count text goes to descText on the next line.
      DivisionBindingAdapter.bindDivisionsText(this.countText, texts_deps);

      TextViewBindingAdapter.setText(this.descText, texts_strings_getRecruitCountInt);

    }

  }

  @Override

  public boolean hasPendingBindings() {

    synchronized (this) {

      if (dirtyFlags != 0) {

        return true;

      }

    }

    return false;

  }



  @Override

  public void invalidateAll() {

    synchronized (this) {

      // This assigns rather than ORs, but bit 2 alone passes every mask-3 test, so all views are
      // rebuilt.
      dirtyFlags = 2L;

    }

    requestRebind();

  }



  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // No observable fields are tracked, so only setting the variable again refreshes the views.
    return false;

  }

  @Override

  public boolean setVariable(int variableId, Object variable)  {

    boolean variableSet = true;

      if (251 == variableId) {

        setRecruitField((com.caldetix.jasoseol.core.model.model.RecruitField) variable);

      }

      else {

        variableSet = false;

      }

    return variableSet;

  }



  private RecruitFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Slots 3, 1 and 2 go to the parent in its parameter order; 0 is the number of observed local
    // fields.
    super(bindingComponent, root, 0

        , (AnchorTextView) bindings[3]

        , (AnchorTextView) bindings[1]

        , (AnchorTextView) bindings[2]

        );

    this.rootLayout = (ConstraintLayout) bindings[0];

    this.rootLayout.setTag(null);

    this.nameText.setTag(null);

    this.countText.setTag(null);

    this.descText.setTag(null);

    setRootTag(root);

    // Forces a full first binding once the views are wired.
    invalidateAll();

  }

}
