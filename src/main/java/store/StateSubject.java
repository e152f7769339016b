/*
 * Publishes state changes to observers. create() returns a list-backed subject whose add notifies
 * each observer in the order it subscribed. Only classes in this package can call add, so the
 * store alone publishes.
 */
package store;

import java.util.ArrayList;
import java.util.List;

public abstract class StateSubject<State> {

    public abstract void subscribe(StateObserver<State> observer);

    public abstract void unsubscribe(StateObserver<State> observer);

    protected abstract void add(State state);

    public static <State> StateSubject<State> create() {
        return new Subject<>();
    }

    private static class Subject<State> extends StateSubject<State> {

        private final List<StateObserver<State>> observers = new ArrayList<>();

        @Override
        public void subscribe(StateObserver<State> observer) {
            // Duplicates are allowed; an observer added twice is notified twice.
            observers.add(observer);
        }

        @Override
        protected void add(State state) {
            // Changing the observer list from inside onStateChanged can break this for-each loop
            // with ConcurrentModificationException.
            for (StateObserver<State> observer: observers) {
                observer.onStateChanged(state);
            }
        }

        @Override
        public void unsubscribe(StateObserver<State> observer) {
            // Removes only the first occurrence of the observer.
            observers.remove(observer);
        }
    }

    public interface StateObserver<State> {
        void onStateChanged(State state);
    }
}
