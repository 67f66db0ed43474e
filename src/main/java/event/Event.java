package event;

/**
 * One event of the app's own bus: a payload of type T. Subscribers registered for T's class
 * receive it.
 */
public class Event<T> {

    public T data;

    public Event(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
