/*
 * Binds a card with a label, an HTML message and two buttons to two strings and two Kotlin
 * no-argument callbacks. Each setter stores its value in a base-class field (primaryText,
 * secondaryText, onPrimaryClick, onSecondaryClick), sets one dirty bit and requests a rebind.
 * executeBindings updates only the two texts and, on a full refresh, attaches the click handlers.
 * Clicks pass through two fixed ClickListener objects into _internalCallbackOnClick, which reads
 * the current callbacks at click time. No field is observed, and the DataBindingComponent must
 * supply a ClickBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;

import callback.ClickListener;

public class CardActionBinding extends DialogButtonsBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id card_view goes into slot 5 of the bindings array, which the constructor
        // passes to the base class as its card.
        sViewsWithIds.put(R.id.card_view, 5);
    }

    /**
     * Slot 0, the root card, kept separately from the slot-5 card held by the base class.
     */
    private final com.google.android.material.card.MaterialCardView cardView2;
    private final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView labelView;
    /**
     * The integers given to these listeners in the constructor (2 here, 1 for the first) come back
     * as the button argument of _internalCallbackOnClick.
     */
    private final View.OnClickListener mSecondButtonListener;
    private final View.OnClickListener mFirstButtonListener;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        );
        // Fails at construction if the binding component is null, rather than later in
        // executeBindings, which calls getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.cardView2 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView2.setTag(null);
        this.labelView = (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2];
        this.labelView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first bind has listeners to attach.
        mSecondButtonListener = new callback.ClickListener(this, 2);
        mFirstButtonListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in all three masks (0x10, 0x12, 0x14), so a full refresh attaches
                // both click handlers and sets both texts.
                mDirtyFlags = 0x10L;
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

    /**
     * Maps binding ids to setters; the id named labelText fills primaryText and formatArgument
     * fills secondaryText. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 340: firstClickAction
        if (340 == variableId) {
            setFirstClickAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        // 141: labelText
        else if (141 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        // 490: formatArgument
        else if (490 == variableId) {
            setFormatArgument((java.lang.String) variable);
        }
        // 341: secondClickAction
        else if (341 == variableId) {
            setSecondClickAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no executeBindings mask, so this rebind updates no view; the new action still
     * works because _internalCallbackOnClick reads onPrimaryClick when the click happens.
     */
    public void setFirstClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> FirstClickAction) {
        this.onPrimaryClick = FirstClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    /**
     * 0x2 matches only mask 0x12, so only the label view is updated.
     */
    public void setLabelText(java.lang.String LabelText) {
        this.primaryText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * 0x4 matches mask 0x14, so the message is re-formatted and re-applied while the label is
     * untouched.
     */
    public void setFormatArgument(java.lang.String FormatArgument) {
        this.secondaryText = FormatArgument;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    /**
     * Like setFirstClickAction: bit 0x8 updates no view, and the new action is read at the next
     * click.
     */
    public void setSecondClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> SecondClickAction) {
        this.onSecondaryClick = SecondClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so no field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelText = this.primaryText;
        java.lang.String formatArgument = this.secondaryText;
        java.lang.String messageTextResourcesGetStringR2131886612FormatArgument = null;

        // Formats a string resource with formatArgument as its only argument; a null argument is
        // printed as the text null by the underlying String.format.
        if ((dirtyFlags & 0x14L) != 0) {

            messageTextResourcesGetStringR2131886612FormatArgument = this.messageText.getResources().getString(2131886612, formatArgument);
        }
        // The listeners are fixed objects, so attaching them once is enough; changing an action
        // never needs them re-attached.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mBindingComponent.getClickBinding().bindThrottledClick(this.primaryButton, mFirstButtonListener
                    , null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.secondaryButton, mSecondButtonListener
                    , null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        // Example: after setFormatArgument only 0x4 is set, 0x4 & 0x14 is nonzero, and the freshly
        // formatted string, not the raw argument, is shown as HTML.
        if ((dirtyFlags & 0x14L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setHtmlText(this.messageText, messageTextResourcesGetStringR2131886612FormatArgument, false, null);
        }
    }
    /**
     * Button 1 runs the first (primary) action and 2 the second; a null action or any other id
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int button, android.view.View callbackArg_0) {
        // secondClickAction != null
        boolean secondClickActionJavaLangObjectNull = false;
        // secondClickAction
        kotlin.jvm.functions.Function0<kotlin.Unit> secondClickAction = this.onSecondaryClick;
        // firstClickAction != null
        boolean firstClickActionJavaLangObjectNull = false;
        // firstClickAction
        kotlin.jvm.functions.Function0<kotlin.Unit> firstClickAction = this.onPrimaryClick;

        switch(button) {
            case 1: {
                // firstClickAction != null
                firstClickActionJavaLangObjectNull = (firstClickAction) != (null);
                if (firstClickActionJavaLangObjectNull) {


                    firstClickAction.invoke();
                }
                break;
            }
            case 2: {
                // secondClickAction != null
                secondClickActionJavaLangObjectNull = (secondClickAction) != (null);
                if (secondClickActionJavaLangObjectNull) {


                    secondClickAction.invoke();
                }
                break;
            }
        }
    }
}
