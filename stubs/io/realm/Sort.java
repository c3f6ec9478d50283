// Stand-in for Realm Java's io.realm.Sort (Realm cannot load on the JVM): the sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
