package app.network;

/**
 * A generic {@link Callback} interface
 */
public interface Callback<T> {
    void onResult(T result);
}
