/*
 * Routes debug, info, warning and error messages to android.util.Log behind one static enabled
 * flag. Each method returns Log's result, or 0 without logging when the flag is off.
 */
package app.tracking2;

import android.util.Log;

/**
 * The logger
 */
public class Logger
{
    /**
     * Public and static, so changing it, directly or through setEnabled, affects every caller at
     * once.
     */
    public static boolean enabled = true;

    public static int debug(final String tag, final String message)
    {
        if (Logger.enabled)
        {
            return Log.d(tag, message);
        }
        return 0;
    }

    public static int info(final String tag, final String message)
    {
        if (Logger.enabled)
        {
            return Log.i(tag, message);
        }
        return 0;
    }

    public static int error(final String tag, final String message)
    {
        if (Logger.enabled)
        {
            return Log.e(tag, message);
        }
        return 0;
    }

    public static int error(final String tag, final String message, final Throwable throwable)
    {
        if (Logger.enabled)
        {
            return Log.e(tag, message, throwable);
        }
        return 0;
    }

    public static int warn(final String tag, final String message)
    {
        if (Logger.enabled)
        {
            return Log.w(tag, message);
        }
        return 0;
    }

    public static int warn(final String tag, final String message, final Throwable throwable)
    {
        if (Logger.enabled)
        {
            return Log.w(tag, message, throwable);
        }
        return 0;
    }

    public static void setEnabled(Boolean boolean1)
    {
        // Unboxes the argument, so passing null throws NullPointerException.
        enabled = boolean1;
    }

    /**
     * Returns "file:line" for the top stack frame; a null throwable or an empty stack trace lands
     * in the catch and yields ":".
     */
    public static String getSourceLocation(Throwable ex)
    {
        try
        {
            return ex.getStackTrace()[0].getFileName() + ":" +
                    ex.getStackTrace()[0].getLineNumber();
        }
        catch (Exception e)
        {
            return ":";
        }
    }
}
