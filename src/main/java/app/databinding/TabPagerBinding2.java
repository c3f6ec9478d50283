/*
 * Abstract binding for a tabbed pager layout that keeps a MaterialButton, a TabLayout, a text view
 * and a ViewPager2 as final fields. Its only bindable variable is a SectionRecruitViewModel,
 * stored under the name mTabState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.main.viewmodels.SectionRecruitViewModel;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  public final MaterialButton nextButton;

  public final TabLayout tabLayout;

  public final AnchorTextView titleText;

  public final ViewPager2 viewPager;

  @Bindable
  protected SectionRecruitViewModel mTabState;

  /**
   * The views are assigned in parameter order after the base constructor runs.
   */
  protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, TabLayout tabLayout, AnchorTextView titleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
