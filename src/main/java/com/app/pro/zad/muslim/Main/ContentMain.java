/*
 * Lazily created singleton that builds the home screen's menu entries from resources. getInstance
 * keeps the first caller's application context, and listMain uses it to fill a fresh list of four
 * entries, each with a title, the same fixed Arabic text, an icon and a colour. MainActivity hands
 * the list to its grid and maps tap positions 0 to 3 onto screens, so the order here decides which
 * screen each tile opens.
 */
package com.app.pro.zad.muslim.Main;

import android.content.Context;

import com.app.pro.zad.muslim.R;

import java.util.ArrayList;

public class ContentMain {

    private static ContentMain mInstance;
    /**
     * The application context of the context passed on first use is kept for the life of the
     * process; later calls ignore their argument.
     */
    private static Context mCtx;

    /**
     * Storing the application context rather than the caller means the singleton does not keep an
     * Activity alive.
     */
    private ContentMain(Context context) {
        mCtx = context.getApplicationContext();
    }

    /**
     * synchronized so two threads calling at once on first use still create only one instance.
     */
    public static synchronized ContentMain getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ContentMain(context);
        }
        return mInstance;
    }


    /**
     * Entries are added in the order azkar, rokia, nawawe, tasbeh; changing that order changes
     * what MainActivity.OnItemClick opens for each position.
     */
    public ArrayList<ModelListMain> listMain() {
        ArrayList<ModelListMain> models = new ArrayList<>();

        ModelListMain model1 = new ModelListMain();
        model1.setTitle(mCtx.getResources().getString(R.string.str_main_azkar));
        model1.setDescribe("بسم الله الرحمن الرحيم");
        model1.setDrawable(mCtx.getResources().getDrawable(R.drawable.icon_main_azkar));
        model1.setColor(mCtx.getResources().getColor(R.color.color_main_blue));
        models.add(model1);

        ModelListMain model2 = new ModelListMain();
        model2.setTitle(mCtx.getResources().getString(R.string.str_main_rokia));
        model2.setDescribe("بسم الله الرحمن الرحيم");
        model2.setDrawable(mCtx.getResources().getDrawable(R.drawable.icon_main_rokia));
        model2.setColor(mCtx.getResources().getColor(R.color.color_main_yellow));
        models.add(model2);

        ModelListMain model3 = new ModelListMain();
        model3.setTitle(mCtx.getResources().getString(R.string.str_main_nawawe));
        model3.setDescribe("بسم الله الرحمن الرحيم");
        model3.setDrawable(mCtx.getResources().getDrawable(R.drawable.icon_main_nawawe));
        model3.setColor(mCtx.getResources().getColor(R.color.color_main_brown));
        models.add(model3);

        ModelListMain model4 = new ModelListMain();
        model4.setTitle(mCtx.getResources().getString(R.string.str_main_tasbeh));
        model4.setDescribe("بسم الله الرحمن الرحيم");
        model4.setDrawable(mCtx.getResources().getDrawable(R.drawable.icon_main_tasbeh));
        model4.setColor(mCtx.getResources().getColor(R.color.color_main_purple));
        models.add(model4);


        return models;
    }

}
