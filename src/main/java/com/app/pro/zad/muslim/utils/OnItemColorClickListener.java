/*
 * Callback for a click that passes the view, a position and a type string.
 */
package com.app.pro.zad.muslim.utils;

import android.view.View;

public interface OnItemColorClickListener {

    public void OnColorClick(View v , int position,String type) ;
}
