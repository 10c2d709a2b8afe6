/*
 * Feeds a spinner from a list of colour ints, painting each row's view_color view with the colour
 * at that position.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.pro.zad.muslim.R;

import java.util.List;

public class AdapterSpinnerColor extends BaseAdapter {


    private LayoutInflater inflate;
    private Context   mContext;
    private List<Integer> color;

    public AdapterSpinnerColor(Context context, List<Integer> displayedValues) {

        this.mContext = context;
        this.color = displayedValues;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return color.size();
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
        // The recycled view argument is not reused: each call inflates a fresh row with no parent.
        view = inflate.inflate(R.layout.row_item_list_custom_color_spinner, null);
        View viewColor = view.findViewById(R.id.view_color);

        // setBackgroundColor takes packed ARGB colour values, not colour resource ids.
        viewColor.setBackgroundColor(color.get(position));

        return view;
    }
}
