/*
 * Overrides the base query to ignore the tag. Instead it matches unread, not-deleted messages
 * whose messageType is one of six fixed strings. Realm compares strings case-sensitively by
 * default, so "urgent" would not match.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.filters;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class InboxUrgentFilter extends InboxFilter {

    public InboxUrgentFilter(String label, String tag) {
        super(label, tag);
    }

    @Override
    public RealmQuery<InboxMessage> getQuery(Realm realm) {
        return realm
                .where(InboxMessage.class)
                .equalTo("isMarkedAsDeleted", false)
                .and()
                .equalTo("isRead", false)
                .and()
                .beginGroup()
                .equalTo("messageType", "Urgent")
                .or()
                .equalTo("messageType", "Emergency")
                .or()
                .equalTo("messageType", "Panic")
                .or()
                .equalTo("messageType", "Support")
                .or()
                .equalTo("messageType", "Panic Medical")
                .or()
                .equalTo("messageType", "Undesired")
                .endGroup();
    }
}
