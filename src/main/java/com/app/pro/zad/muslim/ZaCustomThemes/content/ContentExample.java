/*
 * Supplies a fixed list of three sample ModelAzkar entries through a lazily created singleton.
 * Callers obtain the instance with getInstance and then call listContent, which builds a fresh
 * list each time from hard-coded strings.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.content;

import android.content.Context;

import com.app.pro.zad.muslim.Azkar.model.ModelAzkar;

import java.util.ArrayList;

public class ContentExample {

    /**
     * Created on the first getInstance call and reused for every later call in the same process.
     */
    private static ContentExample mInstance;
    /**
     * Static and holding the application context of the first caller's Context; later calls to
     * getInstance never replace it.
     */
    private static Context mCtx;


    /**
     * Private, so getInstance is the only way in; it keeps the application context rather than the
     * caller's own context.
     */
    private ContentExample(Context context) {
        mCtx = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads making the first call cannot both construct an instance; on
     * later calls the context argument is ignored.
     */
    public static synchronized ContentExample getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ContentExample(context);
        }
        return mInstance;
    }


    /**
     * Returns a new ArrayList on every call, so a caller may change it without affecting later
     * calls. The three entries share the same title and footer strings, differ only in body text,
     * and appear in the order they are added.
     */
    public ArrayList<ModelAzkar> listContent() {

        ArrayList<ModelAzkar> modelAzkarArrayList = new ArrayList<>();

        ModelAzkar modelAzkar = new ModelAzkar();
        modelAzkar.setTitle("بسم الله الرحمن الرحيم");
        modelAzkar.setText("قُلْ هُوَ ٱللَّهُ أَحَدٌ، ٱللَّهُ ٱلصَّمَدُ، لَمْ يَلِدْ وَلَمْ يُولَدْ، وَلَمْ يَكُن لَّهُۥ كُفُوًا أَحَد");
        modelAzkar.setFooter("من قالها حين يصبح وحين يمسى كفته من كل شىء (الإخلاص والمعوذتين)");
        modelAzkarArrayList.add(modelAzkar);

        ModelAzkar modelAzkar1 = new ModelAzkar();
        modelAzkar1.setTitle("بسم الله الرحمن الرحيم");
        modelAzkar1.setText("قُلْ أَعُوذُ بِرَبِّ ٱلْفَلَقِ، مِن شَرِّ مَا خَلَقَ، وَمِن شَرِّ غَاسِقٍ إِذَا وَقَبَ، وَمِن شَرِّ ٱلنَّفَّٰثَٰتِ فِى ٱلْعُقَدِ، وَمِن شَرِّ حَاسِدٍ إِذَا حَسَد");
        modelAzkar1.setFooter("من قالها حين يصبح وحين يمسى كفته من كل شىء (الإخلاص والمعوذتين)");
        modelAzkarArrayList.add(modelAzkar1);

        ModelAzkar modelAzkar2 = new ModelAzkar();
        modelAzkar2.setTitle("بسم الله الرحمن الرحيم");
        modelAzkar2.setText("قُلْ أَعُوذُ بِرَبِّ ٱلنَّاسِ، مَلِكِ ٱلنَّاسِ، إِلَٰهِ ٱلنَّاسِ، مِن شَرِّ ٱلْوَسْوَاسِ ٱلْخَنَّاسِ، ٱلَّذِى يُوَسْوِسُ فِى صُدُورِ ٱلنَّاسِ، مِنَ ٱلْجِنَّةِ وَٱلنَّاس");
        modelAzkar2.setFooter("من قالها حين يصبح وحين يمسى كفته من كل شىء (الإخلاص والمعوذتين)");
        modelAzkarArrayList.add(modelAzkar2);


        return modelAzkarArrayList;
    }

}
