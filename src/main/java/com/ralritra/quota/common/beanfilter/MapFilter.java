/*
 * Copies each record's trimmed ziduanBm and its value, with commas removed, into the droolMap of a
 * new DroolsType.
 */
package com.ralritra.quota.common.beanfilter;

import com.ralritra.quota.common.bean.KeyValueVO;
import com.ralritra.quota.common.rule.DroolsType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapFilter {
    public static DroolsType filterMap(List<KeyValueVO> list) {
        DroolsType bean = new DroolsType();
        Map<String, String> droolMap = new HashMap<>();
        for (KeyValueVO info : list) {
            // A null ziduanBm or zhi throws NullPointerException here, and when two records trim
            // to the same key, the later value is kept.
            droolMap.put(info.getZiduanBm().trim(), info.getZhi().replace(",",""));
        }
        bean.setDroolMap(droolMap);
        return bean;
    }
}
