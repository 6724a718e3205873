/*
 * Downloads users page by page, keeping the paging state on the RealmController singleton between
 * calls. Each call builds a request from the controller's start offset and page size, the shared
 * type-ID list and an edit-date filter from QueryUserEventsFromEditDate. When a page completes,
 * the callback either advances the offset and queues a fresh instance of this loader through
 * controller.load, or resets all paging state and calls the caller's onSuccess. The headers flag
 * stays raised for the whole run and is lowered only after the last page.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryUserEventsFromEditDate;

import io.realm.Realm;
import io.realm.Realm.Transaction;

import java.util.Date;

public class LoadUsersFromLastEditDate implements Loader{
        private IAsyncActivity activity;
        private Transaction.OnSuccess onSuccess;
    public LoadUsersFromLastEditDate(IAsyncActivity activity, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {
            // All counters read below belong to the singleton, so only one user sync can run at a
            // time without the runs overwriting each other's offsets.
            RealmController controller = RealmController.getInstance();
            controller.setGetUsersHeaders(true);
            // The query result is cast to String, so QueryUserEventsFromEditDate must return a
            // String here.
            String editDateFilter = (String) controller.query(new QueryUserEventsFromEditDate(),realm);
            String filter = String.format("&UserTypeIDs=%1$s","1,3,4,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99") +
                    "&start=" + Integer.toString(controller.getStartUsers())+ editDateFilter;
            // The displayed total is getTotalUsers plus one. With a total of 1200 and a start of
            // 500, the message reads Loading User Record 500 of 1201.
            int userCurrentRecord = controller.getTotalUsers()+1;
        int userCurrentNumber = controller.getStartUsers();
            Date currDate = new Date();
            // getInitialUserTime must be non-null before every call, because this line runs even
            // on the first page.
            long seconds = ((currDate.getTime() - controller.getInitialUserTime().getTime()) / 1000);
            String message = "Loading User Record " + Integer.toString(userCurrentNumber) + " of " + Integer.toString(userCurrentRecord) +
                    "\nSeconds Elapsed  " + Long.toString(seconds);
            if(controller.getStartUsers() == 0){
                message = "Loading Users....";
            }
            // Loads one page, then schedules the next page until all users are fetched
            controller.loadFromService(this.activity,"{BaseUrl}/data/userlist.ashx?limit=" +
                    Integer.toString(controller.getLimitUser()) + "&jsonarray=true" + filter, UserContract.class,
                    message,() ->{
                        // Take a page size of 500 and a total of 1200. Offsets 0 and 500 fail this
                        // test (500 and 1000 are below 1200), so the loader queues the next page.
                        // At offset 1000, 1500 meets it and the sync finishes after three
                        // requests.
                        if(controller.getStartUsers()+controller.getLimitUser() >= controller.getTotalUsers()){
                            // Every shared field is cleared before onSuccess, so the next run
                            // starts from offset zero with no leftover timer or header date.
                            controller.setStartUsers(0);
                            controller.setTotalUsers(0);
                            controller.setGetUsersHeaders(false);
                            controller.setInitialUserTime(null);
                            controller.setLastUserEditDateFromHeader(null);
                            onSuccess.onSuccess();
                        }else{
                            controller.setStartUsers(controller.getStartUsers() +controller.getLimitUser());
                            // Each later page gets a new loader instance through the controller;
                            // this call does not recurse directly.
                            controller.load(new LoadUsersFromLastEditDate(this.activity,onSuccess),realm);
                        }
            },realm);
        }
}
