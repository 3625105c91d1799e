/*
 * Lists puja subcategories in a RecyclerView. Each row shows a default image, a name, an optional
 * short description, a starting price and a five-star rating, and a tap on the row is reported to
 * the caller by position. In preview mode the list is cut to at most four rows and descriptions
 * are hidden. Views are found through the ButterKnife-bound MyViewHolder, images are loaded with
 * Utilz using the stored context, and the row layout comes from layoutId.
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
import ba.pujanpujari.model.SubCatListModel;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PujaSubCategoryAdapter extends RecyclerView.Adapter<PujaSubCategoryAdapter.MyViewHolder> {

    private Context context;

    /**
     * Backing list, read by position; its size sets the row count.
     */
    private List<SubCatListModel> subCategories;
    private int layoutId;
    private OnClickListener clickListener;

    /**
     * Fixed at construction. It controls both the row count and whether descriptions are shown.
     */
    private boolean showPreview;

    public PujaSubCategoryAdapter(boolean showPreview,Context context, List<SubCatListModel> subCategories, int layoutId, OnClickListener clickListener) {
        this.context = context;
        this.subCategories = subCategories;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
        this.showPreview=showPreview;
    }

    /**
     * Preview mode shows at most 4 rows.
     */
    @Override
    public int getItemCount() {
        if (showPreview) {
            // For example, 10 subcategories give 4 rows, 3 give 3, and an empty list gives 0.
            return Math.min(4, subCategories.size());
        } else {
            return subCategories.size();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself and parent only supplies the
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.puja_image)
        ImageView puja_image;
        @BindView(R.id.text_pujaName)
        TextView text_pujaName;
        @BindView(R.id.text_description)
        TextView text_description;
        @BindView(R.id.text_price)
        TextView text_price;
        @BindView(R.id.text_booknow)
        TextView text_booknow;
        @BindView(R.id.image_first)
        ImageView image_first;
        @BindView(R.id.image_second)
        ImageView image_second;
        @BindView(R.id.image_third)
        ImageView image_third;
        @BindView(R.id.image_fourth)
        ImageView image_fourth;
        @BindView(R.id.image_fifth)
        ImageView image_fifth;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position indexes subCategories directly. In preview mode only positions 0 to 3 are ever
        // bound.
        final SubCatListModel model = subCategories.get(position);

        // Every image whose default flag equals the string "1" is passed in turn to Utilz for the
        // same puja_image view, so if several are marked, the last one in the list is the final
        // request.
        for (int i=0;i<model.getPuja_image().size();i++) {
            if (model.getPuja_image().get(i).getDefault_image().equals("1")) {
                Utilz.resDrawableToImageView(context, model.getPuja_image().get(i).getPuja_image(), holder.puja_image);
            }
        }

        holder.text_pujaName.setText(model.getPuja_name());
        if(showPreview){
            // GONE hides the description and also removes the space it would take in the row.
            holder.text_description.setVisibility(View.GONE);
        }

        else{
            holder.text_description.setText(model.getShort_description());
        }

        // Only the first language's first unit sets the price; without one the price is cleared.
        if(model.getPuja_languages().size()>0 && !model.getPuja_languages().get(0).getLanguage_units().isEmpty()){
            // For example, with languages [A, B] where A has units [u1, u2], the price shown is
            // u1's total price and B is never consulted.
            holder.text_price.setText("₹ "+model.getPuja_languages().get(0).getLanguage_units().get(0).getTotal_price());
        } else {
            holder.text_price.setText("");
        }

        // Rating "1" to "5" colours that many stars from the left; other values colour none. Every
        // star is reset first, so a recycled row keeps no colour from a higher rating.
        holder.image_first.setBackgroundResource(R.drawable.ic_star);
        holder.image_second.setBackgroundResource(R.drawable.ic_star);
        holder.image_third.setBackgroundResource(R.drawable.ic_star);
        holder.image_fourth.setBackgroundResource(R.drawable.ic_star);
        holder.image_fifth.setBackgroundResource(R.drawable.ic_star);
        // The rating is matched as an exact string. For "3", the first three stars get
        // ic_rating_color and the fourth and fifth keep the ic_star set just above.
        if (model.getRating().equals("1")) {
            holder.image_first.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (model.getRating().equals("2")) {
            holder.image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_second.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (model.getRating().equals("3")) {
            holder.image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_second.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_third.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (model.getRating().equals("4")) {
            holder.image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_second.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_third.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_fourth.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (model.getRating().equals("5")) {
            holder.image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_second.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_third.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_fourth.setBackgroundResource(R.mipmap.ic_rating_color);
            holder.image_fifth.setBackgroundResource(R.mipmap.ic_rating_color);
        }

        // The listener captures the position given at bind time and passes it to clickListener.
        // Rebinding the holder replaces this listener with one carrying the new position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(position);
            }
        });

    }


}
