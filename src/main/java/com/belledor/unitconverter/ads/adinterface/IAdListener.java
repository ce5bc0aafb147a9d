/*
 * Callback contract reporting that an ad finished initializing and, later, closed.
 */
package com.belledor.unitconverter.ads.adinterface;

public interface IAdListener {

    void onAdInitialized();

    void onAdClosed();

}
