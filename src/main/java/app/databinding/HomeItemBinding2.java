/*
 * Binds a company card. The view model supplies the company name, background, logo URL, tint and
 * HR comment, and executeBindings writes each into its own view. updateDirtyFlags gives each of
 * those properties its own dirty bit when the view model reports that property id. Bit 0x1 (a new
 * view model or field id 0) and bit 0x40 (full rebind) refresh all of them. A full rebind also
 * attaches a throttled click handler from the ClickBinding component, and taps on it reach
 * _internalCallbackOnClick, which calls openCompanyInformation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCardViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

public class HomeItemBinding2 extends HomeItemBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only one view is found by id, at slot 6. Slots 0 to 5 hold tagged views that the
        // constructor reads.
        viewsWithIds.put(2131363156, 6);
    }
    private final MaterialCardView cardView;
    private final LinearLayout container;
    private final AnchorTextView subtitleView;
    private final AnchorTextView titleView;
    private final View.OnClickListener clickListener;
    // one bit per observed property; 0x40 requests a full rebind
    private long dirtyFlags = -1;

    public HomeItemBinding2(DataBindingComponent bindingComponent, View utilView) {
        this(bindingComponent, utilView, ViewDataBinding.mapBindings(bindingComponent, utilView, 7, includedLayouts, viewsWithIds));
    }


    private HomeItemBinding2(DataBindingComponent bindingComponent, View utilView, Object[] bindings) {
        // One observed field: slot 0 holds the view model.
        super(bindingComponent, utilView, 1, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1]
                , (AnchorTextView) bindings[6]);
        // Checks up front that a binding component is present, because a full rebind calls
        // mBindingComponent.getClickBinding() for the card's click handler.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.arrowImage.setTag(null);
        this.logoImage.setTag(null);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.titleView = (AnchorTextView) bindings[2];
        this.titleView.setTag(null);

        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);

        this.subtitleView = (AnchorTextView) bindings[5];
        this.subtitleView.setTag(null);

        setRootTag(utilView);

        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every mask in executeBindings contains 0x40, so one full
                // pass writes all views and attaches the click handler.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 529 is the only one accepted. Any other id returns false.
        if (529 == variableId) {
            setViewModel((CompanyCardViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(CompanyCardViewModel ViewModel) {
        // Registers the view model in slot 0, so its property notifications reach updateDirtyFlags
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((CompanyCardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps field id 0 to 0x1, 291 to 0x2, 109 to 0x4, 33 to 0x8, 489 to 0x10 and 232 to 0x20.
     * Matched against the masks in executeBindings, id 291 refreshes only the logo, 109 the title,
     * 33 the background, 489 the arrow tint and 232 the subtitle. Unknown ids return false and
     * mark nothing.
     */
    private boolean updateDirtyFlags(CompanyCardViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 291: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 489: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 232: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable background = null;
        String logoUrl = null;
        int tint = 0;
        String companyName = null;
        String hrComment = null;
        CompanyCardViewModel viewModel = this.viewModel;

        // Each inner mask is one property's own bit plus 0x1 and 0x40. Example: a change to id 109
        // sets 0x4, so only the 0x45 check passes, and only the company name is read and written.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    companyName = viewModel.getCompanyName();
                }
                if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    background = viewModel.getBackground();
                }
                if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                    logoUrl = viewModel.getLogoUrl();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    // The tint is read even with a null view model. safeUnbox turns a null Integer
                    // into 0, so the arrow is then tinted with 0.
                    tint = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getTint() : null);
                }
                if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                    hrComment = viewModel.getHrComment();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ImageBindingAdapters.bindTint(this.arrowImage, tint);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Only the image view and the URL vary; every other option is passed as zero or null.
            ImageBindingAdapters.bindImageUrl(this.logoImage, logoUrl, 0.0f, null, null, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.cardView, this.clickListener, null);
            // The title's end drawable and its size come from fixed resources, so they are applied
            // once per full rebind and not on property changes.
            TextBindingAdapters.setCompoundDrawables(this.titleView, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), 2131231066), this.titleView.getResources().getDimension(2131165278), null);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, companyName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingAdapter.setBackground(this.container, background);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, hrComment);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Opens company information only when a view model is set at tap time; otherwise the tap
        // is dropped.
        CompanyCardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openCompanyInformation();
        }
    }
}
