/*
 * Lists language names and highlights the entry equal to selectedLanguage with a filled background
 * and white text; every other entry gets a shadowed background and accent-coloured text. A tap
 * records the new selection, redraws every row so the old highlight disappears, and then reports
 * the position to the OnClickListener.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    private List<String> languages;
    private Context context;
    private int layoutId;
    private OnClickListener listener;
    /**
     * Compared by value with TextUtils.equals, so a null selection highlights nothing unless a
     * list entry is also null.
     */
    private String selectedLanguage;

    public LanguageAdapter(Context context, List<String> languages, int layoutId, String selectedLanguage, OnClickListener listener) {
        this.context = context;
        this.languages = languages;
        this.layoutId = layoutId;
        this.selectedLanguage = selectedLanguage;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.lang_name.setText(languages.get(position));
        // Both branches set the background and the text colour, because reused holders would
        // otherwise keep the previous row's style.
        if (TextUtils.equals(selectedLanguage, languages.get(position))) {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        } else {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner_shadow);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        holder.lang_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set before notifyDataSetChanged so the rebind sees the new
                // choice, and the listener is called only after the adapter state has changed.
                selectedLanguage = languages.get(position);
                notifyDataSetChanged();
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Its fields are assigned by ButterKnife.bind through the generated MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lang_name)
        TextView lang_name;

        @BindView(R.id.lang_layout)
        LinearLayout lang_layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
