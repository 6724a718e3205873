/*
 * Opens the information tab for the test member and checks that its web view loads the rules page,
 * that a link on it is handed to `WebActivity` instead of loading in place, and that the
 * additional information tab loads the levies page. A current WebView package is registered before
 * the tab opens.
 */
package com.galvanix.accesscontrol.modules.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.controls.web.WebActivity;
import com.galvanix.accesscontrol.modules.details.AdditionalInformationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Job: the member reads the estate's information pages in their tabs; a link on a page opens in WebActivity. */
@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {

    private static final String RULES = "http://127.0.0.1:8765/Information/Rules";
    private static final String LEVIES = "http://127.0.0.1:8765/Information/Levies";

    @Test
    public void theInformationTabShowsTheEstatesPageAndOpensItsLinks() throws Exception {
        // the member whose contract names the estate's pages; the phone has a current WebView
        SignedIn.member(SignedIn.TESTER);
        // The shadow reports this package as the device's current WebView before the tab opens.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.230";
        ShadowWebView.setCurrentWebViewPackage(webView);

        MainActivity main = SignedIn.tab(R.string.information);
        // The fragment is attached asynchronously, so the test waits for it and its view before
        // using it.
        SignedIn.until(() -> SignedIn.find(main.getSupportFragmentManager(), InformationFragment.class) != null
                && SignedIn.find(main.getSupportFragmentManager(), InformationFragment.class).getView() != null);
        // The fragment's root view is itself the web view; the cast relies on that layout.
        WebView page = (WebView) SignedIn.find(main.getSupportFragmentManager(), InformationFragment.class).requireView();
        assertEquals(RULES, shadowOf(page).getLastLoadedUrl());

        // Calling the client's URL hook directly simulates following a link on the page; the app
        // should start another activity instead of loading the link in this view.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, LEVIES);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LEVIES, opened.getStringExtra("TARGET_URL"));

        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabs);
        // Tab titles are `CharSequence`s, so `contentEquals` compares them with the string
        // resource by content.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (main.getString(R.string.additional_information_tab).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        SignedIn.until(() -> SignedIn.find(main.getSupportFragmentManager(), AdditionalInformationFragment.class) != null
                && SignedIn.find(main.getSupportFragmentManager(), AdditionalInformationFragment.class).getView() != null);
        assertEquals(LEVIES, shadowOf((WebView) SignedIn.find(main.getSupportFragmentManager(), AdditionalInformationFragment.class).requireView()).getLastLoadedUrl());
    }
}
