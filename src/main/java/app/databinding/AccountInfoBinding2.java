/*
 * Binds an AccountInfoViewModel to the account screen: email, phone and provider text, an icon,
 * loading and provider-row visibility, and click handlers for four rows. Setters and observed
 * property changes only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and touches only the views whose mask matches. Three row clicks
 * go through ClickListener instances into _internalCallbackOnClick, while the logout row uses a
 * cached LogoutClickListener that carries the current model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class AccountInfoBinding2 extends AccountInfoBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag, found by resource id; toolbar_title lands in slot 11 of the
     * 12-slot array handed to the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_title, 11);
    }

    // Bit set of bound properties that still need to be applied to the views
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor; each forwards its id (1, 2 or 3) to
     * _internalCallbackOnClick, which looks up the current view model only when the click arrives.
     */
    private final View.OnClickListener validateMobileListener;
    private final View.OnClickListener changePasswordListener;
    private final View.OnClickListener leaveAccountListener;

    private final CoordinatorLayout coordinatorLayout;

    private final ConstraintLayout providerRow;
    /**
     * Created lazily on the first pass that binds the logout row, then reused with whichever view
     * model is current.
     */
    private LogoutClickListener logoutListener;
    private final FrameLayout loadingContainer;
    private final ConstraintLayout emailRow;
    private final AnchorTextView emailText;
    private final AnchorTextView phoneText;
    private final ConstraintLayout logoutRow;
    private final ConstraintLayout mobileRow;

    public AccountInfoBinding2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                       bindingComponent,
                       root,
                       12,
                       sIncludes,
                       sViewsWithIds
                )
        );
    }
    /**
     * Turns a property change on the observed view model into one dirty bit, so executeBindings
     * refreshes only the views that depend on it; for example field 169 sets 0x8, which only the
     * email mask 0x49 contains. Unknown field ids return false and mark nothing.
     */
    private boolean onModelFieldChanged(
            AccountInfoViewModel viewModel,
            int fieldId
    ) {
        // Field 0 sets the same bit as setViewModel, so it refreshes every model-derived view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 370) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 358) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads this.viewModel at click time, so a click while no model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(
            int clickId,
            View view
    ) {
        switch (clickId) {
            case 1: {
                AccountInfoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickValidateMobile();
                }
                return;
            }
            case 2: {
                AccountInfoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickChangePassword();
                }
                return;
            }
            case 3: {
                AccountInfoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickLeaveAccount();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by another thread during this pass stay
        // set for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountInfoViewModel viewModel = this.viewModel;
        String email = null;
        String providerText = null;
        String phone = null;
        int icon = 0;
        boolean isProvider = false;
        boolean isLoading = false;
        LogoutClickListener logout = null;
        // 0x7f covers bits 0x1 through 0x40. Each sub-mask is the model bit 0x1 plus the
        // invalidate bit 0x40 plus one property bit: 0x20 loading, 0x8 email, 0x4 provider, 0x2
        // icon, 0x10 phone; 0x41 has none because the logout listener depends only on the model.
        // Locals keep their defaults when the model is null and are applied below only under their
        // own mask.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    isLoading = viewModel.getLoading();
                }
            }
            if ((dirtyFlags & 0x49L) != 0L) {
                if (viewModel != null) {
                    email = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                if (viewModel != null) {
                    LogoutClickListener m = this.logoutListener;
                    if (m == null) {
                        m = new LogoutClickListener();
                        this.logoutListener = m;
                    }
                    logout = m.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                if (viewModel != null) {
                    providerText = viewModel.getProvider();
                }
                // isProvider stays false when the text is null or differs from the string
                // resource, so providerRow's visibility binding then receives false.
                if (providerText != null) {
                    boolean r = providerText.equals(providerRow.getResources().getString(2131887124));
                    isProvider = r;
                }
            }
            if ((dirtyFlags & 0x43L) != 0L) {
                if (viewModel != null) {
                    icon = viewModel.getEmailIcon();
                }
            }
            if ((dirtyFlags & 0x51L) != 0L) {
                if (viewModel != null) {
                    phone = viewModel.getPhoneNumber();
                }
            }
        }
        // Example: a change to field 173 sets only 0x2; 0x2 & 0x43 is nonzero, so only the icon is
        // refetched and rebound, while every other mask below tests zero.
        if ((dirtyFlags & 0x43L) != 0) {
            ImageBindingAdapters.bindSrcCompat(
                    imageView,
                    icon
            );
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapters2.bindVisibility(
                    loadingContainer,
                    isLoading
            );
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(emailText, email);
        }
        // Runs only when 0x40 is set by invalidateAll; emailRow gets listener 1, providerRow a
        // plain, unthrottled listener 2, and mobileRow listener 3. None of this depends on model
        // values.
        if ((dirtyFlags & 0x40L) != 0L) {
            ClickBinding binding = mBindingComponent.getClickBinding();
            binding.bindThrottledClick(
                    emailRow,
                    validateMobileListener,
                    null
            );
            providerRow.setOnClickListener(changePasswordListener);
            binding = mBindingComponent.getClickBinding();
            binding.bindThrottledClick(
                    mobileRow,
                    leaveAccountListener,
                    null
            );
            Toolbar target = toolbar;
            Context context = target.getContext();
            int id = 2131231064;
            Drawable icon2 = AppCompatResources.getDrawable(
                    context,
                    id
            );
            ToolbarBindingAdapters.setHomeIndicator(
                    target,
                    icon2
            );
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(phoneText, phone);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindingAdapters2.bindVisibility(
                    providerRow,
                    isProvider
            );
            TextViewBindingAdapter.setText(titleText, providerText);
        }
        // With a null model, logout is null and the row's click listener is removed.
        if ((dirtyFlags & 0x41L) != 0L) {
            logoutRow.setOnClickListener(logout);
        }
    }

    /**
     * Moves observation to the new model in slot 0, then marks 0x1, which every model-dependent
     * mask contains.
     */
    public void setViewModel(AccountInfoViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x40; every mask in executeBindings contains 0x40, so the next pass
     * reapplies all views, including the one-time click and toolbar setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0: {
                return onModelFieldChanged((AccountInfoViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int fieldId,
            Object object
    ) {
        boolean b;
        if (529 == fieldId) {
            setViewModel((AccountInfoViewModel) object);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    private AccountInfoBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // One local field is declared for the observed view model; the super class receives views
        // from slots 2, 1, 3 and 11.
        super(
                bindingComponent,
                root,
                1,
                (AppCompatImageView) bindings[2],
                (Toolbar) bindings[1],
                (AnchorTextView) bindings[3],
                (AnchorTextView) bindings[11]
        );
        // Throws unless the binding component supplies the ClickBinding that executeBindings uses
        // for throttled clicks.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        imageView.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        loadingContainer = (FrameLayout) bindings[10];
        loadingContainer.setTag(null);
        emailText = (AnchorTextView) bindings[4];
        emailText.setTag(null);
        emailRow = (ConstraintLayout) bindings[5];
        emailRow.setTag(null);
        phoneText = (AnchorTextView) bindings[6];
        phoneText.setTag(null);
        providerRow = (ConstraintLayout) bindings[7];
        providerRow.setTag(null);
        logoutRow = (ConstraintLayout) bindings[8];
        logoutRow.setTag(null);
        mobileRow = (ConstraintLayout) bindings[9];
        mobileRow.setTag(null);
        toolbar.setTag(null);
        titleText.setTag(null);
        this.setRootTag(root);
        changePasswordListener = new ClickListener(this, 2);
        leaveAccountListener = new ClickListener(this, 3);
        validateMobileListener = new ClickListener(this, 1);
        // Replaces the initial -1 with exactly 0x40 and requests the first full binding pass.
        invalidateAll();
    }
    public static class LogoutClickListener implements View.OnClickListener {

        private AccountInfoViewModel value;

        // Returns null when there is no view model, so no click listener is attached
        public LogoutClickListener withViewModel(AccountInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null on the shown paths, since withViewModel is only called with a
            // model and otherwise returns no listener.
            this.value.onClickLogout(view);
        }
    }
}
