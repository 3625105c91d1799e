/*
 * Shows the user's bookings as two swipeable tabs. onCreate binds the views, sets up the toolbar
 * and fills a ViewPager through BookingPagerAdapter with a PurohitBookingList page and a
 * MyBookingFragment page. It links the TabLayout to the pager so the tabs take their labels from
 * the adapter. Selecting a tab moves the pager, and the toolbar's navigation button closes the
 * screen.
 */
package ba.pujanpujari.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.fragment.MyBookingFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyBookingActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;

    /**
     * The order of the addFragment calls sets the tab positions: 0 is the purohit list and 1 the
     * general bookings, which the tab listener's switch relies on. All pages are added before
     * setAdapter, so the pager reads the final count.
     */
    private void setupViewPager(ViewPager viewPager) {
        BookingPagerAdapter adapter = new BookingPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new PurohitBookingList("Purohit Booking"), "Purohit Booking");
        adapter.addFragment(new MyBookingFragment("Booking"), "Booking");

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybooking);
        ButterKnife.bind(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        setSupportActionBar(myToolbar);

        viewPager = findViewById(R.id.viewPager);
        setupViewPager(viewPager);
        // Unselected tab text uses the primary colour and the selected tab the accent colour.
        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorPrimary), getResources().getColor(R.color.colorAccent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            tabLayout.setupWithViewPager(viewPager);
        }
        // Selecting a tab moves the pager to the same position; both cases apply the same colours
        // and differ only in their log text.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorPrimary), getResources().getColor(R.color.colorAccent));
                        Log.e("TAG", "Monthly Bill");
                        break;
                    case 1:
                        tabLayout.setTabTextColors(getResources().getColor(R.color.textColorPrimary), getResources().getColor(R.color.colorAccent));
                        Log.e("TAG", "recharge");
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The toolbar's navigation button closes this screen.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Holds pages and titles in two parallel lists, where index i of each belongs to the same tab.
     * Pages are created up front, so getItem returns a stored instance instead of building one.
     */
    class BookingPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public BookingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Both lists are appended together to keep them aligned; adding after the adapter is
         * attached would need a notifyDataSetChanged call to appear.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
