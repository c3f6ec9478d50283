/*
 * Abstract data-binding base whose one bindable variable is a certificate-exams adapter. Storing
 * it and refreshing the views is left to the concrete setAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AICertificateExamsAdapter;

public abstract class AiCertificateExamsBinding extends ViewDataBinding {
  @Bindable
  protected AICertificateExamsAdapter mAdapter;

  protected AiCertificateExamsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(AICertificateExamsAdapter adapter);
}
