// Working replacement for the host library's LDCryptService: AES (ECB, PKCS5 padding) with the given raw key.
package com.sydator.service.basic;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LDCryptService {
    public static byte[] AESEncrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        return aes(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] AESDecrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        return aes(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
