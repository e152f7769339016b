/*
 * Runs reducers in array order, feeding each one the state returned by the one before; an empty
 * array returns the input state.
 */
package store;

final class CombinedReducer implements Reducer {

    final Reducer[] reducers;

    CombinedReducer(Reducer[] reducers) {
        this.reducers = reducers;
    }

    @Override
    public Object reduce(Object state, Object action) {
        for (Reducer reducer : reducers) {
            state = reducer.reduce(state, action);
        }

        return state;
    }
}
