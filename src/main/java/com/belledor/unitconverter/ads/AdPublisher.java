/*
 * Names the ad publishers, NONE among them.
 */
package com.belledor.unitconverter.ads;

public enum AdPublisher {
    NONE,
    MOPUB,
    ADMOB,
    FACKBOOK,
    UNITY_ADS
}
