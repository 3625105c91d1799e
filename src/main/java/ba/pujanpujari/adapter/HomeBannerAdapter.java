/*
 * Feeds a ViewPager with home banners; each page inflates the same item layout and loads the
 * banner's image into it through Utilz. setData must be called before the pager queries the
 * adapter, because it holds the list and builds the inflater. After isDynamic(true), the first
 * page instantiated starts a repeating Timer whose BannerSwitchTask posts to the UI thread, and
 * stopTimer cancels that timer.
 */
package ba.pujanpujari.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ba.pujanpujari.R;
import ba.pujanpujari.model.BannerResult;
import ba.pujanpujari.utility.Utilz;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeBannerAdapter extends PagerAdapter {
    private boolean dynamic = false;
    Timer timer;
    Context context;
    Activity activity;
    LayoutInflater inflater;
    ArrayList<BannerResult> banners;

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own view, because instantiateItem returns the inflated view.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Reverses the addView done in instantiateItem; the cast assumes the layout root is a
        // LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // Banners is null until setData has been called.
        return banners.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.shop_description_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.img_pager);
        // Image load errors are only logged, so the page is still shown, just without its picture.
        try {
            Utilz.resDrawableToImageView(activity, banners.get(position).getBanner_image(), imageView);
        } catch (Exception e) {
            Log.e("image Exception", e.getMessage());
        }
        container.addView(itemView);
        // A timer starts only when none exists yet. A cancelled timer still counts, so after
        // stopTimer no further switching begins.
        if (dynamic && timer == null) {
            pageSwitcher(3);
        }
        return itemView;
    }

    public void setVP(ViewPager vp) {
    }

    public void isDynamic(boolean val) {
        dynamic = val;
    }

    /**
     * The period is seconds * 1000 ms with no initial delay; instantiateItem passes 3, so the task
     * runs every 3000 ms.
     */
    public void pageSwitcher(int seconds) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new BannerSwitchTask(), 0, seconds * 1000);
    }

    public void setData(ArrayList<BannerResult> banners, Context context, Activity activity) {
        this.banners = banners;
        this.context = context;
        this.activity = activity;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The task runs on the Timer thread and forwards to the activity's UI thread before any view
     * work.
     */
    class BannerSwitchTask extends TimerTask {

        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }

}
