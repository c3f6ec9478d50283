/*
 * Abstract binding exposing a title and a subtitle text view, assigned once by the constructor,
 * with bindable title and subtitle strings kept beside them and no setter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public final AnchorTextView titleText;

  public final AnchorTextView subtitleText;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorTextView titleText, AnchorTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
