package com.app.pro.zad.muslim.Rokia;

import android.content.Context;

import java.util.ArrayList;

/**
 * Singleton that supplies the authentic duas of the "من السنة النبوية" rokia tab. The footer of
 * each entry names the books of hadith that report it.
 */
public class ContentListRokiaSuna {

    /**
     * Static and never reset, so once created the instance lives as long as the process.
     */
    private static ContentListRokiaSuna mInstance;
    /**
     * Set once, by the first getInstance call that creates the instance. No method here reads it.
     */
    private static Context mCtx;

    private ContentListRokiaSuna(Context context) {
        // Keeping the application Context means that passing an Activity does not keep that
        // Activity alive through the static field.
        mCtx = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot each create an instance on first access. Only the
     * Context of the first call is kept.
     */
    public static synchronized ContentListRokiaSuna getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ContentListRokiaSuna(context);
        }
        return mInstance;
    }

    /**
     * Builds and returns a new list on every call, in the order shown on screen. Every entry has a
     * real title, so none uses the "empty" marker that hides it.
     */
    public ArrayList<ModelRokia> listRokiaSuna() {
        // The list is new on every call, so a caller may sort or remove items without changing
        // what later calls return.
        ArrayList<ModelRokia> listRokia = new ArrayList<>();

        // The third string is the source shown as the footer. All three are plain strings, so a
        // swapped order still compiles but shows the wrong text. Repetition counts, where there
        // are any, are written inside the text in parentheses.
        listRokia.add(new ModelRokia("رقية جبريل عليه السلام للنبي صلى الله عليه وسلم",
                "بِاسْمِ اللهِ أَرْقِيكَ، مِنْ كُلِّ شَيْءٍ يُؤْذِيكَ، مِنْ شَرِّ كُلِّ نَفْسٍ أَوْ عَيْنِ حَاسِدٍ، اللهُ يَشْفِيكَ، بِاسْمِ اللهِ أَرْقِيكَ",
                "رواه مسلم"));

        listRokia.add(new ModelRokia("رقية من الحسد والعين",
                "بِاسْمِ اللهِ يُبْرِيكَ، وَمِنْ كُلِّ دَاءٍ يَشْفِيكَ، وَمِنْ شَرِّ حَاسِدٍ إِذَا حَسَدَ، وَشَرِّ كُلِّ ذِي عَيْنٍ",
                "رواه مسلم"));

        listRokia.add(new ModelRokia("رقية النبي صلى الله عليه وسلم للمريض",
                "اللَّهُمَّ رَبَّ النَّاسِ، أَذْهِبِ الْبَاسَ، اشْفِهِ وَأَنْتَ الشَّافِي، لَا شِفَاءَ إِلَّا شِفَاؤُكَ، شِفَاءً لَا يُغَادِرُ سَقَمًا",
                "رواه البخاري ومسلم، واللفظ لمسلم"));

        listRokia.add(new ModelRokia("رقية رسول الله صلى الله عليه وسلم",
                "اللَّهُمَّ رَبَّ النَّاسِ، مُذْهِبَ الْبَاسِ، اشْفِ أَنْتَ الشَّافِي، لَا شَافِيَ إِلَّا أَنْتَ، شِفَاءً لَا يُغَادِرُ سَقَمًا",
                "رواه البخاري"));

        listRokia.add(new ModelRokia("وضع اليد على موضع الألم",
                "ضَعْ يَدَكَ عَلَى الَّذِي تَأَلَّمَ مِنْ جَسَدِكَ، وَقُلْ: بِاسْمِ اللهِ (ثَلَاثًا)، وَقُلْ سَبْعَ مَرَّاتٍ: أَعُوذُ بِاللهِ وَقُدْرَتِهِ مِنْ شَرِّ مَا أَجِدُ وَأُحَاذِرُ",
                "رواه مسلم"));

        listRokia.add(new ModelRokia("الدعاء للمريض عند عيادته",
                "أَسْأَلُ اللهَ الْعَظِيمَ، رَبَّ الْعَرْشِ الْعَظِيمِ، أَنْ يَشْفِيَكَ (سَبْعَ مَرَّاتٍ)",
                "رواه أبو داود والترمذي"));

        listRokia.add(new ModelRokia("ما يقال للمريض",
                "لَا بَأْسَ، طَهُورٌ إِنْ شَاءَ اللهُ",
                "رواه البخاري"));

        listRokia.add(new ModelRokia("تعويذ النبي صلى الله عليه وسلم للحسن والحسين",
                "أَعُوذُ بِكَلِمَاتِ اللهِ التَّامَّةِ، مِنْ كُلِّ شَيْطَانٍ وَهَامَّةٍ، وَمِنْ كُلِّ عَيْنٍ لَامَّةٍ",
                "رواه البخاري"));

        listRokia.add(new ModelRokia("الاستعاذة بكلمات الله التامات",
                "أَعُوذُ بِكَلِمَاتِ اللهِ التَّامَّاتِ مِنْ شَرِّ مَا خَلَقَ",
                "رواه مسلم"));

        listRokia.add(new ModelRokia("التحصن باسم الله",
                "بِسْمِ اللهِ الَّذِي لَا يَضُرُّ مَعَ اسْمِهِ شَيْءٌ فِي الْأَرْضِ وَلَا فِي السَّمَاءِ، وَهُوَ السَّمِيعُ الْعَلِيمُ (ثَلَاثَ مَرَّاتٍ)",
                "رواه أبو داود والترمذي وابن ماجه"));

        listRokia.add(new ModelRokia("الاستعاذة من الفزع وهمزات الشياطين",
                "أَعُوذُ بِكَلِمَاتِ اللهِ التَّامَّةِ مِنْ غَضَبِهِ وَعِقَابِهِ، وَشَرِّ عِبَادِهِ، وَمِنْ هَمَزَاتِ الشَّيَاطِينِ وَأَنْ يَحْضُرُونِ",
                "رواه أبو داود والترمذي"));

        listRokia.add(new ModelRokia("الرقية بالريق والتراب",
                "بِسْمِ اللهِ، تُرْبَةُ أَرْضِنَا، بِرِيقَةِ بَعْضِنَا، يُشْفَى سَقِيمُنَا، بِإِذْنِ رَبِّنَا",
                "رواه البخاري ومسلم"));

        // This text is a narration about the practice rather than words to recite, so it runs
        // longer than the other entries.
        listRokia.add(new ModelRokia("القراءة بالمعوذات والنفث",
                "عَنْ عَائِشَةَ رَضِيَ اللهُ عَنْهَا: أَنَّ رَسُولَ اللهِ صَلَّى اللهُ عَلَيْهِ وَسَلَّمَ كَانَ إِذَا اشْتَكَى يَقْرَأُ عَلَى نَفْسِهِ بِالْمُعَوِّذَاتِ وَيَنْفُثُ، فَلَمَّا اشْتَدَّ وَجَعُهُ كُنْتُ أَقْرَأُ عَلَيْهِ، وَأَمْسَحُ بِيَدِهِ رَجَاءَ بَرَكَتِهَا",
                "رواه البخاري ومسلم"));

        listRokia.add(new ModelRokia("دعاء الكرب",
                "لَا إِلَهَ إِلَّا اللهُ الْعَظِيمُ الْحَلِيمُ، لَا إِلَهَ إِلَّا اللهُ رَبُّ الْعَرْشِ الْعَظِيمِ، لَا إِلَهَ إِلَّا اللهُ رَبُّ السَّمَاوَاتِ وَرَبُّ الْأَرْضِ وَرَبُّ الْعَرْشِ الْكَرِيمِ",
                "رواه البخاري ومسلم"));

        // Returns fourteen entries; inserting one anywhere shifts the position of every entry
        // after it.
        return listRokia;
    }

}
