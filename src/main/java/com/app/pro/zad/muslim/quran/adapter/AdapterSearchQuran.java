/*
 * Binds search results to rows, each showing the aya number, surah name and aya text of one
 * ModelAya. Row count and row content both come from the list passed to the constructor. Tapping
 * anywhere on a row sends the tapped view and the row's adapter position to an optional
 * OnItemClickListener.
 */
package com.app.pro.zad.muslim.quran.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.List;

public class AdapterSearchQuran extends RecyclerView.Adapter<AdapterSearchQuran.ViewHolder> {

    private OnItemClickListener mListener;
    private Context mContext;
    private List<ModelAya> mList;
    private List<ModelAya> mFilteredList;


    public AdapterSearchQuran(Context mContext, List<ModelAya> mList) {
        this.mContext = mContext;
        // Held by reference, so a new search result must replace or change this list and then
        // notify the adapter.
        this.mList = mList;

    }

    /**
     * Optional: with no listener, taps on a row are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;

    }


    @NonNull
    @Override
    public AdapterSearchQuran.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_list_search_quran, parent, false);
        return new AdapterSearchQuran.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ModelAya currentAya = mList.get(position);
        // The aya number is formatted as an integer string, because setText with a bare int would
        // be read as a string resource id.
        holder.tvNumberAya.setText(String.format("%d", currentAya.getNumberAya()));
        holder.tvNameSurah.setText(currentAya.getNameSurah());
        holder.tvTextAya.setText(currentAya.getTextAya());

    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public RelativeLayout parentLayout;
        public TextView tvNameSurah;
        public TextView tvNumberAya;
        public TextView tvTextAya;

        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout_search);
            tvNameSurah = itemView.findViewById(R.id.tv_name_surah_quran);
            tvNumberAya = itemView.findViewById(R.id.tv_numbre_aya_quran);
            tvTextAya = itemView.findViewById(R.id.tv_text_aya_quran);
            // The click is attached to the whole row, not to parentLayout, even though that view
            // is looked up.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read at tap time, not at bind time, so the listener gets the
                // row's current index in the adapter.
                mListener.OnItemClick(view, getAdapterPosition());

            }
        }

    }

}
