package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;
import app.main.viewmodels.SectionRecruitViewModel;

import com.caldetix.jasoseol.core.ui.adapter.SectionRecommendedEmploymentsListAdapter;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Dirty bits: 0x1 titles flow value, 0x2 view model, 0x4 view-model field 88, 0x8 full rebind.
 * There are two observable slots: 0 for the titles flow and 1 for the view model.
 */
public class RecommendedTabsBinding extends TabPagerBinding2 implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener clickListener;

  public RecommendedTabsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
  }

  private RecommendedTabsBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    ensureBindingComponentIsNotNull(ClickBinding.class);
    this.nextButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tabLayout.setTag(null);
    this.titleText.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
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
    if (529 == variableId) {
      setViewModel((SectionRecruitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SectionRecruitViewModel ViewModel) {
    // The view model takes slot 1; slot 0 is left for the titles flow, which is registered during
    // binding.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitlesChanged((kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>>) object, fieldId);
      case 1 :
        return onViewModelChanged((SectionRecruitViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any emission on the flow arrives as field 0 and marks the titles dirty.
   */
  private boolean onTitlesChanged(kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>> Titles, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(SectionRecruitViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 88) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SectionRecommendedEmploymentsListAdapter viewModelAdapter = null;
    kotlinx.coroutines.flow.StateFlow<List<String>> viewModelTitles = null;
    List<String> viewModelTitlesGetValue = null;
    java.lang.String titleTextResourcesGetString = null;
    java.lang.String viewModelChatName2 = null;
    V9.l_2<TabLayout.Tab, kotlin.Unit> viewModelOnTabSelected = null;
    SectionRecruitViewModel viewModel = mViewModel;
    android.content.res.Resources titleTextResources = null;

    if ((dirtyFlags & 0xfL) != 0) {



            // 0xb is titles, view model or full rebind.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titles
                        viewModelTitles = viewModel.getTitles();
                    }
                    // Re-registers slot 0 on each such pass so a new view model's flow replaces
                    // the old one. With no flow, the titles stay null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitles);


                    if (viewModelTitles != null) {
                        // read viewModel.titles.value
                        viewModelTitlesGetValue = viewModelTitles.getValue();
                    }
            }
            // 0xa is view model or full rebind. The tab callback and the adapter change only when
            // the view model changes.
            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onTabSelected
                    viewModelOnTabSelected = viewModel.getOnTabSelected();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            // 0xe is view model, field 88 or full rebind. With a null view model, the format
            // string receives a null argument.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatName2
                        viewModelChatName2 = viewModel.getChatName2();
                    }
                    // read titleText.getResources()
                    titleTextResources = titleText.getResources();
                    // read titleText.getResources().getString(..., viewModel.chatName2)
                    titleTextResourcesGetString = titleTextResources.getString(2131887170, viewModelChatName2);
            }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Done only on a full rebind: the throttled click, the tab colors and an offscreen page
        // limit of 3.
        this.mBindingComponent.getClickBinding().bindThrottledClick(this.nextButton, this.clickListener, null);
        ViewPagerBindingAdapters.setTabTextColors(this.tabLayout, 2131099806, null);
        ViewPagerBindingAdapters.setPageOffscreenLimit(this.viewPager, 3);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        ViewPagerBindingAdapters.setOnTabSelected(this.tabLayout, viewModelOnTabSelected);
        ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, viewModelAdapter);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextBindingAdapters.setHtmlText(this.titleText, titleTextResourcesGetString, false, null);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Runs after the pager adapter is set in the same pass, so a view-model swap installs the
        // adapter before the tabs are attached.
        ViewPagerBindingAdapters.setTabsWithPager(this.viewPager, this.tabLayout, 2131558507, viewModelTitlesGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int __internalId, android.view.View nextButton) {
    // localize variables for thread safety
    SectionRecruitViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null && tabLayout != null
    boolean viewModelJavaLangObjectNullTabLayoutJav = false;
    // tabLayout != null
    boolean tabLayoutJavaLangObjectNull = false;
    TabLayout tabLayout = this.tabLayout;



    // Acts only when both the view model and the tab layout exist; the selected tab index is
    // passed on.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    tabLayoutJavaLangObjectNull = (tabLayout) != (null);
    viewModelJavaLangObjectNullTabLayoutJav = (viewModelJavaLangObjectNull) && (tabLayoutJavaLangObjectNull);
    if (viewModelJavaLangObjectNullTabLayoutJav) {


            tabLayout.getSelectedTabPosition();






            viewModel.openMoreSwipeable(this.tabLayout.getSelectedTabPosition());
    }
  }

}
