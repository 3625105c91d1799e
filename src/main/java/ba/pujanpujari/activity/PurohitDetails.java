/*
 * Shows one purohit's profile and lets the user pick a language and a puja type before booking.
 * onCreate binds the views and calls setupViews, which copies the profile text and three lists out
 * of the Intent extras and fills two grids. Taps in either grid update the chosen language id or
 * puja id. The book button forwards the availability list, the user id, both chosen ids and the
 * position to DateTimeActivity, and both the cart icon and the count open MyCart.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.PurohitLanguageAdapter;
import ba.pujanpujari.adapter.PurohitPujaDetailsAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.model.PuroHitAvailability;
import ba.pujanpujari.model.PurohitListLanguageModel;
import ba.pujanpujari.model.PurohitListPujaModel;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PurohitDetails extends BaseActivity {


    @BindView(R.id.purohitImage)
    ImageView purohitImage;
    @BindView(R.id.text_panditName)
    TextView text_panditName;
    @BindView(R.id.text_count)
    TextView text_count;
    @BindView(R.id.text_panditLocation)
    TextView text_panditLocation;
    @BindView(R.id.rv_panditLanguage)
    RecyclerView rv_panditLanguage;
    @BindView(R.id.rv_pujatypes)
    RecyclerView rv_pujatypes;
    @BindView(R.id.text_booknow)
    TextView text_booknow;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.about_details)
    TextView about_details;
    @BindView(R.id.rv_lang_puja)
    LinearLayout rv_lang_puja;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;

    /**
     * Kept from setupViews so that onbookClick can read userId later.
     */
    Bundle extras;

    /**
     * Each selected id defaults to the first entry of its list. If a list is empty the id stays
     * null and is sent to the booking screen as null.
     */
    private String languageId,pujaId;

    private int position;

    private ArrayList<PurohitListLanguageModel> languages;
    private ArrayList<PurohitListPujaModel> pujaList;
    private ArrayList<PuroHitAvailability> availability;

    /**
     * The lists start empty so they are non-null until setupViews replaces them with the Intent's
     * lists.
     */
    public PurohitDetails() {
        languages =new ArrayList<>();
        pujaList =new ArrayList<>();
        availability =new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purohitdetails);
        ButterKnife.bind(this);
        new RetrofitDataProvider(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setupViews();
        setClickListeners();


    }

    @OnClick(R.id.text_booknow)
    void onbookClick(){
        // Sends the ids that the grid taps last set, so the booking carries the user's latest
        // choice.
        Intent intent=new Intent(this,DateTimeActivity.class);
        intent.putParcelableArrayListExtra("list",availability);
        intent.putExtra("userId",extras.getString("userId"));
        intent.putExtra("pujaid",pujaId);
        intent.putExtra("langid",languageId);
        intent.putExtra("pos",position);
        startActivity(intent);
    }

    private void  setClickListeners(){
        // The count badge and the cart icon share the same action, so tapping either one opens
        // MyCart.
        cartcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PurohitDetails.this, MyCart.class ));
            }
        });
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PurohitDetails.this, MyCart.class ));
            }
        });
    }
    private void setupViews(){
        setSupportActionBar(myToolbar);
        filter_layout.setVisibility(View.GONE);

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_lang_puja.setVisibility(View.VISIBLE);
        extras = getIntent().getExtras();
        try {
            // If "pos" is missing, position stays 0. The catch covers the case where extras is
            // null.
            position=extras.getInt("pos");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // The last name is appended only when it is present. A missing value makes equals
            // throw, and the catch then shows the first name alone. The literal text "null" is
            // treated the same way. For example, firstname A with lastname B shows "A B", but with
            // lastname "null" it shows "A".
            String lastName=extras.getString("lastname");
            if(!lastName.equals("null") && !lastName.equals(null)){
                text_panditName.setText(extras.getString("firstname")+ " " + lastName);
                title.setText(extras.getString("firstname")+ " " + lastName);
            }
            else{
                text_panditName.setText(extras.getString("firstname"));
                title.setText(extras.getString("firstname"));
            }
        }catch (Exception e){
            text_panditName.setText(extras.getString("firstname"));
            title.setText(extras.getString("firstname"));
        }

        // The text is read back from title so it matches whichever form of the name was chosen
        // above.
        about.setText("About "+title.getText().toString());
        about_details.setText(extras.getString("about"));
        text_panditLocation.setText(extras.getString("address"));
        price.setText(extras.getString("amount"));
        // The key is spelled avalibilty, so the sender must use exactly that spelling.
        availability=extras.getParcelableArrayList("avalibilty");
        languages=extras.getParcelableArrayList("language");
        pujaList=extras.getParcelableArrayList("pujalist");

        // Languages are laid out five per row and puja types two per row. Nested scrolling is
        // turned off so the puja grid does not scroll on its own inside its parent.
        rv_panditLanguage.setLayoutManager(new GridLayoutManager(this,5));

        rv_pujatypes.setNestedScrollingEnabled(false);
        rv_pujatypes.setLayoutManager(new GridLayoutManager(this,2));

        setupLanguages(languages);
        setupPujaTypes(pujaList);
    }

    private void setupLanguages(final ArrayList<PurohitListLanguageModel> languageList){
        // Preselecting the first language means a booking made without any tap still carries a
        // language id.
        if( languageList.size()>0){
            languageId= languageList.get(0).getId();
        }
        rv_panditLanguage.setAdapter(new PurohitLanguageAdapter(this, languageList,R.layout.languagefilter_item, languageId, new OnClickListener() {
            @Override
            public void onClick(int pos) {
                // A tap replaces the selection, and pos indexes the same list the adapter was
                // built with.
                languageId=languageList.get(pos).getId();
            }

            @Override
            public void twoParameter(String id,String name,int pos) {

            }
        }));
    }

    private void setupPujaTypes(final ArrayList<PurohitListPujaModel> pujas){
        // Follows the same rule as languages: the first puja is preselected whenever the list is
        // not empty.
        if(pujas.size()>0){
            pujaId=pujas.get(0).getId();
        }
        rv_pujatypes.setAdapter(new PurohitPujaDetailsAdapter(this,pujas,R.layout.languagefilter_item, pujaId,new OnClickListener() {
            @Override
            public void onClick(int pos) {
                pujaId=pujas.get(pos).getId();
            }

            @Override
            public void twoParameter(String id,String name,int pos) {

            }
        }));


    }
}
