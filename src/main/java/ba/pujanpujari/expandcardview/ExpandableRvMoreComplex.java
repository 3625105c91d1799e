/*
 * Shows a list of strings as expandable cards, each hiding five entries with a richer layout: an
 * image area, a name and price row, two label columns split by a vertical line, and a divider.
 * expandedStates records which positions are open. Binding restores each card's visibility and
 * arrow rotation from that map, and the header click toggles both with a 180 degree rotation
 * animation. context is captured when a holder is created and is then used to build every child
 * view during binding.
 */
package ba.pujanpujari.expandcardview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import java.util.List;

public class ExpandableRvMoreComplex extends RecyclerView.Adapter<ExpandableRvMoreComplex.ViewHolder> {


    /**
     * Maps adapter position to expanded state. A position with no entry reads as false, meaning
     * collapsed.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    private List<String> items;
    private Context context;

    public ExpandableRvMoreComplex(List<String> items) {
        this.items = items;

        // Seeds every position as collapsed. Keys are appended in increasing order, which append
        // requires.
        for (int i = 0; i < items.size(); i++) {
            expandedStates.append(i, false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        public RelativeLayout buttonLayout;
        public LinearLayout expandableLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textView_name);
            buttonLayout = itemView.findViewById(R.id.button);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);

        }
    }


    private void toggleExpansion(LinearLayout expandableLayout, RelativeLayout button, int position) {
        // The current visibility decides the direction: a visible panel collapses and rotates back
        // to 0, a hidden one expands and rotates to 180. The map is updated to match either way.
        if (expandableLayout.getVisibility() == View.VISIBLE) { // collapse items
            createRotationAnimator(button, 180f, 0f).start();
            expandableLayout.setVisibility(View.GONE);
            expandedStates.put(position, false);
        } else { // expand items
            createRotationAnimator(button, 0f, 180f).start();
            expandableLayout.setVisibility(View.VISIBLE);
            expandedStates.put(position, true);
        }
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The loop adds to expandableLayout without clearing it, so holders are kept out of reuse
        // to avoid duplicated entries.
        holder.setIsRecyclable(false);
        holder.nameView.setText( items.get(position));


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Five entries, i from 0 to 4, each labelled with its own index.
        for (int i = 0; i <=4 ; i++) {
            LinearLayout childLinear = new LinearLayout(context);
            childLinear.setOrientation(LinearLayout.HORIZONTAL);
            ImageView showImage = new ImageView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.weight = .4f;
            showImage.setLayoutParams(param);
            childLinear.addView(showImage);

            // rightside stacks two rows: the name and price row, then the two label columns with a
            // line between them.
            LinearLayout rightside = new LinearLayout(context);
            rightside.setOrientation(LinearLayout.VERTICAL);

            LinearLayout horizontal= new LinearLayout(context);
            horizontal.setOrientation(LinearLayout.HORIZONTAL);

            TextView namee = new TextView(context);
            namee.setText(" Product" + i+"    ");
            // With zero widths and weights of 0.4 and 0.6, the row's width is split between name
            // and price. In a 500 px row, the name gets 200 px and the price gets 300 px.
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            param1.weight = .4f;
            namee.setLayoutParams(param1);
            horizontal.addView(namee);
            TextView price = new TextView(context);
            price.setText("  $" + i+"     ");
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            param2.weight = .6f;
            price.setLayoutParams(param2);

            horizontal.addView(price);
            rightside.addView(horizontal);

         LinearLayout horizontal1= new LinearLayout(context);
            horizontal1.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout li = new LinearLayout(context);
            li.setOrientation(LinearLayout.VERTICAL);

            TextView nameinner = new TextView(context);
            nameinner.setText(" Product" + i+"    ");
            // params is one shared wrap_content object reused by the four inner labels. Sharing is
            // fine here because none of them changes it.
            nameinner.setLayoutParams(params);
            li.addView(nameinner);
            TextView priceinner = new TextView(context);
            priceinner.setText("  $" + i+"     ");
            priceinner.setLayoutParams(params);
            li.addView(priceinner);
            horizontal1.addView(li);

            View view = new View(context);
            view.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
           LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params3);
            params3.leftMargin=10;
            params3.rightMargin=10;
            horizontal1.addView(view);
            LinearLayout lineni = new LinearLayout(context);
            lineni.setOrientation(LinearLayout.VERTICAL);

            TextView nameinner2 = new TextView(context);
            nameinner2.setText(" Product" + i+"    ");
            nameinner2.setLayoutParams(params);
            lineni.addView(nameinner2);
            TextView priceiniiner = new TextView(context);
            priceiniiner.setText("  $" + i+"     ");
            priceiniiner.setLayoutParams(params);
            lineni.addView(priceiniiner);
            horizontal1.addView(lineni);

            rightside.addView(horizontal1);

            childLinear.addView(rightside);

            View divider = new View(context);
            divider.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            // A horizontal divider 1 px tall closes each entry, with 10 px of margin above and
            // below. The margins are set on the same params object after it is attached.
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            divider.setLayoutParams(params4);
            params4.topMargin=10;
            params4.bottomMargin=10;
            childLinear.addView(divider);
            holder.expandableLayout.addView(childLinear);
        }


        // The open state comes from the map, so a card bound again shows the state saved for its
        // position.
        boolean isExpanded = expandedStates.get(position);
        holder.expandableLayout.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        holder.buttonLayout.setRotation(expandedStates.get(position) ? 180f : 0f);
        holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position captured at bind time is the key that toggleExpansion writes.
                toggleExpansion(holder.expandableLayout, holder.buttonLayout, position);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for building views in onBindViewHolder.
        this.context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandcardview_item,parent,false);
        return new ViewHolder(view);
    }

    private ObjectAnimator createRotationAnimator(View target, float start, float end) {
        // Rotates the view from start to end over 300 ms with linear timing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", start, end);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

}
