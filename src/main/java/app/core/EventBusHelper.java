/*
 * Thin wrapper over the default EventBus. It posts EventBean instances and registers or
 * unregisters a subscriber only when its runtime class carries BindEventBus. Registration state is
 * checked first, so a repeated register call never reaches EventBus, which rejects a duplicate
 * registration.
 */
package app.core;

import annotation.BindEventBus;

import com.norvivel.zysx.bean.EventBean;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHelper {
    public static final EventBusHelper instance = new EventBusHelper();

    public final void postEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "event");
        EventBus.getDefault().post(eventBean);
    }

    public final void registerSubscriber(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // Objects whose class lacks the annotation are ignored silently, here and in
        // unregisterSubscriber, so the two calls stay symmetric.
        if (!isRegistered(subscriber) && subscriber.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public final boolean isRegistered(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public final void unregisterSubscriber(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        if (isRegistered(subscriber) && subscriber.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
