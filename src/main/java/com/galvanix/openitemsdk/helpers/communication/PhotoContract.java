/*
 * Carries one photo's fields and presents it as a photo display item. The image URL is built from
 * the configured base URL, PhotoGuid and LastEditDate; whether an image exists depends only on the
 * Base64 text in PhotoData, and the id and display strings come from PhotoGuid and PhotoText.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

public class PhotoContract implements IPhotoDisplayItem
{
    public String PhotoGuid;
    public String WorkItemGuid;
    public String PhotoData;
    public String UserName;
    public Date DateLogged;
    public int Rotation;
    public String CountryCode;
    public String Metadata;
    public String PhotoOCRText;
    public int ConfidenceLevel;
    public int RecognitionTime;
    public String FileName;
    public String PhotoText;
    public Date CreationDate;
    public Date LastEditDate;

    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;

    @Override
    public String getPhotoUrl()
    {
        // Stays empty rather than null when PhotoGuid is null or empty, so callers get "" for a
        // photo that has no server id.
        String url = "";

        if(!StringHelper.isNullOrEmpty(this.PhotoGuid))
        {
            // LastEditDate is part of the query, so each edit of the photo yields a different URL.
            url = OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + this.PhotoGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.LastEditDate);
        }

        return url;
    }

    @Override
    public boolean hasImage()
    {
        return !StringHelper.isNullOrEmpty(this.PhotoData);
    }

    @Override
    public String _id()
    {
        return this.PhotoGuid;
    }

    @Override
    public String _display()
    {
        return this.PhotoText;
    }

    @Override
    public String _displaySelect()
    {
        return this.PhotoText;
    }

    @Override
    public void _set_display(String value)
    {

    }

    @Override
    public int compareTo(IDisplayItem other)
    {
        // Every pair of photos compares as equal, so a stable sort such as Collections.sort keeps
        // them in their input order.
        return 0;
    }

    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    @Override
    public void setImage(byte[] image) {

    }

    @Override
    public void setImageBase64(String image) {
        // PhotoData holds the image only as Base64 text; once this stores a non-empty string,
        // hasImage returns true.
        this.PhotoData = image;
    }
}
