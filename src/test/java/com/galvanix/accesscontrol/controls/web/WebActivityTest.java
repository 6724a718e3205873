/*
 * Opens WebActivity with a page URL in the TARGET_URL extra. It checks that the web view loads
 * that URL with JavaScript on, and that the view's client hands a tel: link to the dialler instead
 * of loading it.
 */
package com.galvanix.accesscontrol.controls.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galvanix.accesscontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the user reads one of the estate's information pages in the app. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String PAGE = "https://estate.example/information/rules";

    private WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("TARGET_URL", PAGE);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheInformationPage() {
        WebView page = open().findViewById(R.id.webview);
        // The shadow records the last URL passed to loadUrl.
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void aPhoneLinkOnThePageOpensTheDiallerForAResident() {
        WebActivity activity = open();
        WebView page = activity.findViewById(R.id.webview);

        // A true result means the client took the link itself rather than let the web view load
        // it. The client is then expected to start an ACTION_VIEW intent carrying the same tel:
        // URI.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:0115550100"));

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:0115550100", dial.getDataString());
    }
}
