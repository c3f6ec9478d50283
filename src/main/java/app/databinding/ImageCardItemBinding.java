/*
 * Abstract binding base for an image card item, holding an icon image, a card, a content layout
 * and a name text. Its two static inflate overloads both end in ViewDataBinding.inflateInternal
 * with the image_card_item layout. The short form supplies the default binding component itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;

    public final MaterialCardView cardView;

    public final LinearLayout contentLayout;

    public final AnchorTextView nameText;

    protected ImageCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, MaterialCardView cardView, LinearLayout contentLayout,
            AnchorTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    /**
     * This overload supplies DataBindingUtil's default component and delegates to the
     * four-argument form. When attachToRoot is true, LayoutInflater adds the inflated view to
     * root.
     */
    public static ImageCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the image_card_item layout and returns the binding created for
        // it, typed as this class.
        return ViewDataBinding.<ImageCardItemBinding>inflateInternal(inflater, R.layout.image_card_item, root, attachToRoot, component);
    }
}
