/*
 * Factory methods for middlewares. The type filter forwards only actions of the given class to the
 * wrapped middleware.
 */
package store;

public class Middlewares {

    public static <State, Action, ReactAction extends Action> Middleware<State, Action, Action> typeMiddleware(Class<ReactAction> type, Middleware<State, Action, ReactAction> middleware) {
        return new TypeMiddleware(type, middleware);
    }

    public static <State, Action> Middleware<State, Action, Action> logMiddleware(String tag, int priority) {
        // The constructor takes priority before tag, the reverse of this method's parameters.
        return new LogMiddleware(priority, tag);
    }

}
