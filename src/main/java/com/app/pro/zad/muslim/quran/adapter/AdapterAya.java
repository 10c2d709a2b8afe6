/*
 * Binds a list of aya records to rows that show the aya text followed by its number, the page, juz
 * and surah details, and a surah header where a new surah begins. Each bind also queries the Quran
 * database for the surah's aya count and applies the saved Quran theme through changeTheme, which
 * reads shared preferences and the themes database. Tapping a row opens its option bar and marks
 * it with a translucent background. The field itemClicked holds that one open row, so opening
 * another row or pressing close restores the previous row's theme. The option buttons report
 * clicks to an OnItemClickListener set from outside.
 */
package com.app.pro.zad.muslim.quran.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.ColorOpacity;
import com.app.pro.zad.muslim.utils.CustomTypefaceSpan;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;
import com.app.pro.zad.muslim.utils.SQLiteThemesHelper;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;

import java.util.ArrayList;
import java.util.List;

public class AdapterAya extends RecyclerView.Adapter<AdapterAya.ViewHolder> {
    public static final String TAG = "AdapterAya";
    /**
     * Held by reference, so changes the caller makes to this list show only after the adapter is
     * notified.
     */
    private ArrayList<ModelAya> listAya;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * The holder whose option bar is open, or null; at most one row has its options open at a
     * time, and a row's theme is applied again when it closes.
     */
    ViewHolder itemClicked = null;

    public AdapterAya(Context context, ArrayList<ModelAya> list_aya) {
        this.mContext = context;
        this.listAya = list_aya;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_aya, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ModelAya modelAya = this.listAya.get(position);

        // surah header is shown at the first aya of each surah except the first item
        if (position != 0) {
            if (modelAya.getNumberAya() == 1) {
                holder.header_name_surah.setVisibility(View.VISIBLE);

                holder.tv_name_surah.setText(modelAya.getNameSurah());
            } else {
                holder.header_name_surah.setVisibility(View.GONE);
            }
        } else {
            holder.header_name_surah.setVisibility(View.GONE);
        }

        //set text aya
        holder.tv_text_aya.setText(modelAya.getTextAya());

        // The number is appended after the aya text between two ornate bracket characters and
        // styled by SpanTitle, so only the number carries the purple bold look while the aya text
        // keeps the theme's font.
        holder.tv_text_aya.append(SpanTitle(" \ufd3f" + String.format("%d", modelAya.getNumberAya()) + "\ufd3e"));

        //set page, juz and surah info
        holder.tv_number_page_header.setText("ص ");
        // setText followed by append resets the label on every bind, so a recycled row never keeps
        // the page number of the row it showed before.
        holder.tv_number_page_header.append(String.format("%d", modelAya.getPage()));

        holder.tv_juz_surah.setText("الجزء  ");
        holder.tv_juz_surah.append(String.format("%d", modelAya.getJuz()));

        holder.tv_name_surah.setText(modelAya.getNameSurah());
        holder.tv_type_surah.setText(modelAya.getTypeSurah());

        SQLiteQuranHelper myDatabase = new SQLiteQuranHelper(mContext);
        // A helper is created on every bind and the count is looked up by surah name, so the count
        // shown depends on that name matching the database.
        int lenSurah = myDatabase.retrieveSizeSurah(modelAya.getNameSurah());

        holder.tv_count_surah.setText(String.format("%d", lenSurah));
        holder.tv_count_surah.append(" آية");

        // A recycled holder may still show the options of the row it held before; they close.
        holder.layout_option.setVisibility(View.GONE);
        if (itemClicked == holder) {
            // Cleared so a later tap does not close and re-theme this holder as if it still showed
            // the row that was selected before recycling.
            itemClicked = null;
        }

        // This listener and the one on btn_close_option replace those set in the ViewHolder
        // constructor, so after binding, the holder's onClick is not reached for these two views;
        // the four action buttons still report through mListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // hide options of the previously selected item
                if (itemClicked != null) {
                    itemClicked.layout_option.setVisibility(View.GONE);
                    // changeTheme resets the previous row's background from the theme, which
                    // undoes the highlight set below.
                    changeTheme(itemClicked);
                }

                itemClicked = holder;

                // This translucent background marks the open row until changeTheme runs on it
                // again.
                int color = mContext.getResources().getColor(R.color.color_transparent_black_05);

                itemClicked.layout_option.setVisibility(View.VISIBLE);
                itemClicked.parent_layout.setBackgroundColor(color);

            }
        });
        holder.btn_close_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts only when this row's options are showing; itemClicked is then this holder,
                // so it is re-themed and the selection is cleared.
                if (holder.layout_option.getVisibility() == View.VISIBLE) {
                    itemClicked.layout_option.setVisibility(View.GONE);
                    changeTheme(itemClicked);
                    itemClicked = null;

                }
            }


        });

        // Runs last, so the theme's background replaces any highlight a recycled holder still
        // carried.
        changeTheme(holder);
    }

    /**
     * Loads the theme again on each call: the id saved under "theme_quran" selects a row from the
     * themes database, and the default theme is used when no id is saved. Applies the text font,
     * size and color, the background and the margin to the row.
     */
    private void changeTheme(ViewHolder holder) {
        SQLiteThemesHelper myDatabase = new SQLiteThemesHelper(mContext);
        // A null saved theme id means the default theme is used with a fixed text size of 25 sp.
        String theme = SharedPrefThemes.getInstance(mContext).getActivityTheme("theme_quran");
        ModelTheme themes;

        if (theme != null) {

            themes = myDatabase.retrieveSingleTheme(theme);
        } else {
            themes = SharedPrefThemes.getInstance(mContext).getDefaultThemes();
        }

        Log.e(TAG, "SIZE TITLE : " + themes.getSizeTitle());
        Log.e(TAG, "SIZE TEXT : " + themes.getFontFooter());
        Log.e(TAG, "SIZE FOOTER : " + themes.getFontFooter());

        Log.e(TAG, "COLOR TITLE : " + themes.getColorTitle());
        Log.e(TAG, "COLOR TEXT : " + themes.getColorText());
        Log.e(TAG, "COLOR FOOTER : " + themes.getFontFooter());


        int size_title = themes.getSizeTitle();
        int size_text = themes.getSizeText();
        int size_footer = themes.getSizeFooter();

        int color_title = themes.getColorTitle();
        int color_text = themes.getColorText();
        int color_footer = themes.getColorFooter();

        int background_parent = themes.getColorBackground();
        int color_border = themes.getColorBorder();
        int border_width = themes.getWidthBorder();
        float elevation = themes.getElevationView();
        float opacity = themes.getOpacityColor();


        int margin_parent = themes.getMarginView();
        List<Integer> listRadius = themes.getListRadius();
        int radius_elevation_top_left = 0, radius_elevation_bottom_left = 0, radius_elevation_bottom_right = 0, radius_elevation_top_right = 0;


        // The theme's radius list must hold at least four entries, or get throws
        // IndexOutOfBoundsException.
        radius_elevation_top_left = listRadius.get(0);
        radius_elevation_top_right = listRadius.get(1);
        radius_elevation_bottom_left = listRadius.get(2);
        radius_elevation_bottom_right = listRadius.get(3);


        //load different font

        Typeface title_font = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + themes.getFontTitle() + ".ttf");
        // createFromAsset expects fonts/<name>.ttf in the app's assets; if a theme names a font
        // that is not bundled there, the call throws.
        Typeface text_font = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + themes.getFontText() + ".ttf");
        Typeface footer_font = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + themes.getFontFooter() + ".ttf");

        holder.tv_text_aya.setTypeface(text_font);


        if (theme != null) {

            holder.tv_text_aya.setTextSize(size_text);

        } else {
            holder.tv_text_aya.setTextSize(25);

        }

        holder.tv_text_aya.setTextColor(color_text);

        // The background uses a quarter of the theme's opacity; an opacity of 0.8 becomes 0.2
        // before ColorOpacity.set combines it with the background color.
        holder.parent_layout.setBackgroundColor(ColorOpacity.set(opacity / 4, background_parent));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, five per theme margin unit; a margin of 3 gives 15 px on each
        // side. New params are built on each call and replace whatever the row had.
        params.setMargins(5 * margin_parent, 5 * margin_parent, 5 * margin_parent, 5 * margin_parent);
        holder.parent_layout.setLayoutParams(params);


    }

    /**
     * Builds the styled aya-number marker from four spans that each cover the whole string: the
     * bundled kitab_bold typeface, the main purple color, bold, and 80% of the surrounding text
     * size.
     */
    private SpannableStringBuilder SpanTitle(String text) {

        int len = text.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/kitab_bold.ttf");

        /*-------StyleSpan--------*/

        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f); //relative text size

        StyleSpan b = new StyleSpan(Typeface.BOLD); //bold

        int color = mContext.getResources().getColor(R.color.color_main_purple);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);

        spannable.setSpan(new CustomTypefaceSpan(typeface), 0, len, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(foregroundColorSpan, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(b, 0, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(relativeSizeSpan, 0, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannable;
    }

    @Override
    public int getItemCount() {
        return listAya.size();
    }


    /**
     * Looks up the row's views once; the four action buttons, the close button and the row itself
     * are wired to onClick below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout parent_layout;
        private RelativeLayout layout_option;
        private RelativeLayout header_name_surah;
        private TextView tv_name_surah, tv_text_aya;


        private ImageButton btn_close_option;

        private TextView tv_number_page_header, tv_juz_surah;
        private TextView tv_type_surah, tv_count_surah;

        public ViewHolder(View itemView) {
            super(itemView);

            header_name_surah = itemView.findViewById(R.id.header_name_surah);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            layout_option = itemView.findViewById(R.id.layout_option);

            tv_name_surah = itemView.findViewById(R.id.tv_name_surah);
            tv_text_aya = itemView.findViewById(R.id.tv_text_aya);

            btn_close_option = itemView.findViewById(R.id.btn_close_option);


            tv_type_surah = itemView.findViewById(R.id.tv_type_surah);

            tv_juz_surah = itemView.findViewById(R.id.tv_juz_surah);
            tv_name_surah = itemView.findViewById(R.id.tv_name_surah);
            tv_number_page_header = itemView.findViewById(R.id.tv_number_page_header);
            tv_count_surah = itemView.findViewById(R.id.tv_count_surah);

            ImageButton btn_play_sound_aya = itemView.findViewById(R.id.btn_aya_play_sound);
            ImageButton btn_share_aya = itemView.findViewById(R.id.btn_aya_share);
            ImageButton btn_add_bookmark_aya = itemView.findViewById(R.id.btn_aya_add_bookmark);
            ImageButton btn_copy_aya = itemView.findViewById(R.id.btn_aya_copy);

            btn_play_sound_aya.setOnClickListener(this);
            btn_share_aya.setOnClickListener(this);
            btn_add_bookmark_aya.setOnClickListener(this);
            btn_copy_aya.setOnClickListener(this);
            btn_close_option.setOnClickListener(this);
            itemView.setOnClickListener(this);


        }

        /**
         * Reports the clicked view and the holder's current adapter position; the listener tells
         * the buttons apart by view, since all of them share one position, and the position can be
         * RecyclerView.NO_POSITION while the row is being removed.
         */
        @Override
        public void onClick(View v) {

            if (mListener != null)
                mListener.OnItemClick(v, getAdapterPosition());
        }
    }
}
