/*
 * A screen that lists every possible notification tag with a switch, pre-checked from the user's
 * saved tags, and sends changes to the server. onCreate builds the Preference list and the adapter
 * once, so they survive view recreation; onCreateView only attaches them to a RecyclerView. When a
 * switch toggles, the adapter saves the new tags in AppData and then calls
 * updateUserNotificationPrefs. That method posts the member number and tags to
 * Contacts/UpdateTags. The response is only checked for a ReturnCode, and errors go to
 * ExceptionHelper while the fragment still has a context.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import org.json.JSONObject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationPreferencesFragment extends Fragment {
    private View _view;
    private RecyclerView mNotificationPreferences;
    private NotificationAdapter mNotificationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<String> possiblePreferences = AppData.getInstance().getPossibleNotificationTagsArray();
        ArrayList<String> userPrefs = AppData.getInstance().getUserNotificationTagsArray();

        ArrayList<Preference> preferences = new ArrayList<>();
        Preference preference;

        // Rows follow the possible-tag order. Example: possible [Fire, Door], saved [Door, Old]
        // gives Fire off and Door on; the saved tag Old has no row.
        for (String temp : possiblePreferences) {
            preference = new Preference(temp, false);
            if (userPrefs.contains(preference.getPreference())) {
                preference.setEnabled(true);
            }
            preferences.add(preference);
        }

        mNotificationAdapter = new NotificationAdapter(preferences);
        // The adapter calls this only after AppData holds the new tags, so
        // updateUserNotificationPrefs posts the updated set.
        mNotificationAdapter.setPreferenceChangeListner(this::updateUserNotificationPrefs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        _view = inflater.inflate(R.layout.setting_notification_fragment, container, false);

        if(_view == null)
            return null;

        mNotificationPreferences = _view.findViewById(R.id.recycler_preferences);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mNotificationPreferences.setLayoutManager(llm);
        mNotificationPreferences.setAdapter(mNotificationAdapter);

        return _view;
    }

    public void updateUserNotificationPrefs() {
        final Map<String, Object> postData = new HashMap<>();
        postData.put("ContactNumber", AppData.getInstance().getMemberNumber());
        // Read from AppData rather than the adapter, which relies on the adapter having saved the
        // tags before it fired the listener.
        postData.put("Tags", AppData.getInstance().getUserNotificationTags());

        // MessageFormat just places the base URL before the path, so the base URL must end with a
        // slash for the endpoint to form correctly.
        HttpClientHelper.POST(MessageFormat.format("{0}Contacts/UpdateTags/", AppData.getInstance().getBaseUrl()), postData, new HttpRequestAsyncTask.HttpResponseDelegate() {
            @Override
            public void onPostExecute(final HttpResponseResult result) {

                JSONObject jsonResult;

                try {

                    // A null result or one with an Error is dropped without any user feedback.
                    if (result != null && result.Error == null) {

                        jsonResult = result.JSONObjectResult;
                        // Throws when the response has no return code
                        jsonResult.getInt("ReturnCode");
                    }
                } catch (Exception ex) {
                    // The response can arrive after the fragment has detached, when getContext()
                    // is null; the exception is then dropped.
                    if(getContext() != null)
                        ExceptionHelper.handleException(getContext(), ex);
                }
            }
        });


    }
}
