/*
 * Abstract binding base for a web view screen. It exposes the container, five image buttons and
 * the web view itself, and keeps the hosting activity and the web view model in bindable slots, so
 * a subclass can wire clicks and state from those two objects onto the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.webview.WebViewActivity;
import com.caldetix.jasoseol.features.webview.WebViewModel;
import com.caldetix.jasoseol.newer.ui.widget.webview.CaldetixWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {

    @Bindable
    protected WebViewActivity activity;

    @Bindable
    protected WebViewModel viewModel;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView refreshButton;

    @NonNull
    public final AppCompatImageView forwardButton;

    @NonNull
    public final AppCompatImageView reloadButton;

    @NonNull
    public final CaldetixWebView webView;

    /**
     * Receives all seven views by position. Five of them share the AppCompatImageView type, so
     * passing two in swapped order would still compile and bind the wrong buttons.
     */
    protected WebViewBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout container, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView shareButton, @NonNull AppCompatImageView refreshButton, @NonNull AppCompatImageView forwardButton, @NonNull AppCompatImageView reloadButton, @NonNull CaldetixWebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.refreshButton = refreshButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.webView = webView;
    }
}
