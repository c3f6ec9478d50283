/*
 * Abstract binding base exposing five layout views, two barriers, an icon and two text views, as
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class BaseLayoutBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AnchorTextView titleText;
    public final AnchorTextView subtitleText;
    public final Barrier bottomBarrier;
    public final Barrier topBarrier;

    /**
     * Passes the component, root and observed local-field count to ViewDataBinding, then stores
     * each view as received.
     */
    protected BaseLayoutBinding2(
            Object component,
            View root,
            int localFieldCount,
            Barrier topBarrier,
            AppCompatImageView iconView,
            Barrier bottomBarrier,
            AnchorTextView titleText,
            AnchorTextView subtitleText
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.topBarrier = topBarrier;
        this.iconView = iconView;
        this.bottomBarrier = bottomBarrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
