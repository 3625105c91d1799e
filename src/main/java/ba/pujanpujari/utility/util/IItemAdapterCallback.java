/*
 * Callbacks from the quantity controls of a row adapter to its host activity, which animates the
 * tapped view to or from its cart icon.
 */
package ba.pujanpujari.utility.util;

import android.widget.ImageView;
import android.widget.TextView;

public interface IItemAdapterCallback {

    void onAddItemCallback(ImageView imageView);

    void onSubtractItemCallback(ImageView imageView);

    void onAddtextCallback(TextView textView);

    void onSubtractTextCallback(TextView textView);
}
