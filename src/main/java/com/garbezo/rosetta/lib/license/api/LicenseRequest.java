/*
 * Volley POST request that asks for a license. The constructor serialises the parameter map to a
 * JSON body once, and getBody and getBodyContentType send it as application/json. The XML reply is
 * reduced to one string: the text of IssueLicenseFileResult under an IssueLicenseFileResponse
 * root, or an empty string when that shape is absent. deliverResponse hands that string to the
 * listener.
 */
package com.garbezo.rosetta.lib.license.api;

import android.util.Log;
import android.util.Xml;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class LicenseRequest extends Request<String> {

    private final static String TAG = "LicenseRequest";

    private String mJSONBody;
    private Response.Listener<String> mListener;

    public LicenseRequest(String url, Map<String,String> params,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);

        // The body is built once here, so later changes to the params map do not alter what is
        // sent.
        mJSONBody = getJSON(params).toString();
        mListener = listener;
    }

    @SuppressWarnings("rawTypes")
    public static JSONObject getJSON(Map m) {
        Iterator entries = m.entrySet().iterator();
        Map.Entry thisEntry;
        JSONObject jsonObject = new JSONObject();
        String key;
        Object value;
        while (entries.hasNext()) {
            thisEntry = (Map.Entry) entries.next();
            key = (String) thisEntry.getKey();
            value = thisEntry.getValue();
            try {
                if(value instanceof Date){
                    // WCF JSON date form: /Date(millis+zone)/
                    SimpleDateFormat format = new SimpleDateFormat("Z");
                    // For a Date with getTime() 1500 in a +0200 default zone, this puts
                    // "/Date(1500+0200)/" under the key.
                    jsonObject.put(key, "/Date("+String.valueOf(((Date)value).getTime())+format.format(((Date)value))+")/");
                } else {
                    jsonObject.put(key, value);
                }
            } catch (Exception e) {
                // A put that throws is printed and only that entry is left out; the remaining
                // entries are still added.
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return mJSONBody.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String responseString = "";

        try {
            responseString =  new String(response.data);
            XmlPullParser parser = Xml.newPullParser();

            // With namespace processing off, tag names are compared as written, prefix included,
            // against the plain names in getLicense.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the document's encoding itself.
            parser.setInput(new ByteArrayInputStream(response.data), null);
            // Advances from the document start to the root start tag, where getLicense's require
            // check expects the parser to be.
            parser.nextTag();

            return Response.success(getLicense(parser), getCacheEntry());

        } catch (Exception e) {
            // Only failures before getLicense land here and reach the error listener; a wrong root
            // tag is caught inside getLicense and still succeeds with an empty string.
            return Response.error(new VolleyError(e));
        }
    }

    private String getLicense(XmlPullParser parser) {
        String license = "";

        try {
            // A different root tag throws here, is logged, and the method yields an empty string.
            parser.require(XmlPullParser.START_TAG, null, "IssueLicenseFileResponse");

            // Stops at the first end tag met and skips text and other non-start events; the first
            // IssueLicenseFileResult start tag returns its content.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }

                String name = parser.getName();

                if (name.equals("IssueLicenseFileResult")) {
                    // If the element's next event is not text, for example an empty element, the
                    // result is an empty string.
                    return parser.next() == XmlPullParser.TEXT ? parser.getText() : license;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

        return "";
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
