/*
 * A lookup field whose value is the selected LookupItemContract instead of typed text. Tapping the
 * value view only notifies the lookup listener. The host then hands the selection result back
 * through selectLookupItemCompleted or sets an item directly with setDisplayItem.
 * selectedLookupItem is the shared state that getValue, getSelectedItemCode and setDisplayItem all
 * read or replace.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

public class OpenItemLookupItemControl extends OpenItemInputControl{

    public interface OpenItemLookupItemControlListener extends OpenItemInputControl.OpenItemInputControlListener {
        void onOpenItemLookupItemControlSelectClicked(OpenItemLookupItemControl inputControl);
    }


    public void setOpenItemLookupItemControlListener(OpenItemLookupItemControlListener openItemLookupItemControlListener) {
        this.openItemLookupItemControlListener = openItemLookupItemControlListener;
    }

    public OpenItemLookupItemControlListener openItemLookupItemControlListener;

    /**
     * The groupname attribute can contain {PrincipalID}, which is replaced with the principal ID
     * held by OpenItemData.
     */
    public OpenItemLookupItemControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        self = this;
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OpenItemInputControl, 0, 0);

        groupName = a.getString(R.styleable.OpenItemInputControl_groupname);
        if(!StringHelper.isNullOrEmpty(groupName) && groupName.contains("{PrincipalID}")) {
            groupName = groupName.replace("{PrincipalID}", OpenItemData.getInstance().getPrincipalID());
        }

        a.recycle();

        init(context);
    }

    public LookupItemContract selectedLookupItem;

    /**
     * Returns the selected item, which can be null. In that case getValueAsString returns "", and
     * otherwise it returns the item's toString.
     */
    @Override
    public Object getValue() {
        return selectedLookupItem;
    }

    public String groupName;

    /**
     * The lookup layout is inflated without applyTextHeight, so textHeight has no effect on this
     * control.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.openitem_lookup, this, true);
        tvValue = view.findViewById(R.id.tv_value);

        tvValueLabel = view.findViewById(R.id.tv_value_label);
        tvValueValid = view.findViewById(R.id.tv_value_tick);
        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLookupItem();
            }
        });
    }

    @Override
    public void updateValidity() {
        super.updateValidity();
    }

    public String getSelectedItemCode() {
        if(selectedLookupItem == null){
            return null;
        }

        return selectedLookupItem.realmGet$Code();
    }

    /**
     * An existing item is changed in place instead of replaced, so anyone holding the old
     * reference sees the new code and name.
     */
    public void setDisplayItem(String code, String display) {
        if(selectedLookupItem == null){
            selectedLookupItem = new LookupItemContract();
        }

        selectedLookupItem.realmSet$Code(code);
        selectedLookupItem.realmSet$Name(display);

        setDisplayItem(selectedLookupItem);
    }

    /**
     * A null item clears the selection but leaves the old text displayed. The tick is disabled in
     * both cases, which marks the field as valid, and then the listener receives the new value.
     */
    public void setDisplayItem(LookupItemContract item) {
        selectedLookupItem = item;
        if(selectedLookupItem != null){
            tvValue.setText(selectedLookupItem._display());
        }
        tvValueValid.setEnabled(false);

        if(openItemInputControlListener != null){
            openItemInputControlListener.onOpenItemInputControlValueChanged(self,self.getValue(),true);
        }
    }

    /**
     * The selection changes only when the intent carries the selected-item extra. The intent
     * itself must be non-null.
     */
    public void selectLookupItemCompleted(int resultCode, int requestCode, Intent data) {
        if (data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            LookupItemContract item = (LookupItemContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            selectedLookupItem = item;
            setDisplayItem(item);
        }
    }

    /**
     * No selection screen is opened here. Without a lookup listener, tapping does nothing.
     */
    private void selectLookupItem() {

        if(openItemLookupItemControlListener != null){
            openItemLookupItemControlListener.onOpenItemLookupItemControlSelectClicked((OpenItemLookupItemControl) self);
        }
    }
}
