/*
 * Returns the new state produced from a state and an action.
 */
package store;

public interface Reducer<State, Action, ReactAction extends Action> {

    State reduce(State state, ReactAction action);

}
