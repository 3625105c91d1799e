/*
 * Pages through puja images in a ViewPager, inflating one page per position and loading each image
 * through Utilz. setData must be called before the pager asks for pages, because it supplies the
 * image list, the context that provides the inflater and the activity used for image loading and
 * UI-thread work. After isDynamic(true), the first page created starts a Timer with a three-second
 * period; stopTimer cancels it.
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
import ba.pujanpujari.model.PujaImageListModel;
import ba.pujanpujari.utility.Utilz;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PujaCustomPagerAdapter extends PagerAdapter {

    ArrayList<PujaImageListModel> images;
    Context context;
    LayoutInflater inflater;
    Activity activity;
    /**
     * Off by default; set through isDynamic and read only when a page is instantiated.
     */
    private boolean autoScroll = false;
    Timer timer;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View viewItem = inflater.inflate(R.layout.shop_description_item, container, false);
        ImageView imageView = viewItem.findViewById(R.id.img_pager);
        // A failed image load is logged, and the page is still added to the container.
        try {

            Utilz.resDrawableToImageView(activity, images.get(position).getPuja_image(), imageView);

        } catch (Exception e) {

            Log.e("image Exception",String.valueOf(e.getMessage()));
        }
        // The timer == null check means only the first page created starts the timer.
        // pageSwitcher(3) gives a 3000 ms period with no initial delay. stopTimer does not reset
        // the field, so later pages do not restart the timer.
        container.addView(viewItem);

        // auto start pager
        if (autoScroll&&timer==null)
            pageSwitcher(3);
        return viewItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the root of shop_description_item to be a LinearLayout; any other root
        // type throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }


    class PageSwitcherTask extends TimerTask {

        @Override
        public void run() {

            // As the TimerTask run on a separate thread from UI thread we have
            // to call runOnUiThread to do work on UI thread.
               activity.runOnUiThread(new Runnable() {
                public void run() {

                }
            });

        }
    }

    public void isDynamic(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * The period is seconds * 1000 ms, so seconds must be positive or scheduleAtFixedRate throws
     * IllegalArgumentException.
     */
    public void pageSwitcher(int seconds) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new PageSwitcherTask(), 0, seconds * 1000);
    }

    public void stopTimer()
    {

        if (timer!=null)
            timer.cancel();
    }

    public void setVP(ViewPager vp) {
    }

    public void setData(ArrayList<PujaImageListModel> images, Context context, Activity activity) {
        this.images = images;
        this.context = context;
        this.activity = activity;

        // The inflater comes from the passed context, so instantiateItem throws a
        // NullPointerException if this method has not run first.
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
