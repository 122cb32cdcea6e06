/*
 * Tests StringUtil's helpers on small inputs that pin edge behaviour: padding, splitting, SQL-like
 * pattern conversion, placeholder and prefix handling, and whitespace skipping.
 */
package com.talralor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void padBeforeInsertsThePaddingWhole() {
        // "7" needs one character to reach length 2, yet "ab" goes in whole, giving length 3.
        assertEquals("ab7", StringUtil.padBefore("7", "ab", 2));
    }

    @Test(expected = IllegalArgumentException.class)
    public void padBeforeRejectsAnEmptyPadding() {
        StringUtil.padBefore("7", "", 2);
    }

    @Test
    public void elementsSeparatedByKeepsInnerEmptyElements() {
        // The empty element between the commas is kept while the trailing one is dropped.
        assertArrayEquals(new String[] {"a", "", "b"}, StringUtil.elementsSeparatedBy("a,,b,", ","));
    }

    @Test(expected = IllegalArgumentException.class)
    public void elementsSeparatedByRejectsAnEmptySeparator() {
        StringUtil.elementsSeparatedBy("a,b", "");
    }

    @Test
    public void conversions() {
        // The LIKE wildcards map to regex: % becomes .* and _ becomes a single dot.
        assertEquals("a.*b.", StringUtil.likeStringToRegularExpressionString("a%b_"));
        // Brackets, braces, bar and backslash match literally, while the _ after the backslash
        // still matches any one character, here d.
        assertTrue("(a)[b]{c}|\\d".matches(StringUtil.likeStringToRegularExpressionString("(a)[b]{c}|\\_")));
        assertEquals("acbdc", StringUtil.toValidClassName("a/b-c"));
        assertEquals("x1y1", StringUtil.replacePlaceholders("x{}y{}", "{}", "1"));
        assertEquals("Value", StringUtil.removePrefix("prefixValue", "prefix"));
        assertEquals("value", StringUtil.removePrefix("value", "prefix"));
    }

    @Test
    public void skipWhitespaces() {
        // From index 1 the space is skipped, giving index 2.
        assertEquals(2, StringUtil.skipWhitespaces("a b", 1));
        // Only whitespace remains after index 1, so -1 is returned.
        assertEquals(-1, StringUtil.skipWhitespaces("a  ", 1));
    }
}
