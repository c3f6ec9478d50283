/*
 * Abstract base for a layout of three MaterialCardViews and two AppCompatImageViews with a
 * bindable LanguageExamItemViewModel. A subclass maps the views and passes them in, and binds
 * optionItem to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.items.LanguageExamItemViewModel;

import com.google.android.material.card.MaterialCardView;

public abstract class OptionCardsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final MaterialCardView cardThird;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @Bindable
    protected LanguageExamItemViewModel optionItem;

    /**
     * Views are positional: cards first to third, then icons first and second. Same-typed
     * arguments swapped by mistake would still compile.
     */
    protected OptionCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardFirst, MaterialCardView cardSecond, MaterialCardView cardThird,
            AppCompatImageView iconFirst, AppCompatImageView iconSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
    }
}
