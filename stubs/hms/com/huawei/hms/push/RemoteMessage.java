// Stand-in for Huawei HMS Core push (not served here): a push message, read from the Bundle it
// was delivered in ("message_id", and "title", "body", "sound", "channel_id" for its notification).
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public String getMessageId() {
        return data.getString("message_id");
    }

    public Notification getNotification() {
        return data.containsKey("title") || data.containsKey("body") ? new Notification(data) : null;
    }

    public static class Notification {
        private final Bundle data;

        Notification(Bundle data) {
            this.data = data;
        }

        public String getTitle() {
            return data.getString("title");
        }

        public String getBody() {
            return data.getString("body");
        }

        public String getSound() {
            return data.getString("sound");
        }

        public String getChannelId() {
            return data.getString("channel_id");
        }
    }
}
