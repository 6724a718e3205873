package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import java.lang.ref.WeakReference;

/**
 * Helper for common methods used in the UI
 */
public class UIHelper {

    /**
     * Check if Activity is null or finishing
     * @param weakReference Object to check
     * @return True if the given weak reference to an Activity is
     * null, holding a null reference or is finishing
     */
    public static boolean isFinishingOrNull(WeakReference<Activity> weakReference) {

        // Do not perform action if activity is no longer in use
        if (weakReference == null || weakReference.get() == null
                || UIHelper.isFinishingOrNull(weakReference.get())) {
            return true;
        }

        return false;
    }

    /**
     * Check if Activity is null or finishing
     * @param context Object to check
     * @return True if the given context is
     * null, or is an Activity that is finishing or destroyed
     */
    public static boolean isFinishingOrNull(Context context) {
        if (context == null)
            return true;

        // A context that is not an Activity is never reported as finishing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            if (activity.isFinishing()) {
                return true;
            }
            if (activity.isDestroyed()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Convert dp to px
     * @param dp DP to convert
     * @return PX value
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = OpenItemSDK.getContext().getResources().getDisplayMetrics();
        // Uses the physical xdpi instead of the density bucket; at 320 xdpi, 10 dp gives 20 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));

        String model = BuildHelper.getDeviceModel();
        if(model.contains("EDA50") || model.contains("EDA51")){
            // EDA50/EDA51 devices additionally scale by the display density
            px = px * (int)displayMetrics.density;
        }

        return px;
    }

    /**
     * Show an alert containing the tags value
     * @param view View containing a tag value to show
     */
    public static void showTagInfoAlert(Activity activity, View view) {
        showTagInfoAlert(activity, view, "");
    }

    /**
     * Show an alert containing the tags value
     * @param view View containing a tag value to show
     * @param title Title of the dialog
     */
    public static void showTagInfoAlert(Activity activity, View view, String title) {
        // Throws if the view has no tag. An empty or null title falls back to "Required Field".
        DialogHelper.showAlertDialog(activity, (StringHelper.isNullOrEmpty(title) ? "Required Field" : title), view.getTag().toString());
    }

    /**
     * Interface to receive NumericLookupValueChanged events
     */
    public interface NumericLookupValueChangedListener
    {
        public void valueChanged(View view, int newValue);
    }

    /**
     * Prompts user to change number value
     */
    public static void createNumericLookup(final Context context, final TextView tv, final long min, final long max, String title, final NumericLookupValueChangedListener listener) {
        // The picker is built on each click, starting from the number currently shown in tv, which
        // must parse as an int.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    RelativeLayout wrapper = new RelativeLayout(context);
                    final NumberPicker numberPicker = new NumberPicker(context);

                    int selectedVal = 0;
                    if (!TextUtils.isEmpty(tv.getText()))
                        selectedVal = Integer.parseInt(tv.getText().toString());

                    if (min < 0) {
                        numberPicker.setMinValue(0);
                        // NumberPicker cannot go below zero, so the range is shifted up by |min|;
                        // for -50 to 80 the picker shows 0 to 130.
                        numberPicker.setMaxValue((int) max + Math.abs((int) min)); //For example-> if you need to display -50 to 80, then you can set -50 as min value and 130 (80+50) as max value.
                        numberPicker.setValue(selectedVal - (int) min);
                        numberPicker.setFormatter(new NumberPicker.Formatter() {
                            @Override
                            public String format(int value) {
                                // The formatter subtracts the same offset again, so raw value 0 is
                                // displayed as -50.
                                return Long.toString(value - Math.abs(min));
                            }
                        });
                    } else {
                        // Max is set before min, presumably so that min never exceeds the current
                        // max.
                        numberPicker.setMaxValue((int) max);
                        numberPicker.setMinValue((int) min);
                        numberPicker.setValue(selectedVal);
                    }

                    numberPicker.setWrapSelectorWheel(false);

                    // The wrapper is fixed at 50 by 50 px; the picker inside is centred
                    // horizontally.
                    RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(50, 50);
                    RelativeLayout.LayoutParams numPickerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    numPickerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    wrapper.setLayoutParams(wrapperParams);
                    wrapper.addView(numberPicker, numPickerParams);

                    //CREATE A ALERT DIALOG
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(title);
                    builder.setView(wrapper);
                    builder.setCancelable(false)//CREATE BUTTONS
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    int value = numberPicker.getValue();
                                    if (min < 0) {
                                        // Converts the shifted picker value back to the real
                                        // number, so raw 0 becomes -50.
                                        value += (int) min;
                                    }
                                    tv.setText(Integer.toString(value));
                                    if (listener != null)
                                        listener.valueChanged(tv, value);
                                }
                            })
                            .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, "UIHelper", "createNumericLookup" + e.getMessage());
                }
            }
        });
    }

    public static void loadImage(ImageView imageView, WorkItemListItem item) {
        // Without a thumbnail, the work item's bundled resource image is shown.
        if (StringHelper.isNullOrEmpty(item.Thumbnail)) {
            Glide.with(imageView.getContext())
                .load(Integer.valueOf(item.getResourceForWorkItem()))
                .into(imageView);
        } else {
            String thumbnailUrl = item.Thumbnail;
            if (!item.Thumbnail.startsWith("http")) {
                thumbnailUrl = String.format("%s/content/images/flaticons/%s",
                    OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", ""),
                    item.Thumbnail
                );
            }

            int r = R.color.transparent;
            Glide.with(imageView.getContext())
                .load(thumbnailUrl)
                .placeholder(r)
                .into(imageView);
        }
    }

    /**
     * Scroll to view within a ScrollView
     * @param scrollView ScrollView to within
     * @param view View to scroll to
     */
    public static void scrollToView(final ScrollView scrollView, final View view) {
        if(scrollView != null && view != null) {
            // Posted so that the scroll runs after layout, when getTop holds the final position.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // getTop is relative to the view's parent, so this is only exact when the view
                    // sits directly inside the scroll content.
                    scrollView.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }

    /**
     * Set the default deselected background for the give view
     * @param view View to set background for
     */
    public static void setDeselectedBackground(View view) {
        int backgroundDrawableResource = R.drawable.border_bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(view.getContext().getDrawable(backgroundDrawableResource));
        } else {
            view.setBackgroundDrawable(view.getContext().getResources().getDrawable(backgroundDrawableResource));
        }
        view.requestLayout();
    }

    /**
     * Set the default disabled background for the give view
     * @param view View to set background for
     */
    public static void setDisabledBackground(View view) {
        int backgroundDrawableResource = R.drawable.border_bottom_grey_disabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(view.getContext().getDrawable(backgroundDrawableResource));
        } else {
            view.setBackgroundDrawable(view.getContext().getResources().getDrawable(backgroundDrawableResource));
        }
        view.requestLayout();
    }

    /**
     * Set the default selected background for the give view
     * @param view View to set background for
     */
    public static void setSelectedBackground(View view) {
        int backgroundDrawableResource = R.drawable.border_bottom_selected;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(view.getContext().getDrawable(backgroundDrawableResource));
        } else {
            view.setBackgroundDrawable(view.getContext().getResources().getDrawable(backgroundDrawableResource));
        }
        view.requestLayout();
    }

    public static void hideKeyboard(Context context, View view) {
        if(view != null) {
            InputMethodManager myImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            myImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /// <summary>
    /// Wrapper for setting an edit field to auto-convert to a valid vehicle number plate format.
    /// </summary>
    public static void setVehicleNumberPlateInput(EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            // These fields hold the last changed range so that afterTextChanged can put the cursor
            // back.
            int start, before, count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // record details of the changed range for afterTextChanged
                this.start = start;
                this.before = before;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String orig = s.toString();
                String corrected = StringHelper.toNumberePlate(orig);
                // Text is reset only when it differs, because setText fires the watcher again and
                // always setting it would recurse forever.
                if (!corrected.equals(orig)) {
                    //correction is needed
                    field.setText(corrected);
                    // Places the cursor at the end of the inserted text, start + count. This
                    // assumes the corrected text is not shorter than that position.
                    field.setSelection(this.start + this.count);
                }
            }
        });

    }

    /// <summary>
    /// Wrapper for setting an edit field auto-convert all characters to UpperCase
    /// </summary>
    public static void setEditTextAllCaps(EditText field) {
        field.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredValue = s.toString();

                // Same guard as above: after the text is upper-cased, the next pass finds nothing
                // to change and stops.
                if (!enteredValue.equals(enteredValue.toUpperCase())) {
                    enteredValue = enteredValue.toUpperCase();

                    // setText moves the cursor back to the start, so its position is restored afterwards.
                    int selection = field.getSelectionEnd();
                    field.setText(enteredValue);
                    field.setSelection(Math.min(Math.max(selection, 0), enteredValue.length()));
                }
            }
        });

    }
}
