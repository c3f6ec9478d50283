/*
 * Base binding for a screen with a close icon, a circular progress indicator and a web view, plus
 * a bindable BraviraViewModel that subclasses fill in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.bravira.BraviraViewModel;
import com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class BraviraBinding extends ViewDataBinding {

    @Bindable
    protected BraviraViewModel viewModel;

    public final AppCompatImageView closeIcon;
    public final CircularProgressIndicator progressIndicator;
    public final CaldetixWebView webView;

    protected BraviraBinding(
            Object obj, View view, int localFieldCount,
            AppCompatImageView closeImageView,
            CircularProgressIndicator progressIndicator,
            CaldetixWebView caldetixWebView) {
        // closeImageView is stored as closeIcon and caldetixWebView as webView. progressIndicator
        // keeps its name, and localFieldCount goes straight to the parent.
        super(obj, view, localFieldCount);
        this.closeIcon = closeImageView;
        this.progressIndicator = progressIndicator;
        this.webView = caldetixWebView;
    }
}
