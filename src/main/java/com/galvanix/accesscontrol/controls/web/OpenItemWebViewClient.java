package com.galvanix.accesscontrol.controls.web;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.OpenItemSDK;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * This class provides a simple WebView client and Certificate Check for the package.
 * 
 */
public class OpenItemWebViewClient extends WebViewClient {
       /** On an SSL error the page is only allowed to load if the server certificate matches the certificate
         *  bundled in /raw/mycert (DER encoded); otherwise the default handling applies.
         */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	
		// The certificate the server presented, taken from the error rather than from the
		// connection.
		SslCertificate theCert = error.getCertificate();

		// Proceed only if the server certificate matches the bundled one
		if (getCertificateForRawResource(R.raw.mycert, OpenItemSDK.getContext()).equals(convertSSLCertificateToCertificate(theCert))) {
			// Proceeding here skips all other SSL checks for this page, so the match must be
			// exact.
			handler.proceed();
		}
		else {
			// The default handling cancels the load.
			super.onReceivedSslError(view, handler, error);
		}
	}

	/**
	* Open a certificate file according to the rawResource provided and return a Certificate object for verification
	*
	* @param	 rawResource		The resource id of the raw certificate to load
	* @param	 context			The context of the package
	* @return		Certificate	A java certificate object with the certificate from the file we passed if it can be read
	*/
	private Certificate getCertificateForRawResource(int rawResource, Context context)
	{
		// The resource must hold a single DER or PEM X.509 certificate.
		InputStream thisCert = context.getResources().openRawResource(rawResource);
		Certificate certificate = null;
		 
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			certificate = cf.generateCertificate(thisCert);
		} catch (CertificateException e) {
			// On parse failure this returns null; the caller then calls equals on null and throws.
			Log.e("", "exception", e);
		} finally {
			try {
				thisCert.close();
			} catch (IOException e) {
				Log.e("", "exception", e);
			}
		}

		// Null when the bundled file cannot be parsed.
		return certificate;
	}

	/**
	* Take an SSL certificate object and convert it to a java Certificate object so we can compare it to our certed one
	*
	* @param	sslCertificate	A certificate object according the the onReceivedSslError callbacks third parameter
	* @return		Certificate	A java certificate object with the certificate
	*/
	private Certificate convertSSLCertificateToCertificate(SslCertificate sslCertificate)
	{
		// The bundle key "x509-certificate" is where SslCertificate saves the raw encoded
		// certificate.
		Bundle bundle = SslCertificate.saveState(sslCertificate);
 		 
        byte[] bytes = bundle.getByteArray("x509-certificate");
 
        // Older certificates saved without encoded bytes give null, so they never match the
        // bundled one.
        if (bytes == null) {
            return null;
        } else {
            try {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                Certificate bcert = certFactory.generateCertificate(new ByteArrayInputStream(bytes));
                return bcert;
            } catch (CertificateException e) {
                Log.e("", "exception", e);
            }
        }
 
		return null;
	}
}
