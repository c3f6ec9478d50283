/*
 * Binds a GroupedRecruitItemViewModel and an expanded flag to a list row that shows an image, a
 * badge icon, a divider, a company name and a count text. Setters and recruit property changes OR
 * bits into dirtyFlags and request a rebind. executeBindings consumes those bits under the lock
 * and updates only the matching views. Bit 0x1 marks a new recruit, 0x2 the expanded flag, 0x4 to
 * 0x20 single recruit properties, and 0x40 a full pass that also sets up the throttled row click
 * and the ripple. A row click calls clickItem on the current recruit.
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

import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitItemViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class RecruitCardBinding extends RecruitItemBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 6 and 7 are found by view id instead of by binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131363007, 6);
    sViewsWithIds.put(2131362439, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View.OnClickListener clickListener;

  // variables
  private long dirtyFlags = -1L;

  public RecruitCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(
        bindingComponent, root, 8, sIncludes, sViewsWithIds
    ));
  }

  /**
   * The 1 reserves one observable slot, which setRecruit uses as slot 0.
   */
  private RecruitCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (View) bindings[5],
        (AppCompatImageView) bindings[7],
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[1],
        (AnchorTextView) bindings[6],
        (AnchorTextView) bindings[4],
        (AnchorTextView) bindings[2]
    );
    // executeBindings calls mBindingComponent.getClickBinding(), so a missing binding component is
    // rejected here at construction instead of during the first pass.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.divider.setTag(null);
    this.iconSecond.setTag(null);
    this.iconThird.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textSecond.setTag(null);
    this.textThird.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    // Replaces the -1 start value with 0x40 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 529 sets the recruit and 530 the expanded flag; any other id returns false.
    if (529 == variableId) {
      setRecruit((GroupedRecruitItemViewModel) variable);
    }
    else if (530 == variableId) {
      setExpanded((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setRecruit(@Nullable GroupedRecruitItemViewModel Recruit) {
    // Moves observable slot 0 to the new recruit, so its property changes reach onRecruitChanged;
    // a null recruit clears the slot.
    updateRegistration(0, Recruit);
    this.recruit = Recruit;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  public void setExpanded(@Nullable Boolean Expanded) {
    // The flag is kept in isSelected and is not observed, so only this setter refreshes the
    // divider.
    this.isSelected = Expanded;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(530);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRecruitChanged((GroupedRecruitItemViewModel) object, fieldId);
    }
    return false;
  }

  // Marks the dirty bit of the recruit property that changed
  private boolean onRecruitChanged(GroupedRecruitItemViewModel Recruit, int fieldId) {
    // Field 0 marks the whole recruit. 236 maps to imageUrl (0x4), 109 to companyName (0x8), 266
    // to the badge visibility (0x10) and 393 to recruitCount (0x20). Other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 236) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 109) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 266) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 393) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so changes made during the pass set fresh bits
    // and cause another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GroupedRecruitItemViewModel recruit = this.recruit;
    Boolean expanded = this.isSelected;
    int textSecond1RecruitCount = 0;
    boolean jasoseolPickBadgeVisibility = false;
    String recruitImageUrl = null;
    String textThirdCompanyName = null;
    String textSecond1 = null;
    boolean isSelected = false;

    // 0x7d is every bit except 0x2, so the recruit is read only when something other than the
    // expanded flag changed. A null recruit leaves null text and URL, a false badge flag and a
    // count of 0.
    if ((dirtyFlags & 0x7dL) != 0) {

        if ((dirtyFlags & 0x45L) != 0) {

            if (recruit != null) {
                // read recruit.imageUrl
                recruitImageUrl = recruit.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            if (recruit != null) {
                // read recruit.companyName
                textThirdCompanyName = recruit.getCompanyName();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            if (recruit != null) {
                // read recruit.jasoseolPickBadgeVisibility
                jasoseolPickBadgeVisibility = recruit.getJasoseolPickBadgeVisibility();
            }
        }
        // Worked case: a recruitCount change sets 0x20. 0x20 & 0x61 is non-zero, so the count is
        // read and formatted into textSecond, while the 0x45, 0x49, 0x51 and 0x42 blocks are
        // skipped.
        if ((dirtyFlags & 0x61L) != 0) {

                if (recruit != null) {
                    // read recruit.recruitCount
                    textSecond1RecruitCount = recruit.getRecruitCount();
                }

                // The count fills a format string resource; with no recruit it is formatted as 0.
                textSecond1 = textSecond.getResources().getString(2131886617, textSecond1RecruitCount);
        }
    }

    if ((dirtyFlags & 0x42L) != 0) {

            // A null expanded value unboxes to false.
            isSelected = ViewDataBinding.safeUnbox(expanded);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(divider, isSelected);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(iconSecond, jasoseolPickBadgeVisibility);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(iconThird, recruitImageUrl, 0.0F, null, null, null, 0, 0, 4, null);
    }
    // The click handling and the ripple are set only in a full pass; the click reads the recruit
    // current at click time.
    if ((dirtyFlags & 0x40L) != 0) {

        // The throttled click goes through the ClickBinding of the binding component; the check in
        // the constructor ensures that component is present.
        this.mBindingComponent.getClickBinding().bindThrottledClick(rootLayout, clickListener, null);

        com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setRippleForeground(rootLayout, getColorFromResource(rootLayout, 2131099797), 0.0F);
    }
    if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(textSecond, textSecond1);
    }
    if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(textThird, textThirdCompanyName);
    }
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // recruit != null
        boolean recruitJavaLangObjectNull = false;
        // recruit
        GroupedRecruitItemViewModel recruit = this.recruit;

        // Only one ClickListener exists, so sourceId is not checked. Nothing happens while no
        // recruit is set.
        recruitJavaLangObjectNull = (recruit) != (null);
        if (recruitJavaLangObjectNull) {

            recruit.clickItem();
        }
    }
}
