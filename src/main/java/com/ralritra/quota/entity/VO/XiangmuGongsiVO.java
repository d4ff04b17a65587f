/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these four String
 * fields.
 */
package com.ralritra.quota.entity.VO;

import lombok.Data;

@Data
public class XiangmuGongsiVO {

    String xiangmuId;
    String gongsiId;
    String gongsiLx;
    String gongsiLxMc;

}
