/*
 * Pairs a display label and tag with a Realm query over stored inbox messages. By default the
 * query keeps unread, not-deleted messages whose messageTag equals the tag. Subclasses override
 * getQuery to change what matches.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.filters;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class InboxFilter {
    private String label;

    private String tag;

    public InboxFilter(String label, String tag) {
        this.label = label;
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the query without running it, so callers can add conditions or sorting and choose
     * how to execute it.
     */
    public RealmQuery<InboxMessage> getQuery(Realm realm) {
        return realm
                .where(InboxMessage.class)
                .equalTo("isMarkedAsDeleted", false)
                .and()
                .equalTo("isRead", false)
                .and()
                .equalTo("messageTag", getTag());
    }
}
