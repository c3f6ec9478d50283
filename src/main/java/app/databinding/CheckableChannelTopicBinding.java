/*
 * Binding base for one checkable topic row: it keeps the label view plus two @Bindable inputs, the
 * topic to show and a callback that receives that topic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.jvm.functions.Function1;

public abstract class CheckableChannelTopicBinding extends ViewDataBinding {
  public final AnchorTextView label;

  @Bindable
  protected CheckableChannelTopic topic;

  /**
   * Kotlin Function1 returning Unit, so a Java handler must return Unit.INSTANCE from invoke.
   */
  @Bindable
  protected Function1<CheckableChannelTopic, kotlin.Unit> onChecked;

  protected CheckableChannelTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnchorTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
