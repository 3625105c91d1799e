/*
 * Feeds a RecyclerView with temple entries: each row shows the temple's default image, loaded with
 * Glide, and the temple name, and a tap reports the row's position to the supplied listener. The
 * caller picks the row layout through layoutId. The limited flag caps how many rows are reported.
 * Holders find their views through ButterKnife when they are created, so onBindViewHolder can use
 * the fields directly.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.TempleListResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public class TempleListAdapter extends RecyclerView.Adapter<TempleListAdapter.MyViewHolder> {

    private Context context;
    private OnClickListener listener;
    private List<TempleListResult> results;
    private int layoutId;
    /**
     * When true, getItemCount reports at most four rows while results keeps every entry.
     */
    private boolean limited;

    public TempleListAdapter(boolean limited, Context context, List<TempleListResult> results, int layoutId, OnClickListener listener) {
        this.context = context;
        this.results = results;
        this.layoutId = layoutId;
        this.listener = listener;
        this.limited = limited;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.puja_image)
        ImageView puja_image;
        @BindView(R.id.templeName)
        TextView templeName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // When limited, at most 4 entries are shown.
        if (limited) {
            // For example, 10 results give 4 rows and 2 results give 2; results must not be null.
            return Math.min(4, results.size());
        }
        return results.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TempleListResult temple = results.get(position);

        // Each image whose default flag is "1" starts a Glide load into the same ImageView. Glide
        // replaces an earlier request on a target, so with several flagged images the last one
        // wins. If none is flagged, no load starts and the view keeps its current drawable.
        for (int i = 0; i < temple.getTemple_images().size(); i++) {
            if (temple.getTemple_images().get(i).getDefault_image().equals("1")) {
                // Both callbacks return false, so Glide still does its own handling of failure and
                // success, such as setting the drawable.
                Glide.with(context).load(temple.getTemple_images().get(i).getTemple_image()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.puja_image);
            }
        }

        // A null name leaves the TextView's current text unchanged.
        if (temple.getTemple_name() != null)
            holder.templeName.setText(temple.getTemple_name());

        //to implement click on recyclerview
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the position this row had when it was bound.
                listener.onClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(itemView);
    }
}
