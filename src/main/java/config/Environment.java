package config;

/**
 * The collector's phase that the event-collector SDK sends to. Every phase but RELEASE is a debug
 * phase, whose name goes into each request.
 */
public enum Environment {
    LOCAL,
    ALPHA,
    BETA,
    RC,
    RELEASE;

    public String getPhaseName() {
        return name().toLowerCase(java.util.Locale.ENGLISH);
    }
}
