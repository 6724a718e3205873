/*
 * Radio-button input whose options come from a string-array resource or, when a group name is set,
 * from the lookup items RealmHelper finds for that group. The constructor reads the attributes,
 * inflates the layout through init, and then builds the buttons. A selection passes through
 * onCheckedChanged, which records the checked id and text, notifies the listener, revalidates, and
 * shows or hides the other controls named in showHide according to showCondition. An optional
 * image loaded through Glide can be shown with the buttons.
 */
package com.galvanix.openitemsdk.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import java.util.Arrays;
import java.util.List;

public class OpenItemRadioButton extends OpenItemInputControl implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "OpenItemRadioButton";

    public int selectedRadioIndex = -1;
    public int spacing = 0;

    public String showHide, showCondition;
    public String groupName;
    public String photoUrl;

    protected ImageView iv_scan;
    protected String selectedRadioText = "";
    protected String options;
    protected RadioGroup radioGroup;

    /**
     * Kept so hideShowControl can cast it to Activity and look up sibling controls.
     */
    private Context context;

    public OpenItemRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemRadioButton);
        final int optionsResourceId = a.getResourceId(R.styleable.OpenItemRadioButton_options, 0);
        // Pull the Spacing
        spacing = a.getInt(R.styleable.OpenItemRadioButton_spacing, 0);

        showHide = a.getString(R.styleable.OpenItemRadioButton_showHide);
        showCondition = a.getString(R.styleable.OpenItemRadioButton_showCondition);

        setPhotoUrl(a.getString(R.styleable.OpenItemRadioButton_photoUrl));
        a.recycle();

        final TypedArray a2 = context.obtainStyledAttributes(attrs, R.styleable.OpenItemInputControl, 0, 0);
        groupName = a2.getString(R.styleable.OpenItemInputControl_groupname);
        a2.recycle();

        String[] options = null;
        if (optionsResourceId != 0) {
            options = getResources().getStringArray(optionsResourceId);
        }

        // Must run before setOptions, because init assigns radioGroup, which setOptions clears and
        // fills.
        init(context);
        // A group name takes precedence over the options resource.
        if (StringHelper.isNullOrEmpty(groupName)) {
            setOptions(context, options);
        } else {
            setLookupItemGroup(context, groupName);
        }

        if (iv_scan == null) {
            iv_scan = findViewById(R.id.iv_scan);
        }
    }

    public void setPhotoUrl(String photoUrl) {
        if (iv_scan == null) {
            iv_scan = findViewById(R.id.iv_scan);
        }

        if (StringHelper.isNullOrEmpty(photoUrl)) {
            iv_scan.setVisibility(GONE);
        } else {
            // The value "true" builds a URL from a fixed prefix and the control's name plus
            // ".png".
            if ("true".equalsIgnoreCase(photoUrl)) {
                this.photoUrl = "https://cdn.sample-vendor.example/Content/Images/flaticons/" + name + ".png";
            } else {
                this.photoUrl = photoUrl;
            }
            // The image is loaded as a 256x256 center crop.
            Glide.with(iv_scan.getContext())
                    .load(this.photoUrl)
                    .override(256, 256).centerCrop()
                    .into(iv_scan);
            iv_scan.setVisibility(VISIBLE);
        }
    }

    // Sets the RadioGroup from a LookupItem List
    public void setLookupItemGroup(Context context, String groupName) {
        // Each lookup item becomes the button label given by its _displaySelect text.
        String[] options = Stream.of(RealmHelper.findLookupItemsByGroupName(groupName))
                .map(IDisplayItem::_displaySelect).toArray(String[]::new);
        setOptions(context, options);
    }

    // Sets the RadioGroup Options From an Array of Strings
    public void setOptions(Context context, String[] options) {
        // Null options leave the existing buttons in place, while any array replaces them all.
        if (options != null) {
            radioGroup.removeAllViews();

            RadioGroup.LayoutParams mParams = null;
            if (spacing > 0) {
                // With spacing set, each button gets a fixed 240x150 pixel size and a bottom
                // margin of spacing pixels.
                mParams = new RadioGroup.LayoutParams(240, 150);
                mParams.setMargins(0, 0, 0, spacing);
            }
            RadioButton[] rb = new RadioButton[options.length];
            for (int x = 0; x < options.length; x++) {
                // Empty entries are skipped but still use up their position: {"A", "", "B"} gives
                // ids 100 and 102.
                if (!StringHelper.isNullOrEmpty(options[x])) {
                    rb[x] = new RadioButton(context);
                    rb[x].setText(options[x]);
                    // The id is the array position plus 100, and onCheckedChanged stores this
                    // value in selectedRadioIndex.
                    rb[x].setId(x + 100);
                    if (mParams == null) {
                        radioGroup.addView(rb[x]);
                    } else {
                        radioGroup.addView(rb[x], mParams);
                    }
                }
            }
        }
        isValid();
    }


    @Override
    protected void init(Context context) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.openitem_radiobutton, this, true);
        radioGroup = view.findViewById(R.id.radiogroup);
        tvValueLabel = view.findViewById(R.id.tv_value_label);
        tvValueValid = view.findViewById(R.id.tv_value_tick);
        tvBadge = view.findViewById(R.id.tv_value_badge);

        initAfterInflate();

    }

    public void customInflate(Context context) {
        init(context);
    }

    // Sets the RadioGroup Direction
    public void setRadioGroupOrientation(int orientation) {
        if (radioGroup == null) {
            radioGroup = findViewById(R.id.radiogroup);
        }
        radioGroup.setOrientation(orientation);
    }


    @Override
    public Object getValue() {
        return selectedRadioText;
    }

    /**
     * index is a child position: the whole group is hidden and that button is checked, which fires
     * onCheckedChanged; an index out of range changes nothing.
     */
    public void showHideByIndex(int index) {
        for (int indx = 0; indx < radioGroup.getChildCount(); indx++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(indx);
            if (rb != null) {
                if (indx == index) {
                    radioGroup.setVisibility(GONE);
                    rb.setChecked(true);
                    break;
                }
            }
        }
    }

    public void selectRadioByIndex(int index) {
        // Example: index 1 is stored here, then checking the button fires onCheckedChanged, which
        // replaces it with id 101.
        selectedRadioIndex = index;
        for (int indx = 0; indx < radioGroup.getChildCount(); indx++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(indx);
            if (rb != null) {
                if (indx == index) {
                    rb.setChecked(true);
                    break;
                }
            }
        }
        isValid();
    }


    @Override
    public void setValue(String value) {
        selectedRadioWithText(value);
    }

    public void selectedRadioWithText(String theValue) {
        // Null is ignored, and a value with no match leaves the current selection unchanged.
        if (theValue == null) {
            return;
        }
        // An exact case-insensitive match is tried first, so "Yes" picks the "Yes" button over an
        // earlier "Yes please".
        for (int x = 0; x < radioGroup.getChildCount(); x++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(x);
            if (rb != null && rb.getText().toString().equalsIgnoreCase(theValue)) {
                rb.setChecked(true);
                return;
            }
        }
        for (int x = 0; x < radioGroup.getChildCount(); x++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(x);
            if (rb != null) {
                // Without an exact case-insensitive match, the first button that contains
                // the value wins, so "Yes" also matches "Yes please".
                if (rb.getText().toString().toLowerCase().contains(theValue.toLowerCase())) {
                    rb.setChecked(true);
                    break;
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (radioGroup != null) {
            radioGroup.setEnabled(enabled);
            // Each child is cast to RadioButton.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                ((RadioButton) radioGroup.getChildAt(i)).setEnabled(enabled);
            }
        }
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        // Requires radioGroup to be assigned already, which init does before calling this.
        radioGroup.setOnCheckedChangeListener((OpenItemRadioButton) self);
        isValid();
    }

    @Override
    public boolean isValid() {
        boolean retValue = true;
        // If we are required and no selectedradioindex
        if (required && selectedRadioIndex == -1) {
            retValue = false;
        }
        if (tvValueValid != null) {
            tvValueValid.setEnabled(!retValue);
        }
        return retValue;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the view id, position plus 100, not the child position.
        selectedRadioIndex = checkedId;
        // Get the Text value of the Selected Radio button
        selectedRadioText = ((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText().toString();
        if (openItemInputControlListener != null) {
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, getValue(), true);
        }

        // Get the Top left of the Hidden Tick Click Box
        int[] location = new int[2];
        tvValueValid.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        isValid();

        hideShowControl(selectedRadioText);
    }

    private void hideShowControl(String selectedRadioText) {
        if (!StringHelper.isNullOrEmpty(showHide) && !StringHelper.isNullOrEmpty(showCondition)) {
            // The condition is split on colons with any surrounding spaces, so "Yes : Maybe"
            // becomes ["Yes", "Maybe"], and the selected text must equal one entry exactly, case
            // included.
            List<String> showConditions = Arrays.asList(showCondition.split("\\s*:\\s*"));
            if (showConditions != null && showConditions.size() > 0) {
                // Names are split on commas without trimming, and each name is resolved to a view
                // id in the SDK context's package.
                List<String> controls = Arrays.asList(showHide.split(","));
                for (String controlName : controls) {

                    if (controls != null && controls.size() > 0) {
                        try {
                            int id;
                            OpenItemInputControl ctrl = null;
                            id = context.getResources().getIdentifier(controlName, "id", OpenItemSDK.getContext().getPackageName());
                            ctrl = ((Activity) context).findViewById(id);
                            if (ctrl == null) {
                                Log.d("ShowHide", "Can't Find Control: " + controlName);
                                // A name that cannot be found ends processing, so the names after
                                // it are left unchanged.
                                return;
                            }
                            Log.d(TAG, "Contains Show Condition: " + showConditions.contains(selectedRadioText) + " " + selectedRadioText);
                            // Example: with showCondition "Yes" and showHide "notes,photo",
                            // picking "Yes" shows both controls and makes them required, while
                            // "No" hides both and clears required.
                            if (showConditions.contains(selectedRadioText)) {
                                ctrl.setVisibility(VISIBLE);
                                ctrl.required = true;
                            } else {
                                ctrl.setVisibility(GONE);
                                ctrl.required = false;
                            }
                        } catch (Exception ex) {
                            // Do nothing we can't find the View
                        }
                    }
                }
            }
        }
    }
}
