/*
 * Concrete binding for an in-app browser screen: a web view, a container and five image buttons
 * whose clicks call into the bound activity, with state coming from an observed WebViewModel.
 * setViewModel registers the model as observed field 0, so its property changes arrive in
 * onChangeViewModel, which sets one dirty bit per property; invalidateAll sets 0x80.
 * executeBindings snapshots the bits, re-reads only the model properties whose masks match, and
 * pushes them to the views. These updates are container visibility from the mode, clickability and
 * tint for two buttons, the web listener and model, and the URL or POST load. Clicks dispatch by
 * source id in _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.core.ui.binding.adapter.WebViewBindingAdapters;

public class WebViewBinding3 extends WebViewBinding2 implements ClickListener.ClickHandler {

    /**
     * There are no includes and no id-only views, so every view in the eight slots is found by its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Callback field names do not follow their source ids: 22 is id 1 (goBack), 23 is 2
     * (goForward), 24 is 3 (closeActivity), 25 is 4 (reloadClearingCache) and 26 is 5
     * (copyUrlToClipboard).
     */
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;

    public WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven views passed to the parent at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 1 reserves local field 0 for the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView) bindings[1]
            );
        // Fails at construction when no DataBindingComponent was supplied, because the full pass
        // calls getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.backButton.setTag(null);
        this.container.setTag(null);
        this.forwardButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshButton.setTag(null);
        this.reloadButton.setTag(null);
        this.shareButton.setTag(null);
        this.webView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback26 = new ClickListener(this, 5);
        mCallback24 = new ClickListener(this, 3);
        mCallback22 = new ClickListener(this, 1);
        mCallback25 = new ClickListener(this, 4);
        mCallback23 = new ClickListener(this, 2);
        // Schedules the first pass, which sets ripples and click listeners and reads every model
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Because 0x80 is part of every mask in
                // executeBindings, a full pass still re-reads every model property and rewires
                // clicks and ripples even though pending bits are dropped.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 selects the activity and 529 the view model. Other ids return false, so callers know
        // the variable is not in this layout.
        if (4 == variableId) {
            setActivity((com.caldetix.jasoseol.features.webview.WebViewActivity) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.webview.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is not registered for observation. Its bit 0x2 is also excluded from every
     * executeBindings mask (0xfd is all low bits except 0x2), so replacing it changes no view.
     * Clicks read activity at the moment they fire.
     */
    public void setActivity(com.caldetix.jasoseol.features.webview.WebViewActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(com.caldetix.jasoseol.features.webview.WebViewModel ViewModel) {
        // Swaps the observed object in local field 0. The old model stops reporting, and the new
        // one, if not null, reports property changes to onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new model has all its properties re-read
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.caldetix.jasoseol.features.webview.WebViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.webview.WebViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it raises the same 0x1 bit as assigning a
        // new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids return false and set no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits raised during the pass are kept
            // for the next pass rather than erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        com.caldetix.jasoseol.features.webview.WebViewListener viewModelOnWebViewListener = null;
        boolean viewModelCanGoForward = false;
        java.lang.String viewModelMode = null;
        boolean viewModelMode_navigation = false;
        boolean viewModelCanGoBack = false;
        java.lang.String viewModelPost = null;
        int canGoForwardViewColorInt = 0;
        int canGoBackViewColorInt = 0;
        // Captured once, so every read in this pass uses the same model reference.
        com.caldetix.jasoseol.features.webview.WebViewModel viewModel = this.viewModel;

        // Worked case: a canGoBack change gives flags 0x20. That passes this check and 0xa1 but
        // none of 0x91, 0x81, 0xc1 or 0x8d, so only canGoBack is re-read and only the refresh
        // button's clickability and tint are updated.
        if ((dirtyFlags & 0xfdL) != 0) {


                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mode
                            viewModelMode = viewModel.getMode();
                        }
                        // Calling equals on the literal makes a null mode, from a missing model or
                        // a null getter result, yield false instead of throwing.
                        viewModelMode_navigation = "navigation".equals(viewModelMode);
                }
                if ((dirtyFlags & 0x81L) != 0) {


                        // The listener stays null when there is no model.
                        if (viewModel != null) {
                            // read viewModel.onWebViewListener
                            viewModelOnWebViewListener = viewModel.getOnWebViewListener();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canGoForward
                            viewModelCanGoForward = viewModel.getCanGoForward();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelCanGoForward) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // With a null view model canGoForward stays false, so the forward button gets
                        // the second colour and is made unclickable below.
                        canGoForwardViewColorInt = viewModelCanGoForward ? getColorFromResource(shareButton, 2131099803) : getColorFromResource(shareButton, 2131099801);
                }
                if ((dirtyFlags & 0x8dL) != 0) {

                        // With no model both values stay null, and loadUrlOrPost receives two
                        // nulls.
                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrl = viewModel.getUrl();
                            // read viewModel.post
                            viewModelPost = viewModel.getPost();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canGoBack
                            viewModelCanGoBack = viewModel.getCanGoBack();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(viewModelCanGoBack) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // The colour is resolved through the back button's context, though the
                        // tint is applied to the refresh button below. A null model leaves
                        // canGoBack false and picks the second colour.
                        canGoBackViewColorInt = viewModelCanGoBack ? getColorFromResource(backButton, 2131099803) : getColorFromResource(backButton, 2131099801);
                }
        }
        // Re-run on bit 0x10, a new model or a full pass. The container gets true only when the
        // mode equals the exact string checked above.
        if ((dirtyFlags & 0x91L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.container, viewModelMode_navigation);
        }
        // Back and forward are enabled on the views whose clicks go back (callback 1) and forward
        // (callback 2); the close button (callback 3) stays clickable.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.refreshButton.setClickable(viewModelCanGoBack);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindTint(this.refreshButton, canGoBackViewColorInt);
        }
        // 0x80 is set only by invalidateAll, so ripples and listeners are applied on a full pass
        // and never on model changes. Only the back and share buttons go through
        // ClickBinding.bindThrottledClick; the refresh, forward and reload buttons get their
        // listeners directly.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBindingAdapters2.setRippleForeground(this.backButton, getColorFromResource(backButton, 2131099797), this.backButton.getResources().getDimension(2131165284));
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.backButton, this.mCallback23, null);
            ViewBindingAdapters2.setRippleForeground(this.shareButton, getColorFromResource(shareButton, 2131099797), this.shareButton.getResources().getDimension(2131165284));
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.shareButton, this.mCallback24, null);
            this.refreshButton.setOnClickListener(this.mCallback22);
            ViewBindingAdapters2.setRippleForeground(this.refreshButton, getColorFromResource(refreshButton, 2131099797), this.refreshButton.getResources().getDimension(2131165284));
            this.forwardButton.setOnClickListener(this.mCallback25);
            ViewBindingAdapters2.setRippleForeground(this.forwardButton, getColorFromResource(forwardButton, 2131099797), this.forwardButton.getResources().getDimension(2131165284));
            this.reloadButton.setOnClickListener(this.mCallback26);
            ViewBindingAdapters2.setRippleForeground(this.reloadButton, getColorFromResource(reloadButton, 2131099797), this.reloadButton.getResources().getDimension(2131165284));
        }
        // The tint used here was resolved through the share button's context. Only clickability
        // changes, and the click listener stays attached.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.backButton.setClickable(viewModelCanGoForward);
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindTint(this.backButton, canGoForwardViewColorInt);
        }
        // Passes the listener and the model to the web view together; with no model both are null.
        if ((dirtyFlags & 0x81L) != 0) {

            WebViewBindingAdapters.setOnWebViewListener(this.webView, viewModelOnWebViewListener);
            WebViewBindingAdapters.setViewModel(this.webView, viewModel);
        }
        // Runs for a new model, a full pass, or a change to either the URL or the POST value, so a
        // change to one reloads using both current values.
        if ((dirtyFlags & 0x8dL) != 0) {

            WebViewBindingAdapters.loadUrlOrPost(this.webView, viewModelUrl, viewModelPost);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a null activity makes every click a no-op.
        com.caldetix.jasoseol.features.webview.WebViewActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.goBack();
                }
                break;
            }
            case 5: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.copyUrlToClipboard();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.reloadClearingCache();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.goForward();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.closeActivity();
                }
                break;
            }
        }
    }
    // dirty flags; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
