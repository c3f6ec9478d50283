package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.SettingMenu;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the settings row binding (layout/setting_menu, SettingMenuItemBinding): the menu (134,
 * data) and the row's click action (333, onClick), the row's icon, title, description and tag
 * texts and its arrow. SettingMenuBindings animates tvTag, the tag text.
 */
public abstract class SettingMenuBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AnchorTextView tvTag;
    @NonNull
    public final AnchorTextView titleText;
    @NonNull
    public final AnchorTextView subtitleText;

    @Bindable
    @Nullable
    protected SettingMenu settingMenu;
    @Bindable
    @Nullable
    protected Function1<SettingMenu, Unit> clickListener;

    /**
     * Views in the order the implementation hands them over: arrow, icon, tag, title, description.
     */
    protected SettingMenuBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView arrowIcon, AppCompatImageView rightIcon, AnchorTextView tvTag,
            AnchorTextView titleText, AnchorTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.rightIcon = rightIcon;
        this.tvTag = tvTag;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
