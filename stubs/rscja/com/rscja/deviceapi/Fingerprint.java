// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the clip-on optical fingerprint
// module (char buffers B1/B2 and a template library of numbered pages). The finger on the sensor
// comes from the run: the system property "stub.finger.template" is the hex template the module
// extracts from that finger; without it there is no finger. The stand-in module matches a
// template when it is the same as a stored one.
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

public class Fingerprint {
    public enum BufferEnum {
        B1,
        B2
    }

    private static Fingerprint instance;
    private final Map<BufferEnum, String> buffers = new EnumMap<>(BufferEnum.class);
    private final Map<Integer, String> library = new TreeMap<>();
    private String image;
    private boolean open;

    private Fingerprint() {
    }

    public static synchronized Fingerprint getInstance() throws ConfigurationException {
        if (instance == null) instance = new Fingerprint();
        return instance;
    }

    public synchronized boolean init() {
        open = true;
        return true;
    }

    public synchronized boolean free() {
        open = false;
        return true;
    }

    public synchronized boolean empty() {
        library.clear();
        return open;
    }

    public synchronized boolean getImage() {
        String finger = System.getProperty("stub.finger.template");
        image = open && finger != null && finger.matches("([0-9a-fA-F]{2})+") ? finger.toUpperCase() : null;
        return image != null;
    }

    public synchronized boolean genChar(BufferEnum buffer) {
        if (image == null) return false;
        buffers.put(buffer, image);
        return true;
    }

    /** Merges the two char files of one finger into a template (in both buffers). */
    public synchronized boolean regModel() {
        String b1 = buffers.get(BufferEnum.B1);
        return b1 != null && b1.equals(buffers.get(BufferEnum.B2));
    }

    public synchronized String upChar(BufferEnum buffer) {
        return open ? buffers.get(buffer) : null;
    }

    public synchronized boolean downChar(BufferEnum buffer, String hexTemplate) {
        if (!open || hexTemplate == null || !hexTemplate.matches("([0-9a-fA-F]{2})+")) return false;
        buffers.put(buffer, hexTemplate.toUpperCase());
        return true;
    }

    public synchronized boolean storChar(BufferEnum buffer, int pageId) {
        String template = buffers.get(buffer);
        if (!open || template == null || pageId < 0) return false;
        library.put(pageId, template);
        return true;
    }

    public synchronized boolean loadChar(BufferEnum buffer, int pageId) {
        String template = library.get(pageId);
        if (!open || template == null) return false;
        buffers.put(buffer, template);
        return true;
    }

    /** Searches pages startPage .. startPage+pageNum-1: {1, page, score} on a match, {0, -1, 0} on none, null on failure. */
    public synchronized int[] search(BufferEnum buffer, int startPage, int pageNum) {
        String template = buffers.get(buffer);
        if (!open || template == null) return null;
        for (Map.Entry<Integer, String> page : library.entrySet()) {
            int id = page.getKey();
            if (id >= startPage && id < startPage + pageNum && page.getValue().equals(template)) return new int[]{1, id, 100};
        }
        return new int[]{0, -1, 0};
    }

    /** Takes the finger {@code times} times and stores its template at pageId; -1 when no finger was read. */
    public synchronized int autoEnroll(int times, int pageId) {
        for (int i = 0; i < times; i++) {
            BufferEnum buffer = i % 2 == 0 ? BufferEnum.B1 : BufferEnum.B2;
            if (!getImage() || !genChar(buffer)) return -1;
        }
        if (times > 1 && !regModel()) return -1;
        return storChar(BufferEnum.B1, pageId) ? pageId : -1;
    }
}
