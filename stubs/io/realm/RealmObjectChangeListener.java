// Stand-in for Realm Java's io.realm.RealmObjectChangeListener: told after a commit that changed or
// deleted one stored object.
package io.realm;

public interface RealmObjectChangeListener<T> {
    void onChange(T t, ObjectChangeSet changeSet);
}
