package com.galvanix.openitemsdk.helpers.communication;

/**
 * Display item that may carry a photo, either as raw data or through a URL.
 */
public interface IPhotoDisplayItem extends IDisplayItem {
	boolean hasImage();
	void setImage(byte[] imageData);
	void setImageBase64(String imageData);
	byte[] getImage();

	/**
	 * Get a URL that will get an image associated with the object
	 * @return URL to return an image
	 */
	String getPhotoUrl();
}
