/*
 * Binds one language exam item: a frame whose name text shows LanguageExam.getName() and whose
 * throttled click hands that exam to the onSelected function. Neither variable is observed: the
 * superclass gets 0 observed objects and onFieldChange always returns false. A name changed inside
 * the same LanguageExam object therefore shows only after setLanguageExam or invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.caldetix.jasoseol.core.model.model.LanguageExam;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class LanguageExamItemBinding extends LanguageExamBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    // state
    private long mDirtyFlags = -1L;

    public LanguageExamItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LanguageExamItemBinding(DataBindingComponent bindingComponent, View root, Object[] fieldObjects) {
        super(bindingComponent, root, 0
            , (AnchorTextView) fieldObjects[1]
            );
        // Fails early without a binding component, since executeBindings gets the throttled click
        // binding from it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mboundView0 = (FrameLayout) fieldObjects[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is in the text mask 0x5, and alone it wires the
                // click.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 251 selects the exam and 339 the selection function; any other id returns false.
            if (251 == variableId) {
                setLanguageExam((LanguageExam) variable);
            }
            else if (339 == variableId) {
                setOnSelected((Function1<LanguageExam, Unit>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLanguageExam(LanguageExam LanguageExam) {
        // No updateRegistration is made here, in line with the 0 observed objects passed to the
        // superclass.
        this.languageExam = LanguageExam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings. onClick reads onSelected when the click
     * happens, so no view update is needed.
     */
    public void setOnSelected(Function1<LanguageExam, Unit> OnSelected) {
        this.onSelected = OnSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // languageExam
        LanguageExam languageExam = this.languageExam;
        // onSelected
        Function1<LanguageExam, Unit> onSelected = this.onSelected;
        // A null onSelected drops the click; a null exam is still passed to it.
        if (onSelected != null) {
            onSelected.invoke(languageExam);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read languageExam.name
        String languageExamName = null;
        // read languageExam
        LanguageExam languageExam = this.languageExam;

        // For example, after setLanguageExam the flags are 0x1, which matches 0x5, so the name is
        // reread. A null exam sets null text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (languageExam != null) {
                    // read languageExam.name
                    languageExamName = languageExam.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The clickable view is the root frame, not the name text. It is wired only on a full
            // refresh, because mCallback3 never changes.
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback3, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, languageExamName);
        }
    }
}
