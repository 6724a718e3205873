/*
 * Shows one contact from a list passed in the fragment arguments. The user picks a booking date, a
 * visitor type and an invite method, and the Invite button hands those to an OnInviteListener. The
 * Builder sets the preset date, preset visitor type, visitor type choices, supported strategies
 * and listener on a new instance before it is shown. onCreate loads the contacts and index into
 * the ViewModel. onCreateView then binds views, restores earlier choices through the ViewModel's
 * preference-backed getters, and wires dropdowns whose picks are written back into the ViewModel.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy.InviteViaStrategy;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InviteVisitorDialog extends DialogFragment {
    public static final String TAG = "InviteVisitorDialog";
    /**
     * Preset date from the Builder; when non-null the date field is locked, when null the user
     * picks a date through a DatePickerDialog.
     */
    private Date mBookingDate;
    private InviteVisitorDialogViewModel mViewModel;
    /**
     * Preset visitor type from the Builder; a non-empty value locks the visitor type dropdown and
     * overrides the stored preference.
     */
    private String mVisitorType;
    @BindView(R.id.etBookingDate)EditText etBookingDate;
    @BindView(R.id.tvContactCounter) TextView tvContactCounter;
    @BindView(R.id.etVisitorType) AutoCompleteTextView dVisitorType;
    @BindView(R.id.etInviteVia) AutoCompleteTextView dInviteVia;
    @BindView(R.id.etContactNumber) AutoCompleteTextView dContactNumber;
    @BindView(R.id.etEmailAddress) AutoCompleteTextView dEmailAddress;
    @BindView(R.id.tvContactName) TextView tvContactName;
    @BindView(R.id.lContactEmail) LinearLayout lContactEmail;
    /**
     * Holds only strategies whose isSupported() was true when added, and their labels fill the
     * invite method dropdown in the same order.
     */
    private List<InviteViaStrategy> mInviteStrategies = new ArrayList<>();
    /**
     * Argument key for a parcelable ArrayList of Contact; EXTRA_VISITOR_IDX selects which of them
     * this dialog shows.
     */
    public static final String EXTRA_VISITOR_CONTACTS = "EXTRA_VISITOR_CONTACTS";
    public static final String EXTRA_VISITOR_IDX = "EXTRA_VISITOR_IDX";
    /**
     * Starts as an empty array so the visitor type adapter still gets a non-null list when
     * addVisitorTypes is never called.
     */
    private String[] mVisitorTypes = new String[]{};
    private UIForm mForm;

    /**
     * Set only through the Builder; while null, pressing Invite runs validation and then does
     * nothing.
     */
    private OnInviteListener mOnInviteListener;

    public interface OnInviteListener
    {
        /**
         * The dialog itself is passed because onInvite never dismisses it; dismissing is left to
         * the receiver.
         */
        void invite(DialogFragment dialog, Contact contact, Date bookingDate, String visitorType, InviteViaStrategy inviteViaStrategy);
    }

    private OnCancelledListener mOnCancelledListener;
    public interface OnCancelledListener
    {
        void onCancel();
    }

    @OnClick(R.id.btnInvite)
    public void onInvite(View view)
    {
        // Validation only requires a non-empty invite method and visitor type, so the contact
        // passed on can be null when the index is past the end of the list.
        if(mForm.validate())
        {
            if(mOnInviteListener!= null)
            {
                mOnInviteListener.invite(this, mViewModel.getContact(), mViewModel.getBookingDate(), mViewModel.getVisitorType(), mViewModel.getInviteViaStrategy());
            }
        }
    }

    @OnClick(R.id.icDismiss)
    public void onDismiss(View view)
    {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set here because onCreateDialog, which runs later, builds its Dialog with
        // getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // A ViewModelProvider scoped to this fragment keeps the same ViewModel across
        // configuration changes, so selections survive recreation.
        mViewModel = new ViewModelProvider(this).get(InviteVisitorDialogViewModel.class);

        // The log call is wrapped so that any exception it throws cannot stop the dialog from
        // being created.
        if(AppData.getInstance().requireVerboseLogging()){
            try{
                LogHelper.log(AppData.getInstance().getMemberNumber(),0, "PinBooking", "Pin Booking By Contact Share");
            }catch (Exception e){

            }
        }


        // Without arguments the contact list stays null, getContact returns null, and onCreateView
        // leaves the contact section unfilled.
        if(getArguments() != null)
        {
            List<Contact> listOfContracts;
            int index;
            listOfContracts = getArguments().getParcelableArrayList(EXTRA_VISITOR_CONTACTS);
            // getInt returns 0 when the key is missing, so the first contact is shown by default.
            index = getArguments().getInt(EXTRA_VISITOR_IDX);

            mViewModel.setContacts(listOfContracts);
            mViewModel.setIndex(index);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only the back key notifies the cancel listener; closing through the dismiss icon calls
        // dismiss() without it.
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                Log.d(TAG, "On Back Pressed");
                InviteVisitorDialog.this.dismiss();
                if(mOnCancelledListener!= null)
                    mOnCancelledListener.onCancel();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_invite_visitor_booking, container, false);
        ButterKnife.bind(this, view);

        // UIForm runs these checks against the bound views, so it is built here, after
        // ButterKnife has bound them.
        mForm = new UIForm()
                .append(dInviteVia, v -> StringHelper.isNullOrEmpty(((AutoCompleteTextView) v).getText())?
                        "Please Specify Invite Method.":null)
                .append(dVisitorType, v -> StringHelper.isNullOrEmpty((((AutoCompleteTextView) v).getText()))?
                        "Please Specify Visitor Type.":null);

        //init booking date
        if(mBookingDate != null)
        {
            // A preset date already in the past is replaced by the current time; a preset of
            // yesterday, for example, becomes now.
            if(mBookingDate.before(new Date()))
            {
                mBookingDate = new Date();
            }
            mViewModel.setBookingDate(mBookingDate); //this also saves the booking date preference
            // The date field is locked so the preset date cannot be changed.
            etBookingDate.setEnabled(false);
            etBookingDate.setTextColor(getActivity().getResources().getColor(R.color.colorSecondaryText));
        }
        else
        {

            // The field stays enabled but with TYPE_NULL no keyboard appears, so a tap only opens
            // the date picker.
            etBookingDate.setEnabled(true);
            etBookingDate.setInputType(InputType.TYPE_NULL);

            etBookingDate.setOnClickListener(
                    view1 -> showDatePicker(
                            mViewModel.getBookingDate(),
                            (datePicker, year, monthOfYear, dayOfMonth) -> {

                                Date today = new Date();
                                Date date = DateHelper.getDateFromDatePicker(datePicker);
                                Log.d(TAG, "Date Selected: " +
                                        DateHelper.getDateTimeFileNameFormatted(date));
                                //check if date has passed already
                                int datediff = (int) ((date.getTime() - today.getTime()) / (60 * 60 * 24 * 1000));
                                // The difference is truncated toward zero in whole days of
                                // 86,400,000 ms. A date 5 hours before now gives -18,000,000 /
                                // 86,400,000 = 0 and is accepted, while 30 hours before gives -1
                                // and only shows the toast.
                                if (datediff >= 0) {
                                    mViewModel.setBookingDate(date);
                                    etBookingDate.setText(DateHelper.getDateOnlyFormatted(date));
                                }
                                else {
                                    Toast.makeText(getContext(), "Please select future date", Toast.LENGTH_LONG).show();
                                }
                            })

            );
        }
        // Runs for both branches, showing either the preset date or the ViewModel date, which
        // comes from the stored preference when nothing is set.
        etBookingDate.setText(DateHelper
                .getDateOnlyFormatted(mViewModel.getBookingDate()));

        // TYPE_NULL blocks typing, so these fields change only through adapter picks or the code
        // below.
        dInviteVia.setInputType(InputType.TYPE_NULL);
        dContactNumber.setInputType(InputType.TYPE_NULL);
        dEmailAddress.setInputType(InputType.TYPE_NULL);

        // Without a preset the dropdown offers mVisitorTypes, and each pick goes through the
        // ViewModel, which also stores it as the preference.
        if(StringHelper.isNullOrEmpty(mVisitorType))
        {
            dVisitorType.setInputType(InputType.TYPE_NULL);
            //if visitor type is not specified
            ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, mVisitorTypes);
            dVisitorType.setEnabled(true);
            dVisitorType.setAdapter(adapter);
            dVisitorType.setOnItemClickListener((adapterView, view1, i, l) -> {
                Log.d(TAG, "Visitor Type Selected");
                String visitorType = (String) adapterView.getAdapter().getItem(i);
                mViewModel.setVisitorType(visitorType);
            });
        }
        else
        {
            // The preset is stored through the ViewModel, overwriting the saved preference, and
            // the field is locked.
            mViewModel.setVisitorType(mVisitorType);
            dVisitorType.setEnabled(false);
            if(this.getActivity() != null)
                dVisitorType.setTextColor(getActivity().getResources().getColor(R.color.colorSecondaryText));
        }

        // Shows the preset or the remembered type, so validation can pass without a new pick.
        if(!StringHelper.isNullOrEmpty(mViewModel.getVisitorType()))
            dVisitorType.setText(mViewModel.getVisitorType());

        //init invite via
        List<String> inviteVia = new ArrayList<>();
        for(InviteViaStrategy strategy: mInviteStrategies)
            inviteVia.add(strategy.getLabel()); //get labels

        //init adapter
        ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, inviteVia);

        // A remembered invite method is restored only if it matches a supported strategy label,
        // ignoring case. A stored label that no current strategy has is cleared to "" with a null
        // strategy.
        if(!StringHelper.isNullOrEmpty(mViewModel.getInviteVia())){
            boolean restore = false;
            String viapreference = mViewModel.getInviteVia();
            for(InviteViaStrategy strategy: mInviteStrategies){
                if(viapreference.equalsIgnoreCase(strategy.getLabel())){
                    // If two strategies share a label, the last one in the list wins.
                    mViewModel.setInviteVia(viapreference, strategy);
                    restore = true;
                    dInviteVia.setText(viapreference);
                }
            }

            if (!restore){
                mViewModel.setInviteVia("",null);
            }

        }


        dInviteVia.setAdapter(adapter);
        // The picked label is mapped back to its strategy by a case-insensitive label match, and
        // the last match is kept.
        dInviteVia.setOnItemClickListener((adapterView, view1, i, l) -> {
            String inviteVia1 = (String) adapterView.getAdapter().getItem(i);
            InviteViaStrategy strategy = null;
            for(InviteViaStrategy s: mInviteStrategies)
                if(inviteVia1.equalsIgnoreCase(s.getLabel()))
                    strategy = s;
            Log.d(TAG, "Invite Method Selected: " + strategy.getLabel());
            mViewModel.setInviteVia(inviteVia1, strategy);
        });

        // The number, name, email and counter fields are filled only when the index selects an
        // existing contact.
        if(mViewModel.getContact() != null)
        {

            //init contact number drop down list
            dContactNumber.setText(mViewModel.getContact().getPreferredContactNumber());
            ArrayAdapter adapterContactNumber = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
                    mViewModel.getContact().getContactNumbers());
            dContactNumber.setAdapter(adapterContactNumber);
            // The pick changes the preferred number on the Contact object itself, and that is the
            // object onInvite passes to the listener.
            dContactNumber.setOnItemClickListener((adapterView, view1, i, l) -> {
                String contactNumber = (String) adapterView.getAdapter().getItem(i);
                if(mViewModel != null && mViewModel.getContact() != null)
                    mViewModel.getContact().setPreferredContactNumber(contactNumber);
            });

            tvContactName.setText(mViewModel.getContact().getName());
            //init email address drop down list, hidden when the contact has no email
            if(StringHelper.isNullOrEmpty(mViewModel.getContact().getPreferredEmailAddress()))
                lContactEmail.setVisibility(View.GONE);
            else
            {
                lContactEmail.setVisibility(View.VISIBLE);
                dEmailAddress.setText(mViewModel.getContact().getPreferredEmailAddress());
                ArrayAdapter adapterEmailAddress = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
                        mViewModel.getContact().getEmailAddresses());
                dEmailAddress.setAdapter(adapterEmailAddress);
                dEmailAddress.setOnItemClickListener((adapterView, view1, i, l) -> {
                    String emailAddress = (String) adapterView.getAdapter().getItem(i);
                    if(mViewModel != null && mViewModel.getContact() != null)
                        mViewModel.getContact().setPreferredEmailAddress(emailAddress);
                });

            }

            // The counter is 1-based; index 0 of three contacts shows "1/3".
            tvContactCounter.setText((mViewModel.getIdx() + 1) + "/" + mViewModel.getContacts().size());

        }

        return view;
    }

    /**
     * This setter and the ones below are private and are reached only through the Builder, which
     * calls them before the view is created.
     */
    private void addVisitorTypes(String[] visitorTypes){
        mVisitorTypes = visitorTypes;
    }

    private void addInviteViaStrategy(InviteViaStrategy strategy) {
        mInviteStrategies.add(strategy);
    }

    /**
     * Calendar.MONTH is zero-based, the same as DatePickerDialog's month argument, so the values
     * are passed on unchanged.
     */
    private void showDatePicker(Date date, DatePickerDialog.OnDateSetListener onDateSetListener) {
        Log.d(TAG, "Current Date: " + DateHelper.getDateOnlyFormatted(date));
        Date currentDate = mViewModel.getBookingDate();
        int year, month, day;
        Calendar calendar  = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpdBookingDate = new DatePickerDialog(getContext(), onDateSetListener, year, month, day);
        dpdBookingDate.show();
    }


    private void addOnInviteListener(OnInviteListener onInviteListener)
    {
        mOnInviteListener = onInviteListener;
    }

    private void setBookingDate(Date bookingDate)
    {
        mBookingDate = bookingDate;
    }

    private void setVisitorType(String visitorType)
    {
        mVisitorType = visitorType;
    }

    /**
     * Each Builder wraps one dialog instance created in its constructor, and build() returns that
     * same instance. Later calls on the Builder would change a dialog that has already been handed
     * out.
     */
    public static class Builder
    {
        private InviteVisitorDialog mDialog;

        public Builder(Context context)
        {
            mDialog = new InviteVisitorDialog();
        }

        /**
         * Unsupported strategies are dropped without notice, so the invite method dropdown can end
         * up with fewer entries than were added.
         */
        public Builder addInviteVia(InviteViaStrategy strategy)
        {
            if(strategy.isSupported())
                mDialog.addInviteViaStrategy(strategy); //add only if supported

            return this;
        }

        public Builder addVisitorTypes(String[] visitorTypes)
        {
            mDialog.addVisitorTypes(visitorTypes);

            return this;
        }

        public Builder setVisitorType(String visitorType)
        {
            mDialog.setVisitorType(visitorType);

            return this;
        }

        public Builder addOnCancelListener()
        {
            return this;
        }

        /**
         * A null date is ignored, so an earlier non-null date remains, and with none the user
         * picks the date in the dialog.
         */
        public Builder setBookingDate(Date date)
        {
            if(date != null)
            {
                mDialog.setBookingDate(date);
            }

            return this;
        }

        public Builder addOnInviteListener(OnInviteListener onInviteListener)
        {
            mDialog.addOnInviteListener(onInviteListener);

            return this;
        }

        public InviteVisitorDialog build()
        {
            return mDialog;
        }
    }
}
