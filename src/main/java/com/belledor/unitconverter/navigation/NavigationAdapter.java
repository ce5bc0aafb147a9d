/*
 * Shows the navigation menu list in a RecyclerView, picking one of two row layouts from each
 * item's menu type and reporting row clicks. getItemViewType hands each item's menu type to
 * onCreateViewHolder, which inflates the matching layout and holder; onBindViewHolder then fills
 * title and icon only when type, holder class and model class all agree. Every inflated row uses
 * the adapter itself as click listener, and onClick maps the view back to a position through the
 * RecyclerView passed at construction.
 */
package com.belledor.unitconverter.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.interfaces.IOnMenuItemClickListener;
import com.belledor.unitconverter.navigation.model.NavigationAbstract;
import com.belledor.unitconverter.navigation.model.NavigationMenuModel;
import com.belledor.unitconverter.navigation.model.NavigationMyAppAdModel;
import com.belledor.unitconverter.typedef.NavigationMenuType;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Used by onClick to turn a clicked row view into its position, so it must be the RecyclerView
     * showing this adapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Held by reference from the constructor; when null, getItemCount reports 0 rows.
     */
    private List<NavigationAbstract> mNavigationMenuList;
    /**
     * Stays null until setOnRecyclerViewClickListener is called, and clicks are ignored until
     * then.
     */
    private IOnMenuItemClickListener iOnRecyclerViewClickListener;

    public NavigationAdapter(Context context, RecyclerView recyclerView, List<NavigationAbstract> navigationMenuList) {
        mContext = context;
        mRecyclerView = recyclerView;
        mNavigationMenuList = navigationMenuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so MY_APP_AD gets the ad layout while MENU or any
        // other value, such as NONE, falls back to the plain menu row.
        switch (viewType) {
            case NavigationMenuType.MENU: {
                // our menu one
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_navigation_menu_single_view, parent, false);
                // Sends this row's clicks to onClick below, which works out the position.
                view.setOnClickListener(this);
                return new NavigationMenuViewHolder(view);

            }
            case NavigationMenuType.MY_APP_AD: {
                // our my app new one
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_navigation_menu_my_app_ad, parent, false);
                view.setOnClickListener(this);
                return new NavigationMyAppAdViewHolder(view);

            }

            default: {
                // our menu one
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_navigation_menu_single_view, parent, false);
                view.setOnClickListener(this);
                return new NavigationMenuViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NavigationAbstract item = mNavigationMenuList.get(position);
        // Both holder and model class are checked, so a mismatched pair leaves the row unbound
        // instead of throwing ClassCastException.
        switch (item.getMenuType()) {
            case NavigationMenuType.MENU: {
                if (holder instanceof NavigationMenuViewHolder) {
                    if (item instanceof NavigationMenuModel) {
                        NavigationMenuModel menuItem = (NavigationMenuModel) item;
                        NavigationMenuViewHolder menuViewHolder = (NavigationMenuViewHolder) holder;
                        menuViewHolder.mTitle.setText(menuItem.getTitle());
                        menuViewHolder.mIconIv.setImageResource(menuItem.getIconResId());
                    }

                }

                break;
            }
            case NavigationMenuType.MY_APP_AD: {
                if (holder instanceof NavigationMyAppAdViewHolder) {
                    if (item instanceof NavigationMyAppAdModel) {
                        NavigationMyAppAdModel menuItem = (NavigationMyAppAdModel) item;
                        NavigationMyAppAdViewHolder menuViewHolder = (NavigationMyAppAdViewHolder) holder;
                        menuViewHolder.mAppName.setText(menuItem.getTitle());
                        menuViewHolder.mAppIcon.setImageResource(menuItem.getIconResId());
                    }

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mNavigationMenuList != null ? mNavigationMenuList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's menu type is the view type itself; for example MY_APP_AD, which is 2, makes
        // onCreateViewHolder build an ad row.
        return mNavigationMenuList.get(position).getMenuType();
    }

    public void setOnRecyclerViewClickListener(IOnMenuItemClickListener iOnRecyclerViewClickListener) {
        this.iOnRecyclerViewClickListener = iOnRecyclerViewClickListener;
    }

    @Override
    public void onClick(View v) {
        // Position is looked up from mRecyclerView at click time rather than stored in the holder,
        // so it follows the current layout.
        int position = mRecyclerView.getChildLayoutPosition(v); // find clicked item index

        /**
         * iOnRecyclerViewClickListener will be null by default
         * It will be set when user implements our listener
         * And listener will forward click event and position to that user
         */
        if (iOnRecyclerViewClickListener != null) {
            // Passes the model at that position too, so the listener can read its menu id or, for
            // ad items, its package id.
            iOnRecyclerViewClickListener.onMenuItemClicked(v, position, mNavigationMenuList.get(position));
        }
    }

    /**
     * Holder for MENU rows, caching the title and icon views so binding skips findViewById.
     */
    static class NavigationMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private ImageView mIconIv;

        public NavigationMenuViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mIconIv = itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Holder for MY_APP_AD rows, caching the app icon and app name views.
     */
    static class NavigationMyAppAdViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAppIcon;
        private TextView mAppName;


        public NavigationMyAppAdViewHolder(View itemView) {
            super(itemView);
            mAppIcon = itemView.findViewById(R.id.iv_app_icon);
            mAppName = itemView.findViewById(R.id.tv_app_name);
        }

    }
}
