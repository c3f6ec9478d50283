// Stand-in for Realm Java's io.realm.Realm (its native library cannot load on the JVM): a handle on
// the in-memory RealmStore of a configuration, with write transactions, copies in, deletes and
// queries. Only the members the app calls.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    /** Where Realm keeps its files: the files directory of the context {@link #init} was given. */
    private static File directory;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Sets a default configuration unless the app sets its own. */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        directory = context.getFilesDir();
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File getDirectory() {
        return directory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(RealmStore.forConfiguration(configuration));
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (store.isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        if (!store.isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!store.isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.isInTransaction();
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        return store.copy(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.copy(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkOpen();
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(store.copy(object, true));
        return managed;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        store.checkInTransaction();
        store.deleteAll(clazz);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closing one handle leaves the store and its objects to the other handles. */
    @Override
    public void close() {
        if (store.isInTransaction()) store.cancel();
        closed = true;
    }
}
