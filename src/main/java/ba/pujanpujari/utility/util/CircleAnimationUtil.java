/*
 * Flies a circular copy of a target view to a destination view over the activity's content, then
 * removes the copy and tells the listener. Configured by chained setters and run by
 * startAnimation.
 */
package ba.pujanpujari.utility.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Copies the target view's image into a circular bitmap, lays that copy over the decor view at the
 * target's spot, and animates it to the destination while it shrinks, then removes it. The setters
 * only store fields and return this so they can be chained. startAnimation reads those fields, so
 * the activity, target and destination must all be set before it runs. The target must also have
 * been laid out by then, since its current size and window position are used.
 */
public class CircleAnimationUtil {

    private Activity activity;
    private View targetView;
    private View destView;
    /**
     * Used unless setMoveDuration changes it, in milliseconds.
     */
    private int moveDuration = 1000;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public CircleAnimationUtil setDestView(View destView) {
        this.destView = destView;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int moveDuration) {
        this.moveDuration = moveDuration;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        this.animationListener = listener;
        return this;
    }

    public void startAnimation() {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // The copy is a square as wide as the target's shorter side, e.g. 120×80 gives 80×80. It
        // is at least 1 because Bitmap.createBitmap rejects a zero size.
        int size = Math.max(1, Math.min(targetView.getWidth(), targetView.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Only the top-left size×size part of the target is drawn, so a wider view is cropped on
        // the right.
        targetView.draw(new Canvas(bitmap));
        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        circle.setCircular(true);

        final ImageView copy = new ImageView(activity);
        copy.setImageDrawable(circle);
        root.addView(copy, new FrameLayout.LayoutParams(size, size));

        int[] from = new int[2];
        int[] to = new int[2];
        int[] origin = new int[2];
        targetView.getLocationInWindow(from);
        destView.getLocationInWindow(to);
        root.getLocationInWindow(origin);
        // Window coordinates minus the root's origin give a position inside the root, where the
        // copy's X and Y are measured.
        copy.setX(from[0] - origin[0]);
        copy.setY(from[1] - origin[1]);

        AnimatorSet move = new AnimatorSet();
        // The end point centres the unscaled copy on the destination, e.g. a 48-wide destination
        // and an 80 copy give an offset of -16. Scaling about the view's centre keeps the shrunk
        // copy there.
        move.playTogether(
                ObjectAnimator.ofFloat(copy, View.X, to[0] - origin[0] + (destView.getWidth() - size) / 2f),
                ObjectAnimator.ofFloat(copy, View.Y, to[1] - origin[1] + (destView.getHeight() - size) / 2f),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.3f),
                ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.3f));
        move.setDuration(moveDuration);
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy leaves the window before the caller hears of the end.
                root.removeView(copy);
            }
        });
        if (animationListener != null) {
            move.addListener(animationListener);
        }
        move.start();
    }
}
