// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the FIPS fingerprint module,
// driven by commands (enroll, Verify against a template, verifyALL against all templates given
// since deleteAllFingers) whose outcome responseContinue() returns as
// [code][reserved][template id][template size + 4][template], numbers as 4-byte big-endian ints;
// code 0 is success, 48 no match, negative a failed capture. The finger on the sensor comes from
// the run: the system property "stub.finger.template" is the hex template the module reads from
// it; without it the capture times out. A finger matches a template that is the same.
package com.rscja.deviceapi;

import com.rscja.utility.StringUtility;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FingerprintWithFIPS {
    private static final int OK = 0, NO_MATCH = 48, TIMEOUT = -8, NO_COMMAND = -1;
    private enum Command { NONE, ENROLL, VERIFY, VERIFY_ALL }

    private static FingerprintWithFIPS instance;
    private final List<byte[]> templates = new ArrayList<>();
    private Command command = Command.NONE;
    private byte[] toVerify;
    private boolean open;

    private FingerprintWithFIPS() {
    }

    public static synchronized FingerprintWithFIPS getInstance() {
        if (instance == null) instance = new FingerprintWithFIPS();
        return instance;
    }

    public synchronized boolean init() {
        open = true;
        return true;
    }

    public synchronized boolean free() {
        open = false;
        command = Command.NONE;
        return true;
    }

    public synchronized int enroll() {
        return start(Command.ENROLL);
    }

    public synchronized int Verify(char[] template, int length) {
        if (!open || template == null) return NO_COMMAND;
        toVerify = new byte[Math.min(length, template.length)];
        for (int i = 0; i < toVerify.length; i++) toVerify[i] = (byte) template[i];
        templates.add(toVerify);
        return start(Command.VERIFY);
    }

    public synchronized int verifyALL() {
        return start(Command.VERIFY_ALL);
    }

    public synchronized void deleteAllFingers() {
        templates.clear();
    }

    private int start(Command next) {
        if (!open) return NO_COMMAND;
        command = next;
        return OK;
    }

    public synchronized byte[] responseContinue() {
        Command done = command;
        command = Command.NONE;
        if (done == Command.NONE) return response(NO_COMMAND, 0, null);
        String finger = System.getProperty("stub.finger.template");
        byte[] read = finger == null || !StringUtility.isHexNumberRex(finger) || finger.length() % 2 != 0
                ? null : StringUtility.hexString2Bytes(finger);
        if (read == null) return response(TIMEOUT, 0, null);
        if (done == Command.ENROLL) return response(OK, templates.size(), read);
        if (done == Command.VERIFY) return response(Arrays.equals(read, toVerify) ? OK : NO_MATCH, templates.size() - 1, null);
        for (int id = 0; id < templates.size(); id++) {
            if (Arrays.equals(read, templates.get(id))) return response(OK, id, null);
        }
        return response(NO_MATCH, 0, null);
    }

    private static byte[] response(int code, int templateId, byte[] template) {
        int size = template == null ? 0 : template.length;
        ByteBuffer b = ByteBuffer.allocate(16 + size).putInt(code).putInt(0).putInt(templateId).putInt(size + 4);
        if (template != null) b.put(template);
        return b.array();
    }
}
