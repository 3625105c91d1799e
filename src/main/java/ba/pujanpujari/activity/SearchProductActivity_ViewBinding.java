/*
 * Binds SearchProductActivity's search box, its two headings and its two lists to their views by
 * id, and clears them in unbind; no listeners are attached here, since the search action is wired
 * by the activity itself.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    // Searches the whole window, so it must run after setContentView has inflated the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_products = Utils.findRequiredViewAsType(source, R.id.tv_products, "field 'tv_products'", TextView.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.tv_pujas = Utils.findRequiredViewAsType(source, R.id.tv_pujas, "field 'tv_pujas'", TextView.class);
    target.rv_puja = Utils.findRequiredViewAsType(source, R.id.rv_puja, "field 'rv_puja'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductActivity target = this.target;
    // A second unbind throws; the local copy lets the fields be nulled after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.et_search = null;
    target.tv_products = null;
    target.rv_product = null;
    target.tv_pujas = null;
    target.rv_puja = null;
  }
}
