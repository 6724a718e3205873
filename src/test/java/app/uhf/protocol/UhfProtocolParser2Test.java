package app.uhf.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rscja.deviceapi.entity.UHFTAGInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job (Chainway UHF reader, pure-Java protocol): read one tag; the reader's answer frame gives its EPC, RSSI and antenna. */
@RunWith(RobolectricTestRunner.class)
public class UhfProtocolParser2Test {

    // PC 0x3000 (6-word EPC), the EPC, RSSI 0xFF38, antenna 1: the answer to the single-tag inventory (0x81).
    private static final byte[] TAG = {0x30, 0x00, (byte) 0xE2, 0x00, 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99,
            (byte) 0xFF, 0x38, 0x01};

    @Test
    public void aSingleTagAnswerGivesTheTag() {
        UhfProtocolParser2 parser = UhfProtocolParser2.getInstance();
        byte[] request = parser.getInventorySingleTagSendData();
        assertEquals(0x80, request[4] & 0xFF);

        UHFTAGInfo tag = parser.parseInventorySingleTagData(parser.buildFrame(0x81, TAG));

        assertEquals("E20000112233445566778899", tag.getEPC().replace(" ", "").toUpperCase());
        assertEquals("-19.90", tag.getRssi());
        assertEquals("1", tag.getAnt());
    }

    @Test
    public void aFrameWithABadChecksumIsRefused() {
        UhfProtocolParser2 parser = UhfProtocolParser2.getInstance();
        byte[] frame = parser.buildFrame(0x81, TAG);
        frame[frame.length - 3] ^= 0x01;

        assertNull(parser.parseInventorySingleTagData(frame));
    }

    @Test
    public void aFilterFrameCarriesOnlyTheFilter() {
        // EPC bank, from bit 32, the 16 bits E200: header, length, command, six fields, two data bytes, checksum, CR LF.
        byte[] frame = UhfProtocolParser2.getInstance().setFilterSendData((char) 1, 32, 16, "E200");

        assertEquals(16, frame.length);
        assertEquals(16, ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF));
        assertEquals(0x0D, frame[frame.length - 2]);
    }

    @Test
    public void theStopFrameIsTheCommandItsAnswerNames() {
        // each answer's code is its command's plus one: the stop answer 0x8D is to 0x8C
        assertEquals(0x8C, UhfProtocolParser2.getInstance().getStopInventorySendData()[4] & 0xFF);
    }

    @Test
    public void aBarcodeAnswerGivesTheWholeBarcode() {
        UhfProtocolParser2 parser = UhfProtocolParser2.getInstance();
        // type 0x02 (barcode), then the barcode's bytes
        byte[] answer = parser.buildFrame(0xE5, new byte[]{0x02, '6', '0', '0', '1'});

        assertEquals("6001", new String(parser.parseBarcodeData(answer)));
    }

    @Test
    public void eachInventoryModeFrameCarriesItsMode() {
        UhfProtocolParser2 parser = UhfProtocolParser2.getInstance();
        // payload 0x00, mode, user start, user words: 0 EPC only, 1 EPC and TID, 2 EPC, TID and user
        assertEquals(0x00, parser.setEPCModeSendData()[6]);
        assertEquals(0x01, parser.setEPCAndTIDModeSendData()[6]);
        assertEquals(0x02, parser.setEPCAndTIDUserModeSendData(0, 6)[6]);
    }
}
