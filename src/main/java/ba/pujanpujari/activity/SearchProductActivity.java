/*
 * Runs one search per keyboard search action when the device is online and fills two lists from
 * the reply, one of products and one of pujas. Each reply installs fresh adapters, and a list's
 * heading shows only when that list has items. A tap copies the tapped row into a one-item list,
 * stores its name as "catname" and opens the next screen with it. A 401 reply signs the user out
 * and restarts at SplashScreen.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.SearchProductAdapter;
import ba.pujanpujari.adapter.SearchPujaAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.SearchModel;
import ba.pujanpujari.model.ShopSubListModel;
import ba.pujanpujari.model.SubCatListModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/**
 * Searches products and pujas of the stored "city_id" for the key typed in the toolbar, sent with
 * the keyboard's search action. A tapped product opens ShopSubcategory and a tapped puja opens
 * PujaSubCategory, both in their search mode: "from" is "search", "list" holds the tapped item and
 * "searchkey" its name, which ShopSubcategory and ShopDescription search again to reload it.
 */
public class SearchProductActivity extends BaseActivity {
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_products)
    TextView tv_products;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    @BindView(R.id.tv_pujas)
    TextView tv_pujas;
    @BindView(R.id.rv_puja)
    RecyclerView rv_puja;
    private RetrofitDataProvider dataProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchproduct);
        // Bound before the toolbar and lists are configured below, since those fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        dataProvider = new RetrofitDataProvider(this);
        setSupportActionBar(myToolbar);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv_product.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists, so drags on them are not offered to a
        // nested-scrolling parent.
        rv_product.setNestedScrollingEnabled(false);
        rv_puja.setLayoutManager(new LinearLayoutManager(this));
        rv_puja.setNestedScrollingEnabled(false);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Other actions return false so the
                // editor's default handling still runs; the search action is consumed even when
                // offline and nothing is sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (Utilz.isInternetAvailable(SearchProductActivity.this)) {
                        // Trimmed first, so " lamp " searches for "lamp".
                        search(et_search.getText().toString().trim());
                    } else {
                        Utilz.amazingMessage(SearchProductActivity.this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String key) {
        // The dialog opened here is closed on every outcome: at once on success and failure, and
        // on a 401 only after sign-out completes.
        showDailog(this, getResources().getString(R.string.pleaseWait));
        String sessiontoken = ClsGeneral.getPreferences(this, "sessiontoken");
        String bearer = "Bearer " + ClsGeneral.getPreferences(this, "token");
        // The stored city id is sent with the key, ahead of it in the argument order.
        String cityId = ClsGeneral.getPreferences(this, "city_id");
        dataProvider.getSearchedProductPuja(sessiontoken, bearer, cityId, key, new DownlodableCallback<SearchModel>() {
            @Override
            public void onSuccess(SearchModel successResponse) {
                closeDialog();
                // A reply whose status lacks "true" changes nothing, so the previous results stay
                // on screen.
                if (successResponse.getApiStatus().contains("true")) {
                    showProducts(successResponse.getProduct());
                    showPujas(successResponse.getPuja());
                    // The message appears only when both lists are empty; one empty list just
                    // hides its own heading, as showProducts and showPujas do.
                    if (successResponse.getProduct().size() == 0 && successResponse.getPuja().size() == 0) {
                        Utilz.amazingMessage(SearchProductActivity.this, getResources().getString(R.string.noproductsavailable), PreferenceName.NORMAL_MESSAGE);
                    }
                }
            }

            @Override
            public void onFailure(String failureResponse) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(SearchProductActivity.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(SearchProductActivity.this, "id", "");
                                startActivity(new Intent(SearchProductActivity.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    private void showProducts(final ArrayList<ShopSubListModel> products) {
        // The heading follows the list size: 0 products hides it and frees its space, 3 products
        // show it.
        tv_products.setVisibility(products.size() > 0 ? View.VISIBLE : View.GONE);
        // A new adapter on each search replaces the old results. The adapter gets the application
        // context rather than this activity.
        rv_product.setAdapter(new SearchProductAdapter(getApplicationContext(), products, R.layout.search_row, new OnClickListener() {
            @Override
            public void onClick(int mPosition) {
                // A fresh one-item list holding just the tapped product is what ShopSubcategory
                // receives as "list".
                ArrayList<ShopSubListModel> list = new ArrayList<>();
                list.add(products.get(mPosition));
                // Written to the shared "catname" preference before the next screen starts,
                // overwriting whatever name was stored before.
                ClsGeneral.setPreferences(SearchProductActivity.this, "catname", products.get(mPosition).getProduct_name());
                startActivity(new Intent(SearchProductActivity.this, ShopSubcategory.class)
                        .putExtra("from", "search")
                        .putExtra("searchkey", products.get(mPosition).getProduct_name())
                        .putParcelableArrayListExtra("list", list));
            }

            @Override
            public void twoParameter(String productid, String quantity, int position) {

            }
        }));
    }

    private void showPujas(final ArrayList<SubCatListModel> pujas) {
        tv_pujas.setVisibility(pujas.size() > 0 ? View.VISIBLE : View.GONE);
        // Mirrors showProducts for pujas: PujaSubCategory is opened with the puja's name as
        // "catname" and "searchkey".
        rv_puja.setAdapter(new SearchPujaAdapter(getApplicationContext(), pujas, R.layout.search_row, new OnClickListener() {
            @Override
            public void onClick(int mPosition) {
                ArrayList<SubCatListModel> list = new ArrayList<>();
                list.add(pujas.get(mPosition));
                ClsGeneral.setPreferences(SearchProductActivity.this, "catname", pujas.get(mPosition).getPuja_name());
                startActivity(new Intent(SearchProductActivity.this, PujaSubCategory.class)
                        .putExtra("from", "search")
                        .putExtra("searchkey", pujas.get(mPosition).getPuja_name())
                        .putParcelableArrayListExtra("list", list));
            }

            @Override
            public void twoParameter(String productid, String quantity, int position) {

            }
        }));
    }
}
