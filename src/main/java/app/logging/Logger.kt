/*
 * Base for level-filtered loggers that compare levels by the enum's declaration order, DEBUG <
 * INFO < ERROR < NONE. A message passes only when its level is at or above the configured one, and
 * passing messages go to the subclass's write. The companion is separate: its calls forward
 * straight to logging.Logger and ignore any instance level.
 */
package app.logging

abstract class Logger(
  private var level: LogLevel
) {

  @PublishedApi
  internal val logLevel: LogLevel
    get() = level

  /**
   * Example: with level INFO, DEBUG is rejected because INFO <= DEBUG is false, and ERROR passes.
   */
  fun isLoggable(lvl: LogLevel): Boolean = level <= lvl

  fun debug(msg: String) = log(LogLevel.DEBUG, msg)
  fun info(msg: String) = log(LogLevel.INFO, msg)
  fun error(msg: String) = log(LogLevel.ERROR, msg)

  //region log ------------------------------------------------------------------------------ //

  fun logLazy(lvl: LogLevel, msg: () -> String) {
    // The lambda runs only when the level passes, so a dropped message is never built.
    if (isLoggable(lvl)) log(lvl, msg())
  }

  private fun log(lvl: LogLevel, msg: String) {
    if (isEnabled(lvl)) {
      write(lvl, msg)
    }
  }

  abstract fun write(level: LogLevel, msg: String)

  //endregion -------------------------------------------------------------------------------- //

  //region isEnabled -----------------------------------------------------------------------   //
  private fun isEnabled(level: LogLevel): Boolean {
    return this.level <= level
  }
  //endregion -------------------------------------------------------------------------------- //

  /** Calls on the class itself go to the app's log (logging.Logger). */
  companion object {
    fun error(throwable: Throwable?, msg: String) = logging.Logger.error(throwable, msg)

    /**
     * Goes through the companion's own error, so it reaches logging.Logger.error as well.
     */
    fun e(throwable: Throwable?, msg: String) = error(throwable, msg)

    fun w(msg: String) = logging.Logger.warn(msg)

    fun log(msg: String) = logging.Logger.log(msg)

    fun debug(msg: String) = logging.Logger.debug(msg)

    fun d(msg: String) = logging.Logger.d(msg)

    fun warn(msg: String) = logging.Logger.warn(msg)

    fun tag(tag: String) = logging.Logger.tag(tag)
  }
}
