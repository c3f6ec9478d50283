/*
 * Binds one observable review item to a card with six text views and a throttled click. setItem
 * registers the item as local field 0, so each property change the item reports flips its own
 * dirty bit in onChangeItem, and executeBindings re-reads and re-sets only the text views whose
 * mask holds that bit. Bit 0x1 (a new item or a whole-object change) and bit 0x80 (full rebind)
 * sit in every text mask, so either refreshes all six texts. Card clicks come back through
 * ClickListener with source id 1 and go to the current item's onReviewClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cards.FinalReviewItem;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

import callback.ClickListener;

public class CardItemBinding3 extends ItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView primaryText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView secondaryText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView infoText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView priceText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public CardItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven binding slots: slot 0 is the card and slots 1 to 6 the text views, in the order
        // assigned below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the item registered in setItem.
        super(bindingComponent, root, 1
            );
        // Fails early when no binding component is supplied, because executeBindings calls
        // mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.primaryText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.secondaryText.setTag(null);
        this.infoText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3];
        this.infoText.setTag(null);
        this.titleText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5];
        this.subtitleText.setTag(null);
        this.priceText = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[6];
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 marks a full rebind; it is also the only bit that binds the card click.
                mDirtyFlags = 0x80L;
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
        // 529 is the item variable id; any other id returns false.
        boolean variableSet = true;
        if (529 == variableId) {
            setItem((FinalReviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FinalReviewItem Item) {
        // Moves local field 0 to the new item, dropping the listener on the previous one, so the
        // new item's property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((FinalReviewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FinalReviewItem Item, int fieldId) {
        // Field id 0 means the whole object changed and maps to 0x1; each other id maps to a
        // single bit from 0x2 to 0x40 that drives exactly one text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 523) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 525) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 475) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserSpec2 = null;
        java.lang.String itemEmploymentInfo2 = null;
        java.lang.String itemDate2 = null;
        java.lang.String itemUserInfo2 = null;
        FinalReviewItem item = mItem;
        java.lang.String itemSuffix2 = null;
        java.lang.String itemContent2 = null;

        // 0xff is the union of every bit, so this block runs whenever anything is dirty, but each
        // read inside still checks its own mask.
        if ((dirtyFlags & 0xffL) != 0) {



                // Each getter runs only when its own bit, 0x1 or 0x80 is set; with a null item the
                // string stays null and the view is cleared.
                if ((dirtyFlags & 0x89L) != 0 && item != null) {
                    // read item.userSpec2
                    itemUserSpec2 = item.getUserSpec();
                }
                if ((dirtyFlags & 0x83L) != 0 && item != null) {
                    // read item.employmentInfo2
                    itemEmploymentInfo2 = item.getEmploymentInfo();
                }
                if ((dirtyFlags & 0xc1L) != 0 && item != null) {
                    // read item.date2
                    itemDate2 = item.getDate();
                }
                if ((dirtyFlags & 0x85L) != 0 && item != null) {
                    // read item.userInfo2
                    itemUserInfo2 = item.getUserInfo();
                }
                if ((dirtyFlags & 0xa1L) != 0 && item != null) {
                    // read item.suffix2
                    itemSuffix2 = item.getSuffix();
                }
                if ((dirtyFlags & 0x91L) != 0 && item != null) {
                    // read item.content2
                    itemContent2 = item.getContent();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Bound only on a full rebind, because neither the card nor the listener object ever
            // changes.
            mBindingComponent.getClickBinding().bindThrottledClick(this.card, this.clickCallback, null);
        }
        // Example: a change to property 175 sets 0x2, so dirtyFlags is 0x2; 0x83 & 0x2 is nonzero
        // and primaryText is updated, while 0x85, 0x89, 0x91, 0xa1 and 0xc1 each give zero with
        // 0x2 and those views keep their text.
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemEmploymentInfo2);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemUserInfo2);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, itemUserSpec2);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemContent2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSuffix2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemDate2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // item
        FinalReviewItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read at click time, so a click before setItem, or after the item was set to
        // null, does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onReviewClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
