/*
 * New instances already carry the success code and message from Constant. ok() returns one with
 * data null, and ok(data) only adds the payload; code or msg change through the Lombok setters.
 */
package com.ralritra.quota.common.result;

import com.ralritra.quota.common.utils.Constant;
import lombok.Data;

/**
 * 查询接口统一返回：成功时的状态码、信息与数据
 */
@Data
public class ResponseData {

    private String code = Constant.SUCESS_CODE;

    private String msg = Constant.SUCESS_MSG;

    private Object data;

    public static ResponseData ok() {
        return new ResponseData();
    }

    public static ResponseData ok(Object data) {
        ResponseData responseData = new ResponseData();
        responseData.setData(data);
        return responseData;
    }

}
