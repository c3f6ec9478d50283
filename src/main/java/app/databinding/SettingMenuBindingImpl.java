/*
 * Colors a divider view from a SettingMenu's dividerColor string, and uses a color resource when
 * that string is null. setSettingMenu marks bit 0x1 and invalidateAll marks 0x2. In
 * executeBindings, either bit rereads the string, records its presence as 0x8 or its absence as
 * 0x4, parses it only under 0x8, and sets the divider background to a plain color drawable.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.core.model.model.SettingMenu;

public class SettingMenuBindingImpl extends SettingMenuBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;
    @androidx.annotation.NonNull
    private final View mboundView1;

    public SettingMenuBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root frame at 0 and the divider view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SettingMenuBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setSettingMenu((SettingMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingMenu(@androidx.annotation.Nullable SettingMenu SettingMenu) {
        // The menu object is not observed, so changing its dividerColor in place has no effect
        // until setSettingMenu or invalidateAll runs again.
        this.mSettingMenu = SettingMenu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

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
        boolean settingMenuDividerColorNotNull = false;
        int settingMenuDividerColorParsedColor = 0;
        int dividerBackgroundColor = 0;
        String settingMenuDividerColor = null;
        SettingMenu settingMenu = mSettingMenu;

        if ((dirtyFlags & 0x3L) != 0) {

                if (settingMenu != null) {
                    // read settingMenu.dividerColor
                    settingMenuDividerColor = settingMenu.getDividerColor();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(settingMenuDividerColor != null) {
                    // read settingMenu.dividerColor != null
                    settingMenuDividerColorNotNull = true;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(settingMenuDividerColorNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }
        }
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", so "#336699" becomes a
        // fully opaque int color. A string it cannot read makes it throw IllegalArgumentException
        // during the bind.
        if((dirtyFlags & 0x8L) != 0) {
            // read Color.parseColor(settingMenu.dividerColor)
            settingMenuDividerColorParsedColor = Color.parseColor(settingMenuDividerColor);
        }
        // Example: a null dividerColor sets 0x4 and skips the parse. The color resource is then
        // looked up through the divider view's context.
        if((dirtyFlags & 0x3L) != 0) {
            // read settingMenu.dividerColor != null ? Color.parseColor(settingMenu.dividerColor) : the default divider color
            dividerBackgroundColor = settingMenuDividerColorNotNull ? settingMenuDividerColorParsedColor : ViewDataBinding.getColorFromResource(mboundView1, 2131099798);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int color is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(dividerBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
