/*
 * Runs the in-table (BNGJ), text (WBGJ) and cross-table (KBGJ) check endpoints against one seeded
 * file and asserts the verdicts they store, then shows that re-checking one edited indicator
 * replaces its rules' earlier results. Before each test, document() writes the file's main-table
 * values. Each test then registers rules with rule(), calls an endpoint with call() and reads
 * results back with verdicts(), whose expected strings hold a result code, a value or null, and a
 * difference. Where one check is reachable under several path prefixes, stored results are cleared
 * before each call, so every prefix must produce the same rows on its own.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableChecksTest extends DbTest {


    @BeforeEach
    void document() {
        file("T-DOC");
        // Codes 9000560007, 9000560104 and 9000560105 hold 300 = 100 + 200, while T-D, T-E and T-F
        // hold 500 against 100 + 300 = 400, so the two BNGJ rules below get one matching and one
        // mismatching verdict.
        mainValues(null, "9000560007", "300", "9000560104", "100", "9000560105", "200", "T-D", "500", "T-E", "100", "T-F", "300");
        // T-W alone is given the unit 万元.
        mainValues("万元", "T-W", "3000000");
    }

    /**
     * Deletes only this file's results, so each loop turn's assertions see just the rows stored by
     * that turn's call.
     */
    void clearResults() {
        jdbc.update("DELETE FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-DOC'");
    }

    @Test
    void inTableRulesStoreAMatchingAndAMismatchingVerdict() throws Exception {
        rule("T-BN1", "BNGJ", BN, "9000560007=9000560104+9000560105", "0", CW, "9000560007,9000560104,9000560105", null);
        rule("T-BN2", "BNGJ", BN, "T-D=T-E+T-F", "50", CW, "T-D,T-E,T-F", null);
        for (String path : new String[] {"/quota/checkBngjByDocId", "/checkBngjByDocId", "/testr/checkBngjByDocId"}) {
            clearResults();
            assertEquals("200", call("$.code", path, "id", "T-DOC"));
            // T-BN1: 100 + 200 = 300 equals 9000560007, so the difference is 0 and the code is
            // 9000570001; T-BN2: 100 + 300 = 400 against T-D's 500 leaves 100, giving 9000570002.
            assertEquals(List.of("9000570001 300 0"), verdicts("T-BN1"), path);
            assertEquals(List.of("9000570002 400 100"), verdicts("T-BN2"), path);
        }
        // a guizeId in the request checks that one rule with the built-in formula
        clearResults();
        call("$.code", "/checkBngjByDocId", "id", "T-DOC", "guizeId", "T-BN1", "guizeIdSx", "BNGJ");
        assertEquals(List.of("9000570001 300 0"), verdicts("T-BN1"));
        // T-BN2 staying empty shows the request skipped every rule but the named one.
        assertEquals(List.of(), verdicts("T-BN2"));
    }

    @Test
    void textRulesCompareEveryTextValueWithTheTableValue() throws Exception {
        rule("T-WB1", "WBGJ", WB, null, "0", CW, "9000560007", null);
        // a table value in 万元 is compared in 万元
        rule("T-WB2", "WBGJ", WB, null, "0", CW, "T-W", null);
        // Two text values for 9000560007 (300 and 350.5) are set against its table value 300, and
        // one for T-W (3500000) against its 3000000.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU_WENBEN (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_rq, juzi_id, ziduan_bm, zhi) VALUES "
                + "('T-DOC', '甲公司', '1', '9000150007', '2019-12-31', 'S1', '9000560007', 300), ('T-DOC', '甲公司', '1', '9000150007', '2019-12-31', 'S2', '9000560007', 350.5), "
                + "('T-DOC', '甲公司', '1', '9000150007', '2019-12-31', 'S3', 'T-W', 3500000)");
        for (String path : new String[] {"/quota/checkWbgjByDocId", "/checkWbgjByDocId", "/testr/checkWbgjByDocId"}) {
            clearResults();
            assertEquals("200", call("$.code", path, "id", "T-DOC"));
            // Each text row gets its own verdict, with null for the value: 300 − 300 = 0 matches
            // and 350.5 − 300 = 50.5 does not.
            assertEquals(List.of("9000570001 null 0", "9000570002 null 50.5"), verdicts("T-WB1"), path);
            // T-W's 3500000 and 3000000 compare as 350 and 300, both divided by 10000, leaving 50.
            assertEquals(List.of("9000570002 null 50"), verdicts("T-WB2"), path);
            // The stored ziduan JSON carries the unit and the table value with two decimals.
            String ziduan = jdbc.queryForObject("SELECT ziduan FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-WB2'", String.class);
            assertTrue(ziduan.contains("\"danwei\":\"万元\"") && ziduan.contains("\"tableValue\":\"300.00\""), ziduan);
        }
    }

    @Test
    void crossTableRulesCompareTheTableValueWithEachAttachedCell() throws Exception {
        // Compares 9000560007 of report 9000150015 with attached-table cells of report 9000151252
        // selected by X1 and Y1; 甲公司's cells are 300 and 280.
        rule("T-KB1", "KBGJ", KB, null, "0", CW, "9000560007", "9000150015", "INFO_CW_CAIWU_FUBIAO", "X1_Y1", "9000151252");
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_bm_y, zhi) VALUES "
                + "('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B1', 'X1', 'Y1', 300), ('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B2', 'X1', 'Y1', 280)");
        jdbc.update("INSERT INTO CODE_EXPLAIN (type_dm, fx_dm, fx_mc) VALUES ('T-BG', '9000150015', '资产负债表'), ('T-BG', '9000151252', '递延所得税')");
        // a second company of the same type is checked on its own values
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, ziduan_bm, ziduan_mc, zhi) VALUES "
                + "('T-DOC', '乙公司', '1', '9000150007', '9000150015', '2019-12-31', '9000560007', '字段9000560007', 2000)");
        // a key without Y takes the amount columns only
        rule("T-KB2", "KBGJ", KB, null, "0", CW, "9000560007", "9000150015", "INFO_CW_CAIWU_FUBIAO", "X2", "9000151252");
        // 乙公司 gets an X1/Y1 cell of 1990 against its own 2000, and 甲公司 two X2 cells with no Y
        // code, one named 账面余额 (290) and one 比例 (5).
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_bm_y, ziduan_mc_y, zhi) VALUES "
                + "('T-DOC', '乙公司', '1', '9000150007', '9000151252', '2019-12-31', 'B3', 'X1', 'Y1', NULL, 1990), ('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B4', 'X2', NULL, '账面余额', 290), "
                + "('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B5', 'X2', NULL, '比例', 5)");
        for (String path : new String[] {"/quota/checkKbgjByDocId", "/testr/checkKbgjByDocId"}) {
            clearResults();
            assertEquals("200", call("$.code", path, "id", "T-DOC"));
            // Worked: 甲 300 − 300 = 0, 乙 2000 − 1990 = 10, 甲 300 − 280 = 20; each attached cell
            // gives one row.
            assertEquals(List.of("9000570001 null 0", "9000570002 null 10", "9000570002 null 20"), verdicts("T-KB1"), path);
            // Only 300 − 290 = 10 is checked: the 比例 cell yields nothing, and 乙公司 has no X2 cell.
            assertEquals(List.of("9000570002 null 10"), verdicts("T-KB2"), path);
        }
        clearResults();
        // The unprefixed KBGJ path is called with a single rule id and must give the same three
        // rows.
        call("$.code", "/checkKbgjByDocId", "id", "T-DOC", "guizeId", "T-KB1", "guizeIdSx", "KBGJ");
        assertEquals(List.of("9000570001 null 0", "9000570002 null 10", "9000570002 null 20"), verdicts("T-KB1"));
        // One distinct value means every T-KB1 row carries both report names from CODE_EXPLAIN,
        // the main report's name first, joined by a comma.
        assertEquals("资产负债表,递延所得税", jdbc.queryForObject("SELECT DISTINCT baogao_mc FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-KB1'", String.class));
    }

    @Test
    void reCheckingOneIndicatorReplacesTheResultsOfItsRules() throws Exception {
        rule("T-BN1", "BNGJ", BN, "9000560007=9000560104+9000560105", "0", CW, "9000560007,9000560104,9000560105", null);
        rule("T-BN2", "BNGJ", BN, "T-D=T-E+T-F", "50", CW, "T-D,T-E,T-F", null);
        // The first check stores T-BN1's match (300 = 100 + 200) and T-BN2's mismatch.
        call("$.code", "/quota/checkBngjByDocId", "id", "T-DOC");
        // Sets 9000560104 to 150, so T-BN1's right side becomes 150 + 200 = 350.
        call("$.code", "/quotaNew/updateQuota", "docId", "T-DOC", "baogaoLxBm", "9000150007", "baogaoMcBm", "9000150015",
                "baogaoRq", "2019-12-31", "ziduanBm", "9000560104", "zhi", "150");
        // Re-checks only the edited field, for the BNGJ and KBGJ kinds.
        assertEquals("200", call("$.code", "/quota/reCheckOne", "docId", "T-DOC", "ziduanBm", "9000560104", "baogaoLxBm", "9000150007",
                "baogaoMcBm", "9000150015", "baogaoRq", "2019-12-31", "typeGj", "BNGJ,KBGJ", "gongsiId", "T-G1", "xiangmuId", "T-XM"));
        // A single row with 350 and difference 50 means T-BN1's earlier matching row was replaced
        // rather than kept beside the new one; T-BN2, which does not use 9000560104, keeps its one
        // row.
        assertEquals(List.of("9000570002 350 50"), verdicts("T-BN1"));
        assertEquals(List.of("9000570002 400 100"), verdicts("T-BN2"));
    }

}
