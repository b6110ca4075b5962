/*
 * Declares one operation that sends an HttpRequest and returns its HttpResponse.
 */
package app.net.http;

import java.nio.charset.Charset;

@Deprecated
public interface HttpClient {

    Charset utf8 = Charset.forName("utf-8");

    HttpResponse execute(HttpRequest httpRequest);
}
