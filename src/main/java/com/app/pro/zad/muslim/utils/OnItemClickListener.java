/*
 * Callback that receives the clicked view and an int position.
 */
package com.app.pro.zad.muslim.utils;

import android.view.View;

public interface OnItemClickListener {
    public void OnItemClick(View v , int position);
}
