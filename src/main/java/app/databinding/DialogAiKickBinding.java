/*
 * Abstract data-binding base for a dialog layout holding a card, an editable text field and a text
 * view. Its bindable variables give layout expressions the dialog object and a text string, and
 * the constructor stores the given views in final fields after the base class records the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAiKickBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.caldetix.jasoseol.features.airesumecreate.aikick.dialog.AIKickDialog dialog;
  @Bindable
  protected String text;
  // Additional Views
  @NonNull
  public final com.google.android.material.card.MaterialCardView card;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editText;
  @NonNull
  public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView;

  protected DialogAiKickBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull com.google.android.material.card.MaterialCardView card, @NonNull androidx.appcompat.widget.AppCompatEditText editText, @NonNull com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.editText = editText;
        this.textView = textView;
    }
}
