/*
 * Binds a row that shows a company input view model's name inside a clickable frame. When the name
 * equals a specific string resource, the text is centred, bold and uses one colour; otherwise it
 * is vertically centred, regular and uses another. Clicking the frame passes the clicked view and
 * the current label to the view model's onConfirmClick. Setters and property callbacks set dirty
 * bits that executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.viewmodels.CompanyInputViewModel;
import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class TitleTextBinding3 extends ItemTitleBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout frameLayout;

    @NonNull
    private final View.OnClickListener callback;
    /**
     * Dirty bits: 1 view model replaced, 2 label, 4 view model property 315, 8 full rebind.
     */
    private long interfaceFlags = -1L;

    public TitleTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Property id 315 sets bit 4 and id 0 sets bit 1. Both are in the 0xd mask, so either one
     * refreshes the text row.
     */
    private boolean onChangeJobInfo(CompanyInputViewModel companyInputViewModel, int interfaceId) {
        if (interfaceId == 0) {
            synchronized (this) {
                this.interfaceFlags |= 1L;
            }

            return true;
        } else if (interfaceId == 315) {
            synchronized (this) {
                this.interfaceFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The label and view model are read at click time, so setLabel takes effect on the next click
     * without a rebind. A null view model makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        String companyInputViewModelText = this.text;
        CompanyInputViewModel companyInputViewModel = this.jobInfo;

        if (companyInputViewModel != null) {
            companyInputViewModel.onConfirmClick(v, companyInputViewModelText);
        }

    }

    @Override
    protected void executeBindings() {
        long interfaceFlags;
        synchronized (this) {
            interfaceFlags = this.interfaceFlags;
            this.interfaceFlags = 0L;
        }

        CompanyInputViewModel viewModel = this.jobInfo;

        // 0xd is bits 1, 4 and 8. Bit 2 (label) is not in it, so a label change alone rebinds
        // nothing.
        long interfaceFlagsValue = interfaceFlags & 0xdL;
        int isShowing = 0;

        String valueText = null;
        int colorResId;
        int gravity = 0;
        int textColor = 0;
        // With a null view model valueText stays null and equals(null) is false, so the row gets
        // the unmatched style with no text.
        if (interfaceFlagsValue != 0L && viewModel != null) {
            valueText = viewModel.getName();
        }

        if (interfaceFlagsValue != 0L) {
            // Centered, coloured and bold when the text equals this resource string.
            if (this.textView.getResources().getString(2131886706).equals(valueText)) {
                isShowing = 1;
            } else {
                isShowing = 0;
            }
            if (interfaceFlagsValue != 0L) {
                if (isShowing != 0) {
                    interfaceFlags |= 160;
                } else {
                    interfaceFlags |= 80;
                }
            }

            // 17 is Gravity.CENTER and 16 is Gravity.CENTER_VERTICAL.
            if (isShowing != 0) {
                gravity = 17;
            } else {
                gravity = 16;
            }

            if (isShowing != 0) {
                colorResId = 2131099804;
            } else {
                colorResId = 2131099805;
            }

            // getColorFromResource resolves the chosen colour id against the text view.
            textColor = getColorFromResource(this.textView, colorResId);
        }

        // The click listener is attached only on a full rebind.
        if ((interfaceFlags & 0x8L) != 0L) {
            this.frameLayout.setOnClickListener(this.callback);
        }

        // Gravity, text, colour and weight are applied together, so the style always matches the
        // text. Example: a name equal to the resource string gives gravity 17, the first colour
        // and bold; any other name gives 16, the second colour and regular weight.
        if ((interfaceFlags & 0xdL) != 0L) {
            this.textView.setGravity(gravity);
            TextViewBindingAdapter.setText(this.textView, valueText);
            this.textView.setTextColor(textColor);
            TextBindingAdapters.setTextBold(this.textView, isShowing != 0);
        }
    }

    /**
     * Stores the label in text and sets bit 2, which no mask in executeBindings checks; the value
     * is used by the click handler. Property id 312 is notified.
     */
    public void setLabel(@Nullable String label) {
        this.text = label;
        synchronized (this) {
            this.interfaceFlags |= 2L;
        }

        this.notifyPropertyChanged(312);
        super.requestRebind();
    }

    /**
     * Registers jobInfo as local field 0, so its property changes reach onChangeJobInfo. Bit 1
     * reruns the text row.
     */
    public void setJobInfo(CompanyInputViewModel jobInfo) {
        this.updateRegistration(0, jobInfo);
        this.jobInfo = jobInfo;

        synchronized (this) {
            this.interfaceFlags |= 1L;
        }

        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.interfaceFlags != 0L;
        }

    }

    /**
     * Overwrites the flags with 8, and 0xd includes 8, so a full pass rebinds both the listener
     * and the row.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.interfaceFlags = 8L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object source, int interfaceId) {
        return switch (localFieldId) {
            case 0 -> this.onChangeJobInfo((CompanyInputViewModel) source, interfaceId);
            default -> false;
        };

    }

    /**
     * Handles id 312 for the label and 529 for the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int interfaceId, @Nullable Object variable) {
        boolean flag = true;

        if (312 == interfaceId) {
            this.setLabel((String) variable);
        } else if (529 == interfaceId) {
            this.setJobInfo((CompanyInputViewModel) variable);
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Slot 0 is the frame root and slot 1 the text view passed to ItemTitleBinding. The listener
     * is created with id 1 before the first invalidateAll.
     */
    private TitleTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (AnchorTextView) bindings[1]);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        this.textView.setTag(null);

        this.setRootTag(root);

        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

}
