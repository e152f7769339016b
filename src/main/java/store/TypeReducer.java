package store;

/**
 * Applies the wrapped reducer only to actions of the given type and otherwise returns the state
 * unchanged; a null action keeps the state.
 */
final class TypeReducer implements Reducer {

    final Class type;
    final Reducer reducer;

    TypeReducer(Class type, Reducer reducer) {
        this.type = type;
        this.reducer = reducer;
    }

    @Override
    public Object reduce(Object state, Object action) {
        return type.isInstance(action) ? reducer.reduce(state, action) : state;
    }
}
