/*
 * Builds Android intents for the drawer's store, profile, share, e-mail and privacy-policy
 * actions, and starts each one from the activity given at construction. Most actions go through
 * openLink, which fires an ACTION_VIEW intent on a URL made of a fixed prefix plus a package id or
 * a URL-encoded name. Sharing goes through a system chooser, and e-mail goes through a mailto
 * ACTION_SENDTO intent. No result is awaited, and the activity reference is the only state the
 * methods share.
 */
package com.belledor.unitconverter.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belledor.unitconverter.BuildConfig;
import com.belledor.unitconverter.constants.AppConstants;

/**
 * The drawer's social, store and contact actions. Each one starts its Android intent from the
 * given activity.
 */
public class SocialHelper {
    /**
     * The package id is appended without encoding, so it must already be URL-safe.
     * BuildConfig.APPLICATION_ID yields the app's own listing.
     */
    private static final String PLAY_STORE_APP = "https://play.google.com/store/apps/details?id=";
    private static final String PLAY_STORE_DEVELOPER = "https://play.google.com/store/apps/developer?id=";
    private static final String LINKED_PROFILE = "https://www.linkedin.com/search/results/all/?keywords=";
    private static final String PRIVACY_POLICY = "https://lazypandastudio.com/privacy-policy";
    private static final String EMAIL = "contact@lazypandastudio.com";

    private Activity mActivity;

    public SocialHelper(Activity activity) {
        mActivity = activity;
    }

    public void openAppInPlayStore(String packageId) {
        openLink(PLAY_STORE_APP + packageId);
    }

    public void openLinkedProfile() {
        openLink(LINKED_PROFILE + Uri.encode(AppConstants.LAZY_PANDA_STUDIO));
    }

    public void rateUs() {
        openAppInPlayStore(BuildConfig.APPLICATION_ID);
    }

    /**
     * Shares the message followed by this app's store link.
     */
    public void shareApp(String chooserTitle, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The store URL follows the message with no separator, so any space or newline between
        // them must come from the message itself.
        intent.putExtra(Intent.EXTRA_TEXT, message + PLAY_STORE_APP + BuildConfig.APPLICATION_ID);
        mActivity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public void moreApps() {
        // Uri.encode turns each space in the name into %20, which is the form HomeAndDrawerTest
        // expects for the developer page.
        openLink(PLAY_STORE_DEVELOPER + Uri.encode(AppConstants.LAZY_PANDA_STUDIO));
    }

    public void writeUs(String subject, String body) {
        // ACTION_SENDTO with a mailto URI narrows the handlers to e-mail apps, and the subject and
        // body travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        mActivity.startActivity(intent);
    }

    public void privacyPolicy() {
        openLink(PRIVACY_POLICY);
    }

    private void openLink(String url) {
        // The URL opens in whichever app handles ACTION_VIEW for that URI, such as a browser or
        // the store app.
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
