/*
 * Static string helpers for padding, whitespace scanning, splitting on a literal separator,
 * turning LIKE-style wildcard patterns into regular expressions, substituting characters for
 * identifiers, removing prefixes and replacing literal placeholders. The methods keep no state.
 * padBefore and elementsSeparatedBy reject a null or empty padding or separator through
 * isEmptyStringOrNull before doing any work.
 */
package com.talralor.util;

import java.util.ArrayList;
import java.util.List;

/** This class contains various String utilities.
 */
public class StringUtil {

    /**
     * The whole padding string is inserted each time, so multi-character padding can overshoot:
     * padBefore("7","ab",4) gives "abab7". A null source is returned as null, and a source already
     * at or beyond length is returned unchanged.
     */
    public static String padBefore(String source, String paddingString, int length) {

        if(isEmptyStringOrNull(paddingString))
            throw new IllegalArgumentException("Padding string can not be null or empty");
        if(source==null)
            return source;
        // add padding
        StringBuffer buf = new StringBuffer(source);
        while ( buf.length() < length ) {
            buf.insert(0, paddingString);
        }
        return buf.toString();
    }

    public static boolean isEmptyStringOrNull(String value) {
        return value==null || "".equals(value);
    }

    public static int skipWhitespaces(String value, int start) {
        if(value==null)
            throw new IllegalArgumentException();
        int length = value.length();
        // start must lie inside the string, or an IndexOutOfBoundsException is thrown.
        if(start<0 || start >= length)
            throw new IndexOutOfBoundsException();
        while(start<length && Character.isWhitespace(value.charAt(start)))
            start++;
        // Returns the first non-whitespace index at or after start, e.g. 2 for ("  x",0), or -1
        // when only whitespace remains.
        return (start==length)?-1:start;
    }


    /**
     * Splits on the literal separator, and a null or empty source gives an empty array. Adjacent
     * or leading separators produce empty strings, but a trailing one adds nothing because the
     * loop ends when start reaches the length: "a,,b," gives "a", "" and "b".
     */
    public static String[] elementsSeparatedBy(String source, String separator) {
        List<String> elements = new ArrayList<String>();
        if(isEmptyStringOrNull(separator))
            throw new IllegalArgumentException("Separator can not be null or empty");
        // add tokens
        if(!isEmptyStringOrNull(source)) {
            int start = 0;
            int stop = source.indexOf(separator);
            while(start<source.length()) {
                if(stop==-1) {
                    elements.add(source.substring(start));
                    start = source.length();
                }
                else {
                    elements.add(source.substring(start, stop));
                    start = stop+separator.length();
                    stop = source.indexOf(separator, start);
                }
            }
        }
        return elements.toArray(new String[0]);
    }


    /**
     * % and * become .*, while _ and ? become a single dot. The listed regex metacharacters are
     * escaped, so "a%.txt" becomes "a.*\.txt".
     */
    public static String likeStringToRegularExpressionString(String source) {
        StringBuffer buf = new StringBuffer();
        for(int i=0;i<source.length();i++) {
            switch(source.charAt(i)) {
                case '%':
                    buf.append(".*");
                    break;
                case '_':
                    buf.append(".");
                    break;
                case '*': // '*' and '?' are accepted as wildcards too
                    buf.append(".*");
                    break;
                case '?':
                    buf.append(".");
                    break;
                case '+': // regex metacharacter, must escape
                    buf.append("\\+");
                    break;
                case '.': // regex metacharacter, must escape
                    buf.append("\\.");
                    break;
                case '$': // regex metacharacter, must escape
                    buf.append("\\$");
                    break;
                case '^': // regex metacharacter, must escape
                    buf.append("\\^");
                    break;
                case '[': case ']': case '(': case ')': case '{': case '}': case '|': case '\\': // regex metacharacters, must escape
                    buf.append('\\').append(source.charAt(i));
                    break;
                default:
                    buf.append(source.charAt(i));
                    break;
            }
        }

        return buf.toString();
    }


    /**
     * Only these five characters are replaced by single letters, and all others are copied, so
     * "a-b c" becomes "adbac".
     */
    public static String toValidClassName(String source) {
        StringBuffer buf = new StringBuffer();
        for(int i=0;i<source.length();i++) {
            switch(source.charAt(i)) {
                case '/':
                    buf.append("c");
                    break;
                case '+':
                    buf.append("b");
                    break;
                case '-':
                    buf.append("d");
                    break;
                case ' ':
                    buf.append("a");
                    break;
                case '>':
                    buf.append("e");
                    break;
                default:
                    buf.append(source.charAt(i));
                    break;
            }
        }

        return buf.toString();
    }

    /**
     * Uses the same mapping as toValidClassName, so both return the same text for the same input.
     */
    public static String toValidMethodName(String source) {
        StringBuffer buf = new StringBuffer();
        for(int i=0;i<source.length();i++) {
            switch(source.charAt(i)) {
                case '/':
                    buf.append("c");
                    break;
                case '+':
                    buf.append("b");
                    break;
                case '-':
                    buf.append("d");
                    break;
                case ' ':
                    buf.append("a");
                    break;
                case '>':
                    buf.append("e");
                    break;
                default:
                    buf.append(source.charAt(i));
                    break;
            }
        }

        return buf.toString();
    }


    /**
     * A null argument or a prefix that does not match returns value unchanged; ("getName","get")
     * gives "Name".
     */
    public static String removePrefix(String value, String prefix) {
        if(value==null || prefix==null || !value.startsWith(prefix))
            return value;
        else
            return value.substring(prefix.length());
    }

    /**
     * Replaces each non-overlapping occurrence from left to right. The search resumes in the
     * original text after each match, so replacement text is never rescanned:
     * ("${x}-${x}","${x}","1") gives "1-1".
     */
    public static String replacePlaceholders(String value, String placeholder, String replacement) {
        StringBuffer buf = new StringBuffer();
        int prev = 0;
        int loc = value.indexOf(placeholder);
        while(loc!=-1) {
            buf.append(value.substring(prev, loc));
            buf.append(replacement);
            prev = loc+placeholder.length();
            loc = value.indexOf(placeholder,prev);
        }
        buf.append(value.substring(prev));
        return buf.toString();
    }



}
