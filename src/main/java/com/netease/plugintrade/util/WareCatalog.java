/*
 * Holds fixed lookup tables: unit sizes mapped to symbols, and lists of ware ids used for exact,
 * case-sensitive membership checks.
 */
package com.netease.plugintrade.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WareCatalog {

  private static final Map<Integer, String> unitSymbols = new HashMap<Integer, String>() {{
    put(1, "g");
    put(1000, "kg");
    put(1000000, "t");
  }};

  private static final List<String> hhtWareIds = new ArrayList<String>() {{
    add("hht_LSAG100g");
    add("hht_LSAG15kg");
    add("hht_LSC1t");
    add("hht_LSSM1t");
    add("hht_SP100g");
    add("hht_SP20kg");
  }};

  private static final List<String> specialWareIds = new ArrayList<String>() {{
    add("LSAG100g");
    add("SP100g");
    add("SP20kg");
  }};

  /**
   * Returns null for any unit other than 1, 1000 or 1000000.
   */
  public static String unitOf(int unit) {
    return unitSymbols.get(unit);
  }

  public static boolean isSpecialWare(String wareId) {
    return specialWareIds.contains(wareId);
  }

  /**
   * Joins partner and ware with "_". For example, "hht" and "SP20kg" give "hht_SP20kg", which is
   * listed. Every entry starts with "hht_", so other partners never match.
   */
  public static boolean isHhtWare(String partnerId, String wareId) {
    return hhtWareIds.contains(partnerId + "_" + wareId);
  }

}
