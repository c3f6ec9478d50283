/*
 * Binds a RecommendedEmploymentItem to a card made of three text views, two icons, a divider and a
 * chip row, and gives the card a throttled click that calls the item's onItemClick. setItem (or
 * setVariable) stores the item and registers it for change events. onChangeItemModel turns each
 * changed field id into one bit of mDirtyFlags. executeBindings later calls only the getters whose
 * bits are pending and updates only the views whose mask overlaps them. Bit 0x200 comes only from
 * invalidateAll and forces every view to refresh, including the click binding, which is set on no
 * other pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

/**
 * Implements ClickHandler so that the card's click listener can call back into
 * _internalCallbackOnClick on this binding.
 */
public class ChannelCardBindingImpl extends FlowTagsBinding implements callback.ClickListener.ClickHandler {

    /**
     * Both stay null: mapBindings gets no included layouts and no id-to-slot map, so all 8 slots
     * come from the layout's tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback63;

    /**
     * Collects the layout's views into an 8-element array (slots 0 to 7) and passes it to the
     * private constructor.
     */
    public ChannelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private ChannelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the item registered in setItem.
        // Slot 0 of the array, the root card, is not passed up and is kept in cardView below.
        super(bindingComponent, root, 1
            , (com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout) bindings[6]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Fails early if no binding component supplies a ClickBinding, because executeBindings
        // calls mBindingComponent.getClickBinding() on the very first pass.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // The tags were needed only for mapBindings to find each view's slot, so they are cleared
        // once the slots are filled.
        this.flowLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.divider.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new callback.ClickListener(this, 1);
        // Sets bit 0x200 so that the first executeBindings pass covers every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x200 alone satisfies every mask in
                // executeBindings and so already covers any narrower bits that were pending.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 529 is accepted. Any other id returns false, so the caller can tell
        // that this layout has no such variable.
        if (529 == variableId) {
            setItem((app.main.viewmodels.RecommendedEmploymentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.main.viewmodels.RecommendedEmploymentItem Item) {
        // Moves slot 0's change listener to this item, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized(this) {
            // Every getter mask includes 0x1, so a new item re-reads all properties. The click
            // binding is the exception: it tests 0x200 only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, the item, is the only registered slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((app.main.viewmodels.RecommendedEmploymentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(app.main.viewmodels.RecommendedEmploymentItem ItemModel, int fieldId) {
        // Field id 0 means the whole item changed. Each other id sets the one bit listed in the
        // flag mapping at the end. For example, 289 sets 0x2, which only the logo mask 0x203
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unknown field id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the pending bits under the lock. A change that arrives while
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemModel.isTagsShow
        boolean itemModelIsTagsShow = false;
        // itemModel.logo
        java.lang.String itemModelLogo = null;
        // itemModel.tagMapper
        kotlin.jvm.functions.Function1<com.caldetix.jasoseol.core.model.model.filter.Tag, String> itemModelTagMapper = null;
        // itemModel.companyName
        java.lang.String itemModelCompanyName = null;
        // itemModel.date
        java.lang.String itemModelDate = null;
        // itemModel
        app.main.viewmodels.RecommendedEmploymentItem itemModel = this.viewModel;
        // itemModel.isDividerShow
        boolean itemModelIsDividerShow = false;
        // itemModel.tags
        java.util.List itemModelTags = null;
        // itemModel.description
        java.lang.String itemModelDescription = null;
        // itemModel.isPickShow
        boolean itemModelIsPickShow = false;

        // 0x3ff covers all ten bits; if none is set, no getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one property's bit plus 0x1 (new item) and 0x200 (full refresh). For
            // example, 0x241 = 0x200 | 0x40 | 0x1 for isTagsShow.
            if ((dirtyFlags & 0x241L) != 0) {

                    // With a null item the locals keep their defaults, so the views below are
                    // bound with null strings, a null list and false flags.
                    if (itemModel != null) {
                        // read itemModel.isTagsShow
                        itemModelIsTagsShow = itemModel.isTagsShow();
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.logo
                        itemModelLogo = itemModel.getLogo();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    // tags and tagMapper share bit 0x80 and are read together, so bindChips always
                    // receives a list and mapper from the same item.
                    if (itemModel != null) {
                        // read itemModel.tagMapper
                        itemModelTagMapper = itemModel.getTagMapper();
                        // read itemModel.tags
                        itemModelTags = itemModel.getTags();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.companyName
                        itemModelCompanyName = itemModel.getCompanyName();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.date
                        itemModelDate = itemModel.getDate();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.isDividerShow
                        itemModelIsDividerShow = itemModel.isDividerShow();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.description
                        itemModelDescription = itemModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.isPickShow
                        itemModelIsPickShow = itemModel.getJasoseolPickVisibility();
                    }
            }
        }
        // The masks here repeat the read masks, so a view is written only when its value was just
        // read. Otherwise a view would be set from a default local.
        if ((dirtyFlags & 0x241L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.flowLayout, itemModelIsTagsShow);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Passes the tag list and the Tag-to-String mapper, together with a constant layout
            // resource id, to bindChips on the chip row.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.bindChips(this.flowLayout, 2131558496, itemModelTags, itemModelTagMapper, null);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemModelCompanyName);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemModelDate);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemModelDescription);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.divider, itemModelIsDividerShow);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.firstIcon, itemModelIsPickShow);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // Only the logo URL varies; every other argument is a constant.
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.secondIcon, itemModelLogo, 0.0F, null, null, null, 0, 0, null, null);
        }
        // Set only on a full refresh, because mCallback63 never changes and the click handler
        // reads the current item when the click happens.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardView, mCallback63, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // itemModel
        app.main.viewmodels.RecommendedEmploymentItem itemModel = this.viewModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;

        // The item is read at click time, so a click after setItem(null) calls nothing.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {

            itemModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): itemModel.logo
        flag 2 (0x4L): itemModel.companyName
        flag 3 (0x8L): itemModel.isPickShow
        flag 4 (0x10L): itemModel.description
        flag 5 (0x20L): itemModel.date
        flag 6 (0x40L): itemModel.isTagsShow
        flag 7 (0x80L): itemModel.tags, itemModel.tagMapper
        flag 8 (0x100L): itemModel.isDividerShow
        flag 9 (0x200L): null
    flag mapping end*/
}
