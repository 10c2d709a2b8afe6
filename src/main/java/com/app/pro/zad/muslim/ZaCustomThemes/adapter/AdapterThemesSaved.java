/*
 * Lists saved themes in a RecyclerView, each row showing the theme's name above a sample block
 * styled with that row's own ModelTheme. onBindViewHolder sets the name and passes the holder and
 * model to changeThemeFormula, which applies fonts, text sizes, colours, translucent backgrounds,
 * border, elevation, margins and corner radii. Each row's delete and apply buttons report clicks
 * to the listener set through setOnItemClickListener. The listener receives the clicked button
 * view and the row's adapter position.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.ColorOpacity;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

public class AdapterThemesSaved extends RecyclerView.Adapter<AdapterThemesSaved.ViewHolder> {


    public static  final String TAG = "AdapterThemesSaved";
    private Context mContext;
    /**
     * The caller's list is held by reference, and positions reported to the listener index into
     * it.
     */
    private ArrayList<ModelTheme> mList;
    private boolean isShowDelete = false;

    /**
     * Null until setOnItemClickListener is called, so clicks before that do nothing.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;

    }


    public AdapterThemesSaved(Context mContext, ArrayList<ModelTheme> mList , boolean isShowDelete) {
        this.mContext = mContext;
        this.mList = mList;
        this.isShowDelete = isShowDelete;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_theme_saved, parent, false);
        return new ViewHolder(view);
    }



@Override
public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ModelTheme mModelTheme = mList.get(position);

        holder.tv_name_theme.setText(mModelTheme.getNameTheme());

       // Styling comes from the bound model itself, so each row can look different and a recycled
       // holder is restyled for its new theme.
       changeThemeFormula(holder , mModelTheme);

}





/**
 * Sets every visual property on each call and keeps no earlier values, which recycled holders rely
 * on. The radius list needs four entries, and each font name must match an asset.
 */
private void changeThemeFormula(final ViewHolder holder, final ModelTheme currentTheme) {

        Log.e(TAG, "SIZE TITLE : "+ currentTheme.getSizeTitle());
        Log.e(TAG, "SIZE TEXT : "+ currentTheme.getFontFooter());
        Log.e(TAG, "SIZE FOOTER : "+ currentTheme.getFontFooter());

        Log.e(TAG, "COLOR TITLE : "+ currentTheme.getColorTitle());
        Log.e(TAG, "COLOR TEXT : "+ currentTheme.getColorText());
        Log.e(TAG, "COLOR FOOTER : "+ currentTheme.getFontFooter());

        int size_title = currentTheme.getSizeTitle();
        int size_text = currentTheme.getSizeText();
        int size_footer = currentTheme.getSizeFooter();

        int color_title = currentTheme.getColorTitle();
        int color_text = currentTheme.getColorText();
        int color_footer = currentTheme.getColorFooter();

        int color_background = currentTheme.getColorBackground();
        int color_border = currentTheme.getColorBorder();

        int width_border = currentTheme.getWidthBorder();
        float elevation_view = currentTheme.getElevationView();
        float opacity_color = currentTheme.getOpacityColor();
        int margin_view = currentTheme.getMarginView();


        // The order is top-right, bottom-right, bottom-left, top-left. A list shorter than four
        // makes get throw IndexOutOfBoundsException.
        List<Integer> list_radius = currentTheme.getListRadius();
        int radius_top_right = list_radius.get(0);
        int radius_bottom_right = list_radius.get(1);
        int radius_bottom_left = list_radius.get(2);
        int radius_top_left = list_radius.get(3);


        // A font name x becomes fonts/x.ttf, and createFromAsset throws a RuntimeException if no
        // such asset exists.
        String fontTitle = "fonts/" + currentTheme.getFontTitle() + ".ttf";
        String fontText = "fonts/" + currentTheme.getFontText() + ".ttf";
        String fontFooter = "fonts/" + currentTheme.getFontFooter() + ".ttf";

        Typeface mTypefaceTitle = Typeface.createFromAsset(mContext.getAssets(), fontTitle);
        Typeface mTypefaceText = Typeface.createFromAsset(mContext.getAssets(), fontText);
        Typeface mTypefaceFooter = Typeface.createFromAsset(mContext.getAssets(), fontFooter);

        holder.tv_title.setTypeface(mTypefaceTitle);
        holder.tv_text.setTypeface(mTypefaceText);
        holder.tv_footer.setTypeface(mTypefaceFooter);


        // TextView.setTextSize(float) reads values as sp, so 16 gives 16sp.
        holder.tv_title.setTextSize(size_title);
        holder.tv_text.setTextSize(size_text);
        holder.tv_footer.setTextSize(size_footer);

        holder.tv_title.setTextColor(color_title);
        holder.tv_text.setTextColor(color_text);
        holder.tv_footer.setTextColor(color_footer);

        // ColorOpacity.set receives half the theme opacity for title and footer and a quarter for
        // the body. For example, 0.6 gives 0.3 and 0.15.
        holder.tv_title.setBackgroundColor(ColorOpacity.set(opacity_color / 2, color_background));
        holder.tv_text.setBackgroundColor(ColorOpacity.set(opacity_color / 4, color_background));
        holder.tv_footer.setBackgroundColor(ColorOpacity.set(opacity_color / 2, color_background));


        holder.round_rect_view.setBorderColor(ColorOpacity.set(opacity_color, color_border));
        holder.round_rect_view.setBorderWidth(width_border);

        // Elevation is available from API 21 onward. The stored value is multiplied by 3, so 4
        // yields 12 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            holder.round_rect_view.setElevation(elevation_view * 3);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins are five times the stored step, in pixels, on all sides, so 2 gives 10px on each
        // side.
        params.setMargins(margin_view * 5, margin_view * 5, margin_view * 5, margin_view * 5);

        // Replacing the layout params on each bind also drops margins left by a previous theme on
        // a recycled holder.
        holder.round_rect_view.setLayoutParams(params);


        // Corner radii also scale by five, so a stored 6 becomes 30.
        holder.round_rect_view.setTopRightRadius(radius_top_right * 5);
        holder.round_rect_view.setBottomRightRadius(radius_bottom_right * 5);
        holder.round_rect_view.setBottomLeftRadius(radius_bottom_left * 5);
        holder.round_rect_view.setTopLeftRadius(radius_top_left * 5);

}

    @Override
    public int getItemCount() {
        return mList.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tv_name_theme, tv_title, tv_text, tv_footer;
        private Button btn_delete_theme, btn_apply_theme;
        private RoundRectView round_rect_view;
        private RelativeLayout parent_header;





        public ViewHolder(View itemView) {
            super(itemView);

            tv_name_theme = itemView.findViewById(R.id.tv_name_theme);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_footer = itemView.findViewById(R.id.tv_footer);

            round_rect_view = itemView.findViewById(R.id.container);
            parent_header = itemView.findViewById(R.id.parent_header);

            btn_delete_theme = itemView.findViewById(R.id.btn_delete_theme);

            btn_apply_theme = itemView.findViewById(R.id.btn_apply_theme);

            // Both buttons share this holder as their listener, so the forwarded view is the only
            // thing that tells delete apart from apply.
            btn_delete_theme.setOnClickListener(this);
            btn_apply_theme.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition is NO_POSITION (-1) if the row is detached or waiting for
                // layout, and that value is forwarded as is.
                mListener.OnItemClick(v, getAdapterPosition());
            }

        }
    }














}
