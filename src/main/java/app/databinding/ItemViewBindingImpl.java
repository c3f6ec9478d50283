/*
 * Binds a MivaVioItemViewModel to a row: deadlineText and joinedFields fill titleText and
 * subtitleText, and title fills actionText. The read flag picks the row background and the
 * actionText color, and the favorite flag picks the icon tint. Row and icon clicks go through
 * throttled click bindings to openCompanyInfo and onFavoriteClick. setModel and onModelChange set
 * dirty bits, and executeBindings snapshots and clears them, then recomputes only the values whose
 * masks overlap.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import app.recruit.viewmodel.MivaVioItemViewModel;

/**
 * Binds one MivaVioItemViewModel to an item row. Dirty bits: 0x1 is a new or replaced
 * model, 0x2, 0x4 and 0x8 are model fields 378, 197 and 490, and 0x10 is a full invalidation.
 */
public class ItemViewBindingImpl extends ItemInfoBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id; every slot is filled from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public ItemViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the icon and slots 2 to 4 the text views; one local
        // field is reserved for observing the model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            );
        // Requires a non-null binding component, because executeBindings calls its
        // getClickBinding() for throttled clicks.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.iconImage.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so a full invalidation
                // recomputes all values, and it is the only bit that attaches the click handlers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; other ids return false and leave the model unchanged.
        if (284 == variableId) {
            setModel((MivaVioItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MivaVioItemViewModel Model) {
        // Observes the model through local slot 0 so its property changes arrive in onFieldChange.
        updateRegistration(0, Model);
        this.item = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((MivaVioItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(MivaVioItemViewModel Model, int fieldId) {
        // Field id 0 signals that all properties changed, so it is treated as a replaced model and
        // refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unlisted field ids return false and trigger no rebind; deadlineText and joinedFields
        // have no field bit of their own and refresh only on 0x1 or 0x10.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps changes made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDeadlineText = null;
        int modelRead2AnchorColorDarkOnSurfaceContainerAnchorColorLightOnPrimaryContainerAnchorColorDarkSurfaceContainerAnchorColorLightSurfaceContainer = 0;
        java.lang.String modelTitle2 = null;
        java.lang.String modelJoinedFields = null;
        int modelRead2AnchorColorDarkSurfaceContainerAnchorColorLightSurfaceContainer = 0;
        int modelFavorite2IconImageComCaldetixJasoseolCoreUtilColorColorOnTertiaryContainerIconImageComCaldetixJasoseolCoreUtilColorColorOnPrimaryContainer = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelRead2 = false;
        MivaVioItemViewModel model = item;
        boolean modelFavorite2 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a new model, field 490 and full invalidation; title feeds actionText.
            if((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.title2
                    modelTitle2 = model.getTitle();
                }
            }
            // Example: a change to field 378 leaves the snapshot at 0x2; 0x2 & 0x13 is nonzero, so
            // read is fetched and both colors are recomputed, while 0x19, 0x11 and 0x15 mask to
            // zero and the text and tint stay as they were.
            if((dirtyFlags & 0x13L) != 0) {
                if (model != null) {
                    // read model.read2
                    androidxDatabindingViewDataBindingSafeUnboxModelRead2 = model.getRead();
                }
                // The read flag picks one of two color resources for actionText and one of two for
                // the row background; a null model leaves read false and takes the second choice
                // in each pair.
                if(androidxDatabindingViewDataBindingSafeUnboxModelRead2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                    modelRead2AnchorColorDarkOnSurfaceContainerAnchorColorLightOnPrimaryContainerAnchorColorDarkSurfaceContainerAnchorColorLightSurfaceContainer = ((androidxDatabindingViewDataBindingSafeUnboxModelRead2) ? (getColorFromResource(actionText, 2131099803)) : (getColorFromResource(actionText, 2131099805)));
                    modelRead2AnchorColorDarkSurfaceContainerAnchorColorLightSurfaceContainer = ViewDataBinding.getColorFromResource(constraintLayout, androidxDatabindingViewDataBindingSafeUnboxModelRead2 ? 2131099797 : 2131100354);
            }
            if((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read model.deadlineText
                    modelDeadlineText = model.getDeadlineText();
                    // read model.joinedFields
                    modelJoinedFields = model.getJoinedFields();
                }
            }
            // The favorite flag, false when the model is null, chooses between two tint colors
            // resolved from the icon's resources.
            if((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.favorite2
                    modelFavorite2 = model.getFavorite();
                }
                if(modelFavorite2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                    modelFavorite2IconImageComCaldetixJasoseolCoreUtilColorColorOnTertiaryContainerIconImageComCaldetixJasoseolCoreUtilColorColorOnPrimaryContainer = ((modelFavorite2) ? (getColorFromResource(iconImage, 2131100361)) : (getColorFromResource(iconImage, 2131099801)));
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // On API 21 and above the tint is set directly as a ColorStateList; the bindTint
            // adapter is then called on every API level with the same color.
            if (getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelFavorite2IconImageComCaldetixJasoseolCoreUtilColorColorOnTertiaryContainerIconImageComCaldetixJasoseolCoreUtilColorColorOnPrimaryContainer));
            }
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindTint(this.iconImage, modelFavorite2IconImageComCaldetixJasoseolCoreUtilColorColorOnTertiaryContainerIconImageComCaldetixJasoseolCoreUtilColorColorOnPrimaryContainer);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Clicks are bound only on full invalidation; the handlers read this.item when
            // clicked, so a new model does not require rebinding them.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.iconImage, this.secondClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.constraintLayout, this.firstClickListener, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The background color is wrapped in a ColorDrawable before it is set, and the text
            // color is applied as a plain int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelRead2AnchorColorDarkSurfaceContainerAnchorColorLightSurfaceContainer));
            this.actionText.setTextColor(modelRead2AnchorColorDarkOnSurfaceContainerAnchorColorLightOnPrimaryContainerAnchorColorDarkSurfaceContainerAnchorColorLightSurfaceContainer);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelDeadlineText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelJoinedFields);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, modelTitle2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads the current item and does nothing if none is bound.
        switch(sourceId) {
            case 1: {
                MivaVioItemViewModel item = this.item;
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.openCompanyInfo();
                }
                break;
            }
            case 2: {
                MivaVioItemViewModel item = this.item;
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onFavoriteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
