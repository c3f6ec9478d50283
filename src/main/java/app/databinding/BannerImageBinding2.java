/*
 * Declares only bindable variables and no view fields: a banner image, its position, a
 * BannerViewModel and a click callback. Its protected constructor forwards its three arguments
 * unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.caldetix.jasoseol.core.model.model.BannerImage;

import app.main.viewmodels.BannerViewModel;

public abstract class BannerImageBinding2 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected BannerImage mBannerImage;
    @Bindable
    protected Integer mBannerPosition;
    @Bindable
    protected BannerViewModel mBannerViewModel;
    /**
     * The callback is a Kotlin two-argument function type, so Java code supplies a Function2
     * taking an Integer and a BannerImage whose invoke returns Unit.
     */
    @Bindable
    protected kotlin.jvm.functions.Function2<Integer, BannerImage, kotlin.Unit> mOnBannerClick;

    protected BannerImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
