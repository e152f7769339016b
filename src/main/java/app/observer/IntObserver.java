/*
 * Observer variant that can also be told a new integer index through onIndexChanged.
 */
package app.observer;

public interface IntObserver extends Observer{
    void onIndexChanged(int index);
}
