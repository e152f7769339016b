/*
 * The last link of a store chain: it reduces the store's state and notifies subscribers.
 */
package store;

class ReducerSink implements Sink {

    final Store store;
    final Reducer reducer;
    final boolean skipDuplicates;

    ReducerSink(Store store, Reducer reducer, boolean skipDuplicates) {
        this.store = store;
        this.reducer = reducer;
        this.skipDuplicates = skipDuplicates;
    }

    @Override
    public void accept(Object action) {
        // Reads and writes the store's package-private state field directly.
        Object state = reducer.reduce(store.state, action);

        // When skipping duplicates, a result that is the same reference or equal to the current
        // state, both being non-null, leaves the state alone and sends no notification.
        if (skipDuplicates && (state == store.state || (state != null && store.state != null) && state.equals(store.state))) {
            return;
        }

        store.state = state;

        // Notifies only when a subject exists.
        if (store.subject != null) {
            store.subject.add(store.state);
        }
    }
}
