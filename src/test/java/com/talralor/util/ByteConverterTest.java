/*
 * Checks ByteConverter's unsigned 16- and 32-bit writes and reads, its signed conversions and hex
 * output, with top bits set so a sign extension would show.
 */
package com.talralor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteConverterTest {

    @Test
    public void unsignedRoundTripsWithTheTopBitSet() {
        byte[] buffer = new byte[6];
        // The 16-bit value fills bytes 0 and 1, the 32-bit value bytes 2 to 5; 0xFEDCBA98L must be
        // a long since it exceeds int range.
        ByteConverter.writeU16(buffer, 0, 0xABCD);
        ByteConverter.writeU32(buffer, 2, 0xFEDCBA98L);
        assertEquals(0xABCD, ByteConverter.readU16(buffer, 0));
        assertEquals(0xFEDCBA98L, ByteConverter.readU32(buffer, 2));
    }

    @Test
    public void signedConversions() {
        // 0xFFFF read as signed is -1; -2 is 0xFFFE, so low byte 0xFE and high byte 0xFF.
        assertEquals(-1, ByteConverter.twoUnsignedBytesToSignedInt((byte) 0xFF, (byte) 0xFF));
        assertEquals((byte) 0xFE, ByteConverter.signedIntToLeastSignificantByte(-2));
        assertEquals((byte) 0xFF, ByteConverter.signedIntToMostSignificantByte(-2));
    }

    @Test
    public void unsignedByteToHex() {
        assertEquals("0xA5", ByteConverter.unsignedByteToHex((byte) 0xA5));
    }
}
