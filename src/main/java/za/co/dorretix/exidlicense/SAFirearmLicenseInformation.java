/*
 * Builds a firearm licence record, with holder, licence and firearm part fields, by reading every
 * field from native code inside the constructor. Each of the eighteen native getters is called
 * once, in the order below. Its string goes through SAFirearm.FixStringField, or
 * SAFirearm.FixDateField for the two dates, before it is stored. There are no setters, so the
 * getters return what was read at construction. Nothing is passed in, so the contents depend on
 * the state the native side holds when the constructor runs.
 */
package za.co.dorretix.exidlicense;

import java.util.Date;

public class SAFirearmLicenseInformation {
    private String _IdNumber;
    private String _LicenseNumber;
    private String _FullName;
    private Date _IssueDate;
    private Date _ExpiryDate;
    private String _Description;
    private String _UNKNOWN1;
    private String _SerialNumber;
    private String _Make;
    private String _Calibre;
    private String _Type;
    private String _Model;
    private String _BarrelSerial;
    private String _BarrelMake;
    private String _ReceiverSerial;
    private String _ReceiverMake;
    private String _FrameSerial;
    private String _FrameMake;

    public SAFirearmLicenseInformation() {
        // Placeholder values only: every field is overwritten by the native reads that follow, so
        // none of these survive a constructor that returns normally.
        _IdNumber = "";
        _LicenseNumber = "";
        _FullName = "";
        _IssueDate = null;
        _ExpiryDate = null;
        _Description = "";
        _UNKNOWN1 = "";
        _SerialNumber = "";
        _Make = "";
        _Calibre = "";
        _Type = "";
        _Model = "";
        _BarrelSerial = "";
        _BarrelMake = "";
        _ReceiverSerial = "";
        _ReceiverMake = "";
        _FrameSerial = "";
        _FrameMake = "";

        _IdNumber = SAFirearm.FixStringField(cppFAIdNumber());
        _LicenseNumber = SAFirearm.FixStringField(cppFALicenseNumber());
        _FullName = SAFirearm.FixStringField(cppFAFullName());
        // Issue and expiry dates arrive from native code as text. They are the only fields sent
        // through SAFirearm.FixDateField instead of the string fixer.
        _IssueDate = SAFirearm.FixDateField(cppFAIssueDate());
        _ExpiryDate = SAFirearm.FixDateField(cppFAExpiryDate());
        _Description = SAFirearm.FixStringField(cppFADescription());
        _UNKNOWN1 = SAFirearm.FixStringField(cppFAUNKNOWN1());
        // From here on the fields read in a fixed sequence. First come the firearm's own serial,
        // make, calibre, type and model, then a serial and make pair for each of barrel, receiver
        // and frame.
        _SerialNumber = SAFirearm.FixStringField(cppFASerialNumber());
        _Make = SAFirearm.FixStringField(cppFAMake());
        _Calibre = SAFirearm.FixStringField(cppFACalibre());
        _Type = SAFirearm.FixStringField(cppFAType());
        _Model = SAFirearm.FixStringField(cppFAModel());
        _BarrelSerial = SAFirearm.FixStringField(cppFABarrelSerial());
        _BarrelMake = SAFirearm.FixStringField(cppFABarrelMake());
        _ReceiverSerial = SAFirearm.FixStringField(cppFAReceiverSerial());
        _ReceiverMake = SAFirearm.FixStringField(cppFAReceiverMake());
        _FrameSerial = SAFirearm.FixStringField(cppFAFrameSerial());
        _FrameMake = SAFirearm.FixStringField(cppFAFrameMake());
    }


    public String getIdNumber() {
        return _IdNumber;
    }

    public String getLicenseNumber() {
        return _LicenseNumber;
    }

    public String getFullName() {
        return _FullName;
    }

    public Date getIssueDate() {
        return _IssueDate;
    }

    public Date getExpiryDate() {
        return _ExpiryDate;
    }

    public String getDescription() {
        return _Description;
    }

    public String getUNKNOWN1() {
        return _UNKNOWN1;
    }

    public String getSerialNumber() {
        return _SerialNumber;
    }

    public String getMake() {
        return _Make;
    }

    public String getCalibre() {
        return _Calibre;
    }

    public String getType() {
        return _Type;
    }

    public String getModel() {
        return _Model;
    }

    public String getBarrelSerial() {
        return _BarrelSerial;
    }

    public String getBarrelMake() {
        return _BarrelMake;
    }

    public String getReceiverSerial() {
        return _ReceiverSerial;
    }

    public String getReceiverMake() {
        return _ReceiverMake;
    }

    public String getFrameSerial() {
        return _FrameSerial;
    }

    public String getFrameMake() {
        return _FrameMake;
    }


    //-==0==- CPP Methods
    private native String cppFAIdNumber();
    /**
     * Each of these parameterless instance natives returns one raw field as a String, which the
     * constructor then cleans up.
     */
    private native String cppFALicenseNumber();
    private native String cppFAFullName();
    private native String cppFAIssueDate();
    private native String cppFAExpiryDate();
    private native String cppFADescription();
    private native String cppFAUNKNOWN1();
    private native String cppFASerialNumber();
    private native String cppFAMake();
    private native String cppFACalibre();
    private native String cppFAType();
    private native String cppFAModel();
    private native String cppFABarrelSerial();
    private native String cppFABarrelMake();
    private native String cppFAReceiverSerial();
    private native String cppFAReceiverMake();
    private native String cppFAFrameSerial();
    private native String cppFAFrameMake();
	
}
