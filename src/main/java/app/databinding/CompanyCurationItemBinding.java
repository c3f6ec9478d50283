/*
 * Abstract binding base for a curation item layout: it keeps a divider, a constraint barrier,
 * three cards, a badge icon, four shaped logo images and a name label, all fixed in the
 * constructor. Four nullable bindable variables sit beside them, three CompanyCuration slots and
 * an item view model, each assigned on its own, so a binding that reads several of them must
 * handle any one being null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.core.model.model.CompanyCuration;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel;

public abstract class CompanyCurationItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View divider;
    /**
     * A Barrier draws nothing; it positions other views against the outer edge of the views it
     * references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardFirst;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardSecond;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoFirst;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoSecond;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoThird;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoFourth;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView nameText;
    /**
     * curation, curationTop and curationBottom are separate slots of the same type; assigning one
     * leaves the other two unchanged.
     */
    @Nullable
    @Bindable
    protected CompanyCuration curation;
    @Nullable
    @Bindable
    protected CompanyCurationItemViewModel itemViewModel;
    @Nullable
    @Bindable
    protected CompanyCuration curationTop;
    @Nullable
    @Bindable
    protected CompanyCuration curationBottom;

    /**
     * Each view argument is stored in the final field of the same name, so the view references are
     * fixed for the binding's life, unlike the bindable variables.
     */
    protected CompanyCurationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , androidx.constraintlayout.widget.Barrier barrier
        , com.google.android.material.card.MaterialCardView cardFirst
        , com.google.android.material.card.MaterialCardView cardSecond
        , com.google.android.material.card.MaterialCardView cardThird
        , androidx.appcompat.widget.AppCompatImageView badgeIcon
        , com.google.android.material.imageview.ShapeableImageView logoFirst
        , com.google.android.material.imageview.ShapeableImageView logoSecond
        , com.google.android.material.imageview.ShapeableImageView logoThird
        , com.google.android.material.imageview.ShapeableImageView logoFourth
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.barrier = barrier;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.badgeIcon = badgeIcon;
        this.logoFirst = logoFirst;
        this.logoSecond = logoSecond;
        this.logoThird = logoThird;
        this.logoFourth = logoFourth;
        this.nameText = nameText;
    }
}
