/*
 * Binds a nullable banner model onto a logo image and two text views inside a linear layout root.
 * setBanner or setVariable stores the model and sets bit 0x1, invalidateAll sets bit 0x2, and each
 * call requests a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes the image url, content body and content header into the views. A missing banner or
 * missing content gives empty texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;

public class BannerBindingImpl extends BannerItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title_container is looked up by id, into slot 4 of the five-slot array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.title_container, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange never has anything to
        // handle; slots are passed in the order 4, 1, 3, 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            );
        // initialize
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logo.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first bind so the views are filled even if setBanner is never called; with
        // a null banner the title and subtitle become empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; 0x2 alone makes every 0x3 check in
                // executeBindings pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 36 is the banner variable id, the same one setBanner sends to notifyPropertyChanged;
            // any other id is reported back as not handled.
            if (36 == variableId) {
                setBanner((com.caldetix.jasoseol.core.model.model.Banner) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setBanner(@Nullable com.caldetix.jasoseol.core.model.model.Banner Banner) {
        this.banner = Banner;
        synchronized(this) {
            // The lock keeps this from racing with executeBindings, which reads and clears the
            // flags.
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
            // Copying and clearing in one locked step means a setBanner during binding sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImageUrl = null;
        com.caldetix.jasoseol.core.model.model.Banner banner = this.banner;
        boolean bannerContentIsNotNull = false;
        com.caldetix.jasoseol.core.model.model.Content bannerContent = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (banner != null) {
                    // read banner.imageUrl
                    bannerImageUrl = banner.getImageUrl();
                    // read banner.content
                    bannerContent = banner.getContent();
                }

                // read banner.content != null
                bannerContentIsNotNull = bannerContent != null;
            // Content present adds 0x20 and 0x8, which gate the body and header reads below;
            // absent adds 0x14, bits no later check tests, so body and header stay null.
            if((dirtyFlags & 0x3L) != 0) {
                if(bannerContentIsNotNull) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

        }
        java.lang.String bannerContentBody = null;
        java.lang.String bannerContentHeader = null;
        if ((dirtyFlags & 0x20L) != 0) {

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
        java.lang.String bannerContentBodyString = null;
        java.lang.String bannerContentHeaderString = null;
        if ((dirtyFlags & 0x3L) != 0) {


                // Example: content with body "A" and header "B" gives title "A" and subtitle "B";
                // a banner with null content gives "" for both, while its image url is still
                // bound.
                if(bannerContentIsNotNull) {
                        bannerContentBodyString = bannerContentBody;
                } else {
                        bannerContentBodyString = "";
                }


                if(bannerContentIsNotNull) {
                        bannerContentHeaderString = bannerContentHeader;
                } else {
                        bannerContentHeaderString = "";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are rewritten whenever the banner changed or everything was
            // invalidated; a null banner passes a null url to the image adapter.
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.logo, bannerImageUrl, 0.0F, null, null, null, 0, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannerContentBodyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bannerContentHeaderString);
        }
    }
}
