/*
 * Captures one error report with its creation time and turns it into UTF-8 JSON bytes for the file
 * log.
 */
package app.tracking;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorLogRecord {
    public final Charset charset = Charset.forName("utf-8");
    private final String errorCode;
    private final String message;
    private final String location;
    private final long timestamp;

    public ErrorLogRecord(String errorCode, String message, String location) {
        // Set at construction, so it records when the error was reported, not when it is later
        // written.
        this.timestamp = System.currentTimeMillis();
        this.errorCode = errorCode;
        this.message = message;
        this.location = location;
    }

    public byte[] toBytes() {
        try {
            JSONObject output = new JSONObject();
            output.put("timestamp", this.timestamp);
            output.put("errorCode", this.errorCode);
            output.put("message", this.message);
            output.put("location", this.location);

            return output.toString().getBytes(this.charset);

        } catch (JSONException ignored) {
        }

        // Reached only after a JSONException; callers must check for null.
        return null;
    }
}
