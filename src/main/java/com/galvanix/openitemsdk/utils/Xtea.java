package com.galvanix.openitemsdk.utils;

/***********************************************************************************************************************
 * XTEA block cipher with a 128-bit key and 64-bit blocks.
 **********************************************************************************************************************
 */

public class Xtea {
    /**
     * Four 32-bit key words held in longs. Only their low 32 bits affect results, because every
     * round masks or wraps to 32 bits.
     */
    long[] key;

    /**
     * Kept as a hex string and parsed on each call.
     */
    String DELTA;
    int cycles;

    /**
     * Constructor
     */
    public Xtea() {
        //--- Initialize my variables ---
        this.key = new long[4];
        this.DELTA = "9E3779B9";
        this.cycles = 32;
    }


    /**
     * Constructor
     *
     * @param pKey String
     */
    public Xtea(String pKey) {
        //--- Initialize my variables ---
        this.key = new long[4];
        this.DELTA = "9E3779B9";
        this.cycles = 32;

        //--- Set the key ---
        this.setKey(pKey);
    }


    /**
     * Constructor
     *
     * @param pKey    String
     * @param pCycles int
     */
    public Xtea(String pKey, int pCycles) {
        //--- Initialize my variables ---
        this.key = new long[4];
        this.DELTA = "9E3779B9";
        // This default is replaced by setCycles below.
        this.cycles = 32;

        //--- Set the key ---
        this.setKey(pKey);

        //--- Set the number of cycles ---
        this.setCycles(pCycles);
    }


    /**
     * Constructor
     *
     * @param pKey byte[]
     */
    public Xtea(byte[] pKey) {
        //--- Initialize my variables ---
        this.key = new long[4];
        this.DELTA = "9E3779B9";
        this.cycles = 32;

        //--- Set the key ---
        this.setKey(pKey);
    }


    /**
     * Constructor
     *
     * @param pKey    byte[]
     * @param pCycles int
     */
    public Xtea(byte[] pKey, int pCycles) {
        //--- Initialize my variables ---
        this.key = new long[4];
        this.DELTA = "9E3779B9";
        // This default is replaced by setCycles below.
        this.cycles = 32;

        //--- Set the key and cycles ---
        this.setKey(pKey);
        this.setCycles(pCycles);
    }


    /**
     * Method to set the key from a String
     *
     * @param pKey String
     */
    public void setKey(String pKey) {
        //--- Set the key ---
        this.key[0] = Long.parseLong(pKey.substring(0, 8), 16);
        this.key[1] = Long.parseLong(pKey.substring(8, 16), 16);
        this.key[2] = Long.parseLong(pKey.substring(16, 24), 16);
        // Expects 32 hex digits as four 8-digit words, most significant digit first. A shorter
        // string throws from substring; non-hex text throws NumberFormatException.
        this.key[3] = Long.parseLong(pKey.substring(24), 16);
    }


    /**
     * Overloaded method to set the key programmatically from a byte array.
     *
     * @param pKey byte[]
     */
    public void setKey(byte[] pKey) {
        // Little-endian words: bytes 0 to 3 form key[0] with byte 0 lowest. Needs at least 16
        // bytes. The int result can be negative and is sign-extended, which is harmless for the
        // reason given on key.
        this.key[0] = ((pKey[0] & 0xFF) | ((pKey[1] & 0xFF) << 8) | ((pKey[2] & 0xFF) << 16) | ((pKey[3] & 0xFF) << 24));
        this.key[1] = ((pKey[4] & 0xFF) | ((pKey[5] & 0xFF) << 8) | ((pKey[6] & 0xFF) << 16) | ((pKey[7] & 0xFF) << 24));
        this.key[2] = ((pKey[8] & 0xFF) | ((pKey[9] & 0xFF) << 8) | ((pKey[10] & 0xFF) << 16) | ((pKey[11] & 0xFF) << 24));
        this.key[3] = ((pKey[12] & 0xFF) | ((pKey[13] & 0xFF) << 8) | ((pKey[14] & 0xFF) << 16) | ((pKey[15] & 0xFF) << 24));
    }


    /**
     * Method to set the number of cycles
     *
     * @param pCycles int
     */
    public void setCycles(int pCycles) {
        //--- Set the number of cycles ---
        this.cycles = pCycles;
    }


    /**
     * XTEA:  Encrypt text using XTEA encryption
     *
     * @param plain String
     * @return String
     */
    public String encrypt(String plain) {
        //--- Parse the delta constant ---
        long DELTA = Long.parseLong(this.DELTA, 16) & 0xffffffffL;

        //--- Set up temporary variables to build the "plain" text ---
        long v0 = (Long.parseLong(plain.substring(0, 2), 16) << 24) +
                (Long.parseLong(plain.substring(2, 4), 16) << 16) +
                (Long.parseLong(plain.substring(4, 6), 16) << 8) +
                (Long.parseLong(plain.substring(6, 8), 16));
        // The String input is 16 hex digits read big-endian, unlike the byte[] path. Example:
        // "0123456789ABCDEF" gives v0 0x01234567 and v1 0x89ABCDEF.
        long v1 = (Long.parseLong(plain.substring(8, 10), 16) << 24) +
                (Long.parseLong(plain.substring(10, 12), 16) << 16) +
                (Long.parseLong(plain.substring(12, 14), 16) << 8) +
                (Long.parseLong(plain.substring(14, 16), 16));


        /***************************************************************************************************************
         * ENCRYPTION CALCULATIONS
         **************************************************************************************************************
         */
        long sum = 0;

        // Encrypt and decrypt must use the same cycles, because decrypt starts from DELTA *
        // cycles. Zero or negative cycles leave the block unchanged. The result is 16 uppercase
        // hex digits, v0 then v1.
        for (int i = 0; i < this.cycles; i++) {
            // sum & 3 picks the key word for v0, and bits 11 and 12 of sum pick it for v1. Masking
            // each half to 32 bits keeps unsigned 32-bit arithmetic.
            v0 = (v0 + (((v1 << 4) & 0xffffffffL ^ (v1 >>> 5)) + v1 ^ this.key[(int) (sum & 3)] + sum)) & 0xffffffffL;
            sum += DELTA;
            v1 = (v1 + (((v0 << 4) & 0xffffffffL ^ (v0 >>> 5)) + v0 ^ this.key[(int) ((sum >>> 11) & 3)] + sum)) & 0xffffffffL;
        }


        /***************************************************************************************************************
         * RETURN THE ENCRYPTED TEXT
         **************************************************************************************************************
         */
        return String.format("%08X%08X", v0, v1);
    }


    /**
     * Overloaded method that encrypts a byte array, and returns a byte array
     *
     * @param pData byte[]
     * @return byte[]
     */
    public byte[] encrypt(byte[] pData) {
        // Unlike the String path, sum is never masked. Only its low 32 bits and bits 11 and 12 are
        // used, so the results match.
        long DELTA = Long.parseLong(this.DELTA, 16);

        // Encrypts in place: the first 8 bytes of pData are overwritten and the same array is
        // returned.
        long v0 = 0;
        long v1 = 0;
        long sum = 0;

        //--- Initialize variables v0 and v1 ---
        v0 = (long) ((pData[0] & 0xFF) | ((pData[1] & 0xFF) << 8) | ((pData[2] & 0xFF) << 16) | ((pData[3] & 0xFF) << 24)) & 0xFFFFFFFFL;
        // Little-endian words: bytes {01,02,03,04} give v0 0x04030201. Only the first 8 bytes are
        // read, and a shorter array throws.
        v1 = (long) ((pData[4] & 0xFF) | ((pData[5] & 0xFF) << 8) | ((pData[6] & 0xFF) << 16) | ((pData[7] & 0xFF) << 24)) & 0xFFFFFFFFL;


        /***************************************************************************************************************
         * ENCRYPTION CALCULATIONS
         **************************************************************************************************************
         */
        for (int i = 0; i < this.cycles; i++) {
            // The shifts are not masked. The final mask is enough, because the low 32 bits of a
            // sum or XOR depend only on the low 32 bits of its operands.
            v0 = (v0 + ((v1 << 4 ^ v1 >>> 5) + v1 ^ sum + this.key[(int) (sum & 3)])) & 0xFFFFFFFFL;
            sum += DELTA;
            v1 = (v1 + ((v0 << 4 ^ v0 >>> 5) + v0 ^ sum + this.key[(int) ((sum >>> 11) & 3)])) & 0xFFFFFFFFL;
        }


        /***************************************************************************************************************
         * RECREATE THE BYTE ARRAY FROM v0 and v1
         **************************************************************************************************************
         * Note:
         * A 64-bit block is used. The two 32-bit (unsigned) integers (v0, v1) is then converted to 8-bit bytes.
         * v0:  starts at array element 0
         * v1:  starts at array element 4
         */
        pData[0] = (byte) (v0 & 0XFF);
        pData[1] = (byte) (v0 >>> 8 & 0XFF);
        pData[2] = (byte) (v0 >>> 16 & 0XFF);
        pData[3] = (byte) (v0 >>> 24 & 0XFF);
        pData[4] = (byte) (v1 & 0XFF);
        pData[5] = (byte) (v1 >>> 8 & 0XFF);
        pData[6] = (byte) (v1 >>> 16 & 0XFF);
        pData[7] = (byte) (v1 >>> 24 & 0XFF);


        //--- Return the result ---
        return pData;
    }


    /**
     * XTEA:  Decrypt text using XTEA decryption
     *
     * @param pData byte[]
     * @return byte[]
     */
    public byte[] decrypt(byte[] pData) {
        /***************************************************************************************************************
         * SETUP VARIABLES
         **************************************************************************************************************
         */
        //--- Parse the delta constant and the starting sum ---
        long DELTA = Long.parseLong(this.DELTA, 16);
        // This is the sum encryption ends with. It is exact in a long, and only its low 32 bits
        // and bits 11 and 12 matter.
        long sum = DELTA * this.cycles;

        // int arithmetic wraps at 32 bits by itself, so no masks are needed, and >>> keeps the
        // right shifts unsigned.
        int v0 = ((pData[0] & 0xFF) |
                ((pData[1] & 0xFF) << 8) |
                ((pData[2] & 0xFF) << 16) |
                ((pData[3] & 0xFF) << 24));
        int v1 = ((pData[4] & 0xFF) |
                ((pData[5] & 0xFF) << 8) |
                ((pData[6] & 0xFF) << 16) |
                ((pData[7] & 0xFF) << 24));


        /***************************************************************************************************************
         * DECRYPTION CALCULATIONS
         **************************************************************************************************************
         */
        //--- Call the decipher algorithm ---
        for (int i = 0; i < this.cycles; i++) {
            // The rounds run in reverse order: v1 first with the later sum, then sum steps back,
            // then v0.
            v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + this.key[(int) ((sum >>> 11) & 3)];
            sum -= DELTA;
            v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + this.key[(int) (sum & 3)];
        }


        /***************************************************************************************************************
         * SET THE DECIPHERED BYTES
         **************************************************************************************************************
         */
        pData[0] = (byte) (v0 & 0xFF);
        // Like encrypt, this overwrites pData in place and returns the same array.
        pData[1] = (byte) (v0 >>> 8 & 0xFF);
        pData[2] = (byte) (v0 >>> 16 & 0xFF);
        pData[3] = (byte) (v0 >>> 24 & 0xFF);

        pData[4] = (byte) (v1 & 0xFF);
        pData[5] = (byte) (v1 >>> 8 & 0xFF);
        pData[6] = (byte) (v1 >>> 16 & 0xFF);
        pData[7] = (byte) (v1 >>> 24 & 0xFF);


        //--- Return the result ---
        return pData;
    }


    /**
     * Method to return the block size
     *
     * @return int
     */
    public int getBlockSize() {
        // Matches the 8 bytes read and written per call.
        return 8;
    }


    /**
     * Method to return the key size
     *
     * @return int
     */
    public int getKeySize() {
        // Matches the 16 bytes consumed by setKey(byte[]).
        return 16;
    }
}
