/*
 * Callback contract with one no-argument notification, which ObserverRegistry calls on each
 * registered entry.
 */
package app.observer;

public interface Observer{
    void onNotified();
}
