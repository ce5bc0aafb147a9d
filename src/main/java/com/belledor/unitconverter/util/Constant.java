/*
 * Holds the app's fixed lookup data: a list of conversion category names and, at the same index,
 * the drawable shown for each, plus the key strings used when reading the conversion JSON files.
 * Callers reach the lists through the single instance from Instance() and look up a category by
 * its list position, so both arrays must keep the same length and order.
 */
package com.belledor.unitconverter.util;

import com.belledor.unitconverter.R;

public class Constant {

    public static final String JSON = ".json";
    private static Constant _instance;

    /**
     * Index is the category position; 21 entries, matched one-to-one with conversionImageArray
     * below.
     */
    private static String[] conversionNameArray = {
            "Length",
            "Area",
            "Temperature",
            "Weight",
            "Speed",
            "Volume",
            "Force",
            "Bits_and_Bytes",
            "Energy",
            "Power",
            "Electricity",
            "Angle",
            "Force_Length",
            "Time",
            "Mass_Flow",
            "Density",
            "Pressure",
            "Volume_Flow",
            "Viscosity",
            "Acceleration",
            "Torque",
    };

    /**
     * Same order as the names; Force_Length at index 12 reuses the force icon.
     */
    private static int[] conversionImageArray = {
            R.drawable.lenght,
            R.drawable.area,
            R.drawable.temperature,
            R.drawable.weight,
            R.drawable.speed,
            R.drawable.volume,
            R.drawable.force,
            R.drawable.bits_and_bytes,
            R.drawable.energy,
            R.drawable.power,
            R.drawable.electricity,
            R.drawable.angle,
            R.drawable.force,
            R.drawable.time,
            R.drawable.mass_flow,
            R.drawable.density,
            R.drawable.pressure,
            R.drawable.volume_flow,
            R.drawable.viscosity,
            R.drawable.acceleration,
            R.drawable.torque,
    };

    private Constant() {

    }

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static Constant Instance() {

        if (_instance == null) {
            _instance = new Constant();
        }

        return _instance;
    }

    public final static String JSONFILENAME = "conversion.json";

    /**
     * Returns the shared array itself, so a caller that writes into it changes what every other
     * caller sees.
     */
    public String[] getConversionNameArray() {
        return conversionNameArray;
    }

    public int[] getConversionImageArray() {
        return conversionImageArray;
    }

    /**
     * Position must be 0 to 20; anything else throws ArrayIndexOutOfBoundsException.
     */
    public String getConversionName(int position) {
        return conversionNameArray[position];
    }

    public int getConversionIcon(int position) {
        return conversionImageArray[position];
    }

    public final static String CONVERSIONNAME = "conversionName";
    /**
     * Used by JSONUtility both for the file's top-level name and for each unit's short name.
     */
    public final static String NAME = "name";
    public final static String FACTOR = "factor";
    public final static String INCREMENT = "increment";
    public final static String WEIGHT = "weight";
    public final static String UNIT_NAME = "unit_name";
    public final static String UNIT_FULL_NAME = "name_full";

}
