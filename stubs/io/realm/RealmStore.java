// Part of the Realm stand-in (Realm cannot load on the JVM): the in-memory object store that all
// Realm instances of one configuration share. It keeps the managed objects per class, copies objects
// in (primary key: a field named "id"), deletes them, takes a snapshot at the start of a write
// transaction to roll back on cancel and to work out on commit which objects and fields changed, and
// tells the change listeners (on the looper of the thread that added them, as Realm does).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static synchronized RealmStore forConfiguration(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getPath());
        if (store != null && store.schemaVersion != config.getSchemaVersion()) {
            if (!config.shouldDeleteRealmIfMigrationNeeded()) {
                throw new IllegalStateException("Migration is required: schema version " + store.schemaVersion + " -> " + config.getSchemaVersion());
            }
            store = null;
        }
        if (store == null) {
            store = new RealmStore(config.getSchemaVersion());
            // The store lives only in this static map. Its data therefore lasts only as long as
            // the process and is shared by every configuration with the same path, whereas Realm
            // keeps it in a file on disk that outlives the process.
            STORES.put(config.getPath(), store);
        }
        return store;
    }

    /** A listener with the looper of the thread that added it. */
    static final class Registration<L> {
        final L listener;
        final Looper looper;

        Registration(L listener) {
            Looper looper = Looper.myLooper();
            if (looper == null) throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
            this.listener = listener;
            this.looper = looper;
        }

        void post(Runnable action) {
            new Handler(looper).post(action);
        }
    }

    private final long schemaVersion;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    /** Bumped by every write, so query results know when to run again. */
    volatile long version;
    private final List<RealmResults<?>> observedResults = new ArrayList<>();

    // The state at beginTransaction: each table's objects and each object's field values.
    private Map<Class<?>, List<RealmObject>> tablesBefore;
    private Map<RealmObject, Object[]> valuesBefore;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    // ------------------------------------------------------------------ reading

    synchronized List<RealmObject> all(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** The stored fields of a model class: its own and inherited ones, less static and transient ones. */
    synchronized List<Field> fields(Class<?> clazz) {
        List<Field> cached = fieldCache.get(clazz);
        if (cached != null) return cached;
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Only static, transient and synthetic fields are skipped, so fields annotated
                // with Realm's @Ignore are stored here. Realm leaves @Ignore fields out of the
                // schema and never stores them.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                f.setAccessible(true);
                result.add(f);
            }
        }
        fieldCache.put(clazz, result);
        return result;
    }

    Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        return null;
    }

    static Object read(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmObject findByKey(Class<?> clazz, Field key, Object value) {
        for (RealmObject o : table(clazz)) if (Objects.equals(read(key, o), value)) return o;
        return null;
    }

    // ------------------------------------------------------------------ writing

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread() || valuesBefore == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Copies an object into the store and returns the managed copy. An object this store already
     * manages is returned as it is. With update, a stored object with the same "id" is overwritten;
     * without it, such an object is an error.
     */
    synchronized <E extends RealmObject> E copy(E obj, boolean update) {
        checkInTransaction();
        return copy(obj, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E obj, boolean update, IdentityHashMap<Object, RealmObject> done) {
        if (obj == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (obj.store == this) {
            if (obj.deleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            return obj;
        }
        RealmObject already = done.get(obj);
        if (already != null) return (E) already;
        Class<?> clazz = obj.getClass();
        // The primary key is whichever field is named "id", whereas Realm uses the field marked
        // @PrimaryKey. So here a key field with another name counts as no key, and an "id" field
        // without the annotation still acts as one.
        Field key = field(clazz, "id");
        if (update && key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getName());
        }
        E target = null;
        if (key != null) {
            target = (E) findByKey(clazz, key, read(key, obj));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, obj));
            }
        }
        if (target == null) {
            try {
                // Any no-argument constructor will do here, private ones too after setAccessible.
                // Realm instead requires a model class that has custom constructors to also
                // declare a public one with no arguments.
                java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                target = (E) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not create " + clazz.getName(), e);
            }
            target.store = this;
            table(clazz).add(target);
        }
        done.put(obj, target);
        for (Field f : fields(clazz)) {
            write(f, target, managedValue(read(f, obj), update, done));
        }
        version++;
        return target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object managedValue(Object value, boolean update, IdentityHashMap<Object, RealmObject> done) {
        if (value instanceof RealmObject) return copy((RealmObject) value, update, done);
        if (value instanceof RealmList) {
            RealmList list = (RealmList) value;
            if (list.store == this) {
                for (int i = 0; i < list.items.size(); i++) {
                    Object item = list.items.get(i);
                    if (item instanceof RealmObject) list.items.set(i, copy((RealmObject) item, update, done));
                }
                return list;
            }
            RealmList managed = new RealmList();
            managed.store = this;
            for (Object item : list.items) {
                managed.items.add(item instanceof RealmObject ? copy((RealmObject) item, update, done) : item);
            }
            return managed;
        }
        return value;
    }

    synchronized void delete(RealmObject obj) {
        checkInTransaction();
        table(obj.getClass()).removeIf(o -> o == obj);
        obj.deleted = true;
        // Links to a deleted object go, as in Realm: object fields become null, lists drop it.
        for (List<RealmObject> objects : tables.values()) {
            for (RealmObject o : objects) {
                for (Field f : fields(o.getClass())) {
                    Object value = read(f, o);
                    if (value == obj) write(f, o, null);
                    else if (value instanceof RealmList) ((RealmList<?>) value).items.removeIf(item -> item == obj);
                }
            }
        }
        version++;
    }

    synchronized void deleteAll(Class<?> clazz) {
        for (RealmObject o : new ArrayList<>(table(clazz))) delete(o);
    }

    // ------------------------------------------------------------------ transactions

    void begin() {
        // The lock is reentrant, so a second begin on the same thread goes through and overwrites
        // the snapshot. Realm throws IllegalStateException on a nested beginTransaction.
        writeLock.lock();
        synchronized (this) {
            tablesBefore = new IdentityHashMap<>();
            valuesBefore = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                tablesBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) valuesBefore.put(o, snapshot(o));
            }
        }
    }

    private Object[] snapshot(RealmObject o) {
        List<Field> fs = fields(o.getClass());
        Object[] values = new Object[fs.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = read(fs.get(i), o);
            values[i] = v instanceof RealmList ? new Object[]{v, new ArrayList<>(((RealmList<?>) v).items)} : v;
        }
        return values;
    }

    void cancel() {
        try {
            synchronized (this) {
                for (List<RealmObject> objects : tables.values()) {
                    for (RealmObject o : objects) if (!valuesBefore.containsKey(o)) o.deleted = true;
                }
                tables.clear();
                tables.putAll(tablesBefore);
                for (Map.Entry<RealmObject, Object[]> e : valuesBefore.entrySet()) {
                    RealmObject o = e.getKey();
                    o.deleted = false;
                    List<Field> fs = fields(o.getClass());
                    for (int i = 0; i < fs.size(); i++) {
                        Object v = e.getValue()[i];
                        if (v instanceof Object[]) {
                            @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) ((Object[]) v)[0];
                            list.items.clear();
                            list.items.addAll((List<?>) ((Object[]) v)[1]);
                            v = list;
                        }
                        write(fs.get(i), o, v);
                    }
                }
                version++;
                tablesBefore = null;
                valuesBefore = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    void commit() {
        Map<RealmObject, ObjectChangeSet> changes = new IdentityHashMap<>();
        boolean anyChange;
        try {
            synchronized (this) {
                // Objects and lists set on managed objects during the transaction are copied in, as
                // Realm's managed setters do.
                for (List<RealmObject> objects : new ArrayList<>(tables.values())) {
                    for (RealmObject o : new ArrayList<>(objects)) {
                        for (Field f : fields(o.getClass())) {
                            Object v = read(f, o);
                            if (v instanceof RealmObject || v instanceof RealmList) {
                                write(f, o, managedValue(v, true, new IdentityHashMap<>()));
                            }
                        }
                    }
                }
                anyChange = false;
                for (Map.Entry<RealmObject, Object[]> e : valuesBefore.entrySet()) {
                    RealmObject o = e.getKey();
                    if (o.deleted) {
                        changes.put(o, new ObjectChangeSet(true, new String[0]));
                        anyChange = true;
                        continue;
                    }
                    List<String> changed = new ArrayList<>();
                    List<Field> fs = fields(o.getClass());
                    for (int i = 0; i < fs.size(); i++) {
                        Object before = e.getValue()[i];
                        Object now = read(fs.get(i), o);
                        boolean same = before instanceof Object[]
                                ? ((Object[]) before)[0] == now && sameItems((List<?>) ((Object[]) before)[1], ((RealmList<?>) now).items)
                                : (before instanceof RealmObject ? before == now : Objects.equals(before, now));
                        if (!same) changed.add(fs.get(i).getName());
                    }
                    if (!changed.isEmpty()) {
                        changes.put(o, new ObjectChangeSet(false, changed.toArray(new String[0])));
                        anyChange = true;
                    }
                }
                for (List<RealmObject> objects : tables.values()) {
                    for (RealmObject o : objects) if (!valuesBefore.containsKey(o)) anyChange = true;
                }
                version++;
                tablesBefore = null;
                valuesBefore = null;
            }
        } finally {
            writeLock.unlock();
        }
        for (Map.Entry<RealmObject, ObjectChangeSet> e : changes.entrySet()) notifyObject(e.getKey(), e.getValue());
        if (anyChange) notifyResults();
    }

    private static boolean sameItems(List<?> a, List<?> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (a.get(i) != b.get(i)) return false;
        return true;
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread() && valuesBefore != null;
    }

    // ------------------------------------------------------------------ listeners

    private static void notifyObject(RealmObject obj, ObjectChangeSet changeSet) {
        List<Registration<RealmObjectChangeListener<RealmObject>>> registrations;
        synchronized (obj.listeners) {
            registrations = new ArrayList<>(obj.listeners);
        }
        for (Registration<RealmObjectChangeListener<RealmObject>> r : registrations) {
            r.post(() -> {
                boolean stillRegistered;
                synchronized (obj.listeners) {
                    stillRegistered = obj.listeners.contains(r);
                }
                if (stillRegistered) r.listener.onChange(obj, changeSet);
            });
        }
    }

    synchronized void observe(RealmResults<?> results) {
        if (observedResults.stream().noneMatch(r -> r == results)) observedResults.add(results);
    }

    synchronized void unobserve(RealmResults<?> results) {
        observedResults.removeIf(r -> r == results);
    }

    private void notifyResults() {
        List<RealmResults<?>> observed;
        synchronized (this) {
            observed = new ArrayList<>(observedResults);
        }
        for (RealmResults<?> results : observed) results.notifyListeners();
    }
}
