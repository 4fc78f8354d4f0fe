/*
 * Keeps per-user gesture-lock settings as one JSON list stored under the "lock_control_data"
 * preference key: a status, an encrypted lock pattern, two encrypted partner passwords, a reset
 * time, and two attempt counters (A and B) with their timestamps. Every getter loads the whole
 * list, picks the entry whose ursName equals the logged-in user name and reads one field, falling
 * back to 0 or "" when nothing matches. Every setter does the same lookup, changes one field and
 * rewrites the whole list. Nothing is cached between calls, so composite operations such as
 * resetAll are a series of independent load-and-save cycles. Each counter allows five attempts
 * within a ten-minute window. Each method first offers its call to the static patch hook and runs
 * its own body only when the hook declines.
 */
package com.netease.plugintrade.util;

import android.content.Context;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.GestureControlData;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.ServiceHub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static and share only the stored preference value and the patch hook, so
 * instances carry no state.
 */
public class GestureLockControl {
    /**
     * Patch hook: when it is non-null and isNeedPatch returns true for a method's numeric key and
     * arguments, that method returns accessDispatch's result instead of running its body. When it
     * is null, every method runs normally. Primitive arguments are boxed into the argument array,
     * and numeric or boolean results are unboxed from the returned object.
     */
    static LedeIncementalChange $ledeIncementalChange;

    public GestureLockControl() {
    }

    /**
     * Returns 0 when no stored entry matches the current user, otherwise the stored status.
     */
    public static int getStatus() {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -50936990, new Object[0])) {
            return ((Number)$ledeIncementalChange.accessDispatch((Object)null, -50936990, new Object[0])).intValue();
        } else {
            GestureControlData data = findCurrentData(loadControlData());
            return data == null?0:data.getStatus();
        }
    }

    /**
     * Linear search that returns the first entry whose ursName equals the current user name. It
     * returns null for a null list or a null user name, so an entry with a null ursName is never
     * matched. getCurrentUserName is queried again for each element rather than once.
     */
    private static GestureControlData findCurrentData(List<GestureControlData> list) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, 851925808, new Object[]{list})) {
            return (GestureControlData)$ledeIncementalChange.accessDispatch((Object)null, 851925808, new Object[]{list});
        } else {
            if(list != null) {
                Iterator arrayList = list.iterator();

                while(arrayList.hasNext()) {
                    GestureControlData gestureControlData = (GestureControlData)arrayList.next();
                    if(getCurrentUserName() != null && getCurrentUserName().equals(gestureControlData.getUrsName())) {
                        return gestureControlData;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Decrypts the stored psdNJS field using the context. Returns "" without calling the cipher
     * when no entry matches.
     */
    public static String getNjsPassword(Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -580211893, new Object[]{context})) {
            return (String)$ledeIncementalChange.accessDispatch((Object)null, -580211893, new Object[]{context});
        } else {
            GestureControlData data = findCurrentData(loadControlData());
            return data == null?"":SeedCipher.getInstance().decrypt(data.getPsdNJS(), context);
        }
    }

    /**
     * Maps the "njs" and "hht" ids to their getters. Any other id, including null, yields ""
     * because equals is called on the literals.
     */
    public static String getPasswordForPartner(String partnerId, Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -97226060, new Object[]{partnerId, context})) {
            return (String)$ledeIncementalChange.accessDispatch((Object)null, -97226060, new Object[]{partnerId, context});
        } else if("njs".equals(partnerId)) {
            return getNjsPassword(context);
        } else {
            return "hht".equals(partnerId)?getHhtPassword(context):"";
        }
    }

    /**
     * Load, mutate, save is the round trip every setter uses. The write happens only when a
     * current entry exists; otherwise the call does nothing. The saved list includes any entry
     * loadControlData appended for a new user, so the first setter call for that user also
     * persists the entry.
     */
    public static void setStatus(int status) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, 944214248, new Object[]{new Integer(status)})) {
            $ledeIncementalChange.accessDispatch((Object)null, 944214248, new Object[]{new Integer(status)});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setStatus(status);
                saveControlData(list);
            }

        }
    }

    /**
     * Stores a millisecond timestamp. touchResetTime passes the current time, and
     * checkLockValidity measures the one-year age against this value.
     */
    public static void setResetTime(long time) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -1071732509, new Object[]{new Long(time)})) {
            $ledeIncementalChange.accessDispatch((Object)null, -1071732509, new Object[]{new Long(time)});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setResetTime(time);
                saveControlData(list);
            }

        }
    }

    /**
     * Returns 0 when no entry matches. checkLockValidity then sees an age equal to the whole
     * current epoch time.
     */
    public static long getResetTime() {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -142792831, new Object[0])) {
            return ((Number)$ledeIncementalChange.accessDispatch((Object)null, -142792831, new Object[0])).longValue();
        } else {
            GestureControlData data = findCurrentData(loadControlData());
            return data == null?0L:data.getResetTime();
        }
    }

    /**
     * Same as getNjsPassword, but decrypts the psdHHT field.
     */
    public static String getHhtPassword(Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -501878328, new Object[]{context})) {
            return (String)$ledeIncementalChange.accessDispatch((Object)null, -501878328, new Object[]{context});
        } else {
            GestureControlData data = findCurrentData(loadControlData());
            return data == null?"":SeedCipher.getInstance().decrypt(data.getPsdHHT(), context);
        }
    }

    /**
     * Stores the remaining count for counter A as given, with no range check. consumeChoiceA can
     * therefore write 0 or less, and canTradeA treats any value of 0 or below as exhausted.
     */
    public static void setLeftChoiceA(int count) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -1284669755, new Object[]{new Integer(count)})) {
            $ledeIncementalChange.accessDispatch((Object)null, -1284669755, new Object[]{new Integer(count)});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setLeftChoiceA(count);
                saveControlData(list);
            }

        }
    }

    /**
     * Stores the timestamp that starts counter A's ten-minute window. A value of 0 makes the next
     * check see the window as already elapsed.
     */
    public static void setShitTimeA(long time) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, 894362603, new Object[]{new Long(time)})) {
            $ledeIncementalChange.accessDispatch((Object)null, 894362603, new Object[]{new Long(time)});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setShitTimeA(time);
                saveControlData(list);
            }

        }
    }

    /**
     * Encrypts before storing and saves the list. It then restarts the reset time, even when the
     * password is cleared with an empty string.
     */
    public static void setNjsPassword(String password, Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -664211297, new Object[]{password, context})) {
            $ledeIncementalChange.accessDispatch((Object)null, -664211297, new Object[]{password, context});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setPsdNJS(SeedCipher.getInstance().encrypt(password, context));
                saveControlData(list);
                // Must follow saveControlData. touchResetTime reloads the list from storage, so
                // calling it first would let this method's older list overwrite the new reset
                // time.
                touchResetTime();
            }

        }
    }

    /**
     * Prunes through removeDuplicates, which may change the caller's list in place, then replaces
     * the whole stored JSON value; the last save always wins.
     */
    private static void saveControlData(List<GestureControlData> list) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -1673567390, new Object[]{list})) {
            $ledeIncementalChange.accessDispatch((Object)null, -1673567390, new Object[]{list});
        } else {
            removeDuplicates(list);
            String gestureControlData = JsonSerializer.getInstance().serialize(list);
            TradePreference.getInstance().writeString("lock_control_data", gestureControlData);
        }
    }

    /**
     * Same lookup-and-decrypt path as the password getters. Returns "" when no entry matches.
     */
    public static String getLockPattern(Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, 1344074254, new Object[]{context})) {
            return (String)$ledeIncementalChange.accessDispatch((Object)null, 1344074254, new Object[]{context});
        } else {
            GestureControlData data = findCurrentData(loadControlData());
            return data == null?"":SeedCipher.getInstance().decrypt(data.getLockPattern(), context);
        }
    }

    /**
     * Called after each password or pattern change, so the one-year age in checkLockValidity
     * counts from the latest change.
     */
    public static void touchResetTime() {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -1974235647, new Object[0])) {
            $ledeIncementalChange.accessDispatch((Object)null, -1974235647, new Object[0]);
        } else {
            setResetTime(getCurrentTime());
        }
    }

    /**
     * Counter B mirrors counter A; see setLeftChoiceA.
     */
    public static void setLeftChoiceB(int count) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -1256040604, new Object[]{new Integer(count)})) {
            $ledeIncementalChange.accessDispatch((Object)null, -1256040604, new Object[]{new Integer(count)});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setLeftChoiceB(count);
                saveControlData(list);
            }

        }
    }

    /**
     * Starts counter B's ten-minute window; 0 marks it as elapsed.
     */
    public static void setShitTimeB(long time) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, 922991754, new Object[]{new Long(time)})) {
            $ledeIncementalChange.accessDispatch((Object)null, 922991754, new Object[]{new Long(time)});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setShitTimeB(time);
                saveControlData(list);
            }

        }
    }

    /**
     * Same order as setNjsPassword: save first, then touchResetTime reloads and saves again.
     */
    public static void setHhtPassword(String password, Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, 1764129218, new Object[]{password, context})) {
            $ledeIncementalChange.accessDispatch((Object)null, 1764129218, new Object[]{password, context});
        } else {
            List list = loadControlData();
            GestureControlData data = findCurrentData(list);
            if(data != null) {
                data.setPsdHHT(SeedCipher.getInstance().encrypt(password, context));
                saveControlData(list);
                touchResetTime();
            }

        }
    }

    // Once more than five entries are stored, keeps only one entry per user that has a lock pattern.
    private static void removeDuplicates(List<GestureControlData> list) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, -1510631141, new Object[]{list})) {
            $ledeIncementalChange.accessDispatch((Object)null, -1510631141, new Object[]{list});
        } else if(list != null && list.size() > 5) {
            ArrayList kept = new ArrayList();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                GestureControlData data = (GestureControlData)iterator.next();
                // Entries with an empty ursName or lock pattern are discarded. This includes the
                // current user's own entry while its pattern is still empty, so a change to that
                // entry is not written in that save.
                if(!Tools.isEmpty(data.getUrsName()) && !Tools.isEmpty(data.getLockPattern())) {
                    // Keeps the first occurrence of each name in list order. Later entries with
                    // the same name are discarded even if their other fields differ.
                    if(kept.size() > 0) {
                        boolean found = false;
                        Iterator keptIterator = kept.iterator();

                        while(keptIterator.hasNext()) {
                            GestureControlData keptData = (GestureControlData)keptIterator.next();
                            if(keptData.getUrsName().equals(data.getUrsName())) {
                                found = true;
                                break;
                            }
                        }

                        if(!found) {
                            kept.add(data);
                        }
                    } else {
                        kept.add(data);
                    }
                }
            }

            // The list is replaced only if something was pruned and at least one entry survived;
            // if no entry qualifies, it is saved unchanged. Example: seven entries where user u1
            // appears twice and one entry has an empty pattern leave five kept entries, so the
            // list shrinks from seven to five.
            if(list.size() > kept.size() && kept.size() > 0) {
                list.clear();
                list.addAll(kept);
            }
        }

    }

    /**
     * Returns 0 when no entry matches, which canTradeA and consumeChoiceA treat as an expired
     * window.
     */
    public static long getShitTimeA() {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object)null, 1029008249, new Object[0])) {
            return ((Number)$ledeIncementalChange.accessDispatch((Object)null, 1029008249, new Object[0])).longValue();
        } else {
            GestureControlData data = findCurrentData(loadControlData());
            return data == null?0L:data.getShitTimeA();
        }
    }

    /**
     * Adds "njs" then "hht", each when its decrypted password differs from "". Each getter loads
     * the list separately. Only "" counts as absent, so a null decrypt result would be listed as
     * available.
     */
    public static List<String> getAvailablePartners(Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -1905743342, new Object[]{context})) {
            return (List)$ledeIncementalChange.accessDispatch((Object) null, -1905743342, new Object[]{context});
        } else {
            ArrayList partners = new ArrayList();
            String njs = getNjsPassword(context);
            String hht = getHhtPassword(context);
            if(!"".equals(njs)) {
                partners.add("njs");
            }

            if(!"".equals(hht)) {
                partners.add("hht");
            }

            return partners;
        }
    }

    /**
     * Same save-then-touch order as the password setters. The pattern is stored encrypted, and
     * clearing it stores the encryption of "".
     */
    public static void setLockPattern(String pattern, Context context) {
        if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 1794581972, new Object[]{pattern, context})) {
            $ledeIncementalChange.accessDispatch((Object) null, 1794581972, new Object[]{pattern, context});
        } else {
            List gestureControlData = loadControlData();
            GestureControlData gestureControlData1 = findCurrentData(gestureControlData);
            if(gestureControlData1 != null) {
                gestureControlData1.setLockPattern(SeedCipher.getInstance().encrypt(pattern, context));
                saveControlData(gestureControlData);
                touchResetTime();
            }

        }
    }

    /**
     * Restarts counter A's ten-minute window at the current time.
     */
    public static void touchShitTimeA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -802434567, new Object[0]))
        {$ledeIncementalChange.accessDispatch((Object) null, -802434567, new Object[0]);
        }else{
            setShitTimeA(getCurrentTime());
        }
    }

    /**
     * Returns false only when the reset time is more than 31,536,000,000 ms old (365 × 24 × 3600 ×
     * 1000). In that case it first overwrites both partner passwords. Errors while clearing are
     * ignored, and an error reading the time returns true.
     */
    public static boolean checkLockValidity(Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -553839136, new Object[]{context})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch((Object) null, -553839136, new Object[]{context})).booleanValue();
        }
        // Clearing calls touchResetTime, so the next call normally returns true. If no entry
        // matches, the clearing does nothing and the reset time stays 0, so every call returns
        // false.
        long resetTime = getResetTime();
        try {
            long currentTime = getCurrentTime();
            // stored partner passwords are cleared once they are older than a year
            if (currentTime - resetTime > 31536000000L) {
                try {
                    setNjsPassword("", context);
                    setHhtPassword("", context);
                } catch (Exception e) {
                }
                return false;
            }
        } catch (Exception e2) {
            return true;
        }
        return true;
    }

    /**
     * Returns 0 when no entry matches.
     */
    public static int getLeftChoiceA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -1377117571, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch((Object) null, -1377117571, new Object[0])).intValue();
        }
        GestureControlData findCurrentData = findCurrentData(loadControlData());
        return findCurrentData == null ? 0 : findCurrentData.getLeftChoiceA();
    }

    /**
     * Sets status to 1, clears both passwords and the pattern, and refills both counters to 5.
     * This takes nine separate save cycles, counting the touchResetTime calls inside the password
     * and pattern setters. Counter timestamps are left unchanged, unlike in resetShitTimes.
     */
    public static void resetAll(Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 844863491, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch((Object) null, 844863491, new Object[]{context});
            return;
        }
        setStatus(1);
        setNjsPassword("", context);
        setHhtPassword("", context);
        setLockPattern("", context);
        setLeftChoiceA(5);
        setLeftChoiceB(5);
    }

    /**
     * Returns 0 when no entry matches.
     */
    public static long getShitTimeB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 1029931770, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch((Object) null, 1029931770, new Object[0])).longValue();
        }
        GestureControlData findCurrentData = findCurrentData(loadControlData());
        return findCurrentData == null ? 0 : findCurrentData.getShitTimeB();
    }

    /**
     * Clears only the password for the partner id reported by the trade partner service. Ids other
     * than "njs" and "hht" change nothing.
     */
    public static void resetPasswordForCurrentPartner(Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 596967564, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch((Object) null, 596967564, new Object[]{context});
            return;
        }
        String currentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        if ("njs".equals(currentPartnerId)) {
            setNjsPassword("", context);
        } else if ("hht".equals(currentPartnerId)) {
            setHhtPassword("", context);
        }
    }

    /**
     * Restarts counter B's ten-minute window at the current time.
     */
    public static void touchShitTimeB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -801511046, new Object[0])) {
            $ledeIncementalChange.accessDispatch((Object) null, -801511046, new Object[0]);
        } else {
            setShitTimeB(getCurrentTime());
        }
    }

    /**
     * Returns 0 when no entry matches.
     */
    public static int getLeftChoiceB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -1376194050, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch((Object) null, -1376194050, new Object[0])).intValue();
        }
        GestureControlData findCurrentData = findCurrentData(loadControlData());
        return findCurrentData == null ? 0 : findCurrentData.getLeftChoiceB();
    }

    /**
     * For each filtered exchange account, looks the account up again by partner id. It keeps the
     * looked-up object, not the filtered one, when that object exists, has a non-empty firm id and
     * has a status of at least 2. Order follows the filtered list, and a partner id that appears
     * twice is added twice.
     */
    public static List<NPMExchangeAccount> getActiveExchangeAccounts() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 869810660, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch((Object) null, 869810660, new Object[0]);
        }
        ArrayList arrayList = new ArrayList();
        Iterator iterator = ServiceHub.getAccountStatusService().getFilterExchangeAccounts().iterator();
        while (iterator.hasNext()) {
            NPMExchangeAccount partnerAccountByPartnerId = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(((NPMExchangeAccount) iterator.next()).getPartnerId());
            if (partnerAccountByPartnerId != null && !Tools.isEmpty(partnerAccountByPartnerId.getFirmId()) && partnerAccountByPartnerId.getStatus() >= 2) {
                arrayList.add(partnerAccountByPartnerId);
            }
        }
        return arrayList;
    }

    // Attempts are locked for ten minutes after the last failure; after that the counter is refilled.
    public static boolean canTradeA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 1519568052, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch((Object) null, 1519568052, new Object[0])).booleanValue();
        }
        // A missing timestamp reads as 0, so with no matching entry the window always counts as
        // expired and the method returns true; the touch and refill are then no-ops.
        long shitTimeA = getShitTimeA();
        try {
            // Expiry also restarts the window at now, so a check alone after ten quiet minutes
            // grants a fresh set. Example: a last failure 660,000 ms ago exceeds 600,000, so the
            // count is refilled. At 240,000 ms ago, the stored count decides.
            if (getCurrentTime() - shitTimeA > 600000) {
                touchShitTimeA();
                setLeftChoiceA(5);
                return true;
            } else if (getLeftChoiceA() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same rule as canTradeA, applied to counter B.
     */
    public static boolean canTradeB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -1427600635, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch((Object) null, -1427600635, new Object[0])).booleanValue();
        }
        long shitTimeB = getShitTimeB();
        try {
            if (getCurrentTime() - shitTimeB > 600000) {
                touchShitTimeB();
                setLeftChoiceB(5);
                return true;
            } else if (getLeftChoiceB() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Records one failed attempt: refills if the window expired, restarts the window at now, then
     * decrements. Returns whether any attempts remain afterwards. Example: a count of 1 inside the
     * window becomes 0 and returns false, and canTradeA then returns false until ten minutes after
     * this call. Calls made at 0 keep decrementing into negative counts.
     */
    public static boolean consumeChoiceA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 413533197, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch((Object) null, 413533197, new Object[0])).booleanValue();
        }
        long shitTimeA = getShitTimeA();
        try {
            // The refill must come before the decrement; otherwise a 0 left from an earlier window
            // would make the first new failure store -1.
            if (getCurrentTime() - shitTimeA > 600000) {
                setLeftChoiceA(5);
            }
            touchShitTimeA();
            setLeftChoiceA(getLeftChoiceA() - 1);
        } catch (Exception e) {
            return false;
        }
        // Re-reads the stored count. With no matching entry this is 0, so the method returns
        // false.
        return getLeftChoiceA() > 0;
    }

    /**
     * Same sequence as consumeChoiceA, applied to counter B.
     */
    public static boolean consumeChoiceB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -1354942772, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch((Object) null, -1354942772, new Object[0])).booleanValue();
        }
        long shitTimeB = getShitTimeB();
        try {
            if (getCurrentTime() - shitTimeB > 600000) {
                setLeftChoiceB(5);
            }
            touchShitTimeB();
            setLeftChoiceB(getLeftChoiceB() - 1);
        } catch (Exception e) {
            return false;
        }
        return getLeftChoiceB() > 0;
    }

    /**
     * Timestamp 0 makes the next canTradeA or consumeChoiceA treat the window as expired; the
     * count is also refilled directly here.
     */
    public static void resetShitTimeA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 1158590133, new Object[0])) {
            $ledeIncementalChange.accessDispatch((Object) null, 1158590133, new Object[0]);
            return;
        }
        setShitTimeA(0);
        setLeftChoiceA(5);
    }

    public static void resetShitTimeB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 266985884, new Object[0])) {
            $ledeIncementalChange.accessDispatch((Object) null, 266985884, new Object[0]);
            return;
        }
        setShitTimeB(0);
        setLeftChoiceB(5);
    }

    /**
     * Resets both counters and their windows in four separate save cycles.
     */
    public static void resetShitTimes() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -211916769, new Object[0])) {
            $ledeIncementalChange.accessDispatch((Object) null, -211916769, new Object[0]);
            return;
        }
        resetShitTimeA();
        resetShitTimeB();
    }

    /**
     * Returns "" when no login user service is registered; otherwise the service's user name,
     * which is the key matched against ursName everywhere in this class.
     */
    public static String getCurrentUserName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -627590418, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch((Object) null, -627590418, new Object[0]);
        }
        return ServiceHub.getLoginUserService() != null ? ServiceHub.getLoginUserService().getUser().getUserName() : "";
    }

    /**
     * Returns a fixed HTML fragment with inline font colours; it has to be rendered as HTML rather
     * than plain text for the markup to take effect.
     */
    public static String getHintText() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, 598100017, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch((Object) null, 598100017, new Object[0]);
        }
        return "<font color='#333333'>您可在</font><font color='#f26060'>我-我的账户</font><font color='#333333'>中设置和管理您的手势密码</font>";
    }

    /**
     * Converts the time left in counter A's window to whole minutes: whole seconds, divided by 60,
     * plus 1. Example: 90,000 ms elapsed leaves 510 s, 510 / 60 = 8, so the result is 9; exactly
     * 600,000 ms gives 1. Past the window the result is 0 or negative: 720,000 ms gives -120 s and
     * -2 + 1 = -1.
     */
    public static long getRemainingMinutesA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -503499374, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch((Object) null, -503499374, new Object[0])).longValue();
        }
        long shitTimeA = getShitTimeA();
        long remaining = (600000 - (getCurrentTime() - shitTimeA)) / 1000;
        try {
            return (remaining / 60) + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same arithmetic as getRemainingMinutesA, applied to counter B.
     */
    public static long getRemainingMinutesB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -502575853, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch((Object) null, -502575853, new Object[0])).longValue();
        }
        long shitTimeB = getShitTimeB();
        long remaining = (600000 - (getCurrentTime() - shitTimeB)) / 1000;
        try {
            return (remaining / 60) + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Wall-clock milliseconds. Every window and age comparison in the class reads the time through
     * here, so a patched result replaces the clock for all of them.
     */
    private static long getCurrentTime() {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) null, -288419029, new Object[0])) ? System.currentTimeMillis() : ((Number) $ledeIncementalChange.accessDispatch((Object) null, -288419029, new Object[0])).longValue();
    }

    /**
     * Returns the stored list, appending an entry built from the current user name when no
     * element's ursName matches. That appended entry lives only in the returned list until a
     * setter saves it.
     */
    private static List<GestureControlData> loadControlData() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch((Object) null, -1716472369, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch((Object) null, -1716472369, new Object[0]);
        }
        String rawString = TradePreference.getInstance().getRawString("lock_control_data");
        // This seeding writes to storage even when a getter is the caller, so the first read after
        // the value is cleared persists an entry for whoever is logged in at that moment.
        if (Tools.isEmpty(rawString)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new GestureControlData(getCurrentUserName()));
            rawString = JsonSerializer.getInstance().serialize(arrayList);
            TradePreference.getInstance().writeString("lock_control_data", rawString);
        }
        List<GestureControlData> arrayList2 = (ArrayList) JsonSerializer.getInstance().deserialize(rawString, ArrayList.class, GestureControlData.class);
        boolean equals;
        // A null list, empty list or null user name skips the search and forces an append; the
        // loop does not stop at the first match.
        if (arrayList2 == null || getCurrentUserName() == null || arrayList2.size() == 0) {
            equals = false;
        } else {
            equals = false;
            for (GestureControlData gestureControlData : arrayList2) {
                if (getCurrentUserName().equals(gestureControlData.getUrsName())) {
                    equals = true;
                }
            }
        }
        // Covers deserialization returning null, so callers always get a non-null ArrayList they
        // can add to and save.
        if (arrayList2 == null) {
            arrayList2 = new ArrayList();
        }
        if (!equals) {
            arrayList2.add(new GestureControlData(getCurrentUserName()));
        }
        return arrayList2;
    }
}
