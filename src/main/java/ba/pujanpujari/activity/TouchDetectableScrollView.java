/*
 * A ScrollViewX that turns scroll position changes into direction callbacks, and reports when the
 * content's end comes into view.
 */
package ba.pujanpujari.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ba.pujanpujari.utility.ScrollViewX;

public class TouchDetectableScrollView extends ScrollViewX implements ScrollViewX.OnScrollViewListener {

    private OnMyScrollChangeListener myScrollChangeListener;

    public TouchDetectableScrollView(Context context) {
        super(context);
        // Each constructor registers the view as its own listener, so onScrollChanged runs
        // whichever constructor inflation uses.
        setOnScrollViewListener(this);
    }

    public TouchDetectableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollViewListener(this);
    }

    public TouchDetectableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollViewListener(this);
    }

    public void setMyScrollChangeListener(OnMyScrollChangeListener listener) {
        this.myScrollChangeListener = listener;
    }

    @Override
    public void onScrollChanged(ScrollViewX v, int l, int t, int oldl, int oldt) {
        if (myScrollChangeListener == null) {
            return;
        }
        // t is the vertical offset: growing means the content moved up, reported as scrolling
        // down; a change in l alone reports no direction.
        if (t > oldt) {
            myScrollChangeListener.onScrollDown();
        } else if (t < oldt) {
            myScrollChangeListener.onScrollUp();
        }
        View content = getChildAt(getChildCount() - 1);
        // Bottom test: with content bottom 2000, view height 800 and t 1200, 2000 - 2000 = 0
        // fires; t 1100 leaves 100 and does not. It fires again on every later change that still
        // passes.
        if (content != null && content.getBottom() - (getHeight() + t) <= 0) {
            myScrollChangeListener.onBottomReached();
        }
    }

    public interface OnMyScrollChangeListener {
        void onScrollUp();

        void onScrollDown();

        void onBottomReached();
    }
}
