/*
 * Abstract data-binding holder for a screen built from a scroll view, top, content and bottom
 * constraint layouts, four cards, three icons, seven AnchorTextViews, two divider views and a
 * submit button, plus one bindable ChannelCreateViewModel. A subclass locates the views and hands
 * them to the constructor, which stores each in a public final field so callers reach them
 * directly. The view model field is protected, so only subclasses assign it, and no setter is
 * declared here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.channelcreate.ChannelCreateViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ChannelCreateBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final View divider;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  public final MaterialCardView cardThree;

  public final MaterialCardView cardFour;

  public final View dividerLine;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final NestedScrollView scrollView;

  public final AnchorTextView titleText;

  public final AnchorTextView subtitleText;

  public final AnchorTextView descriptionText;

  public final AnchorTextView hintText;

  public final AnchorTextView counterText;

  public final AnchorTextView labelText;

  public final AnchorTextView errorText;

  @Bindable
  protected ChannelCreateViewModel viewModel;

  /**
   * Arguments arrive in field order. _bindingComponent, _root and _localFieldCount go straight to
   * ViewDataBinding, where _localFieldCount sizes the set of observed objects the binding listens
   * to.
   */
  protected ChannelCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, View divider, ConstraintLayout contentLayout,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, MaterialCardView cardOne,
      MaterialCardView cardTwo, MaterialCardView cardThree, MaterialCardView cardFour,
      View dividerLine, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, NestedScrollView scrollView, AnchorTextView titleText,
      AnchorTextView subtitleText, AnchorTextView descriptionText, AnchorTextView hintText,
      AnchorTextView counterText, AnchorTextView labelText, AnchorTextView errorText) {
    // super must run first. Every view field is final, so each is assigned exactly once here and
    // cannot be swapped for another view later.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.dividerLine = dividerLine;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.labelText = labelText;
    this.errorText = errorText;
  }
}
