/*
 * Callback contract with a single method, fired when an ad closes.
 */
package com.belledor.unitconverter.ads.adinterface;

public interface IAdCloseListener {

    void onAdClosed();
}
