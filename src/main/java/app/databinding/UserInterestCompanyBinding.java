/*
 * Abstract binding that exposes four AnchorTextViews and declares a UserInterestCompanyViewModel
 * as its bindable variable, for a subclass to bind to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.userinfomodification.UserInterestCompanyViewModel;

public abstract class UserInterestCompanyBinding extends ViewDataBinding {

  // views
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView firstText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView secondText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView thirdText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView fourthText;
  // variables
      @Bindable
      protected UserInterestCompanyViewModel mViewModel;


  // parent constructor
  protected UserInterestCompanyBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView firstText
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView secondText
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView thirdText
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView fourthText
        ) {
      // The four text views are stored after base construction in first-to-fourth order, matching
      // the parameter order.
      super(_bindingComponent, _root, _localFieldCount);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
  }
}
