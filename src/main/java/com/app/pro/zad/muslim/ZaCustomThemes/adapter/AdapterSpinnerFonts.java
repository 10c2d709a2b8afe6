/*
 * Feeds a spinner from a list of font names and shows each row's tv_value text in the typeface
 * loaded from assets. Because getItem and getItemId return null and 0, a selection has to be read
 * by position against the same list.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.pro.zad.muslim.R;

import java.util.List;

public class AdapterSpinnerFonts extends BaseAdapter {


    private LayoutInflater inflate;
    private Context   mContext;
    private List<String> font;

    public AdapterSpinnerFonts(Context context, List<String> displayedValues) {

        this.mContext = context;
        this.font = displayedValues;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return font.size();
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and ignores the passed-in view.
        view = inflate.inflate(R.layout.row_item_list_custom_font_spinner, null);
        TextView tvTypeFont = view.findViewById(R.id.tv_value);




        // A name n maps to fonts/n.ttf, and a missing asset makes createFromAsset throw.
        String font = "fonts/" + this.font.get(position) + ".ttf";
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), font);

        tvTypeFont.setTypeface(typeface);

        return view;
    }
}
