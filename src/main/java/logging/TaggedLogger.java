package logging;

import android.util.Log;

import java.util.Locale;

import tags.TagFormatter;

/**
 * Logger, which re-formats log-messages and annotates them with the given prefix.
 */
public class TaggedLogger {
    private final String prefix;
    private final String tag;
    private final TagFormatter formatter;

    /**
     *
     * @param tag - logger's identifier.
     * @param prefix - prefix parts, joined in brackets before each message.
     */
    public TaggedLogger(String tag, String... prefix) {

        // Prefix parts are joined once here; for ("a", "b") the prefix is "[a,b] ". An empty first
        // part adds no comma, so ("", "b") gives "[b] ".
        int size = prefix.length;

        if (size == 0) {
            this.prefix = "";
        } else {
            StringBuilder builder = new StringBuilder().append('[');
            for (String part : prefix) {
                // A comma is added only once something follows the opening bracket.
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(part);
            }
            this.prefix = builder.append("] ").toString();
        }

        this.tag = tag;
        this.formatter = new TagFormatter(tag);

        // Finds the lowest loggable level from 2 to 7; if none is loggable, minLevel ends at 8 and
        // isLoggable is false for every level. The level is fixed at construction.
        int minLevel = 2;
        for (; minLevel <= 7; ++minLevel)
            if (Log.isLoggable(tag, minLevel)) break;

        this.minLevel = minLevel;
    }

    public void debug(String template, Object... params) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, formatMessage(template, params));
        }
    }

    /**
     * Not gated by isLoggable, so errors are always sent to Log.e.
     */
    public void error(String template, Object... params) {
        Log.e(tag, formatMessage(template, params));
    }

    protected String formatMessage(String template, Object... params) {
        // With no params the template is used verbatim, so '%' is not interpreted. Locale.US keeps
        // number formatting independent of the device locale.
        String message = params == null || params.length <= 0 ? template : String.format(Locale.US, template, params);
        return prefix.concat(message);
    }

    private final int minLevel;
    public boolean isLoggable(int level) {
        return minLevel <= level;
    }

}
