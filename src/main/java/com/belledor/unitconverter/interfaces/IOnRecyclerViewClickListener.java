/*
 * Callback that receives a clicked list item's view and its position.
 */
package com.belledor.unitconverter.interfaces;

import android.view.View;

public interface IOnRecyclerViewClickListener {
    void onRecyclerViewClick(View view, int position);
}
