package app.resources2;

import com.linecorp.renvizo.R;

/** The relative-time plurals ("5 minutes ago"), under the holder name the time formatter reads them by. */
public final class ButtonStyle {
  public static final int secondsAgo = R.plurals.relative_time_seconds_ago;
  public static final int minutesAgo = R.plurals.relative_time_minutes_ago;
  public static final int hoursAgo = R.plurals.relative_time_hours_ago;
  public static final int daysAgo = R.plurals.relative_time_days_ago;
  public static final int monthsAgo = R.plurals.relative_time_months_ago;
  public static final int yearsAgo = R.plurals.relative_time_years_ago;
}
