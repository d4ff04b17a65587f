/*
 * All fields start null; Lombok @Data generates getters, setters, equals and hashCode over every
 * one of them.
 */
package com.ralritra.quota.common.rule;

import java.util.Map;
import lombok.Data;

/**
 * 规则检测结果：状态、结果编码与信息、计算值、差值和参与计算的字段
 */
@Data
public class DroolsType {

    private Integer status;

    private String message;

    private String resultCode;

    private String resultMessage;

    private Map<String, String> droolMap;

    private String jisuanzhi;

    private String chazhi;

    private String kvn;

}
