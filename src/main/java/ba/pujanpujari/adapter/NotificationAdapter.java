/*
 * Lists puja bookings one row per booking, showing the purohit's name, the booking address and the
 * puja, and passes presses of each row's button to a caller-supplied listener as a list position.
 * The caller supplies the row layout id, which is inflated once per holder; MyViewHolder fills its
 * view fields through ButterKnife. The bookings list is kept by reference, so its size and
 * contents at bind time decide what the rows show.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.PurohitBookingListResultModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private List<PurohitBookingListResultModel> bookings;
    private int layoutId;
    private OnClickListener clickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_panditName)
        TextView text_panditName;

        @BindView(R.id.text_panditLocation)
        TextView text_panditLocation;

        @BindView(R.id.text_pujaname)
        TextView text_pujaname;

        @BindView(R.id.sumbitButton)
        Button sumbitButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public NotificationAdapter(Context mContext, List<PurohitBookingListResultModel> bookings, int layoutId, OnClickListener clickListener) {
        this.bookings = bookings;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PurohitBookingListResultModel model = bookings.get(position);

        // Only a last name exactly equal to the empty string drops the separator: first "Ram" with
        // last "" shows "Ram", and with last "Das" it shows "Ram Das". A null last name makes this
        // equals call throw.
        if (model.getPurohit_details().getLast_name().equals("")) {
            holder.text_panditName.setText(model.getPurohit_details().getFirst_name());
        } else {
            holder.text_panditName.setText(model.getPurohit_details().getFirst_name() + " " +
                    model.getPurohit_details().getLast_name());
        }

        holder.text_panditLocation.setText(model.getAddress());
        holder.text_pujaname.setText(model.getPurohit_puja());

        // A new listener is set on every bind because holders are recycled. It captures the
        // position of this bind, so a tap reports the row index as it was when the row was bound.
        holder.sumbitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false the row takes the parent's layout params, and the
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new MyViewHolder(itemView);
    }
}
