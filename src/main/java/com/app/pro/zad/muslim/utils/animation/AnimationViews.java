package com.app.pro.zad.muslim.utils.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Short feedback animations played on tapped or shown views.
 */
public class AnimationViews {

    /**
     * The one shared instance, made on first request.
     */
    private static AnimationViews mInstance;

    private AnimationViews() {
    }

    /**
     * The context is never used. The method is synchronized so the first calls from two threads
     * still end up with a single instance.
     */
    public static synchronized AnimationViews getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AnimationViews();
        }
        return mInstance;
    }

    /**
     * Grows the view from 80% to its size around its centre.
     */
    public void ZoomIn(View view) {
        view.startAnimation(zoom(0.8f, 300));
    }

    /**
     * A quicker zoom that springs past the full size, for repeated taps.
     */
    public void ZoomInSp(View view) {
        Animation animation = zoom(0.9f, 150);
        // Overshoot runs the scale past full size and then settles back to it.
        animation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Moves the view up into place from one view height below.
     */
    public void SlideInUp(View view) {
        // A Y start of 1 relative to self is one full view height down. X stays at 0 throughout.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(400);
        view.startAnimation(animation);
    }

    /**
     * Scales both axes from the given fraction up to full size, pivoting at half width and half
     * height so the view grows about its centre.
     */
    private Animation zoom(float from, long duration) {
        ScaleAnimation animation = new ScaleAnimation(from, 1f, from, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }
}
