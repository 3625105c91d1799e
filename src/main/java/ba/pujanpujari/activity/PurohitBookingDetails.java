/*
 * Shows one booking taken from a list passed in by the launching Intent. onCreate binds the views,
 * then setupViews reads the list and the index from the extras, and showBookingDetails fills the
 * text fields from that entry. setupViews must run first, because showBookingDetails reads the
 * bookingList and position that it sets.
 */
package ba.pujanpujari.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.model.PurohitBookingListResultModel;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PurohitBookingDetails extends BaseActivity {

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_addressdetails)
    TextView tv_addressdetails;
    @BindView(R.id.tv_bookdate)
    TextView tv_bookdate;
    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;
    @BindView(R.id.tv_paidamount)
    TextView tv_paidamount;
    @BindView(R.id.tv_balanceamount)
    TextView tv_balanceamount;

    private int position;
    /**
     * Comes from the "list" extra. If that extra is absent the field is null, and
     * showBookingDetails throws.
     */
    private ArrayList<PurohitBookingListResultModel> bookingList;

    /**
     * Every field reads the entry at position, so position must be a valid index. For example, pos
     * 2 in a three-item list shows the third booking.
     */
    private void showBookingDetails(){
        title.setText(bookingList.get(position).getId());
        name.setText(bookingList.get(position).getPurohit_details().getFirst_name());
        tv_address.setText(bookingList.get(position).getAddress());
        tv_addressdetails.setText(bookingList.get(position).getAddress());
        tv_bookdate.setText(Utilz.dateFormat(bookingList.get(position).getBooking_date(),10));
        tv_totalamount.setText(bookingList.get(position).getTotal_amount());
        tv_paidamount.setText(bookingList.get(position).getPaid_amount());
        tv_balanceamount.setText(bookingList.get(position).getPending_amount());
    }

    private void setupViews(){

        setSupportActionBar(myToolbar);
        filter_layout.setVisibility(View.GONE);
        // This fixed heading is replaced by the booking id as soon as showBookingDetails runs.
        title.setText("My Booking");
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bookingList=new ArrayList<>();
        bookingList=getIntent().getParcelableArrayListExtra("list");
        try {
            // getIntExtra already returns 0 when "pos" is absent, and the catch also falls back to
            // the first entry.
            position = getIntent().getIntExtra("pos",0);
        }catch (Exception e){
            position=0;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_purohitbooking);
        ButterKnife.bind(this);
        // Sets Roboto Regular as the default font before any text is filled in.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setupViews();
        showBookingDetails();

    }
}
