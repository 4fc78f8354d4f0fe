/*
 * Keeps the current login state (last active time, login info and account) in static fields with
 * static getters and setters, and hands out one lazily created instance that holds an enabled flag
 * and maps a password to a code. Every method first checks $ledeIncementalChange: when it is set
 * and its isNeedPatch accepts the method's id and arguments, the method returns accessDispatch's
 * result and skips its own body.
 */
package com.netease.plugintrade.util;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.model.FundLoginInfo;

public class LoginSession {
    /**
     * Null by default, in which case each method below just runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Volatile so that a thread which reads a non-null value in getInstance's unlocked check also
     * sees the fully built object.
     */
    private volatile static LoginSession instance = null;
    /**
     * These three fields are static and unsynchronized, so every caller shares one value whichever
     * instance it holds; until set they read as 0 or null.
     */
    private static long lastActiveTime;
    private static FundLoginInfo loginInfo;
    private static String account;
    /**
     * The only per-instance state, but getInstance only ever creates one object, so in practice it
     * is shared too; false until setEnabled is called.
     */
    private boolean enabled;

    private LoginSession() {

    }

    public static LoginSession getInstance() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 715263522, new Object[0])) {
            return (LoginSession) $ledeIncementalChange.accessDispatch(null, 715263522, new Object[0]);
        }
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each constructing an object.
        if (null == instance) {
            synchronized (LoginSession.class) {
                if (instance == null) {
                    instance = new LoginSession();
                }
            }
        }
        return instance;
    }

    public static void setLastActiveTime(long lastActiveTime) {
        // The long is boxed into the argument array so the dispatcher receives it as an Object.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 1174577795, new Object[]{new Long(lastActiveTime)})) {
            $ledeIncementalChange.accessDispatch(null, 1174577795, new Object[]{new Long(lastActiveTime)});
            return;
        }
        LoginSession.lastActiveTime = lastActiveTime;
    }

    public static void setLoginInfo(FundLoginInfo loginInfo) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 264867086, new Object[]{loginInfo})) {
            $ledeIncementalChange.accessDispatch(null, 264867086, new Object[]{loginInfo});
            return;
        }
        LoginSession.loginInfo = loginInfo;
    }

    public static void setAccount(String account) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1714440465, new Object[]{account})) {
            $ledeIncementalChange.accessDispatch(null, -1714440465, new Object[]{account});
            return;
        }
        LoginSession.account = account;
    }

    public static long getLastActiveTime() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 829232969, new Object[0])) {
            // A dispatched result must be a Number; it is unboxed to long here.
            return ((Number) $ledeIncementalChange.accessDispatch(null, 829232969, new Object[0])).longValue();
        }
        return lastActiveTime;
    }

    public static String getAccount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -768865433, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(null, -768865433, new Object[0]);
        }
        return account;
    }

    public static FundLoginInfo getLoginInfo() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1001755624, new Object[0])) {
            return (FundLoginInfo) $ledeIncementalChange.accessDispatch(null, -1001755624, new Object[0]);
        }
        return loginInfo;
    }

    public int toCode(String password) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1929473359, new Object[]{password})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1929473359, new Object[]{password})).intValue();
        }
        // Calling equals on the literal makes a null password return 1 instead of throwing; for
        // example "B" gives 0, while "b" or null gives 1.
        if ("B".equals(password)) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setEnabled(boolean enabled) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1126515036, new Object[]{new Boolean(enabled)})) {
            $ledeIncementalChange.accessDispatch(this, 1126515036, new Object[]{new Boolean(enabled)});
            return;
        }
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -898790588, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -898790588, new Object[0])).booleanValue();
        }
        return enabled;
    }
}
