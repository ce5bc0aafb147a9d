package com.belledor.unitconverter.typedef;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TranscationType {
    // we defined all the transaction modes as IDs
    @IntDef( {ADD, REPLACE, ADD_TO_BACK_STACK_ADD, ADD_TO_BACK_STACK_REPLACE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}

    // List of all the transaction modes
    public static final byte ADD = 0;
    public static final byte REPLACE = 1;
    public static final byte ADD_TO_BACK_STACK_ADD = 2;
    public static final byte ADD_TO_BACK_STACK_REPLACE = 3;
}
