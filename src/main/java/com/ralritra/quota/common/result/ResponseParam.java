/*
 * Carries only a status code and a message, with no data field.
 */
package com.ralritra.quota.common.result;

import lombok.Data;

/**
 * 校验接口统一返回：状态码与信息
 */
@Data
public class ResponseParam {

    private String code;

    private String msg;

}
