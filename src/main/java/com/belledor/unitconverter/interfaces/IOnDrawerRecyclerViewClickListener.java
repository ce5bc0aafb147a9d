/*
 * Callback that receives a clicked view and its item position.
 */
package com.belledor.unitconverter.interfaces;

import android.view.View;

public interface IOnDrawerRecyclerViewClickListener {
    void onRecyclerItemClick(View view, int position);
}
