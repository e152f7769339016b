/*
 * Handles an action and decides whether to pass it on through the chain.
 */
package store;

public interface Middleware<State, Action, ReactAction extends Action> {

    void handle(Store<State, Action> store, ReactAction action, Sink<Action> chain);

}
