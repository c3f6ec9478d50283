/*
 * Implements the bindings for a mobile-validation layout with a card, a divider, a container and a
 * text view. The public constructor maps the root's views into four slots and then marks
 * everything dirty. Setting or changing the view model only records dirty bits. executeBindings
 * runs the one-time setup when the 0x2 bit is set: a throttled click on the card and HTML text
 * loaded from a string resource. Clicks go through a ClickListener into _internalCallbackOnClick,
 * which reads the current view model at click time and forwards the click to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

public class ValidateMobileBindingImpl3 extends ValidateMobileBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings looks only at this layout's own views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one view found by resource id is placed in slot 3 of the bindings array, which the
        // constructor passes on as the divider View.
        sViewsWithIds.put(2131362213, 3);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout containerLayout;
    private final AnchorTextView kakaoText;
    @Nullable
    private final View.OnClickListener kakaoClickListener;

    public ValidateMobileBindingImpl3(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Four slots are mapped: 0 container, 1 text view, 2 card, 3 the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ValidateMobileBindingImpl3(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0, which setViewModel registers the view
        // model into.
        super(bindingComponent, root, 1
                , (MaterialCardView) bindings[2]
                , (View) bindings[3]
        );
        // Fails early when no binding component was supplied, since executeBindings calls
        // getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // The tags are cleared once mapBindings has used them to locate the views.
        this.cardView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.kakaoText = (AnchorTextView) bindings[1];
        this.kakaoText.setTag(null);
        setRootTag(root);
        // listeners
        kakaoClickListener = new ClickListener(this, 1);
        // Sets 0x2 so the first executeBindings pass attaches the click and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the static-setup bit pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller that this binding did not accept the
        // variable.
        boolean variableSet = true;
        // 529: view model variable id
        if (529 == variableId) {
            setViewModel((ValidateMobileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ValidateMobileViewModel ViewModel) {
        // Replaces whatever was observed in slot 0, so property changes on the old model stop
        // triggering rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x1 bit is not read by executeBindings. A new model therefore changes no view
            // and is picked up only when the next click reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ValidateMobileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(ValidateMobileViewModel Model
        , int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ValidateMobileViewModel Model = mViewModel;

        boolean ModelJavaLangObjectNull = (Model) != (null);
        // With no view model bound, the click is dropped.
        if (ModelJavaLangObjectNull) {
            Model.onClickKakao(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock; a change made during binding sets fresh
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll. For example, the constructor leaves 0x2, so both actions
        // run once; a later setViewModel leaves just 0x1, so neither runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // The click listener goes on the card, not the text view, so the whole card is the tap
            // target.
            mBindingComponent.getClickBinding().bindThrottledClick(this.cardView, this.kakaoClickListener, null);
            TextBindingAdapters.setHtmlText(this.kakaoText, this.kakaoText.getResources().getString(2131887248), false, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
