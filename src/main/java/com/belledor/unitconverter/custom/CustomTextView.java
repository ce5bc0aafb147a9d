/*
 * Text view that picks one of four Open Sans typefaces from an XML attribute when inflated. The
 * two inflation constructors read the FontFaceStyle attribute, map its integer to an asset font
 * file and apply it. Any failure is printed and leaves the current typeface in place.
 */
package com.belledor.unitconverter.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belledor.unitconverter.R;

public class CustomTextView extends AppCompatTextView {
    /**
     * Values read from the FontFaceStyle attribute are compared against these four codes in
     * applyFont.
     */
    private static final int open_sans_bold = 1;
    private static final int open_sans_semi_bold = 2;
    private static final int open_sans_regular = 3;
    private static final int open_sans_light = 4;

    /**
     * Views created in code skip applyFont and keep the platform default typeface.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    @SuppressLint({"CustomViewStyleable", "ResourceType"})
    private void applyFont(Context context, AttributeSet attrs) {
        // initiate font style attribute
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontFaceStyle);
        // The try block makes sure the finally block recycles the TypedArray even when loading a
        // font fails.
        try {
            // Reads the first attribute of the styleable and falls back to 0 when it is unset. A
            // value of 0 hits the default branch and loads the regular font, while 2, for example,
            // loads OpenSansSemiBold.ttf.
            int fontStyleValue = a.getInt(0, 0);
            Typeface tf;
            switch (fontStyleValue) {
                case open_sans_bold:
                    tf = Typeface.createFromAsset(context.getAssets(), "font/OpenSansBold.ttf");
                    break;
                case open_sans_semi_bold:
                    tf = Typeface.createFromAsset(context.getAssets(), "font/OpenSansSemiBold.ttf");
                    break;
                case open_sans_regular:
                    tf = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Regular.ttf");
                    break;
                case open_sans_light:
                    tf = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Light.ttf");
                    break;
                default:
                    // Any unlisted value, including the unset 0, falls back to the same regular
                    // font as code 3.
                    tf = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Regular.ttf");
                    break;
            }
            setTypeface(tf);
        } catch (Exception e) {
            // A missing or unreadable font asset ends up here, so inflation continues with the
            // view's existing typeface.
            e.printStackTrace();
        } finally {
            // recycle that attribute.
            a.recycle();
        }
    }
}
