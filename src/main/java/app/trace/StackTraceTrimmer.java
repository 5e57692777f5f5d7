package app.trace;

/**
 * Trims a stack trace down to a smaller number of elements.
 */
public interface StackTraceTrimmer {
  /**
   * @param stacktrace to a trim down
   * @return a trimmed stacktrace
   */
  StackTraceElement[] trimStackTrace(StackTraceElement[] stacktrace);
}
