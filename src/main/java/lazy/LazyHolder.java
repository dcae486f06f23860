/*
 * Holds a value and the initializer that builds it once; volatile makes a written value visible to
 * other threads.
 */
package lazy;

/**
 * A value made once from its initializer; the initializer is dropped once used.
 */
public final class LazyHolder {
    public volatile Object value;
    public Object initializer;

    public LazyHolder(Object initializer) {
        this.initializer = initializer;
    }
}
