/*
 * Wires a PujaSubCategory screen to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the target's fields, then attaches click listeners to the two cards
 * and the cart icon. The extra View fields keep the clickable views so unbind can later detach
 * their listeners. unbind must run exactly once, after construction, to release the target.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PujaSubCategory_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as the sign that the bindings are already
     * released.
     */
    private PujaSubCategory target;

    private View cardPujaView;
    private View cardLanguageView;
    private View cartView;

    @UiThread
    public PujaSubCategory_ViewBinding(PujaSubCategory target) {
        // An activity passes its window's decor view as the root, so every id is searched across
        // the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PujaSubCategory_ViewBinding(final PujaSubCategory target, View source) {
        this.target = target;

        View view;
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
        // The view is found as a plain View first because it is both stored as a CardView field
        // and given a listener. The description string goes into the error raised if the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.cv_puja, "field 'cardViewPuja' and method 'Onclick'");
        target.cardViewPuja = Utils.castView(view, R.id.cv_puja, "field 'cardViewPuja'", CardView.class);
        cardPujaView = view;
        // The debouncing listener ignores clicks that arrive before the main thread has finished
        // with the previous one, so a quick double tap calls Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both cards share this handler, so Onclick has to tell them apart by the CardView
                // it receives.
                target.Onclick(Utils.castParam(p0, "doClick", 0, "Onclick", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_language, "field 'cardViewLanguage' and method 'Onclick'");
        target.cardViewLanguage = Utils.castView(view, R.id.cv_language, "field 'cardViewLanguage'", CardView.class);
        cardLanguageView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(Utils.castParam(p0, "doClick", 0, "Onclick", 0, CardView.class));
            }
        });
        target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onclick'");
        target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The cart icon calls the lowercase onclick, which takes no view, unlike the
                // cards' Onclick.
                target.onclick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PujaSubCategory target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myToolbar = null;
        target.common_recyclerview = null;
        target.cardViewPuja = null;
        target.cardViewLanguage = null;
        target.cartcount = null;
        target.cart = null;
        target.title = null;
        target.filter_layout = null;

        // Listeners are removed because the anonymous classes hold the target, and the views would
        // otherwise keep it reachable.
        cardPujaView.setOnClickListener(null);
        cardPujaView = null;
        cardLanguageView.setOnClickListener(null);
        cardLanguageView = null;
        cartView.setOnClickListener(null);
        cartView = null;
    }
}
