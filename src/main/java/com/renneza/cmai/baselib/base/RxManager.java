package com.renneza.cmai.baselib.base;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * One owner's subscriptions (a screen or a Presenter) plus the app-wide event bus.
 * on(tag, action) listens to a tag for this owner; post(tag, value) reaches every owner listening
 * to that tag, in the order they subscribed; clear() drops all of this
 * owner's subscriptions, requests and bus listeners alike.
 */
public class RxManager {

    private static final String TAG = "RxManager";

    /**
     * One subject per tag, shared by every RxManager. A tag's subject stays once created.
     */
    private static final Map<String, Subject<Object, Object>> BUS = new ConcurrentHashMap<>();

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private static Subject<Object, Object> subject(String tag) {
        Subject<Object, Object> subject = BUS.get(tag);
        if (subject == null) {
            synchronized (BUS) {
                subject = BUS.get(tag);
                if (subject == null) {
                    subject = new SerializedSubject<>(PublishSubject.create());
                    BUS.put(tag, subject);
                }
            }
        }
        return subject;
    }

    /**
     * Listens to tag until clear(). The value posted is handed over cast to T, e.g. post(tag, 1)
     * reaches an Action1<Integer>.
     */
    public <T> void on(final String tag, final Action1<T> action1) {
        Subscription subscription = subject(tag).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "bus " + tag, e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(Object o) {
                action1.call((T) o);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Delivers value to every listener of tag, in this app, before post returns.
     */
    public void post(String tag, Object value) {
        subject(tag).onNext(value);
    }

    /**
     * Keeps a request's subscription so that clear() can stop it.
     */
    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * Unsubscribes everything of this owner. The manager stays usable afterwards.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
