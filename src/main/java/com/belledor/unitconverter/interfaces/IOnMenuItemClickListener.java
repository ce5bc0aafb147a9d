/*
 * Callback that NavigationAdapter invokes with the clicked row view, its position and that row's
 * menu model.
 */
package com.belledor.unitconverter.interfaces;

import android.view.View;

import com.belledor.unitconverter.navigation.model.NavigationAbstract;

public interface IOnMenuItemClickListener {
    void onMenuItemClicked(View view, int position, NavigationAbstract navigationMenuItem);
}
