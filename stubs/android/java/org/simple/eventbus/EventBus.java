// Stand-in for org.simple.eventbus.EventBus (AndroidEventBus), written from this project's callers.
// @Subscriber methods (private too) match by tag and parameter type (primitives boxed); delivery
// is always posted to the main looper. Sticky events are kept and handed to later registerSticky.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Sub> mSubs = new CopyOnWriteArrayList<>();
    private final List<Object[]> mSticky = new CopyOnWriteArrayList<>(); // {event, tag}

    private static class Sub {
        final WeakReference<Object> target;
        final Method method;
        final String tag;
        final Class<?> type;

        Sub(Object target, Method method, String tag) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.tag = tag;
            Class<?> t = method.getParameterTypes()[0];
            // int -> Integer etc.: the boxed class of the primitive's default value
            this.type = t.isPrimitive() ? Array.get(Array.newInstance(t, 1), 0).getClass() : t;
        }
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("java")
                && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    mSubs.add(new Sub(subscriber, m, s.tag()));
                }
            }
        }
    }

    /** register, then hand every kept sticky event (in posting order) to the matching methods. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (Object[] e : mSticky) deliver(e[0], (String) e[1], subscriber);
    }

    public void unregister(Object subscriber) {
        for (Sub s : mSubs) {
            Object o = s.target.get();
            if (o == null || o == subscriber) mSubs.remove(s);
        }
    }

    public void post(Object event, String tag) {
        deliver(event, tag, null);
    }

    /** Kept for later registerSticky calls; not delivered to current subscribers. */
    public void postSticky(Object event, String tag) {
        mSticky.add(new Object[]{event, tag});
    }

    private void deliver(final Object event, String tag, Object only) {
        Handler main = new Handler(Looper.getMainLooper());
        for (final Sub s : mSubs) {
            final Object target = s.target.get();
            if (target == null || (only != null && target != only) || !s.tag.equals(tag)
                    || !s.type.isInstance(event)) continue;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!mSubs.contains(s)) return; // unregistered meanwhile
                    try {
                        s.method.invoke(target, event);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }
}
