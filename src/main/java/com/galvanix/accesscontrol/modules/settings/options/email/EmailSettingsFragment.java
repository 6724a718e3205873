/*
 * Shows a form for changing the notification email address and the on/off preference, and saves
 * both to the server. onCreateView binds the views and seeds them from AppData: the stored address
 * becomes a hint, and the switch is set from the stored preference. onSave validates the address,
 * falling back to the contact record's address when the field is blank, then posts it with the
 * switch state as form data and shows a spinner. The static handler dismisses the spinner and, on
 * success, writes the same two values back into AppData. It holds only weak references to the
 * activity, view and dialog, so a pending request does not keep them alive.
 */
package com.galvanix.accesscontrol.modules.settings.options.email;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.EmailHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.Map;

public class EmailSettingsFragment extends Fragment {

    private Unbinder unbinder;
    private static final String TAG = "EmailSettingsFragment";
    private static final String PROPERTY_EMAIL_ADDRESS = "EmailAddress";
    private static final String UPDATE_EMAIL_ENDPOINT = "Contacts/UpdateEmail";
    private static final String EMAIL_PREFERENCES = "EmailPreferences";


    @BindView(R.id.et_email_preference)
    EditText etEmailPreferences;


    @BindView(R.id.sw_email_notifications)
    Switch swEmailNotifications;


    private View _view;

    public EmailSettingsFragment() {

    }

    /**
     * Called from onSave just before the progress dialog is shown; the activity must not be null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @OnClick(R.id.btn_save)
    public void onSave(View view) {
        try {
            // The stored address only appears as a hint, so a blank field is the normal state for
            // a user who typed nothing.
            String email = etEmailPreferences.getText().toString();
            // When the field is blank, the stored address is used as a fallback if one exists.
            if (!StringHelper.isNullOrEmpty(email) || AppData.getInstance().getContactByDeviceTokenResult() != null) {

                // The stored address fills in only when the field is blank and the contact record
                // has an EmailAddress key; a typed address always takes precedence.
                if (AppData.getInstance().getContactByDeviceTokenResult() != null) {
                    if (AppData.getInstance().getContactByDeviceTokenResult().has(PROPERTY_EMAIL_ADDRESS)) {
                        if (StringHelper.isNullOrEmpty(email)) {
                            // getString throws JSONException if the value is not a string; the
                            // outer catch records it, and nothing is sent.
                            email = AppData.getInstance().getContactByDeviceTokenResult().getString(PROPERTY_EMAIL_ADDRESS);
                        }
                    }
                }
                // Validation runs on the sanitized form, and that same sanitized form is what gets
                // sent; e.g. a blank field with no stored address ends here with the valid-email
                // toast.
                if (StringHelper.isNullOrEmpty(email) || !EmailHelper.validateEmail(EmailHelper.sanitizeEmail(email))) {
                    if (getActivity() != null && !getActivity().isFinishing())
                        DialogHelper.showShortToast(getActivity(), getString(R.string.valid_email));
                    return;
                }


                String url = APIHelper.getBaseUrlWithPathString(UPDATE_EMAIL_ENDPOINT);
                Map<String, String> params = APIHelper.getDefaultParameters();
                params.put(PROPERTY_EMAIL_ADDRESS, EmailHelper.sanitizeEmail(email));
                // The switch state is sent as the string "true" or "false", and the handler parses
                // it back with Boolean.parseBoolean.
                params.put(EMAIL_PREFERENCES, swEmailNotifications.isChecked() + "");
                try {
                    // Only the parameter names are logged, never their values.
                    for (String key :  params.keySet()) {
                        Log.d(TAG, key);
                    }
                }
                catch (Exception ex) {

                }

                // With no activity the request is not sent at all, because the keyboard call, the
                // dialog and the handler all need it.
                if (getActivity() != null) {
                    hideKeyboard(getActivity());
                    final ProgressDialog dialog = new ProgressDialog(getActivity());
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.setMessage("Updating Preferred Email");
                    dialog.show();
                    // _view is passed so that the handler can tell whether the screen's view still
                    // exists when the response arrives.
                    HttpClientHelper.volleyPOSTFormData(url, params, new onSaveNetworkHandler(getActivity(), this._view, params, dialog));

                }
            } else {
                // Reached only when the field is blank and there is no contact record; a record
                // that lacks an address goes on to the validation toast instead.
                Toast toast = Toast.makeText(this.getContext(), "Please Specify Valid Email Address", Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Static, so it holds no hidden reference to the fragment; everything it needs is passed to
     * the constructor.
     */
    private static class onSaveNetworkHandler implements  HttpRequestAsyncTask.HttpResponseDelegate {
        WeakReference<Activity> activity;
        WeakReference<View> viewRef;
        WeakReference<ProgressDialog> callback;
        Map<String, String> params;


        public onSaveNetworkHandler(Activity activity1, View view1, Map<String, String> params1, ProgressDialog callback) {
            activity = new WeakReference<>(activity1);
            viewRef = new WeakReference<>(view1);
            this.callback = new WeakReference<>(callback);
            // The params map is held strongly because it supplies the values stored on success.
            params = params1;
        }

        @Override
        public void onPostExecute(HttpResponseResult res) {
            try {
                // The dialog is dismissed before the activity and view checks, so it closes even
                // when the rest of the result is ignored.
                if (this.callback != null && this.callback.get() != null)
                    this.callback.get().dismiss();
                // If the activity or the screen's view has been collected, no toast is shown and
                // AppData stays unchanged, even when the server accepted the update.
                if (activity != null && activity.get() != null && viewRef != null && viewRef.get() != null) {

                    String success;
                    // Only a non-null Error counts as failure, so a null result is handled as a
                    // success and the values are saved.
                    if (res != null && res.Error != null) {
                        success = activity.get().getString(R.string.update_failed);
                    } else {
                        success = activity.get().getString(R.string.update_successful);
                        // AppData is updated from the parameters that were sent, not from the
                        // response, so it holds the sanitized address and the posted switch state.
                        AppData.getInstance().setContactNotificationEmail(params.get(PROPERTY_EMAIL_ADDRESS));
                        AppData.getInstance().setEmailNotificationPreference(Boolean.parseBoolean(params.get(EMAIL_PREFERENCES)));
                        Log.d("EmailHelper", "Configured Email: " + AppData.getInstance().getContactNotificationEmail());
                    }
                    DialogHelper.showShortToast(activity.get(), success);
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                Log.e(TAG, ex.toString());
            }
        }
    }

    @OnClick(R.id.container)
    public void enableNotifications() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, null, savedInstanceState);

        View view = inflater.inflate(R.layout.setting_email_preference_fragment, container, false);
        _view = view;

        if (view != null) {
            unbinder = ButterKnife.bind(this, view);

            // The stored address is shown as a hint, not as text, so the field starts empty and
            // onSave's fallback applies if it is left blank.
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getContactNotificationEmail()))
                etEmailPreferences.setHint(AppData.getInstance().getContactNotificationEmail());
            else
                etEmailPreferences.setHint(getString(R.string.setting_active_email));

            // Concatenation gives "true" or "false", so the switch ends up checked exactly when
            // the stored preference is true.
            String status = AppData.getInstance().getEmailNotificationPreference() + "";

            if (StringHelper.isNullOrEmpty(status) || status.equals("true"))
                swEmailNotifications.setChecked(true);
            else {
                swEmailNotifications.setChecked(false);
            }

        }
        return _view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields; the null check covers the case where no view was
        // bound.
        if(unbinder != null)
            unbinder.unbind();
    }


}
