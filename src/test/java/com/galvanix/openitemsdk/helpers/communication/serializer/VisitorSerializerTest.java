/*
 * Serialises a visitor with an attached schedule through JSONHelper and parses the string back. It
 * checks that the schedule appears under the key "VisitorScheduleContract" and still carries its
 * PIN.
 */
package com.galvanix.openitemsdk.helpers.communication.serializer;

import static org.junit.Assert.assertEquals;

import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a visitor's record goes to the server as JSON with the schedule that lets the visitor in. */
@RunWith(RobolectricTestRunner.class)
public class VisitorSerializerTest {

    @Test
    public void aVisitorsScheduleIsInItsJson() throws Exception {
        VisitorScheduleContract schedule = new VisitorScheduleContract();
        schedule.realmSet$VisitorScheduleGuid("schedule-1");
        schedule.realmSet$PIN("40417");
        VisitorContract visitor = new VisitorContract();
        visitor.VisitorName = "Grace Mokoena";
        // The schedule sits in the field Schedule, but the assertion reads it under the key
        // "VisitorScheduleContract", so the serializer must write it under that name.
        visitor.Schedule = schedule;

        JSONObject json = new JSONObject(JSONHelper.toJSONString(visitor));

        assertEquals("40417", json.getJSONObject("VisitorScheduleContract").getString("PIN"));
    }
}
