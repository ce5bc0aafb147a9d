package com.belledor.unitconverter.interfaces;

import android.view.View;

public interface IOnRecyclerViewClickListener2 {
    /**
     * Like IOnRecyclerViewClickListener, but also passes the unit's small full-name string.
     */
    void onRecyclerViewClick(View view, String unitFullNameSmall, int position);
}
