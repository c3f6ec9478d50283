/*
 * Abstract binding for a row with a logo image and three text views (name, location and salary).
 * The constructor stores each view passed in from the inflated tree after ViewDataBinding gets the
 * root and observable-field count. Two bindable fields keep a MivaVio and a
 * GroupedRecruitListViewModel, and this class declares no setters for them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.MivaVio;
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class MivaVioBinding extends ViewDataBinding {
  public final AppCompatImageView logo;

  public final AnchorTextView nameText;

  public final AnchorTextView recruitLocationTv;

  public final AnchorTextView recruitSalaryTv;

  @Bindable
  protected MivaVio mcompany;

  @Bindable
  protected GroupedRecruitListViewModel mViewModel;

  protected MivaVioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, AnchorTextView nameText, AnchorTextView recruitLocationTv,
      AnchorTextView recruitSalaryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.nameText = nameText;
    this.recruitLocationTv = recruitLocationTv;
    this.recruitSalaryTv = recruitSalaryTv;
  }
}
