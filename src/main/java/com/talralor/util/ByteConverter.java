/*
 * Converts between Java's signed bytes and unsigned 8-, 16- and 32-bit values stored
 * little-endian, with the least significant byte at the lowest offset. The multi-byte readers
 * combine bytes through unsignedByteToInt, and the writers split values by modulus and division
 * before narrowing each part through intToUnsignedByte. The only shared state is a hex digit table
 * that unsignedByteToHex reads.
 */
package com.talralor.util;

/**
 * Collection of Conversion Utility methods
 **/
public class ByteConverter {

    private static String[] hexDigits = {
            "0","1","2","3",
            "4","5","6","7",
            "8","9","A","B",
            "C","D","E","F"};

    public static int unsignedByteToInt(byte b) {
        // A negative byte maps to 256 plus its value, so -1 becomes 255 and -128 becomes 128,
        // giving a result from 0 to 255.
        return b >= 0 ? b : 256 + b;
    }

    public static byte intToUnsignedByte(int i) {
        // Inverse of unsignedByteToInt for 0 to 255, e.g. 200 becomes -56.
        return (byte) (i >= 128 ? i-256 : i);
    }


    /* Returns the hex string representation of a byte,
     * always prefixed with "0x".
     */
    public static  String unsignedByteToHex(byte b){

        int value = unsignedByteToInt(b);
        // Dividing by 16 picks the high nibble and the remainder the low one, so byte -1 gives 255
        // and then "0xFF".
        return  "0x"+hexDigits[value/16]+hexDigits[value%16];
    }


    public static int twoUnsignedBytesToInt(byte lsb,byte msb){
        // For example, lsb 0x34 and msb 0x12 give 0x1234, which is 4660.
        return (unsignedByteToInt(msb)<< 8) + unsignedByteToInt(lsb);
    }
    public static int readU16(byte[] buffer, int pos) {
        // buffer[pos] is the low byte, so pos+1 must also lie inside the array.
        return twoUnsignedBytesToInt(buffer[pos], buffer[pos+1]);
    }

    public static byte intToLeastSignificantByte(int i) {
        return intToUnsignedByte(i % 256);
    }
    public static byte intToMostSignificantByte(int i) {
        return intToUnsignedByte(i / 256);
    }

    public static long fourUnsignedBytesToLong(byte llsb, byte lsb, byte msb, byte mmsb){
        // The high word is widened to long before the shift because 0xFFFF shifted left by 16 as
        // an int would turn negative.
        return (((long)twoUnsignedBytesToInt(msb,mmsb)) << 16) + twoUnsignedBytesToInt(llsb,lsb);

    }
    public static long readU32(byte[] buffer, int pos) {
        return fourUnsignedBytesToLong(buffer[pos], buffer[pos+1], buffer[pos+2], buffer[pos + 3]);
    }

    public static byte longToLeastLeastSignificantByte(long i) {
        return intToUnsignedByte((int)(i % 256));
    }

    public static byte longToLeastSignificantByte(long i) {
        return intToUnsignedByte((int)((i % 65536) / 256));
    }

    public static byte longToMostSignificantByte(long i) {
        // The cast applies to the remainder, and integer division by 65536 then selects the third
        // byte.
        return intToUnsignedByte((int)(i % 16777216)/65536);
    }
    public static byte longToMostMostSignificantByte(long i) {
        return intToUnsignedByte((int)(i / 16777216));
    }



    public static int twoUnsignedBytesToSignedInt(byte lsb,byte msb){
        // Casting to short sign-extends the high byte, so msb 0xFF and lsb 0xFE give -256 + 254 =
        // -2.
        return (short)(unsignedByteToInt(msb)<< 8) + unsignedByteToInt(lsb);
    }

    public static byte signedIntToLeastSignificantByte(int i) {
         // Negative values are moved into 16-bit two's complement first, so -2 becomes 65534,
         // whose low byte is 0xFE.
         return intToLeastSignificantByte((i < 0) ? i+65536 : i);
    }

    public static byte signedIntToMostSignificantByte(int i) {
        return intToMostSignificantByte((i < 0) ? i+65536 : i);
    }
    public static void writeU32(byte[] buffer, int pos, long value) {

        // Bytes are written low to high in the order readU32 reads them.
        buffer[pos] = intToUnsignedByte((int)(value % 256));
        buffer[pos+1] = intToUnsignedByte((int) ((value % 65536) / 256));
        buffer[pos+2] = intToUnsignedByte((int)(value % 16777216)/65536);
        buffer[pos+3] = intToUnsignedByte((int)(value / 16777216));
    }

    public static void writeU16(byte[] buffer, int pos, int value) {

        // The low byte goes at pos and the high byte at pos+1, matching readU16.
        buffer[pos] = intToUnsignedByte(value % 256);
        buffer[pos+1] = intToUnsignedByte(value / 256);

    }

}
