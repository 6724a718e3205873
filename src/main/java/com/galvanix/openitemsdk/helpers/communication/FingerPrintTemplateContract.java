/*
 * Stores one fingerprint template in Realm, keyed by its GUID, with the template held as text.
 * getFingerPrintTemplateDataBytes() turns that text into bytes by reading it as Base64 first and
 * as hex if that fails. toFingerprintTemplate() wraps those bytes in a FingerprintTemplate for
 * matching. Person is both the display text and the target of _set_display.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Base64;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class FingerPrintTemplateContract extends RealmObject implements IDisplayItem,
		com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface {

	public static final String c_TableName = "FingerPrintTemplates";



	/**
	 * Holds either Base64 or hex text; the byte helper below accepts both.
	 */
	public String FingerPrintTemplateData;

	@PrimaryKey
	public String FingerPrintTemplateGuid;

	public String FingerType;

	public String FingerTemplateType;

	public Date LastEditDate;

	public String Person;

	/**
	 * injectObjectContext runs only when Realm creates a proxy instance.
	 */
	public FingerPrintTemplateContract() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	// ---------------------------------
	// METHODS TO SUPPORT IDISPLAY ITEM
	// ---------------------------------

	@Override
	public String _id() {

		return realmGet$FingerPrintTemplateGuid();
	}

	@Override
	public String _display() {

		return realmGet$Person();
	}

	@Override
	public void _set_display(String display) {

		realmSet$Person(display);
	}

	@Override
	public int compareTo(IDisplayItem iDisplayItem) {
		return 0;
	}

	@Override
	public String _displaySelect() {

		return realmGet$Person();
    }

	// ---------------------------------
	// WORK METHODS
	// ---------------------------------
	public byte[] getFingerPrintTemplateDataBytes() {

		// Null or empty data returns null without trying either decoder.
		if (!StringHelper.isNullOrEmpty(realmGet$FingerPrintTemplateData())) {

			// Base64 is tried first; if it throws, the same text is read as hex.
			try {

				return Base64.decode(realmGet$FingerPrintTemplateData(), Base64.DEFAULT);

			} catch (Exception ex) {

				return BinUtils.hexStringToByteArray(realmGet$FingerPrintTemplateData());
			}
		}

		return null;
	}

	/**
	 * The stored FingerType and FingerTemplateType strings are not used: every result gets an
	 * unknown finger, one fixed template type and an id of "0_" plus the GUID.
	 */
	public FingerprintTemplate toFingerprintTemplate() {

		// GET RAW BYTES FROM BASE64 ...OR HEX STRING
		byte[] template = getFingerPrintTemplateDataBytes();

		// No template data means no template object, so callers must handle null.
		if (template == null)
			return null;

		// Fully qualified: the fields FingerType / FingerTemplateType hide the type names
		return new FingerprintTemplate("0_" + realmGet$FingerPrintTemplateGuid(), template,
				com.galvanix.openitemsdk.helpers.fingerprints.FingerType.UNKNOWN_FINGER,
				com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType.Morpho_PkCompV2);
	}

	/**
	 * For a managed object, the Realm proxy overrides these accessors to read and write the
	 * database.
	 */
	@Override
	public String realmGet$FingerPrintTemplateData() {
		return FingerPrintTemplateData;
	}

	@Override
	public String realmGet$FingerPrintTemplateGuid() {
		return FingerPrintTemplateGuid;
	}

	@Override
	public String realmGet$FingerTemplateType() {
		return FingerTemplateType;
	}

	@Override
	public String realmGet$FingerType() {
		return FingerType;
	}

	@Override
	public Date realmGet$LastEditDate() {
		return LastEditDate;
	}

	@Override
	public String realmGet$Person() {
		return Person;
	}

	@Override
	public void realmSet$FingerPrintTemplateData(String value) {
		FingerPrintTemplateData = value;
	}

	@Override
	public void realmSet$FingerPrintTemplateGuid(String value) {
		FingerPrintTemplateGuid = value;
	}

	@Override
	public void realmSet$FingerTemplateType(String value) {
		FingerTemplateType = value;
	}

	@Override
	public void realmSet$FingerType(String value) {
		FingerType = value;
	}

	@Override
	public void realmSet$LastEditDate(Date value) {
		LastEditDate = value;
	}

	@Override
	public void realmSet$Person(String value) {
		Person = value;
	}
}
