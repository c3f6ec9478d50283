package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.core.model.model.Banner;

public abstract class BannerItemBinding3 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText;
    @NonNull
    public final com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText;
    /**
     * Null until a banner is assigned, so any binding that reads it has to cope with a missing
     * banner.
     */
    @Nullable
    @Bindable
    protected Banner banner;

    protected BannerItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView thumbnail
        , androidx.appcompat.widget.AppCompatImageView logo
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView titleText
        , com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.logo = logo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
