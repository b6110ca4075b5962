/*
 * Sends each request as a POST over HttpURLConnection and turns the reply into an HttpResponse.
 * execute applies the request's timeouts and headers, streams the body with a fixed length, then
 * reads the status, headers and body text through readStream. Any exception along the way is
 * returned as a failed HttpResponse rather than thrown, and the finally block closes both streams
 * and disconnects.
 */
package app.net.http;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlConnectionHttpClient implements HttpClient {

    /**
     * Reads the whole stream as UTF-8 text; readLine strips line breaks, so "a\nb" comes back as
     * "ab", and an IOException mid-read returns the lines gathered so far.
     */
    private String readStream(InputStream inputStream) {

        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, utf8));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            // return what has been read so far
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    // do not handle
                }
            }
        }

        return stringBuffer.toString();
    }

    @Override
    public HttpResponse execute(HttpRequest httpRequest) {

        if (httpRequest == null) {
            throw new NullPointerException("httpRequest");
        }

        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;

        try {

            // getUrl returns null for a malformed URL, so the resulting NullPointerException lands
            // in the catch and becomes a failed response.
            urlConnection = (HttpURLConnection) httpRequest.getUrl().openConnection();
            urlConnection.setConnectTimeout(httpRequest.getConnectTimeout());
            urlConnection.setReadTimeout(httpRequest.getReadTimeout());
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");

            // Set all the headerFields
            final Map<String, String> headerFields = httpRequest.getHeaderFields();

            for (String key : headerFields.keySet()) {
                urlConnection.setRequestProperty(key, headerFields.get(key));
            }

            byte[] body = httpRequest.getBody();
            // The declared length must match the bytes written below; a null body throws here and
            // is likewise reported through the catch.
            urlConnection.setFixedLengthStreamingMode(body.length);

            // Send the body
            outputStream = urlConnection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();

            // Receive the response
            final int statusCode = urlConnection.getResponseCode();

            final Map<String, String> headers = new HashMap<String, String>();

            for (Map.Entry<String, List<String>> entry : urlConnection.getHeaderFields().entrySet()) {
                // Multiple values are joined by List.toString, so two values appear as "[a, b]";
                // the status line comes back under a null key, which HashMap accepts.
                headers.put(entry.getKey(), entry.getValue().toString());
            }

            // HttpURLConnection throws from getInputStream for statuses of 400 and above, so those
            // replies reach the caller as exception responses with status 0.
            inputStream = new BufferedInputStream(urlConnection.getInputStream());
            final String responseBody = readStream(inputStream);

            return new HttpResponse(httpRequest, statusCode, headers, responseBody);

        } catch (Exception ex) {
            return new HttpResponse(httpRequest, ex);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // do not handle
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // do not handle
                }
            }

            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    // do not handle
                }
            }
        }
    }
}
