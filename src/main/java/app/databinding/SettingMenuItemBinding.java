/*
 * Concrete binding for one settings row: an icon, a title, a description and a tag label filled
 * from a SettingMenu, with the whole row clickable. Setters store the menu or the click action,
 * set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, and
 * rebinds the row's views when the menu bit 0x2 or the full-rebind bit 0x4 is set. Clicks skip the
 * dirty bits: the row's ClickListener calls _internalCallbackOnClick, which reads the current
 * action and menu when the click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.settingmenu.SettingMenuBindings;
import callback.ClickListener;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;

public class SettingMenuItemBinding extends SettingMenuBinding implements ClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The close button is found by its id and put into slot 5 of the six-slot bindings array.
        sViewsWithIds.put(com.caldetix.jasoseol.R.id.closeBtn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Narrowed to 0x4 by the constructor's invalidateAll; the bits are 0x1 click action, 0x2 menu,
     * 0x4 full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingMenuItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the SettingMenu is read once per rebind and its own changes are not
        // observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[4]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            );
        // Required because the full rebind calls getClickBinding() on the binding component.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new callback.ClickListener(this, 1);
        // mCallback10 is created first because the first full rebind binds it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 333 and 134 returns false and changes nothing.
        if (333 == variableId) {
            setItemClickAction((kotlin.jvm.functions.Function1<com.caldetix.jasoseol.core.model.model.SettingMenu, kotlin.Unit>) variable);
        }
        else if (134 == variableId) {
            setSettingMenu((com.caldetix.jasoseol.core.model.model.SettingMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingMenu(@Nullable com.caldetix.jasoseol.core.model.model.SettingMenu SettingMenu) {
        this.settingMenu = SettingMenu;
        synchronized(this) {
            // 0x2 matches the 0x6 mask, so a new menu refreshes the icon, texts and tag on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setItemClickAction(@Nullable kotlin.jvm.functions.Function1<com.caldetix.jasoseol.core.model.model.SettingMenu, kotlin.Unit> ItemClickAction) {
        this.clickListener = ItemClickAction;
        synchronized(this) {
            // 0x1 falls in no mask of executeBindings; the new action still takes effect because
            // the click callback reads this field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Action and menu are read when the click happens, so a click after setSettingMenu passes
        // the newest menu, which may be null; a null action makes the click do nothing.
        kotlin.jvm.functions.Function1<com.caldetix.jasoseol.core.model.model.SettingMenu, kotlin.Unit> clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener.invoke(settingMenu)
        kotlin.Unit clickListenerInvokeSettingMenu = null;
        com.caldetix.jasoseol.core.model.model.SettingMenu settingMenu = this.settingMenu;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListenerInvokeSettingMenu = clickListener.invoke(settingMenu);
        }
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
        java.lang.String settingMenuDescription = null;
        java.lang.String settingMenuIcon = null;
        com.caldetix.jasoseol.core.model.model.SettingMenu.SettingMenuTag settingMenuTag = null;
        boolean settingMenuTagJavaLangObjectNull = false;
        com.caldetix.jasoseol.core.model.model.SettingMenu settingMenu = this.settingMenu;
        java.lang.String settingMenuTitle = null;

        // 0x6 is menu bit 0x2 plus full bit 0x4. With a null menu all four values stay null, so
        // the texts are set to null and the tag's visibility is bound to false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (settingMenu != null) {
                    // read settingMenu.description
                    settingMenuDescription = settingMenu.getDescription();
                    // read settingMenu.icon
                    settingMenuIcon = settingMenu.getIcon();
                    // read settingMenu.tag
                    settingMenuTag = settingMenu.getTag();
                    // read settingMenu.title
                    settingMenuTitle = settingMenu.getTitle();
                }


                // read settingMenu.tag != null
                settingMenuTagJavaLangObjectNull = (settingMenuTag) != (null);
        }
        // Click handling and ripple are set only on a full rebind, since they depend on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback10, null);
            ViewBindingAdapters2.setRippleForeground(this.mboundView0, getColorFromResource(this.mboundView0, 2131099797), 0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon is loaded with bindImageUrl's own defaults for the options the row does not set
            // (full-size thumbnail, no override size). A null icon is passed through unchanged.
            ImageBindingAdapters.bindImageUrl(this.rightIcon, settingMenuIcon, 1.0f, null, null, null, -1, -1, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, settingMenuDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingMenuTitle);
            // The tag view's visibility follows whether the menu has a tag: a null tag gives
            // false, any tag gives true, and the tag value is then bound to the same view.
            ViewBindingAdapters2.bindVisibility(this.tvTag, settingMenuTagJavaLangObjectNull);
            SettingMenuBindings.bindSettingMenuTag(this.tvTag, settingMenuTag);
        }
    }
}
