/*
 * Builds a text dump of one HTTPS exchange and writes it through AppLog.info, tagged with the url
 * field, but only when AppFlags.networkCheckEnabled is false. The dump holds the response code,
 * URL, headers, then a body or parameters chosen by LogType. The constructor chosen fixes the
 * type: a request body or URL alone gives REQUEST, and a StringBuffer gives RESPONSE. A typical
 * dump reads " \n===...\nResponse Code: 200\n<url>\nHeaders: {...}\nBody: ...\nEnd
 * response\n===...".
 */
package com.eldatia.lib.download;

import com.eldatia.lib.util.AppLog;

import java.io.IOException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpLogger {
    private HttpsURLConnection connection;
    private String requestBody;
    private Map<String, String> multipartParams;
    private String url;

    private StringBuffer responseBody;
    /**
     * REQUEST unless the StringBuffer constructor sets RESPONSE.
     */
    private LogType type = LogType.REQUEST;

    HttpLogger(String requestBody, String url, HttpsURLConnection connection) {
        this.requestBody = requestBody;
        this.url = url;
        this.connection = connection;
    }

    /**
     * A REQUEST logger with no body, so log() writes no Body line.
     */
    HttpLogger(String url, HttpsURLConnection connection) {
        requestBody = null;
        this.url = url;
        this.connection = connection;
    }

    HttpLogger(StringBuffer responseBody, String url, HttpsURLConnection connection) {
        this.responseBody = responseBody;
        this.type = LogType.RESPONSE;
        this.url = url;
        this.connection = connection;
    }

    private void appendEnd(StringBuilder builder) {
        builder.append("End response")
                .append("\n")
                .append("===========================");
    }

    private void appendBody(StringBuilder builder, String body) {
        builder.append("Body: ")
                .append(body)
                .append("\n");
    }

    private void appendParam(StringBuilder builder, String key, String value) {
        builder.append("Param: ")
                .append(key)
                .append(": ")
                .append(value)
                .append("\n");
    }

    private void appendHeaders(StringBuilder builder) {
        builder.append("Headers: ").append(connection.getHeaderFields().toString())
                .append("\n");
    }

    /**
     * Per HttpURLConnection, getResponseCode sends the request and reads the status if that has
     * not happened yet, and it throws IOException on failure.
     */
    private void appendResponseCode(StringBuilder info) throws IOException {
        info.append("Response Code: ")
                .append(connection.getResponseCode())
                .append("\n");
    }

    private void appendSeparator(StringBuilder builder) {
        builder.append(" \n")
                .append("===========================")
                .append("\n");
    }

    private void appendUrl(StringBuilder builder) {
        builder.append(connection.getURL().toString())
                .append("\n");
    }

    public void log() {
        if (!AppFlags.networkCheckEnabled) {
            StringBuilder builder = new StringBuilder();

            appendSeparator(builder);

            // These three steps share one try, so if reading the response code throws, the URL and
            // headers are skipped too. The body section is still written afterwards.
            try {
                appendResponseCode(builder);

                if (connection.getURL() != null) {
                    appendUrl(builder);
                }

                if (connection.getHeaderFields() != null) {
                    appendHeaders(builder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // RESPONSE reads responseBody, which only the StringBuffer constructor sets, and
            // REQUEST writes nothing when requestBody is null.
            switch (type) {
                case REQUEST:
                    if (requestBody != null) {
                        appendBody(builder, requestBody);
                    }
                    break;
                case RESPONSE:
                    String body = responseBody.toString();
                    appendBody(builder, body);
                    break;
                case MULTIPART:
                    for (String key: multipartParams.keySet()) {
                        appendParam(builder, key, multipartParams.get(key));
                    }
                    break;
            }

            appendEnd(builder);

            // The log tag is the url passed to the constructor, not the connection's URL printed
            // in the body.
            AppLog.info(url, builder.toString());
        }
    }

    enum LogType {
        REQUEST,
        RESPONSE,
        MULTIPART;
    }
}
