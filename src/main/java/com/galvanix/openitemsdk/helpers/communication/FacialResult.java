/*
 * Holds the outcome of one face recognition attempt with its location and time; it has no
 * behaviour.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.util.Date;

public class FacialResult {

	public String FacialBase64;

	public int RequestCode;

	public int ResultCode;

	public float Distance;

	public long RecognitionTime;

	public Double Latitude;

	public Double Longitude;

	public Date DateLogged;
}
