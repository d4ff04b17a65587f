/*
 * Checks that findTableValues, under /quota and /quotaNew, returns the stored values behind a
 * check for a given kind, report dates, report type code and report codes. It also checks that
 * /quotaNew/updateQuota writes an edited value into the main, text and attached tables. values()
 * seeds field A for two dates and two report type codes, one text row and two attached cells.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableValuesTest extends DbTest {

    @BeforeEach
    void values() {
        // The 2018 row and the 9000150008 row each differ from the first in one filter, so the
        // assertions show which filters apply.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, baogao_rq, baogao_lx_bm, baogao_mc_bm, ziduan_bm, ziduan_mc, zhi, xuhao) VALUES "
                + "('T-DOC', '2019-12-31', '9000150007', '9000150015', 'A', '资产总计', 100, 1),"
                + "('T-DOC', '2018-12-31', '9000150007', '9000150015', 'A', '资产总计', 90, 1),"
                + "('T-DOC', '2019-12-31', '9000150008', '9000150015', 'A', '资产总计', 50, 1)");
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU_WENBEN (wenjian_id, baogao_rq, baogao_lx_bm, ziduan_bm, zhi) VALUES ('T-DOC', '2019-12-31', '9000150007', 'A', 100)");
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, baogao_rq, baogao_lx_bm, baogao_mc_bm, ziduan_bm_x, ziduan_bm_y, zhi) VALUES "
                + "('T-DOC', '2019-12-31', '9000150007', '9000151252', 'X1', 'Y1', 7), ('T-DOC', '2019-12-31', '9000150007', '9000151252', 'X1', 'Y2', 8)");
    }

    @Test
    void tableValuesBehindACheckComeFromTheMainAndAttachedTables() throws Exception {
        // The 50 row is left out because its report type code is 9000150008.
        assertEquals(List.of(100.0, 90.0), call("$.data[*].zhi", "/quota/findTableValues/T-DOC/BNGJ/2019-12-31,2018-12-31/9000150007/9000150015"));
        assertEquals(List.of(100.0), call("$.data[*].zhi", "/quotaNew/findTableValues/T-DOC/WBGJ/2019-12-31/9000150007/9000150015"));
        assertEquals(List.of(7.0, 8.0), call("$.data[*].zhi", "/quota/findTableValues/T-DOC/BNGJDB/2019-12-31/9000150007/9000151252"));
        // KBGJ with two report codes returns the attached cells 7 and 8 and the main value 100.
        assertEquals(List.of(7.0, 8.0, 100.0), call("$.data[*].zhi", "/quotaNew/findTableValues/T-DOC/KBGJ/2019-12-31/9000150007/9000151252,9000150015"));
    }

    @Test
    void anIndicatorValueIsEditedInEveryTableThatHoldsIt() throws Exception {
        assertEquals("200", call("$.code", "/quotaNew/updateQuota", "docId", "T-DOC", "baogaoLxBm", "9000150007", "baogaoMcBm", "9000150015",
                "baogaoRq", "2019-12-31", "ziduanBm", "A", "zhi", "120.5"));
        // Only the 2019-12-31 row of type 9000150007 changes; 90 (2018) and 50 (type 9000150008)
        // stay.
        assertEquals(List.of(120.5, 90.0, 50.0), jdbc.queryForList("SELECT zhi FROM INFO_CW_CAIWU_SHUJU WHERE wenjian_id = 'T-DOC' ORDER BY id", Double.class));
        // The text row, which has no report code set, is edited as well.
        assertEquals(120.5, jdbc.queryForObject("SELECT zhi FROM INFO_CW_CAIWU_SHUJU_WENBEN WHERE wenjian_id = 'T-DOC'", Double.class));
        call("$.code", "/quotaNew/updateQuota", "docId", "T-DOC", "baogaoLxBm", "9000150007", "baogaoMcBm", "9000151252",
                "baogaoRq", "2019-12-31", "ziduanBmX", "X1", "ziduanBmY", "Y2", "zhi", "9");
        // X1 with Y2 addresses one attached cell; the Y1 cell keeps 7.
        assertEquals(List.of(7.0, 9.0), jdbc.queryForList("SELECT zhi FROM INFO_CW_CAIWU_FUBIAO WHERE wenjian_id = 'T-DOC' ORDER BY id", Double.class));
    }

}
