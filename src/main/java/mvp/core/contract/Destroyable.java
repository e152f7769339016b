/*
 * Single lifecycle call for releasing the context and view an implementer holds.
 */
package mvp.core.contract;

/**
 * Something that holds a context and a view until destroy is called.
 */
public interface Destroyable {
    void destroy();
}
