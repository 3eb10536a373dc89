/*
 * Process-wide singleton that delivers published objects to subscribers chosen by their declared
 * event type. publish walks a copy-on-write list and hands the event to each subscriber whose type
 * is DomainEvent or a supertype of the event's class. Handlers whose type is exactly
 * PermissionChangedEvent or AfterWorkDomainEvent are posted to the main looper, while all others
 * run synchronously on the publishing thread. subscribe, unsubscribe and clearAllByType all change
 * that same shared list.
 */
package com.solriro.zennelia.domain;

import android.os.Handler;
import android.os.Looper;

import com.solriro.zennelia.domain.model.event.PermissionChangedEvent;
import com.solriro.zennelia.domainImpl.AfterWorkDomainEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainEventPublisher {

    private static final DomainEventPublisher instance = new DomainEventPublisher();

    /**
     * Raw list of DomainEventSubscriber; copy-on-write, so iterating it in publish never fails
     * while other threads add or remove entries.
     */
    private List subscribers;


    private DomainEventPublisher() {
        super();

        this.subscribers = new CopyOnWriteArrayList();
    }

    public static DomainEventPublisher instance() {
        return instance;
    }

    public <T> void publish(final T aDomainEvent) {
        if (hasSubscribers()) {

            final Class eventType = aDomainEvent.getClass();

            // Handlers run inline while a snapshot of this list is being iterated. Subscribing or
            // unsubscribing meanwhile takes effect from the next publish.
            for (final DomainEventSubscriber subscriber : (List<DomainEventSubscriber>) subscribers()) {

                final Class subscribedToType = subscriber.subscribedToEventType();

                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        // publish accepts any object, so the DomainEvent test lets subscribers of
                        // DomainEvent receive even objects that do not implement it.
                        if ((subscribedToType == DomainEvent.class) ||
                                (subscribedToType.isAssignableFrom(eventType))) {
                            subscriber.handleEvent(aDomainEvent);
                        }
                    }

                };

                // The comparison is exact: a subscriber to a subclass of these types, or to
                // DomainEvent, still runs inline. Posted handlers run on a later loop pass, so
                // publish can return before they do.
                if (PermissionChangedEvent.class == subscribedToType
                        || AfterWorkDomainEvent.class == subscribedToType) {
                    new Handler(Looper.getMainLooper()).post(runnable);
                } else {
                    runnable.run();
                }

            }
        }
    }

    public void publishAll(Collection<DomainEvent> aDomainEvents) {
        for (DomainEvent domainEvent : aDomainEvents) {
            this.publish(domainEvent);
        }
    }

    public void subscribe(DomainEventSubscriber aSubscriber) {
        // Locking makes the contains-then-add pair atomic, so two concurrent subscribe calls
        // cannot both add the same instance.
        synchronized (this) {
            if (!subscribers().contains(aSubscriber)) {
                subscribers().add(aSubscriber);
            }
        }
    }

    public void unsubscribe(DomainEventSubscriber aSubscriber) {
        this.subscribers().remove(aSubscriber);
    }

    public boolean isSubscribe(DomainEventSubscriber aSubscriber) {
        return subscribers().contains(aSubscriber);
    }

    /**
     * Matches subscribers whose type equals eventType exactly, so those registered for a supertype
     * stay. Matches are gathered first and removed in one call.
     */
    public <T> void clearAllByType(final Class eventType) {
        if (hasSubscribers()) {

            List list = new ArrayList();

            for (final DomainEventSubscriber subscriber : (List<DomainEventSubscriber>) subscribers()) {

                if (subscriber.subscribedToEventType() == eventType) {
                    list.add(subscriber);
                }

            }

            subscribers.removeAll(list);
        }
    }

    private List subscribers() {
        return this.subscribers;
    }

    private boolean hasSubscribers() {
        return (this.subscribers() != null) && !this.subscribers().isEmpty();
    }

}
