/*
 * Binds a company insight card from a CompanyInsightItemViewModel: image URL, business size, half
 * of year and title are read from the item into the image and three text views, and a click on the
 * card root calls openInsights. The item is registered for notifications, and each property id
 * maps to its own dirty bit so executeBindings reads and writes only what changed. Bits: 0x1 new
 * item or all properties, 0x2 property 236, 0x4 property 490, 0x8 property 53, 0x10 property 224,
 * 0x20 full refresh. Each view's mask combines its own bit with 0x1 and 0x20.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import resources.DrawableResolver;
import app.ui.companyinsight.CompanyInsightItemViewModel;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class ImageCardBinding extends ShapeableImageTextBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all six slots are found by their binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCardClickListener;

    public ImageCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[4], (ShapeableImageView) bindings[1],
                (AnchorTextView) bindings[3], (AnchorTextView) bindings[5], (AnchorTextView) bindings[2]);

        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);

        this.root.setTag(null);

        this.image.setTag(null);

        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.detailText.setTag(null);

        setRootTag(root);
        // listeners
        mCardClickListener = new ClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so a full refresh redraws all views, and it is the only case
            // that attaches the click handler.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (529 == variableId) {
            setItem((CompanyInsightItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CompanyInsightItemViewModel Item) {
        // Registers the item at local field 0; its change events reach onItemChanged.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((CompanyInsightItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(CompanyInsightItemViewModel Item, int fieldId) {
        // Each property id sets a separate bit; for example, a change to 490 alone matches only
        // mask 0x25 and rewrites only detailText. Unknown ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 490) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyInsightItemViewModel item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemBusinessSize = null;
        boolean itemBusinessSizeNotNull = false;
        java.lang.String itemHalfOfYear = null;

        // 0x3f covers every bit, so any pending change enters; each inner mask then limits which
        // getter runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    itemImageUrl = item.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    itemBusinessSize = item.getBusinessSize();
                }


                // Example: with getBusinessSize() null, or no item at all, this is false, and
                // bindVisibility gets false for both this.root and titleText.
                itemBusinessSizeNotNull = (itemBusinessSize) != (null);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    itemHalfOfYear = item.getHalfOfYear();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.root, itemBusinessSizeNotNull);
            TextViewBindingAdapter.setText(this.titleText, itemBusinessSize);
            ViewBindingAdapters2.bindVisibility(this.titleText, itemBusinessSizeNotNull);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The same drawable resource is passed for two arguments of bindImageUrl and is
            // resolved from the image's context on each pass.
            ImageBindingAdapters.bindImageUrl(this.image, itemImageUrl, 0.0f, DrawableResolver.getDrawable(this.image.getContext(), 2131231156), DrawableResolver.getDrawable(this.image.getContext(), 2131231156), null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click is bound to the card only on a full refresh.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, this.mCardClickListener, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemHalfOfYear);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, itemTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // item
        CompanyInsightItemViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // The item is read at click time, so with no item the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.openInsights();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
