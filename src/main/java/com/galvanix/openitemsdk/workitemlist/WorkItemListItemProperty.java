/*
 * Holds one name/value property of a work item list item, plus GUIDs and creation and edit dates,
 * built either from a name and value or from a JSON object. The JSON constructor reads two
 * families of keys into the same fields. It implements Parcelable, with CREATOR rebuilding
 * instances through the private Parcel constructor.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkItemListItemProperty implements Parcelable {

    /**
     * Used by Android's parcel machinery to rebuild single instances and to allocate typed arrays
     * of them.
     */
    public static final Parcelable.Creator<WorkItemListItemProperty> CREATOR = new Parcelable.Creator<WorkItemListItemProperty>() {
        public WorkItemListItemProperty createFromParcel(Parcel in) {
            return new WorkItemListItemProperty(in);
        }

        public WorkItemListItemProperty[] newArray(int size) {
            return new WorkItemListItemProperty[size];
        }
    };

    public String CreationDate;
    public String LastEditDate;

    public String WorkItemTemplateItemPropertyGuid;
    public String WorkItemTemplateItemGuid;

    public String WorkItemTemplateItemPropertyName;
    public String WorkItemTemplateItemPropertyValue;

    /**
     * Only the name and value are set; the GUID and date fields stay null.
     */
    public WorkItemListItemProperty(String name, String value) {
        this.WorkItemTemplateItemPropertyName = name;
        this.WorkItemTemplateItemPropertyValue = value;
    }

    /**
     * Each key is copied only when present, so an absent key leaves its field null. The WorkItem*
     * keys are read after the WorkItemTemplateItem* keys. When an object carries both WorkItemGuid
     * and WorkItemTemplateItemGuid, for example, the WorkItemGuid value is the one kept.
     */
    public WorkItemListItemProperty(JSONObject jItem) throws JSONException {

        if (jItem.has("WorkItemTemplateItemPropertyGuid")) {
            this.WorkItemTemplateItemPropertyGuid = jItem.getString("WorkItemTemplateItemPropertyGuid");
        }

        if (jItem.has("WorkItemTemplateItemPropertyName")) {
            this.WorkItemTemplateItemPropertyName = jItem.getString("WorkItemTemplateItemPropertyName");
        }

        if (jItem.has("WorkItemTemplateItemGuid")) {
            this.WorkItemTemplateItemGuid = jItem.getString("WorkItemTemplateItemGuid");
        }

        if (jItem.has("WorkItemTemplateItemPropertyValue")) {
            this.WorkItemTemplateItemPropertyValue = jItem.getString("WorkItemTemplateItemPropertyValue");
        }

        if (jItem.has("LastEditDate")) {
            this.LastEditDate = jItem.getString("LastEditDate");
        }

        if (jItem.has("CreationDate")) {
            this.CreationDate = jItem.getString("CreationDate");
        }

        if (jItem.has("WorkItemPropertyGuid")) {
            this.WorkItemTemplateItemPropertyGuid = jItem.getString("WorkItemPropertyGuid");
        }

        if (jItem.has("WorkItemPropertyName")) {
            this.WorkItemTemplateItemPropertyName = jItem.getString("WorkItemPropertyName");
        }

        if (jItem.has("WorkItemGuid")) {
            this.WorkItemTemplateItemGuid = jItem.getString("WorkItemGuid");
        }

        if (jItem.has("WorkItemPropertyValue")) {
            this.WorkItemTemplateItemPropertyValue = jItem.getString("WorkItemPropertyValue");
        }

        if (jItem.has("LastEditDate")) {
            this.LastEditDate = jItem.getString("LastEditDate");
        }

        if (jItem.has("CreationDate")) {
            this.CreationDate = jItem.getString("CreationDate");
        }
    }

    private WorkItemListItemProperty(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
