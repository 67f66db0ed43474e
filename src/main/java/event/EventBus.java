package event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own typed event bus (not greenrobot's). An EventCallback registers for a payload
 * class; post(event) hands the event to every subscriber whose class the payload is an
 * instance of, on the main thread.
 */
public class EventBus {

    public static EventBus instance;

    /** Subscriber to the payload class it receives, in registration order. */
    public final Map<EventCallback<?>, Class<?>> subscribers = new LinkedHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public static EventBus getDefault() {
        return getInstance();
    }

    /**
     * Registers an EventCallback for payloads of the given class. Registering again replaces
     * the class; an object that is no EventCallback is ignored.
     */
    public synchronized <T> void register(Object subscriber, Class<T> payloadClass) {
        if (subscriber instanceof EventCallback && payloadClass != null) {
            subscribers.put((EventCallback<?>) subscriber, payloadClass);
        }
    }

    /**
     * Registers an EventCallback for the payload class named in its EventCallback<T>
     * declaration (Object when it names none).
     */
    public void register(Object subscriber) {
        register(subscriber, payloadClassOf(subscriber.getClass()));
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    /**
     * Delivers the event to each subscriber registered for a class its payload belongs to
     * (a null payload goes to none). Off the main thread, delivery is posted to it.
     */
    public void post(final Event<?> event) {
        if (event == null || event.data == null) {
            return;
        }
        final List<EventCallback<?>> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<EventCallback<?>, Class<?>> entry : subscribers.entrySet()) {
                if (entry.getValue().isInstance(event.data)) {
                    targets.add(entry.getKey());
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(targets, event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(targets, event);
                }
            });
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(List<EventCallback<?>> targets, Event<?> event) {
        for (EventCallback callback : targets) {
            // One unregistered by an earlier callback of this round is skipped.
            if (isRegistered(callback)) {
                callback.onEvent(event);
            }
        }
    }

    public static Class<?> payloadClassOf(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == EventCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
        }
        return Object.class;
    }
}
