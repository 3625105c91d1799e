/*
 * Renders each booking as a row showing the product image, order id, name and amount. Depending on
 * the booking's order type, the row also shows either the item quantity or the date, time slot and
 * language. Every text field is set on every bind, and tapping a row reports its position to the
 * OnClickListener.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.MyBookingResult;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MyBookingAdapter extends RecyclerView.Adapter<MyBookingAdapter.MyViewHolder> {

    private List<MyBookingResult> bookings;
    private Context context;
    private int layoutId;
    private OnClickListener listener;

    public MyBookingAdapter(Context context, List<MyBookingResult> bookings, int layoutId, OnClickListener listener) {
        this.context = context;
        this.bookings = bookings;
        this.layoutId = layoutId;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        MyBookingResult booking = bookings.get(position);
        Utilz.resDrawableToImageView(context, booking.getProduct_image(), holder.iv_product);
        // Order type "1" shows the quantity and hides date, time and language, while "0" does the
        // reverse. Any other value leaves visibility as the recycled holder had it, and a null
        // order type throws NullPointerException here.
        if (booking.getOrder_type().equals("1")) {
            holder.ll_datetime.setVisibility(View.GONE);
            holder.tv_languageName.setVisibility(View.GONE);
            holder.tv_itemquantity.setVisibility(View.VISIBLE);
        } else if (booking.getOrder_type().equals("0")) {
            holder.ll_datetime.setVisibility(View.VISIBLE);
            holder.tv_languageName.setVisibility(View.VISIBLE);
            holder.tv_itemquantity.setVisibility(View.GONE);
        }
        // Text is filled for both order types, including the views that are hidden, so only
        // visibility differs between them.
        holder.tv_orderId.setText("Order Id " +booking.getOrder_id());
        holder.tv_productName.setText(booking.getProduct_name());
        // The amount is prefixed with a rupee sign; for example, a total of 250 shows as " ₹ 250".
        holder.tv_amount.setText(" ₹ " + booking.getTotal_amount());
        holder.tv_itemquantity.setText(booking.getOrder_quantity());
        holder.tv_pujadate.setText(Utilz.dateFormat(booking.getBooking_date(), 10));
        // Joins the slot bounds with " to ", so from 10:00 and to 11:00 give "10:00 to 11:00".
        holder.tv_pujatime.setText(booking.getFrom_time() + " to " + booking.getTo_time());
        holder.tv_languageName.setText(booking.getLanguage_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position captured at bind time is passed, not the booking object.
                listener.onClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return bookings.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated MyViewHolder_ViewBinding,
     * which requires all nine ids in the layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView iv_product;

        @BindView(R.id.tv_orderId)
        TextView tv_orderId;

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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
