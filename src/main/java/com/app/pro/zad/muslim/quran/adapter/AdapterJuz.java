/*
 * Shows one row per juz entry, using each ModelAya for its juz number, aya text and page number.
 * Tapping a row passes its current adapter position to an optional OnItemClickListener, but only
 * while that position is valid. SpanTitle builds a bold, brown, 90%-size label in the bundled sans
 * font.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.CustomTypefaceSpan;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.ArrayList;

public class AdapterJuz extends RecyclerView.Adapter<AdapterJuz.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so the caller must notify the adapter after changing this list.
     */
    private ArrayList<ModelAya> list_aya;
    private OnItemClickListener mListener;

    public AdapterJuz(Context mContext, ArrayList<ModelAya> list_aya) {
        this.mContext = mContext;
        this.list_aya = list_aya;
    }

    /**
     * With no listener set, a tap on a row is ignored.
     */
    public void setItemOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_juz, parent, false);
        return new AdapterJuz.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int positions) {
        ModelAya currentAya = list_aya.get(positions);
        // Sets the fixed label first and then appends the number, so a ModelAya with juz 3 shows
        // "الجزء 3".
        holder.tv_juz.setText("الجزء ");
        holder.tv_juz.append(String.format("%d", currentAya.getJuz()));
        holder.tv_aya.setText(currentAya.getTextAya());
        // The page is shown as a bare number, with no label of its own.
        holder.tv_page.setText(String.format("%d", currentAya.getPage()));

    }

    @Override
    public int getItemCount() {
        return list_aya.size();
    }

    //set TypefaceSpan to text
    private SpannableStringBuilder SpanTitle(String text) {
        // Builds the same span set as the bookmark label, but with a bold style and the main brown
        // colour; each span covers the whole text.
        CustomTypefaceSpan font_text;
        ForegroundColorSpan TextColor_text;
        RelativeSizeSpan TextSize_text;
        StyleSpan style_text_aya;
        int i = text.length();
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        Typeface type_text = Typeface.createFromAsset(mContext.getAssets(), "fonts/sans_300.otf");
        TextSize_text = new RelativeSizeSpan(0.9f);
        style_text_aya = new StyleSpan(Typeface.BOLD);
        int color_text = mContext.getResources().getColor(R.color.color_main_brown);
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

        public TextView tv_juz, tv_aya, tv_page;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_juz = itemView.findViewById(R.id.tv_juz);
            tv_aya = itemView.findViewById(R.id.tv_aya);
            tv_page = itemView.findViewById(R.id.tv_page);
            // The whole row view is the tap target, since no inner view gets its own handler.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while an item is being removed or
                // before a pending layout update, and this check keeps -1 from reaching the
                // listener.
                if (position != RecyclerView.NO_POSITION) {
                    mListener.OnItemClick(view, position);
                }
            }
        }

    }

}
