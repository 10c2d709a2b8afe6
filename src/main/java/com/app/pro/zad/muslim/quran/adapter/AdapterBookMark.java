/*
 * Binds a list of bookmarked ayat to rows, each showing a 1-based row number, the surah name
 * followed by a styled aya-number label, and the aya text. SpanTitle builds that label by laying
 * one font, colour, style and size span across the whole string. Taps on a row or on its delete
 * icon go to one optional OnItemClickListener together with the row's current adapter position.
 */
package com.app.pro.zad.muslim.quran.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.CustomTypefaceSpan;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.ArrayList;

public class AdapterBookMark extends RecyclerView.Adapter<AdapterBookMark.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference with no copy, so the adapter shows whatever this list holds; the caller
     * must notify the adapter after changing it.
     */
    private ArrayList<ModelAya> list_mark;
    private OnItemClickListener mListener;

    public AdapterBookMark(Context mContext, ArrayList<ModelAya> list_mark) {
        this.mContext = mContext;
        this.list_mark = list_mark;

    }

    /**
     * Optional: until a listener is set, taps on a row or its delete icon do nothing.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_marks, parent, false);
        return new AdapterBookMark.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int positions) {
        ModelAya currentAya=list_mark.get(positions);
        // Converts the 0-based position to the displayed number, so position 0 shows "1" and
        // position 4 shows "5".
        holder.tv_index.setText(String.format("%d",positions+1));

        // The surah name must be set first, because the next step appends the label after it in
        // the same view.
        holder.tv_mark.setText(currentAya.getNameSurah());
        //span title for the aya number appended to tv_mark

        String IndexAya = " الآية رقم " + "  (" +String.format("%d", currentAya.getNumberAya()) + ") ";
        // Appending the spannable keeps its spans, so only the aya label is smaller and recoloured
        // while the surah name keeps the view's own style.
        holder.tv_mark.append( SpanTitle(IndexAya));
        holder.tv_text_aya.setText(currentAya.getTextAya());
    }

    @Override
    public int getItemCount() {
        return list_mark.size();
    }

    //set TypefaceSpan to text
    private SpannableStringBuilder SpanTitle(String text) {
        CustomTypefaceSpan font_text;
        ForegroundColorSpan TextColor_text;
        RelativeSizeSpan TextSize_text;
        StyleSpan style_text_aya;
        // Every span below runs from 0 to this length, so it covers the whole label.
        int i = text.length();
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        // The font asset is loaded on every call, which means once for each bound row.
        Typeface type_text = Typeface.createFromAsset(mContext.getAssets(), "fonts/sans_300.otf");
        // 0.9 draws the label at 90% of the TextView's text size.
        TextSize_text = new RelativeSizeSpan(0.9f);
        style_text_aya = new StyleSpan(Typeface.NORMAL);
        int color_text = mContext.getResources().getColor(R.color.color_text_500);
        TextColor_text = new ForegroundColorSpan(color_text);

        font_text = new CustomTypefaceSpan(type_text);

        ss.setSpan(font_text, 0, i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(TextColor_text, 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(style_text_aya, 0, i, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(TextSize_text, 0, i, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return ss;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView tv_mark, tv_index, tv_text_aya;
        private ImageView btn_delete;
        private RelativeLayout parent_surah;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_index = itemView.findViewById(R.id.tv_index);
            tv_mark = itemView.findViewById(R.id.tv_mark);
            tv_text_aya = itemView.findViewById(R.id.tv_text_aya);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            parent_surah = itemView.findViewById(R.id.parent_surah);

            // The row and the delete icon share one handler, and the listener tells them apart by
            // the view it receives.
            parent_surah.setOnClickListener(this);
            btn_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read at tap time, so it reflects items moved or removed since
                // the row was bound.
                int position = getAdapterPosition();
                mListener.OnItemClick(view, position);

            }
        }
    }
}
