/*
 * Shows the list of surahs, one row each with its number, a name image, a type line and an
 * ayat-count line. Each of those two lines is a plain label followed by a value that SpanTitle
 * styles bold, brown, at 90% size and in the bundled sans font. Tapping a row passes its valid
 * adapter position to an optional OnItemClickListener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.model.ModelSurah;
import com.app.pro.zad.muslim.utils.CustomTypefaceSpan;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.ArrayList;

public class AdapterSurah extends RecyclerView.Adapter<AdapterSurah.ViewHolder> {


    /**
     * Kept by reference, so the adapter must be notified after this list changes.
     */
    private ArrayList<ModelSurah> listSurah;
    private Context mContext;
    private OnItemClickListener mListener;

    public AdapterSurah(Context context, ArrayList<ModelSurah> listSurah) {
        this.mContext = context;
        this.listSurah = listSurah;
    }

    /**
     * Stays null until set; with no listener, taps on a row are ignored.
     */
    public void setItemOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public AdapterSurah.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_surah, parent, false);
        return new AdapterSurah.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ModelSurah currentPosSurah = listSurah.get(position);
        // Numbers are turned into strings before display, because setText with an int would look
        // up a string resource instead.
        String numberSurah = String.format("%d", currentPosSurah.getId());
        String mCount = String.format("%d", currentPosSurah.getCount());

        holder.index_surah.setText(numberSurah);
        // The surah name is drawn from the model's drawable, not set as text.
        holder.iv_name_surah.setImageDrawable(currentPosSurah.getDrawable());

        holder.type_surah.setText("نوع السورة  ");
        // The label is set as plain text and the styled value is appended, so only the value gets
        // the spans.
        holder.type_surah.append(SpanTitle(currentPosSurah.getType()));

        holder.count_aya_surah.setText("عدد الآيات  ");
        // For a count of 7, the view shows the label followed by "7", and only that "7" is bold,
        // brown and smaller.
        holder.count_aya_surah.append(SpanTitle(mCount));

    }

    @Override
    public int getItemCount() {
        return listSurah.size();
    }

    //set TypefaceSpan to type and count_aya surah
    private SpannableStringBuilder SpanTitle(String text) {
        CustomTypefaceSpan font_text;
        ForegroundColorSpan TextColor_text;
        RelativeSizeSpan TextSize_text;
        StyleSpan style_text_aya;
        // Each span covers the full value, from 0 to this length.
        int i = text.length();
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        // The typeface is loaded from assets on every call, and this runs twice for each bound
        // row.
        Typeface type_text = Typeface.createFromAsset(mContext.getAssets(), "fonts/sans_300.otf");
        TextSize_text = new RelativeSizeSpan(0.9f);
        // Bold sets the value apart from its plain label, which keeps the view's own style.
        style_text_aya = new StyleSpan(Typeface.BOLD);
        int color_text = mContext.getResources().getColor(R.color.color_main_brown);
        TextColor_text = new ForegroundColorSpan(color_text);

        font_text = new CustomTypefaceSpan(type_text);

        // The span flags only matter if text is later inserted at the span edges, and the builder
        // is not edited again after it is returned.
        ss.setSpan(font_text, 0, i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(TextColor_text, 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(style_text_aya, 0, i, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(TextSize_text, 0, i, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return ss;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public CardView layoutList;
        public TextView index_surah, type_surah, count_aya_surah;
        public ImageView iv_name_surah;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutList = itemView.findViewById(R.id.layout_list_surah);
            index_surah = itemView.findViewById(R.id.view_surah_index);
            iv_name_surah = itemView.findViewById(R.id.iv_name_surah);
            type_surah = itemView.findViewById(R.id.view_surah_type);
            count_aya_surah = itemView.findViewById(R.id.view_surah_count_aya);
            // The whole card row responds to taps, since its inner views get no handlers of their
            // own.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                int position = getAdapterPosition();
                // NO_POSITION (-1) appears while a row is being removed or layout is pending, and
                // such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    mListener.OnItemClick(view, position);
                }
            }
        }

    }

}
