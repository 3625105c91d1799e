/*
 * Builds and fills one category cell. newInstance picks a layout from the view type and inflates
 * it. The constructor binds the annotated views through ButterKnife. bind copies a
 * CategoryListModel's name and image into those views.
 */
package ba.pujanpujari.utility.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.model.CategoryListModel;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * ViewHolder for category items in the RecyclerView.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    // Views
    @BindView( R.id.catImage )
    ImageView catImage;
    @BindView( R.id.catText )
    TextView catText;

    // Construct
    private ItemHolder(View itemView) {
        super(itemView);
        // Binding must happen here, before bind() runs, because bind dereferences catText and
        // catImage.
        ButterKnife.bind(this, itemView);
    }

    public static ItemHolder newInstance(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while the RecyclerView attaches the
        // view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(resolveLayout(viewType), parent, false);

        return new ItemHolder(v);
    }

    public void bind(CategoryListModel model) {

        catText.setText(model.getCategory_name());

        // The image is only loaded when the image name is non-empty. An empty name leaves catImage
        // as it was.
        if(model.getCategory_image().length() > 0)
            Utilz.resDrawableToImageView(itemView.getContext(),model.getCategory_image(),catImage);
    }

    /**
     * Only view type 3 maps to a layout, category_item. Every other type yields 0.
     */
    private static int resolveLayout(int viewType) {
        switch (viewType) {
            case 3:
                return R.layout.category_item;
            default:
                return 0;
        }
    }
}
