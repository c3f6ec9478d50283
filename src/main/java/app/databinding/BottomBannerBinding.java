/*
 * Shows a CompanyFinalReviewItemViewModel in a card with three texts and reports card taps back to
 * it. setBanner, also reached through setVariable with id 529, observes the model at slot 0 and
 * sets bit 1. Later property changes of the model arrive as narrower bits through onFieldChange
 * and onBannerChange. executeBindings takes the pending bits, calls only the getters those bits
 * need and writes the results into the views. The card's throttled click is bound on a full rebind
 * and ends in trackReviewCardTap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import app.review.item.CompanyFinalReviewItemViewModel;
import callback.ClickListener;

/**
 * Binds a banner card with content, date and user info texts. Dirty bits: 1 banner, 2 property 120
 * (content), 4 property 135 (date), 8 property 523 (user info), 0x10 full rebind.
 */
public class BottomBannerBinding extends ItemTextBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    // views
    private final MaterialCardView bannerCard;
    private final AnchorTextView dateText;
    private final AnchorTextView userInfoText;
    // listeners
    private final View.OnClickListener bannerClickListener;

    public BottomBannerBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots hold the card at 0, the content text at 1 (handed to the superclass as
        // textView), dateText at 2 and userInfoText at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private BottomBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only the banner uses it, at slot 0, matching
        // updateRegistration(0, ...) in setBanner and the check in onFieldChange.
        super(bindingComponent, root, 1
                , (AnchorTextView) bindings[1]
        );
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.bannerCard = (MaterialCardView) bindings[0];
        this.bannerCard.setTag(null);
        this.dateText = (AnchorTextView) bindings[2];
        this.dateText.setTag(null);
        this.userInfoText = (AnchorTextView) bindings[3];
        this.userInfoText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        bannerClickListener = new ClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit, so the
        // first pass binds the click and all three texts.
        invalidateAll();
    }

    /**
     * Each property id marks only its own text, so for example a change of 135 sets bit 4 and
     * rebinds only dateText. Id 0 marks all three through bit 1.
     */
    private boolean onBannerChange(CompanyFinalReviewItemViewModel banner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 523) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CompanyFinalReviewItemViewModel banner = this.banner;
        if (banner != null) {
            banner.trackReviewCardTap();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during the rebind sets
        // bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CompanyFinalReviewItemViewModel banner = this.banner;
        String date;
        String content;
        String userInfo;
        // Example: a change of property 120 alone leaves flags at 2, which 0x13 matches, so only
        // getContent() is called. Date and userInfo stay null but are never written, because 2
        // matches neither 0x15 nor 0x19.
        if ((0x1fL & dirtyFlags) != 0L) {
            // A null banner yields null texts, which clear the views when they are written.
            date = (dirtyFlags & 0x15L) != 0L && banner != null ? banner.getDate() : null;
            content = (dirtyFlags & 0x13L) != 0L && banner != null ? banner.getContent() : null;
            userInfo = (dirtyFlags & 0x19L) != 0L && banner != null ? banner.getUserInfo() : null;
        } else {
            userInfo = null;
            date = null;
            content = null;
        }
        // The listener object never changes, so the click binding is only set up on a full rebind.
        if ((0x10L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(bannerCard, bannerClickListener, null);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(dateText, date);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(userInfoText, userInfo);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(textView, content);
        }
    }

    public void setBanner(CompanyFinalReviewItemViewModel banner) {
        updateRegistration(0, banner);
        this.banner = banner;
        synchronized (this) {
            // Bit 1 is in all three text masks, so a new banner rewrites every text but leaves the
            // click binding alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onBannerChange((CompanyFinalReviewItemViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (529 == variableId) {
            setBanner((CompanyFinalReviewItemViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // Each bit marks a variable or observed property whose views need rebinding.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
