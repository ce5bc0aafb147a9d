/*
 * Keeps the Context given at construction, next to a package-private method that takes a unit id
 * and a ViewHolder.
 */
package com.belledor.unitconverter.view;

import android.content.Context;

public class ViewHolderManager {
    Context context;

    public ViewHolderManager(Context context) {
        this.context = context;
    }
    void assignValueToViewHolder(int unitId, ViewHolder holder) {

    }
}
