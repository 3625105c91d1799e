/*
 * Keeps at most one puja checkbox checked using three pieces of adapter state: the checkbox
 * treated as selected, its position and the selected puja id. Binding checks a row when its id
 * equals the stored id. A click on a checkbox that becomes checked makes it the selected one,
 * unchecking the previous box and clearing that model's flag. A click that unchecks it clears the
 * stored selection. Either way, the listener's twoParameter receives the puja id, a flag string
 * and the position.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.SubCatListModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Single-choice list of pujas built from checkboxes. Each list keeps its own selected checkbox
 * and position.
 */
public class PujaAdapter extends RecyclerView.Adapter<PujaAdapter.MyViewHolder> {

    /**
     * This holds a view, not a row. Because views are recycled, it only stands for
     * selectedPosition while that view is still bound to that row.
     */
    private CheckBox selectedCheckBox;
    private int selectedPosition;
    private int layoutId;
    /**
     * Can be null, for example after the selected row is unchecked; equals against null gives
     * false, so no row then binds as checked.
     */
    private String selectedPujaId;
    private OnClickListener clickListener;
    private List<SubCatListModel> items;

    /*constructor*/
    public PujaAdapter(Context mContext, List<SubCatListModel> items, int layoutID, String selectedPujaId, OnClickListener clickListener ) {
        this.items = items;
        this.layoutId = layoutID;
        this.selectedPujaId = selectedPujaId;
        this.clickListener = clickListener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SubCatListModel model = items.get(position);

        holder.checkbox.setText(model.getPuja_name());

        // The tag carries the bound position to the click handler, which reads it back from the
        // view itself.
        holder.checkbox.setTag(Integer.valueOf(position));

        // When the id matches, the row is checked and recorded as selected; any other row, a
        // recycled one too, is unchecked and no longer the recorded checkbox.
        if (model.getPuja_id().equals(selectedPujaId)){
            holder.checkbox.setChecked(true);
            selectedCheckBox = holder.checkbox;
            selectedPosition = position;
        } else {
            holder.checkbox.setChecked(false);
            if (selectedCheckBox == holder.checkbox) {
                selectedCheckBox = null;
            }
        }

        // When the first model is flagged selected and its box was already checked by the id
        // match, it is recorded as selected. This block never checks a box, so the flag alone does
        // not select row 0.
        if (position ==0 && items.get(0).isSelected()){
            if (holder.checkbox.isChecked()) {
                selectedCheckBox = holder.checkbox;
                selectedPosition = 0;
            }
        }

        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // Position read from the tag set at bind time.
                int clickedPos = ((Integer) cb.getTag()).intValue();

                if (cb.isChecked())    {
                    // only one checkbox may stay checked: clear the previous one
                    if (selectedCheckBox != null)    {
                        selectedCheckBox.setChecked(false);
                        // The previous model is found through selectedPosition, so the stored
                        // position must be updated only after this line.
                        items.get(selectedPosition).setSelected(false);
                    }
                    selectedCheckBox = cb;
                    selectedPosition = clickedPos;
                    selectedPujaId = items.get(clickedPos).getPuja_id();

                    // Passes the clicked puja id, the string "true" and the position captured when
                    // this listener was bound.
                    clickListener.twoParameter(items.get(clickedPos).getPuja_id(),"true", position);
                }

                else {
                    // Unchecking clears the view reference and the id but leaves selectedPosition
                    // at its old value.
                    selectedCheckBox = null;
                    selectedPujaId = null;

                    // The box is unchecked in this branch, so this always sets the model flag to
                    // false.
                    items.get(clickedPos).setSelected(cb.isChecked());

                    // Reports the same id and position as the checked branch, with a different
                    // flag string.
                    clickListener.twoParameter(items.get(clickedPos).getPuja_id(),"flase", position);

                }
            }
        });
    }

    @Override
    public PujaAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new MyViewHolder(itemView);
    }

}
