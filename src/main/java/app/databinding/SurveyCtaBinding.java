/*
 * Binding base for a survey call-to-action layout with a close icon, an action icon and action
 * text, plus two @Bindable inputs. The constructor forwards the binding setup to ViewDataBinding
 * and stores the three views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.chat.model.SurveyCta;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.channel.viewmodel.SurveyCtaViewModel;

public abstract class SurveyCtaBinding extends ViewDataBinding {
  public final AppCompatImageView closeIcon;

  public final AppCompatImageView actionIcon;

  public final AnchorTextView actionText;

  /**
   * Data item and view model are separate bindable inputs, so each can be set or left null on its
   * own.
   */
  @Bindable
  protected SurveyCta surveyCta;

  @Bindable
  protected SurveyCtaViewModel viewModel;

  protected SurveyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, AppCompatImageView actionIcon, AnchorTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }
}
