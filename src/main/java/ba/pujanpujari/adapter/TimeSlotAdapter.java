/*
 * Shows a list of time slots as RecyclerView rows and lets the user toggle slots on and off. Each
 * toggle is reported through OnClickListener.twoParameter as "add" or "remove". A row's look comes
 * from matching its id against the slot_id of the entries in availabilities, and available_type
 * "1" and "2" make the row fixed. The selected flag is read from the slot's own entry of type
 * "0", matched by slot_id, and it keeps the user's choices across rebinds. setDateTime must be
 * called before any row is tapped, because the click handler reads currentDate. setchecked(true)
 * makes every later bind report the selection state again.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.PuroHitAvailabilityDetails;
import ba.pujanpujari.model.TimeSlotResultModel;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.MyViewHolder> {

    /**
     * Used to resolve the drawables and colors of each row.
     */
    private Context context;
    private List<TimeSlotResultModel> slots;
    /**
     * Read two ways: by slot_id against a slot's id, and by row position in the checked pass.
     * Only the checked pass needs an entry for each slot position.
     */
    private ArrayList<PuroHitAvailabilityDetails> availabilities;
    /**
     * The row layout inflated for every item; it must contain the five ids that MyViewHolder
     * binds.
     */
    private int itemLayoutId;
    /**
     * currentDate and displayDate come from setDateTime and currentTime from the constructor; the
     * click handler compares them as plain strings.
     */
    private String currentDate, currentTime, displayDate;
    private OnClickListener listener;
    /**
     * When true, each bind applies the selected state of rows with available_type "0" again and
     * reports it to the listener again.
     */
    private Boolean checked = false;

    /**
     * Holds the start and end labels, their timeAm and timePm companions and the row container,
     * all bound by ButterKnife from the inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.startdate)
        TextView startdate;

        @BindView(R.id.timeAm)
        TextView timeAm;

        @BindView(R.id.endDate)
        TextView endDate;

        @BindView(R.id.timePm)
        TextView timePm;

        @BindView(R.id.rl_timetable_row)
        RelativeLayout rl_timetable_row;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps both lists by reference, so the selected flags toggled here are the same objects the
     * caller holds.
     */
    public TimeSlotAdapter(Context context, ArrayList<TimeSlotResultModel> datalist, ArrayList<PuroHitAvailabilityDetails> availableslot, int itemLayoutId, String currentTime, OnClickListener listener) {
        this.context = context;
        this.slots = datalist;
        this.availabilities = availableslot;
        this.itemLayoutId = itemLayoutId;
        this.currentTime = currentTime;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per slot; the size of availabilities does not change the count.
        return slots.size();
    }

    /**
     * Must be called before the first tap, since the click handler calls currentDate.equals.
     */
    public void setDateTime(String displayDate, String currentDate) {
        this.displayDate = displayDate;
        this.currentDate = currentDate;
    }

    public void setchecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TimeSlotResultModel result = slots.get(position);
        // A recycled row starts from the free look; the passes below paint over it.
        setAvailableTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
        holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundedcorner_available));
        // This pass runs on every bind, so the same "add" or "remove" can reach the listener many
        // times as rows scroll back into view.
        if (checked) {
            if (availabilities.get(position).isSelected()) {
                setBusyTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundcorner_busy));
                // Only entries with type "0" are reported; other types get the colors without a
                // callback.
                if (availabilities.get(position).getAvailable_type().equals("0"))
                    listener.twoParameter(slots.get(position).getId(), "add", position);
            } else {
                setAvailableTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundedcorner_available));
                if (availabilities.get(position).getAvailable_type().equals("0"))
                    listener.twoParameter(slots.get(position).getId(), "remove", position);
            }
        }

        // Utilz formats the raw values for display, while the raw from_time is what the click
        // handler later compares with currentTime.
        holder.startdate.setText(Utilz.getFromdate(result.getFrom_time()));
        holder.endDate.setText(Utilz.getToTime(result.getTo_time()));

        if (availabilities.size() > 0) {
            // Every availability whose slot_id matches this slot is applied in list order, so a
            // later match paints over an earlier one; a slot with no match keeps the free look or
            // what the checked pass set.
            for (int i = 0; i < availabilities.size(); i++) {
                if (result.getId().equals(availabilities.get(i).getSlot_id())) {
                    // Type "1" is drawn busy, and the item view is made non-clickable,
                    // non-long-clickable and non-focusable.
                    if (availabilities.get(i).getAvailable_type().equals("1")) {
                        setBusyTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                        holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundcorner_busy));
                        holder.itemView.setClickable(false);
                        holder.itemView.setClickable(false);
                        holder.itemView.setLongClickable(false);
                        holder.itemView.setFocusable(false);
                    } else if (availabilities.get(i).getAvailable_type().equals("2")) {
                        // Type "2" keeps the normal text colors but uses the booked background.
                        setAvailableTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                        holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundcorner_booked));
                        holder.itemView.setClickable(false);
                        holder.itemView.setLongClickable(false);
                        holder.itemView.setFocusable(false);
                    } else if (!availabilities.get(i).getAvailable_type().equals("3") && availabilities.get(i).getAvailable_type().equals("0")) {
                        if (availabilities.get(i).isSelected()) {
                            setBusyTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                            holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundcorner_busy));
                        } else {
                            setAvailableTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                            holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundedcorner_available));
                        }
                    }
                }
            }
        }
        // Each bind attaches a new listener that captures this row's position.
        holder.rl_timetable_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are acted on when the shown date differs from the current date, or when
                // from_time sorts after currentTime. Both are string comparisons, so the formats
                // on each side decide the order.
                if (!currentDate.equals(displayDate) || slots.get(position).getFrom_time().compareTo(currentTime) > 0) {
                    // With an empty availabilities list, a tap does nothing.
                    if (availabilities.size() > 0) {
                        // Only a slot whose own entry (by slot_id) has type "0" can be picked; a
                        // busy or booked slot, or one with no entry, ignores taps.
                        int own = -1;
                        for (int i = 0; i < availabilities.size(); i++) {
                            if (slots.get(position).getId().equals(availabilities.get(i).getSlot_id())) {
                                if (!availabilities.get(i).getAvailable_type().equals("0")) {
                                    return;
                                }
                                own = i;
                            }
                        }
                        if (own < 0) {
                            return;
                        }
                        // Flips the flag and informs the listener; because the flag lives in
                        // availabilities, later binds redraw the same choice.
                        if (availabilities.get(own).isSelected()) {
                            availabilities.get(own).setSelected(false);
                            setAvailableTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                            holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundedcorner_available));
                            listener.twoParameter(slots.get(position).getId(), "remove", position);
                        } else {
                            availabilities.get(own).setSelected(true);
                            setBusyTextColors(holder.startdate, holder.timeAm, holder.endDate, holder.timePm);
                            // A freshly tapped row gets the booking background, while a later bind
                            // of that selected row uses the busy one.
                            holder.rl_timetable_row.setBackground(context.getResources().getDrawable(R.drawable.roundcorner_booking));
                            listener.twoParameter(slots.get(position).getId(), "add", position);
                        }
                    }
                }


            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutId, parent, false);
        return new MyViewHolder(itemView);

    }

    /**
     * Normal rows use the primary text color for the times and the dark primary color for timeAm
     * and timePm.
     */
    private void setAvailableTextColors(TextView startdate, TextView timeAm, TextView endDate, TextView timePm) {
        startdate.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
        timeAm.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        endDate.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
        timePm.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }


    /**
     * All four labels turn white, for rows drawn on a filled background.
     */
    private void setBusyTextColors(TextView startdate, TextView timeAm, TextView endDate, TextView timePm) {
        startdate.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        timeAm.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        endDate.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        timePm.setTextColor(context.getResources().getColor(R.color.textColorWhite));
    }

}
