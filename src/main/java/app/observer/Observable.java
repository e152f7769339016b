/*
 * Empty marker interface with no methods; ObserverRegistry is the type shown implementing it.
 */
package app.observer;

public interface Observable {

}
