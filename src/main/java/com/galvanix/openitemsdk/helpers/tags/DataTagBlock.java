package com.galvanix.openitemsdk.helpers.tags;

/**
 * The address of one block on a tag: sector and block index. Used as a map key.
 */
public class DataTagBlock {

    /**
     * Final, so a key's hash cannot change while it sits in a map.
     */
    private final int sector;
    private final int block;

    public DataTagBlock(int sector, int block) {
        this.sector = sector;
        this.block = block;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataTagBlock)) {
            return false;
        }
        DataTagBlock other = (DataTagBlock) o;
        return sector == other.sector && block == other.block;
    }

    @Override
    public int hashCode() {
        // Consistent with equals. (1, 2) hashes to 33, as does (0, 33), which then only shares a
        // bucket.
        return 31 * sector + block;
    }
}
