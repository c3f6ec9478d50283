/*
 * Exposes a detail panel of ten text views aligned by a Guideline, with an ActivityItem named
 * detail as its only bindable state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.state.ActivityItem;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ScheduleInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView subtitleText;

  @NonNull
  public final AnchorTextView labelText;

  @NonNull
  public final AnchorTextView valueText;

  @NonNull
  public final AnchorTextView noteText;

  @NonNull
  public final AnchorTextView statusText;

  @NonNull
  public final AnchorTextView dateText;

  @NonNull
  public final AnchorTextView timeText;

  @NonNull
  public final AnchorTextView placeText;

  @NonNull
  public final AnchorTextView memoText;

  /**
   * Has no setter in this class, so it stays null unless a subclass or a class in this package
   * assigns it.
   */
  @Bindable
  protected ActivityItem detail;

  /**
   * Ten AnchorTextView parameters follow the Guideline, and the constructor assigns them strictly
   * by position. A caller that swaps, say, dateText and timeText still compiles and fills each
   * field with the other's view.
   */
  protected ScheduleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AnchorTextView titleText, AnchorTextView subtitleText,
      AnchorTextView labelText, AnchorTextView valueText, AnchorTextView noteText,
      AnchorTextView statusText, AnchorTextView dateText, AnchorTextView timeText,
      AnchorTextView placeText, AnchorTextView memoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.placeText = placeText;
    this.memoText = memoText;
  }
}
