/*
 * Display helpers for orders: divisor and multiple arithmetic on doubles, conversion of quantities
 * between units, and grouping of orders into date sections. Unit factors come from the ini
 * service's delivery unit map when there is one, and otherwise from a built-in table for g, kg and
 * t. getUnitScale and formatQuantity both check the configured map before the built-in one. The
 * three grouping methods clear and refill a label list and a label-to-orders map owned by the
 * caller, so a list can show date headers in first-seen order with each date's orders under them.
 */
package com.netease.plugintrade.util;

import android.text.TextUtils;

import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.DateUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.model.TradeDealOrder;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.trade.framework.ServiceHub;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderUtils {

    /**
     * Builds the header label from a parsed date. Locale.US keeps the digits ASCII, and the
     * pattern supplies the year, month and day characters.
     */
    private static final SimpleDateFormat cnDateFormat = new SimpleDateFormat("yyyy年M月d日", Locale.US);
    /**
     * Parses the compact yyyyMMdd date strings that orders carry.
     */
    private static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月d日", Locale.US);
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * 数量单位的转换信息(缺省)
     */
    private static final HashMap<String, String> defaultUnitMap = new HashMap<String, String>() {
        {
            // Factors are relative to "g", so dividing a quantity by one converts it into that
            // unit.
            put("g", "1");
            put("kg", "1000");
            put("t", "1000000");
        }
    };

    /**
     * 计算出the least common multiple
     */
    public static double leastCommonMultiple(double lhs, double rhs) {
        // Uses lcm = lhs * rhs / gcd, divided by Arith.div at scale 0. Example: for 4 and 6 the
        // gcd is 2, so 24 / 2 = 12.
        double greateCD = greatestCommonDivisor(lhs, rhs);

        if (greateCD != 0) {
            return Arith.div(lhs * rhs, greateCD, 0);
        } else {
            // A zero gcd, reached when either input is 0, yields -1 instead of a division by zero.
            return -1;
        }
    }

    /**
     * 计算出the greatest common divisor
     */
    public static double greatestCommonDivisor(double lhs, double rhs) {
        double smaller;
        double larger;

        // Euclid's algorithm with floating remainders. Example: gcd(12, 18) has 18 % 12 = 6, then
        // gcd(12, 6) has 12 % 6 = 0, so the result is 6. When the smaller value is 0, that 0 is
        // returned.
        if (lhs < rhs) {
            smaller = lhs;
            larger = rhs;
        } else {
            smaller = rhs;
            larger = lhs;
        }

        if (smaller == 0 || larger % smaller == 0) {
            return smaller;
        } else {
            return greatestCommonDivisor(smaller, larger % smaller);
        }
    }

    /**
     * 计算数量的比例
     */
    public static int divideWithScale(double lhs, double rhs, int scale) {
        // A negative scale returns 0.
        int ret = 0;
        if (scale >= 0) {
            // A zero divisor returns the sentinel 99999999. Otherwise the quotient is cut down at
            // the given scale and then truncated by intValue, so only the whole part survives; for
            // example 7 / 2 at scale 1 gives 3.5 and then 3.
            ret = Arith.compare(rhs, 0) == 0 ? 99999999 : BigDecimal.valueOf(lhs).divide(BigDecimal.valueOf(rhs),
                    scale, BigDecimal.ROUND_DOWN).intValue();
        }
        return ret;
    }

    /**
     * 获取单位的换算倍数
     */
    public static int getUnitScale(String strUnit) {
        // 1 is the factor for any unit found in neither map. Example: "kg" with no configured
        // entry finds 1000 in the defaults.
        int ret = 1;

        // 显示单位
        HashMap<String, String> unitMap = getUnitMap();
        // A configured key with an empty value is skipped, so the lookup falls through to the
        // built-in table.
        if (unitMap.containsKey(strUnit) && !TextUtils.isEmpty(unitMap.get(strUnit))) {
            ret = Tools.parseInt(unitMap.get(strUnit), 1);
        } else if (defaultUnitMap.containsKey(strUnit) && !TextUtils.isEmpty(defaultUnitMap.get(strUnit))) {
            ret = Tools.parseInt(defaultUnitMap.get(strUnit), 1);
        }

        return ret;

    }

    public static String formatQuantity(String wareId, double quantity, String strUnit) {
        String strVolume = "";
        // Starts as the raw quantity, so an unknown unit shows the value unconverted.
        double unitScale = quantity;

        // 显示单位
        HashMap<String, String> unitMap = getUnitMap();
        if (unitMap.containsKey(strUnit) && !TextUtils.isEmpty(unitMap.get(strUnit))) {
            unitScale = Tools.parseInt(unitMap.get(strUnit), 1);
            // Example: 2500 with unit "kg" gives 2500 / 1000 = 2.5, kept to one decimal by
            // Arith.div.
            unitScale = Arith.div(quantity, unitScale, 1);
        } else if (defaultUnitMap.containsKey(strUnit) && !TextUtils.isEmpty(defaultUnitMap.get(strUnit))) {
            unitScale = Tools.parseInt(defaultUnitMap.get(strUnit), 1);
            unitScale = Arith.div(quantity, unitScale, 1);
        }

        // 特殊商品直接显示数值，其他商品去掉多余的小数位
        if (WareCatalog.isSpecialWare(wareId)) {
            strVolume += unitScale;
        } else {
            strVolume += Arith.getFormatDoubleStringDown0(unitScale);
        }

        return strVolume;
    }

    /**
     * 获取计算使用的单位转换信息
     */
    private static HashMap<String, String> getUnitMap() {
        // The result may be the shared built-in map itself; callers here only read from it.
        HashMap<String, String> map;
        NPMIniService iniService = ServiceHub.getIniService();
        if (iniService == null) {
            map = defaultUnitMap;
        } else {
            // Takes the service's map through an unchecked cast to HashMap; a null map falls back
            // to the defaults.
            map = (HashMap<String, String>) iniService.getDeliveryStandardUnitMap();
            if (map == null) {
                map = defaultUnitMap;
            }
        }
        return map;
    }

    public static void groupTradeDealOrdersByDate(List<TradeDealOrder> orders, List<String> dates, Map<String,
            List<TradeDealOrder>> ordersByDate) {
        // If any argument is null, nothing is done and the output collections are left untouched.
        if (orders == null || dates == null || ordersByDate == null) {
            return;
        }

        dates.clear();
        ordersByDate.clear();

        String today = DateUtil.getDate("yyyyMMdd");
        String yesterday = DateUtil.getPreDay("yyyyMMdd");

        for (TradeDealOrder order : orders) {
            // The date is expected as yyyyMMdd and is compared against today and yesterday in that
            // same compact form.
            String strDate = order.getDATE();
            String dateText = null;
            try {
                Date d = compactDateFormat.parse(strDate);
                dateText = cnDateFormat.format(d);
                if (today.equals(strDate)) {
                    // 今日
                    dateText += "(今日)";
                } else if (yesterday.equals(strDate)) {
                    // 昨日
                    dateText += "(昨日)";
                }
            } catch (ParseException e) {
                // An unparseable date leaves dateText null, so such orders are grouped under a
                // null label and null is added to dates.
                e.printStackTrace();
            }

            List<TradeDealOrder> list = ordersByDate.get(dateText);
            // A new label is appended to dates only the first time it is seen, so dates keeps the
            // labels in order of first appearance.
            if (list == null) {
                list = new ArrayList<TradeDealOrder>();
                boolean isFind = false;
                for (int i = 0; i < dates.size(); i++) {
                    if (TextUtils.equals(dates.get(i), dateText)) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind == false) {
                    dates.add(dateText);
                }
            }

            list.add(order);
            // Putting the list back again is harmless, because it is the same list that was
            // fetched or just created.
            ordersByDate.put(dateText, list);
        }
    }

    /**
     * Groups orders the same way as groupTradeDealOrdersByDate, but reads the date from
     * getDateImpl, turned into text by string concatenation.
     */
    public static void groupOrdersByDate(List<IOrder> orders, List<String> dates, Map<String, List<IOrder>> ordersByDate) {
        if (orders == null || dates == null || ordersByDate == null) {
            return;
        }

        dates.clear();
        ordersByDate.clear();

        String today = DateUtil.getDate("yyyyMMdd");
        String yesterday = DateUtil.getPreDay("yyyyMMdd");

        for (IOrder order : orders) {
            // Concatenating with "" turns whatever getDateImpl returns into text, such as a
            // yyyyMMdd number; a null becomes "null", which fails to parse.
            String strDate = order.getDateImpl() + "";
            String dateText = null;
            try {
                Date d = compactDateFormat.parse(strDate);
                dateText = cnDateFormat.format(d);
                if (today.equals(strDate)) {
                    // 今日
                    dateText += "(今日)";
                } else if (yesterday.equals(strDate)) {
                    // 昨日
                    dateText += "(昨日)";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            List<IOrder> list = ordersByDate.get(dateText);
            if (list == null) {
                list = new ArrayList<IOrder>();
                boolean isFind = false;
                for (int i = 0; i < dates.size(); i++) {
                    if (TextUtils.equals(dates.get(i), dateText)) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind == false) {
                    dates.add(dateText);
                }
            }

            list.add(order);
            ordersByDate.put(dateText, list);
        }
    }

    /**
     * Groups hold positions by their open time, which is a millisecond timestamp rather than a
     * date string, so no parsing can fail here.
     */
    public static void groupHoldPositionsByDate(List<HHTHoldPositionOrderResult> orders, List<String> dates,
                                                Map<String, List<HHTHoldPositionOrderResult>> ordersByDate) {
        if (orders == null || dates == null || ordersByDate == null) {
            return;
        }

        dates.clear();
        ordersByDate.clear();

        // Today and yesterday are taken in the label format, because the open time is formatted
        // straight into that format rather than into compact text.
        String today = DateUtil.getDate("yyyy年M月d日");
        String yesterday = DateUtil.getPreDay("yyyy年M月d日");

        for (HHTHoldPositionOrderResult order : orders) {
            long time = order.getOpenDate();
            // DateFormat.format accepts the boxed long as epoch milliseconds and uses the default
            // time zone.
            String dateText = cnDateFormat.format(time);

            if (today.equals(dateText)) {
                // 今日
                dateText += "(今日)";
            } else if (yesterday.equals(dateText)) {
                // 昨日
                dateText += "(昨日)";
            }

            List<HHTHoldPositionOrderResult> list = ordersByDate.get(dateText);
            if (list == null) {
                list = new ArrayList<HHTHoldPositionOrderResult>();
                boolean isFind = false;
                for (int i = 0; i < dates.size(); i++) {
                    if (dates.get(i).equals(dateText)) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind == false) {
                    dates.add(dateText);
                }
            }

            list.add(order);
            ordersByDate.put(dateText, list);
        }
    }

}
