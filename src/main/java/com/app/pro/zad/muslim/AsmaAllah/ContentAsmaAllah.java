/*
 * Supplies a fixed, in-code list of 99 Arabic entries as ModelAsmaAllah objects, behind a lazily
 * created singleton that lasts for the whole process. Callers get the single instance through the
 * synchronized getInstance and then call listAsmaAllah. That method rebuilds the whole list on
 * every call and does not cache it. The only shared state is the two static fields set when the
 * instance is first created, and the list depends on neither of them.
 */
package com.app.pro.zad.muslim.AsmaAllah;

import android.content.Context;

import java.util.ArrayList;

public class ContentAsmaAllah {

    /**
     * Holds the sole instance. It stays null until the first getInstance call and is never reset,
     * so the same object is returned for the rest of the process.
     */
    private static ContentAsmaAllah mInstance;
    /**
     * Static field set once, by the first getInstance call that creates the instance. It is kept
     * for the life of the process, and no method reads it.
     */
    private static Context mCtx;




    /**
     * Private, so instances come only from getInstance. Storing getApplicationContext() rather
     * than the passed context means an Activity handed in on the first call is not itself held by
     * the static field. A null context throws here, and only on the first call.
     */
    private ContentAsmaAllah(Context context) {
        mCtx = context.getApplicationContext();
    }

    /**
     * Because the method is synchronized on the class, the null check and the creation happen as
     * one step, so two threads calling at once cannot build two instances. Only the first call's
     * context is used. Later calls ignore their argument, so after creation even a null argument
     * causes no error.
     */
    public static synchronized ContentAsmaAllah getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ContentAsmaAllah(context);
        }
        return mInstance;
    }


    /**
     * Builds and returns a new mutable ArrayList on each call, so one caller sorting or editing
     * its list does not affect another caller's list. The cost is 99 model allocations per call.
     * Positions follow insertion order: index 0 is the first entry added below and index 98 the
     * last.
     */
    public ArrayList<ModelAsmaAllah> listAsmaAllah(){
        // Starts at the default capacity of 10, so the backing array grows while the 99 entries
        // are added. It goes through 15, 22, 33, 49 and 73 slots and ends at 109.
        ArrayList<ModelAsmaAllah> listAllah = new ArrayList<>();
        // Only this first entry passes true as the third argument, and every other entry passes
        // false. Any code that branches on that flag therefore singles out index 0 alone.
        listAllah.add(new ModelAsmaAllah("اللَّهُ","علم على الذات الإلهية المقدسة",true));
        // Each remaining add follows the same pattern: a short vocalized Arabic string first, then
        // a longer Arabic description, then false.
        listAllah.add(new ModelAsmaAllah("الرَّحْمَنُ","المنعم بجلائل النعم",false));
        listAllah.add(new ModelAsmaAllah("الرَّحِيمُ","المنعم بدقائق النعم",false));
        listAllah.add(new ModelAsmaAllah("المَلِكُ","المتصرف بملكه كيف يشاء",false));
        listAllah.add(new ModelAsmaAllah("القُدُّوسُ","المتعالي عن كل النقائص",false));
        listAllah.add(new ModelAsmaAllah("السَّلَامُ","الأمان لخلقه وواهب السلام لعباده",false));
        listAllah.add(new ModelAsmaAllah("المُؤْمِنُ","المؤمِّن  لخلقه من العذاب والخوف",false));
        listAllah.add(new ModelAsmaAllah("المُهَيْمِنُ","المسيطر",false));
        listAllah.add(new ModelAsmaAllah("العَزِيزُ","الغالب",false));
        listAllah.add(new ModelAsmaAllah("الجَبَّارُ","المنفذ لأمره دون اعتراض",false));
        listAllah.add(new ModelAsmaAllah("المُتَكَبِّرُ","المنفرد بذاته بالعظمة",false));
        listAllah.add(new ModelAsmaAllah("الخَالِقُ","الموجد للمخلوقات",false));
        listAllah.add(new ModelAsmaAllah("البَارِىءُ","الخالق لما فيه روح",false));
        listAllah.add(new ModelAsmaAllah("المُصَوِّرُ","المعطي كل شيء صورة تميزه",false));
        listAllah.add(new ModelAsmaAllah("الغَفَّارُ","كثير المغفرة وستر الذنوب",false));
        listAllah.add(new ModelAsmaAllah("القَهَّارُ","القابض على كل شيء والقاهر لكل الخلائق",false));
        listAllah.add(new ModelAsmaAllah("الوَهَّابُ","كثير النعم دائم العطايا",false));
        listAllah.add(new ModelAsmaAllah("الرَّزَّاقُ","خالق الرزق وأسباب الرزق ومقدر الأرزاق",false));
        listAllah.add(new ModelAsmaAllah("الفَتَّاحُ","الذي يفتح خزائن رحمته لعباده",false));
        listAllah.add(new ModelAsmaAllah("العَلِيمُ","العالم بكل شيء ولا يغيب عنه شيء",false));
        listAllah.add(new ModelAsmaAllah("القَابِضُ","قابض الأرواح والأرزاق والقابض على السماوات والأرض والكون",false));
        listAllah.add(new ModelAsmaAllah("البَاسِطُ","موسع الرزق والعلم وموسع ما شاء من كونه ومخلوقاته ورحمته",false));
        listAllah.add(new ModelAsmaAllah("الخَافِضُ","يخفض من يستحق الخفض",false));
        listAllah.add(new ModelAsmaAllah("الرَّافِعُ","يرفع من يستحق من عباده وما شاء من كونه",false));
        // The arguments of this entry span two source lines but form a single add call, so it
        // counts once toward the 99.
        listAllah.add(new ModelAsmaAllah("المُعِزُّ",
                " يُعِزّ من استمسك بدينه",false));
        listAllah.add(new ModelAsmaAllah("المُذِلُّ","يُذِلّ أعداءه وعُصاته",false));
        listAllah.add(new ModelAsmaAllah("السَّمِيعُ","المسمع والسامع وهو للمبالغة يسمع تعالى كل الأصوات والكلمات ويستجيب لعبيده",false));
        listAllah.add(new ModelAsmaAllah("البَصِيرُ","المبصر العالم الخبير من أسمائه تعالى",false));
        listAllah.add(new ModelAsmaAllah("الحَكَمُ","الحاكم الذي لا راد لقضائه ولا معقب لحكمه الحكم من يفصل بين المتنازعين ويحكم في الأمور وبين الناس",false));
        listAllah.add(new ModelAsmaAllah("العَدْلُ","العادل الكامل في عدالته",false));
        listAllah.add(new ModelAsmaAllah("اللَّطِيفُ","العالم بخفايا الأمور ودقائقها البر بعباده المحسن إليهم",false));
        listAllah.add(new ModelAsmaAllah("الخَبِيرُ","العليم ذو الخبرة التامة العارف بكنه الأشياء وحقائقها",false));
        listAllah.add(new ModelAsmaAllah("الحَلِيمُ","الذي ينعم على خلقه بالنعم الظاهرة و الباطنة مع معاصيهم وكثرة زلاتهم فيحلم عن مقابلة العاصين بعصيانهم ويستعتبهم كي يتوبوا ويمهلهم كي ينيبوا",false));
        listAllah.add(new ModelAsmaAllah("العَظِيمُ","البالغ أقصى مراتب العظمة والجلال والكمال",false));
        listAllah.add(new ModelAsmaAllah("الغَفُورُ","كثير الغفران",false));
        listAllah.add(new ModelAsmaAllah("الشَّكُورُ","يعطي الكثير على القليل",false));
        listAllah.add(new ModelAsmaAllah("العَلِيُّ","المتعال ولا يدركه أحد",false));
        listAllah.add(new ModelAsmaAllah("الكَبِيرُ","لا تستطيع الحواس والعقول إدراكه",false));
        listAllah.add(new ModelAsmaAllah("الحَفِيظُ","يحفظ عباده وكونه من الخلل والاضطراب ويحفظ أعمال العباد للحساب",false));
        listAllah.add(new ModelAsmaAllah("المُقِيتُ","يكفل خلقه بالبقاء والنماء",false));
        listAllah.add(new ModelAsmaAllah("الحَسِيبُ","يكفي عباده ويحاسبهم",false));
        listAllah.add(new ModelAsmaAllah("الجَلِيلُ","له صفات الجلال",false));
        listAllah.add(new ModelAsmaAllah("الكَرِيمُ","يعطي من غير سؤال أو بديل",false));
        listAllah.add(new ModelAsmaAllah("الرَّقِيبُ","يراقب كل صغيرة وكبيرة ولا يغيب عنه شيء مهما دق",false));
        listAllah.add(new ModelAsmaAllah("المُجِيبُ","يجيب دعوة الداعي إذا دعاه ويقضي حاجات السائلين",false));
        listAllah.add(new ModelAsmaAllah("الوَاسِعُ","عمت رحمته كل شيء ووسع علمه كل شيء",false));
        listAllah.add(new ModelAsmaAllah("الحَكِيمُ","هو الذي له الحكمة العليا في خلقه وأمره",false));
        listAllah.add(new ModelAsmaAllah("الوَدُودُ","المحسن لعباده",false));
        listAllah.add(new ModelAsmaAllah("المَجِيدُ","هو الذي علا وارتفع بذاته له المجد في أسمائه وصفاته وأفعاله",false));
        listAllah.add(new ModelAsmaAllah("البَاعِثُ","باعث الرسل إلى الناس وباعث الموتى من القبور وباعث الحياة كلها",false));
        listAllah.add(new ModelAsmaAllah("الشَّهِيدُ","هو الحاضر الذي لا يغيب عنه شيء في ملكه",false));
        listAllah.add(new ModelAsmaAllah("الحَقُّ","هو الحق بذاته وأمره حق",false));
        listAllah.add(new ModelAsmaAllah("الوَكِيلُ","القائم بأمور عباده وبكل ما يحتاجون",false));
        listAllah.add(new ModelAsmaAllah("القَوِيُّ","القَوِيُّ بذاته ولا يحتاج إلى سواه",false));
        listAllah.add(new ModelAsmaAllah("المَتِينُ","لا يغلب ولا يقهر",false));
        listAllah.add(new ModelAsmaAllah("الوَلِيُّ","يتولى أمر خلقه بالرعاية",false));
        listAllah.add(new ModelAsmaAllah("الحَمِيدُ","المحمود بذاته",false));
        listAllah.add(new ModelAsmaAllah("المُحْصِي","لا يغيب عنه شيء",false));
        listAllah.add(new ModelAsmaAllah("المُبْدِىءُ","الخالق",false));
        listAllah.add(new ModelAsmaAllah("المُعِيدُ","يعيد الخلق والحياة",false));
        listAllah.add(new ModelAsmaAllah("المُحْيِي","خالق الحياة في كل حي",false));
        listAllah.add(new ModelAsmaAllah("المُمِيتُ","سالب الحياة من الأحياء",false));
        listAllah.add(new ModelAsmaAllah("الحَيُّ","له الحياة الكاملة والدائمة والذاتية",false));
        listAllah.add(new ModelAsmaAllah("القَيُّومُ","القائم بنفسه والمقيم لشؤون عباده",false));
        listAllah.add(new ModelAsmaAllah("الوَاجِدُ","الغني الذي لا يفتقر",false));
        listAllah.add(new ModelAsmaAllah("المَاجِدُ","له المجد والكبرياء",false));
        // This description is a multi-sentence paragraph, far longer than most others. Any view
        // showing descriptions must wrap or scroll rather than assume a single line.
        listAllah.add(new ModelAsmaAllah("الوَاحِدُ","فالواحد هو الفرد الذي لم يزل وحده، ولم يكن معه آخر، وهو الفرد المتفرد في ذاته وصفاته وأفعاله وألوهيته، فهو واحد في ذاته لا يتجزأ أو لا يتفرق، أحد صمد لم يلد ولم يولد، ولم يكن له كفواً أحد.",false));
        listAllah.add(new ModelAsmaAllah("الصَّمَدُ","يقصد وحده",false));
        listAllah.add(new ModelAsmaAllah("القَادِرُ","القوي",false));
        listAllah.add(new ModelAsmaAllah("المُقْتَدِرُ","المتمكن من الشيء",false));
        listAllah.add(new ModelAsmaAllah("المُقَدِّمُ","يقدر الأشياء والأوامر فيقدم بعضها على بعض وفق حكمته",false));
        listAllah.add(new ModelAsmaAllah("المُؤَخِّرُ","الذي يؤخر الثواب والعقاب والأجل إلى وقت معلوم عنده",false));
        listAllah.add(new ModelAsmaAllah("الأَوَّلُ","لا شيء قبله ووجوده سبحانه ذاتي",false));
        listAllah.add(new ModelAsmaAllah("الآخِرُ"," المتصف بالبقاء و الآخر الذي ليس بعده شيء الباقي بعد فناء الخلق",false));
        listAllah.add(new ModelAsmaAllah("الظَّاهِرُ","أظهر وجوده بآياته",false));
        listAllah.add(new ModelAsmaAllah("البَاطِنُ","لا يعلم أحد ذاته",false));
        listAllah.add(new ModelAsmaAllah("الوَالِي","يتابع الأشياء ويناصر من يشاء",false));
        listAllah.add(new ModelAsmaAllah("المُتَعَالِ","المنزه عن مشابهة خلقه",false));
        listAllah.add(new ModelAsmaAllah("البَرُّ","كثير العطايا والإحسان",false));
        listAllah.add(new ModelAsmaAllah("التَّوَّابُ","يقبل توبة عباده",false));
        listAllah.add(new ModelAsmaAllah("المُنْتَقِمُ","المعاقب لمن يستحق العقوبة",false));
        listAllah.add(new ModelAsmaAllah("العَفُوُّ","يمحو سيئات من يستغفره",false));
        listAllah.add(new ModelAsmaAllah("الرؤُوفُ","عظيم الرأفة والرحمة",false));
        // This entry and the next have first strings of two words separated by a space, unlike the
        // single words around them. Any layout sized for one word must leave room for them.
        listAllah.add(new ModelAsmaAllah("مَالِكُ المُلْكِ","هو الذي له التصرف المطلق، الذي تنفذ مشيئته في ملكه كيف يشاء وكما يشاء، لا مرد لقضائه و لا معقب لحكمه",false));
        listAllah.add(new ModelAsmaAllah("ذُوالجَلَالِ وَالإِكْرَام","له الكمال والجلال والإنعام",false));
        listAllah.add(new ModelAsmaAllah("المُقْسِطُ","يعطي كل ذي حق حقه",false));
        listAllah.add(new ModelAsmaAllah("الجَامِعُ","يجمع شتات الحقائق والخلائق في الدنيا والآخرة",false));
        listAllah.add(new ModelAsmaAllah("الغَنِيُّ","المستغني بذاته عن سواه من الخلق وكل الوجود مفتقر إليه",false));
        listAllah.add(new ModelAsmaAllah("المُغْنِيُّ","المتفضل بإغناء سواه",false));
        listAllah.add(new ModelAsmaAllah("المَانِعُ","يمنع أسباب الهلاك ويمنع ما شاء وعمن يشاء",false));
        listAllah.add(new ModelAsmaAllah("الضَّارُ","ينزل غضبه على من عصاه",false));
        listAllah.add(new ModelAsmaAllah("النَّافِعُ","يعم خيره كل الوجود",false));
        listAllah.add(new ModelAsmaAllah("النُّورُ","الظاهر بنفسه والمظهر لغيره",false));
        listAllah.add(new ModelAsmaAllah("الهَادِي","يهدي إليه عباده ويهدي كل مخلوق إلى أسباب بقائه وطريق حياته",false));
        listAllah.add(new ModelAsmaAllah("البَدِيعُ","خالق مبدع جميل رائع محدث عجيب",false));
        listAllah.add(new ModelAsmaAllah("البَاقِي","لا يناله تغير ولا تبدل ولا زوال",false));
        listAllah.add(new ModelAsmaAllah("الوَارِثُ","الباقي بعد فناء الموجودات",false));
        listAllah.add(new ModelAsmaAllah("الرَّشِيدُ","المرشد لعباده",false));
        // Last entry added, at index 98. Appending new entries after it leaves every existing
        // index unchanged, but inserting one earlier shifts each later index up by one.
        listAllah.add(new ModelAsmaAllah("الصَّبُورُ","لا يتعجل بالعقوبة وكل شيء عنده بحكمة ومقدار",false));
        // Hands the list to the caller, and nothing in this class keeps a reference to it.
        return listAllah;
    }

}
