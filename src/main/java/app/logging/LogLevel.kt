package app.logging

/**
 * Declaration order is the severity order, because Logger compares levels with <=.
 */
enum class LogLevel {
  /**
   * Логування detailed debugging information
   */
  DEBUG,


  /**
   * Логування general information about app operation
   */
  INFO,


  /**
   * Логування тільки errors
   */
  ERROR,

  /**
   * Disables all logging
   */
  NONE;
}
