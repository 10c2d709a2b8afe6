/*
 * Builds a fixed in-memory table of the 114 surahs of the Quran as ModelSurah objects, for callers
 * that list or look up surahs. A single process-wide instance is reached through getInstance,
 * which keeps an application Context. listSurahQuran uses that Context's resources to load one
 * drawable per entry. No value is read from a file or database: every value is written out in the
 * source. A new list, with new ModelSurah objects, is built on each call, and getInstance must
 * come first since the constructor is private.
 */
package com.app.pro.zad.muslim.quran.content;

import android.content.Context;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.quran.model.ModelSurah;

import java.util.ArrayList;

/**
 * Its only instance state is the stored Context; all of the surah data lives inside
 * listSurahQuran.
 */
public class ContentSurah {

    /**
     * Static, so it outlives any Activity that requested it. Once set it is never cleared or
     * replaced in this class, so the same object is returned for the rest of the process.
     */
    private static ContentSurah mInstance;
    /**
     * Kept for the life of the singleton and used only to resolve drawables in listSurahQuran.
     * Only the application context of the first caller's Context is kept, so an Activity passed
     * here is not held after it is destroyed.
     */
    private Context mCtx;

    /**
     * Private so getInstance is the only way to create the object.
     */
    private ContentSurah(Context context) {
        // If the first caller passes null, this line throws NullPointerException and mInstance
        // stays null. The next call to getInstance then tries again with its own Context.
        mCtx = context.getApplicationContext();
    }

    /**
     * Lazily creates the single instance; synchronized so two threads calling at once cannot both
     * see null and build two instances. The Context passed on later calls is ignored, so every
     * caller shares the application context of the very first call.
     */
    public static synchronized ContentSurah getInstance(Context context) {
        // mInstance is only read and written inside this synchronized method. Because of that,
        // other threads see the fully built object without the field being volatile.
        if (mInstance == null) {
            mInstance = new ContentSurah(context);
        }
        return mInstance;
    }


    /**
     * Returns a new ArrayList of 114 entries in surah order, so index i holds surah number i + 1:
     * get(0) is number 1 and get(113) is number 114. Any code that maps a list position back to a
     * surah depends on this, so entries must stay in ascending order with no gaps. Every call
     * loads 114 drawables through Resources on the caller's thread. Calling it repeatedly, for
     * example once per row bind, repeats that work; keeping the returned list avoids it.
     */
    public ArrayList<ModelSurah> listSurahQuran() {

        // Nothing is cached between calls. Changes a caller makes to its copy are not seen by the
        // next caller.
        ArrayList<ModelSurah> dataList = new ArrayList<>();

        // Arguments are passed by position: the surah number, its Arabic name, one of two
        // classification strings, its verse count and the matching drawable. For example, this
        // entry pairs number 1 with 7 verses and R.drawable.sura_1. The drawable suffix always
        // equals the number, so adding or renumbering an entry needs a drawable with that suffix,
        // or the build fails on the missing R field. Resources.getDrawable throws
        // Resources.NotFoundException at run time if the id has no usable resource for the
        // device's configuration.
        dataList.add(new ModelSurah( 1, "سورة الفاتحة", "مكية", 7, mCtx.getResources().getDrawable(R.drawable.sura_1)));
        // Names are stored exactly as written. That includes the trailing space here and the
        // leading or trailing spaces on entries 4, 5, 6, 8 and 13. A caller that compares or
        // searches by name sees those spaces unless it trims them.
        dataList.add(new ModelSurah( 2, "سورة البقرة ", "مدنية", 286, mCtx.getResources().getDrawable(R.drawable.sura_2)));
        dataList.add(new ModelSurah( 3, "سورة آل عمران", "مدنية", 200, mCtx.getResources().getDrawable(R.drawable.sura_3)));
        dataList.add(new ModelSurah( 4, " سورة النساء", "مدنية", 176, mCtx.getResources().getDrawable(R.drawable.sura_4)));
        dataList.add(new ModelSurah( 5, "سورة المائدة ", "مدنية", 120, mCtx.getResources().getDrawable(R.drawable.sura_5)));
        dataList.add(new ModelSurah( 6, "سورة الأنعام ", "مكية", 165, mCtx.getResources().getDrawable(R.drawable.sura_6)));
        dataList.add(new ModelSurah( 7, "سورة الأعراف", "مكية", 206, mCtx.getResources().getDrawable(R.drawable.sura_7)));
        dataList.add(new ModelSurah( 8, " سورة الأنفال", "مدنية", 75, mCtx.getResources().getDrawable(R.drawable.sura_8)));
        dataList.add(new ModelSurah( 9, "سورة التوبة", "مدنية", 129, mCtx.getResources().getDrawable(R.drawable.sura_9)));
        dataList.add(new ModelSurah(10, "سورة يونس", "مكية", 109, mCtx.getResources().getDrawable(R.drawable.sura_10)));
        dataList.add(new ModelSurah(11, "سورة هود", "مكية", 123, mCtx.getResources().getDrawable(R.drawable.sura_11)));
        dataList.add(new ModelSurah(12, "سورة يوسف", "مكية", 111, mCtx.getResources().getDrawable(R.drawable.sura_12)));
        dataList.add(new ModelSurah(13, " سورة الرعد", "مدنية", 43, mCtx.getResources().getDrawable(R.drawable.sura_13)));
        dataList.add(new ModelSurah(14, "سورة ابراهيم", "مكية", 52, mCtx.getResources().getDrawable(R.drawable.sura_14)));
        dataList.add(new ModelSurah(15, "سورة الحجر", "مكية", 99, mCtx.getResources().getDrawable(R.drawable.sura_15)));
        dataList.add(new ModelSurah(16, "سورة النحل", "مكية", 128, mCtx.getResources().getDrawable(R.drawable.sura_16)));
        dataList.add(new ModelSurah(17, "سورة الإسراء", "مكية", 111, mCtx.getResources().getDrawable(R.drawable.sura_17)));
        dataList.add(new ModelSurah(18, "سورة الكهف", "مكية", 110, mCtx.getResources().getDrawable(R.drawable.sura_18)));
        dataList.add(new ModelSurah(19, "سورة مريم", "مكية", 98, mCtx.getResources().getDrawable(R.drawable.sura_19)));
        dataList.add(new ModelSurah(20, "سورة طه", "مكية", 135, mCtx.getResources().getDrawable(R.drawable.sura_20)));
        dataList.add(new ModelSurah(21, "سورة الأنبياء", "مكية", 112, mCtx.getResources().getDrawable(R.drawable.sura_21)));
        // The classification does not follow the numbering. This entry uses the second string
        // while its neighbours 21 and 23 use the first, so it cannot be derived from position and
        // must be set on each entry.
        dataList.add(new ModelSurah(22, "سورة الحج", "مدنية", 78, mCtx.getResources().getDrawable(R.drawable.sura_22)));
        dataList.add(new ModelSurah(23, "سورة المؤمنون", "مكية", 118, mCtx.getResources().getDrawable(R.drawable.sura_23)));
        dataList.add(new ModelSurah(24, "سورة النور", "مدنية", 64, mCtx.getResources().getDrawable(R.drawable.sura_24)));
        dataList.add(new ModelSurah(25, "سورة الفرقان", "مكية", 77, mCtx.getResources().getDrawable(R.drawable.sura_25)));
        dataList.add(new ModelSurah(26, "سورة الشعراء", "مكية", 227, mCtx.getResources().getDrawable(R.drawable.sura_26)));
        dataList.add(new ModelSurah(27, "سورة النمل", "مكية", 93, mCtx.getResources().getDrawable(R.drawable.sura_27)));
        dataList.add(new ModelSurah(28, "سورة القصص", "مكية", 88, mCtx.getResources().getDrawable(R.drawable.sura_28)));
        dataList.add(new ModelSurah(29, "سورة العنكبوت", "مكية", 69, mCtx.getResources().getDrawable(R.drawable.sura_29)));
        dataList.add(new ModelSurah(30, "سورة الروم", "مكية", 60, mCtx.getResources().getDrawable(R.drawable.sura_30)));
        dataList.add(new ModelSurah(31, "سورة لقمان", "مكية", 34, mCtx.getResources().getDrawable(R.drawable.sura_31)));
        dataList.add(new ModelSurah(32, "سورة السجدة", "مكية", 30, mCtx.getResources().getDrawable(R.drawable.sura_32)));
        dataList.add(new ModelSurah(33, "سورة الأحزاب", "مدنية", 73, mCtx.getResources().getDrawable(R.drawable.sura_33)));
        dataList.add(new ModelSurah(34, "سورة سبأ", "مكية", 54, mCtx.getResources().getDrawable(R.drawable.sura_34)));
        dataList.add(new ModelSurah(35, "سورة فاطر", "مكية", 45, mCtx.getResources().getDrawable(R.drawable.sura_35)));
        dataList.add(new ModelSurah(36, "سورة يس", "مكية", 83, mCtx.getResources().getDrawable(R.drawable.sura_36)));
        dataList.add(new ModelSurah(37, "سورة الصافات", "مكية", 182, mCtx.getResources().getDrawable(R.drawable.sura_37)));
        dataList.add(new ModelSurah(38, "سورة ص", "مكية", 88, mCtx.getResources().getDrawable(R.drawable.sura_38)));
        dataList.add(new ModelSurah(39, "سورة الزمر", "مكية", 75, mCtx.getResources().getDrawable(R.drawable.sura_39)));
        dataList.add(new ModelSurah(40, "سورة غافر", "مكية", 85, mCtx.getResources().getDrawable(R.drawable.sura_40)));
        dataList.add(new ModelSurah(41, "سورة فصلت", "مكية", 54, mCtx.getResources().getDrawable(R.drawable.sura_41)));
        dataList.add(new ModelSurah(42, "سورة الشورى", "مكية", 53, mCtx.getResources().getDrawable(R.drawable.sura_42)));
        dataList.add(new ModelSurah(43, "سورة الزخرف", "مكية", 89, mCtx.getResources().getDrawable(R.drawable.sura_43)));
        dataList.add(new ModelSurah(44, "سورة الدخان", "مكية", 59, mCtx.getResources().getDrawable(R.drawable.sura_44)));
        dataList.add(new ModelSurah(45, "سورة الجاثية", "مكية", 37, mCtx.getResources().getDrawable(R.drawable.sura_45)));
        dataList.add(new ModelSurah(46, "سورة الأحقاف", "مكية", 35, mCtx.getResources().getDrawable(R.drawable.sura_46)));
        dataList.add(new ModelSurah(47, "سورة محمد", "مدنية", 38, mCtx.getResources().getDrawable(R.drawable.sura_47)));
        dataList.add(new ModelSurah(48, "سورة الفتح", "مدنية", 29, mCtx.getResources().getDrawable(R.drawable.sura_48)));
        dataList.add(new ModelSurah(49, "سورة الحجرات", "مدنية", 18, mCtx.getResources().getDrawable(R.drawable.sura_49)));
        dataList.add(new ModelSurah(50, "سورة ق", "مكية", 45, mCtx.getResources().getDrawable(R.drawable.sura_50)));
        dataList.add(new ModelSurah(51, "سورة الذاريات", "مكية", 60, mCtx.getResources().getDrawable(R.drawable.sura_51)));
        dataList.add(new ModelSurah(52, "سورة الطور", "مكية", 49, mCtx.getResources().getDrawable(R.drawable.sura_52)));
        dataList.add(new ModelSurah(53, "سورة النجم", "مكية", 62, mCtx.getResources().getDrawable(R.drawable.sura_53)));
        dataList.add(new ModelSurah(54, "سورة القمر", "مكية", 55, mCtx.getResources().getDrawable(R.drawable.sura_54)));
        dataList.add(new ModelSurah(55, "سورة الرحمن", "مدنية", 78, mCtx.getResources().getDrawable(R.drawable.sura_55)));
        dataList.add(new ModelSurah(56, "سورة الواقعة", "مكية", 96, mCtx.getResources().getDrawable(R.drawable.sura_56)));
        dataList.add(new ModelSurah(57, "سورة الحديد", "مدنية", 29, mCtx.getResources().getDrawable(R.drawable.sura_57)));
        dataList.add(new ModelSurah(58, "سورة المجادلة", "مدنية", 22, mCtx.getResources().getDrawable(R.drawable.sura_58)));
        dataList.add(new ModelSurah(59, "سورة الحشر", "مدنية", 24, mCtx.getResources().getDrawable(R.drawable.sura_59)));
        dataList.add(new ModelSurah(60, "سورة الممتحنة", "مدنية", 13, mCtx.getResources().getDrawable(R.drawable.sura_60)));
        dataList.add(new ModelSurah(61, "سورة الصف", "مدنية", 14, mCtx.getResources().getDrawable(R.drawable.sura_61)));
        dataList.add(new ModelSurah(62, "سورة الجمعة", "مدنية", 11, mCtx.getResources().getDrawable(R.drawable.sura_62)));
        // Entries 62 and 63 share a verse count of 11, as do other neighbours such as 68 and 69
        // with 52 each. Verse count alone therefore cannot identify a surah, so lookups should use
        // the number.
        dataList.add(new ModelSurah(63, "سورة المنافقون", "مدنية", 11, mCtx.getResources().getDrawable(R.drawable.sura_63)));
        dataList.add(new ModelSurah(64, "سورة التغابن", "مدنية", 18, mCtx.getResources().getDrawable(R.drawable.sura_64)));
        dataList.add(new ModelSurah(65, "سورة الطلاق", "مدنية", 12, mCtx.getResources().getDrawable(R.drawable.sura_65)));
        dataList.add(new ModelSurah(66, "سورة التحريم", "مدنية", 12, mCtx.getResources().getDrawable(R.drawable.sura_66)));
        dataList.add(new ModelSurah(67, "سورة الملك", "مكية", 30, mCtx.getResources().getDrawable(R.drawable.sura_67)));
        dataList.add(new ModelSurah(68, "سورة القلم", "مكية", 52, mCtx.getResources().getDrawable(R.drawable.sura_68)));
        dataList.add(new ModelSurah(69, "سورة الحاقة", "مكية", 52, mCtx.getResources().getDrawable(R.drawable.sura_69)));
        dataList.add(new ModelSurah(70, "سورة المعارج", "مكية", 44, mCtx.getResources().getDrawable(R.drawable.sura_70)));
        dataList.add(new ModelSurah(71, "سورة نوح", "مكية", 28, mCtx.getResources().getDrawable(R.drawable.sura_71)));
        dataList.add(new ModelSurah(72, "سورة الجن", "مكية", 28, mCtx.getResources().getDrawable(R.drawable.sura_72)));
        dataList.add(new ModelSurah(73, "سورة المزمل", "مكية", 20, mCtx.getResources().getDrawable(R.drawable.sura_73)));
        dataList.add(new ModelSurah(74, "سورة المدثر", "مكية", 56, mCtx.getResources().getDrawable(R.drawable.sura_74)));
        dataList.add(new ModelSurah(75, "سورة القيامة", "مكية", 40, mCtx.getResources().getDrawable(R.drawable.sura_75)));
        dataList.add(new ModelSurah(76, "سورة الإنسان", "مدنية", 31, mCtx.getResources().getDrawable(R.drawable.sura_76)));
        dataList.add(new ModelSurah(77, "سورة المرسلات", "مكية", 50, mCtx.getResources().getDrawable(R.drawable.sura_77)));
        dataList.add(new ModelSurah(78, "سورة النبأ", "مكية", 40, mCtx.getResources().getDrawable(R.drawable.sura_78)));
        dataList.add(new ModelSurah(79, "سورة النازعات", "مكية", 46, mCtx.getResources().getDrawable(R.drawable.sura_79)));
        dataList.add(new ModelSurah(80, "سورة عبس", "مكية", 42, mCtx.getResources().getDrawable(R.drawable.sura_80)));
        dataList.add(new ModelSurah(81, "سورة التكوير", "مكية", 29, mCtx.getResources().getDrawable(R.drawable.sura_81)));
        dataList.add(new ModelSurah(82, "سورة الانفطار", "مكية", 19, mCtx.getResources().getDrawable(R.drawable.sura_82)));
        dataList.add(new ModelSurah(83, "سورة المطففين", "مكية", 36, mCtx.getResources().getDrawable(R.drawable.sura_83)));
        dataList.add(new ModelSurah(84, "سورة الانشقاق", "مكية", 25, mCtx.getResources().getDrawable(R.drawable.sura_84)));
        dataList.add(new ModelSurah(85, "سورة البروج", "مكية", 22, mCtx.getResources().getDrawable(R.drawable.sura_85)));
        dataList.add(new ModelSurah(86, "سورة الطارق", "مكية", 17, mCtx.getResources().getDrawable(R.drawable.sura_86)));
        dataList.add(new ModelSurah(87, "سورة الأعلى", "مكية", 19, mCtx.getResources().getDrawable(R.drawable.sura_87)));
        dataList.add(new ModelSurah(88, "سورة الغاشية", "مكية", 26, mCtx.getResources().getDrawable(R.drawable.sura_88)));
        dataList.add(new ModelSurah(89, "سورة الفجر", "مكية", 30, mCtx.getResources().getDrawable(R.drawable.sura_89)));
        dataList.add(new ModelSurah(90, "سورة البلد", "مكية", 20, mCtx.getResources().getDrawable(R.drawable.sura_90)));
        dataList.add(new ModelSurah(91, "سورة الشمس", "مكية", 15, mCtx.getResources().getDrawable(R.drawable.sura_91)));
        dataList.add(new ModelSurah(92, "سورة الليل", "مكية", 21, mCtx.getResources().getDrawable(R.drawable.sura_92)));
        dataList.add(new ModelSurah(93, "سورة الضحى", "مكية", 11, mCtx.getResources().getDrawable(R.drawable.sura_93)));
        dataList.add(new ModelSurah(94, "سورة الشرح", "مكية", 8, mCtx.getResources().getDrawable(R.drawable.sura_94)));
        dataList.add(new ModelSurah(95, "سورة التين", "مكية", 8, mCtx.getResources().getDrawable(R.drawable.sura_95)));
        dataList.add(new ModelSurah(96, "سورة العلق", "مكية", 19, mCtx.getResources().getDrawable(R.drawable.sura_96)));
        dataList.add(new ModelSurah(97, "سورة القدر", "مكية", 5, mCtx.getResources().getDrawable(R.drawable.sura_97)));
        dataList.add(new ModelSurah(98, "سورة البينة", "مدنية", 8, mCtx.getResources().getDrawable(R.drawable.sura_98)));
        dataList.add(new ModelSurah(99, "سورة الزلزلة", "مدنية", 8, mCtx.getResources().getDrawable(R.drawable.sura_99)));
        dataList.add(new ModelSurah(100, "سورة العاديات", "مكية", 11, mCtx.getResources().getDrawable(R.drawable.sura_100)));
        dataList.add(new ModelSurah(101, "سورة القارعة", "مكية", 11, mCtx.getResources().getDrawable(R.drawable.sura_101)));
        dataList.add(new ModelSurah(102, "سورة التكاثر", "مكية", 8, mCtx.getResources().getDrawable(R.drawable.sura_102)));
        // Verse counts range from 3, shared by this entry and entries 108 and 110, up to 286 for
        // entry 2. Code that divides by the count or sizes a buffer from it never sees zero from
        // this table.
        dataList.add(new ModelSurah(103, "سورة العصر", "مكية", 3, mCtx.getResources().getDrawable(R.drawable.sura_103)));
        dataList.add(new ModelSurah(104, "سورة الهمزة", "مكية", 9, mCtx.getResources().getDrawable(R.drawable.sura_104)));
        dataList.add(new ModelSurah(105, "سورة الفيل", "مكية", 5, mCtx.getResources().getDrawable(R.drawable.sura_105)));
        dataList.add(new ModelSurah(106, "سورة قريش", "مكية", 4, mCtx.getResources().getDrawable(R.drawable.sura_106)));
        dataList.add(new ModelSurah(107, "سورة الماعون", "مكية", 7, mCtx.getResources().getDrawable(R.drawable.sura_107)));
        dataList.add(new ModelSurah(108, "سورة الكوثر", "مكية", 3, mCtx.getResources().getDrawable(R.drawable.sura_108)));
        dataList.add(new ModelSurah(109, "سورة الكافرون", "مكية", 6, mCtx.getResources().getDrawable(R.drawable.sura_109)));
        dataList.add(new ModelSurah(110, "سورة النصر", "مدنية", 3, mCtx.getResources().getDrawable(R.drawable.sura_110)));
        dataList.add(new ModelSurah(111, "سورة المسد", "مكية", 5, mCtx.getResources().getDrawable(R.drawable.sura_111)));
        dataList.add(new ModelSurah(112, "سورة الإخلاص", "مكية", 4, mCtx.getResources().getDrawable(R.drawable.sura_112)));
        dataList.add(new ModelSurah(113, "سورة الفلق", "مكية", 5, mCtx.getResources().getDrawable(R.drawable.sura_113)));
        // This is the last entry, so size() of the returned list is 114 for any caller bounding a
        // loop or a page count by it.
        dataList.add(new ModelSurah(114, "سورة الناس", "مكية", 6, mCtx.getResources().getDrawable(R.drawable.sura_114)));



        // The caller gets the list itself and no reference is kept here. Sorting or filtering it
        // in place changes only that caller's copy.
        return dataList;
    }


}
