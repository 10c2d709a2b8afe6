/*
 * Lists bookmarked verses loaded through the Quran SQLite helper in a RecyclerView, opens the
 * verse list screen for a tapped row, and asks for confirmation before removing a bookmark.
 * onCreateView creates the helper and fills the list. onResume and a successful delete refill it
 * by querying again and attaching a new adapter, so mList is always the list the current adapter
 * shows and click positions index into it. Under a right-to-left default locale the whole root
 * view is mirrored around the Y axis.
 */
package com.app.pro.zad.muslim.quran.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.adapter.AdapterBookMark;
import com.app.pro.zad.muslim.quran.model.ModelAya;
import com.app.pro.zad.muslim.utils.CheckLocalRtl;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import com.app.pro.zad.muslim.utils.SQLiteQuranHelper;

import java.util.ArrayList;
import java.util.Locale;

public class FragmentMarks extends Fragment implements OnItemClickListener {
    private FragmentActivity activity;
    private View rootView;
    /**
     * Backing list for the current adapter; each refresh replaces it rather than updating it in
     * place.
     */
    private ArrayList<ModelAya> mList;
    private SQLiteQuranHelper sqLiteQuranHelper;

    public static FragmentMarks newInstance() {
        return new FragmentMarks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_marks, container, false);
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
        // The empty list from the line above is discarded; the helper's result becomes the list
        // shared by the adapter and the click handler.
        mList = sqLiteQuranHelper.retrieveMarksAya();
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);

        // A new adapter is built on every refresh, so reloaded rows appear without any notify call
        // on an old adapter.
        AdapterBookMark mAdapterMark = new AdapterBookMark(activity, mList);
        recyclerView.setAdapter(mAdapterMark);
        mAdapterMark.setOnClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        ModelAya mModelAya = mList.get(position);
        // Rows report clicks from two child views: the row body opens the verse list at the
        // bookmarked surah and page, and the delete button starts the confirmation dialog; any
        // other view id is ignored.
        switch (view.getId()) {
            case R.id.parent_surah:
                // Uses the same three extra keys as the surah and juz lists, with surah number,
                // name and page taken from the bookmarked verse.
                Intent intentAya = new Intent(activity, ActivityListAyaQuran.class);
                intentAya.putExtra("const_number_surah", mModelAya.getNumberSurah());
                intentAya.putExtra("const_name_surah", mModelAya.getNameSurah());
                intentAya.putExtra("const_page_surah", mModelAya.getPage());
                startActivity(intentAya);
                break;
            case R.id.btn_delete:
                deleteMarkAya(mModelAya);
                break;
        }

    }

    private void deleteMarkAya(final ModelAya mModelAya) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("تأكيد الحذف:");
        builder.setMessage("هل ترغب بحذف الإشارات المرجعية؟");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(
                "نعم",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bookmark is cleared by writing "false" into the model and saving it
                        // through the helper; the boolean result decides which toast is shown.
                        mModelAya.setMark("false");
                        boolean isRemoved = sqLiteQuranHelper.setMarkAya(mModelAya);
                        if (isRemoved) {
                            Toast.makeText(activity, "تم حذف الإشارات المرجعية", Toast.LENGTH_SHORT).show();
                            // Reloads from the database so the removed row disappears from the
                            // list.
                            populateRecyclerView();
                        } else {
                            Toast.makeText(activity, "حدث خطأ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // The negative button only dismisses the dialog and changes nothing.
        builder.setNegativeButton(
                "إلغاء",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries again on every resume so marks changed on other screens show up; on first
        // display this runs right after onCreateView has already filled the list once.
        populateRecyclerView();

    }

}
