// Working replacement for the host library's CryptologyManager (the host computes it natively): a 256-bit key,
// the SHA-256 of the seeds in order (each as UTF-8, "null" for a missing one, followed by a 0 byte).
package com.sydator.evvilix.cryptology;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptologyManager {
    private static final CryptologyManager instance = new CryptologyManager();

    public static CryptologyManager getInstance() {
        return instance;
    }

    public byte[] getKeyFromJNI(String[] seeds, Context context) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (String seed : seeds) {
                digest.update(String.valueOf(seed).getBytes(StandardCharsets.UTF_8));
                digest.update((byte) 0);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
