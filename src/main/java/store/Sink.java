/*
 * One link in the store's dispatch chain.
 */
package store;

public interface Sink<Action> {
    void accept(Action input);
}
