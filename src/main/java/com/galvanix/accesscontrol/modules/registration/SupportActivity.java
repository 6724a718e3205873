/*
 * Shows a support-query form whose fields are mirrored both ways with a SupportViewModel. Butter
 * Knife text callbacks push each edit into the model, and observers copy model values back into a
 * field only when they differ, so the two directions do not keep feeding each other. onCreate
 * binds the views, obtains the model, registers observers, seeds values from the launching intent,
 * then configures the estate field according to whether AppData marks the app as generic. Typing
 * four or more characters in the estate field asks the model to filter estates, and the resulting
 * list either selects a single match or drives an autocomplete dropdown. submit validates through
 * the model and hands the form to an EmailTask.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.registration.models.SupportViewModel;
import com.galvanix.accesscontrol.modules.registration.utils.EmailTask;
import com.galvanix.accesscontrol.modules.registration.utils.EstateArrayAdapter;
import com.galvanix.accesscontrol.modules.registration.utils.EstateSupportContract;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SupportActivity extends AppCompatActivity {
    private static final String TAG = "SupportEmailActivity";

    /**
     * Null until onCreate obtains it after binding, and each text callback skips its update while
     * it is null.
     */
    SupportViewModel mViewModel;

    private Unbinder _unbinder;

    @BindView(R.id.etSubject)
    EditText etSubject;

    @BindView(R.id.container)
    LinearLayout lContainer;

    @BindView(R.id.etUnitStandNumber)
    EditText etUnitStandNumber;

    @BindView(R.id.itQueryType)
    TextInputLayout itQueryType;

    @BindView(R.id.etEstateComplex)
    AutoCompleteTextView etEstateComplex;

    @BindView(R.id.etContactNumber)
    EditText etContactNumber;

    @BindView(R.id.etMessage)
    EditText etMessage;

    @OnClick(R.id.btnBack)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btnSend)
    public void onSend() {
        submit();
    }

    /**
     * Each text callback copies the whole current text into the model, so the model always holds
     * what the field shows.
     */
    @OnTextChanged(R.id.etSubject)
    public void onSubjectChange(CharSequence newValue) {
        if(mViewModel != null) {
            mViewModel.setSubject(newValue.toString());
        }
    }

    @OnTextChanged(R.id.etMessage)
    public void onMessageChange(CharSequence newValue) {
        if(mViewModel != null) {
            mViewModel.setMessage(newValue.toString());
        }
    }

    @OnTextChanged(R.id.etContactNumber)
    public void onContactNumberChange(CharSequence newValue) {
        if(mViewModel != null) {
            mViewModel.setCellphone(newValue.toString());
        }
    }

    @OnTextChanged(R.id.etEstateComplex)
    public void onEstateComplexChange(CharSequence newValue) {
        if(mViewModel != null) {
            mViewModel.setEstateComplex(newValue.toString());
            // Filtering waits for at least four characters: typing "Oakw" asks the model to
            // filter, while "Oak" does not, though both are stored as the estate name.
            if(newValue.toString().length() >= 4) {
                mViewModel.filterEstates(newValue.toString());
            }
        }
    }

    @OnTextChanged(R.id.etUnitStandNumber)
    public void onUnitStandNumberChange(CharSequence newValue) {
        if(mViewModel != null) {
            mViewModel.setUnitStand(newValue.toString());
        }
    }

    /**
     * Applies a chosen estate. Its registration email goes to setAdditionalEmail and its display
     * string becomes the estate name; then the dropdown is closed and detached, and focus moves to
     * the unit/stand field.
     */
    final void setEstateComplex(EstateSupportContract item) {
        if(mViewModel != null) {
            mViewModel.setAdditionalEmail(item.registrationEmail);

            mViewModel.setEstateComplex(item.toString());

            etEstateComplex.dismissDropDown();
            // Detaching the adapter leaves no suggestion list attached to the field once a choice
            // is made.
            etEstateComplex.setAdapter(null);
            etUnitStandNumber.requestFocus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_email_activity);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        _unbinder = ButterKnife.bind(this);

        mViewModel = ViewModelProviders.of(this).get(SupportViewModel.class);

        mViewModel.getMessageObservable().observe(this, o -> {
            // The equality check skips setText when the field already shows the value. Otherwise
            // setText would fire onMessageChange and write the same value back into the model for
            // no change.
            if(!StringHelper.isNullOrEmpty(o) && !o.equals(etMessage.getText().toString())) {
                etMessage.setText(o);
                Log.d(TAG, "Set Message");
            }
        });

        mViewModel.onAutoCompleteEstates().observe(this, estates -> {
            EstateArrayAdapter adapter = new EstateArrayAdapter<>(this, R.layout.spinner_dropdown_item, estates);
            // An empty list changes nothing, and a list with exactly one estate is applied at
            // once. With several estates, the dropdown adapter is installed, and it also applies
            // an estate when its own filter narrows the list to a single entry.
            if (estates.size() > 0) {
                if (estates.size() == 1) {
                    setEstateComplex(estates.get(0));
                } else {
                    adapter.setFilterListener(o -> {
                        Log.d(TAG, "Estates: " + o.size());
                        if(o != null && o.size() == 1) {
                            setEstateComplex(o.get(0));
                        }
                    });
                    etEstateComplex.setAdapter(adapter);
                    etEstateComplex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The adapter was built from EstateSupportContract values, so every
                            // item it returns can be cast to that type.
                            EstateSupportContract item = (EstateSupportContract) adapterView.getItemAtPosition(i);
                            Log.d(TAG, item.toString());

                            if(mViewModel != null) {
                                setEstateComplex(item);
                            }
                        }
                    });
                }
            }
        });

        mViewModel.getSubjectObservable().observe(this, o -> {
            if(!StringHelper.isNullOrEmpty(o) && !o.equals(etSubject.getText().toString())) {
                etSubject.setText(o);
                Log.d(TAG, "Set Subject");
            }
        });

        mViewModel.getUnitStandObservable().observe(this, o -> {
            if(!StringHelper.isNullOrEmpty(o) && !o.equals(etUnitStandNumber.getText().toString())) {
                etUnitStandNumber.setText(o);
                Log.d(TAG, "Set Unit/Stand");
            }
        });

        mViewModel.getCellphoneObservable().observe(this, o -> {
            if(!StringHelper.isNullOrEmpty(o) && !o.equals(etContactNumber.getText().toString())) {
                etContactNumber.setText(o);
                Log.d(TAG, "Set Contact Number");
            }
        });

        mViewModel.getEstateComplexObservable().observe(this, o -> {
            if(!StringHelper.isNullOrEmpty(o) && !o.equals(etEstateComplex.getText().toString())) {
                etEstateComplex.setText(o);
                Log.d(TAG, "Complex: " + o);
            }
        });

        // Seeds the model from the launching intent; any missing extra arrives as null and is
        // passed on as such.
        if(getIntent() != null) {
            String subject = getIntent().getStringExtra(Intent.EXTRA_SUBJECT);
            String message = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            String phoneNumber = getIntent().getStringExtra("android.com.garbezo.openitem.PHONENUMBER");
            String clientName = getIntent().getStringExtra("android.com.garbezo.openitem.CLIENTNAME");
            String includeLogsString = getIntent().getStringExtra("android.com.garbezo.openitem.INCLUDELOGS");
            // parseBoolean yields true only for the text "true" in any letter case, and false for
            // null or any other text, so logs stay off unless the extra says "true".
            Boolean includeLogs = false;
            try {
                includeLogs = Boolean.parseBoolean(includeLogsString);
            } catch (Exception ignored) {}

            mViewModel.setSubject(subject);
            mViewModel.setMessage(message);
            mViewModel.setEstateComplex(clientName);
            mViewModel.setCellphone(phoneNumber);
            mViewModel.setIncludeLogs(includeLogs);
        } else {
            mViewModel.setSubject(mViewModel.getSubject());
            mViewModel.setMessage(mViewModel.getMessage());
            mViewModel.setCellphone(mViewModel.getCellphone());
            mViewModel.setEstateComplex(mViewModel.getEstateComplex());
            mViewModel.setUnitStand(mViewModel.getUnitStand());
            mViewModel.setIncludeLogs(mViewModel.getIncludeLogs().getValue());
        }

        // Outside the generic app the estate is fixed: the field is disabled and set to the app
        // name. The support address comes from AppData, or from the registration_email string
        // resource when AppData has none, and the end icon is removed.
        if(!AppData.getInstance().getIsGenericApp()) {
            etEstateComplex.setEnabled(false);
            mViewModel.setEstateComplex(getString(R.string.app_name));
            String registrationEmail = AppData.getInstance().getRegistrationEmail();
            if(StringHelper.isNullOrEmpty(registrationEmail))
                registrationEmail = getString(R.string.registration_email);

            if (!StringHelper.isNullOrEmpty(registrationEmail)) {
                Log.d(TAG, "Registration Email: " + registrationEmail);
                mViewModel.setAdditionalEmail(registrationEmail);
            }

            itQueryType.setEndIconDrawable(null);
        } else {
            // In the generic app the end icon resets the estate choice: it drops the adapter,
            // empties the text, hides itself and returns focus for a new search.
            itQueryType.setEndIconOnClickListener(v -> {
                etEstateComplex.setAdapter(null);
                etEstateComplex.setText("");
                v.setVisibility(View.INVISIBLE);
                etEstateComplex.requestFocus();
            });
        }

        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action submits and is reported as handled; any other editor action
                // keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    handled = true;
                }

                return handled;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "" + (requestCode == SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL && resultCode == RESULT_OK));
        Log.d(TAG, "" + SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL + resultCode);

        // When the support-email request comes back as cancelled, this screen reports RESULT_OK to
        // its caller and closes.
        if(requestCode == SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL && resultCode == Activity.RESULT_CANCELED) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // _unbinder is set only once binding in onCreate has run, hence the null check.
        if(_unbinder != null)
            _unbinder.unbind();
    }

    public void submit() {
        // isValidForm returns null for a valid form and otherwise returns the message that the
        // snackbar shows.
        String validationError = mViewModel.isValidForm();
        if(validationError == null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // Names the file from the current day and the cellphone: for cellphone 555 it is
                // the yyyy-MM-dd date, a dash, 555 and ".txt".
                String fileName = sdf.format(date) + "-" + mViewModel.getCellphone() + ".txt";

                EmailTask emailTask = new EmailTask(this, this.getFilesDir().toString(), fileName, mViewModel.getSubject(), mViewModel.getIncludeLogs().getValue(), mViewModel.getAdditionalEmails());
                // The form values are passed to execute in this order: cellphone, estate,
                // unit/stand, message.
                emailTask.execute(mViewModel.getCellphone(), mViewModel.getEstateComplex(), mViewModel.getUnitStand(), mViewModel.getMessage());
            } catch(Exception exception) {
                // Any failure while building or starting the task is shown in a snackbar, logged
                // and recorded with Crashlytics rather than propagated.
                Utils.showSnackbar(this, lContainer, "Exception Submitting Query.", Snackbar.LENGTH_LONG);
                Log.e(TAG, exception.toString());
                Crashlytics.getInstance().recordException(exception);
            }
        } else {
            Utils.showSnackbar(this, lContainer, validationError, Snackbar.LENGTH_LONG);
        }
    }
}
