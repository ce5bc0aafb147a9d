/*
 * Mutable holder pairing a unit's short name with its full name; the constructor sets both and the
 * setters can replace either later, with no checks on the values.
 */
package com.belledor.unitconverter.model;

public class SpinnerModel {
    private String mUnitShortName;
    private String mUnitFullName;

    public SpinnerModel(String unitShortName, String unitFullName) {
        mUnitShortName = unitShortName;
        mUnitFullName = unitFullName;
    }

    public String getUnitShortName() {
        return mUnitShortName;
    }

    public void setUnitShortName(String unitShortName) {
        mUnitShortName = unitShortName;
    }

    public String getUnitFullName() {
        return mUnitFullName;
    }

    public void setUnitFullName(String unitFullName) {
        this.mUnitFullName = unitFullName;
    }

}
