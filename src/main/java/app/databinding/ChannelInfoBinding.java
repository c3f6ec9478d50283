/*
 * Holds typed references to the views of a channel info layout, plus a bindable DatalabViewModel
 * slot, so callers reach a divider, an icon and seven AnchorTextView fields directly instead of
 * looking each one up. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding, then stores each view once in a final field. Being abstract, the class
 * cannot be instantiated itself, so a concrete subclass must call this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.viewmodels.DatalabViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ChannelInfoBinding extends ViewDataBinding{

  @Bindable
  protected DatalabViewModel state;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView subtitleText;

  @NonNull
  public final AnchorTextView label;

  @NonNull
  public final AnchorTextView secondText;

  @NonNull
  public final AnchorTextView thirdText;

  @NonNull
  public final AnchorTextView fourthText;

  @NonNull
  public final AnchorTextView fifthText;

  protected ChannelInfoBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, @NonNull View dividerView,
                              @NonNull AppCompatImageView icon, @NonNull AnchorTextView titleText,
                              @NonNull AnchorTextView subtitleText, @NonNull AnchorTextView label,
                              @NonNull AnchorTextView secondText, @NonNull AnchorTextView thirdText,
                              @NonNull AnchorTextView fourthText, @NonNull AnchorTextView fifthText) {
    // Java requires the superclass constructor to run first. The three leading arguments go to
    // ViewDataBinding unchanged and are not kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final, so each is assigned exactly once here and never rebound, and
    // callers may hold on to them for the life of the binding.
    this.dividerView = dividerView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.label = label;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
