/*
 * Shows a list of strings as cards, each with a title and a hidden panel of five "Add To Cart"
 * entries that expands and collapses when the header button is tapped. expandedStates maps each
 * adapter position to whether its card is open. Binding reads it to restore visibility and arrow
 * rotation, and toggleExpansion updates it while animating a 180 degree turn. context is captured
 * in onCreateViewHolder, and binding depends on that, because RecyclerView creates a holder before
 * it binds one.
 */
package ba.pujanpujari.expandcardview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ba.pujanpujari.R;

import java.util.List;

public class ExpandableRecyclerAdapter extends RecyclerView.Adapter<ExpandableRecyclerAdapter.ViewHolder> {

    /**
     * Keyed by adapter position. SparseBooleanArray.get returns false for any key with no entry,
     * so a position missing from the map reads as collapsed.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    private List<String> items;
    private Context context;

    public ExpandableRecyclerAdapter(List<String> items) {
        this.items = items;

        // Seeds each position as collapsed. append is valid here because the keys are added in
        // increasing order.
        for (int i = 0; i < items.size(); i++) {
            expandedStates.append(i, false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The loop below adds children to expandableLayout without clearing it first. If a holder
        // were reused, rebinding it would stack five more entries on top of the old ones.
        holder.setIsRecyclable(false);
        holder.nameView.setText( items.get(position));


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // i runs from 0 to 4 inclusive, so there are five entries, labelled Product0 to Product4
        // and $0 to $4.
        for (int i = 0; i <=4 ; i++) {
 LinearLayout childLinear = new LinearLayout(context);
childLinear.setOrientation(LinearLayout.VERTICAL);
            TextView namee = new TextView(context);
            namee.setText(" Product" + i+"    ");
            childLinear.addView(namee);
            TextView price = new TextView(context);
            price.setText("  $" + i+"     ");
            childLinear.addView(price);

       Button addButton = new Button(context);
            // Button ids become 1 to 5 in every card, so the same ids repeat across cards.
            addButton.setId(i + 1);
            addButton.setText("Add To Cart");
            addButton.setLayoutParams(params);
           // i is copied to a final local so each listener keeps its own value. Clicking the third
           // entry logs "index :2".
           final int index = i;
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("TAG","index :"+index);
                    Toast.makeText(context, "Clicked Button Index :"+index, Toast.LENGTH_LONG).show();
                }
            });
            childLinear.addView(addButton);
            View view = new View(context);
            view.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            // A view with a minimum height of 1 in the accent colour acts as a thin separator
            // under each entry.
            view.setMinimumHeight(1);
            childLinear.addView(view);
            holder.expandableLayout.addView(childLinear);
        }


        // Visibility and rotation are restored from the map, not from the view, so a newly bound
        // holder matches the state last saved for this position.
        boolean isExpanded = expandedStates.get(position);
        holder.expandableLayout.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        // 180 degrees for an open card matches the end value that toggleExpansion animates to.
        holder.buttonLayout.setRotation(expandedStates.get(position) ? 180f : 0f);
        holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is captured at bind time and used as the map key when the card is
                // toggled.
                toggleExpansion(holder.expandableLayout, holder.buttonLayout, position);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is saved every time a holder is created, and binding uses it to build views.
        this.context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandcardview_item,parent,false);
        return new ViewHolder(view);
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
        // The branch is chosen from the panel's current visibility, not from the map. The two
        // agree because binding sets visibility from the map.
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

    private ObjectAnimator createRotationAnimator(View target, float start, float end) {
        // Animates the view's rotation property from start to end over 300 ms at a constant rate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", start, end);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

}
