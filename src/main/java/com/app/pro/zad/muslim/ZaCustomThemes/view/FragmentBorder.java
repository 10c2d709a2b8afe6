/*
 * Builds the border tab of the theme editor: elevation and margin sliders, four corner-radius
 * fields, a default/custom switch and a save button. Slider and radius changes go to the host as
 * "ELEVATION", "MARGIN" and "RADIUS" with string values. The switch writes a flag to
 * SharedPrefThemes and asks ActivityCustomThemes.mInstance to redraw. Save inserts the stored
 * theme into SQLite unless an equal one is already saved. Giving focus to any radius field swaps
 * the elevation panel for the radius options until focus is cleared.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.ZaCustomThemes.model.ModelTheme;
import com.app.pro.zad.muslim.utils.InputFilterMinMax;
import com.app.pro.zad.muslim.utils.SQLiteThemesHelper;
import com.app.pro.zad.muslim.utils.SharedPrefThemes;
import com.app.pro.zad.muslim.utils.animation.AnimationViews;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentBorder extends Fragment {
    public static final String TAG = "FragmentBorder";


    /**
     * Holds the arr_margin strings and is refilled on each view creation.
     */
    private List<String> list_margin = new ArrayList<>();
    private View rootView;
    private FragmentActivity activity;
    /**
     * Set in onAttach and cleared in onDetach; the slider callbacks call it directly, and
     * updateRadius checks it for null first.
     */
    private OnFragmentInteractionListener mListener;
    private Slider seek_bar_shadow, seek_bar_margin;
    private ModelTheme current_theme;
    private TextView tv_elevation, tv_margin;
    private EditText et_top_right, et_bottom_right, et_bottom_left, et_top_left;
    /**
     * Created in onCreateView before the save listener is attached; checkThemeExists reads every
     * saved theme through it.
     */
    private SQLiteThemesHelper sqLiteThemesHelper;
    /**
     * btn_save_theme is found in setSwitch, not initView, so setSwitch has to run before
     * saveTheme.
     */
    private Button btn_save_theme, btn_set_radius, btn_default_radius, btn_close_radius;
    private Switch switch_default_theme;
    private LinearLayout parent_elevation, parent_option;

    public static FragmentBorder newInstance() {
        return new FragmentBorder();
    }
    public static FragmentBorder  mInstance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_themes_border, container, false);
        // Exposes the most recently created view as a static until the fragment is detached.
        mInstance =this;
        activity = getActivity();
        current_theme = SharedPrefThemes.getInstance(activity).getTheme();

        initView();
        // Fills the radius fields and wires their buttons, which initView must have found first.
        editTextRadius();
        exportDataSpinner();
        // The margin list is filled after the slider listeners are attached, and emptied first
        // since a kept fragment builds its view again.
        String[] master_margin = activity.getResources().getStringArray(R.array.arr_margin);
        list_margin.clear();
        list_margin.addAll(Arrays.asList(master_margin));
        // The helper must exist before the save button can be tapped, since its click handler
        // queries it.
        sqLiteThemesHelper = new SQLiteThemesHelper(activity);
        // If these two calls were reversed, saveTheme would find btn_save_theme still null.
        setSwitch();
        saveTheme();
        return rootView;
    }

    private void initView() {

        parent_elevation = rootView.findViewById(R.id.parent_elevation);
        parent_option = rootView.findViewById(R.id.parent_option);
        tv_elevation = rootView.findViewById(R.id.tv_elevation);
        tv_margin = rootView.findViewById(R.id.tv_margin);
        seek_bar_shadow = rootView.findViewById(R.id.seek_bar_elevation);
        seek_bar_margin = rootView.findViewById(R.id.seek_bar_margin);
        et_top_right = rootView.findViewById(R.id.et_top_right);
        et_bottom_right = rootView.findViewById(R.id.et_bottom_right);
        et_bottom_left = rootView.findViewById(R.id.et_bottom_left);
        et_top_left = rootView.findViewById(R.id.et_top_left);
        // setFilters replaces any filters from the layout with one InputFilterMinMax bounded by
        // "0" and "100".
        et_top_right.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        et_bottom_right.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        et_bottom_left.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        et_top_left.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        btn_set_radius = rootView.findViewById(R.id.btn_set_radius);
        btn_default_radius = rootView.findViewById(R.id.btn_default_radius);
        btn_close_radius = rootView.findViewById(R.id.btn_close_radius);


    }

    private void exportDataSpinner() {
        // The stored elevation is shown divided by 10 and put on the slider times 10; for example,
        // 4 shows "0.4f" at slider 40, and a later move to 40 also shows "0.4f" through value/100.
        tv_elevation.setText((current_theme.getElevationView()/10f) + "f");
        seek_bar_shadow.setValue(current_theme.getElevationView()*10f);
        seek_bar_shadow.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                Log.e(TAG, "ELEVATION " + value);
                // The host gets the truncated slider value, for example "40".
                mListener.onFragmentInteraction("ELEVATION", floatToString(value));
                tv_elevation.setText((value/100f) + "f");
            }
        });

        tv_margin.setText(current_theme.getMarginView()+" "+"sp");
        // The margin is scaled by 10, so 1.5 puts the slider at 15; a move to 15 sends "15" and
        // labels it "1 sp".
        seek_bar_margin.setValue(current_theme.getMarginView()*10);
        seek_bar_margin.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                Log.e(TAG, "MARGIN " + value);
                mListener.onFragmentInteraction("MARGIN", floatToString(value));
                tv_margin.setText(floatToString(value/10f)+" "+"sp");
            }
        });
    }

    private void editTextRadius() {
        // With the switch off, every corner starts at 5. With it on, indexes 0 to 3 of the theme's
        // radius list fill top-right, bottom-right, bottom-left and top-left, so the list needs at
        // least four entries.
        if (!SharedPrefThemes.getInstance(activity).isSwitch()){
            et_top_right.setText("5");
            et_bottom_right.setText("5");
            et_bottom_left.setText("5");
            et_top_left.setText("5");
        }else {
            et_top_right.setText(String.valueOf(current_theme.getListRadius().get(0)));
            et_bottom_right.setText(String.valueOf(current_theme.getListRadius().get(1)));
            et_bottom_left.setText(String.valueOf(current_theme.getListRadius().get(2)));
            et_top_left.setText(String.valueOf(current_theme.getListRadius().get(3)));

        }

        onChangeFocus(et_top_right);
        onChangeFocus(et_bottom_right);
        onChangeFocus(et_bottom_left);
        onChangeFocus(et_top_left);

        btn_set_radius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationViews.getInstance(activity).ZoomIn(v);
                // All four fields must be non-empty; otherwise the tap only plays the animation.
                if (isValidEditText()) {
                    // A no-argument Handler posts to the current thread's looper, here the main
                    // thread, so updateRadius runs 500 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateRadius();
                        }
                    }, 500);
                }
            }
        });
        btn_default_radius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationViews.getInstance(activity).ZoomIn(v);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        defaultRadius();
                    }
                }, 500);
            }
        });
        btn_close_radius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationViews.getInstance(activity).ZoomIn(v);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearFocus();
                    }
                }, 500);
            }
        });

    }

    /**
     * Gaining focus hides the elevation panel and shows the radius options and buttons, and losing
     * focus reverses this; clearFocus relies on the loss branch to restore the panel.
     */
    private void onChangeFocus(EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    parent_elevation.setVisibility(View.GONE);
                    parent_option.setVisibility(View.VISIBLE);
                    btn_set_radius.setVisibility(View.VISIBLE);
                    btn_default_radius.setVisibility(View.VISIBLE);

                } else {
                    parent_elevation.setVisibility(View.VISIBLE);
                    parent_option.setVisibility(View.GONE);
                    btn_set_radius.setVisibility(View.GONE);
                    btn_default_radius.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Resets all corners to 5 and sends them right away, with no validity check needed.
     */
    private void defaultRadius() {
        et_top_right.setText("5");
        et_bottom_right.setText("5");
        et_bottom_left.setText("5");
        et_top_left.setText("5");
        updateRadius();
    }

    private void updateRadius() {
        // Builds "top-right,bottom-right,bottom-left,top-left", for example "5,10,5,10".
        String Radius = et_top_right.getText().toString() + "," + et_bottom_right.getText().toString() + "," +
                et_bottom_left.getText().toString() + "," + et_top_left.getText().toString();
        // The delayed tap may land after onDetach has dropped the host.
        if (mListener != null) {
            mListener.onFragmentInteraction("RADIUS", Radius);
        }
        // Dropping focus fires the focus listeners, which hide the radius options again.
        clearFocus();
    }

    private void clearFocus() {
        et_top_right.clearFocus();
        et_bottom_right.clearFocus();
        et_bottom_left.clearFocus();
        et_top_left.clearFocus();
    }

    /**
     * Only emptiness is checked here; the allowed range is left to the input filters.
     */
    private boolean isValidEditText() {
        if (et_top_right.getText().toString().isEmpty()) {
            return false;
        } else if (et_bottom_right.getText().toString().isEmpty()) {
            return false;
        } else if (et_bottom_left.getText().toString().isEmpty()) {
            return false;
        } else if (et_top_left.getText().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public void setSwitch() {
        btn_save_theme = rootView.findViewById(R.id.btn_save_theme);
        switch_default_theme = rootView.findViewById(R.id.switch_default_theme);
        // The initial state is set before the listener is added, so restoring it neither writes
        // the flag nor redraws the activity.
        if (SharedPrefThemes.getInstance(activity).isSwitch()) {
            switch_default_theme.setChecked(true);
            switch_default_theme.setText(activity.getResources().getString(R.string.str_custom));
            btn_save_theme.setEnabled(true);

        } else {
            btn_save_theme.setEnabled(false);
            switch_default_theme.setChecked(false);
            switch_default_theme.setText(activity.getResources().getString(R.string.str_default));
        }

        switch_default_theme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_save_theme.setEnabled(true);
                    // Setting the state the switch already has does not notify the listener again,
                    // so this does not recurse.
                    switch_default_theme.setChecked(true);
                    switch_default_theme.setText(activity.getResources().getString(R.string.str_custom));
                    // The flag is written before applyOnViews and refreshRecycler are called on
                    // the activity.
                    SharedPrefThemes.getInstance(activity).setSwitch(true);
                    ActivityCustomThemes.mInstance.applyOnViews();
                    ActivityCustomThemes.mInstance.refreshRecycler();


                } else {
                    btn_save_theme.setEnabled(false);
                    switch_default_theme.setChecked(false);
                    switch_default_theme.setText(activity.getResources().getString(R.string.str_default));
                    SharedPrefThemes.getInstance(activity).setSwitch(false);
                    ActivityCustomThemes.mInstance.applyOnViews();
                    ActivityCustomThemes.mInstance.refreshRecycler();

                }
            }
        });
    }

    private void saveTheme() {
        btn_save_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True here means no saved theme equals the current one.
                if (checkThemeExists()) {
                    ModelTheme modelTheme = SharedPrefThemes.getInstance(activity).getTheme();
                    // Every theme saved from here gets this same fixed name.
                    modelTheme.setNameTheme("ثيم مخصص");
                    if (sqLiteThemesHelper.insertTheme(modelTheme)) {
                        // The snackbar only appears when insertTheme returns true; a false result
                        // shows nothing.
                        Snackbar.make(getView(), "تم حفظ الثيم", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(getView(), "لا داعي للحفظ، يوجد ثيم محفوظ بنفس التنسيق", Snackbar.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Compares the stored theme with each saved row using ModelTheme.equals and returns true only
     * when none match, so an empty table gives true; retrieveTheme is called again for each size
     * check and each comparison.
     */
    private boolean checkThemeExists() {
        boolean isNewTheme = true;
        ModelTheme modelTheme = SharedPrefThemes.getInstance(activity).getTheme();
        for (int i = 0; i < sqLiteThemesHelper.retrieveTheme().size(); i++) {
            if (modelTheme.equals(sqLiteThemesHelper.retrieveTheme().get(i))) {
                isNewTheme=false;
            }
        }
        return isNewTheme;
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
        // Clears the static only if it still points here, so detaching an older fragment keeps a
        // newer one's reference.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * Truncates toward zero, the same way as in FragmentBackground: 40.7f gives "40".
     */
    private String floatToString(float v) {
        return String.valueOf((int) Double.parseDouble(String.valueOf(v)));
    }

    /**
     * The host implements this; typeTheme is the key and data its value as text.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String typeTheme, String data);
    }

}
