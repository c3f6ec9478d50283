/*
 * Base binding for a title bar that holds a back icon and a title text view, both set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class TitleBarBinding3 extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final AnchorTextView titleText;

    protected TitleBarBinding3(
            Object obj, View view, int localFieldCount,
            AppCompatImageView backImageView, AnchorTextView titleTextView) {
        // backImageView becomes backIcon and titleTextView becomes titleText, and localFieldCount
        // goes straight to the parent.
        super(obj, view, localFieldCount);
        this.backIcon = backImageView;
        this.titleText = titleTextView;
    }
}
