/*
 * Marker interface with no methods; ExecutorScheduler implements it.
 */
package app.task;

public interface Scheduler {
}
