/*
 * Presents a selection field that cannot be typed into, built from an AutoCompleteTextView inside
 * a Material TextInputLayout, with the XML hint shown as placeholder text in the field. XML
 * attributes supply the label and hint before inflation, and the caller then supplies items
 * through setAdapter and reacts to choices through setOnItemClickListener. The control is valid
 * only when its text is non-empty and differs from the hint, and each validity check also toggles
 * the tick view.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public class OpenItemDropdownControl extends OpenItemInputControl {
    private LinearLayout linControl;
    private AutoCompleteTextView sDropdown;
    private TextInputLayout itDropdownContainer;
    private TextView tvLabel;

    public OpenItemDropdownControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get values passed from Xml layout file
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.OpenItemDropdownControl, 0, 0);

        // Read before init, because initAfterInflate puts name on the label and valueHint into the
        // field.
        name = a.getString(
                R.styleable.OpenItemDropdownControl_name);

        valueHint = a.getString(
                R.styleable.OpenItemDropdownControl_valueHint);

        init(context);
    }

    /**
     * Uses the control's own window token, so it hides the soft keyboard open on this window, and
     * a null context does nothing.
     */
    private void closeKeyboard(Context context) {
        if (context != null) {
            View view = linControl;
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.openitem_dropdown, this, true);

        tvLabel = (TextView) view.findViewById(R.id.tv_label);
        tvValueValid = (TextView) view.findViewById(R.id.tv_value_tick);
        linControl = (LinearLayout) findViewById(R.id.lin_dropdown_control);
        sDropdown = (AutoCompleteTextView) findViewById(R.id.s_dropdown);
        itDropdownContainer = (TextInputLayout) findViewById(R.id.it_dropdown_container);
        // Only a weak reference to the context is captured by the click lambdas, so they do not
        // keep it alive, and each click checks it again.
        initAfterInflate(new WeakReference<Context>(context));
    }

    public void initAfterInflate(WeakReference<Context> context) {
        // TYPE_NULL stops the keyboard from editing the text, so the value changes only through a
        // list selection or setValue.
        sDropdown.setInputType(InputType.TYPE_NULL);
        // Passing false suppresses filtering, so showing the hint does not open or narrow the
        // suggestion list.
        sDropdown.setText(valueHint,false);
        itDropdownContainer.setEndIconOnClickListener(v -> {
            if (context.get() != null) {
                closeKeyboard(context.get());
            }
        });

        itDropdownContainer.setOnClickListener(v -> {
            if (context.get() != null) {
                closeKeyboard(context.get());
            }
        });
        tvLabel.setText(name);
    }

    public <T> void setAdapter(List<T> objectList) {
        // ArrayAdapter shows each item's toString, so the displayed text, not the object, is what
        // isValid later compares with the hint.
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(getContext(),
                R.layout.spinner_dropdown_item, objectList);
        sDropdown.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        sDropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                listener.onItemClick(parent, view, position, id);
                // Runs after the caller's handler for its side effect of updating the tick, and
                // the returned result is ignored.
                isValid();
            }
        });
    }

    @Override
    public boolean isValid() {

        // The hint comparison ignores case: with hint "Select", the text "select" still counts as
        // no choice.
        if (sDropdown == null || StringHelper.isNullOrEmpty(sDropdown.getText()) || sDropdown.getText().toString().equalsIgnoreCase(valueHint)) {
            // The tick is enabled while the control is invalid and disabled once a real value is
            // shown.
            tvValueValid.setEnabled(true);
            return false;
        } else {
            tvValueValid.setEnabled(false);
            return true;
        }
    }

    @Override
    public String getValidationMessage() {
        // Built from the label's current text, so the label "Colour" gives "Colour: Value Required
        // Please Select".
        return tvLabel.getText() + ": Value Required Please Select";
    }

    @Override
    public void setValue(String value) {
        // Filtering is suppressed here too, and setting the hint text itself leaves the control
        // invalid.
        sDropdown.setText(value,false);
    }
}
