/*
 * Shows the entries of one azkar category, chosen by the title passed in the launching intent, and
 * offers share and copy actions for each entry. onCreate sets the toolbar and reads the title into
 * TYPE_AZKAR before building the list. populateRecyclerView switches on that title to pick which
 * ContentListAzkar method supplies the entries. The list is kept in a field so the popup menu
 * opened from a row's detail button can look up the tapped entry by position. The menu then shares
 * the entry's title and text through a chooser or copies them to the clipboard.
 */
package com.app.pro.zad.muslim.Azkar.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.Azkar.adapter.AdapterAzkar;
import com.app.pro.zad.muslim.Azkar.content.ContentListAzkar;
import com.app.pro.zad.muslim.Azkar.model.ModelAzkar;
import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("all")
public class DetailAzkarActivity extends AppCompatActivity implements OnItemClickListener {
    public static final String TAG = "DetailAzkarActivity";

    private Activity activity;
    private RecyclerView recyclerViewAzkar;
    private AdapterAzkar adapterAzkar;
    private ArrayList<ModelAzkar> listAzkar;
    /**
     * Holds the category title from the intent extra; it decides which entries load.
     */
    private String TYPE_AZKAR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_azkar);

        activity = this;
        // call toolbar
        setToolbar();

        // Must be read before populateRecyclerView, since the switch there uses it.
        TYPE_AZKAR = getIntent().getStringExtra("const_title_list");

        // call List Title Of Azkar
        populateRecyclerView();

    }

    private void setToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView tv_tool_bar = findViewById(R.id.title_toolbar);

        String tile = getIntent().getStringExtra("const_title_list");
        tv_tool_bar.setText(tile);

        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);

    }

    private void populateRecyclerView() {
        recyclerViewAzkar = findViewById(R.id.recycler_view);
        // Starts empty, so a title that matches no case still gives the adapter an empty but valid
        // list.
        listAzkar = new ArrayList<>();

        // Switching on a null String throws NullPointerException, so the intent must carry the
        // extra; each case compares one exact title string and replaces the list with that
        // category's entries.
        switch (TYPE_AZKAR) {
            case "\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0635\u0628\u0627\u062d":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarSbah();
                break;
            case "\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0645\u0633\u0627\u0621":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarMassa();
                break;
            case "\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0622\u0630\u0627\u0646":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarAzan();
                break;
            case "\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0648\u0636\u0648\u0621":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarWodoo();
                break;
            case "\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0645\u0633\u062c\u062f":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarMsjd();
                break;
            case "\u0623\u062f\u0639\u064a\u0629 \u0646\u0628\u0648\u064a\u0629":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarNabawe();
                break;
            case "\u0623\u062f\u0639\u064a\u0629 \u062e\u062a\u0645 \u0627\u0644\u0642\u0631\u0622\u0646":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarQuran();
                break;
            case "\u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0637\u0639\u0627\u0645":
                listAzkar = ContentListAzkar.getInstance(activity).listAzkarT3am();
                break;
            case "\u0623\u0641\u0636\u0644 \u0627\u0644\u0630\u0643\u0631":
                listAzkar = ContentListAzkar.getInstance(activity).listBestAzkar();
                break;

        }

        // The adapter keeps this same list, so the positions it reports index directly into
        // listAzkar.
        adapterAzkar = new AdapterAzkar(this, listAzkar);
        adapterAzkar.setOnItemClickLIstener(this);
        recyclerViewAzkar.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that content changes do not alter its own dimensions,
        // which lets it skip relayout of the whole view.
        recyclerViewAzkar.setHasFixedSize(true);
        recyclerViewAzkar.setAdapter(adapterAzkar);


    }

    @Override
    public void OnItemClick(final View view, final int position) {
        // The popup is built anew on each tap and anchored to the tapped detail button.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_option_azkar);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The entry is looked up when a menu item is chosen, using the position captured
                // at tap time.
                ModelAzkar modelAzkar = listAzkar.get(position);
                switch (item.getItemId()) {
                    case R.id.menu1:
                        ShareCompat.IntentBuilder.from(DetailAzkarActivity.this)
                                .setType("text/plain")
                                .setChooserTitle("مشاركة")
                                .setText("((" + modelAzkar.getTitle() + "))\n" + "(" + modelAzkar.getText() + ")")
                                .startChooser();
                        break;
                    case R.id.menu2:
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The entry title becomes the clip label, and only the text is copied as
                        // clip content.
                        ClipData clip = ClipData.newPlainText(modelAzkar.getTitle(), modelAzkar.getText());
                        clipboard.setPrimaryClip(clip);
                        // The confirmation Snackbar uses the tapped view to find a parent layout
                        // to show in.
                        Snackbar.make(view, "تم النسخ للحافظة", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        break;

                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only defers to the superclass; no context menu handling happens here.
        return super.onContextItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and closes this screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
