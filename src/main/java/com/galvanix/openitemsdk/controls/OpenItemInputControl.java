/*
 * A form field that shows a label, an editable value view, a validity tick and an optional badge,
 * all configured from XML attributes, and reports edits to a listener. The constructor reads the
 * attributes and then calls init, which inflates the layout and runs initAfterInflate.
 * initAfterInflate runs again on attach to set hints, the tick's message tag, the text watcher and
 * the key listener for the input type. Each text change or setValue call reruns isValid, which
 * checks required, then max length, then regex. The tick is left enabled only while the value
 * fails these checks.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ShippingContainerHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumInputTypes;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenItemInputControl extends LinearLayout implements TextWatcher {
    protected Context ownerContext;
    public String badgevalue;
    public String badgecolor;
    public boolean respondToTagEvents = false;
    public String valueLabel;
    public String valueHint;
    public String name;
    public EnumInputTypes inputType;

    private int textHeight;

    public String validation;
    public String regex;
    public Boolean readonly;
    protected String photoPlaceHolderResource = null;
    public TextView tvValueValid;
    public TextView tvValueLabel;
    public TextView tvValue;
    public Boolean required;
    protected OpenItemInputControl self;
    protected TextView tvBadge;

    private int maxLength;


    private static final String TAG = "OpenItemInputControl";

    public enum BackgroundType {
        NORMAL,
        WARNING,
        ERROR,
    }

    /**
     * All attributes are read before init so that initAfterInflate sees the label, hint,
     * validation text, readonly flag and input type. The field self is set here, and subclasses
     * reset it in their own constructors.
     */
    public OpenItemInputControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        ownerContext = context;
        self = this;

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemInputControl, 0, 0);

        valueLabel = a.getString(R.styleable.OpenItemInputControl_valueLabel);
        valueHint = a.getString(R.styleable.OpenItemInputControl_valueHint);

        required = a.getBoolean(R.styleable.OpenItemInputControl_required,false);
        name = a.getString(R.styleable.OpenItemInputControl_name);
        validation = a.getString(R.styleable.OpenItemInputControl_validation);
        regex = a.getString(R.styleable.OpenItemInputControl_regex);

        textHeight = a.getInt(R.styleable.OpenItemInputControl_textHeight, 0);

        readonly = a.getBoolean(R.styleable.OpenItemInputControl_readonly, false);
        photoPlaceHolderResource = a.getString(R.styleable.OpenItemInputControl_photoPlaceHolder);
        inputType = EnumInputTypes.valueOf(a.getInt(R.styleable.OpenItemInputControl_inputType, 0));

        a.recycle();

        init(context);
    }

    /**
     * The length is only stored here and does not trigger revalidation. isValid applies it on its
     * next run, and only when it is greater than zero.
     */
    public void setMaxLength(int len){
        maxLength = len;
    }

    /**
     * The height value only matters if it is positive. applyTextHeight then fixes the view at 5
     * lines whatever the number is, and setting 0 later does not undo that.
     */
    public void setTextHeight(int height){
        textHeight = height;
        applyTextHeight();
    }

    public void setFocus(){
        if(tvValue != null){
            tvValue.requestFocus();
        }
    }

    /**
     * Focus usually sits on the inner value view, so that view is checked when the layout itself
     * reports no focus.
     */
    public boolean hasFocus(){
        boolean result = super.hasFocus();
        if(!result){
            if(tvValue != null){
                result=tvValue.hasFocus();
            }
        }
        return result;
    }

    /**
     * This sets the label's text, whereas initAfterInflate sets the label's hint. A null or empty
     * label leaves the current text unchanged.
     */
    public void setValueLabel(String text){
        valueLabel = text;
        if(tvValueLabel == null){
            tvValueLabel = findViewById(R.id.tv_value_label);
        }
        if(tvValueLabel != null && !StringHelper.isNullOrEmpty(valueLabel))
            tvValueLabel.setText(valueLabel);
    }

    public void setValueHint(String text){
        valueHint = text;
        if(tvValue == null){
            tvValue = findViewById(R.id.tv_value);
        }
        if(tvValue != null && !StringHelper.isNullOrEmpty(valueHint))
            tvValue.setHint(valueHint);
    }

    public interface OpenItemInputControlListener {
        void onOpenItemInputControlValueChanged(OpenItemInputControl inputControl, Object value, boolean crossValidation);
        void onOpenItemInputControlValidClick(OpenItemInputControl inputControl, View view);
    }
    public OpenItemInputControlListener openItemInputControlListener;

    public void setOpenItemInputControlListener(OpenItemInputControlListener openItemInputControlListener) {
        this.openItemInputControlListener = openItemInputControlListener;
    }

    public boolean hasValue()
    {
        return !TextUtils.isEmpty(tvValue.getText());
    }

    /**
     * Returns the raw typed text. Subclasses return other types, which is why getValueAsString
     * goes through toString.
     */
    public Object getValue() {
        return tvValue.getText().toString();
    }

    public String getValueAsString() {
        Object val=this.getValue();
        if(val == null){
            return "";
        }
        else{
            return val.toString();
        }
    }

    /**
     * A null value is ignored, so the text stays as it is and no change notification is sent.
     */
    public void setValue(String newValue)
    {
        if(tvValue != null && newValue != null) {
            tvValue.setText(newValue);
            updateValidity();
            if (openItemInputControlListener != null) {
                openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
            }
        }
    }

    /**
     * Protected so that subclasses can inflate a different layout. Any override still has to set
     * tvValue, tvValueLabel and tvValueValid before initAfterInflate runs.
     */
    protected void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.openitemcontrol, this, true);
        tvValue = view.findViewById(R.id.tv_value);
        tvValueLabel = view.findViewById(R.id.tv_value_label);
        tvValueValid = view.findViewById(R.id.tv_value_tick);
        applyTextHeight();
        initAfterInflate();
    }

    /**
     * A positive textHeight turns the field into a top-aligned, wrapping multi-line box without
     * suggestions. setHorizontallyScrolling(false) is what allows lines to wrap instead of
     * scrolling sideways.
     */
    protected void applyTextHeight(){
        if(tvValue != null && textHeight > 0) {
            tvValue.setMaxLines(10);
            tvValue.setLines(5);
            tvValue.setMinLines(5);
            tvValue.setGravity(Gravity.TOP | Gravity.START);
            tvValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            tvValue.setHorizontallyScrolling(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * This is the only watcher callback that does any work. It runs once per edit, after the text
     * is final, so that isValid and the listener both see the new value.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateValidity();
        if(openItemInputControlListener != null) {
            openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
        }
    }

    /**
     * Safe to call more than once: views are looked up only when missing. It runs from init() and
     * again from onAttachedToWindow(); the text watcher is removed before being added, so it is
     * registered only once.
     */
    public void initAfterInflate(){
        if(tvValue == null){
            tvValue = findViewById(R.id.tv_value);
        }
        if(tvValueLabel == null){
            tvValueLabel = findViewById(R.id.tv_value_label);
        }
        if(tvValueValid == null){
            tvValueValid = findViewById(R.id.tv_value_tick);
        }
        // The label's hint is touched only when valueLabel is non-null, so a null label keeps
        // whatever hint the layout defines.
        if(tvValueLabel != null) {
            if (valueLabel != null) {
                if (StringHelper.isNullOrEmpty(valueLabel)) {
                    tvValueLabel.setHint("");
                } else {
                    tvValueLabel.setHint(valueLabel);
                }
            }
        }

        // When no hint is given, the label text doubles as the placeholder in the value view.
        if(tvValue != null){
            if(StringHelper.isNullOrEmpty(valueHint)){
                if(!StringHelper.isNullOrEmpty(valueLabel)){
                    tvValue.setHint(valueLabel);
                }
            }
            else{
                tvValue.setHint(valueHint);
            }
        }

        // The tag holds the message that getValidationMessage returns. The precedence is explicit
        // validation text, then "Specify the" plus the label, then plus the hint, then a generic
        // message.
        if(tvValueValid != null) {
            if(StringHelper.isNullOrEmpty(validation)){
                if (!StringHelper.isNullOrEmpty(valueLabel)) {
                    tvValueValid.setTag("Specify the " + valueLabel);
                }
                else if(!StringHelper.isNullOrEmpty(valueHint)){
                    tvValueValid.setTag("Specify the " + valueHint);
                }
                else{
                    tvValueValid.setTag("Specify the required field.");
                }
            }
            else{
                tvValueValid.setTag(validation);
            }
            // Optional fields hide the tick. isValid below still toggles its enabled state, but it
            // stays invisible.
            if (required) {
                tvValueValid.setVisibility(VISIBLE);
            } else {
                tvValueValid.setVisibility(INVISIBLE);
                tvValueValid.setEnabled(false);
            }
            tvValueValid.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openItemInputControlListener != null)
                        openItemInputControlListener.onOpenItemInputControlValidClick(self, tvValueValid);

                }
            });
        }
        if(tvValue != null) {
            tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
            tvValue.removeTextChangedListener(self);
            tvValue.addTextChangedListener(self);
        }

        // readonly can only disable the control here and never re-enables it. setEnabled also
        // swaps the value view's background.
        if(readonly){
            setEnabled(false);
        }
        if(tvBadge == null){
            tvBadge = findViewById(R.id.tv_value_badge);
        }
        // Sets the tick's initial enabled state from the current text before any edits happen.
        isValid();

        // Every branch here assumes tvValue is non-null and is an EditText, because it is cast for
        // setKeyListener.
        switch (inputType)
        {
            case INT:
            case LONG:
                tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
                tvValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvValue.setRawInputType(Configuration.KEYBOARD_12KEY);
                // DigitsKeyListener accepts only the characters listed in this string resource.
                String keys = getContext().getString(R.string.digits_int);
                ((EditText) tvValue).setKeyListener(DigitsKeyListener.getInstance(keys));
                break;

            case DECIMAL:
            case DECIMAL1:
            case DECIMAL2:
            case DECIMAL3:
            case DECIMAL4:
                tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
                tvValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                tvValue.requestLayout();
                keys = getContext().getString(R.string.digits_decimal);
                ((EditText) tvValue).setKeyListener(DigitsKeyListener.getInstance(keys));
                break;

            case TEXT_UPPERCASE_NO_WHITESPACE:
            case TEXT_UPPERCASE:
                // setFilters replaces any filters already on the view. AllCaps upper-cases typed
                // letters, and the no-whitespace variant also limits input to the resource's
                // character set.
                tvValue.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                if(inputType == EnumInputTypes.TEXT_UPPERCASE_NO_WHITESPACE){
                    keys = getContext().getString(R.string.uppercase_alpahnumerics);
                    ((EditText) tvValue).setKeyListener(DigitsKeyListener.getInstance(keys));
                }
                break;

            default:
                break;
        }
    }

    /**
     * A maxLength of 0 means no limit. On failure, " Max Length: N" is appended to validation, but
     * only if it is not already there. For example, with maxLength 10 and 12 characters the method
     * returns false and a null validation becomes "\r\n Max Length: 10". After that
     * getValidationMessage returns this text instead of the tag.
     */
    public boolean isValidMaxLength()
    {
        boolean result = true;
        if (maxLength != 0 && tvValue.getText().length() > maxLength)
        {
            result = false;
        }
        if (result == false && (StringHelper.isNullOrEmpty(validation) || !validation.contains("Max Length")))
        {
            if (validation == null) validation = "";

            validation = validation + "\r\n Max Length: " + maxLength;
        }
        return result;
    }

    /**
     * The required check is skipped when there is no tick or the control is GONE, so hidden
     * required fields pass. Each later check runs only while the result is still true. For
     * example, an empty required field fails at once without running the length or regex checks.
     */
    public boolean isValid() {
        boolean result=true;
        if(tvValueValid != null && this.getVisibility() != GONE) {
            if (required && tvValueValid != null && tvValue != null) {
                result = !TextUtils.isEmpty(tvValue.getText());
            }
        }

        if(result && maxLength > 0) {
            result = isValidMaxLength();
        }
        if(result==true){
            // The current result is always true at this point.
            result=isValidRegEx(result);
        }
        if(tvValueValid != null) {
            tvValueValid.setEnabled(!result);
        }
        return result;
    }

    /**
     * The keyword SHIPPING_CONTAINER, in any case, hands values of 11 or more characters to
     * ShippingContainerHelper and fails anything shorter, including an empty value. Otherwise,
     * text equal to the pattern string (ignoring case) passes, and any other text must match the
     * whole pattern. A pattern that fails to compile counts as a failed match, and an empty regex
     * returns currentResult unchanged.
     */
    public boolean isValidRegEx(boolean currentResult){
        if("SHIPPING_CONTAINER".equalsIgnoreCase(regex)){
            String val=tvValue.getText().toString();
            if(val.length() >= 11){
                return ShippingContainerHelper.check(val);
            }
            return false;
        }

        if(currentResult == true && !StringHelper.isNullOrEmpty(regex)) {
            if(regex.equalsIgnoreCase(tvValue.getText().toString())){
                return true;
            }
            try {
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(tvValue.getText());
                return matcher.matches();
            }
            catch (Exception ex) {
                return false;
            }
        }
        return currentResult;
    }

    /**
     * Tests the given string instead of the view's text, and leaves the tick untouched.
     */
    public boolean isValidRegEx(String value){
        return StringHelper.isRegExMatch(this.regex,value);
    }

    /**
     * The tick is enabled while the value is invalid, which marks it as the place to tap for the
     * validation message.
     */
    protected void updateValidity() {
        if (tvValueValid != null) {
            tvValueValid.setEnabled(!isValid());
        }
    }

    /**
     * Once initAfterInflate has run, the tick's tag is non-empty, so explicit validation text
     * (including any appended max length) wins over the generated tag. The label text is used only
     * when the tick or its tag is missing.
     */
    public String getValidationMessage() {
        String result = "";
        if (tvValueValid != null && tvValueValid.getTag() != null && !StringHelper.isNullOrEmpty(tvValueValid.getTag().toString())) {
            //Field has a validation message
            if (!StringHelper.isNullOrEmpty(validation)) {
                //User defined validation
                result = validation;
            }
            else {
                //OpenItem generated validation
                result = tvValueValid.getTag().toString();
            }
        } else if (tvValueLabel != null && !TextUtils.isEmpty(tvValueLabel.getText())) {
            //OpenItem has no validation message (shouldn't occur)
            result = tvValueLabel.getText().toString();
        }
        return result;
    }

    /**
     * This is unrelated to maxLength, which limits characters and not displayed lines.
     */
    public void setMaxLines(int lines) {
        tvValue.setMaxLines(lines);
    }

    /**
     * The background drawable changes with the enabled state so that disabled fields look
     * different.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(tvValue != null){
            tvValue.setEnabled(enabled);
            if(enabled) {
                tvValue.setBackgroundResource(R.drawable.rectangular_button_black);
            }
            else{
                tvValue.setBackgroundResource(R.drawable.rectangular_button_black_disabled);
            }
        }
    }

    protected Boolean hasDoneAfterLayoutOnce = false;

    /**
     * The flag makes afterLayoutOnce run at most once per instance, however many times a caller
     * reports a finished layout.
     */
    public void afterLayout()
    {
        if (hasDoneAfterLayoutOnce == false)
        {
            hasDoneAfterLayoutOnce = true;
            afterLayoutOnce();
        }
    }

    //Override to make changes after the first layout event has finished
    public void afterLayoutOnce() { }

    /**
     * Running initAfterInflate again on attach picks up fields changed after construction, such as
     * required, validation, readonly or inputType.
     */
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        initAfterInflate();
    }

    /**
     * If the layout has no lin_width view, nothing happens. Exceptions are logged to Crashlytics
     * instead of being thrown to the caller.
     */
    public void setBackgroundType(BackgroundType type) {
        try {
            View linWidth = findViewById(R.id.lin_width);
            if (linWidth == null) return;
            linWidth.setBackgroundResource(getBackgroundResourceForType(type));
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[setBackgroundType] Exception: " + ex.getMessage());
        }
    }

    /**
     * The initial border_bottom value also serves as the NORMAL result.
     */
    public int getBackgroundResourceForType(BackgroundType type) {
        int resource = R.drawable.border_bottom;
        switch (type) {
            case NORMAL:
                resource = R.drawable.border_bottom;
                break;
            case WARNING:
                resource = R.drawable.border_bottom_warning;
                break;
            case ERROR:
                resource = R.drawable.border_bottom_error;
                break;
        }
        return resource;
    }

    /**
     * The value and color are stored before the view check, so they are kept even when the layout
     * has no badge view.
     */
    public void setBadge(String value, String color) {
        badgevalue = value;
        badgecolor = color;

        if (tvBadge == null) {
            return;
        }
        // An empty value hides the badge and leaves its previous text and background in place.
        tvBadge.setVisibility(StringHelper.isNullOrEmpty(value) ? View.GONE : View.VISIBLE);
        if (StringHelper.isNullOrEmpty(value)) {
            return;
        }
        tvBadge.setText(value);

        int resourceDrawable = R.drawable.badge_default;

        if(!StringHelper.isNullOrEmpty(color)){

            // Colors are matched case-insensitively, so "success" selects badge_success. Unknown
            // names keep badge_default.
            switch (color.toUpperCase()){
                case "IMPORTANT": resourceDrawable = R.drawable.badge_important;break;
                case "RED": resourceDrawable = R.drawable.badge_red;break;
                case "SUCCESS": resourceDrawable = R.drawable.badge_success;break;
                case "INFO": resourceDrawable = R.drawable.badge_info;break;
                case "WARNING": resourceDrawable = R.drawable.badge_warning;break;
                case "HIGHLIGHT": resourceDrawable = R.drawable.badge_highlight;break;
                case "INVERSE": resourceDrawable = R.drawable.badge_inverse;break;
            }
        }

        tvBadge.setBackgroundResource(resourceDrawable);
    }
}
