/*
 * Shows one inbox message in full and handles the user's actions on it. The message GUID comes
 * either from a string extra, which also triggers a server fetch, or from a parcelled
 * InboxMessage. The view model's Realm-backed LiveData then calls bind, which fills the views and
 * wires every button. Reactive work started here, by the view model or by sendResponse, is
 * collected in one CompositeDisposable that is disposed in onStop and rebuilt in onResume. A reply
 * to a response option is sent through MessageAPI, stored back into Realm and shown through
 * showResponseOptionSelected.
 */
package com.galvanix.accesscontrol.modules.inbox;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.joanzapata.iconify.widget.IconTextView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.CalendarSheetFragment;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.inbox.api.MessageAPI;
import com.galvanix.accesscontrol.modules.inbox.model.MessageViewModel;
import com.galvanix.accesscontrol.modules.inbox.utils.InboxHelper;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

public class MessageActivity extends AppCompatActivity {
    private static final String TAG = "MessageActivity";
    /**
     * Response labels that showResponseOptionSelected compares without regard to case; the two
     * "Access …" values are the texts it displays and colours.
     */
    public static final String c_Pending_Approval = "Pending Approval";
    public static final String c_GrantAccess = "Grant Access";
    public static final String c_AccessGranted = "Access Granted";
    public static final String c_DenyAccess = "Deny Access";
    public static final String c_AccessDenied = "Access Denied";
    @BindView(R.id.anchor) public CoordinatorLayout lAnchor;
    @BindView(R.id.message) LinearLayout vAnchor;
    @BindView(R.id.network_error) LinearLayout vNetworkError;
    @BindView(R.id.tv_subject) public TextView tvSubject;
    @BindView(R.id.tv_body) public TextView tvBody;
    @BindView(R.id.tvMessageType) public TextView tvMessageType;
    @BindView(R.id.tv_date) public TextView tvDate;
    @BindView(R.id.tv_file) IconTextView tvFile;
    @BindView(R.id.iv_icon) public ImageView ivIcon;
    @BindView(R.id.iv_banner) public ImageView ivBanner;
    @BindView(R.id.iv_watermark) public ImageView ivWatermark;
    @BindView(R.id.iv_delete_message) public ImageButton ivDelete;
    @BindView(R.id.iv_share_message) public ImageButton ivShare;
    @BindView(R.id.ivLink) ImageButton ivLink;
    /**
     * Reference to this activity itself, used by the weak-reference getters below.
     */
    private Activity _activity = this;
    /**
     * Static handle to the most recently created instance, read by CreateEvent and ShowInCalender;
     * onDestroy clears it only while it still points at the instance being destroyed.
     */
    private static Context _context;
    private Unbinder _unbinder;
    /**
     * Static copy of the attachment URL, overwritten each time bind finds a non-empty file URL.
     */
    private static String fileURL;
    /**
     * Collects disposables from the view model and from sendResponse; disposed in onStop and
     * replaced in onResume once it has been disposed.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private MessageViewModel mViewModel;
    @BindView(R.id.tv_response_selected) public TextView tv_response_selected;
    @BindView(R.id.response_buttons) public RelativeLayout responseButtonsLayout;
    @BindView(R.id.tv_linkifydate) public TextView tvLinkifyDate;


    /**
     * Looks up the window's root content view on each call and wraps it so that holders of the
     * reference do not keep the view alive.
     */
    public WeakReference<View> getWeakContentView() {
        View contentView = _activity.findViewById(android.R.id.content);

        return new WeakReference<>(contentView);
    }

    /**
     * Wraps this activity in a weak reference so that callers can hold it without keeping the
     * activity alive.
     */
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<>(_activity);
    }

    /**
     * Binds the views, connects the view model and decides where the message GUID comes from. A
     * string extra leads to a server fetch plus a Realm observation, while a parcelled message
     * leads to a Realm observation only. With neither, the result is RESULT_CANCELED and the
     * activity finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        _unbinder = ButterKnife.bind(this);

        mViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);

        // Every disposable the view model publishes is added to the composite so that onStop can
        // cancel it. If the composite has already been disposed, RxJava's CompositeDisposable.add
        // disposes the new item at once.
        mViewModel.getDisposeable().observe(this, new Observer<Disposable>() {
            @Override
            public void onChanged(@Nullable Disposable newDisposable) {
                // Added Disposable to the Composite and disposed at the ending of the Activity Cycle
                disposable.add(newDisposable);
            }
        });

        MessageActivity._context = this;

        // Keeps the screen on while a message is displayed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent starterIntent = getIntent();
        if(starterIntent != null){

            // check if the intent has the guid we are looking for
            String messageGuid = starterIntent.getStringExtra("MESSAGE_GUID_EXTRA");
            // The string extra takes priority, and the parcel is read only when that extra is null
            // or empty.
            if(messageGuid == null || messageGuid.isEmpty()) {
                // Get the guid from the parcel
                InboxMessage message = starterIntent.getParcelableExtra("MESSAGE_EXTRA");

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received Parcelable messageGuid: " + messageGuid);

                // Only the GUID is taken from the parcel. The content shown still comes from the
                // Realm query below, and no server fetch is started on this path.
                if (message != null) {
                    messageGuid = message.realmGet$messageGuid();
                } else {
                    // With neither a GUID extra nor a parcel there is nothing to show, so the
                    // caller receives RESULT_CANCELED.
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_CANCELED,returnIntent);

                    finish();
                }
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received messageGuid: " + messageGuid);
                // Refreshes the stored copy from the server. On success nothing is done here,
                // because the Realm observation further down picks up the change and calls bind.
                mViewModel.fetchMessage(messageGuid).observe(this, response -> {
                    if(response.didSucceed()){
                        // Do nothing
                    } else {
                        Throwable error = response.getError();
                        Log.d(TAG, error.toString());

                        // Only host-lookup and connection failures show the offline dialog. Every
                        // failure, of any kind, hides the message and shows the retry layout.
                        if(error instanceof UnknownHostException || error instanceof HttpHostConnectException){
                            DialogHelper.showInternetDisconnected(this);
                        }

                        // show the retry
                        vAnchor.setVisibility(View.GONE);
                        vNetworkError.setVisibility(View.VISIBLE);

                        Crashlytics.getInstance().log("Failed to Fetch Message.");
                        Crashlytics.getInstance().recordException(error);
                        Snackbar.make(vAnchor,"Failed to Fetch Message.", Snackbar.LENGTH_SHORT).show();
                    }
                });
            }

            // retrieve the message from realm
            MessageActivity activity = this;
            // bind runs each time this LiveData emits, so all views and listeners are set again
            // from the latest stored copy of the message.
            mViewModel.getMessage(messageGuid).observe(this, message -> activity.bind(message));
        }
    }

    /**
     * Setup the UX
     * @param message
     */
    private void bind(InboxMessage message) {
        // Everything in bind sits in one try block, so any exception here, such as a null field or
        // a short response-option list, goes to ExceptionHelper.handleException and the steps
        // after it are skipped.
        try {
            // Displays the message type for Enter or Exit messages
            if(message.realmGet$messageType().equalsIgnoreCase("Enter")
                    || message.realmGet$messageType().equalsIgnoreCase("Exit")){

                tvMessageType.setText(message.realmGet$messageType());
                tvMessageType.setVisibility(View.VISIBLE);
            } else {
                tvMessageType.setVisibility(View.GONE);
            }

            // The link button shows only when a link URL exists, its name is exactly "View Ticket"
            // and the app data enables support tickets. Every other case hides it.
            if (StringHelper.isNullOrEmpty(message.realmGet$Link1Url())) {
                ivLink.setVisibility(View.GONE);
            } else if ("View Ticket".equals(message.realmGet$Link1Name())
                    && AppData.getInstance().getMobileAppSupportTickets()) {
                ivLink.setVisibility(View.VISIBLE);
            } else {
                ivLink.setVisibility(View.GONE);
            }
            // The click handler only acts for the "View Ticket" name, and then opens the link URL
            // in whichever app handles ACTION_VIEW.
            ivLink.setOnClickListener(v -> {
                switch (message.realmGet$Link1Name()) {
                    case "View Ticket":
                        Intent gotoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.realmGet$Link1Url()));
                        startActivity(gotoIntent);
                        break;
                }
            });

            // Builds the share text as subject, formatted date and body separated by spaces. The
            // file URL is added on its own line when it is present, not empty and not the literal
            // text "null".
            ivShare.setOnClickListener((view) -> {

                // Get Message Date
                CharSequence date = DateFormat.format("EEEE yyyy-MM-dd kk:mm", message.realmGet$creationDate());

                // Append Subject and Body Text
                String shareBody = message.realmGet$subject() + " " + date + " " + message.realmGet$body();

                // Append URL with Share Text
                if(message.realmGet$fileURL() != null
                        && !message.realmGet$fileURL().equals("null")
                        && !message.realmGet$fileURL().isEmpty()) {

                    // The share payload always includes the attachment link, whatever kind of file
                    // it points to.
                    shareBody = shareBody + "\nOpen: " + message.realmGet$fileURL();
                }

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                // Share image from Cache
                if (!message.realmGet$thumbnail().isEmpty()
                        && !message.realmGet$thumbnail().endsWith(".png")) {

                    // Get Image Bitmap
                    Bitmap image = Bitmap.createBitmap(ivIcon.getWidth(), ivIcon.getHeight(), Bitmap.Config.ARGB_8888);
                    // A thumbnail that is non-empty and not a ".png" name gets the icon's current
                    // on-screen drawing captured into a bitmap. A ".png" thumbnail or an empty one
                    // falls to the text/plain branch, so the share carries text only.
                    Canvas canvas = new Canvas(image);
                    ivIcon.draw(canvas);

                    // Save Bitmap the Cached Image Storage
                    FileOutputStream out = null;
                    try {
                        // All shares write to the same cacheDir/images/image.png file, so each
                        // share replaces the previous image. mkdirs simply returns false when the
                        // folder already exists.
                        File cachePath = new File(OpenItemSDK.getContext().getCacheDir(), "images");
                        cachePath.mkdirs(); // don't forget to make the directory
                        out = new FileOutputStream(cachePath + "/image.png");

                        if (image != null) {
                            image.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.close();
                        }
                    }
                    catch (IOException e) {
                        e.printStackTrace();

                    }

                    // Rebuilds the same path that was just written, so that FileProvider can turn
                    // it into a content URI.
                    File cachePath2 = new File(OpenItemSDK.getContext().getCacheDir(), "images");
                    File newFile = new File(cachePath2, "image.png");

                    // Get Content URL
                    Uri contentUri = FileProvider.getUriForFile(OpenItemSDK.getContext(), OpenItemSDK.getContext().getApplicationContext().getPackageName() + ".fileprovider", newFile);

                    // Send Intent With Image and Message
                    if (contentUri != null) {
                        // The read-URI grant lets the receiving app open the cached PNG, and the
                        // MIME type is resolved from the provider rather than hard-coded.
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                        sendIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    }
                }
                else{
                    // Text-only shares need an explicit MIME type, because no data URI sets one on
                    // this path.
                    sendIntent.setType("text/plain");
                }

                // Show Android Share Menu
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_mesage_activity_name)));
            });

            // An empty subject leaves whatever text the layout already shows.
            if(!StringHelper.isNullOrEmpty(message.realmGet$subject()))
                this.tvSubject.setText(message.realmGet$subject());


            try {
                // Turns every date-time in the body into a tappable span. Failures here are
                // handled silently, so the rest of bind still runs.
                tvBody.setLinksClickable(true);

                // Matches a four-digit year, month 01–12, day 01–31, then a space, hour 00–23 and
                // minute 00–59. A month of 13 or an hour of 24 does not match.
                final Pattern pattern = Pattern.compile("[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1]) (2[0-3]|[01][0-9]):[0-5][0-9]", Pattern.DOTALL);
                final Matcher matcher = pattern.matcher(message.realmGet$body());

                // The spans are laid over an exact copy of the body text, so the offsets computed
                // below apply to it directly.
                final SpannableString spannable = new SpannableString(message.realmGet$body());

                while ( matcher.find() )
                {
                    // Each span captures its own matched text, so tapping it passes that date-time
                    // to the calendar sheet.
                    final String dateRead = matcher.group();

                    ClickableSpan myClickableSpan = new ClickableSpan()
                    {
                        @Override
                        public void onClick( View widget )
                        {
                            Log.d(TAG, "Show Events Menu");

                            // The sheet receives the subject, the whole body and the tapped date
                            // string as arguments.
                            CalendarSheetFragment calendarSheetFragment = new CalendarSheetFragment();
                            Bundle args = new Bundle();
                            args.putString("EXTRA_EVENT_SUBJECT", message.realmGet$subject());
                            args.putString("EXTRA_EVENT_MESSAGE", message.realmGet$body());
                            args.putString("EXTRA_EVENT_DATE", dateRead);
                            calendarSheetFragment.setArguments(args);
                            calendarSheetFragment.show(getSupportFragmentManager(), "CalendarActionSheet");
                        }

                        @Override
                        public void updateDrawState( TextPaint ds )
                        {
                            ds.setColor( getResources().getColor(R.color.blue) ); // set the color here
                            ds.setUnderlineText(true);
                        }
                    };

                    // The span start is found by searching the body for the matched text. The end
                    // is that start plus the match length.
                    final int strStart = message.realmGet$body().indexOf( matcher.group() );
                    final int strEnd = strStart + matcher.group().length();

                    spannable.setSpan( myClickableSpan, strStart, strEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                }

                // LinkMovementMethod is what routes taps to the ClickableSpans; without it the
                // dates would only look like links.
                tvBody.setText( spannable );
                tvBody.setMovementMethod(LinkMovementMethod.getInstance());
            } catch(Exception ex) {
                ExceptionHelper.handleExceptionSilent(this, ex);
            }

            // Getting Date Object in this format
            // The date emitted returns always the local time
            CharSequence date = DateFormat.format("EEEE yyyy-MM-dd kk:mm", message.realmGet$creationDate());
            // DateFormat's "kk" gives the hour on a 1–24 scale, so midnight shows as 24.
            this.tvDate.setText(date);


            // An attachment row appears only for a non-empty file URL, and its label and click
            // action depend on the URL's form.
            if(!StringHelper.isNullOrEmpty(message.realmGet$fileURL())) {
                tvFile.setVisibility(View.VISIBLE);

                fileURL = message.realmGet$fileURL();

                String[] fileNameParts;
                String fileName = "";

                // Get the Filename
                // Check if the URL contains a GUID/Key
                if(fileURL.contains("=")) {
                    // For URLs with a key parameter the name is taken after the last "=", and
                    // otherwise after the last "/". For example, "a/b/Plan%20Q1.pdf" gives
                    // "Plan%20Q1.pdf", which decodes to "Plan Q1.pdf".
                    fileNameParts = fileURL.split("=");
                    fileName = fileNameParts[fileNameParts.length - 1];
                } else {
                    fileNameParts = fileURL.split("/");
                    fileName = fileNameParts[fileNameParts.length - 1];
                }

                // decode the URL filename
                try {
                    // If decoding fails, the raw, still-encoded segment is kept as the label.
                    fileName = URLDecoder.decode(fileName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, "Could not decode file URL.", e);
                }


                Log.d(TAG, "Filename: " + fileName);

                // HTML attachments are opened in a viewer app instead of being downloaded.
                if(fileURL.endsWith(".html")) {
                    tvFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.realmGet$fileURL()));
                            startActivity(intent);
                        }
                    });

                    tvFile.setText("Open " + fileName);
                } else {
                    // Strip the cache URL and decode the filename
                    String baseFilename = StringHelper.StripURLCacheAndDecodeFilename("https://cdn.appvendor.example/", fileURL);

                    String extFileName = "";
                    // The name passed to the download keeps its real extension. Only the label
                    // gets the icon markup.
                    final String filename = baseFilename;

                    // Check if the file extension is for a PDF file and append the PDF icon
                    if(baseFilename.endsWith(".pdf")){
                        // Replaces the extension with an Iconify token that IconTextView draws as
                        // a glyph, so "plan.pdf" is labelled "Open plan " followed by a PDF icon.
                        // The image extensions below get a picture icon in the same way.
                        extFileName = baseFilename.replace(".pdf", " {fa-file-pdf-o}");
                    } else  {
                        extFileName = baseFilename;
                    }

                    // Check if the file extension is for a PNG file and append the photo icon
                    if(extFileName.endsWith(".png")){
                        extFileName = extFileName.replace(".png", " {fa-file-picture-o}");
                    }

                    // Check if the file extension is for a JPG file and append the photo icon
                    if(extFileName.endsWith(".jpg")){
                        extFileName = extFileName.replace(".jpg", " {fa-file-picture-o}");
                    }


                    final String fileURI = fileURL;
                    // When the message is a support ticket and tickets are enabled, tapping the
                    // file opens the ticket link in place of the download. Otherwise the file
                    // downloads only if DownloadHelper's permission check passes.
                    tvFile.setOnClickListener(v -> {
                        if ("View Ticket".equals(message.realmGet$Link1Name())
                                && AppData.getInstance().getMobileAppSupportTickets()) {
                            Intent gotoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.realmGet$Link1Url()));
                            startActivity(gotoIntent);
                        } else {
                            Log.d("DownloadFile", "Download File: " + fileURI + " Filename: " + filename);

                            // check if permission is granted
                            if (DownloadHelper.checkDownloadPermission(this, this)) {
                                // Download the File
                                DownloadHelper.downloadFileFromURL(this, fileURI, filename);
                            }
                        }
                    });

                    tvFile.setText("Open " + extFileName);
                }
            } else {
                tvFile.setVisibility(View.GONE);
            }

            // Fallback artwork is the mail icon, or a profile placeholder for Enter and Exit
            // messages. It serves as the placeholder when a thumbnail is set and as the image
            // itself when none is.
            int defaultImage = R.drawable.mail;

            // Use the profile placeholder for Enter or Exit messages
            if(message.realmGet$messageType().equalsIgnoreCase("Enter")
                    || message.realmGet$messageType().equalsIgnoreCase("Exit")){
                defaultImage = R.drawable.missing_profile_portrait;
            }

            // Load Image with Glide
            if(!message.realmGet$thumbnail().isEmpty()) {
                Glide.with(this.ivIcon.getContext())
                        .load(message.realmGet$thumbnail())
                        .placeholder(defaultImage)
                        .into(this.ivIcon);
            } else {
                Glide.with(this.ivIcon.getContext())
                        .load(defaultImage)
                        .into(this.ivIcon);
            }

            // Tapping the icon opens a zoomable view of the thumbnail URL, even when the icon only
            // shows the fallback image.
            this.ivIcon.setOnClickListener(v -> DialogHelper.showZoomableImageDialog(message.realmGet$thumbnail(), null, this));

            // Show Watermarks
            if(message.realmGet$messageType().equalsIgnoreCase(getResources().getString(R.string.enter))){

                // Enter Watermark
                Glide.with(ivWatermark.getContext())
                        .load(R.drawable.enter_big)
                        .into(ivWatermark);
                ivWatermark.setVisibility(View.VISIBLE);

            } else if(message.realmGet$messageType().equalsIgnoreCase(getResources().getString(R.string.exit_en))){

                //exit watermark
                Glide.with(ivWatermark.getContext())
                        .load(R.drawable.exit_big)
                        .into(ivWatermark);
                ivWatermark.setVisibility(View.VISIBLE);
            } else {
                // transparent image
                ivWatermark.setImageResource(android.R.color.transparent);
                // INVISIBLE rather than GONE keeps the watermark's space in the layout. Here the
                // comparison uses string resources, unlike the literal "Enter" and "Exit" checks
                // above.
                ivWatermark.setVisibility(View.INVISIBLE);
            }

            // Response buttons are handled only when the message carries options. An answer that
            // is already stored replaces the buttons with the coloured result.
            if(!StringHelper.isNullOrEmpty(message.realmGet$responseOptions())){
                // Options are pipe-separated, with the first label on the yes button and the
                // second on the no button. For example, "Grant Access|Deny Access" gives those two
                // labels. With fewer than two parts, options[1] throws and the outer catch handles
                // it.
                RelativeLayout message_response_buttons = (RelativeLayout) findViewById(R.id.response_buttons);

                // if they selected a option then show the response
                if(StringHelper.isNullOrEmpty(message.realmGet$responseOptionSelected())) {

                    // Split the response options.
                    String[] options = message.realmGet$responseOptions().split("\\|");

                    // Show the Controls
                    message_response_buttons.setVisibility(View.VISIBLE);

                    // Control buttons
                    Button btnYes = (Button) findViewById(R.id.btn_yes);
                    Button btnNo = (Button) findViewById(R.id.btn_no);

                    // Set the button labels from the response options
                    btnYes.setText(options[0]);
                    btnNo.setText(options[1]);

                    // Make Buttons Visible
                    message_response_buttons.setVisibility(View.VISIBLE);

                    // Add onClick Listeners
                    btnYes.setOnClickListener((View view) -> {
                        // Send Response Message to Server and update Realm
                        sendResponse(message.realmGet$messageGuid(), options[0]);
                    });

                    // Add onClick Listeners
                    btnNo.setOnClickListener((View view) -> {
                        // Send Response Message to Server and update Realm
                        sendResponse(message.realmGet$messageGuid(), options[1]);
                    });
                } else {
                    // Hide the Button Options
                    // Show the Response Option Selected
                    // If it's positive display in a green color
                    // If it's negative display in a red color
                    showResponseOptionSelected(message.realmGet$responseOptionSelected());
                }
            }

            // Send Read Receipt or Ping to the Server and update Realm
            try {
                // Kept in its own try so that a failed receipt is logged and does not stop the
                // delete button from being wired below. The receipt is sent again each time bind
                // runs.
                InboxHelper.sendReadReceipt(this, message.realmGet$messageGuid());
            } catch(Exception ex){
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not send read receipt.");
                Crashlytics.getInstance().recordException(ex);
            }

            // A successful delete closes the screen. A false result shows a retry hint, and an
            // exception is only reported.
            ivDelete.setOnClickListener((view) -> {
                try {
                    // Delete Message from Realm
                    if(mViewModel.deleteMessage(message.realmGet$messageGuid())){
                        finish();
                    } else {
                        Utils.showSnackbar(this, lAnchor, "Failed to delete message. Please Retry.", Snackbar.LENGTH_LONG);
                    }
                } catch (Exception e) {

                    // Report Crash for Tracking
                    Crashlytics.getInstance().log("Attempting to Delete a Message");
                    Crashlytics.getInstance().recordException(e);
                }
            });

        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    protected void onStop() {
        // Cancels pending fetches and any response still being sent. Disposal of a send runs its
        // doOnDispose, which dismisses the progress dialog.
        super.onStop();

        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the banner if system is enabled
        Utils.setBanner(this, this.ivBanner);

        // Update the Screen by Updating the tracker screen name
        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);

        // initialize disposable if needed
        if(disposable == null || disposable.isDisposed()){
            // A new composite is needed because a disposed CompositeDisposable disposes anything
            // added to it later.
            disposable = new CompositeDisposable();
        }
    }

    /**
     * Builds a full-width bottom action sheet for a tapped date with create, show-in-calendar,
     * copy and cancel actions. The first three buttons are wired only if the layout contains them.
     */
    private void ShowCalenderMenu(Activity activity, InboxMessage message, String messageDate) {
        try {

            DisplayMetrics displaymetrics = activity.getApplicationContext().getResources().getDisplayMetrics();

            final Dialog myDialog = new Dialog(activity, R.style.CustomTheme);
            myDialog.setContentView(R.layout.date_event_action_sheet);

            Button btnEventActionSheetCreateEvent = (Button) myDialog.findViewById(R.id.btnDateEventActionSheetCreateEvent);
            if (btnEventActionSheetCreateEvent != null) {
                btnEventActionSheetCreateEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateEvent(message.realmGet$body());
                    }
                });
            }

            Button btnEventActionSheetShowCalender = (Button) myDialog.findViewById(R.id.btnDateEventActionSheetShowCalender);
            if (btnEventActionSheetShowCalender != null) {
                btnEventActionSheetShowCalender.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowInCalender(messageDate, activity);
                    }
                });
            }

            Button btnEventActionSheetCopyEvent = (Button) myDialog.findViewById(R.id.btnDateEventActionSheetCopyEvent);
            if (btnEventActionSheetCopyEvent != null) {
                btnEventActionSheetCopyEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CopyEvent(message, myDialog);
                    }
                });
            }

            Button btnEventActionSheetCancel = (Button) myDialog.findViewById(R.id.btnDateEventActionSheetCancel);
            btnEventActionSheetCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myDialog.isShowing())
                        myDialog.dismiss();
                }
            });

            // The width is changed on the window's attribute object directly and the gravity pins
            // the sheet to the bottom, so it spans the screen width.
            WindowManager.LayoutParams lp = myDialog.getWindow().getAttributes();
            lp.width = displaymetrics.widthPixels;

            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Any Throwable from show goes to the exception helper, so a failed show does not
            // crash the activity.
            try {
                myDialog.show();
            }
            catch (Throwable e) {
                ExceptionHelper.handleException(activity, e);
            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Runs only when both READ_CALENDAR and WRITE_CALENDAR are granted. PermissionHelper checks
     * each in turn, and when one is missing the method returns with nothing done.
     */
    private void CreateEvent(String body) {

        if(PermissionHelper.isPermissionGrantedAndRequest(_context, this, Manifest.permission.READ_CALENDAR)) {
            if(PermissionHelper.isPermissionGrantedAndRequest(_context, this, Manifest.permission.WRITE_CALENDAR)) {

                // The body is split on CRLF, and its first line becomes the title of the insert
                // screen. A body without CRLF is used whole.
                String[] subjectArr = body.split("\\r\\n");
                // adds a event is UI to the Calender

                Calendar beginTime = Calendar.getInstance();
                // Calendar.set changes only the listed fields, so the seconds and milliseconds
                // come from the current time. The insert screen below reuses the same begin and
                // end times.
                beginTime.set(2012, 9, 14, 7, 30);
                long startMillis = beginTime.getTimeInMillis();

                Calendar endTime = Calendar.getInstance();
                endTime.set(2012, 9, 14, 8, 45);
                long endMillis = endTime.getTimeInMillis();

                ContentResolver cr = getContentResolver();
                ContentValues values = new ContentValues();
                TimeZone timeZone = TimeZone.getDefault();
                values.put(CalendarContract.Events.DTSTART, startMillis);
                values.put(CalendarContract.Events.DTEND, endMillis);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
                values.put(CalendarContract.Events.TITLE, "Test this ");
                values.put(CalendarContract.Events.DESCRIPTION, "test description");
                values.put(CalendarContract.Events.CALENDAR_ID, 3);

                // Writes one event row straight into the calendar provider with the fixed values
                // above, before the user's own insert screen opens.
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                uri.getLastPathSegment();

                String[] projection = new String[]{
                        CalendarContract.Calendars._ID,
                        CalendarContract.Calendars.ACCOUNT_NAME,
                        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                        CalendarContract.Calendars.NAME,
                        CalendarContract.Calendars.CALENDAR_COLOR};

                managedQuery(CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        null,
                        null,
                        null);

                // Opens the system calendar's insert screen prefilled as busy, private and not
                // all-day. The RFC 5545 rule makes it repeat daily for 10 occurrences.
                Intent intent = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.Events.TITLE, subjectArr[0].toString());
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, "Earth");
                intent.putExtra(
                        CalendarContract.Events.AVAILABILITY,
                        CalendarContract.Events.AVAILABILITY_BUSY);
                intent.putExtra(
                        CalendarContract.Events.ACCESS_LEVEL,
                        CalendarContract.Events.ACCESS_PRIVATE);

                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis());
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis());
                intent.putExtra(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=10");
                intent.putExtra(CalendarContract.Events.ALL_DAY, false);

                startActivity(intent);
            }
        }
    }

    /**
     * Splits a "date time" string from the body into a date and a time, then opens the picker with
     * them. A parse failure is only printed and leaves that value null.
     */
    private void ShowInCalender(String dateString, Activity activity) {

        Date date = null;
        Date time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // DateFormat.parse reads from the start and ignores trailing text, so the time part
            // after the date does not cause a failure.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Expects exactly one space between date and time, and takes the part after it.
        dateString = dateString.split(" ")[1];

        SimpleDateFormat dtf = new SimpleDateFormat("hh:mm");
        try {
            time = dtf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        showDatePicker(_context, date, time);
    }

    /**
     * Copies the body to the clipboard, labelled with the subject. hide keeps the dialog instance
     * so that it can be shown again.
     */
    private void CopyEvent(InboxMessage message, Dialog myDialog) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(message.realmGet$subject(), message.realmGet$body());
            clipboard.setPrimaryClip(clip);
            myDialog.hide();
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(_unbinder != null)
            _unbinder.unbind();

        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer instance's reference.
        if(MessageActivity._context == this)
            MessageActivity._context = null;
    }

    /***
     * Show Date Picker Dialog
     * @param context
     * @param date
     */
    public void showDatePicker(Context context, Date date, Date time) {
        // Called with the static context, which is null once the activity has been destroyed. In
        // that case no dialog is shown.
        if(context == null) return;
        final AlertDialog dialog;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);


        try {
            SublimePicker sublimePicker = new SublimePicker(context);
            SublimeOptions options = new SublimeOptions();

            // Enable/disable Date Range selection
            options.setCanPickDateRange(false);
            // The picker allows only a single date, preset to the parsed day and the parsed hour
            // and minute.
            options.setDateParams(calendar);

            options.setTimeParams(time.getHours(), time.getMinutes(), true);

            dialog = new AlertDialog.Builder(context).create();

            // Both the set and the cancel callbacks only dismiss the dialog, so the values chosen
            // are not read.
            sublimePicker.initializePicker(options, new SublimeListenerAdapter() {
                @Override
                public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker,
                                                    SelectedDate selectedDate,
                                                    int hourOfDay, int minute,
                                                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                    String recurrenceRule) {

                    // Dismiss the dialog and clean up all references to that to prevent memory leaks
                    dialog.dismiss();
                }

                @Override
                public void onCancelled() {
                    dialog.dismiss();
                }
            });
            // The picker is the dialog's entire content, and any failure while building it is
            // recorded rather than thrown.
            dialog.setView(sublimePicker);
            dialog.show();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Update View in UI with Response Option Selected
     * @param responseOptionSelected
     */
    private void showResponseOptionSelected(String responseOptionSelected){
        // Hide the options
        responseButtonsLayout.setVisibility(View.GONE);

        // show the textview
        tv_response_selected.setVisibility(View.VISIBLE);

        // depending on what the response option was we set the text and text color
        if(MessageActivity.c_GrantAccess.equalsIgnoreCase(responseOptionSelected)
                || MessageActivity.c_AccessGranted.equalsIgnoreCase(responseOptionSelected)) {
            // Either granted spelling is shown as "Access Granted" in the success colour, and
            // either denied spelling as "Access Denied" in the important colour.
            tv_response_selected.setText(MessageActivity.c_AccessGranted);
            tv_response_selected.setTextColor(getResources().getColor(R.color.success));
        }
        else if(MessageActivity.c_AccessDenied.equalsIgnoreCase(responseOptionSelected)
                || MessageActivity.c_DenyAccess.equalsIgnoreCase(responseOptionSelected)){
            tv_response_selected.setText(MessageActivity.c_AccessDenied);
            tv_response_selected.setTextColor(getResources().getColor(R.color.important));
        }
        else {
            // Any other text, including a server error message, is shown unchanged in the info
            // colour. A null value matches neither branch and ends here.
            tv_response_selected.setText(responseOptionSelected);
            tv_response_selected.setTextColor(getResources().getColor(R.color.info));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // check which permission was requested
        View contentView = findViewById(android.R.id.content);

        // Only request code 176 is handled, and then only the first grant result is checked. A
        // snackbar confirms a grant, and a denial is silent.
        switch (requestCode) {
            case 176:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String successMessage = getResources().getString(R.string.granted_message);

                    // display a request success
                    if(contentView != null)
                        Snackbar.make(contentView, successMessage, Snackbar.LENGTH_LONG).show();

                }
        }
    }

    /***
     * Sends the Response to the server
     * @param messageGuid
     * @param message
     */
    public void sendResponse(String messageGuid, String message){

        // Show Dialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        // The progress dialog stays up until the send finishes, fails or is disposed. Each of
        // those paths dismisses it.
        progressDialog.setTitle(getResources().getString(R.string.sending_response));
        progressDialog.show();

        try {

            // The work runs on the IO scheduler and results arrive on the main thread. This local
            // variable shadows the field, and the handle is added to the field's composite below.
            Disposable disposable = MessageAPI.sendResponse(messageGuid, message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnDispose(() -> {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    })
                    .subscribe(httpResponseResult -> {

                        try {

                            // Hide the Progress Dialog
                            // remove the dialog
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // Check for Network Errors
                            if (httpResponseResult.Error == null) {
                                // Check if Error On Server
                                JSONObject result = httpResponseResult.JSONObjectResult;

                                // get the return code and message
                                int returnCode = result.getInt("ReturnCode");
                                // On success the body must hold an integer ReturnCode and a string
                                // Message. A JSON error goes to the inner catch.
                                String returnMessage = result.getString("Message");

                                // check for success
                                if (returnCode == 200) {

                                    Log.d(TAG, "Response Sent to the Server: " + returnMessage);

                                    // Alert the User of Success
                                    DialogHelper.showAlertDialog(this,
                                            "",
                                            returnMessage);

                                    // Update Realm to Show that the Response Select
                                    Realm realm = Realm.getDefaultInstance();
                                    // The stored answer is the server's Message, not the label
                                    // that was tapped, so showResponseOptionSelected maps that
                                    // text. For example, "Access Granted" shows in green.
                                    // executeTransaction runs synchronously, so closing Realm
                                    // right after is in order.
                                    realm.executeTransaction((r) -> {
                                        // get the result realm instance
                                        InboxMessage objectInTransaction = r.where(InboxMessage.class).equalTo("messageGuid", messageGuid).findFirst();

                                        if (objectInTransaction != null) {
                                            objectInTransaction.setResponseOptionSelected(returnMessage);
                                        }
                                    });

                                    // Close Realm
                                    realm.close();

                                    // Hide Buttons and Update UI with Access Granted or Access Denied
                                    showResponseOptionSelected(returnMessage);

                                } else {
                                    //Display Error
                                    DialogHelper.showAlertDialog(this, getResources().getString(R.string.error), returnMessage);

                                    // Hide Buttons and Update UI with Error
                                    showResponseOptionSelected(returnMessage);
                                }
                            } else if(httpResponseResult.Error instanceof UnknownHostException || httpResponseResult.Error instanceof HttpHostConnectException){
                                // Host-lookup and connection failures carried in the result show
                                // the offline dialog, and every other carried error goes to the
                                // exception handler.
                                DialogHelper.showInternetDisconnected(this);
                            } else {
                                ExceptionHelper.handleException(this, httpResponseResult.Error);
                            }

                        } catch (Exception e) {
                            ExceptionHelper.handleException(this, e);
                        }

                    }, (error) -> {

                        // remove the dialog
                        if (progressDialog.isShowing()) {
                            // Stream-level errors, unlike errors carried in the result, are logged
                            // with the message GUID and shown as a short snackbar.
                            progressDialog.dismiss();
                        }

                        // Report Crash for Tracking
                        Crashlytics.getInstance().log("Failed to Send Message Response: Message GUID -> " + messageGuid);
                        Crashlytics.getInstance().recordException(error);

                        Snackbar.make(vAnchor, R.string.error_sending_response, Snackbar.LENGTH_SHORT).show();
                    });

            // Add Disposable to the Composite Disposable for Garbage Collection
            this.disposable.add(disposable);

            } catch(UnsupportedEncodingException ex) {
                // Display Error
                Snackbar.make(vAnchor, R.string.error_sending_response, Snackbar.LENGTH_SHORT).show();
            }
    }
}
