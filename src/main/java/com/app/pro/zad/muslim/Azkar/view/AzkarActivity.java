/*
 * Lists azkar categories built from two parallel resource arrays, one of titles and one of entry
 * counts, and opens a detail screen for the tapped category. onCreate loads both arrays before
 * setToolbar and populateRecyclerView run, because the list is built from them. A tap plays a zoom
 * animation on the row. After a short delay it starts DetailAzkarActivity, passing the category
 * name under the same extra key this screen reads its own title from.
 */
package com.app.pro.zad.muslim.Azkar.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.Azkar.adapter.AdapterTitleAzkar;
import com.app.pro.zad.muslim.Azkar.model.ModelTitleAzkar;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.animation.AnimationViews;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("all")
public class AzkarActivity extends AppCompatActivity implements OnItemClickListener {

    private String[] arTitleAzkar;
    private int[] arSizeAzkar;
    private ArrayList<ModelTitleAzkar> list_title_azkar;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azkar);
        activity = this;

        arTitleAzkar = getResources().getStringArray(R.array.titleAzkar);
        arSizeAzkar = getResources().getIntArray(R.array.sizeAzkar);

        // call toolbar
        setToolbar();

        // call List Title Of Azkar
        populateRecyclerView();

    }

    private void setToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView tv_tool_bar = findViewById(R.id.title_toolbar);

        // The title comes from the launching intent; with no extra the text is null and the
        // toolbar shows nothing.
        String tile = getIntent().getStringExtra("const_title_list");
        tv_tool_bar.setText(tile);

        setSupportActionBar(mToolbar);
        // requireNonNull throws if no action bar is set, so this depends on setSupportActionBar
        // having run just before.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);

    }

    private void populateRecyclerView() {
        RecyclerView recyclerViewAzkar = findViewById(R.id.recycler_view);
        recyclerViewAzkar.setLayoutManager(new LinearLayoutManager(activity));

        list_title_azkar = new ArrayList<>();
        // The loop is bounded by the counts array, so the titles array must be at least as long;
        // entry i pairs title i with count i.
        for (int i = 0; i < arSizeAzkar.length; i++) {
            list_title_azkar.add(new ModelTitleAzkar(arTitleAzkar[i], arSizeAzkar[i]));
        }

        AdapterTitleAzkar adapterTitle = new AdapterTitleAzkar(this, list_title_azkar);
        recyclerViewAzkar.setAdapter(adapterTitle);

        //Run Animation
        recyclerViewAzkar.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity, R.anim.recycler_fall_layout_anim));

        //Add Event Click in Item
        adapterTitle.setOnClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        AnimationViews.getInstance(activity).ZoomIn(view);
        ModelTitleAzkar modelAzkar = list_title_azkar.get(position);
        // The 500 ms delay lets the zoom animation show before the next screen covers it.
        int delay = 500; // delay in milliseconds
        new Handler().postDelayed(new Runnable() {
            // Using handler with postDelayed called runnable run method
            @Override
            public void run() {
                Intent intent = new Intent(activity, DetailAzkarActivity.class);
                // The name must match one of the fixed titles DetailAzkarActivity switches on, or
                // that screen opens with an empty list.
                intent.putExtra("const_title_list", modelAzkar.getName());
                startActivity(intent);
            }
        }, delay);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and closes this screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
