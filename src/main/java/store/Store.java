/*
 * Holds one state value and changes it only through dispatched actions. The constructor builds a
 * chain of sinks: each middleware wraps the next sink and a ReducerSink sits at the end. dispatch
 * passes an action into the first sink; the ReducerSink at the end runs the reducer, stores the
 * result and tells subject observers.
 */
package store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Store<State, Action> {

    /**
     * Package-private so that ReducerSink can replace it.
     */
    State state;
    private List<Sink<Action>> chain;
    StateSubject<State> subject;

    public Store(State state, Reducer<State, Action, Action> reducer, boolean skipDuplicates, Middleware<State, Action, Action>... middlewares) {
        this.state = state;
        // The subject is created after the chain, which is why ReducerSink checks it for null.
        chain = buildChain(createReducerSink(reducer, skipDuplicates), middlewares);
        subject = StateSubject.create();
    }

    public StateSubject<State> getSubject() {
        return subject;
    }

    public void dispatch(Action action) {
        // The head is always present, because the chain contains at least the reducer sink.
        chain.get(0).accept(action);
    }

    public State state() {
        return state;
    }

    private Sink<Action> createReducerSink(Reducer<State, Action, Action> reducer, boolean skipDuplicates) {
        return new ReducerSink(this, reducer, skipDuplicates);
    }

    /**
     * With middlewares [A, B] the list grows to [reducer, B's sink, A's sink] and is then reversed
     * to [A, B, reducer]. A handles an action first and passes it to B, which passes it to the
     * reducer.
     */
    private List<Sink<Action>> buildChain(Sink<Action> reducerSink, Middleware<State, Action, Action>... middlewares) {
        List<Sink<Action>> list = new ArrayList<>();
        list.add(reducerSink);

        if (middlewares != null && middlewares.length > 0) {
            List<Middleware<State, Action, Action>> temp = Arrays.asList(middlewares);
            // Reversing first lets each new sink wrap the one added just before, so the first
            // middleware given ends up at the head.
            Collections.reverse(temp);

            for (Middleware<State, Action, Action> m : temp) {
                Sink<Action> node = list.get(list.size() - 1);

                MiddlewareSink thunk = new MiddlewareSink(this, m, node);
                list.add(thunk);
            }
        }

        List<Sink<Action>> chain = new ArrayList<>(list);
        Collections.reverse(chain);
        return chain;
    }
}
