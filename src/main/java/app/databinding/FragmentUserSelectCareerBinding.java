/*
 * Abstract data-binding base for a career selection screen built from three cards and three text
 * views. It exposes the fragment, a sign-up view model and the screen's own view model as bindable
 * variables, and keeps final references to the six views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserSelectCareerBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerFragment fragment;
  /**
   * Two view models are bindable here: signUpViewModel, typed from the sign-up feature package,
   * and viewModel, typed from the career selection package, so expressions can read either.
   */
  @Bindable
  protected com.caldetix.jasoseol.features.signup.SignUpViewModel signUpViewModel;
  @Bindable
  protected com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerViewModel viewModel;
  // Additional Views
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardFirst;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardSecond;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardThird;
  @NonNull
  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textFirst;
  @NonNull
  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textSecond;
  @NonNull
  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textThird;

  protected FragmentUserSelectCareerBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull com.google.android.material.card.MaterialCardView cardFirst, @NonNull com.google.android.material.card.MaterialCardView cardSecond, @NonNull com.google.android.material.card.MaterialCardView cardThird, @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textFirst, @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textSecond, @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textThird
    ) {
        // The base constructor runs before the six view fields are assigned; each field is final
        // and set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
