/*
 * Holds the theme, layout, title, layout manager and item decoration that a screen uses to set up
 * its RecyclerView. A static factory fills in a four-column grid preset. Callers then read the
 * values back through the getters.
 */
package ba.pujanpujari.utility.viewholders;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import ba.pujanpujari.R;

/**
 * Configuration used to set the parameters of the demo.
 */
public class DemoConfiguration {

    /**
     * The resource ids stay 0 until a setter runs. The annotations only let lint check which kind
     * of id is passed in.
     */
    @StyleRes
    private int     styleResource;
    @LayoutRes
    private int     layoutResource;
    @StringRes
    private int     titleResource;
    private RecyclerView.LayoutManager  layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Builds a fresh grid preset on every call, so no layout manager is shared between two
     * results. The context is only used by GridLayoutManager. The item decoration is never set
     * here, so getItemDecoration returns null unless a caller sets one.
     */
    public static DemoConfiguration getDemoConfiguration(Context context) {
        DemoConfiguration config = new DemoConfiguration();

            config.setStyleResource(R.style.AppThemeGrid);
            config.setLayoutResource(R.layout.activity_main);
            // A span count of 4 lays items out four per row, so 10 items fill rows of 4, 4 and 2.
            config.setLayoutManager(new GridLayoutManager(context, 4));
            config.setTitleResource(R.string.ab_grid_title);
        return config;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return this.itemDecoration;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public int getLayoutResource() {
        return this.layoutResource;
    }

    public int getStyleResource() {
        return this.styleResource;
    }

    public int getTitleResource() {
        return this.titleResource;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public void setStyleResource(int styleResource) {
        this.styleResource = styleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }
}
