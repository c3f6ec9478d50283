/*
 * Runs blocks on the default Realm, which use closes afterwards. transact commits on success; on
 * an Exception it cancels any open transaction and rethrows.
 */
package app.database

import io.realm.Realm

interface TransactionRunner {
  fun <R> transact(queries: (Realm) -> R): R =
    Realm.getDefaultInstance().use { realm ->
      realm.beginTransaction()
      try {
        val result = queries.invoke(realm)
        realm.commitTransaction()
        result
      } catch (e: Exception) {
        if (realm.isInTransaction) realm.cancelTransaction()
        throw e
      }
    }

  fun <R> read(query: (Realm) -> R): R =
    Realm.getDefaultInstance().use { realm -> query.invoke(realm) }
}
