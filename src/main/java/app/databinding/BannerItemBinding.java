package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import callback.ClickListener;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * Stored bits are 0x1 for the presenter, 0x2 for the banner and 0x4 for a full rebind. 0x10 and
 * 0x40 mean content is present, so the header and body are read; 0x8 and 0x20 mean it is absent.
 * These four exist only on the local copy.
 */
public class BannerItemBinding extends BannerBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow has an id but no expression. It is only mapped, at index 5.
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.item_banner_arrow_iv, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mBannerClickListener;

    public BannerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the clickable inner layout at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[5], (AppCompatImageView) bindings[4],
                (AnchorTextView) bindings[3], (AnchorTextView) bindings[2]);

        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);

        this.image.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(root);
        // listeners
        mBannerClickListener = new ClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (36 == variableId) {
            setBanner((com.caldetix.jasoseol.core.model.model.Banner) variable);
        } else if (529 == variableId) {
            setPresenter((app.main.viewmodels.BannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBanner(@Nullable com.caldetix.jasoseol.core.model.model.Banner Banner) {
        // The banner is not observed. Edits to the same object show only after this setter runs
        // again.
        this.banner = Banner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setPresenter(@Nullable app.main.viewmodels.BannerViewModel Presenter) {
        // The presenter is observed, but no mask in executeBindings includes 0x1, so its changes
        // rebind no view. It is read only when a click happens.
        updateRegistration(0, Presenter);
        this.viewModel = Presenter;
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
                return onPresenterChanged((app.main.viewmodels.BannerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterChanged(app.main.viewmodels.BannerViewModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        com.caldetix.jasoseol.core.model.model.Banner banner = banner;
        java.lang.String bannerContentBody = null;
        boolean bannerContentJavaLangObjectNull = false;
        java.lang.String bannerContentHeader = null;
        java.lang.String bannerImageUrl = null;
        com.caldetix.jasoseol.core.model.model.Content bannerContent = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (banner != null) {
                    // read banner.imageUrl
                    bannerImageUrl = banner.getImageUrl();
                    // read banner.content
                    bannerContent = banner.getContent();
                }


                bannerContentJavaLangObjectNull = (bannerContent) != (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (bannerContentJavaLangObjectNull) {
                        // 0x50 is 0x10 | 0x40 and enables both content reads below. 0x28 is 0x8 |
                        // 0x20 and skips them.
                        dirtyFlags |= 0x50L;
                    } else {
                        dirtyFlags |= 0x28L;
                    }
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    if (bannerContent != null) {
                        // read banner.content.header
                        bannerContentHeader = bannerContent.getHeader();
                    }
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    if (bannerContent != null) {
                        // read banner.content.body
                        bannerContentBody = bannerContent.getBody();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindImageUrl(this.image, bannerImageUrl, 0.0f, null, null, null, 0, 0, null, null);

            // without content both texts are cleared
            bannerContentBody = bannerContentJavaLangObjectNull ? bannerContentBody : "";
            bannerContentHeader = bannerContentJavaLangObjectNull ? bannerContentHeader : "";

            // The body goes to titleText and the header to subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannerContentBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bannerContentHeader);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click is wired to the inner layout at index 1, not the root, so only that area
            // responds.
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView1, this.mBannerClickListener, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // banner
        com.caldetix.jasoseol.core.model.model.Banner banner = banner;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.main.viewmodels.BannerViewModel presenter = viewModel;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {





            // banner may be null. It is passed on unchanged.
            presenter.onSubBannerClick(banner);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
