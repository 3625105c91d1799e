/*
 * Loads the temple list with the stored session token and a "Bearer " token header, and shows it
 * in a two-column grid. Tapping a temple opens TempleServicesListActivity with the "templeid" and
 * "name" extras that screen reads. onCreate creates dataProvider and binds the views before
 * setupViews, which starts the request. The toolbar navigation closes the screen, the cart icon
 * and the count both open MyCart, and onResume refreshes the count from the "cart_count"
 * preference. An unauthorized response signs out, clears "id" and returns to SplashScreen.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.TempleListAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.TempleListModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class TempleListActivity extends BaseActivity {

    private RetrofitDataProvider dataProvider;

    @BindView(R.id.cv_language)
    CardView cardViewLanguage;

    @BindView(R.id.cv_puja)
    CardView cardViewPuja;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.common_recyclerview)
    RecyclerView common_recyclerview;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    /**
     * Passed to TempleListAdapter as its first argument; Java starts it as false and this class
     * does not set it.
     */
    boolean showFilter;

    /**
     * Two progress indicators are in play: Utilz.showProgress, which onSuccess and onFailure
     * dismiss, and BaseActivity's dialog, which closeDialog closes.
     */
    private void loadTemples() {
        Utilz.showProgress(this, getResources().getString(R.string.pleaseWait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");

        dataProvider.templeList(sessionToken, token, new DownlodableCallback<TempleListModel>() {
            @Override
            public void onSuccess(final TempleListModel model) {
                // A null or empty result sets no adapter, so the grid stays empty, but the
                // progress is still dismissed.
                if (model.getResult() != null && model.getResult().size() > 0) {
                    common_recyclerview.setAdapter(new TempleListAdapter(showFilter,TempleListActivity.this, model.getResult(), R.layout.templelist_row, new OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            // The position indexes the same list given to the adapter, so each tap
                            // maps to its own row.
                            startActivity(new Intent(TempleListActivity.this, TempleServicesListActivity.class)
                                    .putExtra("templeid", model.getResult().get(position).getId())
                                    .putExtra("name", model.getResult().get(position).getTemple_name()));

                        }

                        @Override
                        public void twoParameter(String name, String dob, int pos) {

                        }
                    }));
                }
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onFailure(String message) {
                // A failure shows no message to the user.
                closeDialog();
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onUnauthorized(int status) {
                AuthUI.getInstance().signOut(TempleListActivity.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();

                                ClsGeneral.setPreferences(TempleListActivity.this, "id", "");
                                startActivity(new Intent(TempleListActivity.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });

        // This runs as soon as the request is handed to dataProvider, before any callback is
        // invoked.
        closeDialog();
    }

    private void setupViews() {
        setSupportActionBar(myToolbar);
        // The title is fixed text here, unlike the services screen, which takes its title from an
        // intent extra.
        title.setText("Temple Service");

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This screen shares its layout with the services list, so the language, puja and filter
        // sections are hidden.
        cardViewLanguage.setVisibility(View.GONE);
        cardViewPuja.setVisibility(View.GONE);
        filter_layout.setVisibility(View.GONE);
        // Two columns: a list of five temples fills three rows, with the last one half empty.
        common_recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        loadTemples();
    }

    @OnClick(R.id.cartcount)
    void imageClick() {
        startActivity(new Intent(this, MyCart.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templeservice);
        dataProvider = new RetrofitDataProvider(this);
        ButterKnife.bind(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is read again on every resume, so coming back from MyCart shows its current
        // value.
        String count = ClsGeneral.getPreferences(this, "cart_count");
        cartcount.setText(count);
    }

    @OnClick(R.id.cart)
    void onclick() {
        startActivity(new Intent(this, MyCart.class));
    }
}
