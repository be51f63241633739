package app.listener;

import android.view.View;

/**
 * Click listener of the data-bound layouts: passes each click with the number it was made with
 * to the binding, which picks the action by that number.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public interface IndexedClickAction {
        void invoke(int sourceId, View callbackArg_0);
    }

    private final IndexedClickAction mListener;
    private final int mSourceId;

    public IndexedClickListener(IndexedClickAction listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.invoke(mSourceId, callbackArg_0);
    }
}
