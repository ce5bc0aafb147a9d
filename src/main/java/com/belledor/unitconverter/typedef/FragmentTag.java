package com.belledor.unitconverter.typedef;

/**
 * Tag values must stay distinct from one another so each fragment tag is unambiguous.
 */
public interface FragmentTag {
    // all of our fragment's tag ( single source )
    String HOME = "home";
    String SHOW_RESULT = "show_result";
    String FONT_SHOPPING = "font_shopping";

}
