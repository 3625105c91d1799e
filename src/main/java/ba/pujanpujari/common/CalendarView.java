/*
 * Compound calendar widget that shows one month as a grid of dates with a season-colored header
 * and previous and next arrows. this.calendar holds the shown month. The arrows shift it and call
 * updateCalendar, which rebuilds 42 dates and installs a new CalendarAdapter. The adapter greys
 * out days before today and highlights today's cell until a day is tapped; then it highlights the
 * tapped day and passes its yyyy-MM-dd key to the EventHandler. Inflation and attribute reading
 * happen only in the attribute constructors, which must run before updateCalendar can work.
 */
package ba.pujanpujari.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class CalendarView extends LinearLayout
{
    private LinearLayout headerLayout;
    private ImageView nextButton, prevButton;
    private TextView dateDisplay;
    private RecyclerView calendarGrid;
    /**
     * The shown month; only the arrow listeners change it, and updateCalendar steps through a
     * clone of it.
     */
    private Calendar calendar = Calendar.getInstance();
    private String dateFormat;
    private Context context;
    private EventHandler eventHandler = null;

    /**
     * Header colors by season index: 0 summer, 1 fall, 2 winter, 3 spring.
     */
    int[] seasonColors = new int[] {
        R.color.summer,
        R.color.fall,
        R.color.winter,
        R.color.spring};

    /**
     * Maps Calendar.MONTH (0 for January) to a seasonColors index; for example, month 2 gives 3,
     * the spring color, and month 6 gives 0, summer.
     */
    int[] monthToSeason = new int[] {
        2, 2, 3, 3,
        3, 0, 0, 0,
        1, 1, 1, 2};

    /**
     * Inflates no layout and sets no view fields, because only the attribute constructors call
     * init.
     */
    public CalendarView(Context context)
    {
        super(context);
    }

    /**
     * With no handler set, a tap on a day from today on throws a NullPointerException that the
     * adapter catches, after the selection fields have already changed.
     */
    public void setEventHandler(EventHandler eventHandler)
    {
        this.eventHandler = eventHandler;
    }

    /**
     * Rebuilds with no events, so no day is matched against an event set.
     */
    public void updateCalendar()
    {
        updateCalendar(null);
    }

    /**
     * Must run after control_calendar is inflated, since these ids belong to it.
     */
    private void initViews(){
        this.headerLayout = findViewById(R.id.calendar_header);
        this.prevButton = findViewById(R.id.calendar_prev_button);
        this.nextButton = findViewById(R.id.calendar_next_button);
        this.dateDisplay = findViewById(R.id.calendar_date_display);
        this.calendarGrid = findViewById(R.id.calendar_grid);
    }

    public void updateCalendar(HashSet<Date> events)
    {
        ArrayList<Date> cells = new ArrayList<>();
        // Working on a copy lets the loop step day by day without moving the shown month.
        Calendar calendar = (Calendar)this.calendar.clone();

        // determine the cell for current month's beginning
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Example: if the 1st falls on a Wednesday, DAY_OF_WEEK is 4, the offset is 3, and the
        // grid starts three days earlier on a Sunday; DAY_OF_WEEK counts Sunday as 1, so the first
        // column is always Sunday.
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // move calendar backwards to the beginning of the week
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

        // fill cells
        while (cells.size() < 42) {
            // 42 cells fill six rows of the seven-column grid.
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Scrolling is left to the parent, and a new adapter is made on each update, so the tap
        // selection resets whenever the month changes.
        calendarGrid.setNestedScrollingEnabled(false);
        calendarGrid.setLayoutManager(new GridLayoutManager(context,7));

        calendarGrid.setAdapter(new CalendarAdapter(getContext(), cells, events));

        // update title
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // The title uses the dateFormat attribute, or "MMM yyyy" when it is unset.
        dateDisplay.setText(sdf.format(this.calendar.getTime()));

        // set header color according to current season
        int month = this.calendar.get(Calendar.MONTH);
        int season = monthToSeason[month];
        int color = seasonColors[season];
        this.headerLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * Order matters: the children must be inflated before initViews finds them, and dateFormat
     * must be read before updateCalendar builds a SimpleDateFormat from it.
     */
    private void init(Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_calendar, this);

        readAttributes(attrs);
        initViews();
        setNavigationListeners();
        updateCalendar();
    }

    public CalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    private void readAttributes(AttributeSet attrs)
    {
        // Index 0 is the first attribute of the CalendarView styleable; recycling in finally
        // releases the TypedArray even if reading fails.
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView);
        try {
            dateFormat = attr.getString(0);

            if (dateFormat == null)
                dateFormat = "MMM yyyy";
        }
        finally {
            attr.recycle();
        }
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void setNavigationListeners()
    {
        // Both arrows move the shared calendar by one month and rebuild the grid; Calendar.add
        // rolls the year over, so December plus one gives January of the next year.
        nextButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                calendar.add(Calendar.MONTH, 1);
                updateCalendar();
            }
        });

        prevButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                calendar.add(Calendar.MONTH, -1);
                updateCalendar();
            }
        });
    }

    /**
     * Holds the tap selection for one grid: daySelected becomes true on the first tap, and
     * selectedDay and selectedMonth then name the chosen cell.
     */
    class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MyViewHolder> {

         private boolean daySelected = false;
         /**
          * Before any tap, every bind overwrites these with the bound date, so the highlight test
          * compares each date with itself.
          */
         private int selectedDay, selectedMonth;

         ArrayList<Date> dates;
        private HashSet<Date> events;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.dateText)
            TextView dateText;

            @BindView(R.id.datebackImg)
            ImageView datebackImg;

            /**
             * The day's text size as inflated, which a bind restores before any highlight.
             */
            float textSize;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                textSize = dateText.getTextSize();
            }
        }

        public CalendarAdapter(Context context, ArrayList<Date> days, HashSet<Date> events) {
            this.events = events;
            this.dates = days;
            LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.control_calendar_day, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // day in question
            final Date date = dates.get(position);
            // Date.getDate, getMonth and getYear give the day of month, the zero-based month and
            // the years since 1900.
            int day = date.getDate();

            if (!daySelected)
                selectedDay = date.getDate();

             if (!daySelected)
                 selectedMonth = date.getMonth();
            int month = date.getMonth();
            int year = date.getYear();

            Date todaysDate = new Date( );
            // look for an event on this day
            boolean hasEvent = false;
            if(events != null) {
              for (Date eventDate : events) {
                    if (eventDate.getDate() == day
                        && eventDate.getMonth() == month
                        && eventDate.getYear() == year) {
                       hasEvent = true;
                        break;
                    }
                }
            }
            holder.dateText.setTypeface(null, Typeface.NORMAL);
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.textSize);
            holder.datebackImg.setVisibility(View.GONE);
            if (formatDateKey(date).equals("")) {
                // past days are greyed out
                holder.dateText.setTextColor(Color.GRAY);
            } else {
                holder.dateText.setTextColor(Color.BLACK);
            }

            // UI for current day
            Log.e("Month : Today's Month", month + " : " + todaysDate.getMonth());
            Log.e("Year : Today year", year + " : " + todaysDate.getYear());

            Log.e("todays date", date.getDate() + "," + (date.getMonth() + 1) + "," + (date.getYear() + 1900));
            Log.e("todays current date", todaysDate.getDate() + "," + (todaysDate.getMonth()) + "," + todaysDate.getYear());

            // With no tap yet, this marks the cell whose day, month and year equal today's.
            if (((month >= todaysDate.getMonth() || year > todaysDate.getYear()) && !daySelected) && (selectedDay == todaysDate.getDate() && month == todaysDate.getMonth() && year == todaysDate.getYear())) {
                holder.dateText.setTextColor(getResources().getColor(R.color.textColorWhite));
                holder.dateText.setTextSize(16.67f);
                holder.datebackImg.setVisibility(View.VISIBLE);
            }
            // After a tap, only the cell with the chosen day and month is highlighted; the
            // notifyDataSetChanged in the tap handler makes every cell bind again.
            if (daySelected)
                if (selectedDay == date.getDate() && selectedMonth == date.getMonth()) {
                    holder.dateText.setTextColor(getResources().getColor(R.color.textColorWhite));
                    holder.dateText.setTextSize(16.67f);
                    holder.datebackImg.setVisibility(View.VISIBLE);
                }
            holder.dateText.setText(String.valueOf(date.getDate()));
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The selection is stored first, so a past day still becomes the selected cell
                    // in state, but only days from today on reach the handler and cause a redraw.
                    try {
                        daySelected = true;
                        selectedDay = date.getDate();
                        selectedMonth = date.getMonth();
                        String dateKey = formatDateKey(date);
                        if (!dateKey.equals("")) {
                            eventHandler.onDayClick(dateKey);
                            notifyDataSetChanged();
                        }
                    } catch (NullPointerException npe) {

                    }
                }
            });
        }
    }


    /**
     * Called from a day cell's click with the yyyy-MM-dd key of a day that is today or later.
     */
    public interface EventHandler
    {
         void onDayClick(String date);
    }

    // returns the date as yyyy-MM-dd, or "" for days before today
    private String formatDateKey(Date date)
    {
        // Both strings are zero-padded yyyy-MM-dd, so string order matches date order; today
        // compares equal and is kept.
        Date now = Calendar.getInstance().getTime();
        System.out.println("Current time => " + now);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String todayKey=df.format(now);

        int month = date.getMonth() + 1;
        int day = date.getDate();

        // Example: month index 2 and day 7 become "03" and "07" after adding 1 and padding.
        String dayKey=((date.getYear() + 1900)+"-"+(month < 10 ? "0" : "") + (month)+"-"+ (day < 10 ? "0": "") + (day));
        if(dayKey.compareTo(todayKey)<0){
            return "";
        }else {
            return (date.getYear() + 1900)+"-"+(month < 10 ? "0" : "") + (month)+"-"+ (day < 10 ? "0": "") + (day);
        }
    }
}
