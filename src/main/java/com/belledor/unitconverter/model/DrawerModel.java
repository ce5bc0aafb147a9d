package com.belledor.unitconverter.model;

/**
 * One drawer row for DrawerAdapter: its title and its drawable resource id.
 */
public class DrawerModel {
    private String mTitle;
    private int mIcon;

    public DrawerModel(String title, int icon) {
        mTitle = title;
        mIcon = icon;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }
}
