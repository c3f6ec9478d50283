package callback;

import android.view.View;

/**
 * Focus listener of the data-binding layouts: hands each focus change to the binding that created
 * it, with the id of the view's callback.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    private final FocusHandler mListener;
    private final int mSourceId;

    public FocusChangeListener(FocusHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnFocusChange(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface FocusHandler {
        void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1);
    }
}
