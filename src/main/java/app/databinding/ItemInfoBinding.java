/*
 * Abstract binding base with an icon image, three text views and one bindable MivaVioItemViewModel
 * item. The constructor hands the binding component, root and slot count to ViewDataBinding. It
 * then stores the four views as given, for a subclass to fill from the item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.recruit.viewmodel.MivaVioItemViewModel;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ItemInfoBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final AnchorTextView titleText;

    public final AnchorTextView subtitleText;

    public final AnchorTextView actionText;

    @Bindable
    protected MivaVioItemViewModel item;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, AnchorTextView titleText, AnchorTextView subtitleText,
            AnchorTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
