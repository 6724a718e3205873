package com.galvanix.openitemsdk.helpers.http;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The outcome of one HTTP request: the body as text and, when it is JSON, as an object or an
 * array; or the error. The server's envelope {"ReturnCode":200,"Message":...} is read by
 * getReturnCode and getMessage.
 */
public class HttpResponseResult {
    public Exception Error;
    public String StringResult;
    public JSONObject JSONObjectResult;
    public JSONArray JSONArrayResult;
    private int statusCode;

    /**
     * Package-private, so results are built only inside this package. The body is trimmed only to
     * choose a parser; StringResult keeps it as received.
     */
    HttpResponseResult(int statusCode, String body, Exception error) {
        this.statusCode = statusCode;
        this.Error = error;
        this.StringResult = body;
        if (body != null) {
            String text = body.trim();
            try {
                // At most one of JSONObjectResult and JSONArrayResult is set. Both stay null for
                // malformed JSON or a null body.
                if (text.startsWith("{")) {
                    JSONObjectResult = new JSONObject(text);
                } else if (text.startsWith("[")) {
                    JSONArrayResult = new JSONArray(text);
                }
            } catch (Exception ex) {
                // not JSON: the text stays in StringResult
            }
        }
    }

    /** The envelope's ReturnCode, else the HTTP status (0 when no response came). */
    public int getReturnCode() {
        if (JSONObjectResult != null && JSONObjectResult.has("ReturnCode")) {
            // A non-numeric ReturnCode falls back to the HTTP status, while "200" given as a
            // string still reads as 200.
            return JSONObjectResult.optInt("ReturnCode", statusCode);
        }
        return statusCode;
    }

    /** The envelope's Message, else the error's message. */
    public String getMessage() {
        // isNull is checked first because optString would turn a JSON null into the text "null".
        if (JSONObjectResult != null && !JSONObjectResult.isNull("Message")) {
            String message = JSONObjectResult.optString("Message", null);
            if (message != null) {
                return message;
            }
        }
        return Error != null ? Error.getMessage() : null;
    }
}
