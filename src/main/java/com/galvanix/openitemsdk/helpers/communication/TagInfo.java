/*
 * Carries one form field definition, read from XML attributes by Simple XML, plus a weak link to
 * the view built for it. Every attribute is optional, and getEnumInputType maps the InputType text
 * to an EnumInputTypes value.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.view.View;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.lang.ref.WeakReference;

import org.simpleframework.xml.Attribute;

public class TagInfo {
    /**
     * No attribute name is given here, so Simple XML matches an attribute named after the field.
     */
    @Attribute(required = false)
    public String name;
    @Attribute(required = false, name = "Warning")
    public String warning;
    @Attribute(required = false, name = "Title")
    public String title;
    @Attribute(required = false, name = "Type")
    public String type;
    @Attribute(required = false, name = "InputType")
    public String inputType;
    @Attribute(required = false, name = "Compulsory")
    public Boolean required;
    @Attribute(required = false, name = "ShowHide")
    public String showHide;
    @Attribute(required = false, name = "ShowHideCondition")
    public String showHideCondition;
    @Attribute(required = false, name = "RegEx")
    public String regex;
    @Attribute(required = false, name = "ValidationMessage")
    public String validationMessage;
    @Attribute(required = false, name = "Default")
    public String defaultValue;
    @Attribute(required = false, name = "GroupName")
    public String groupName;
    /**
     * Primitive int, so when the attribute is absent the value stays 0.
     */
    @Attribute(required = false, name = "MaxLength")
    public int maxLength;
    @Attribute(required = false, name = "PhotoUrl")
    public String photoUrl;
    @Attribute(required = false, name = "TextHeight")
    public int textHeight;

    @Attribute(required = false, name = "showPhoto")
    public Boolean showPhoto;

    @Attribute(required = false, name = "badge-value")
    public String badgevalue;

    @Attribute(required = false, name = "badge-color")
    public String badgecolor;

    /**
     * Not an XML attribute; the weak reference lets the view be garbage-collected while this
     * object is still alive.
     */
    public transient WeakReference<View> control;

    /**
     * Compulsory defaults to true; a Compulsory attribute in the XML overrides it when present.
     */
    public TagInfo() {
        this.required = true;
    }

    /**
     * Null or empty text gives TEXT; any other text must match a constant name exactly, including
     * case, or valueOf throws IllegalArgumentException.
     */
    public EnumInputTypes getEnumInputType() {
        if (StringHelper.isNullOrEmpty(this.inputType))
            return EnumInputTypes.TEXT;
        else
            return EnumInputTypes.valueOf(this.inputType);
    }
}
