/*
 * Links one middleware into the store chain. Accepting an action hands it to the middleware
 * together with the next sink, and the action moves on only if the middleware calls that sink.
 */
package store;

class MiddlewareSink implements Sink {

    final Store store;
    final Middleware middleware;
    final Sink next;

    MiddlewareSink(Store store, Middleware middleware, Sink next) {
        this.store = store;
        this.middleware = middleware;
        this.next = next;
    }

    @Override
    public void accept(Object input) {
        middleware.handle(store, input, next);
    }
}
