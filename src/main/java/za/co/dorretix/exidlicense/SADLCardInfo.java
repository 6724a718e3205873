/*
 * Builds a licence record from a native card handle and a facial image supplied by the caller. The
 * constructor stores the int handle and the image, then init queries each native getter with that
 * handle. Date strings are parsed through makeDate with a d/M/yyyy pattern. init also fills a
 * fixed array of four vehicle licence entries by index and one permit entry, so the native side
 * must have the data ready for that handle before construction.
 */
package za.co.dorretix.exidlicense;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SADLCardInfo {
	/**
	 * One vehicle licence slot. init always creates all four slots, and each one holds whatever
	 * the native side returns for its index.
	 */
	public class SADLVehicleLicenses
	{
		public String Code;
		public String Restriction;
		public Date FirstIssueDate;
	}
	/**
	 * Permit details. init creates exactly one permit, and its expiry is parsed like the other
	 * dates.
	 */
	public class SADLPermit
	{
		public String Categories;
		public Date ExpiryDate;
	}
	/**
	 * Handle passed to every native getter to select the card data. The Java side only stores and
	 * forwards it.
	 */
	private int cardinfo = 0;
	byte[]	facialImage = null;
	/**
	 * The d and M fields accept values with or without leading zeros, so 3/7/1985 parses as 3 July
	 * 1985.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("d/M/yyyy");
	private String			szLastName = "",
							szInitials = "",
							szSADCCountry = "",
							szIssuedPlace = "",
							szLicenceNo = "",
							szIDNo = "",
							szIDType = "",
							szGender = "",
							szRestrictions = "",
							szLicenceIssueNo = "";
	/**
	 * Despite the sz prefix, these hold Date values produced by makeDate.
	 */
	private Date			szBirthDate = null,
							szValidDateFrom = null,
							szValidDateTo = null;
	private String			szLicenceType = "",
							szLicenceState = "",
							szEndorsement = "";
	private SADLVehicleLicenses[]	vehicleLicenses = null;
	private SADLPermit		permit = null;

	public SADLCardInfo(int cardInfo, byte[] facialImage) {
        cardinfo = cardInfo;
		// The array reference is kept as given and returned by FacialImage, so later changes the
		// caller makes to the array show through.
		this.facialImage = facialImage;
        // init must run after cardinfo is set, because every native getter receives that handle.
        init();
    }
	
	public String LastName() { return szLastName; }
	public String Initials() { return szInitials; }
	public String SADCCountry() { return szSADCCountry; }
	public String IssuedPlace() { return szIssuedPlace; }
	public String LicenceNo() { return szLicenceNo; }
	public String IDNo() { return szIDNo; }
	public String IDType() { return szIDType; }
	public String Gender() { return szGender; }
	public String Restrictions() { return szRestrictions; }
	public String LicenceIssueNo() { return szLicenceIssueNo; }
	public Date   BirthDate() { return szBirthDate; }
	public Date   ValidDateFrom() { return szValidDateFrom; }
	public Date   ValidDateTo() { return szValidDateTo; }
	public String LicenceType() { return szLicenceType; }
	public String LicenceState() { return szLicenceState; }
	public String Endorsement() { return szEndorsement; }
	public SADLVehicleLicenses[] vehicleLicenses() { return vehicleLicenses; }
	public SADLPermit Permit() { return permit; }
	
	/**
	 * Empty input or a lone "-" becomes the 1/1/1901 placeholder. Text that does not match the
	 * pattern returns null instead of throwing.
	 */
	private Date makeDate(String s) {
        if (TextUtils.isEmpty(s) || "-".equalsIgnoreCase(s)) {
            s = "1/1/1901";
        }

        try {
            return dateFormatter.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
	private void init() {
        szLastName 			= cppszLastName(this.cardinfo);
        szInitials 			= cppszInitials(this.cardinfo);
		szSADCCountry 		= cppszSADCCountry(this.cardinfo);
		szIssuedPlace 		= cppszIssuedPlace(this.cardinfo);
		szLicenceNo 		= cppszLicenceNo(this.cardinfo);
		szIDNo 				= cppszIDNo(this.cardinfo);
		szIDType 			= cppszIDType(this.cardinfo);
		szGender			= cppszGender(this.cardinfo);
		szRestrictions 		= cppszRestrictions(this.cardinfo);
		szLicenceIssueNo 	= cppszLicenceIssueNo(this.cardinfo);
        szBirthDate 		= makeDate(cppszBirthDate(this.cardinfo));
        szValidDateFrom 	= makeDate(cppszValidDateFrom(this.cardinfo));
        szValidDateTo 		= makeDate(cppszValidDateTo(this.cardinfo));
		szLicenceType 		= cppszLicenceType(this.cardinfo);
		szLicenceState		= cppszLicenceState(this.cardinfo);
		szEndorsement		= cppszEndorsement(this.cardinfo);

		// Four slots, indices 0 to 3, are requested every time. Each field of a slot comes from a
		// separate native call with the same index.
		vehicleLicenses = new SADLVehicleLicenses[4];
		for(int i=0;i<4;i++) {
			vehicleLicenses[i] = new SADLVehicleLicenses();
			vehicleLicenses[i].Code = cppVehicleCode(this.cardinfo, i);
			vehicleLicenses[i].Restriction = cppVehicleRestriction(this.cardinfo, i);
			vehicleLicenses[i].FirstIssueDate = makeDate(cppVehicleFirstIssue(this.cardinfo, i));
		}
		permit = new SADLPermit();
		permit.Categories = cppPermitCategories(this.cardinfo);
		permit.ExpiryDate = makeDate(cppPermitExpiryDate(this.cardinfo));
    }
	public byte[] FacialImage(){
		return facialImage;
	}
	
	private native String cppszLastName(int info);
	private native String cppszInitials(int info);
	private native String cppszSADCCountry(int info);
	private native String cppszIssuedPlace(int info);
	private native String cppszLicenceNo(int info);
	private native String cppszIDNo(int info);
	private native String cppszIDType(int info);
	private native String cppszGender(int info);
	private native String cppszRestrictions(int info);
	private native String cppszLicenceIssueNo(int info);
	private native String cppszBirthDate(int info);
	private native String cppszValidDateFrom(int info);
	private native String cppszValidDateTo(int info);
	private native String cppszLicenceType(int info);
	private native String cppszLicenceState(int info);
	private native String cppszEndorsement(int info);
	private native String cppVehicleCode(int info, int index);
	private native String cppVehicleRestriction(int info, int index);
	private native String cppVehicleFirstIssue(int info, int index);
	private native String cppPermitCategories(int info);
	private native String cppPermitExpiryDate(int info);
}
