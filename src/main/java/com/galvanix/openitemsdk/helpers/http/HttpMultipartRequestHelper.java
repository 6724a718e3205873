/*
 * Writes a multipart body by hand over an HttpURLConnection: one file part streamed from disk,
 * then one text part per param, then the closing boundary. The call blocks through the whole
 * upload and the reply, so it belongs off the main thread. IO failures while writing or reading
 * are thrown to the caller, and the finally block disconnects. Pinning applies only when the
 * connection is HTTPS and BuildHelper requires it for this URL, using HttpClientHelper's shared
 * factory.
 */
package com.galvanix.openitemsdk.helpers.http;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.BuildHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

/**
 * Uploads one file with form fields as multipart/form-data, waiting for the answer (for the
 * background upload of saved files). Pins certificates by the same rule as the Volley queue.
 */
public class HttpMultipartRequestHelper {

    private static final String LINE_END = "\r\n";

    /** The server's answer text, also for an HTTP error status. */
    public String multipartRequest(String urlTo, Map<String, String> params, String filePath, String fileField, String fileMimeType) throws IOException {
        // A random UUID in the boundary makes it very unlikely to occur inside the file bytes.
        String boundary = "*****" + UUID.randomUUID() + "*****";
        URL url = new URL(urlTo);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The factory is set before getOutputStream, which is where the connection is made.
        if (connection instanceof HttpsURLConnection && BuildHelper.isSSLPinningRequired(url)) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
        }
        try {
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            // The header declares the same boundary string that separates the parts below.
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            File file = new File(filePath);
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                 InputStream in = new FileInputStream(file)) {
                // writeBytes sends only the low byte of each char, so these header lines go out
                // one byte per char; the param values below are encoded as UTF-8 instead.
                out.writeBytes("--" + boundary + LINE_END);
                out.writeBytes("Content-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
                out.writeBytes("Content-Type: " + fileMimeType + LINE_END);
                out.writeBytes("Content-Transfer-Encoding: binary" + LINE_END + LINE_END);
                byte[] buffer = new byte[8192];
                int read;
                // Copied in 8192-byte chunks until read returns -1.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // CRLF ends the file data before the next boundary line.
                out.writeBytes(LINE_END);
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        out.writeBytes("--" + boundary + LINE_END);
                        out.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                        out.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                        // A null value is sent as an empty part.
                        out.write((entry.getValue() == null ? "" : entry.getValue()).getBytes(StandardCharsets.UTF_8));
                        out.writeBytes(LINE_END);
                    }
                }
                // The trailing "--" marks the last boundary; the stream is closed on leaving the
                // try block, which ends the request body.
                out.writeBytes("--" + boundary + "--" + LINE_END);
                out.flush();
            }

            // getResponseCode sends the request if needed and waits for the status line.
            int status = connection.getResponseCode();
            // For status 400 and up, the text is in the error stream, because getInputStream
            // throws for those codes.
            InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (body == null) {
                // No body at all gives "" rather than null.
                return "";
            }
            try (InputStream in = body) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    result.write(buffer, 0, read);
                }
                // Decoded as UTF-8 whatever charset the response declares.
                return result.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
