/*
 * Shows a ResumeQuestionIndicator as an icon image tinted with the indicator's color.
 * setIndicator, or setVariable with id 239, registers the indicator as observable 0, then sets
 * dirty bit 0x1 and requests a rebind. Later notifications from the indicator reach onFieldChange:
 * a whole-object change sets 0x1 and property 104 sets 0x2. executeBindings reloads the image for
 * 0x1 or the full-refresh bit 0x4, and re-resolves the tint for any of the three bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator;

public class ResumeIndicatorBinding extends ResumeQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ResumeIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries are mapped: the root FrameLayout at index 0 and the icon image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private boolean onIndicatorChanged(ResumeQuestionIndicator indicator, int bindingPropertyId) {
        // Property id 0 means the whole object changed, so this sets the bit that refreshes both
        // the image and the tint.
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (bindingPropertyId == 104) {
            synchronized (this) {

                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator indicator = this.indicator;
        // Holds the indicator's color resource id until ContextCompat turns it into a color value
        // below.
        int tintColor = 0;
        int indicatorImage = 0;
        long flag = dirtyFlags & 0x7L;

        if (flag != 0) {

            if (indicator != null) {
                // read indicator.color
                tintColor = indicator.getColor();
            }


            // read ContextCompat.getColor(getRoot().getContext(), indicator.color)
            tintColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), tintColor);
        }
        // Mask 0x5 is the whole-indicator bit 0x1 or the full-refresh bit 0x4. For example, after
        // a property 104 notification dirtyFlags is 0x2, 0x2 & 0x5 is 0, and the image is left as
        // it was.
        if ((dirtyFlags & 0x5L) != 0) {


            if (indicator != null) {
                // read indicator.indicatorImage
                indicatorImage = indicator.getIndicatorImage();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindSrcCompat(this.iconImage, indicatorImage);
        }
        if (flag != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters.bindTint(this.iconImage, tintColor);
        }
    }

    public void setIndicator(@Nullable ResumeQuestionIndicator Indicator) {
        // Registering under local id 0 routes this indicator's notifications to onFieldChange case
        // 0, and it replaces whatever object was registered under that id before.
        updateRegistration(0, Indicator);
        this.indicator = Indicator;
        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIndicatorChanged((com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (239 == variableId) {
            setIndicator((com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ResumeIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single id 0 used by setIndicator.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
