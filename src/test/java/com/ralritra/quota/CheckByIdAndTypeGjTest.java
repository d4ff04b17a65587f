/*
 * Calls checkByIdAndTypeGj under both its root and /quota paths. A file whose project has no
 * company gets code 204 with one message, a file with a company but no indicator data gets another
 * message, and a file with data gets 200 and a success message. The /quota path is then shown to
 * run only the check kinds listed in typeGj.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class CheckByIdAndTypeGjTest extends DbTest {

    @Test
    void answersByProjectCompanyAndIndicatorDates() throws Exception {
        // Project T-NONE has no company row, so T-NOGS finds no company information.
        jdbc.update("INSERT INTO INFO_WENJIAN_XINXI (wenjian_id, xiangmu_id) VALUES ('T-NOGS', 'T-NONE')");
        file("T-NODATE");
        file("T-OK");
        // One main-table value for T-OK only; T-NODATE gets none.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, gongsi_lx, baogao_rq, baogao_lx_bm, baogao_mc_bm, ziduan_bm, zhi) VALUES ('T-OK', '1', '2019-12-31', '9000150007', '9000150015', '9000560007', 100)");

        for (String path : new String[] {"/checkByIdAndTypeGj", "/quota/checkByIdAndTypeGj"}) {
            assertEquals("204", call("$.code", path, "id", "T-NOGS", "typeGj", "BNGJ"));
            assertEquals("项目公司信息不存在", call("$.msg", path, "id", "T-NOGS", "typeGj", "BNGJ"));
            assertEquals("指标数据信息不存在", call("$.msg", path, "id", "T-NODATE", "typeGj", "BNGJ"));
            assertEquals("200", call("$.code", path, "id", "T-OK", "typeGj", "BNGJ"));
            assertEquals("校验成功", call("$.msg", path, "id", "T-OK", "typeGj", "BNGJ"));
        }
        // /quota/checkByIdAndTypeGj runs the kinds named in typeGj
        jdbc.update("DELETE FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-OK'");
        // A BNGJ rule comparing 9000560007 with 9000560104. Only 9000560007 = 100 is stored, and
        // the expected difference is 100.
        rule("T-BN1", "BNGJ", BN, "9000560007=9000560104", "0", CW, "9000560007,9000560104", null);
        // KBGJ alone must not run the BNGJ rule, so the count that follows stays 0.
        call("$.code", "/quota/checkByIdAndTypeGj", "id", "T-OK", "typeGj", "KBGJ");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-OK'", Integer.class));
        // Listing BNGJ with WBGJ runs the rule and stores exactly one row.
        call("$.code", "/quota/checkByIdAndTypeGj", "id", "T-OK", "typeGj", "BNGJ,WBGJ");
        assertEquals(List.of("9000570002 100"), jdbc.query("SELECT jieguobianma, chazhi FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-OK'",
                (rs, n) -> rs.getString(1) + " " + plain(rs.getString(2))));
    }

}
