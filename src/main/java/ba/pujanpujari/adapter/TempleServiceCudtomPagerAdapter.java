/*
 * Supplies a ViewPager with one page per service image. Each page is inflated from
 * shop_description_item and gets its picture through Utilz. setData must run before the pager asks
 * for pages, because it provides the list, activity and inflater that getCount and instantiateItem
 * use. When dynamic is set, creating a page starts a Timer that fires every three seconds on its
 * own thread and posts a Runnable to the UI thread. stopTimer cancels it.
 */
package ba.pujanpujari.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ba.pujanpujari.R;
import ba.pujanpujari.model.TempleServiceImageList;
import ba.pujanpujari.utility.Utilz;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TempleServiceCudtomPagerAdapter extends PagerAdapter {
    Context context;
    Activity activity;
    Timer timer;
    LayoutInflater inflater;
    ArrayList<TempleServiceImageList> images;
    private boolean dynamic = false;

    public void setVP(ViewPager vp) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removed page is cast to LinearLayout, so the root of shop_description_item must be a
        // LinearLayout or this throws ClassCastException.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View itemView = inflater.inflate(R.layout.shop_description_item, container, false);


        ImageView imageView = itemView.findViewById(R.id.img_pager);
        // If the image fails to load, the failure is logged and the page is still added without
        // its picture.
        try {
            Utilz.resDrawableToImageView(activity, images.get(position).getService_image(), imageView);
        } catch (Exception e) {
            Log.e("image Exception", e.getMessage());
        }

        container.addView(itemView);
        // The timer == null check allows one timer per adapter. stopTimer does not clear the
        // field, so no new timer starts after it.
        if (dynamic && timer == null) {
            pageSwitcher(3);
        }
        return itemView;
    }

    public void setData(ArrayList<TempleServiceImageList> images, Context context, Activity activity) {
        this.images = images;
        this.context = context;
        this.activity = activity;
        // The inflater comes from the given context, so context must not be null.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void isDynamic(boolean isDynamic) {
        dynamic = isDynamic;
    }

    public void pageSwitcher(int seconds) {
        timer = new Timer(); // At this line a new Thread will be created
        // A delay of 0 runs the first task at once; seconds = 3 gives a period of 3000 ms.
        timer.scheduleAtFixedRate(new PageSwitchTask(), 0, seconds * 1000);
    }

    class PageSwitchTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the Timer's thread, so anything touching views has to go through
            // runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    public void stopTimer() {
        if (timer != null)
            timer.cancel();
    }
}
