package callback;

import android.view.View;

/**
 * Click listener of the data-binding layouts: hands each click to the binding that created it,
 * with the id of the view's callback, so that one binding serves all of its clickable views.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler mListener;
    private final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
