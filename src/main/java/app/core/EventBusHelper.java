package app.core;

import annotation.BindEventBus;

import com.norvivel.zysx.bean.EventBean;

import i8.l_2;

public final class EventBusHelper {
    public static final EventBusHelper instance = new EventBusHelper();

    public final void postEvent(EventBean eventBean) {
        l_2.e(eventBean, "event");
        pc.c_2.c().l(eventBean);
    }

    /**
     * Only classes annotated with BindEventBus are registered, and repeat calls for a subscriber
     * already registered do nothing.
     */
    public final void registerSubscriber(Object subscriber) {
        l_2.e(subscriber, "subscriber");
        if (!isRegistered(subscriber) && subscriber.getClass().isAnnotationPresent(BindEventBus.class)) {
            pc.c_2.c().p(subscriber);
        }
    }

    public final boolean isRegistered(Object subscriber) {
        l_2.e(subscriber, "subscriber");
        return pc.c_2.c().j(subscriber);
    }

    public final void unregisterSubscriber(Object subscriber) {
        l_2.e(subscriber, "subscriber");
        // Unregisters only subscribers that are registered and annotated, matching the
        // registration rule.
        if (isRegistered(subscriber) && subscriber.getClass().isAnnotationPresent(BindEventBus.class)) {
            pc.c_2.c().r(subscriber);
        }
    }
}
