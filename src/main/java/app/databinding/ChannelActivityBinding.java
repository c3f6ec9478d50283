/*
 * Abstract binding that exposes the views of a channel screen layout as public final fields and
 * declares three bindable variables: a ChannelActivityViewModel and two callbacks that each take a
 * View. The constructor receives every view already resolved and only assigns it. Many parameters
 * share a type, such as the three MaterialCardView and the five AnchorTextView arguments. A caller
 * that swaps two of them would still compile but would bind the wrong views, so the argument order
 * must match the parameter order exactly.
 */
package app.databinding;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.caldetix.jasoseol.features.channel.ChannelActivityViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ChannelActivityBinding extends ViewDataBinding {
  public final MaterialCardView cardTop;

  public final MaterialCardView cardBottom;

  public final LinearLayout contentLayout;

  public final ConstraintLayout containerOne;

  public final ConstraintLayout containerTwo;

  public final MaterialCardView cardMain;

  public final View divider;

  public final View spacerView;

  public final AppCompatEditText inputEdit;

  public final AppCompatImageView iconLeft;

  public final AppCompatImageView iconRight;

  public final ShapeableImageView avatarImage;

  public final RecyclerView recyclerList;

  public final AnchorTextView titleText;

  public final AnchorTextView subtitleText;

  public final AnchorTextView labelText;

  public final AnchorTextView captionText;

  public final AnchorTextView footerText;

  @Bindable
  protected ChannelActivityViewModel mViewModel;

  /**
   * Takes a View and returns an Animation; this class only stores the callback and never invokes
   * it.
   */
  @Bindable
  protected Function1<View, Animation> mShowAnimationCallback;

  /**
   * Returns an AnimatorSet rather than an Animation, so it is not interchangeable with the show
   * callback.
   */
  @Bindable
  protected Function1<View, AnimatorSet> mHideAnimationCallback;

  protected ChannelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardTop, MaterialCardView cardBottom, LinearLayout contentLayout,
      ConstraintLayout containerOne, ConstraintLayout containerTwo, MaterialCardView cardMain,
      View divider, View spacerView, AppCompatEditText inputEdit, AppCompatImageView iconLeft,
      AppCompatImageView iconRight, ShapeableImageView avatarImage, RecyclerView recyclerList,
      AnchorTextView titleText, AnchorTextView subtitleText, AnchorTextView labelText,
      AnchorTextView captionText, AnchorTextView footerText) {
    // The base constructor has to run first, and the view fields are final, so this is the only
    // place they can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.contentLayout = contentLayout;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.cardMain = cardMain;
    this.divider = divider;
    this.spacerView = spacerView;
    this.inputEdit = inputEdit;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.avatarImage = avatarImage;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.footerText = footerText;
  }
}
