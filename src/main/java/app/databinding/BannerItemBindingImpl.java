/*
 * Binds one banner row: the banner's image URL goes into the icon, the texts of its content go
 * into two text views, and a gradient background is picked by whether the banner's ggPosition is
 * even or odd. setBanner and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and redraws every bound view
 * when bit 0x1 (new banner) or bit 0x2 (full rebind) is set. The bits 0x4/0x8, 0x10/0x20 and
 * 0x40/0x80 exist only in its local copy, where they record which branch of a conditional was
 * taken.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.core.model.model.Banner;
import com.caldetix.jasoseol.core.model.model.Content;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import resources.DrawableResolver;

public class BannerItemBindingImpl extends BannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers one view that has an id but no binding expression, so mapBindings places it in
        // slot 5 of the six-slot array; the constructor then hands it to the parent as its first
        // image view.
        sViewsWithIds.put(2131362435, 5);
    }
    @androidx.annotation.NonNull
    private final MaterialCardView mboundView0;
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView1;

    public BannerItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and returns six slots: the root card at 0, the inner
        // layout at 1, the bound views at 2 to 4 and the id-only view at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BannerItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AnchorTextView) bindings[4]
            , (AnchorTextView) bindings[3]
            );
        // Once mapBindings has found the views, the layout's binding tags are no longer needed, so
        // each bound view's tag is reset to null.
        this.icon.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setBanner is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is the full-rebind bit and already
                // covers every view.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setBanner((Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@androidx.annotation.Nullable Banner Banner) {
        // The banner is not observed, since no updateRegistration is made and onFieldChange
        // returns false. Changes inside the same Banner object are not redrawn until it is set
        // again or invalidateAll runs.
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a setBanner that races with this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ggPositionModTwo = 0;
        int bannerGgPosition = 0;
        Banner banner = mBanner;
        boolean bannerContentNotNull = false;
        boolean isRightAlign = false;
        String bannerImageUrl = null;
        String bannerContentHeader = null;
        String bannerContentBody = null;
        Drawable gradientBackground = null;
        Content bannerContent = null;

        // This block needs bit 0x1 from setBanner or bit 0x2 from invalidateAll. With neither bit
        // set, the pass leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                if (banner != null) {
                    // read banner.imageUrl
                    bannerImageUrl = banner.getImageUrl();
                    // read banner.ggPosition
                    bannerGgPosition = banner.getGgPosition();
                    // read banner.content
                    bannerContent = banner.getContent();
                }

                // read ((banner.ggPosition) % (2))
                ggPositionModTwo = (bannerGgPosition) % (2);

            if((dirtyFlags & 0x3L) != 0) {
                if(bannerContent != null) {
                    // read banner.content != null
                    bannerContentNotNull = true;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // the body and the header are only read when there is content
                    if(bannerContentNotNull) {
                            // 0x8 and 0x80 enable the header and body reads below. 0x4 and 0x40
                            // record the no-content branch and are not checked again.
                            dirtyFlags |= 0x88L;
                    }
                    else {
                            dirtyFlags |= 0x44L;
                    }
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                // ggPosition stays 0 when the banner is null, so a null banner counts as even.
                // Java's % keeps the sign, so -3 % 2 is -1 and a negative odd position takes the
                // odd branch.
                if(ggPositionModTwo == 0) {
                    // read (banner.ggPosition) % (2) == 0
                    isRightAlign = true;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isRightAlign) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
                // Worked example: ggPosition 4 gives 4 % 2 = 0, so isRightAlign is true and the
                // first drawable is used. ggPosition 3 gives 1 and the second drawable.
                gradientBackground = DrawableResolver.getDrawable(mboundView1.getContext(), isRightAlign ? 2131231019 : 2131231020);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (bannerContent != null) {
                    // read banner.content.body
                    bannerContentBody = bannerContent.getBody();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (bannerContent != null) {
                    // read banner.content.header
                    bannerContentHeader = bannerContent.getHeader();
                }
        }
        String titleText = null;
        String subtitleText = null;
        // With no content, both texts become empty strings rather than null. titleText takes the
        // body and subtitleText takes the header.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (banner.content != null) ? banner.content.body : ""
                titleText = bannerContentNotNull ? bannerContentBody : "";
                // read (banner.content != null) ? banner.content.header : ""
                subtitleText = bannerContentNotNull ? bannerContentHeader : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null banner passes a null URL through to the image adapter.
            ImageBindingAdapters.bindImageUrl(this.icon, bannerImageUrl, 0f, null, null, null, 0, 0, null, null);
            ViewBindingAdapter.setBackground(this.mboundView1, gradientBackground);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
