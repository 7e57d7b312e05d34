package app.observer;

/**
 * The handle an Observer gets in onSubscribe.
 */
public interface Subscription {
}
