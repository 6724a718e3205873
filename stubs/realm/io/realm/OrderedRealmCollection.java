// Stand-in for Realm Java's io.realm.OrderedRealmCollection (in-memory Realm of stubs/realm).
package io.realm;

import java.util.List;

/**
 * Adds nothing to List here, unlike Realm Java's, which adds first(), last() and sort().
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
