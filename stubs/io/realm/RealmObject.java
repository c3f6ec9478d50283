// Stand-in for Realm Java's io.realm.RealmObject (Realm cannot load on the JVM). A subclass instance
// is either unmanaged (a plain object) or managed: the instance that RealmStore keeps and hands out
// from queries, so writes to its fields inside a transaction are the stored data.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject {
    /** The store that manages this object; null while unmanaged. */
    transient RealmStore store;
    transient boolean deleted;
    final transient List<RealmStore.Registration<RealmObjectChangeListener<RealmObject>>> listeners = new ArrayList<>();

    public RealmObject() {
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return store == null || !deleted;
    }

    public final boolean isManaged() {
        return store != null;
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (deleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        store.delete(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> void addChangeListener(RealmObjectChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (store == null) throw new IllegalArgumentException("Only RealmObjects managed by Realm can be observed.");
        synchronized (listeners) {
            listeners.add(new RealmStore.Registration<>((RealmObjectChangeListener<RealmObject>) listener));
        }
    }

    public final void removeAllChangeListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
