package ba.pujanpujari.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import butterknife.BindView;
import butterknife.ButterKnife;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        ButterKnife.bind(this);
    }
}
