/*
 * Encrypts and decrypts strings with AES under a key that native code derives from seed strings
 * gathered at call time. getSeedList collects device, user, database, resource and service values,
 * and getKey turns them into the key. encrypt and decrypt call getKey on every use and wrap the
 * cipher step with UTF-8 and base16 text. Any failure gives an empty string rather than an
 * exception, and each method first yields to the static change hook when it claims the call.
 */
package com.netease.plugintrade.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sydator.evvilix.cryptology.CryptologyManager;
import com.sydator.service.basic.LDCryptService;
import com.sydator.service.basic.LDDigestService;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.context.NPMRepository;
import com.netease.plugintrade.db.SeedDatabaseHelper;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SeedCipher {
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Created lazily by getSeedList and reused on later calls.
     */
    private SeedDatabaseHelper databaseHelper;

    private static SeedCipher instance;

    public static SeedCipher getInstance() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 1672520926, new Object[0])) {
            return (SeedCipher) $ledeIncementalChange.accessDispatch(null, 1672520926, new Object[0]);
        }
        if (instance == null) {
            instance = new SeedCipher();
        }
        return instance;
    }

    /**
     * Returns null when no seed list can be built, and encrypt and decrypt turn that into an empty
     * result.
     */
    private byte[] getKey(Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1220654296, new Object[]{context})) {
            return (byte[]) $ledeIncementalChange.accessDispatch(this, -1220654296, new Object[]{context});
        }

        List<String> seedList = getSeedList();
        if (seedList == null) {
            return null;
        }
        // Copies the list into an array in the same order, because the key derivation takes a
        // String array. Reordering the entries changes its input.
        String seedList2[] = new String[seedList.size()];
        for (int i = 0; i < seedList.size(); i++) {
            seedList2[i] = seedList.get(i);
        }
        return CryptologyManager.getInstance().getKeyFromJNI(seedList2, context);
    }

    private List<String> getSeedList() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 136854171, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch(this, 136854171, new Object[0]);
        } else if (AppContextHolder.getInstance().getContext() == null) {
            return null;
        } else {
            // Entries are appended in a fixed order: device id, current user name, every row of
            // seed_table in query order, a string resource, the registration key and the gesture
            // seed.
            List<String> result = new ArrayList<>();
            result.add(NPMRepository.getDeviceInfo().getDeviceId());
            result.add(GestureLockControl.getCurrentUserName());
            if (databaseHelper == null) {
                databaseHelper = new SeedDatabaseHelper(AppContextHolder.getInstance().getContext());
            }
            SQLiteDatabase writableDatabase = databaseHelper.getReadableDatabase();
            Cursor query = writableDatabase.query("seed_table", new String[]{"seed"}, null, null, null, null, null);
            try {
                while (query.moveToNext()) {
                    result.add(query.getString(query.getColumnIndex("seed")));
                }
            } finally {
                // The cursor is closed even when reading a row throws.
                query.close();
            }
            writableDatabase.close();
            result.add(AppContextHolder.getInstance().getContext().getString(R.string.trade_hello_seed));
            result.add(ServiceHub.getTradeKeyService().getRegKey());
            result.add(TradePreference.getInstance().getGestureSeed());
            return result;
        }
    }

    /**
     * Expects src as base16 text of the ciphertext, for example text produced by encrypt under the
     * same seeds. A missing key or any decode, decrypt or charset error returns an empty string,
     * so callers cannot tell a failure from an empty plaintext.
     */
    public String decrypt(String src, Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -197805683, new Object[]{src, context})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -197805683, new Object[]{src, context});
        }
        byte[] keyFromJNI = getKey(context);
        if (keyFromJNI == null) {
            return "";
        }
        try {
            return new String(LDCryptService.AESDecrypt(keyFromJNI, LDDigestService.base16Decode(src)), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    /**
     * A null src throws inside the try and, like a missing key or any cipher error, yields an
     * empty string.
     */
    public String encrypt(String src, Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -593178377, new Object[]{src, context})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -593178377, new Object[]{src, context});
        }
        byte[] keyFromJNI = getKey(context);
        if (keyFromJNI == null) {
            return "";
        }
        try {
            return LDDigestService.base16Encode(LDCryptService.AESEncrypt(keyFromJNI, src.getBytes("utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }
}
