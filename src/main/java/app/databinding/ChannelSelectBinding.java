/*
 * Holds the views of a selection layout plus bindable variables for four Channel values and a
 * ManagersChatItemViewModel. The views are four cards, two dividers, eight icons, a title and
 * eight labels. The protected constructor stores every view it receives in a final field and hands
 * the root view and local field count to ViewDataBinding. The class is abstract, so only a
 * subclass can create it and write the protected variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.channel.viewmodel.ManagersChatItemViewModel;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ChannelSelectBinding extends androidx.databinding.ViewDataBinding {
  /**
   * There are eight icon fields, firstIcon to eighthIcon, declared here and below out of numeric
   * order.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView eighthIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView fifthIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView firstIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView fourthIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView seventhIcon;
  /**
   * Two divider views, typed only as View.
   */
  @NonNull
  public final View firstDivider;
  @NonNull
  public final View secondDivider;
  @NonNull
  public final com.google.android.material.card.MaterialCardView firstCard;
  @NonNull
  public final com.google.android.material.card.MaterialCardView fourthCard;
  @Bindable
  protected Channel mSecondChannel;
  @Bindable
  protected Channel mFourthChannel;

  @Bindable
  protected Channel mFirstChannel;

  @Bindable
  protected Channel mThirdChannel;

  /**
   * The selection view model is the only variable of another type; like the channels it is
   * protected and not final.
   */
  @Bindable
  protected ManagersChatItemViewModel mChannelSelection;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView secondIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView sixthIcon;
  /**
   * The eight labels plus the separate title view make nine AnchorTextView fields.
   */
  @NonNull
  public final AnchorTextView eighthLabel;
  @NonNull
  public final AnchorTextView fifthLabel;
  @NonNull
  public final AnchorTextView firstLabel;
  @NonNull
  public final AnchorTextView fourthLabel;
  @NonNull
  public final AnchorTextView seventhLabel;
  @NonNull
  public final AnchorTextView sixthLabel;
  @NonNull
  public final AnchorTextView title;
  @NonNull
  public final com.google.android.material.card.MaterialCardView secondCard;
  @NonNull
  public final com.google.android.material.card.MaterialCardView thirdCard;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thirdIcon;

  @NonNull
  public final AnchorTextView secondLabel;

  @NonNull
  public final AnchorTextView thirdLabel;

  /**
   * The parameters follow a fixed order unlike the field order: four cards, two dividers, eight
   * icons in numeric order, then title, then labels as second, third, first, fourth and fifth to
   * eighth. A caller passing labels in plain numeric order after the title would put the first
   * label's view into secondLabel, for example.
   */
  protected ChannelSelectBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
                                 , com.google.android.material.card.MaterialCardView firstCard
                                 , com.google.android.material.card.MaterialCardView secondCard
                                 , com.google.android.material.card.MaterialCardView thirdCard
                                 , com.google.android.material.card.MaterialCardView fourthCard
                                 , View firstDivider, View secondDivider
    , androidx.appcompat.widget.AppCompatImageView firstIcon
    , androidx.appcompat.widget.AppCompatImageView secondIcon
    , androidx.appcompat.widget.AppCompatImageView thirdIcon
    , androidx.appcompat.widget.AppCompatImageView fourthIcon
    , androidx.appcompat.widget.AppCompatImageView fifthIcon
    , androidx.appcompat.widget.AppCompatImageView sixthIcon
    , androidx.appcompat.widget.AppCompatImageView seventhIcon
    , androidx.appcompat.widget.AppCompatImageView eighthIcon
    , AnchorTextView title, AnchorTextView secondLabel, AnchorTextView thirdLabel, AnchorTextView firstLabel, AnchorTextView fourthLabel, AnchorTextView fifthLabel, AnchorTextView sixthLabel, AnchorTextView seventhLabel, AnchorTextView eighthLabel
                                 ) {
    // The root view and local field count go to ViewDataThe binding before any field is set, and
    // each final view field is assigned exactly once, as Java requires of final fields.
    super(bindingComponent, root_, localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.title = title;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
  }
}
