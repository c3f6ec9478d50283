// Stand-in for Realm Java's io.realm.RealmResults: live query results. They run their query again
// after any write, so a later read sees what was stored since, and tell their listeners after each
// commit that changed the store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmStore store;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long rowsVersion = -1;
    private final List<RealmStore.Registration<RealmChangeListener<RealmResults<E>>>> listeners = new ArrayList<>();

    RealmResults(RealmStore store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
    }

    private synchronized List<E> rows() {
        // Inside a write transaction fields may change without a version bump, so run every time.
        if (rows == null || rowsVersion != store.version || store.isInTransaction()) {
            rowsVersion = store.version;
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /** Deletes every object in these results; true when there was any. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<E> all = new ArrayList<>(rows());
        for (E e : all) store.delete(e);
        return !all.isEmpty();
    }

    /** Sets one field of every object in these results (inside a write transaction). */
    public void setValue(String fieldName, Object value) {
        store.checkInTransaction();
        java.lang.reflect.Field f = store.field(query.clazz(), fieldName);
        if (f == null) throw new IllegalArgumentException("Field '" + fieldName + "' not found.");
        for (E e : new ArrayList<>(rows())) {
            try {
                f.set(e, value);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        synchronized (listeners) {
            listeners.add(new RealmStore.Registration<>(listener));
        }
        store.observe(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (listeners) {
            listeners.removeIf(r -> r.listener == listener);
            if (listeners.isEmpty()) store.unobserve(this);
        }
    }

    public void removeAllChangeListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
        store.unobserve(this);
    }

    void notifyListeners() {
        List<RealmStore.Registration<RealmChangeListener<RealmResults<E>>>> registrations;
        synchronized (listeners) {
            registrations = new ArrayList<>(listeners);
        }
        for (RealmStore.Registration<RealmChangeListener<RealmResults<E>>> r : registrations) {
            r.post(() -> {
                boolean stillRegistered;
                synchronized (listeners) {
                    stillRegistered = listeners.contains(r);
                }
                if (stillRegistered) r.listener.onChange(this);
            });
        }
    }
}
