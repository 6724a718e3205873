/*
 * Shows a selected lookup option as a row with an optional description, tag, icon, photo button
 * and edit button, on top of OpenItemPhotoControl. Callers register Option entries keyed by option
 * text, each carrying a Handler and photo settings, plus an optional default Handler. setOption
 * looks up the chosen text: a registered entry configures the photo button and routes taps to its
 * own handler, while an unknown one falls back to the default handler and shows the edit button.
 * Either path calls the handler's onSelect at once. Validity comes from the tvValueValid marker
 * state, overridden by photoTaken when a required photo is needed.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import java.util.HashMap;
import java.util.Map;

public class OpenItemOptionValueControl extends OpenItemPhotoControl {
    private static final String TAG = "OptionValueControl";
    private ImageButton btnEdit;
    private ImageButton btnPhoto;
    private LinearLayout lContainer;
    /**
     * Fallback used by setOption when the option text has no registered entry.
     */
    private Handler mDefaultHandler;
    private String mDescription;
    private String mOption;
    private String mTag;
    private TextView tvDescription;
    private TextView tvOption;
    private TextView tvTag;
    /**
     * Keyed by Option.getOption(); a later option with the same text replaces the earlier one.
     */
    Map<String, Option> mOptions = new HashMap();

    /**
     * onSelect runs when setOption applies an option; onClick runs when the user taps the row or,
     * for the default handler, the edit button.
     */
    public interface Handler {
        void onClick(LookupItemContract lookupItemContract);

        void onSelect(OpenItemOptionValueControl openItemOptionValueControl, LookupItemContract lookupItemContract);
    }

    /**
     * Settings for one option; addPhotoListener and requiresPhoto(boolean) return the same
     * instance, so calls can be chained before addOption.
     */
    public static class Option {
        private OpenItemPhotoControl.OpenItemPhotoControlListener listener;
        private boolean requiresPhoto;
        private Handler handler;
        private String option;

        public Option(String option2, Handler handler2) {
            this.option = option2;
            this.handler = handler2;
        }

        public Handler getHandler() {
            return this.handler;
        }

        public String getOption() {
            return this.option;
        }

        public OpenItemPhotoControl.OpenItemPhotoControlListener getPhotoListener() {
            return this.listener;
        }

        public Option addPhotoListener(OpenItemPhotoControl.OpenItemPhotoControlListener listener2) {
            this.listener = listener2;
            return this;
        }

        public Option requiresPhoto(boolean value) {
            this.requiresPhoto = value;
            return this;
        }

        public boolean requiresPhoto() {
            return this.requiresPhoto;
        }
    }

    public OpenItemOptionValueControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the option row layout and keeps its views. photoRequired starts false, so a photo
     * counts toward validity only once something sets it true.
     */
    protected void init(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.openitem_option_value, this, true);
        this.tvOption = (TextView) view.findViewById(R.id.tvOption);
        this.iv_scan = (ImageView) view.findViewById(R.id.iv_scan);
        this.tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        this.lContainer = (LinearLayout) view.findViewById(R.id.lContainer);
        this.btnPhoto = (ImageButton) view.findViewById(R.id.btnPhoto);
        this.btnEdit = (ImageButton) view.findViewById(R.id.btnEdit);
        this.tvTag = (TextView) view.findViewById(R.id.tvTag);
        this.photoRequired = false;
    }

    public void initAfterInflate() {
        super.initAfterInflate();
        this.photoRequired = false;
    }

    public boolean isValid() {
        // Starts from the marker, where disabled means valid, so the result mirrors the last state
        // written to tvValueValid.
        boolean valid = !this.tvValueValid.isEnabled();
        Log.d("Purpose", "1. Valid: " + valid);
        if (this.required && this.photoRequired) {
            // A required photo makes the control valid only once photoTaken is true.
            valid = this.photoTaken;
            Log.d("Purpose", "3. Valid: " + valid);
        }
        if (this.tvValueValid != null) {
            // Writes the result back, so the marker is enabled when the value is invalid.
            this.tvValueValid.setEnabled(!valid);
        }
        Log.d("Purpose", "2. Valid: " + valid);
        return valid;
    }

    public void requiresPhoto(boolean requiresPhoto) {
        // Only toggles and wires the button; it does not change photoRequired, which isValid
        // reads.
        if (!requiresPhoto || this.btnPhoto == null) {
            this.btnPhoto.setVisibility(View.GONE);
            return;
        }
        this.btnPhoto.setVisibility(View.VISIBLE);
        Glide.with(this.btnPhoto.getContext()).load(R.drawable.camera_white).into(this.btnPhoto);
        // A tap starts the base class photo flow through onButtonPhotoPressed.
        this.btnPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OpenItemOptionValueControl.this.onButtonPhotoPressed();
            }
        });
    }

    public void setPhotoUrl(final String url) {
        super.setPhotoUrl(url);
        if (this.iv_scan != null) {
            // Tapping the icon opens the same url in a zoomable dialog; the listener captures the
            // url passed here.
            this.iv_scan.setOnClickListener(view -> {
                Log.d("PhotoControl", "OnClick iv_scan");
                DialogHelper.showZoomableImageDialog(url, null, OpenItemOptionValueControl.this.iv_scan.getContext());
            });
        }
    }

    public boolean getPhotoTaken() {
        return super.getPhotoTaken();
    }

    public OpenItemOptionValueControl addOption(Option option) {
        // Options without a handler or with empty text are silently ignored; the control is
        // returned for chaining.
        if (!(option.getHandler() == null || StringHelper.isNullOrEmpty(option.getOption()))) {
            this.mOptions.put(option.getOption(), option);
        }
        return this;
    }

    public void setOption(String option, LookupItemContract selectedItem) {
        this.mOption = option;
        this.tvOption.setText(option);
        // Without a selected item, option text or container, only the label is set and no handler
        // runs; the validity marker is still refreshed below.
        if (selectedItem != null && !StringHelper.isNullOrEmpty(option) && this.lContainer != null) {
            if (!(selectedItem == null || this.iv_scan == null)) {
                // The icon is fetched from a remote image path named by the selected item's code.
                Glide.with(this.iv_scan.getContext()).load("https://cdn.galvanix.com/Content/Images/flaticons/" + selectedItem.realmGet$Code() + ".png").into(this.iv_scan);
            }
            // The lookup checks and reads the entry by the option string.
            if (this.mOptions.get(option) != null) {
                Option opt = this.mOptions.get(option);
                requiresPhoto(opt.requiresPhoto());
                if (opt.getPhotoListener() != null) {
                    setOpenItemPhotoControlListener(opt.getPhotoListener());
                }
                this.lContainer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The entry is looked up again at tap time, so an option registered later
                        // under the same text handles the tap.
                        if (OpenItemOptionValueControl.this.mOptions.get(option) != null) {
                            OpenItemOptionValueControl.this.mOptions.get(option).getHandler().onClick(selectedItem);
                        }
                    }
                });
                // onSelect fires immediately, after the click routing is installed.
                this.mOptions.get(option).getHandler().onSelect(this, selectedItem);
            } else if (this.mDefaultHandler != null) {
                Log.d(TAG, "Using Default Handler");
                // The default path shows the edit button with a tune icon, and both it and a row
                // tap go to the default handler's onClick.
                this.btnEdit.setVisibility(View.VISIBLE);
                this.btnEdit.setImageDrawable(getResources().getDrawable(R.drawable.outline_tune_white_24));
                this.btnEdit.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        OpenItemOptionValueControl.this.handleDefaultOnClick(selectedItem);
                    }
                });
                this.lContainer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        OpenItemOptionValueControl.this.handleDefaultOnClick(selectedItem);
                    }
                });
                this.mDefaultHandler.onSelect(this, selectedItem);
            }
        }
        // isValid sets the marker itself; this line writes the same !valid value again.
        this.tvValueValid.setEnabled(!isValid());
    }

    public void showHideRequired(boolean required2) {
        // Changes required as well as the marker's visibility, so it also decides whether isValid
        // consults photoTaken.
        this.required = required2;
        if (required2) {
            this.tvValueValid.setVisibility(View.VISIBLE);
        } else {
            this.tvValueValid.setVisibility(View.GONE);
        }
    }

    public void showHideSetting(boolean flag) {
        if (flag) {
            Log.d(TAG, "Setting: Show");
            this.btnEdit.setVisibility(View.VISIBLE);
            return;
        }
        Log.d(TAG, "Setting: Hide");
        this.btnEdit.setVisibility(View.GONE);
    }

    private void handleDefaultOnClick(LookupItemContract selectedItem) {
        if (this.mDefaultHandler != null) {
            this.mDefaultHandler.onClick(selectedItem);
        }
    }

    public void setDefaultHandler(Handler defaultHandler) {
        this.mDefaultHandler = defaultHandler;
    }

    public void setDescription(String description) {
        // Call after setOption, because every occurrence of the current option text is removed:
        // option Steel with description "Steel beam 20mm" gives "beam 20mm". An empty result hides
        // the view.
        String desc = description.replace(this.mOption, "").trim();
        this.mDescription = desc;
        if (StringHelper.isNullOrEmpty(desc)) {
            this.tvDescription.setVisibility(View.GONE);
            return;
        }
        this.tvDescription.setVisibility(View.VISIBLE);
        this.tvDescription.setText(desc);
    }

    public String getDescription() {
        return this.mDescription;
    }

    /**
     * Null or empty tags are ignored, leaving any previous tag shown.
     */
    public void setTag(String tag) {
        if (!StringHelper.isNullOrEmpty(tag)) {
            this.mTag = tag;
            this.tvTag.setText(tag);
            this.tvTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the marker directly without running the checks: true disables it and false enables it.
     */
    public void isValid(boolean isValid) {
        Log.d("Purpose", "is Valid: " + isValid);
        this.tvValueValid.setEnabled(!isValid);
    }
}
