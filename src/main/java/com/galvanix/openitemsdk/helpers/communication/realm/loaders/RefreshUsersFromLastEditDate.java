/*
 * Loads the user list one page at a time into the realm as UserContract records. Each call builds
 * a request for the page that starts at the controller's current start offset. The completion
 * callback then either advances that offset and loads a fresh instance, or clears the paging state
 * once the last page is reached. The offset, total, header flag and user-time fields all live on
 * the RealmController singleton and are shared across the successive calls.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryUserEventsFromEditDate;

import io.realm.Realm;

public class RefreshUsersFromLastEditDate implements Loader {

    private static final String TAG = "RefreshUsers";

    @Override
    public void bulkWrite(Realm realm) {

        Log.d(TAG, "Loading data...");

        RealmController controller = RealmController.getInstance();
        // Switched on before every page request and switched off only in the final-page branch of
        // the callback below.
        controller.setGetUsersHeaders(true);

        // Appended last in the URL, so it has to carry its own "&" separator.
        String fromLastEditDate = (String) controller.query(new QueryUserEventsFromEditDate(), realm);

        // The type ID list is fixed in this string; start is the offset of the page being
        // requested.
        String filterByTypeIDs = "&UserTypeIDs=1,3,4,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99&start=" + Integer.toString(controller.getStartUsers());
        String url = "{BaseUrl}/data/userlist.ashx?limit=" + Integer.toString(controller.getLimitUser()) + "&jsonarray=true" + filterByTypeIDs + fromLastEditDate;
        // Page through the user list until all users have been loaded
        controller.loadFromService(url, UserContract.class, () -> {
            // Example with a limit of 500 and a total of 1200: 0+500 and 500+500 are both below
            // 1200, so the loader runs again at 500 and then at 1000; 1000+500 reaches 1200, so
            // paging stops and the state is reset. A total of 0 stops after the first page.
            if (controller.getStartUsers() + controller.getLimitUser() >= controller.getTotalUsers()) {
                controller.setStartUsers(0);
                controller.setTotalUsers(0);
                controller.setGetUsersHeaders(false);
                controller.setInitialUserTime(null);
                controller.setLastUserEditDateFromHeader(null);
            } else {
                controller.setStartUsers(controller.getStartUsers() + controller.getLimitUser());
                // A new loader is run through the controller, and it reads the advanced offset
                // when it builds its URL.
                controller.load(new RefreshUsersFromLastEditDate(), realm);
            }
        }, realm);
    }
}
