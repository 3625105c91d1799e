/*
 * Shows one row per booking with the purohit's name, booking id, paid amount, language, first time
 * slot, date, address and a status label. A tap anywhere on a row reports its position to the
 * OnClickListener. Every row uses the same default image.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.PurohitBookingListResultModel;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PurohitBookingAdapter extends RecyclerView.Adapter<PurohitBookingAdapter.MyViewHolder> {
    private List<PurohitBookingListResultModel> bookingList;
    private int itemLayoutRes;
    private OnClickListener clickListener;

    public PurohitBookingAdapter(Context context, List<PurohitBookingListResultModel> bookingList, int itemLayoutRes,
                                 OnClickListener clickListener) {
        this.bookingList = bookingList;
        this.itemLayoutRes = itemLayoutRes;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return bookingList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        PurohitBookingListResultModel model = bookingList.get(position);




        // An empty last name shows the first name alone, with no trailing space; otherwise both
        // names are joined with one space.
        if(model.getPurohit_details().getLast_name().equals("")) {
            holder.text_panditName.setText(model.getPurohit_details().getFirst_name());
        } else {
            holder.text_panditName.setText(model.getPurohit_details().getFirst_name() + " " +
                    model.getPurohit_details().getLast_name());
        }
        holder.booking_id_value.setText(model.getId());
        // Prefixes the rupee sign to the paid amount.
        holder.price.setText("\u20B9 " + model.getPaid_amount());
        holder.text_language.setText(model.getPurohit_language());


        // Uses only the first time slot, so every booking needs at least one slot.
        holder.text_time.setText(Utilz.getFromdate(model.getTime_slot().get(0).getSlot_id().getFrom_time()) + " To " + Utilz.getFromdate(model.getTime_slot().get(0).getSlot_id().getTo_time()));


        holder.text_date.setText(Utilz.dateFormat(model.getBooking_date(), 10));
        holder.text_panditLocation.setText(model.getAddress());
        // Status codes "1", "2" and "3" map to the three labels. Any other code leaves the status
        // text as the layout or an earlier bind of this position set it.
        if (model.getBooking_status().equals("1")) {
            holder.status.setText("Booked");
        } else if (model.getBooking_status().equals("2")) {
            holder.status.setText("On my way");
        } else if (model.getBooking_status().equals("3")) {
            holder.status.setText("Completed");
        }
        holder.purohitImage.setBackgroundResource(R.drawable.purohit_default);

        // The listener is reattached on each bind with this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position and inflates a new one for each other row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * ButterKnife.bind fills these fields through the matching binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.purohitImage)
        ImageView purohitImage;
        @BindView(R.id.text_panditName)
        TextView text_panditName;
        @BindView(R.id.text_panditLocation)
        TextView text_panditLocation;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.booking_id_value)
        TextView booking_id_value;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.text_language)
        TextView text_language;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.text_date)
        TextView text_date;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
