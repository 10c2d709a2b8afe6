/*
 * Binds a list of ModelAzkar entries into rows that show a title, body text and footer. Every row
 * is restyled from a theme each time it is bound. The theme comes from a saved id for the azkar
 * screen when one exists, and otherwise from the default theme. It supplies fonts, text sizes,
 * colors, opacity, border, elevation, margin and corner radii. Only the detail button in a row
 * reports clicks, passing the clicked view and its adapter position to the listener set through
 * setOnItemClickLIstener.
 */
package com.app.pro.zad.muslim.Azkar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.Azkar.model.ModelAzkar;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.ColorOpacity;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.SQLiteThemesHelper;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class AdapterAzkar extends RecyclerView.Adapter<AdapterAzkar.ViewHolder> {

    /**
     * Held by reference as passed in, so the row count and contents follow the caller's list.
     */
    private ArrayList<ModelAzkar> listAzkar;
    private Context mContext;
    /**
     * Stays null until setOnItemClickLIstener is called; clicks before then are ignored.
     */
    private OnItemClickListener mListener;

    public AdapterAzkar(Context context, ArrayList<ModelAzkar> list_azkar) {
        this.mContext = context;
        this.listAzkar = list_azkar;
    }

    public void setOnItemClickLIstener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_azkar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelAzkar azkar = listAzkar.get(position);

        holder.tv_title.setText(azkar.getTitle());
        holder.tv_text.setText(azkar.getText());
        holder.tv_footer.setText(azkar.getFooter());

        //update formula theme
        changeThemeFormula(holder);
    }

    /**
     * Runs on every bind, so each row re-reads the theme and reloads its three fonts from assets;
     * a change to the stored theme reaches rows as they are rebound.
     */
    private void changeThemeFormula(ViewHolder holder) {

        //read theme formula ******************************
        final SQLiteThemesHelper myDB = new SQLiteThemesHelper(mContext);
        // A saved theme id for this screen takes priority. When there is none, the default theme
        // is used.
        String idTheme = SharedPrefThemes.getInstance(mContext).getActivityTheme("theme_azkar");
        ModelTheme theme;
        if (idTheme != null) {
            theme = myDB.retrieveSingleTheme(idTheme);
        } else {
            theme = SharedPrefThemes.getInstance(mContext).getDefaultThemes();
        }

        //get size from theme
        int sizeTitle = theme.getSizeTitle();
        int sizeText = theme.getSizeText();
        int sizeFooter = theme.getSizeFooter();

        //get text color from theme
        int colorTitle = theme.getColorTitle();
        int colorText = theme.getColorText();
        int colorFooter = theme.getColorFooter();

        //get color background from theme
        int colorBackground = theme.getColorBackground();

        //get border color & width from theme
        int colorBorder = theme.getColorBorder();
        int widthBorder = theme.getWidthBorder();

        //get elevation view from theme
        float elevationView = theme.getElevationView();

        //get opacity color & margin from theme
        float opacityColor = theme.getOpacityColor();
        int marginView = theme.getMarginView();

        //get radius from theme
        List<Integer> listRadiusItem = theme.getListRadius();
        // The radius list must hold at least four entries, read in order top-right, bottom-right,
        // bottom-left, top-left; fewer entries throws IndexOutOfBoundsException.
        int radiusTopRight = listRadiusItem.get(0);
        int radiusBottomRight = listRadiusItem.get(1);
        int radiusBottomLeft = listRadiusItem.get(2);
        int radiusTopLeft = listRadiusItem.get(3);

        //declare and initialize new Font
        final Typeface fontTitle = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + theme.getFontTitle() + ".ttf");
        final Typeface fontText = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + theme.getFontText() + ".ttf");
        final Typeface fontFooter = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + theme.getFontFooter() + ".ttf");

        //set new Font
        holder.tv_title.setTypeface(fontTitle);
        holder.tv_text.setTypeface(fontText);
        holder.tv_footer.setTypeface(fontFooter);

        //set new size Text
        holder.tv_title.setTextSize(sizeTitle);
        holder.tv_text.setTextSize(sizeText);
        holder.tv_footer.setTextSize(sizeFooter);

        //set new color Text
        holder.tv_title.setTextColor(colorTitle);
        holder.tv_text.setTextColor(colorText);
        holder.tv_footer.setTextColor(colorFooter);

        //set new background color
        holder.parent_header.setBackgroundColor(ColorOpacity.set(opacityColor / 2, colorBackground));
        holder.tv_text.setBackgroundColor(ColorOpacity.set(opacityColor / 4, colorBackground));
        holder.tv_footer.setBackgroundColor(ColorOpacity.set(opacityColor / 2, colorBackground));

        //set new border color & width from theme
        holder.round_rect_view.setBorderColor(ColorOpacity.set(opacityColor, colorBorder));
        holder.round_rect_view.setBorderWidth(widthBorder);

        //update elevation view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.round_rect_view.setElevation(elevationView * 3);
        }

        //update margin
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                marginView * 5,
                marginView * 5,
                marginView * 5,
                marginView * 5);

        holder.round_rect_view.setLayoutParams(params);

        //update radius
        holder.round_rect_view.setTopRightRadius(radiusTopRight * 5);
        holder.round_rect_view.setBottomRightRadius(radiusBottomRight * 5);
        holder.round_rect_view.setBottomLeftRadius(radiusBottomLeft * 5);
        holder.round_rect_view.setTopLeftRadius(radiusTopLeft * 5);

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so callers that change the list must notify the adapter.
        return listAzkar.size();
    }


    /**
     * Caches the row's views once per inflated row so that binds avoid repeated findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title, tv_text, tv_footer;
        private RoundRectView round_rect_view;
        private RelativeLayout parent_header;
        private ImageView btn_detail_azkar;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_footer = itemView.findViewById(R.id.tv_footer);

            round_rect_view = itemView.findViewById(R.id.container);
            parent_header = itemView.findViewById(R.id.parent_header);
            btn_detail_azkar = itemView.findViewById(R.id.btn_detail_azkar);

            // Only the detail button carries the listener; taps elsewhere on the row do nothing
            // here.
            btn_detail_azkar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at click time, not bind time, so it reflects moves since
                // binding; it can be RecyclerView.NO_POSITION while the adapter is updating.
                int mPosition = getAdapterPosition();
                mListener.OnItemClick(v, mPosition);
            }
        }
    }
}
