/*
 * Abstract data binding for a layout with a text input, a ViewPager2 and a TabLayout. It exposes
 * those views as public final fields and holds a view model and a pager adapter as bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.features.airesumecreate.aiduty.AIDutyViewModel;
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.AIDutyGroupsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public abstract class AIDutyBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final ViewPager2 groupsPager;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected AIDutyViewModel mViewModel;

  @Bindable
  protected AIDutyGroupsPagerAdapter mPagerAdapter;

  /**
   * Takes views the subclass has already looked up. _localFieldCount tells ViewDataBinding how
   * many observed slots to reserve before the three views are stored.
   */
  protected AIDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, ViewPager2 groupsPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.groupsPager = groupsPager;
    this.tabLayout = tabLayout;
  }
}
