package event;

/**
 * Implemented by a subscriber of the app's own bus; called on the main thread for each posted
 * event whose payload is of the registered type.
 */
public interface EventCallback<T> {

    void onEvent(Event<T> event);
}
