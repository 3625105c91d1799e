/*
 * Drives a ProcessButton's progress with no real work behind it. start schedules a self-repeating
 * task on a Handler that adds 10 to progress after each random delay, until it reaches 100 and
 * calls the listener; complete stops that chain.
 */
package ba.pujanpujari.utility;

import android.os.Handler;

import com.dd.processbutton.ProcessButton;

import java.util.Random;

public class ProgressGenerator {
    private int progress;

    public static interface OnCompleteListener {

        public void onComplete();

    }

    private OnCompleteListener listener;

    public ProgressGenerator(OnCompleteListener listener) {
        this.listener = listener;
    }

    Handler handler = new Handler();

    // Progress is simulated with random delays
    private Random random = new Random();

    public void complete() {

        // Stop the callback chain
        handler.removeCallbacksAndMessages(null);
    }

    public void start(final ProcessButton button) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                progress += 10;
                button.setProgress(progress);
                // Each run posts itself again with a new delay from 0 to 999 ms, so progress keeps
                // rising until complete is called or it is full, which tells the listener.
                if (progress < 100) {
                    handler.postDelayed(this, randomDelay());
                } else {
                    listener.onComplete();
                }
            }
        }, randomDelay());
    }

    private int randomDelay() {
        return random.nextInt(1000);
    }
}
