package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CheckByIdAndTypeGjTest extends DbTest {

    @Test
    void answersByProjectCompanyAndIndicatorDates() throws Exception {
        jdbc.update("INSERT INTO INFO_WENJIAN_XINXI (wenjian_id, xiangmu_id) VALUES ('T-NOGS', 'T-NONE')");
        file("T-NODATE");
        file("T-OK");
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, baogao_rq, baogao_lx_bm, baogao_mc_bm, ziduan_bm, zhi) VALUES ('T-OK', '2019-12-31', '9000150007', '9000150015', '9000560007', 100)");

        for (String path : new String[] {"/checkByIdAndTypeGj", "/quota/checkByIdAndTypeGj"}) {
            assertEquals("204", call("$.code", path, "id", "T-NOGS", "typeGj", "BNGJ"));
            assertEquals("项目公司信息不存在", call("$.msg", path, "id", "T-NOGS", "typeGj", "BNGJ"));
            assertEquals("指标数据信息不存在", call("$.msg", path, "id", "T-NODATE", "typeGj", "BNGJ"));
            assertEquals("200", call("$.code", path, "id", "T-OK", "typeGj", "BNGJ"));
            assertEquals("校验成功", call("$.msg", path, "id", "T-OK", "typeGj", "BNGJ"));
        }
    }

}
