/*
 * Abstract binding for a duty-modification screen: a save button, two dividers, two RecyclerViews,
 * a toolbar and three AnchorTextViews. It declares a UserDutyModificationViewModel as its bindable
 * variable, for a subclass to bind to these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.userdutymodification.UserDutyModificationViewModel;

public abstract class UserDutyModificationBinding extends ViewDataBinding {

  // views
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final android.view.View firstDivider;
    @NonNull
    public final android.view.View secondDivider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView footerText;
  // variables
      @Bindable
      protected UserDutyModificationViewModel mViewModel;


  // parent constructor
  protected UserDutyModificationBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.button.MaterialButton saveButton
        , @NonNull android.view.View firstDivider
        , @NonNull android.view.View secondDivider
        , @NonNull androidx.recyclerview.widget.RecyclerView firstList
        , @NonNull androidx.recyclerview.widget.RecyclerView secondList
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText
        , @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView footerText
        ) {
      // Base construction comes first; then each of the nine views is stored in its public final
      // field, so a subclass must pass the views in the same order as the parameters.
      super(_bindingComponent, _root, _localFieldCount);
      this.saveButton = saveButton;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.firstList = firstList;
      this.secondList = secondList;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
  }
}
