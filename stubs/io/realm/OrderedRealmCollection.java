// Stand-in for Realm Java's io.realm.OrderedRealmCollection: the list type that query results and
// RealmList share.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();

    boolean isManaged();
}
