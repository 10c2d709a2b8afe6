/*
 * Lists every saved entry from SQLiteTsbihHelper and offers a menu action that deletes them all.
 * onCreate creates the helper before populateRecyclerView, because loading the list reads through
 * it. populateRecyclerView queries the table and gives a new AdapterTasbih the result. After a
 * successful delete it runs again, so the screen shows the emptied table.
 */
package com.app.pro.zad.muslim.Tsbeh;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.SQLiteTsbihHelper;

import java.util.ArrayList;
import java.util.Objects;

public class DetailTsbih extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * This empty list is only a starting value; populateRecyclerView replaces it with the list the
     * helper returns.
     */
    private ArrayList<ModelTsbih> mList = new ArrayList<>();
    private Activity activity;
    private SQLiteTsbihHelper sqLiteTsbihHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tsbih);
        activity = this;
        sqLiteTsbihHelper = new SQLiteTsbihHelper(activity);
        setToolbar();
        populateRecyclerView();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title_toolbar = findViewById(R.id.title_toolbar);
        title_toolbar.setText("التسبيحات المحفوظة");
        setSupportActionBar(toolbar);
        // requireNonNull would throw if there were no action bar, and setSupportActionBar on the
        // line above is what supplies it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
    }
    private void populateRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);

        // Each call loads a fresh list and builds a new adapter for it, so a refresh does not
        // depend on notifying the old adapter.
        mList = sqLiteTsbihHelper.retrieveAllTsbih();

        AdapterTasbih adapterTasbih = new AdapterTasbih(activity, mList);
        recyclerView.setAdapter(adapterTasbih);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_tsbih, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_delete) {
            // The list is reloaded only when the delete reports success, so after a failed delete
            // the old rows stay on screen.
            SQLiteTsbihHelper sqLiteTsbihHelper = new SQLiteTsbihHelper(activity);
            if(sqLiteTsbihHelper.deleteAllTsbih()){
                Toast.makeText(activity, "تم حذف كافةالتسبيحات", Toast.LENGTH_SHORT).show();
                populateRecyclerView();
            }
        }
        return false;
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
