/*
 * Abstract data binding for a card section. A MaterialCardView and a ConstraintLayout frame a
 * divider, a FlowLayout of tags, an arrow icon, a RecyclerView, and title and subtitle texts. All
 * eight views are public final fields, and a BurningChatListItemViewModel is the only bindable
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeSectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView subtitleText;

  @Bindable
  protected BurningChatListItemViewModel mViewModel;

  /**
   * Only stores the eight views in the order given, after ViewDataBinding is set up; it sets no
   * content, listeners or visibility.
   */
  protected HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ConstraintLayout rootLayout, View dividerView,
      FlowLayout tagFlow, AppCompatImageView arrowIcon, RecyclerView listView,
      AnchorTextView titleText, AnchorTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.tagFlow = tagFlow;
    this.arrowIcon = arrowIcon;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
