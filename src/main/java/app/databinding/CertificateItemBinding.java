/*
 * Abstract binding for a list row with one title text, a bindable certificate and a click handler.
 * The constructor stores the title view after passing the component, root and observed-field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.Certificate;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CertificateItemBinding extends ViewDataBinding {
  public final AnchorTextView titleText;

  @Bindable
  protected Certificate certificate;

  /**
   * Kotlin function that takes the clicked certificate and returns Unit. It is null until set.
   */
  @Bindable
  protected Function1<Certificate, Unit> onCertificateClick;

  protected CertificateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
