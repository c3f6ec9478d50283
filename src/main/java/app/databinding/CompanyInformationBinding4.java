/*
 * Binds the company-information screen's views to a CompanyInformationViewModel, to a
 * FragmentListStateAdapter for the pager and to an activity reference. Setters and property-change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, calls only the view-model getters whose masks match, and pushes the results
 * into views through binding adapters. Bit 0x1000 means a full refresh and is part of every mask,
 * so the invalidateAll call in the constructor binds everything once. Clicks on backButton come
 * back through ClickListener to _internalCallbackOnClick, which forwards them to the view model.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity;
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import callback.ClickListener;
import resources.DrawableResolver;
import kotlinx.coroutines.flow.StateFlow;

public class CompanyInformationBinding4 extends CompanyInformationBinding3 implements ClickListener.ClickHandler {

  /**
   * The layout has no included layouts, so mapBindings receives null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // These views have no binding tag and are found by id; each entry gives the view's slot in the
    // 19-element bindings array, so appbar lands in slot 14 and title2 in slot 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 14);
    sViewsWithIds.put(R.id.card, 15);
    sViewsWithIds.put(R.id.circle, 16);
    sViewsWithIds.put(R.id.circle2, 17);
    sViewsWithIds.put(R.id.title2, 18);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  private final AppCompatImageView backButton2;

  @NonNull
  private final Toolbar toolbar;

  /**
   * This is the only listener, created with callback id 1, and its clicks arrive at
   * _internalCallbackOnClick.
   */
  @NonNull
  private final View.OnClickListener interestClickListener;

  @NonNull
  private final View divider;

  /**
   * Pending-change bits, guarded by synchronized(this). The value -1 starts with every bit set
   * until invalidateAll narrows it to 0x1000. The bits are 0x1 for the title spannable, 0x2 for a
   * replaced view model, 0x4 for the pager adapter, 0x10 through 0x800 for single view-model
   * properties, and 0x1000 for a full refresh.
   */
  private long dirtyFlags = -1;

  public CompanyInformationBinding4(@NonNull DataBindingComponent component, @NonNull View root) {
    // Locates all 19 views in one pass, either by tag or through sViewsWithIds, and hands the
    // array to the private constructor.
    this(component, root, mapBindings(component, root, 19, sIncludes, sViewsWithIds));
  }

  private CompanyInformationBinding4(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // A local field count of 2 reserves slot 0 for the title StateFlow and slot 1 for the view
    // model; the remaining arguments are the superclass's view fields, each cast from its bindings
    // slot.
    super(_bindingComponent, _root, 2, (AppBarLayout)bindings[14], (ConstraintLayout)bindings[6], (ViewPager2)bindings[12], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[3], (MaterialCardView)bindings[15], (FrameLayout)bindings[13], (TabLayout)bindings[11], (AnchorTextView)bindings[2], (AnchorTextView)bindings[5], (AnchorTextView)bindings[8], (AnchorTextView)bindings[7], (ImageView)bindings[16], (ImageView)bindings[17], (AnchorTextView)bindings[18]);
    // Fails at construction if the component cannot supply a ClickBinding, which executeBindings
    // needs in order to wire backButton.
    ensureBindingComponentIsNotNull(ClickBinding.class);
    // Clearing each tag removes the binding marker that mapBindings used to find the view.
    this.contentLayout.setTag(null);
    this.viewPager.setTag(null);
    this.backButton.setTag(null);
    this.shareButton.setTag(null);
    this.rootLayout = (CoordinatorLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.backButton2 = (AppCompatImageView)bindings[1];
    this.backButton2.setTag(null);
    this.toolbar = (Toolbar)bindings[10];
    this.toolbar.setTag(null);
    this.divider = (View)bindings[9];
    this.divider.setTag(null);
    this.loadingContainer.setTag(null);
    this.tabLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.descriptionView.setTag(null);
    this.footerView.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(_root);
    this.interestClickListener = new ClickListener(this, 1);
    // Schedules the first, complete bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x1000 already covers every binding and any other bits
        // would add nothing.
        dirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An id that is not in this layout returns false, which tells the caller the variable was not
    // accepted.
    boolean variableSet = true;
    // 6: baseHandler, 4: activity, 529: viewModel
    if (6 == variableId) {
      setBaseObject((FragmentListStateAdapter) variable);
    }
    else if (4 == variableId) {
      setActivity((CompanyInformationActivity) variable);
    }
    else if (529 == variableId) {
      setViewModel((CompanyInformationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable CompanyInformationActivity Activity) {
    this.activity = Activity;
  }

  public void setBaseObject(@Nullable FragmentListStateAdapter BaseObject) {
    this.baseHandler = BaseObject;
    synchronized(this) {
        // Marks only the pager-adapter binding (mask 0x1004) as stale.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  public void setViewModel(@Nullable CompanyInformationViewModel ViewModel) {
    // Moves the observer in local slot 1 from the previous view model to this one, so its property
    // notifications reach onViewModelChanged.
    updateRegistration(1, ViewModel);
    this.companyInfoViewModel = ViewModel;
    synchronized(this) {
        // Because 0x2 is in every view-model mask, replacing the model makes the next bind re-read
        // all of its properties.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the title StateFlow and slot 1 is the view model; returning true tells the base
    // class to rebind.
    switch (localFieldId) {
      case 0 :
        return onHrCommentChanged((StateFlow<SpannableStringBuilder>) object, fieldId);
      case 1 :
        return onViewModelChanged((CompanyInformationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onHrCommentChanged(StateFlow<SpannableStringBuilder> ViewModelHrCommentTitleSpannable,
      int fieldId) {
    // A fieldId of 0 means the whole value changed.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onViewModelChanged(CompanyInformationViewModel ViewModel, int fieldId) {
    // Property id 0 stands for all properties, so it is treated the same as a new view model.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    // companyLogoUrl
    else if (fieldId == 108) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    // companyName
    else if (fieldId == 109) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    // jasoseolPickBadgeVisibility
    else if (fieldId == 266) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    // interested
    else if (fieldId == 249) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    // industry
    else if (fieldId == 242) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    // hrCommentVisibility
    else if (fieldId == 234) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    // hrCommentTitleSpannable
    else if (fieldId == 233) {
      // Both this property and the StateFlow's own emissions set 0x1, so either path makes the
      // next bind re-read the flow's value.
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    // hrComment
    else if (fieldId == 232) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    // loading
    else if (fieldId == 285) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    // Unknown property ids return false and trigger no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking a copy and clearing under the lock means a change that arrives mid-bind sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // When the view model is null, these locals keep their defaults (null, false, 0), so each view
    // still receives a value.
    FragmentListStateAdapter baseObject = this.baseHandler;
    boolean viewModelLoading = false;
    float value = 0f;
    String viewModelCompanyLogoUrl = null;
    String viewModelHrComment = null;
    int interestedColor = 0;
    StateFlow<SpannableStringBuilder> viewModelHrCommentTitleSpannable = null;
    boolean viewModelInterested = false;
    boolean hrCommentVisibility = false;
    CompanyInformationViewModel viewModel = this.companyInfoViewModel;
    String viewModelIndustry = null;
    boolean jasoseolPickBadgeVisibilityViewModel = false;
    SpannableStringBuilder viewModelHrCommentTitleSpannableGetValue = null;
    String viewModelCompanyName = null;

    if ((dirtyFlags & 0x1012L) != 0) {

        if (viewModel != null) {
          // read viewModel.companyLogoUrl
          viewModelCompanyLogoUrl = viewModel.getCompanyLogoUrl();
        }
    }
    if ((dirtyFlags & 0x1003L) != 0) {

        if (viewModel != null) {
          // read viewModel.hrCommentTitleSpannable
          viewModelHrCommentTitleSpannable = viewModel.getHrCommentTitleSpannable();
        }
        // Points the slot-0 listener at the flow currently returned by the view model; without
        // this, emissions from a newly returned flow would not trigger a rebind.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelHrCommentTitleSpannable);


        if (viewModelHrCommentTitleSpannable != null) {
          // read viewModel.hrCommentTitleSpannable.getValue()
          viewModelHrCommentTitleSpannableGetValue = viewModelHrCommentTitleSpannable.getValue();
        }
    }
    if ((dirtyFlags & 0x1022L) != 0) {

        if (viewModel != null) {
          // read viewModel.companyName
          viewModelCompanyName = viewModel.getCompanyName();
        }
    }
    if ((dirtyFlags & 0x1042L) != 0) {

        if (viewModel != null) {
          // read viewModel.jasoseolPickBadgeVisibility
          jasoseolPickBadgeVisibilityViewModel = viewModel.getJasoseolPickBadgeVisibility();
        }
    }
    if ((dirtyFlags & 0x1082L) != 0) {

        if (viewModel != null) {
          // read viewModel.interested
          viewModelInterested = viewModel.getInterested();
        }
        if((dirtyFlags & 0x1082L) != 0) {
          if(viewModelInterested) {
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }


        // With no view model, interested stays false and the second colour resource is used.
        interestedColor = viewModelInterested ? getColorFromResource(backButton, 2131100326) : getColorFromResource(backButton, 2131099801);
    }
    if ((dirtyFlags & 0x1102L) != 0) {

        if (viewModel != null) {
          // read viewModel.industry
          viewModelIndustry = viewModel.getIndustry();
        }
    }
    if ((dirtyFlags & 0x1202L) != 0) {

        if (viewModel != null) {
          // read viewModel.hrCommentVisibility
          hrCommentVisibility = viewModel.getHrCommentVisibility();
        }
        if((dirtyFlags & 0x1202L) != 0) {
          if(hrCommentVisibility) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }


        // Chooses one of two dimension resources for the divider's top margin, depending on
        // hrCommentVisibility.
        value = divider.getResources().getDimension(hrCommentVisibility ? 2131165265 : 2131165279);
    }
    if ((dirtyFlags & 0x1802L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
    }
    if ((dirtyFlags & 0x1402L) != 0) {

        if (viewModel != null) {
          // read viewModel.hrComment
          viewModelHrComment = viewModel.getHrComment();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1202L) != 0) {
      // api target 1

      ViewBindingAdapters2.bindVisibility(this.contentLayout, hrCommentVisibility);
      ViewBindingAdapters2.setLayoutMarginTop(this.divider, value);
    }
    if ((dirtyFlags & 0x1004L) != 0) {
      // api target 1

      ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, baseObject);
    }
    // These bindings run only on a full refresh because they depend on no variable: pager swiping
    // is turned off, a throttled click is attached to backButton, and the toolbar home icon and
    // tab text colours are set.
    if ((dirtyFlags & 0x1000L) != 0) {
      // api target 1

      ViewPagerBindingAdapters.setUserInputAllowed(this.viewPager, false);
      this.mBindingComponent.getClickBinding().bindThrottledClick(this.backButton, this.interestClickListener, null);
      ToolbarBindingAdapters.setHomeIndicator(this.toolbar, DrawableResolver.getDrawable(this.toolbar.getContext(), 2131231064));
      ViewPagerBindingAdapters.setTabTextColors(this.tabLayout, 2131099806, null);
    }
    if ((dirtyFlags & 0x1082L) != 0) {
      // api target 21

      if (getBuildSdkInt() >= 21) {

        this.backButton.setImageTintList(Converters.convertColorToColorStateList(interestedColor));
      }
    }
    if ((dirtyFlags & 0x1042L) != 0) {
      // api target 1

      ViewBindingAdapters2.bindVisibility(this.shareButton, jasoseolPickBadgeVisibilityViewModel);
    }
    if ((dirtyFlags & 0x1012L) != 0) {
      // api target 1

      ImageBindingAdapters.bindImageUrl(this.backButton2, viewModelCompanyLogoUrl, 0f, null, null, null, 0, 0, null, null);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
      // api target 1

      ViewBindingAdapters2.bindVisibility(this.loadingContainer, viewModelLoading);
    }
    if ((dirtyFlags & 0x1022L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.titleView, viewModelCompanyName);
    }
    if ((dirtyFlags & 0x1102L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.subtitleView, viewModelIndustry);
    }
    if ((dirtyFlags & 0x1402L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.descriptionView, viewModelHrComment);
    }
    // Uses the flow value read earlier; a null flow results in null text.
    if ((dirtyFlags & 0x1003L) != 0) {
      // api target 1

      TextBindingAdapters.setSpannableText(this.footerView, viewModelHrCommentTitleSpannableGetValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

      // The model is read at click time, so with none set the click does nothing; sourceId is not
      // checked because this binding creates only the listener with id 1.
      CompanyInformationViewModel viewModel = this.companyInfoViewModel;
      // viewModel null check

      if (viewModel != null) {
        viewModel.onClickInterestButton();
      }
  }
}
