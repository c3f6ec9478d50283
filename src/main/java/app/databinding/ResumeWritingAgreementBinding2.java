/*
 * Binds an agreement dialog card: three terms text views get HTML text from string resources, and
 * the cancel and confirm buttons get click handlers from ClickBinding that call back into the
 * dialog activity. The two click listeners are created once and route through
 * _internalCallbackOnClick by source id, reading the activity only when a click happens. Only the
 * invalidateAll bit drives executeBindings, so the views are set up on each full refresh, while
 * setActivity just stores the activity for later clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.features.resumewritingagreement.ResumeWritingAgreementDialogActivity;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ResumeWritingAgreementBinding2 extends ResumeWritingAgreementBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The terms view has no binding expression, so it is found by id and placed in slot 6.
        sViewsWithIds.put(R.id.termsView, 6);
    }
    // views
    private final MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public ResumeWritingAgreementBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResumeWritingAgreementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (AnchorTextView) bindings[2]
            , (AnchorTextView) bindings[6]
            , (AnchorTextView) bindings[3]
            , (AnchorTextView) bindings[1]
            );
        // Fails at construction when the binding component lacks ClickBinding, because
        // executeBindings calls mBindingComponent.getClickBinding().
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.firstTermsText.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTermsText.setTag(null);
        this.thirdTermsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Sets the full-refresh bit so the first pass wires the buttons and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 145 is known; other ids return false, and a value of another type fails the
        // cast.
        if (145 == variableId) {
            setActivity((ResumeWritingAgreementDialogActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(ResumeWritingAgreementDialogActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so no view is reapplied; the click
            // handlers still pick up the new activity because they read mActivity when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every binding here depends only on resources and the fixed listeners, so it runs only on
        // a full refresh (0x2).
        if ((dirtyFlags & 0x2L) != 0) {

            // Cancel gets mCallback1 and confirm gets mCallback2, matching cases 1 and 2 in
            // _internalCallbackOnClick.
            mBindingComponent.getClickBinding().bindThrottledClick(this.cancelButton, mCallback1, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.confirmButton, mCallback2, null);

            // Each terms string is loaded through its own view's resources and handed to
            // setHtmlText for display.
            String firstTerms = this.firstTermsText.getResources().getString(2131887066);

            TextBindingAdapters.setHtmlText(this.firstTermsText, firstTerms, false, null);

            String secondTerms = this.secondTermsText.getResources().getString(2131887067);

            TextBindingAdapters.setHtmlText(this.secondTermsText, secondTerms, false, null);

            String thirdTerms = this.thirdTermsText.getResources().getString(2131887069);

            TextBindingAdapters.setHtmlText(this.thirdTermsText, thirdTerms, false, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mActivity is copied to a local before the null check, so the call uses the value that
        // was checked; clicks before any activity is set do nothing.
        switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    // activity
                    ResumeWritingAgreementDialogActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;


                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.cancelAndFinish();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // activity
                    ResumeWritingAgreementDialogActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;


                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.requestAgreement();
                    }
                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
