/*
 * A bare mutable holder: the callbacks compare and update lastReportTime themselves, and the class
 * enforces no interval.
 */
package util;

/**
 * Time of the last progress report, shared by the callbacks of one download so that they report
 * at most once every 100 ms.
 */
public final class ProgressThrottle {
    public long lastReportTime;
}
