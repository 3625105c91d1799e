/*
 * Looks up every view the DummyTwoActivity screen needs inside a root view, stores each one in the
 * matching activity field, and sends clicks on six of those views to the activity's handler
 * methods. All binding happens in the constructor. unbind() later clears the activity's fields and
 * detaches the listeners. A binding can be unbound only once, because unbind() throws when target
 * is already null. The six view fields exist only so unbind() can still reach the clickable views
 * after the activity's own fields have been cleared.
 */
package ba.pujanpujari.dummy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DummyTwoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind(), and that null is how a second
     * unbind() call is detected.
     */
    private DummyTwoActivity target;

    /**
     * Each of these keeps the raw view that received a click listener, so unbind() can remove that
     * listener after the activity's field for the same view is already null.
     */
    private View sumbitButtonView;
    private View rlView;
    private View tvVarientView;
    private View tvHideshowView;
    private View cartcountView;
    private View cartView;

    @UiThread
    public DummyTwoActivity_ViewBinding(DummyTwoActivity target) {
        // Uses the window's decor view as the root so every id in the activity's content can be
        // found. The content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DummyTwoActivity_ViewBinding(
            final DummyTwoActivity activity,
            View source
    ) {
        this.target = activity;

        View view;
        // findRequiredView fails when the id is absent from the tree. The description string names
        // both the field and the handler so the error shows which binding broke.
        view = Utils.findRequiredView(
                source, R.id.sumbitButton, "field 'sumbitButton' and method 'onclick'"
        );
        // castView checks that the found view really is a Button and fails with the field
        // description otherwise.
        activity.sumbitButton = Utils.castView(view, R.id.sumbitButton, "field 'sumbitButton'", Button.class);
        sumbitButtonView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls onclick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onclick();
            }
        });

        // rl is both stored and clickable; its clicks run addButtonClick.
        view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'addButtonClick'");
        activity.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        rlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.addButtonClick();
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and keeps no extra reference for unbind().
        activity.myToolbar = Utils.findRequiredViewAsType(
                source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class
        );
        activity.filter_layout = Utils.findRequiredViewAsType(
                source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class
        );
        activity.cardViewPuja = Utils.findRequiredViewAsType(
                source, R.id.cv_puja, "field 'cardViewPuja'", CardView.class
        );
        activity.cardViewLanguage = Utils.findRequiredViewAsType(
                source, R.id.cv_language, "field 'cardViewLanguage'", CardView.class
        );
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        activity.sell_price = Utils.findRequiredViewAsType(
                source, R.id.sell_price, "field 'sell_price'", TextView.class
        );
        activity.tv_actualprice = Utils.findRequiredViewAsType(
                source, R.id.tv_actualprice, "field 'tv_actualprice'", TextView.class
        );

        // tv_varient is stored as a TextView, and its clicks run varientclick.
        view = Utils.findRequiredView(
                source, R.id.tv_varient, "field 'tv_varient' and method 'varientclick'"
        );
        activity.tv_varient = Utils.castView(view, R.id.tv_varient, "field 'tv_varient'", TextView.class);
        tvVarientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.varientclick();
            }
        });

        activity.cart_minus_button = Utils.findRequiredViewAsType(
                source, R.id.cart_minus_button, "field 'cart_minus_button'", ImageView.class
        );
        activity.cart_product_count = Utils.findRequiredViewAsType(
                source, R.id.cart_product_count, "field 'cart_product_count'", TextView.class
        );
        activity.cart_plus_button = Utils.findRequiredViewAsType(
                source, R.id.cart_plus_button, "field 'cart_plus_button'", ImageView.class
        );


        // This id is cast to LinearLayout, so the layout must declare tv_hideshow as a
        // LinearLayout or a subclass of it. Its clicks run hideshowclick.
        view = Utils.findRequiredView(
                source, R.id.tv_hideshow, "field 'tv_hideshow' and method 'hideshowclick'"
        );
        activity.tv_hideshow = Utils.castView(view, R.id.tv_hideshow, "field 'tv_hideshow'", LinearLayout.class);
        tvHideshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.hideshowclick();
            }
        });

        activity.tv_details = Utils.findRequiredViewAsType(
                source, R.id.tv_details, "field 'tv_details'", TextView.class
        );
        activity.text_add = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'text_add'", TextView.class);
        activity.text_description = Utils.findRequiredViewAsType(
                source, R.id.text_description, "field 'text_description'", TextView.class
        );
        activity.text_pujaName = Utils.findRequiredViewAsType(
                source, R.id.text_pujaName, "field 'text_pujaName'", TextView.class
        );
        activity.rv_datafield = Utils.findRequiredViewAsType(
                source, R.id.rv_datafield, "field 'rv_datafield'", RecyclerView.class
        );
        // The field mViewPager is bound from the id pager_zoom, so the field name and the id
        // differ here.
        activity.mViewPager = Utils.findRequiredViewAsType(
                source, R.id.pager_zoom, "field 'mViewPager'", ViewPager.class
        );
        activity.dots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dots'", RecyclerView.class);
        activity.plusMinulLauoyt = Utils.findRequiredViewAsType(
                source, R.id.plusMinulLauoyt, "field 'plusMinulLauoyt'", LinearLayout.class
        );

        // cartcount is a TextView whose clicks run imageClick.
        view = Utils.findRequiredView(
                source, R.id.cartcount, "field 'cartcount' and method 'imageClick'"
        );
        activity.cartcount = Utils.castView(view, R.id.cartcount, "field 'cartcount'", TextView.class);
        cartcountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.imageClick();
            }
        });

        // cart is an ImageView whose clicks run onCartclick.
        view = Utils.findRequiredView(
                source, R.id.cart, "field 'cart' and method 'onCartclick'"
        );
        activity.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onCartclick();
            }
        });
    }

    /**
     * Must run at most once per binding. Afterwards the activity's bound fields are null and the
     * six clickable views no longer call back into it.
     */
    @Override
    @CallSuper
    public void unbind() {
        DummyTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated call is rejected by the check
        // above.
        this.target = null;

        // Setting the fields to null drops the activity's references to the view tree. Any
        // activity code that reads these fields after unbind() gets null.
        target.sumbitButton = null;
        target.rl = null;
        target.myToolbar = null;
        target.filter_layout = null;
        target.cardViewPuja = null;
        target.cardViewLanguage = null;
        target.title = null;
        target.sell_price = null;
        target.tv_actualprice = null;
        target.tv_varient = null;
        target.cart_minus_button = null;
        target.cart_product_count = null;
        target.cart_plus_button = null;
        target.tv_hideshow = null;
        target.tv_details = null;
        target.text_add = null;
        target.text_description = null;
        target.text_pujaName = null;
        target.rv_datafield = null;
        target.mViewPager = null;
        target.dots = null;
        target.plusMinulLauoyt = null;
        target.cartcount = null;
        target.cart = null;

        // Removing the listeners matters because each anonymous listener captures the activity.
        sumbitButtonView.setOnClickListener(null);
        sumbitButtonView = null;
        rlView.setOnClickListener(null);
        rlView = null;
        tvVarientView.setOnClickListener(null);
        tvVarientView = null;
        tvHideshowView.setOnClickListener(null);
        tvHideshowView = null;
        cartcountView.setOnClickListener(null);
        cartcountView = null;
        cartView.setOnClickListener(null);
        cartView = null;
    }
}
