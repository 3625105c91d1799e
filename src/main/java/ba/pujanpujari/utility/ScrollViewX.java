/*
 * A ScrollView that reports each scroll position change to one listener. The listener gets the
 * view and the new and old horizontal and vertical offsets.
 */
package ba.pujanpujari.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewX extends ScrollView {
    private OnScrollViewListener mListener;

    public ScrollViewX(Context context) {
        super(context);
    }

    public ScrollViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewX(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Expects a listener to be set through setOnScrollViewListener before any scroll happens.
        // It is told about the change before the superclass handles it.
        mListener.onScrollChanged(this, l, t, oldl, oldt);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollViewListener(OnScrollViewListener l) {
        this.mListener = l;
    }

    public interface OnScrollViewListener {
        void onScrollChanged(ScrollViewX v, int l, int t, int oldl, int oldt);
    }
}
