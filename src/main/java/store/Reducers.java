/*
 * Factory methods for combined, logging and type-filtered reducers.
 */
package store;

public class Reducers {

    /**
     * Reducers run in the order given here, each receiving the previous result.
     */
    public static <State, Action> Reducer<State, Action, Action> combine(Reducer<State, Action, Action>... reducers) {
        return new CombinedReducer(reducers);
    }

    public static <State, Action> Reducer<State, Action, Action> logReducer(String tag, int priority) {
        return new LogReducer(priority, tag);
    }

    /**
     * The returned reducer checks the action's runtime type against type before delegating, and
     * otherwise returns the state unchanged.
     */
    public static <State, Action, ReactAction extends Action> Reducer<State, Action, Action> typeReducer(Class<ReactAction> type, Reducer<State, Action, ReactAction> reducer) {
        return new TypeReducer(type, reducer);
    }

}
