// Stand-in for Realm Java's io.realm.RealmObject (in-memory Realm of stubs/realm). A managed object is one
// of the generated *RealmProxy subclasses; its constructor takes its row from BaseRealm.objectContext.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    public RealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
        if (proxyState.getRow$realm() == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        row.getTable().removeRow(row.getObjectKey());
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            return proxyState.getRealm$realm() != null && !proxyState.getRealm$realm().isClosed() && proxyState.getRow$realm().isValid();
        }
        return object != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        // Always false in this stub, which has no frozen objects; Realm Java returns true for an
        // object taken from a frozen Realm.
        return false;
    }

    /** Tells the listener, on this thread's looper, after each commit that changed this object's class. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        // The listener is not checked for null here, so a null only fails when a commit runs it;
        // Realm Java throws IllegalArgumentException for it at once.
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Cannot add listener to an unmanaged RealmObject.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) this).realmGet$proxyState();
        proxyState.getRealm$realm().addListener(this, proxyState.getRow$realm().getTable().getClassName(), () -> {
            if (isValid()) {
                listener.onChange((E) this);
            }
        });
    }

    public final void removeAllChangeListeners() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm().removeListeners(this);
        }
    }
}
