// Stand-in for Realm Java's io.realm.OrderedCollectionChangeSet (in-memory Realm of stubs/realm); the project
// never reads it.
package io.realm;

/**
 * Has no methods here, unlike Realm Java's, which reports deletions, insertions and changes.
 */
public interface OrderedCollectionChangeSet {
}
