/*
 * Lets the user set the size, typeface and color of one of three theme parts (title, text or
 * footer). Each choice goes to the host activity as a key string plus a value string, and nothing
 * is saved here. The radio group sets the shared field TYPE_THEME, and the slider, color-list and
 * font-list callbacks all read it to pick their key, so a pick applies to whichever part was
 * chosen last. onCreateView fixes the order: views are looked up, the lists are filled, the
 * adapters are built on those lists, and only then are listeners attached. The host must implement
 * OnFragmentInteractionListener or attaching fails.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.adapter.AdapterColorBackground;
import com.app.pro.zad.muslim.ZaCustomThemes.adapter.AdapterFont;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.OnItemColorClickListener;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import com.app.pro.zad.muslim.utils.animation.AnimationViews;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as click listener for both recycler adapters, so a click arrives with an adapter position
 * that indexes the same list that adapter was built from.
 */
public class FragmentFont extends Fragment implements OnItemColorClickListener, OnItemClickListener {
    public static final String TAG = "FragmentFont";
    private FragmentActivity activity;

    private View rootView;
    /**
     * Theme snapshot used only to show the stored size of the selected part on the slider and
     * label; choices made here are not written back into it.
     */
    private ModelTheme current_theme;


    private LinearLayout parent_size_font, parent_type_font, parent_color_font;

    private RadioGroup radio_group;
    private TextView tv_size_font;
    private RecyclerView recycler_color_font, recycler_type_font;
    private Slider seek_bar_size_font;

    /**
     * Colors are ARGB ints parsed from a string-array resource, and font names are taken as they
     * are from another; both lists go to the adapters by reference, so they must be filled before
     * the adapters are built.
     */
    private List<Integer> list_color_font = new ArrayList<>();
    private List<String> list_type_font = new ArrayList<>();

    private OnFragmentInteractionListener mListener;
    /**
     * Selected part, one of "title", "text" or "footer"; it starts as "text", which matches the
     * size exportDataSpinner shows first.
     */
    private String TYPE_THEME = "text";

    public FragmentFont() {
    }

    public static FragmentFont newInstance() {
        return new FragmentFont();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_themes_font, container, false);
        activity = getActivity();

        // Loaded before the listeners are set up, since exportDataSpinner reads the text size from
        // it at once.
        current_theme = SharedPrefThemes.getInstance(activity).getTheme();

        initView();
        // Must run before the two load methods, which hand these lists to their adapters.
        populateListData();
        loadRecyclerColorFont();
        loadRecyclerTypeFont();


        setChangeRadioButton();
        exportDataSpinner();


        return rootView;
    }

    private void populateListData() {
        // Emptied first, since a kept fragment builds its view again.
        list_color_font.clear();
        list_type_font.clear();
        String[] color_arr = activity.getResources().getStringArray(R.array.arr_color_border);
        for (String s : color_arr) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; for
            // example "#FF0000" becomes -65536.
            this.list_color_font.add(Color.parseColor(s));
        }

        String[] arr_font = activity.getResources().getStringArray(R.array.array_font_ar);
        Collections.addAll(list_type_font, arr_font);

    }

    private void initView() {
        tv_size_font = rootView.findViewById(R.id.tv_size_font);
        parent_size_font = rootView.findViewById(R.id.parent_size_font);
        parent_type_font = rootView.findViewById(R.id.parent_type_font);
        parent_color_font = rootView.findViewById(R.id.parent_color_font);
        seek_bar_size_font = rootView.findViewById(R.id.seek_bar_size_font);
        recycler_color_font = rootView.findViewById(R.id.recycler_color_font);
        recycler_type_font = rootView.findViewById(R.id.recycler_type_font);
        radio_group = rootView.findViewById(R.id.radio_group);
    }

    private void setChangeRadioButton() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Read again so a section shows its size as changed here, not as at creation.
                current_theme = SharedPrefThemes.getInstance(activity).getTheme();
                // All three sections replay the slide-in animation on every change of part.
                AnimationViews.getInstance(activity).SlideInUp(parent_size_font);
                AnimationViews.getInstance(activity).SlideInUp(parent_type_font);
                AnimationViews.getInstance(activity).SlideInUp(parent_color_font);

                // An id outside the three cases changes nothing and leaves TYPE_THEME as it was.
                switch (checkedId) {
                    case R.id.radio_theme_title:
                        // TYPE_THEME is set before setValue, so any change callback the slider
                        // raises is reported under the newly chosen part.
                        TYPE_THEME = "title";
                        seek_bar_size_font.setValue(current_theme.getSizeTitle());
                        tv_size_font.setText(current_theme.getSizeTitle() + " sp");

                        break;
                    case R.id.radio_theme_text:
                        TYPE_THEME = "text";
                        seek_bar_size_font.setValue(current_theme.getSizeText());
                        tv_size_font.setText(current_theme.getSizeText() + " sp");

                        break;
                    case R.id.radio_theme_footer:
                        TYPE_THEME = "footer";
                        seek_bar_size_font.setValue(current_theme.getSizeFooter());
                        tv_size_font.setText(current_theme.getSizeFooter() + " sp");

                        break;
                }
            }
        });

    }

    private void exportDataSpinner() {
        // The first value is set before the listener is added, so it is not reported to the host;
        // it shows the text size because TYPE_THEME starts as "text".
        seek_bar_size_font.setValue(current_theme.getSizeText());
        tv_size_font.setText(current_theme.getSizeText() + " sp");

        seek_bar_size_font.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Each case sends the whole-number size under its part's key: a slider value of
                // 18.0 is sent as "18" and shown as "18 sp". An unknown TYPE_THEME sends nothing.
                switch (TYPE_THEME) {
                    case "title":
                        mListener.onFragmentInteraction("FONT_SIZE_TITLE", floatToString(value));
                        tv_size_font.setText(floatToString(value) + " sp");

                        Log.e(TAG, "FONT_SIZE_TITLE " + value);
                        break;
                    case "text":
                        mListener.onFragmentInteraction("FONT_SIZE_TEXT", floatToString(value));
                        tv_size_font.setText(floatToString(value) + " sp");

                        Log.e(TAG, "FONT_SIZE_TEXT " + value);
                        break;
                    case "footer":
                        mListener.onFragmentInteraction("FONT_SIZE_FOOTER", floatToString(value));
                        tv_size_font.setText(floatToString(value) + " sp");

                        Log.e(TAG, "FONT_SIZE_FOOTER " + value);
                        break;
                }
            }
        });
    }

    /**
     * Sends the color at the clicked position under COLOR_TITLE, COLOR_TEXT or COLOR_FOOTER as a
     * decimal int string; the color parsed from "#FF0000" goes out as "-65536". mListener is used
     * without a null check, so this relies on the fragment being attached.
     */
    @Override
    public void OnColorClick(View view, int position, String name) {
        AnimationViews.getInstance(activity).ZoomIn(view);
        int color = list_color_font.get(position);

        switch (TYPE_THEME) {
            case "title":
                mListener.onFragmentInteraction("COLOR_TITLE", String.valueOf(color));
                Log.e(TAG, "COLOR_TITLE " + color);
                break;

            case "text":
                mListener.onFragmentInteraction("COLOR_TEXT", String.valueOf(color));
                Log.e(TAG, "COLOR_TEXT " + color);
                break;

            case "footer":
                mListener.onFragmentInteraction("COLOR_FOOTER", String.valueOf(color));
                Log.e(TAG, "COLOR_FOOTER " + color);
                break;
        }

    }

    /**
     * Sends the font name at the clicked position under the key for the selected part, for example
     * FONT_TYPE_TEXT while TYPE_THEME is "text".
     */
    @Override
    public void OnItemClick(View view, int position) {
        AnimationViews.getInstance(activity).ZoomIn(view);
        String type_font = list_type_font.get(position);

        switch (TYPE_THEME) {
            case "title":
                mListener.onFragmentInteraction("FONT_TYPE_TITLE", String.valueOf(type_font));
                Log.e(TAG, "FONT_TYPE_TITLE " + type_font);
                break;
            case "text":
                mListener.onFragmentInteraction("FONT_TYPE_TEXT", String.valueOf(type_font));
                Log.e(TAG, "FONT_TYPE_TEXT " + type_font);
                break;
            case "footer":
                mListener.onFragmentInteraction("FONT_TYPE_FOOTER", String.valueOf(type_font));
                Log.e(TAG, "FONT_TYPE_FOOTER " + type_font);
                break;
        }

    }


    /**
     * Horizontal list of color swatches, with this fragment registered as the adapter's
     * color-click listener.
     */
    public void loadRecyclerColorFont() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_color_font.setLayoutManager(mLayoutManager);
        recycler_color_font.setHasFixedSize(true);
        AdapterColorBackground colors_adapter = new AdapterColorBackground(activity, list_color_font);

        recycler_color_font.setAdapter(colors_adapter);
        colors_adapter.setOnItemColorClickListener(this);

    }

    /**
     * Same setup for the font names, with this fragment as the item-click listener.
     */
    public void loadRecyclerTypeFont() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_type_font.setLayoutManager(mLayoutManager);
        recycler_type_font.setHasFixedSize(true);
        AdapterFont adapter_font = new AdapterFont(activity, list_type_font);

        recycler_type_font.setAdapter(adapter_font);
        adapter_font.setOnItemClickListener(this);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching throws before any
        // callback can run.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the host is not held after detaching; a callback arriving later would find no
        // listener.
        mListener = null;
    }


    /**
     * Truncates toward zero through a string round trip: 18.7f becomes "18.7", is parsed to 18.7
     * and cast to 18, giving "18"; -2.5f gives "-2".
     */
    private String floatToString(float aFloat) {
        return String.valueOf((int) Double.parseDouble(String.valueOf(aFloat)));
    }

    /**
     * Contract for the host: type is a key such as FONT_SIZE_TEXT, COLOR_TITLE or
     * FONT_TYPE_FOOTER, and data is its value as text.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(String type, String data);
    }
}
