/*
 * Shows, in a vertical list, the services of the temple whose id arrives in the "templeid" intent
 * extra, with the "name" extra as the toolbar title; TempleListActivity supplies both. The request
 * carries the stored session token and a "Bearer " token header. Tapping a service opens
 * DummyTwoActivity with the whole service list, that row's form questions and its position. The
 * setup order, progress handling, cart handling and unauthorized sign-out follow the same pattern
 * as the temple list screen.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.TempleServiceListAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.dummy.DummyTwoActivity;
import ba.pujanpujari.model.TempleServiceModel;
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

public class TempleServicesListActivity extends BaseActivity {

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
     * As in the temple list, the Utilz progress is dismissed in onSuccess and onFailure, and
     * BaseActivity's dialog is closed separately.
     */
    private void loadServices() {
        Utilz.showProgress(this, getResources().getString(R.string.pleaseWait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");

        // If the "templeid" extra is absent, getStringExtra returns null and that null is what
        // gets passed to the request.
        dataProvider.templeServiceList(sessionToken, token, getIntent().getStringExtra("templeid"), new DownlodableCallback<TempleServiceModel>() {
            @Override
            public void onSuccess(final TempleServiceModel model) {
                // An adapter is set only when the list has at least one entry; otherwise the list
                // stays empty, and the progress is still dismissed.
                if (model.getResult().size() > 0) {
                    // The adapter gets the application context rather than the activity.
                    common_recyclerview.setAdapter(new TempleServiceListAdapter(getApplicationContext(), model.getResult(),
                            R.layout.templeservicelist_row, new OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            // The full list plus the position lets the next screen find the tapped
                            // service; these values travel in the Intent, so they must be types
                            // that a putExtra overload accepts, such as Serializable.
                            startActivity(new Intent(TempleServicesListActivity.this, DummyTwoActivity.class)
                                    .putExtra("servicelist", model.getResult())
                                    .putExtra("quesdata", model.getResult().get(position).getForm_data().getForm_questions())
                                    .putExtra("pos", position));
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
                // A failure shows no message, as on the temple list screen.
                closeDialog();
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onUnauthorized(int status) {
                AuthUI.getInstance().signOut(TempleServicesListActivity.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();

                                ClsGeneral.setPreferences(TempleServicesListActivity.this, "id", "");
                                startActivity(new Intent(TempleServicesListActivity.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });

        // This runs right after the request is handed off, before any callback.
        closeDialog();
    }

    private void setupViews() {
        setSupportActionBar(myToolbar);
        // The title comes from the "name" extra that TempleListActivity puts in the Intent.
        title.setText(getIntent().getStringExtra("name"));

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The shared layout's language, puja and filter sections are hidden on this screen.
        cardViewLanguage.setVisibility(View.GONE);
        cardViewPuja.setVisibility(View.GONE);
        filter_layout.setVisibility(View.GONE);
        // A single vertical column, whereas the temple screen uses a two-column grid.
        common_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        loadServices();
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
        // Reading the count on every resume keeps the badge in step with changes made in MyCart.
        String count = ClsGeneral.getPreferences(this, "cart_count");
        cartcount.setText(count);
    }

    @OnClick(R.id.cart)
    void onclick() {
        startActivity(new Intent(this, MyCart.class));
    }
}
