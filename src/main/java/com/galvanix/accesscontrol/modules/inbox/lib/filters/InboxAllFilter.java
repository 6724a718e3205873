/*
 * Overrides the base query and drops its tag condition. It matches every unread message that is
 * not marked as deleted, whatever its messageTag or messageType.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.filters;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class InboxAllFilter extends InboxFilter {
    public InboxAllFilter(String label, String tag) {
        super(label, tag);
    }

    @Override
    public RealmQuery<InboxMessage> getQuery(Realm realm) {
        return realm
                .where(InboxMessage.class)
                .equalTo("isMarkedAsDeleted", false)
                .and()
                .equalTo("isRead", false);
    }
}
