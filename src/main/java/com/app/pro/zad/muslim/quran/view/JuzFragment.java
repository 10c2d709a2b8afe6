/*
 * Lists the thirty juz, each represented by its first verse fetched from the Quran SQLite helper,
 * and opens the verse list screen at that verse's surah and page when a row is tapped. The list is
 * built once in onCreateView. The tap is posted to a Handler, so the activity starts after the
 * click handling has returned. Under a right-to-left default locale the root view is mirrored
 * around the Y axis.
 */
package com.app.pro.zad.muslim.quran.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.adapter.AdapterJuz;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;

import java.util.ArrayList;
import java.util.Locale;

public class JuzFragment extends Fragment implements OnItemClickListener {
    public static final String TAG = "JuzFragment";
    private FragmentActivity activity;
    private View rootView;
    private ArrayList<ModelAya> mList;

    private SQLiteQuranHelper sqLiteQuranHelper;

    public static JuzFragment newInstance() {
        return new JuzFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_juz, container, false);
        activity = getActivity();
        sqLiteQuranHelper = new SQLiteQuranHelper(activity);
        populateRecyclerView();

        if (CheckLocalRtl.isRTL(Locale.getDefault())) {
            rootView.setRotationY(180);
        }

        return rootView;
    }

    /*
     * create RecyclerView and define data
     * */
    private void populateRecyclerView() {
        mList = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);

        mList = new ArrayList<>();
        // Juz numbers 1 to 30 are passed as strings and each result is appended in order, so index
        // i-1 holds juz i; for example, position 0 holds the first verse of juz 1.
        for (int i = 1; i <= 30; i++) {
            mList.add(sqLiteQuranHelper.retrieveFirstAyaInJuz(String.valueOf(i)));
        }

        // The adapter shows the same 30 entries that openNewActivity indexes by position.
        AdapterJuz mAdapterJuz = new AdapterJuz(activity, mList);
        recyclerView.setAdapter(mAdapterJuz);
        mAdapterJuz.setItemOnClickListener(this);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.recycler_fall_layout_anim);
        recyclerView.setLayoutAnimation(controller);
    }

    private void openNewActivity(int position) {
        ModelAya mModelAya = mList.get(position);

        Intent intentAya = new Intent(activity, ActivityListAyaQuran.class);
        // Surah number, name and page all come from the juz's first verse, so the screen opens at
        // the surah and page where that juz begins, under the same keys the other lists use.
        intentAya.putExtra("const_number_surah", mModelAya.getNumberSurah());
        intentAya.putExtra("const_name_surah", mModelAya.getNameSurah());
        intentAya.putExtra("const_page_surah", mModelAya.getPage());
        Log.e(TAG, String.valueOf(mModelAya.getPage()));
        startActivity(intentAya);
    }

    @Override
    public void OnItemClick(View view, final int position) {
        // Posted to the main-thread looper, so the activity starts after the click callback has
        // returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                openNewActivity(position);
            }
        });
    }

}
