/*
 * Builds the background tab of the theme editor. It reads the saved theme from SharedPrefThemes,
 * fills two horizontal colour pickers from string-array resources, and sets up an opacity slider
 * and a border-width slider. Each user change is passed to the host activity as a key plus a
 * string value: "OPACITY", "BORDER_WIDTH", "COLOR_BACKGROUND" or "COLOR_BORDER". onCreateView
 * fixes the order: find views, fill the lists, attach the adapters, then set up the sliders. The
 * host must implement OnFragmentInteractionListener, or attaching throws.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.adapter.AdapterColorBackground;
import com.app.pro.zad.muslim.ZaCustomThemes.adapter.AdapterColorBorder;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.OnItemColorClickListener;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import com.app.pro.zad.muslim.utils.animation.AnimationViews;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemColorClickListener so that both colour adapters report taps back to
 * OnColorClick.
 */
public class FragmentBackground extends Fragment  implements OnItemColorClickListener {
    public static final String TAG = "FragmentBackground";


    /**
     * Holds ARGB ints parsed from resources, and the adapter gets this same list, so an adapter
     * position is an index into it.
     */
    private List<Integer> list_color_background = new ArrayList<>();
    private List<Integer> list_color_border = new ArrayList<>();
    private View rootView;
    private FragmentActivity activity;
    /**
     * Set in onAttach and cleared in onDetach; every slider and colour callback reports through
     * it.
     */
    private OnFragmentInteractionListener mListener;
    private Slider seek_bar_opacity, seek_bar_border;
    private RecyclerView recycler_color_background, recycler_color_border;
    private ModelTheme current_theme;
    private TextView tv_border,tv_opacity;

    public static FragmentBackground newInstance() {
        return new FragmentBackground();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_themes_background, container, false);
        // The theme is read once per view creation; the sliders and labels start from its values.
        activity = getActivity();
        current_theme = SharedPrefThemes.getInstance(activity).getTheme();

        // initView must run first because every later step uses the fields it fills, and the lists
        // must be filled before the adapters receive them.
        initView();
        populateListData();
        loadRecyclerColorBackground();
        loadRecyclerColorBorder();
        exportDataSpinner();
        return rootView;
    }

    private void populateListData() {
        // Each entry must be a string Color.parseColor accepts; a malformed entry throws and the
        // view is never created. The lists are emptied first, since a kept fragment builds its
        // view again.
        list_color_background.clear();
        list_color_border.clear();
        String[] arr_background = activity.getResources().getStringArray(R.array.arr_color_bk);
        for (String color_bk : arr_background) {
            list_color_background.add(Color.parseColor(color_bk));
        }
        String[] arr_border = activity.getResources().getStringArray(R.array.arr_color_border);
        for (String color_brdr : arr_border) {
            list_color_border.add(Color.parseColor(color_brdr));
        }

    }

    private void initView() {

        seek_bar_opacity = rootView.findViewById(R.id.seek_bar_opacity);
        seek_bar_border = rootView.findViewById(R.id.seek_bar_border);
        recycler_color_background = rootView.findViewById(R.id.recycler_color_background);
        recycler_color_border = rootView.findViewById(R.id.recycler_color_border);
        tv_opacity=rootView.findViewById(R.id.tv_opacity);
        tv_border=rootView.findViewById(R.id.tv_border);

    }

    private void exportDataSpinner() {
        // The label shows the stored opacity as is, while the slider holds it times 100; for
        // example, 0.5 shows "0.5 f" and puts the slider at 50.
        tv_opacity.setText((current_theme.getOpacityColor())+" "+"f");
        // The value is set before the listener is added, so this first value is not sent to the
        // host; Material Slider throws if it falls outside the slider's range or step.
        seek_bar_opacity.setValue(current_theme.getOpacityColor()*100);
        seek_bar_opacity.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                Log.e(TAG, "OPACITY" + value);
                // The host gets the truncated slider value, so 37.6 sends "37" while the label
                // shows "0.376 f".
                mListener.onFragmentInteraction("OPACITY", floatToString(value));
                tv_opacity.setText((value/100f)+" "+"f");
            }
        });

        tv_border.setText(current_theme.getWidthBorder()+" "+"sp");
        // The width is scaled by 10, so 2.5 puts the slider at 25; a move to 25 sends "25" and
        // labels it "2 sp" after truncating 2.5.
        seek_bar_border.setValue(current_theme.getWidthBorder()*10);
        seek_bar_border.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                Log.e(TAG, "BORDER_WIDTH " + value);
                mListener.onFragmentInteraction("BORDER_WIDTH", floatToString(value));
                tv_border.setText(floatToString(value/10f)+" "+"sp");
            }
        });
    }



    /**
     * Uses activity and list_color_background, so it only works after onCreateView has set them.
     */
    public void loadRecyclerColorBackground() {
        LinearLayoutManager layout = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_color_background.setLayoutManager(layout);
        recycler_color_background.setHasFixedSize(true);
        AdapterColorBackground adapter = new AdapterColorBackground(activity, list_color_background);
        recycler_color_background.setAdapter(adapter);
        adapter.setOnItemColorClickListener(this);

    }
    public void loadRecyclerColorBorder() {
        LinearLayoutManager layout = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_color_border.setLayoutManager(layout);
        recycler_color_border.setHasFixedSize(true);
        AdapterColorBorder adapter = new AdapterColorBorder(activity, list_color_border);
        recycler_color_border.setAdapter(adapter);
        adapter.setOnItemColorClickListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

     /**
      * The from tag chooses which list to read, and any other tag does nothing; position must be a
      * valid index or get throws; the colour is sent as a signed decimal, so "#FFFFFF" arrives as
      * "-1".
      */
     @Override
    public void OnColorClick(View view, int position, String from) {
        AnimationViews.getInstance(activity).ZoomIn(view);
        switch (from) {
            case "COLOR_BACKGROUND":
                int color_bk = list_color_background.get(position);
                mListener.onFragmentInteraction("COLOR_BACKGROUND", String.valueOf(color_bk));
                Log.e(TAG, String.valueOf(color_bk));
                break;
            case "COLOR_BORDER":
                int color_border = list_color_border.get(position);
                mListener.onFragmentInteraction("COLOR_BORDER", String.valueOf(color_border));
                Log.e(TAG, String.valueOf(color_border));
                break;

        }
    }
    /**
     * Truncates toward zero through a string round trip: 37.9f becomes "37.9", then 37.9, then
     * "37".
     */
    private String floatToString(float v) {
        return String.valueOf((int) Double.parseDouble(String.valueOf(v)));
    }
    /**
     * The host implements this; typeTheme is the property key and data its value as text.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String typeTheme, String data);
    }
}
