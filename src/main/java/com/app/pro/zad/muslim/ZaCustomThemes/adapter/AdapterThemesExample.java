/*
 * Shows sample entries (title, body and footer from ModelAzkar) in a RecyclerView and styles every
 * row with the single theme read from SharedPrefThemes. onBindViewHolder sets the texts and then
 * hands the holder to changeThemeFormula, which applies typefaces, sizes, colours, backgrounds,
 * border, elevation, margins and corner radii. The theme is fetched again on every bind, so rows
 * bound after the stored theme changes get the new values. Rows already on screen keep the old
 * values until they are rebound.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.Azkar.model.ModelAzkar;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.ColorOpacity;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

public class AdapterThemesExample extends RecyclerView.Adapter<AdapterThemesExample.ViewHolder> {


    public static  final String TAG = "AdapterThemesExample";
    private Context mContext;
    /**
     * The caller's list is kept by reference, and getItemCount and onBindViewHolder read it
     * directly.
     */
    private ArrayList<ModelAzkar> mList;




    public AdapterThemesExample(Context mContext, ArrayList<ModelAzkar> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_theme_example, parent, false);
        return new ViewHolder(view);
    }



@Override
public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ModelAzkar mModelAzkar = mList.get(position);

        holder.tv_title.setText(mModelAzkar.getTitle());
        holder.tv_text.setText(mModelAzkar.getText());
        holder.tv_footer.setText(mModelAzkar.getFooter());

        changeThemeFormula(holder);



        }


    /**
     * Reads the stored theme afresh and applies every property unconditionally, so a recycled
     * holder carries nothing over from an earlier bind.
     */
    private void changeThemeFormula(final ViewHolder holder) {
        ModelTheme currentTheme = SharedPrefThemes.getInstance(mContext).getTheme();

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


        // The list must hold at least four entries, in the order top-right, bottom-right,
        // bottom-left, top-left. A shorter list makes get throw IndexOutOfBoundsException.
        List<Integer> list_radius = currentTheme.getListRadius();
        int radius_top_right = list_radius.get(0);
        int radius_bottom_right = list_radius.get(1);
        int radius_bottom_left = list_radius.get(2);
        int radius_top_left = list_radius.get(3);


        // Each font name becomes an asset path, so x becomes fonts/x.ttf. createFromAsset throws
        // if that file is missing.
        String fontTitle = "fonts/" + currentTheme.getFontTitle() + ".ttf";
        String fontText = "fonts/" + currentTheme.getFontText() + ".ttf";
        String fontFooter = "fonts/" + currentTheme.getFontFooter() + ".ttf";

        Typeface mTypefaceTitle = Typeface.createFromAsset(mContext.getAssets(), fontTitle);
        Typeface mTypefaceText = Typeface.createFromAsset(mContext.getAssets(), fontText);
        Typeface mTypefaceFooter = Typeface.createFromAsset(mContext.getAssets(), fontFooter);

        holder.tv_title.setTypeface(mTypefaceTitle);
        holder.tv_text.setTypeface(mTypefaceText);
        holder.tv_footer.setTypeface(mTypefaceFooter);


        // setTextSize(float) treats the value as scaled pixels, so a stored 18 gives 18sp text.
        holder.tv_title.setTextSize(size_title);
        holder.tv_text.setTextSize(size_text);
        holder.tv_footer.setTextSize(size_footer);

        holder.tv_title.setTextColor(color_title);
        holder.tv_text.setTextColor(color_text);
        holder.tv_footer.setTextColor(color_footer);

        // Title and footer backgrounds get half the theme opacity and the body gets a quarter,
        // each passed to ColorOpacity.set with the background colour. With opacity 0.8 that is 0.4
        // for title and footer and 0.2 for the body.
        holder.tv_title.setBackgroundColor(ColorOpacity.set(opacity_color / 2, color_background));
        holder.tv_text.setBackgroundColor(ColorOpacity.set(opacity_color / 4, color_background));
        holder.tv_footer.setBackgroundColor(ColorOpacity.set(opacity_color / 2, color_background));


        // The border takes the full opacity value together with the border colour.
        holder.round_rect_view.setBorderColor(ColorOpacity.set(opacity_color, color_border));
        holder.round_rect_view.setBorderWidth(width_border);

        // View.setElevation exists only from API 21, so older devices skip it. The stored value is
        // tripled, so 2 becomes 6 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            holder.round_rect_view.setElevation(elevation_view * 3);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins are in pixels and are five times the stored step on every side, so margin_view 3
        // gives 15px all round.
        params.setMargins(margin_view * 5, margin_view * 5, margin_view * 5, margin_view * 5);

        holder.round_rect_view.setLayoutParams(params);


        // Each corner radius is five times its stored step, so a stored 4 becomes 20.
        holder.round_rect_view.setTopRightRadius(radius_top_right * 5);
        holder.round_rect_view.setBottomRightRadius(radius_bottom_right * 5);
        holder.round_rect_view.setBottomLeftRadius(radius_bottom_left * 5);
        holder.round_rect_view.setTopLeftRadius(radius_top_left * 5);
    }





    @Override
    public int getItemCount() {
        return mList.size();
    }



    /**
     * Looks up the row's views once, when the holder is created, so each bind can style them
     * without repeating findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {


        private TextView tv_title, tv_text, tv_footer;
        private Button btn_delete_theme, btn_apply_theme;

        private RoundRectView round_rect_view;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_footer = itemView.findViewById(R.id.tv_footer);

            // The container id refers to the RoundRectView whose border, elevation, margins and
            // corners carry the theme.
            round_rect_view = itemView.findViewById(R.id.container);

            btn_delete_theme = itemView.findViewById(R.id.btn_delete_theme);

            btn_apply_theme = itemView.findViewById(R.id.btn_apply_theme);

        }
    }
}
