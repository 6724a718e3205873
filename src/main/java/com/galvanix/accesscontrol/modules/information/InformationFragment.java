/*
 * Shows a web page in a WebView that has JavaScript enabled, loading the URL that getLink returns.
 * A subclass overrides getLink to show another page the same way. Links clicked inside the page
 * never load in this view: each one is handed to WebActivity as the TARGET_URL extra.
 */
package com.galvanix.accesscontrol.modules.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.web.OpenItemWebViewClient;
import com.galvanix.accesscontrol.controls.web.WebActivity;

/**
 * Information tab: the estate's information page in a web view; links from it open in
 * WebActivity.
 */
public class InformationFragment extends Fragment {

    /**
     * The override point for subclasses. It is read once, when the view is created.
     */
    protected String getLink() {
        return AppData.getInstance().getMobileAppInformationLink();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webview = new WebView(inflater.getContext());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new OpenItemWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("TARGET_URL", url));
                // Returning true stops the WebView from loading the URL itself, so the page shown
                // here never changes after the first load.
                return true;
            }
        });
        webview.loadUrl(getLink());
        return webview;
    }
}
