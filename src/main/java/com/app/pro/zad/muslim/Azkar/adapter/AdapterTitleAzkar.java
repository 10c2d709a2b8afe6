/*
 * Shows a numbered list of azkar titles, each followed by its entry count in parentheses, and
 * forwards row taps to an OnItemClickListener. Binding writes the one-based index and the name.
 * The count is styled through a spannable built by SpanTitle, which uses an asset font, bold style
 * and a resource color.
 */
package com.app.pro.zad.muslim.Azkar.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.Azkar.model.ModelTitleAzkar;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.CustomTypefaceSpan;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.ArrayList;

import static java.lang.String.format;

@SuppressWarnings("all")
public class AdapterTitleAzkar extends RecyclerView.Adapter<AdapterTitleAzkar.ViewHolder> {
    public static final String TAG = "AdapterTitleAzkar";

    private ArrayList<ModelTitleAzkar> mListAzkar;
    /**
     * Typed as Activity and used for inflating rows, loading asset fonts and reading resource
     * colors.
     */
    private Activity mContext;
    private OnItemClickListener mListener;

    public AdapterTitleAzkar(Activity mContext, ArrayList<ModelTitleAzkar> mListAzkar) {
        this.mContext = mContext;
        this.mListAzkar = mListAzkar;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_title_azkar, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ModelTitleAzkar Azkar = mListAzkar.get(position);
        // Numbering is one-based, so position 0 shows 1.
        viewHolder.tv_index.setText(format("%d", position + 1));
        viewHolder.tv_name.setText(Azkar.getName());

        // A size of 12 yields the text (12).
        String number = format("%d", Azkar.getSize());
        String title = "(" + number + ")";
        viewHolder.tv_size.setText(SpanTitle(title));

        // Logs each row's size at error level on every bind.
        Log.e(TAG, format("%d", Azkar.getSize()));
    }

    /**
     * Covers the whole string with four spans; the typeface is loaded from assets on each call,
     * and a missing sans_300.otf makes createFromAsset throw.
     */
    private SpannableStringBuilder SpanTitle(String textStr) {

        int textLenth = textStr.length();

        SpannableStringBuilder spanTxt = new SpannableStringBuilder(textStr);
        Typeface boldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/sans_300.otf");

        // A relative size of 1 keeps the text at its normal size.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.f);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
        int color = mContext.getResources().getColor(R.color.color_text_900);
        ForegroundColorSpan graySpan = new ForegroundColorSpan(color);

        // The spans differ only in flags, which decide whether text later inserted at either edge
        // takes the style; since the text is set once, all four simply cover characters 0 to
        // length.
        spanTxt.setSpan(new CustomTypefaceSpan(boldFont), 0, textLenth, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanTxt.setSpan(graySpan, 0, textLenth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(boldStyleSpan, 0, textLenth, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanTxt.setSpan(relativeSizeSpan, 0, textLenth, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spanTxt;
    }

    @Override
    public int getItemCount() {
        return mListAzkar.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_index, tv_name, tv_size;

        public ViewHolder(View view) {
            super(view);

            tv_index = view.findViewById(R.id.tv_index);
            tv_name = view.findViewById(R.id.tv_name);
            tv_size = view.findViewById(R.id.tv_size);

            // The whole row is clickable, unlike AdapterAzkar, where only the detail button is.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The adapter position is taken at tap time and may be RecyclerView.NO_POSITION
                // during an update.
                int position = getAdapterPosition();
                mListener.OnItemClick(v, position);
            }
        }
    }
}
