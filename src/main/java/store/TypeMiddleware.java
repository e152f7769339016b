package store;

/**
 * Forwards only actions of the given type to the wrapped middleware and passes all others down the
 * chain unchanged; isInstance is false for null, so a null action takes the pass-through path.
 */
final class TypeMiddleware implements Middleware {

    final Class type;
    final Middleware next;

    TypeMiddleware(Class type, Middleware next) {
        this.type = type;
        this.next = next;
    }

    @Override
    public void handle(Store store, Object action, Sink chain) {
        if (type.isInstance(action)) {
            next.handle(store, action, chain);
        } else {
            chain.accept(action);
        }
    }
}
