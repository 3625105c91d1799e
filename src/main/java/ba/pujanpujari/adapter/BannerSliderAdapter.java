/*
 * Feeds a `ViewPager` one page per drawable resource id in the given array. `instantiateItem`
 * inflates a slide layout, sets the image, adds the page to the container and returns the view
 * itself as the page key. `destroyItem` removes that view, and `isViewFromObject` matches pages by
 * identity. The page count is the array length, so an empty array gives no pages.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ba.pujanpujari.R;

public class BannerSliderAdapter extends PagerAdapter {
    private int[] imageResIds;
    private LayoutInflater inflater;

    public BannerSliderAdapter(Context context,  int[] imageResIds){
        // Keeps the caller's array, so a later change to its entries shows when pages are next
        // created.
        this.imageResIds = imageResIds;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.subcat_slider_item, container, false);
        final ImageView imageView = view.findViewById(R.id.image);
        // Sets the image as the view's background, which stretches it to fill the `ImageView`.
        imageView.setBackgroundResource(imageResIds[position]);
        // Inserting at index 0 is fine because the pager positions pages itself, whatever their
        // child order.
        container.addView(view, 0);


        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because `instantiateItem` returns the page view itself as its key.
        return view.equals(object);
    }
}
