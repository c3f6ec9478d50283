/*
 * Abstract data-binding holder for a layout with an EditText, an image view named clearButton, a
 * divider, a container and an AnchorTextView named emptyText. It is bound to a
 * SearchLanguageExamViewModel and a SearchLanguageExamListAdapter. The constructor stores the five
 * views in public final fields, and subclasses assign the two protected bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamListAdapter;
import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class SearchLanguageExamBinding extends ViewDataBinding {
  public final AnchorTextView emptyText;

  public final ConstraintLayout container;

  public final View divider;

  public final EditText searchInput;

  public final AppCompatImageView clearButton;

  /**
   * The view model and list adapter are independent bindable properties, so a subclass can swap
   * the adapter without replacing the view model.
   */
  @Bindable
  protected SearchLanguageExamViewModel searchViewModel;

  @Bindable
  protected SearchLanguageExamListAdapter listAdapter;

  protected SearchLanguageExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView emptyText, ConstraintLayout container, View divider, EditText searchInput,
      AppCompatImageView clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.container = container;
    this.divider = divider;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
  }
}
