package com.belledor.unitconverter.interfaces;

import android.view.View;

public interface IOnRecyclerViewClickListener2 {
    /**
     * Like IOnRecyclerViewClickListener, but also passes the unit's short name.
     */
    void onRecyclerViewClick(View view, String unitShortName, int position);
}
