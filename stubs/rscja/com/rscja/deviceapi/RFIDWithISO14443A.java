// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the HF (ISO 14443A / MIFARE)
// reader. The card held to the reader comes from the run: the system property "stub.hf.card" is
// its UID in hex, "stub.hf.card.type" its type (default "S50"; "S70" is a 4K card,
// "Ultra_light" an Ultralight), and "stub.hf.card.data" its memory in hex from block 0 on (16
// bytes a block); blocks it leaves out are those of a blank card, whose sector trailers hold the
// transport keys FFFFFFFFFFFF. A sector is verified by comparing the key with key A or B in its
// trailer, as the card does.
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.SimpleRFIDEntity;
import com.rscja.utility.StringUtility;

import java.util.Arrays;

public class RFIDWithISO14443A {
    public enum KeyType {
        TypeA,
        TypeB
    }

    public enum TagType {
        S50,
        S70,
        Ultra_light
    }

    private static final byte[] BLANK_TRAILER = StringUtility.hexString2Bytes("FFFFFFFFFFFFFF078069FFFFFFFFFFFF");
    private static RFIDWithISO14443A instance;
    private boolean open;

    private RFIDWithISO14443A() {
    }

    public static synchronized RFIDWithISO14443A getInstance() {
        if (instance == null) instance = new RFIDWithISO14443A();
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

    public synchronized SimpleRFIDEntity request() {
        String uid = System.getProperty("stub.hf.card");
        if (!open || uid == null) return null;
        return new SimpleRFIDEntity(uid.toUpperCase(), System.getProperty("stub.hf.card.type", TagType.S50.name()));
    }

    public synchronized boolean VerifySector(int sector, String key, KeyType keyType) {
        byte[] trailer = block(sector, -1);
        if (trailer == null || key == null) return false;
        byte[] k = StringUtility.hexString2Bytes(key);
        int from = keyType == KeyType.TypeA ? 0 : 10;
        return Arrays.equals(k, Arrays.copyOfRange(trailer, from, from + 6));
    }

    public synchronized char[] M1_ReadData(int sector, int block) {
        byte[] data = block(sector, block);
        if (data == null) return null;
        char[] c = new char[data.length];
        for (int i = 0; i < data.length; i++) c[i] = (char) (data[i] & 0xFF);
        return c;
    }

    /** The 16 bytes of a block of the card in the field; block -1 is the sector's trailer. */
    private byte[] block(int sector, int block) {
        if (request() == null) return null;
        boolean big = TagType.S70.name().equals(System.getProperty("stub.hf.card.type"));
        int sectors = big ? 40 : 16;
        int blocks = sector < 32 ? 4 : 16;
        if (sector < 0 || sector >= sectors || block >= blocks) return null;
        if (block < 0) block = blocks - 1;
        int index = (sector < 32 ? sector * 4 : 128 + (sector - 32) * 16) + block;
        byte[] memory = StringUtility.hexString2Bytes(System.getProperty("stub.hf.card.data", ""));
        if ((index + 1) * 16 <= memory.length) return Arrays.copyOfRange(memory, index * 16, index * 16 + 16);
        return block == blocks - 1 ? BLANK_TRAILER.clone() : new byte[16];
    }
}
