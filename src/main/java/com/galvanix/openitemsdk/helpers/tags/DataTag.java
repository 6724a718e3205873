/*
 * Holds a scanned tag's hex ID and the hex data read from it. Each block is stored in a map keyed
 * by sector and block, and is also appended to dataRaw in the order the blocks were read. A lookup
 * finds a stored block only if DataTagBlock instances with the same indices compare equal.
 */
package com.galvanix.openitemsdk.helpers.tags;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.CredentialBase;

import java.util.HashMap;

public class DataTag extends CredentialBase {
    protected String tagIdHex = "";
    public String tagType = "";
    public String dataRaw = "";
    /**
     * Parsers read blocks back from this map by sector and block index; UJTag takes it over by
     * reference.
     */
    protected HashMap<DataTagBlock, String> hexData = new HashMap<>();

    public DataTag(String tagId) {
        this.tagIdHex = tagId;
    }

    public String getTagIdHex() {
        return tagIdHex;
    }

    public String getTagIdDec() {
        return String.valueOf(BinUtils.hexToDecimal(tagIdHex));
    }

    public void setHexData(int sectorIndex, int blockIndex, String data) {
        if (hexData == null) {
            hexData = new HashMap<>();
        }
        DataTagBlock dt = new DataTagBlock(sectorIndex, blockIndex);
        hexData.put(dt, data);
        // The raw string grows with every call, so setting the same block twice replaces the map
        // entry but appends the data twice.
        dataRaw += data;
    }

    public String getHexData(int sectorIndex, int blockIndex) {
        if (hexData == null) {
            hexData = new HashMap<>();
        }
        DataTagBlock dt = new DataTagBlock(sectorIndex, blockIndex);
        return hexData.get(dt);
    }

    @Override
    public String toString() {
        return "TagID(16) = " + getTagIdHex() + "; data = " + rawData();
    }

    public String rawData() {
        return dataRaw;
    }
}
