/*
 * Wraps the outcome of one request, built either from a thrown exception or from a status code,
 * headers and body. isSuccessful and describeError read these fields to decide whether the send
 * worked and what to report, and an exception always takes precedence over the status.
 */
package app.net.http;

import java.util.Map;

import app.tracking2.Logger;

@Deprecated
public class HttpResponse {

    private static final String logTag = "TrackingService." + HttpResponse.class.getSimpleName();

    private final Exception exception;
    private final HttpRequest request;
    private final String responseBody;
    private final Map<String, String> responseHeaders;
    private final int statusCode;

    public HttpResponse(
            final HttpRequest request,
            final Exception exception) {
        this.request = request;
        // Status 0 and a null body mark a transport failure; callers learn of it through the
        // exception, not the status.
        this.statusCode = 0;
        this.responseBody = null;
        this.responseHeaders = null;
        this.exception = exception;
    }

    public HttpResponse(
            final HttpRequest request,
            final int statusCode,
            final Map<String, String> headerFields,
            final String responseBody) {
        this.request = request;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.responseHeaders = headerFields;
        this.exception = null;
    }

    /**
     * Accepts any 2xx status and 400; for example 204 and 400 give true, while 302 or 500 give
     * false after a debug log.
     */
    private boolean isSuccessStatus() {
        boolean isSuccess = false;

        // A 400 response is only logged as a warning and still counts as success.
        if(statusCode < 200 || statusCode >= 300) {
            if(statusCode != 400) {
                Logger.debug(logTag, "[HttpError] statusCode = " + statusCode + " responseMessage : " + this.responseBody);
            }
            else {
                Logger.warn(logTag, "bad request status received. some of event data may corrupted.; statusCode = " + statusCode);
                isSuccess = true;
            }
        } else {
            isSuccess = true;
        }

        return isSuccess;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String describeError() {
        if (this.exception != null) {
            return this.exception.toString();
        }

        // With no exception this yields text such as "[HttpError] statusCode = 500, responseBody :
        // ...", the body part only when one was read.
        StringBuilder errorContent = new StringBuilder(128);
        errorContent.append("[HttpError] statusCode = " + statusCode);
        if (this.responseBody != null) {
            errorContent.append(", responseBody : " + this.responseBody);
        }

        return errorContent.toString();
    }

    public boolean isSuccessful() {
        if (this.exception != null) {
            return false;
        }

        return isSuccessStatus();
    }
}
