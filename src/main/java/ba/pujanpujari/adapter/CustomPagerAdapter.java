/*
 * Supplies a ViewPager with one inflated page per product image and loads each image through Utilz
 * into the page's ImageView. setData must run before the pager asks for pages, because it stores
 * the list and creates the inflater that getCount and instantiateItem rely on. When
 * isDynamic(true) has been set, building a page starts a repeating Timer through pageSwitcher if
 * none exists yet, and stopTimer cancels it. The timer's task passes its work to the activity's UI
 * thread.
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
import ba.pujanpujari.model.ShopSubcatImageListModel;
import ba.pujanpujari.utility.Utilz;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomPagerAdapter extends PagerAdapter {
    private boolean dynamic = false;
    Timer timer;
    Context context;
    Activity activity;
    LayoutInflater inflater;
    ArrayList<ShopSubcatImageListModel> productImages;

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the inflated view itself, so identity
        // comparison matches a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view added in instantiateItem; the cast requires the inflated item root to
        // be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // Depends on setData having run first, since productImages starts null.
        return productImages.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.shop_description_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.img_pager);
        // A failure while loading one image is only logged, and the page is still added to the
        // container.
        try {
            Utilz.resDrawableToImageView(activity, productImages.get(position).getProduct_image(), imageView);
        } catch (Exception e) {
            Log.e("image Exception", e.getMessage());
        }
        container.addView(itemView);
        // Because of the timer == null check, only the first page built after dynamic is enabled
        // starts a timer. A cancelled timer keeps the field non-null, so once stopTimer has run,
        // switching does not restart.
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
     * Schedules the task with no initial delay and a period of seconds * 1000 ms; instantiateItem
     * passes 3, which gives one run every 3000 ms.
     */
    public void pageSwitcher(int seconds) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new PageSwitchTask(), 0, seconds * 1000);
    }

    /**
     * The inflater is taken from the context argument, while images are loaded with the activity.
     */
    public void setData(ArrayList<ShopSubcatImageListModel> productImages, Context context, Activity activity) {
        this.productImages = productImages;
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
     * TimerTask.run executes on the Timer's background thread, so it uses runOnUiThread to reach
     * the thread that owns the views.
     */
    class PageSwitchTask extends TimerTask {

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
