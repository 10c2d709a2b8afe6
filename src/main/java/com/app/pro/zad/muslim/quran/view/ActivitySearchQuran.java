/*
 * Searches the Quran text by a word the user types and lists the matching ayat. Tapping search
 * trims the input and queries SQLiteQuranHelper.searchInQuran; searchView then binds the results
 * to a RecyclerView through AdapterSearchQuran. Input that is empty or only whitespace shows a
 * toast and runs no query. A text watcher switches the clear button's icon depending on whether
 * the field is empty, and the clear button empties the field.
 */
package com.app.pro.zad.muslim.quran.view;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.adapter.AdapterSearchQuran;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;

import java.util.ArrayList;
import java.util.Objects;

public class ActivitySearchQuran extends AppCompatActivity {
    public static final String TAG = "ActivitySearchQuran";
    private EditText mEditTextSearch;
    private RecyclerView recyclerView;
    private SQLiteQuranHelper sqLiteQuranHelper;
    private ArrayList<ModelAya> mList;
    private ImageButton btnSearch;
    private ImageButton btnClearSearch;
    private AdapterSearchQuran adapter;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_quran);
        activity= this;
        mList = new ArrayList<>();
        setToolbar();
        btnSearch = findViewById(R.id.btn_search);
        btnClearSearch = findViewById(R.id.btn_clear_search);
        mEditTextSearch = findViewById(R.id.edit_text_search);
        sqLiteQuranHelper = new SQLiteQuranHelper(activity);
        // Checks the field's whole length instead of the change counts, so the icon always follows
        // the current content, including after a programmatic setText.
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (mEditTextSearch.getText().length()==0){
                    btnClearSearch.setImageDrawable(activity.getDrawable(R.drawable.icon_search));
                }else {
                    btnClearSearch.setImageDrawable(activity.getDrawable(R.drawable.icon_close));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, input such as "   " counts as empty and only shows the
                // toast.
                if(!TextUtils.isEmpty(mEditTextSearch.getText().toString().trim())){
                    final String word_search= mEditTextSearch.getText().toString().trim();
                    searchView(word_search);
                    // The adapter keeps the list it received in searchView; this second result is
                    // used only for the log line below.
                    mList = sqLiteQuranHelper.searchInQuran(word_search);
                    Log.i(TAG, mList.toString());
                }else {
                    Toast.makeText(activity, "يرجى إدخال قيمة للبحث", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also fires onTextChanged, which sets the same search icon again.
                btnClearSearch.setImageDrawable(activity.getDrawable(R.drawable.icon_search));
                mEditTextSearch.setText("");
            }
        });
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title_toolbar= findViewById(R.id.title_toolbar);
        title_toolbar.setText("البحث في القرآن الكريم");
        title_toolbar.setTextColor(getResources().getColor(R.color.color_white_000));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_tool_bar_rtl);
        // mutate() gives this toolbar its own copy of the drawable, so the white tint does not
        // reach other views that use the same icon resource.
        toolbar.getNavigationIcon().mutate().setColorFilter(getResources().getColor(R.color.color_white_000), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Every search replaces the layout manager and adapter with new ones instead of updating the
     * existing list.
     */
    private void searchView(String word_search) {
        recyclerView = findViewById(R.id.recycler_view_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        mList = sqLiteQuranHelper.searchInQuran(word_search);
        adapter = new AdapterSearchQuran(activity, mList);
        recyclerView.setAdapter(adapter);

    }
}
