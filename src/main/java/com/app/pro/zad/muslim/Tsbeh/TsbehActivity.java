/*
 * A tap counter: each tap on btn_tsbih counts one for the entry chosen in the spinner, shows a
 * countdown for the current round, and adds one to that entry's lifetime total in SQLite. count
 * holds the taps since the last reset or selection, and local_value holds the taps left. The
 * target stored by SharedPrefTypeTsbih (33 or 100 from the radio buttons) refills local_value when
 * it reaches zero, when the spinner or radio choice changes, and on reset. The tap sound, the
 * vibration and the round-end sound follow the flag that the switch saves through
 * SharedPrefSoundTsbih.
 */
package com.app.pro.zad.muslim.Tsbeh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.ColorAlpha;
import com.app.pro.zad.muslim.utils.SQLiteTsbihHelper;
import com.app.pro.zad.muslim.utils.SharedPrefSoundTsbih;
import com.app.pro.zad.muslim.utils.SharedPrefTypeTsbih;
import com.app.pro.zad.muslim.utils.animation.AnimationViews;
import io.github.florent37.shapeofview.shapes.CircleView;

import java.util.Objects;
import java.util.Random;

public class TsbehActivity extends AppCompatActivity {
    private Activity activity;
    private CircleView btn_tsbih, btn_reset;
    private TextView tv_tsbih, tv_selected, tv_count, tv_count_all;
    private RelativeLayout parent_text_tsbih;
    private RadioButton radio_btn_33, radio_btn_100;
    private RadioGroup radio_group;
    private Switch switch_sound;
    private MediaPlayer click;
    private MediaPlayer complete;
    /**
     * This value is not cleared at the end of a round, so it keeps climbing across rounds until a
     * reset or a new spinner selection.
     */
    private int count = 0;
    private int decrease = 0;
    /**
     * This starting value of 100 is overwritten from the stored target during onCreate.
     */
    private int local_value = 100;
    private int current_position = 0;
    private Spinner spinner;
    private SQLiteTsbihHelper sqLiteTsbihHelper;
    public static final String TAG = "TsbehActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsbeh);
        setToolbar();
        activity = this;
        sqLiteTsbihHelper = new SQLiteTsbihHelper(activity);
        // initView has to run before the set-up calls that follow, because they use the views and
        // media players it looks up.
        initView();
        setSpinner();
        // The radio listener is attached before initData, so initData's setChecked triggers it;
        // the listener writes the same target back and sets count to 0.
        radioButton();
        initData();
        listenerButton();
        setSwitchSound();
        // Reading the target again leaves local_value equal to the stored target after all the
        // set-up listeners have run.
        local_value = SharedPrefTypeTsbih.getInstance(activity).getType();
    }


    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title_toolbar = findViewById(R.id.title_toolbar);
        // The title comes from the launching intent; if the extra is missing, setText receives
        // null and the title shows as empty.
        title_toolbar.setText(getIntent().getStringExtra("const_title_list"));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
    }

    private void initView() {
        click = MediaPlayer.create(activity, R.raw.click);
        complete = MediaPlayer.create(activity, R.raw.complete);

        btn_tsbih = findViewById(R.id.btn_tsbih);
        spinner = findViewById(R.id.spinner);
        tv_selected = findViewById(R.id.tv_selected);
        radio_group = findViewById(R.id.radio_group);
        radio_btn_33 = findViewById(R.id.radio_btn_33);
        radio_btn_100 = findViewById(R.id.radio_btn_100);
        radio_btn_33.setText(String.format("%d", 33));
        radio_btn_100.setText(String.format("%d", 100));
        tv_tsbih = findViewById(R.id.tv_tsbih);
        btn_reset = findViewById(R.id.btn_reset);

        tv_count = findViewById(R.id.tv_count);
        tv_count_all = findViewById(R.id.tv_all_count);
        parent_text_tsbih = findViewById(R.id.parent_text_tsbih);
        // This accent tint at Alpha10 is the normal background; the tap handler switches it to a
        // green tint at Alpha25 when a round ends.
        parent_text_tsbih.setBackgroundColor(ColorAlpha.Alpha10(getResources().getColor(R.color.colorAccent)));

        switch_sound = findViewById(R.id.switch_sound);
    }

    private void setSwitchSound() {

        // The switch state and label are set before the listener is attached, so this first
        // setChecked does not write the flag back.
        switch_sound.setChecked(SharedPrefSoundTsbih.getInstance(activity).isSound());

        if (SharedPrefSoundTsbih.getInstance(activity).isSound()) {
            switch_sound.setText("إيقاف الصوت");
        } else {
            switch_sound.setText("تشغيل الصوت");
        }

        switch_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // The label changes with the state, and the flag is saved right away, so the next
                // tap reads the new setting.
                if (isCheck) {
                    switch_sound.setText("إيقاف الصوت");
                    SharedPrefSoundTsbih.getInstance(activity).setSound(true);
                } else {
                    switch_sound.setText("تشغيل الصوت");
                    SharedPrefSoundTsbih.getInstance(activity).setSound(false);
                }
            }
        });
    }

    private void setSpinner() {
        String[] listItem = getResources().getStringArray(R.array.listItem);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, listItem);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The spinner also reports its first item once it is laid out, so this listener loads the
        // total for the initial selection too.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getChildAt(0) is the view the closed spinner shows, and it is restyled after
                // every selection.
                Typeface typeface = ResourcesCompat.getFont(activity, R.font.cocon);
                ((TextView) spinner.getChildAt(0)).setTypeface(typeface, Typeface.NORMAL);
                ((TextView) spinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorAccent));
                ((TextView) spinner.getChildAt(0)).setTextSize(15);

                tv_selected.setText(spinner.getSelectedItem().toString());

                // a new selection restarts the round
                count = 0;
                // Choosing another entry starts a full round from the stored target.
                local_value = SharedPrefTypeTsbih.getInstance(activity).getType();

                tv_tsbih.setText(String.format("%d", local_value));
                tv_count.setText(String.format("%d", count));

                decrease = 0;

                // This is the lifetime total for the chosen name as stored in the database, not
                // the current round's taps.
                tv_count_all.setText(String.format("%d", sqLiteTsbihHelper.retrieveTsbihByName(spinner.getSelectedItem().toString())));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void radioButton() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case saves its target first and then reads it back into local_value, so the
                // field and the stored value match.
                switch (checkedId) {
                    case R.id.radio_btn_100:
                        count = 0;
                        SharedPrefTypeTsbih.getInstance(activity).setType(100);
                        local_value = SharedPrefTypeTsbih.getInstance(activity).getType();
                        tv_tsbih.setText(String.format("%d", 100));
                        tv_count.setText(String.format("%d", 0));
                        break;
                    case R.id.radio_btn_33:
                        count = 0;
                        SharedPrefTypeTsbih.getInstance(activity).setType(33);
                        local_value = SharedPrefTypeTsbih.getInstance(activity).getType();
                        tv_tsbih.setText(String.format("%d", 33));
                        tv_count.setText(String.format("%d", 0));
                        break;
                }
            }
        });
    }

    private void initData() {

        // A stored value other than 33 or 100 checks neither radio button and leaves tv_tsbih as
        // the layout set it, yet local_value still takes that value.
        int type = SharedPrefTypeTsbih.getInstance(activity).getType();
        local_value = type;

        switch (type) {
            case 33:
                radio_btn_33.setChecked(true);
                tv_tsbih.setText(String.format("%d", 33));
                break;
            case 100:
                radio_btn_100.setChecked(true);
                tv_tsbih.setText(String.format("%d", 100));
                break;
        }

    }

    private void listenerButton() {
        btn_tsbih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sound plays only while the stored sound flag is on.
                if (SharedPrefSoundTsbih.getInstance(activity).isSound())
                    click.start();
                AnimationViews.getInstance(activity).ZoomInSp(v);

                Random rnd = new Random();
                // Each tap gives tv_selected a new, fully opaque random colour, with every channel
                // in the range 0 to 255.
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

                tv_selected.setTextColor(color);

                current_position += 1;
                count += 1;
                // Example with a target of 33: after 33 taps, count is 33 and local_value is 0,
                // which ends the round below.
                local_value -= 1;

                Log.e(TAG, "" + decrease);
                // The remaining-taps counter is refilled here, but count is not reset. With a
                // target of 33, the next tap shows count 34 and 32 taps left.
                if (local_value == 0) {
                    // round finished: signal it and start the next round
                    if (SharedPrefSoundTsbih.getInstance(activity).isSound()) {

                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // The phone vibrates for 800 ms, and this happens only when the sound flag
                        // is on, together with the completion sound.
                        vibrator.vibrate(800);
                        complete.start();
                    }
                    local_value = SharedPrefTypeTsbih.getInstance(activity).getType();
                    tv_count.setText(String.format("%d", count));
                    tv_tsbih.setText(String.format("%d", local_value));

                    // The green tint stays until the next tap, which restores the accent tint in
                    // the else branch.
                    parent_text_tsbih.setBackgroundColor(ColorAlpha.Alpha25(getResources().getColor(R.color.color_green)));
                } else {
                    tv_count.setText(String.format("%d", count));
                    tv_tsbih.setText(String.format("%d", local_value));

                    parent_text_tsbih.setBackgroundColor(ColorAlpha.Alpha10(getResources().getColor(R.color.colorAccent)));
                }

                // A stored total of 0 is treated as "no row yet", so the first tap inserts the
                // name with a total of 1. After that, each tap updates the row to record + 1; for
                // example, a total of 5 becomes 6.
                int record = sqLiteTsbihHelper.retrieveTsbihByName(spinner.getSelectedItem().toString());

                if (record == 0) {

                    // The shown total is read back from the database only when the write succeeds;
                    // otherwise it keeps its old value.
                    if(sqLiteTsbihHelper.insertTsbih(spinner.getSelectedItem().toString(), record + 1))
                        tv_count_all.setText(String.format("%d", sqLiteTsbihHelper.retrieveTsbihByName(spinner.getSelectedItem().toString())));

                } else {
                    if(sqLiteTsbihHelper.updateTsbih(spinner.getSelectedItem().toString(), record + 1))
                        tv_count_all.setText(String.format("%d", sqLiteTsbihHelper.retrieveTsbihByName(spinner.getSelectedItem().toString())));
                }

            }
        });

        // Reset clears only the current round; it leaves the database total and the background
        // tint unchanged.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationViews.getInstance(activity).ZoomIn(v);

                count = 0;
                local_value = SharedPrefTypeTsbih.getInstance(activity).getType();
                tv_tsbih.setText(String.format("%d", local_value));
                tv_count.setText(String.format("%d", count));
                current_position = 0;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tsbih, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // This item opens the screen listing the saved totals.
        if (item.getItemId() == R.id.item_tsbih) {
            Intent i = new Intent(activity, DetailTsbih.class);
            startActivity(i);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The two sound players are released with the screen, which creates new ones each time.
        click.release();
        complete.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the system back action.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
