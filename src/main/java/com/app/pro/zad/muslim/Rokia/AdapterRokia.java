/*
 * Binds a list of ModelRokia rows to card views in a RecyclerView, showing each row's title, text
 * and footer. Each row is inflated from row_item_list_rokia, and ViewHolder looks up its views
 * once. Every bind also restyles the card from the theme saved under theme_rokia, or from the
 * default theme, so rows take up a changed theme when they are bound again.
 */
package com.app.pro.zad.muslim.Rokia;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.ColorOpacity;
import com.app.pro.zad.muslim.utils.SQLiteThemesHelper;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

public class AdapterRokia extends RecyclerView.Adapter<AdapterRokia.ViewHolder> {

    /**
     * Used for inflation, theme lookup and font assets. listRokia is kept as given and read by
     * position on each bind.
     */
    private Context mContext;
    private ArrayList<ModelRokia> listRokia;

    public AdapterRokia(Context context , ArrayList<ModelRokia> listRokia) {
        this.mContext = context;
        this.listRokia = listRokia;
    }

    @Override
    public AdapterRokia.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_rokia, parent, false);
        return new AdapterRokia.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterRokia.ViewHolder holder, int position) {

        // RecyclerView passes positions from 0 to getItemCount()-1, so get(position) stays inside
        // listRokia.
        ModelRokia rokia = listRokia.get(position);

        holder.tv_title.setText(rokia.getTitle());
        holder.tv_text.setText(rokia.getText());
        holder.tv_footer.setText(rokia.getFooter());

        // The title "empty" hides the title view; any other title shows it again, since a
        // recycled holder may come from a hidden row.
        if (rokia.getTitle().equals("empty")){
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
        }

        // Styling runs on every bind, so a recycled holder always shows the current theme rather
        // than whatever it showed before.
        changeThemeFormula(holder);
    }

    /**
     * Looks up the theme named under theme_rokia through the SQLite helper, or uses the default
     * theme when no name is saved. It then applies that theme to this holder's text views,
     * backgrounds and card.
     */
    private void changeThemeFormula(ViewHolder holder) {
        // init SQLite
        SQLiteThemesHelper db = new SQLiteThemesHelper(mContext);
        // init Shared Preference
        ModelTheme modelTheme;
        String name_theme = SharedPrefThemes.getInstance(mContext).getActivityTheme("theme_rokia");
        if(name_theme != null) {
            modelTheme = db.retrieveSingleTheme(name_theme);
        }else{
            modelTheme = SharedPrefThemes.getInstance(mContext).getDefaultThemes();
        }

        int sizeTitle = modelTheme.getSizeTitle();
        int sizeText = modelTheme.getSizeText();
        int sizeFooter = modelTheme.getSizeFooter();

        int colorTitle = modelTheme.getColorTitle();
        int colorText = modelTheme.getColorText();
        int colorFooter = modelTheme.getColorFooter();

        int colorBackground = modelTheme.getColorBackground();
        int colorBorder = modelTheme.getColorBorder();
        int widthBorder = modelTheme.getWidthBorder();
        float elevationView = modelTheme.getElevationView();
        float opacityColor = modelTheme.getOpacityColor();
        int margin = modelTheme.getMarginView();

        // The order is top-right, bottom-right, bottom-left, top-left, so the list needs at least
        // four entries.
        List<Integer> listRadius = modelTheme.getListRadius();
        int radiusTR = listRadius.get(0);
        int radiusBR = listRadius.get(1);
        int radiusBL = listRadius.get(2);
        int radiusTL = listRadius.get(3);

        // Each font is read from assets as fonts/<name>.ttf, so a text font named Foo loads
        // fonts/Foo.ttf.
        Typeface type_title = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + modelTheme.getFontTitle() + ".ttf");
        Typeface type_text = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + modelTheme.getFontText() + ".ttf");
        Typeface type_footer = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + modelTheme.getFontFooter() + ".ttf");

        // Set Font
        holder.tv_title.setTypeface(type_title);
        holder.tv_text.setTypeface(type_text);
        holder.tv_footer.setTypeface(type_footer);
        // Set Size Text
        holder.tv_title.setTextSize(sizeTitle);
        // The one-argument setTextSize takes scaled pixels, so a theme size of 16 shows as 16sp.
        holder.tv_text.setTextSize(sizeText);
        holder.tv_footer.setTextSize(sizeFooter);
        // Set Color Text
        holder.tv_title.setTextColor(colorTitle);
        holder.tv_text.setTextColor(colorText);
        holder.tv_footer.setTextColor(colorFooter);

        //set color
        holder.parent_header.setBackgroundColor(ColorOpacity.set(opacityColor/2,colorBackground));
        // The header container and the footer get half the theme opacity, and the text view gets a
        // quarter, so 0.6 gives 0.3 and 0.15.
        holder.tv_text.setBackgroundColor(ColorOpacity.set(opacityColor/4,colorBackground));
        holder.tv_footer.setBackgroundColor(ColorOpacity.set(opacityColor/2,colorBackground));

        //set style card
        holder.round_rect_view.setBorderColor(ColorOpacity.set(opacityColor , colorBorder));
        holder.round_rect_view.setBorderWidth(widthBorder);
        // Elevation is set only from Lollipop on, at three times the theme value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.round_rect_view.setElevation(elevationView * 3);
        }

        // Every row's card gets full width, wrapped height and the theme margin times five on each
        // side, so a margin of 2 gives 10 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin*5, margin*5, margin*5, margin*5);
        holder.round_rect_view.setLayoutParams(lp);

        //border radius
        holder.round_rect_view.setTopRightRadius(radiusTR * 5);
        // Each corner radius is the theme value times five, so a radius of 3 becomes 15.
        holder.round_rect_view.setBottomRightRadius(radiusBR * 5);
        holder.round_rect_view.setBottomLeftRadius(radiusBL * 5);
        holder.round_rect_view.setTopLeftRadius(radiusTL * 5);


    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return listRokia.size();
    }

    /**
     * Finds the row's views once at creation. The adapter then reuses them on every bind of this
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title , tv_text , tv_footer;
        private RoundRectView round_rect_view;
        private RelativeLayout parent_header;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_text = view.findViewById(R.id.tv_text);
            tv_footer = view.findViewById(R.id.tv_footer);
            round_rect_view = view.findViewById(R.id.container);
            parent_header=view.findViewById(R.id.parent_header);
        }
    }
}
