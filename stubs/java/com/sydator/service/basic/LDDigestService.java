// Working replacement for the host library's LDDigestService: base16 (hex) encoding and decoding.
package com.sydator.service.basic;

public class LDDigestService {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String base16Encode(byte[] data) {
        char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            text[i * 2] = HEX[(data[i] >> 4) & 0xf];
            text[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(text);
    }

    public static byte[] base16Decode(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
