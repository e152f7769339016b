/*
 * Tests Store.dispatch with two middlewares and two reducers combined, both reducers keyed on Add.
 * The trace list records each middleware call in order. The seen list records each state the
 * store's subject publishes, and a dispatch that leaves the state equal is not published.
 */
package store;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StoreTest {

    static class Add {
        final int n;
        Add(int n) { this.n = n; }
    }

    /**
     * Blocked is a subtype of Add, so only the gate keeps the Add reducers from acting on it. Had
     * it reached them, Blocked(100) would have turned 6 into (6 + 100) * 2 = 212.
     */
    static class Blocked extends Add {
        Blocked(int n) { super(n); }
    }

    @Test
    public void dispatchRunsMiddlewaresInOrderThenReducersAndPublishesNewStates() {
        final List<String> trace = new ArrayList<>();
        // first logs and then passes the action on, so every dispatch reaches the next middleware.
        Middleware<Integer, Object, Object> first = (store, action, chain) -> { trace.add("first"); chain.accept(action); };
        // stops Blocked actions: the reducer never sees them
        Middleware<Integer, Object, Blocked> gate = (store, action, chain) -> trace.add("gate");
        Reducer<Integer, Object, Add> add = (state, action) -> state + action.n;
        Reducer<Integer, Object, Add> twice = (state, action) -> state * 2;

        Store<Integer, Object> store = new Store<>(1,
                Reducers.combine(Reducers.typeReducer(Add.class, add), Reducers.typeReducer(Add.class, twice)),
                true, first, Middlewares.typeMiddleware(Blocked.class, gate));
        List<Integer> seen = new ArrayList<>();
        store.getSubject().subscribe(seen::add);

        store.dispatch(new Add(2));          // (1 + 2) * 2
        store.dispatch(new Blocked(100));    // swallowed by the gate
        store.dispatch("other");             // no reducer takes it: same state, not published
        store.dispatch(new Add(-3));         // (6 - 3) * 2 = 6, equal to the state: not published

        assertEquals(Integer.valueOf(6), store.state());
        assertEquals(1, seen.size());
        assertEquals(Integer.valueOf(6), seen.get(0));
        // There is one "first" per dispatch (four in all), and a "gate" only after the Blocked
        // dispatch, since the other actions pass typeMiddleware without reaching gate.
        assertEquals("[first, first, gate, first, first]", trace.toString());
    }
}
