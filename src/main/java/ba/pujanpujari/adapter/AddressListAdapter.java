/*
 * Lists saved addresses, one row per `AddressListModel`, in a row layout the caller supplies.
 * Binding joins the address parts into one line, then picks the label text and icon from the
 * address type code. A tap on a row sends its position to the `OnClickListener`. The adapter holds
 * the caller's list and a context, and reads the label strings from that context's resources.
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
import ba.pujanpujari.model.AddressListModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewHolder> {
    /**
     * Used only to read the label strings for the address types.
     */
    private Context context;
    private OnClickListener listener;
    private List<AddressListModel> exploreList;
    private int layoutId;

    public AddressListAdapter(Context context, ArrayList<AddressListModel> exploreList, int layoutId, OnClickListener listener) {
        this.context = context;
        this.exploreList = exploreList;
        this.layoutId = layoutId;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return exploreList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        AddressListModel explore = exploreList.get(position);
        // The three parts are joined with no separator, so "12 Main St", "Flat 4" and "Near Park"
        // show as "12 Main StFlat 4Near Park". A null part appears as the text "null".
        holder.completeAddress.setText(explore.getAddress() + explore.getAddress1()+explore.getLand_mark());
        // Type "1" is home and "2" is office. Any other code, such as "3" or an empty string,
        // falls through to the generic label and icon. The codes are digits, so ignoring case
        // changes nothing.
        if(explore.getAddress_type().equalsIgnoreCase("1"))
        {
            holder.addressType.setText(context.getResources().getString(R.string.text_home));
            // The icon goes on the `ImageView`'s background, not its image source, so it is scaled
            // to the view's size.
            holder.addressIcon.setBackgroundResource(R.mipmap.home_black);

        }else if(explore.getAddress_type().equalsIgnoreCase("2"))
        {
            holder.addressType.setText(context.getResources().getString(R.string.text_office));
            holder.addressIcon.setBackgroundResource(R.mipmap.location_black);
        }else{
            holder.addressType.setText(context.getResources().getString(R.string.text_others));
            holder.addressIcon.setBackgroundResource(R.mipmap.other_black);
        }

        // The click handler is on the whole row and reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.addressType)
        TextView addressType;
        @BindView(R.id.completeAddress)
        TextView completeAddress;
        @BindView(R.id.addressIcon)
        ImageView addressIcon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
