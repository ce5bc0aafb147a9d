/*
 * Caches the icon and unit-name child views of one row, found once by id from the view passed to
 * the constructor.
 */
package com.belledor.unitconverter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belledor.unitconverter.R;

public class ViewHolder {
    public TextView itemName;
    public ImageView itemIcon;
    /**
     * If the view lacks iv_icon or tv_unit_name, findViewById returns null and that field stays
     * null.
     */
    public ViewHolder(View view) {
        itemIcon = view.findViewById(R.id.iv_icon);
        itemName = view.findViewById(R.id.tv_unit_name);
    }
}
