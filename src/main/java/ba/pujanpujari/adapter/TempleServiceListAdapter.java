/*
 * Backs a RecyclerView of temple services. Each row shows the service's default image, its name,
 * and the price of its first unit after a rupee sign, and a tap passes the row position to the
 * listener. Rows are inflated from the caller's layoutId, and their views are bound by ButterKnife
 * in the holder constructor.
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
import ba.pujanpujari.model.TempleServiceList;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

@SuppressWarnings("ALL")
public class TempleServiceListAdapter extends RecyclerView.Adapter<TempleServiceListAdapter.MyViewHolder> {

    private Context context;
    private OnClickListener listener;
    private List<TempleServiceList> services;
    private int layoutId;

    public TempleServiceListAdapter(Context context, List<TempleServiceList> services, int layoutId, OnClickListener listener) {
        this.context = context;
        this.services = services;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.puja_image)
        ImageView puja_image;
        @BindView(R.id.templeName)
        TextView templeName;
        @BindView(R.id.templeprice)
        TextView templeprice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TempleServiceList service = services.get(position);

        // Each image flagged "1" is loaded into the same ImageView in list order. If none is
        // flagged, the view keeps whatever drawable it already had.
        for (int i = 0; i < service.getService_images().size(); i++) {
            if (service.getService_images().get(i).getDefault_image().equals("1")) {
                Utilz.resDrawableToImageView(context, service.getService_images().get(i).getService_image(), holder.puja_image);

            }
        }

        holder.templeName.setText(service.getService_name());
        // Only the first unit's price is shown, so getService_units() must hold at least one entry
        // or get(0) throws; for example, a total price of 1100 shows "₹ 1100".
        holder.templeprice.setText("₹ " + service.getService_units().get(0).getTotal_price());

        //to implement click on recyclerview
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reports the position this row had when it was bound.
                listener.onClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(itemView);
    }
}
