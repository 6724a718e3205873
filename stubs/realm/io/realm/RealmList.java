// Stand-in for Realm Java's io.realm.RealmList (in-memory Realm of stubs/realm): a plain list when
// unmanaged; managed, a view on a value-list cell of a row (only lists of strings occur here).
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> unmanagedList;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.osList = null;
        this.realm = null;
    }

    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return realm == null || (!realm.isClosed() && osList.isValid());
    }

    private void checkValid() {
        realm.checkIfValid();
        if (!osList.isValid()) {
            throw new IllegalStateException("This Realm instance has already been closed, or the object was deleted.");
        }
    }

    @Override
    public int size() {
        if (realm == null) return unmanagedList.size();
        checkValid();
        return (int) osList.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        if (realm == null) return unmanagedList.get(index);
        checkValid();
        return (E) osList.getValue(index);
    }

    @Override
    public E set(int index, E element) {
        if (realm == null) return unmanagedList.set(index, element);
        E old = get(index);
        // Managed lists here hold only strings, and a non-String element throws
        // ClassCastException, while Realm Java's managed lists also take model objects and other
        // value types.
        osList.setString(index, (String) element);
        return old;
    }

    @Override
    public void add(int index, E element) {
        if (realm == null) {
            unmanagedList.add(index, element);
        } else {
            checkValid();
            osList.insertString(index, (String) element);
        }
        modCount++;
    }

    @Override
    public E remove(int index) {
        if (realm == null) {
            modCount++;
            return unmanagedList.remove(index);
        }
        E old = get(index);
        osList.remove(index);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (realm == null) {
            unmanagedList.clear();
        } else {
            checkValid();
            osList.removeAll();
        }
        modCount++;
    }
}
