// Stand-in for AndroidEventBus (not served by any registry): a tag-based event bus. post(event,
// tag) calls every registered object's @Subscriber method whose tag equals the tag and whose single
// parameter accepts the event, in the thread mode the annotation names.
package org.simple.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (final Object target : targets) {
            // Subscriber methods may be private and may sit in a superclass of the registered
            // object, so every class up the chain is searched.
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (final Method method : c.getDeclaredMethods()) {
                    Subscriber subscriber = method.getAnnotation(Subscriber.class);
                    if (subscriber == null || !subscriber.tag().equals(tag)
                            || method.getParameterTypes().length != 1
                            || !method.getParameterTypes()[0].isInstance(event)) {
                        continue;
                    }
                    method.setAccessible(true);
                    // ASYNC, the only mode the app uses: a background thread of its own.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            invoke(target, method, event);
                        }
                    });
                    thread.setDaemon(true);
                    thread.start();
                }
            }
        }
    }

    private void invoke(Object target, Method method, Object event) {
        // Only delivers to objects still registered when the background thread runs.
        synchronized (this) {
            if (!subscribers.contains(target)) {
                return;
            }
        }
        try {
            method.invoke(target, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
