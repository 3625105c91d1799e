/*
 * Shows one order taken from the list passed in by MyBookingFragment. onCreate binds the views,
 * setupViews reads the list and the index from the "list" and "pos" extras, and showOrderDetails
 * fills the screen from that entry: a product shows its quantity and delivery date, a puja or
 * service its date, time and language. The four status steps are coloured up to
 * ordered_item_status.
 */
package ba.pujanpujari.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.model.MyBookingResult;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Makes no network calls; everything shown comes from the Parcelable list in the intent.
 */
public class OrderDetais extends BaseActivity {
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_itemquantity)
    TextView tv_itemquantity;
    @BindView(R.id.tv_pujadate)
    TextView tv_pujadate;
    @BindView(R.id.tv_pujatime)
    TextView tv_pujatime;
    @BindView(R.id.tv_languageName)
    TextView tv_languageName;
    @BindView(R.id.ll_datetime)
    LinearLayout ll_datetime;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.view_first)
    View view_first;
    @BindView(R.id.iv_second)
    ImageView iv_second;
    @BindView(R.id.view_second)
    View view_second;
    @BindView(R.id.iv_third)
    ImageView iv_third;
    @BindView(R.id.view_third)
    View view_third;
    @BindView(R.id.iv_forth)
    ImageView iv_forth;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_third)
    TextView tv_third;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.tv_deliveryDate)
    TextView tv_deliveryDate;
    @BindView(R.id.tv_addressdetails)
    TextView tv_addressdetails;
    @BindView(R.id.tv_paymentmethod)
    TextView tv_paymentmethod;
    @BindView(R.id.tv_payableamount)
    TextView tv_payableamount;
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.cart)
    ImageView cart;


    /**
     * Both are set in setupViews and must be set before showOrderDetails reads them, which
     * onCreate ensures by its call order.
     */
    private int position;
    private ArrayList<MyBookingResult> orderList;

    private void showOrderDetails() {
        // "pos" defaults to 0 when the extra is absent, so the first order is shown.
        MyBookingResult order = orderList.get(position);
        title.setText("Order Id " + order.getOrder_id());
        Utilz.resDrawableToImageView(this, order.getProduct_image(), iv_product);
        tv_productName.setText(order.getProduct_name());
        tv_amount.setText(" \u20b9 " + order.getTotal_amount());
        tv_itemquantity.setText(order.getOrder_quantity());
        tv_pujadate.setText(Utilz.dateFormat(order.getBooking_date(), 10));
        tv_pujatime.setText(order.getFrom_time() + " to " + order.getTo_time());
        tv_languageName.setText(order.getLanguage_name());
        // Every field is filled whatever the order type; the visibility calls below decide which
        // of them appear.
        tv_deliveryDate.setText("Delivery by " + Utilz.dateFormat(order.getDelivery_date(), 10));
        // "1" is a product: quantity and delivery date; a puja or a service shows its date, time
        // and language instead.
        boolean product = "1".equals(order.getOrder_type());
        // Any order type other than "1", including null, takes the puja/service layout.
        ll_datetime.setVisibility(product ? View.GONE : View.VISIBLE);
        tv_languageName.setVisibility(product ? View.GONE : View.VISIBLE);
        tv_itemquantity.setVisibility(product ? View.VISIBLE : View.GONE);
        tv_deliveryDate.setVisibility(product ? View.VISIBLE : View.GONE);
        // The parts are joined by plain string concatenation, so a null part appears as the text
        // "null". The city, state and country go on a second line.
        tv_addressdetails.setText(order.getDelivery_address() + ", " + order.getDelivery_address1() + ", "
                + order.getDelivery_land_mark() + "\n" + order.getDelivery_city_name() + ", "
                + order.getDelivery_state_name() + ", " + order.getDelivery_country_name());
        // The payable amount is the same total shown at the top.
        tv_payableamount.setText(" \u20b9 " + order.getTotal_amount());
        showStatus(order.getOrdered_item_status());
    }

    /**
     * Status "1" to "4" marks Ordered, Confirmed, On the way and Delivered: every step up to the
     * status and the lines between them take the accent colour.
     */
    private void showStatus(String orderedItemStatus) {
        int status;
        try {
            // Integer.parseInt throws NumberFormatException on null as well as on non-digits.
            // Either way status becomes 0, which colours nothing.
            status = Integer.parseInt(orderedItemStatus);
        } catch (NumberFormatException e) {
            status = 0;
        }
        // Parallel arrays: step i, label i and the line before step i share an index. There are
        // three lines because only gaps between steps have one.
        ImageView[] steps = {iv_first, iv_second, iv_third, iv_forth};
        TextView[] labels = {tv_first, tv_second, tv_third, tv_fourth};
        View[] lines = {view_first, view_second, view_third};
        int accent = getResources().getColor(R.color.colorAccent);
        for (int i = 0; i < status && i < steps.length; i++) {
            steps[i].setBackgroundResource(R.drawable.circle_selected);
            labels[i].setTextColor(accent);
            if (i > 0) {
                lines[i - 1].setBackgroundColor(accent);
            }
        }
    }

    private void setupViews() {
        setSupportActionBar(myToolbar);
        // The shared toolbar layout's filter and cart controls are hidden here, since they do not
        // apply to this screen.
        filter_layout.setVisibility(View.GONE);
        cartcount.setVisibility(View.GONE);
        cart.setVisibility(View.GONE);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The whole list is passed, and pos selects one entry from it.
        orderList = getIntent().getParcelableArrayListExtra("list");
        position = getIntent().getIntExtra("pos", 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        // Binding must come before setupViews and showOrderDetails, because both use the bound
        // fields.
        ButterKnife.bind(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setupViews();
        // This runs after setupViews, which reads orderList and position from the intent.
        showOrderDetails();
    }
}
