/*
 * Shows a list of ModelTsbih records in a RecyclerView, one row per record with its 1-based
 * position, its name and its stored count. The list given to the constructor is kept by reference
 * and read on every bind, so getItemCount and onBindViewHolder both follow its current contents. A
 * tap on a row goes through that row's ViewHolder to the OnItemClickListener set with
 * setOnClickListener, if one was set.
 */
package com.app.pro.zad.muslim.Tsbeh;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.CustomTypefaceSpan;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.ArrayList;

public class AdapterTasbih extends RecyclerView.Adapter<AdapterTasbih.ViewHolder> {
    private Context mContext;
    private ArrayList<ModelTsbih> list_tsbih;
    private OnItemClickListener mListener;
    /**
     * The list is stored, not copied, so later changes to it appear only when the RecyclerView
     * rebinds its rows.
     */
    public AdapterTasbih(Context context, ArrayList<ModelTsbih> list) {
        this.mContext = context;
        this.list_tsbih = list;
    }
    /**
     * This can be called at any time, even after rows are bound, because onClick reads mListener
     * when the tap happens; while it is null, taps do nothing.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    @NonNull
    @Override
    public AdapterTasbih.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent still resolves the row's layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_tsbih, viewGroup, false);
        return new AdapterTasbih.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull AdapterTasbih.ViewHolder holder, int position) {
        final ModelTsbih item = list_tsbih.get(position);
        // The index shown is position + 1, so the first row reads 1 rather than 0.
        holder.tv_index.setText(String.format("%d", position + 1));
        holder.tv_all_tsbih.setText(item.getName());
        holder.tv_all_count.setText(String.format("%d", item.getCount()));
    }
    @Override
    public int getItemCount() {
        return list_tsbih.size();
    }
    /**
     * The holder is an inner, non-static class so that onClick can reach the adapter's current
     * mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            tv_all_tsbih = itemView.findViewById(R.id.tv_all_tsbih);
            tv_all_count = itemView.findViewById(R.id.tv_all_count);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is looked up at tap time, so it follows any moves since binding;
                // the listener gets whatever value RecyclerView reports, including NO_POSITION
                // (-1) for a row that is being removed.
                int position = getAdapterPosition();
                mListener.OnItemClick(v, position);
            }
        }
        private TextView tv_index;
        private TextView tv_all_tsbih;
        private TextView tv_all_count;
    }
    private SpannableStringBuilder SpanTitle(String text) {
        int end = text.length();
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/sans_300.otf");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.9f);
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        int color = mContext.getResources().getColor(R.color.colorPrimary);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        ssBuilder.setSpan(new CustomTypefaceSpan(tf), 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssBuilder.setSpan(fcs, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(styleSpan, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssBuilder.setSpan(relativeSizeSpan, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssBuilder;
    }
}
