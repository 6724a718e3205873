/*
 * Parses a vehicle licence barcode string of %-separated fields, doing all the work in the
 * constructor. Decode first checks for a header field starting with MVL. Next comes a length field
 * that must equal the trimmed input length. It then reads twelve fields in fixed order, moving a
 * shared cursor forward through inccheck. IsValid is set only when every field up to the expiry is
 * present; an early stop leaves it false but keeps the fields already read.
 */
package za.co.dorretix.exidlicense;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SAVLInfo {
    private String raw = "";
    private int parsePos = 0;
    private String[] parseFields = null;
    private String natisUserNum = "";
    private int barcodeVersion = 0;
    private String documentNumber = "";
    private String registrationNumber = "";
    private String registerNumber = "";
    private String description = "";
    private String make = "";
    private String model = "";
    private String color = "";
    private String vinOrChassisNumber = "";
    private String engineNumber = "";
    private Date expiry = null;
    private String expiryString = "";
    private boolean isValid = false;

    public SAVLInfo(String raw_data) {
        raw = raw_data;
        Decode();
    }

    public String NatisUserNum() { return natisUserNum; }

    public int BarcodeVersion() { return barcodeVersion; }

    public String DocumentNumber() { return documentNumber; }

    public String RegistrationNumber() { return registrationNumber; }

    public String RegisterNumber() { return registerNumber; }

    public String Description() { return description; }

    public String Make() { return make; }

    public String Model() { return model; }

    public String Color() { return color; }

    public String VinOrChassisNumber() { return vinOrChassisNumber; }

    public String EngineNumber() { return engineNumber; }
    
    public Date Expiry() { return expiry; }

    public String ExpiryString() { return expiryString; }

    public boolean IsValid() { return isValid; }


    /**
     * Advances the cursor and reports whether it still points at an existing field; each caller
     * stops decoding on false.
     */
    private boolean inccheck() {
        parsePos++;
        if (parseFields.length < parsePos + 1)
            return false;
        return true;
    }

    private void Decode() {
        parsePos = 1;
        isValid = false;
        if (raw == null || raw.isEmpty()) {
            isValid = false;
            return;
        }
        raw = raw.trim();
        if (raw.isEmpty()) {
            isValid = false;
            return;
        }
        // Text before the first % becomes field 0 and is skipped, which is why parsing starts at
        // index 1. String.split drops trailing empty fields, so a record ending in empty values
        // counts as too short.
        parseFields = raw.split("\\%");
        if (parseFields.length <= parsePos) {
            isValid = false;
            return;
        }
        if (!parseFields[parsePos].startsWith("MVL")) {
            isValid = false;
            return;
        }
        if (!inccheck())
            return;
        // A non-numeric value here, or in the version field, throws NumberFormatException out of
        // the constructor instead of clearing isValid.
        int payloadLength = Integer.parseInt(parseFields[parsePos]);
        // The count is compared with the whole trimmed text, including the leading segment and
        // every % separator.
        if (payloadLength != raw.length()) {
            isValid = false;
            return;
        }
        if (!inccheck())
            return;
        natisUserNum = parseFields[parsePos];
        if (!inccheck())
            return;
        barcodeVersion = Integer.parseInt(parseFields[parsePos]);
        if (!inccheck())
            return;
        documentNumber = parseFields[parsePos];
        if (!inccheck())
            return;
        registrationNumber = parseFields[parsePos];
        if (!inccheck())
            return;
        registerNumber = parseFields[parsePos];
        if (!inccheck())
            return;
        description = parseFields[parsePos];
        if (!inccheck())
            return;
        make = parseFields[parsePos];
        if (!inccheck())
            return;
        model = parseFields[parsePos];
        if (!inccheck())
            return;
        color = parseFields[parsePos];
        if (!inccheck())
            return;
        vinOrChassisNumber = parseFields[parsePos];
        if (!inccheck())
            return;
        engineNumber = parseFields[parsePos];
        if (!inccheck())
            return;
        expiryString = parseFields[parsePos];
        // If the expiry fails the yyyy-MM-dd parse it is cleared, but the record is not
        // invalidated, so IsValid can be true while Expiry is null.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            expiry = format.parse(expiryString);
        } catch (ParseException e) {
            e.printStackTrace();
            expiry = null;
            expiryString = "";
        }

        // Looks complete, so set flag
        isValid = true;
    }
}
