/*
 * Builds each spinner row by inflating a text layout and putting the string at that index into its
 * tv_value view.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.pro.zad.muslim.R;

import java.util.List;

/**
 * Spinner adapter that shows each string of the list as plain row text.
 */
public class AdapterSpinnerText extends BaseAdapter {


    private LayoutInflater inflate;
    private Context   mContext;
    private List<String> values;

    public AdapterSpinnerText(Context context, List<String> displayedValues) {

        this.mContext = context;
        this.values = displayedValues;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return values.size();
    }

    /**
     * Returns null rather than the string, so code that reads a selection must look it up in its
     * own list by position.
     */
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
        // Each call inflates a new row with no parent, and the passed-in view is ignored.
        view = inflate.inflate(R.layout.row_item_list_custom_text_spinner, null);
        TextView tvValue = view.findViewById(R.id.tv_value);


        tvValue.setText(this.values.get(position));

        return view;
    }
}
