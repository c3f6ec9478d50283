/*
 * Binds a card layout to a ResumeCorrectionViewModel: a switch mirrors the correction's access
 * flag, and close, toggle and share controls call the view model when clicked. The view model is
 * observed as local field 0; a new view model or a change to one of its properties sets a dirty
 * bit and requests a rebind, and executeBindings consumes the bits to refresh the switch. Bit 0x4,
 * set by invalidateAll, also installs the three throttled click handlers, so they are attached
 * once after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.caldetix.jasoseol.core.model.model.ResumeCorrection;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

public class ResumeCorrectionBinding2 extends ResumeCorrectionBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Six views located by id rather than by binding tag fill slots 4 to 9 of the array from
        // mapBindings.
        viewsWithIds.put(2131362868, 4);
        viewsWithIds.put(2131362874, 5);
        viewsWithIds.put(2131362873, 6);
        viewsWithIds.put(2131362001, 7);
        viewsWithIds.put(2131362401, 8);
        viewsWithIds.put(2131362213, 9);
    }

    @NonNull
    private final MaterialCardView card;
    @NonNull
    private final SwitchCompat toggle;
    @NonNull
    private final MaterialButton shareButton;
    private final View.OnClickListener shareListener;
    private final View.OnClickListener closeListener;
    private final View.OnClickListener toggleListener;
    /**
     * Bits: 0x1 new view model, 0x2 property id 408 changed, 0x4 full invalidate.
     */
    private long dirtyFlags = -1;

    public ResumeCorrectionBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 10-slot array from the inflated hierarchy; slot 0 is the root card.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private ResumeCorrectionBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 1,
                (MaterialCardView) bindings[7],
                (View) bindings[9],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[1],
                (AnchorTextView) bindings[4],
                (AnchorTextView) bindings[6],
                (AnchorTextView) bindings[5]);
        // Checks up front that the DataBindingComponent supplies ClickBinding, since
        // executeBindings calls getClickBinding on it for every click handler.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.bottomIcon.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.toggle = (SwitchCompat) bindings[2];
        this.toggle.setTag(null);
        this.shareButton = (MaterialButton) bindings[3];
        this.shareButton.setTag(null);
        setRootTag(root);
        // 3, 1 and 2 are the cases _internalCallbackOnClick matches: share, close and toggle.
        this.shareListener = new ClickListener(this, 3);
        this.closeListener = new ClickListener(this, 1);
        this.toggleListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Each action reads this.mViewModel at click time and is dropped while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int v, View view) {
        ResumeCorrectionViewModel viewModel;
        switch (v) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickClose();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickToggle();
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickShareButton();
                }
                break;
        }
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
        synchronized (this) {
            // 0x4 alone also satisfies the 0x7 mask, so a full invalidate both installs the click
            // handlers and refreshes the switch.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only id 529 is accepted; other ids return false, and a non-null value of another type
        // fails the cast.
        if (529 == variableId) {
            setViewModel((ResumeCorrectionViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable ResumeCorrectionViewModel viewModel) {
        // Registers the view model as local field 0 so its property changes reach onFieldChange
        // and markDirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((ResumeCorrectionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ResumeCorrectionViewModel viewModel;
        boolean access = false;
        ResumeCorrection resumeCorrection = null;
        synchronized (this) {
            // Take and clear the flags under the lock so a change made while binding schedules
            // another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                resumeCorrection = viewModel.getResumeCorrection();
            }

            // Falls back to false when there is no view model or getResumeCorrection returns null,
            // leaving the switch unchecked.
            access = resumeCorrection != null ? resumeCorrection.getAccess() : false;
        }

        // Runs only on a full invalidate; a new view model needs no rebinding here because the
        // handlers read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getClickBinding()
                    .bindThrottledClick(this.bottomIcon, this.closeListener, null);

            this.mBindingComponent.getClickBinding()
                    .bindThrottledClick(this.toggle, this.toggleListener, null);

            this.mBindingComponent.getClickBinding()
                    .bindThrottledClick(this.shareButton, this.shareListener, null);
        }

        // Example: property 408 changes, markDirty sets 0x2, the 0x7 mask matches, and access is
        // re-read and written to the switch.
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, access);
        }
    }

    /**
     * Property id 0 maps to the view-model bit so everything is re-read; any id other than 0 or
     * 408 returns false and requests nothing.
     */
    private boolean markDirty(ResumeCorrectionViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 408:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

}
