/*
 * Shows a LanguageItem's name, language, grade and date in four label and text view pairs, plus an
 * info row whose visibility follows the item's emptiness. Setting the item or an observed field
 * change only ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots the bits
 * and refreshes each pair whose mask matches. It paints a label grey when its value is an empty
 * string and black otherwise. The item lives in the inherited detailState field and is observed
 * under local field id 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import app.channel.state.LanguageItem;

public class ChannelItemTextBinding extends JobDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // name_space has no expression, yet it gets slot 10 of the eleven so the super constructor can
    // receive it as a Guideline.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_space, 10);
  }


  /**
   * Bits: 0x1 is the item replaced or field 0, 0x2 field 178, 0x4 field 271, 0x8 field 315, 0x10
   * field 213, 0x20 field 135, and 0x40 a full invalidation. Starts all set until the
   * constructor's invalidateAll stores 0x40.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout container;

  @NonNull
  private final LinearLayout infoContainer;

  public ChannelItemTextBinding(@NonNull DataBindingComponent component, @NonNull View root) {

    this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * Returns true only for the six ids below, each OR-ing its own bit. Other ids leave the flags
   * alone and report no change, so no rebind is requested.
   */
  private boolean updateViewModelField(LanguageItem viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 178) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 271) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 315) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 213) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 135) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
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
    LanguageItem viewModel = this.detailState;
    boolean infoVisible = false;
    boolean gradeEmpty = false;
    boolean languageEmpty = false;
    boolean dateEmpty = false;
    boolean nameEmpty = false;
    int gradeColor = 0;
    int languageColor = 0;
    int dateColor = 0;
    int nameColor = 0;
    String grade = null;
    String language = null;
    String date = null;
    String name = null;

    // 0x7f covers all seven bits. Inside, each value has its own mask made of the item bit, the
    // full bit and one field bit, so a single field change rereads just one value.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x43 is 0x1, 0x2 and 0x40, so field 178 drives the info row's visibility.
        if ((dirtyFlags & 0x43L) != 0) {
          // a missing item counts as not empty, so the info row stays visible
          infoVisible = !((viewModel != null) ? viewModel.isEmpty() : false);
        }
        // 0x51 ties the grade to field 213; flags of just 0x10 read and rebind only the grade
        // pair.
        if ((dirtyFlags & 0x51L) != 0) {

            if (viewModel != null) {
              grade = viewModel.getGrade();
            }


          // A null grade counts as not empty, so it gets a black label and no text. Only an empty
          // string turns the label grey: grade "" gives gradeEmpty true and R.color.grey5.
          gradeEmpty = (grade != null) ? grade.isEmpty() : false;
          if((dirtyFlags & 0x51L) != 0) {
            if(gradeEmpty) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
          }


          // The color is resolved through the label view at bind time.
          gradeColor = gradeEmpty ? getColorFromResource(gradeLabel, R.color.grey5) : getColorFromResource(gradeLabel, R.color.black);
        }
        // Language follows field 271 through mask 0x45, with the same empty-string rule as the
        // grade.
        if ((dirtyFlags & 0x45L) != 0) {

            if (viewModel != null) {
              language = viewModel.getLanguage();
            }


          languageEmpty = (language != null) ? language.isEmpty() : false;
          if((dirtyFlags & 0x45L) != 0) {
            if(languageEmpty) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
          }


          languageColor = languageEmpty ? getColorFromResource(languageLabel, R.color.grey5) : getColorFromResource(languageLabel, R.color.black);
        }
        // Date follows field 135 through mask 0x61.
        if ((dirtyFlags & 0x61L) != 0) {

            if (viewModel != null) {
              date = viewModel.getDate();
            }


          dateEmpty = (date != null) ? date.isEmpty() : false;
          if((dirtyFlags & 0x61L) != 0) {
            if(dateEmpty) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
          }


          dateColor = dateEmpty ? getColorFromResource(dateLabel, R.color.grey5) : getColorFromResource(dateLabel, R.color.black);
        }
        // Name follows field 315 through mask 0x49.
        if ((dirtyFlags & 0x49L) != 0) {

            if (viewModel != null) {
              name = viewModel.getName();
            }


          nameEmpty = (name != null) ? name.isEmpty() : false;
          if((dirtyFlags & 0x49L) != 0) {
            if(nameEmpty) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
          }


          nameColor = nameEmpty ? getColorFromResource(nameLabel, R.color.grey5) : getColorFromResource(nameLabel, R.color.black);
        }
    }
    // Each view write uses the same mask as the value it writes. Otherwise a pass for one field
    // would overwrite the other views with the null and zero defaults above.
    if ((dirtyFlags & 0x43L) != 0) {

      ViewBindingAdapters2.bindVisibility(this.infoContainer, infoVisible);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      this.languageLabel.setTextColor(languageColor);
      TextViewBindingAdapter.setText(this.languageText, language);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      this.nameLabel.setTextColor(nameColor);
      TextViewBindingAdapter.setText(this.nameText, name);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      this.gradeLabel.setTextColor(gradeColor);
      TextViewBindingAdapter.setText(this.gradeText, grade);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      this.dateLabel.setTextColor(dateColor);
      TextViewBindingAdapter.setText(this.dateText, date);
    }
  }

  /**
   * Bit 0x1 lies in every mask, so a new item rebinds the info row and all four pairs.
   */
  public void setViewModel(@Nullable LanguageItem viewModel) {
    updateRegistration(0, viewModel);
    this.detailState = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 529 is the variable id that setVariable maps to this setter.
    notifyPropertyChanged(529);
    super.requestRebind();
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 alone matches every mask, so the next pass refreshes everything.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateViewModelField((LanguageItem) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (529 == variableId) {
      setViewModel((LanguageItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Slot 0 is the root container and slot 1 the info row. Slots 2 to 9 are the eight label and
   * text views handed to the super constructor, and slot 10 is the guideline.
   */
  private ChannelItemTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Guideline) bindings[10]
        , (AnchorTextView) bindings[2]
        , (AnchorTextView) bindings[4]
        , (AnchorTextView) bindings[5]
        , (AnchorTextView) bindings[3]
        , (AnchorTextView) bindings[6]
        , (AnchorTextView) bindings[7]
        , (AnchorTextView) bindings[8]
        , (AnchorTextView) bindings[9]
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.infoContainer = (LinearLayout) bindings[1];
    this.infoContainer.setTag(null);
    this.languageLabel.setTag(null);
    this.nameLabel.setTag(null);
    this.nameText.setTag(null);
    this.languageText.setTag(null);
    this.gradeLabel.setTag(null);
    this.gradeText.setTag(null);
    this.dateLabel.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    // Forces an initial full pass so every view is set before any item arrives.
    invalidateAll();
  }
}
