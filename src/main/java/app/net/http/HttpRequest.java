/*
 * Holds one outgoing request: a host and path joined into the URL, a header map, a byte body and
 * the timeouts the sending client applies. The constructors encode string bodies as UTF-8 and make
 * sure a Content-Type header exists. compressBody may be called before sending to swap a large
 * body for its compressed form and record the encoding in the headers.
 */
package app.net.http;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import app.tracking2.Compressor;

@Deprecated
public class HttpRequest {

    public static final Charset utf8Charset = Charset.forName("utf-8");
    private static final String logTag = HttpRequest.class.getSimpleName();

    private byte[] body;

    private int connectTimeout = 30000;
    private int readTimeout = 10000;
    private int compressionThreshold = 4096;
    private int maxRetries = 8;
    private final String urlHost;
    private final String urlPath;
    private final Map<String, String> headerFields;

    public HttpRequest(
            final String host,
            final String urlPath,
            final Map<String, String> headerFields,
            final String body) {
        // A null string stays a null body; otherwise the text is encoded as UTF-8 bytes.
        this(host, urlPath, headerFields, ((body == null) ? null : body.getBytes(utf8Charset)));
    }

    public HttpRequest(
            final String urlHost,
            final String urlPath,
            final Map<String, String> headerFields,
            final byte[] body) {
        if (urlHost == null) {
            throw new NullPointerException("urlHost");
        }

        if (urlPath == null) {
            throw new NullPointerException("urlPath");
        }

        this.urlHost = urlHost;
        this.urlPath = urlPath;

        // The caller's map is kept, not copied, so the Content-Type default and any later
        // Content-Encoding are written into it.
        Map<String, String> fields = headerFields;
        if (fields == null) {
            fields = new HashMap<String, String>();
        }

        if (!fields.containsKey("Content-Type"))
            fields.put("Content-Type", "charset=utf-8");

        this.headerFields = fields;
        this.body = body;
    }

    public void compressBody() {
        // Bodies under 4096 bytes are sent unchanged: 4095 bytes returns here, while 4096 bytes is
        // compressed.
        if (body == null || body.length < compressionThreshold)
            return;

        try {
            byte[] compressed = Compressor.compress(body);
            // Body and header change only after compression succeeds; on any exception both stay
            // as they were.
            body = compressed;
            headerFields.put("Content-Encoding", "deflate");
        } catch (Exception ex) {

        }
    }

    public byte[] getBody() {
        return body;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaderFields() {
        return headerFields;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public URL getUrl() {
        try {
            // A host and path that do not form a valid URL give null here instead of an exception.
            return new URL(getFullUrl());
        } catch (Exception ex) {
            return null;
        }
    }

    public String getFullUrl() {
        return urlHost + urlPath;
    }

    @Override
    public String toString() {
        return "HttpRequest{" +
                "url=" + getFullUrl() +
                ", headerFields=" + headerFields +
                ", body.length=" + (body != null ? body.length : 0) +
                '}';
    }
}
