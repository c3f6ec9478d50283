/*
 * Binds a TellaNixViewModel to a card with two buttons, a tappable text and an HTML description.
 * All bindings run only on full invalidation: three throttled click handlers and the description
 * text loaded from a string resource, none of which reads model properties. Clicks dispatch by
 * source id to the model current at click time, so replacing the model with setModel changes
 * behavior without rebinding the handlers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

public class TellaNixBindingImpl extends TellaNixBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // text_description and container have ids, so they fill slots 5 and 6 by id lookup; slots
        // 0 to 4 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_description, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView textView;
    // listeners
    private final android.view.View.OnClickListener onClickListenerFirst;
    private final android.view.View.OnClickListener onClickListenerSecond;
    private final android.view.View.OnClickListener onClickListenerThird;

    public TellaNixBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TellaNixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing the model through slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[5]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            );
        // Requires a non-null binding component, because executeBindings calls its
        // getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.agreeButton.setTag(null);
        this.disagreeButton.setTag(null);
        // The root card and the text at slot 2 are kept in private fields; the other views live in
        // base class fields.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.textView = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.textView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListenerFirst = new ClickListener(this, 2);
        this.onClickListenerSecond = new ClickListener(this, 3);
        this.onClickListenerThird = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and is the only bit executeBindings tests; 0x1
                // records a model change.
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
        // Only this variable id is accepted; other ids return false.
        if (529 == variableId) {
            setModel((com.caldetix.jasoseol.features.tellanix.TellaNixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.caldetix.jasoseol.features.tellanix.TellaNixViewModel Model) {
        // Registering in slot 0 lets the model's property notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.viewModel = Model;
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
                return onModelChange((com.caldetix.jasoseol.features.tellanix.TellaNixViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(com.caldetix.jasoseol.features.tellanix.TellaNixViewModel Model, int fieldId) {
        // Only field id 0, meaning all properties changed, sets a bit; specific property changes
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A model change alone sets only 0x1, so this block is skipped then; it runs after each
        // invalidateAll, including the one in the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBindingComponent.getClickBinding().bindThrottledClick(this.agreeButton, this.onClickListenerFirst, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.disagreeButton, this.onClickListenerSecond, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.textView, this.onClickListenerThird, null);
            // The description is read from a string resource and set as HTML, with false and null
            // passed as the adapter's remaining arguments.
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(this.descriptionText, this.descriptionText.getResources().getString(2131886805), false, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current viewModel and ignores the click when none is bound.
        switch(sourceId) {
            case 1: {
                com.caldetix.jasoseol.features.tellanix.TellaNixViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMarketingLinkClick();
                }
                break;
            }
            case 2: {
                com.caldetix.jasoseol.features.tellanix.TellaNixViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickNegative();
                }
                break;
            }
            case 3: {
                com.caldetix.jasoseol.features.tellanix.TellaNixViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickPositive();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
