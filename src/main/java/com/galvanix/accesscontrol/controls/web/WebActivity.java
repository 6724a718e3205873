package com.galvanix.accesscontrol.controls.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.VoiceClearanceActivity;

/**
 * A generic web activity, displays a template page with web view control and close button. 
 * Page to be displayed is defined by a target url passed to the activity.
 *
 */
public class WebActivity extends AppCompatActivity {

	/** Source tag */
	private static final String TAG = "WebActivity";


	// Acitiviy variables & controls
	private String targetUrl;

	// UI Controls
	private WebView webview;
	/**
	 * Shown while a link loads in the web view and hidden when the page finishes.
	 */
	private ProgressBar loading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must provide the progress bar and the web view; only the done button may be
		// absent.
		setContentView(R.layout.web_activity);

		// Get variables passed to the activity
		targetUrl = getIntent().getStringExtra("TARGET_URL");

		// Set the title panel
		Button btnDone = (Button)findViewById(R.id.btn_done);
		if (btnDone != null)
		{
			btnDone.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}

		loading = (ProgressBar)findViewById(R.id.progress_loading);
		
		// Setup the web view
		webview = (WebView)findViewById(R.id.webview);
		// Scale 1 together with wide view port and overview mode fits the whole page width on
		// screen.
		webview.setInitialScale(1);
		WebSettings webSettings = webview.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        	// Mixed content mode exists only from Lollipop on; older versions keep their built-in
        	// behaviour.
        	webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // enable Javascript for web page browsing
		webSettings.setJavaScriptEnabled(true);

		// Set the WebView scrollbar style
		webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		//set the callbacks for the webview
		webview.setWebViewClient(new WebViewClient() {
			
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView  view, String  targetUrl) {
	        	
	        	// Hand tel: and mailto: links to other activities, load everything else in the web view
	        	Logger.d(TAG, "Processing webview url click: " + targetUrl);
	        	
	        	try {
		        	if (targetUrl.startsWith("tel:")) {
		        		// Guard devices and SIP-enabled devices both send calls through the voice
		        		// clearance screen with the same action; only the remaining case uses the
		        		// system dialer.
		        		if(AppData.getInstance().isGuard()) {
							// The app is running on a guard device - route the call to the VoiceClearanceActivity...
							Intent vci = new Intent(WebActivity.this, VoiceClearanceActivity.class);
							vci.setAction("com.galvanix.openitemsdk.ACTION_CALL");
							vci.setData(Uri.parse(targetUrl));
							WebActivity.this.startActivity(vci);
						} else if (AppData.getInstance().isSIPEnabled()) {
							// App is not running on a dedicated guard device but sip is enabled for internal calling
							// so route through vci activity
							Intent vci = new Intent(WebActivity.this, VoiceClearanceActivity.class);
							vci.setAction("com.galvanix.openitemsdk.ACTION_CALL");
							vci.setData(Uri.parse(targetUrl));
							WebActivity.this.startActivity(vci);
						}
						else {
							// An intent filter for android intents of type phone will
							// automatically pop up call screen from the OS
							Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
							WebActivity.this.startActivity(callIntent);
		        		}
		        		// Returning true stops the web view from trying to load the tel link
		        		// itself.
		        		return true;
		        	} else if (targetUrl.startsWith("mailto:")) {
						// An intent filter for android intents of type mailto will
						// automatically pop up mailto screen from the OS
						Intent mailtoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
						WebActivity.this.startActivity(mailtoIntent);
		        		return true;
	        		}
			        // Only reached for links the web view will load itself, so the spinner matches
			        // a real page load.
			        loading.setVisibility(View.VISIBLE);
	        	}
	        	catch (Exception ex) {
	        		Logger.e(TAG, "shouldOverrideUrlLoading", ex, true);
	        	}
	            // False lets the web view load the URL, including after an exception while
	            // starting an intent.
	            return false;
	        }		
	        
	        @Override
	        public void onPageFinished(WebView view, String url) {
	            Crashlytics.getInstance().log(android.util.Log.DEBUG, TAG, "Finished loading URL: " +url);
	            loading.setVisibility(View.GONE);
	        }	        

		});
	}
	
	@Override
	public void onStart() {
		super.onStart();		
		// Without a TARGET_URL extra the web view stays empty.
		if (targetUrl!=null) {

			//check requested URL and navigate appropriately
			loading.setVisibility(View.GONE);
			// Runs on every start, so returning to the activity reloads the target page.
			if (webview!=null) webview.loadUrl(targetUrl);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish is called after the default back handling.
		finish();
	}


}
