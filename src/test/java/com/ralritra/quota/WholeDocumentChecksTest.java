/*
 * Seeds one file's main values before each test and marks T-L1 and T-L2 with cell, sentence and
 * coordinate ids (C1/J1/Z1 and C2/J2/Z2) that NER rows and link rows point back to. It also
 * registers T-BN1, which every test can check. ner() and link() write the extracted values and
 * linked cell pairs that the NER and general rule kinds read. Each test asserts response codes or
 * messages together with the verdict rows left in INFO_CW_JIAOYAN_JIEGUO. Rules with plain numeric
 * ids are deleted from every rule table in finally blocks, whatever the assertions do.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /checkALLByDocId with its four stages, the general and NER rules, and /checkByDocId with its variants. */
class WholeDocumentChecksTest extends DbTest {

    /**
     * Table name used as the right-hand table of links whose right cell is a NER row.
     */
    static final String NER = "INFO_NER_CAIWU_SHUJU_WENBEN";

    @BeforeEach
    void document() {
        file("T-DOC");
        mainValues(null, "9000560007", "300", "9000560104", "100", "9000560105", "200", "T-L2", "500", "T-A", "100", "T-B", "400");
        mainValues("元", "T-L1", "3000000");
        jdbc.update("UPDATE INFO_CW_CAIWU_SHUJU SET danyuange_id = 'C1', juzi_id = 'J1', zhi_zuobiao = 'Z1' WHERE wenjian_id = 'T-DOC' AND ziduan_bm = 'T-L1'");
        jdbc.update("UPDATE INFO_CW_CAIWU_SHUJU SET danyuange_id = 'C2', juzi_id = 'J2', zhi_zuobiao = 'Z2' WHERE wenjian_id = 'T-DOC' AND ziduan_bm = 'T-L2'");
        rule("T-BN1", "BNGJ", BN, "9000560007=9000560104+9000560105", "0", CW, "9000560007,9000560104,9000560105", null);
    }

    /**
     * Writes one NER value for file T-DOC, 甲公司, type 1, report type 9000150007 and date
     * 2019-12-31; the NER-kinds test fills xiandingciMc with another field's name and duibiBgr
     * with an earlier report date.
     */
    void ner(String guid, String yewuLx, String ziduanBm, String ziduanMc, String zhi, String ysDanwei, String juziId, String zhiZuobiao, String xiandingciMc, String duibiBgr) {
        jdbc.update("INSERT INTO INFO_NER_CAIWU_SHUJU_WENBEN (guid, yewu_lx, wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_rq, ziduan_bm, ziduan_mc, zhi, ys_danwei, "
                + "juzi_id, zhi_zuobiao, xiandingci_mc, duibi_bgr) VALUES (?, ?, 'T-DOC', '甲公司', '1', '9000150007', '2019-12-31', ?, ?, ?, ?, ?, ?, ?, ?)",
                guid, yewuLx, ziduanBm, ziduanMc, zhi, ysDanwei, juziId, zhiZuobiao, xiandingciMc, duibiBgr);
    }

    /** A linked cell pair (or derived relation) with the verdict the extraction side computed. */
    void link(String guizeIdSx, String left, String leftTable, String right, String rightTable, String jieguobianma, String jisuanzhi, String chazhi,
            String gsYouce, String gsZuoce, String glSjGuid) {
        // chazhi goes into both jisuanchazhi and chazhi, and the field name, company type 1 named
        // 发行人 and both dates are fixed; callers pass null for gsYouce, gsZuoce and glSjGuid except
        // on the WBGJNERBL links.
        jdbc.update("INSERT INTO INFO_GL_SHUJU (wenjian_id, guize_id_sx, glsj_guid, glsj_guid_table, glsj_guidt, glsj_guidt_table, jieguobianma, jisuanzhi, "
                + "jisuanchazhi, chazhi, gsyouce_yunsu, gs_zuoce, gl_sj_guid, ziduan_mc, gongsilx, gongsilxmc, baogao_rq, baogao_qi) "
                + "VALUES ('T-DOC', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '营业收入', '1', '发行人', '2019-12-31', '2019-12-31')",
                guizeIdSx, left, leftTable, right, rightTable, jieguobianma, jisuanzhi, chazhi, chazhi, gsYouce, gsZuoce, glSjGuid);
    }

    @Test
    void checkAllRunsEveryStage() throws Exception {
        // Each row is {xuhao_x, field code, value, shuju_tz_bmx}; only T-I3 carries a shuju_tz_bmx
        // code.
        String[][] cells = {{"1", "T-I1", "100", null}, {"2", "T-I2", "50", null}, {"3", "T-I3", "30", "900074002"}, {"4", "T-TOT", "120", null}};
        for (String[] cell : cells) {
            jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, xuhao_x, xuhao_y, "
                    + "ziduan_bm_x, ziduan_mc_x, ziduan_mc_y, shuju_tz_bmx, zhi) VALUES ('T-DOC', '甲公司', '1', '9000150007', '9000150100', '2019-12-31', 'H1', ?, 1, ?, ?, '金额', ?, ?)",
                    cell[0], cell[1], "项目" + cell[1], cell[3], cell[2]);
        }
        // Sum rule over the attached table, keyed by T-TOT_.
        rule("T-HJ2", "BNGJHJ", BN, null, "0", "INFO_CW_CAIWU_FUBIAO", "T-TOT_", null);
        // T-N1 shares sentence J2 and coordinate Z2 with cell C2 (T-L2).
        ner("T-N1", "G1", "T-R1", "营业收入", "300", "万元", "J2", "Z2", null, null);
        // Two WBGJNER links pair cells C1 and C2 with T-N1, each with a stored code, value and
        // difference.
        link("WBGJNER", "C1", CW, "T-N1", NER, "9000570001", "3000000", "0", null, null, null);
        link("WBGJNER", "C2", CW, "T-N1", NER, "9000570002", "500", "200", null, null, null);
        rule("T-WN", "WBGJNER", WB, null, null);
        // Two TYFBKBGJ links from C1: to C9, which no seeded row carries as its cell id, and to
        // C2.
        link("TYFBKBGJ", "C1", CW, "C9", CW, "9000570002", "3000000", "20", null, null, null);
        link("TYFBKBGJ", "C1", CW, "C2", CW, "9000570002", "3000000", "10", null, null, null);
        rule("T-TF", "TYFBKBGJ", KB, null, null);
        link("TYWBKBGJ", "C2", CW, "C1", CW, "9000570001", "500", "0", null, null, null);
        rule("T-TW", "TYWBKBGJ", WB, null, null);
        // Two ratio links without cells that differ only in gsYouce: T-N1 has a NER row, T-N9 has
        // none; gs_zuoce holds the formula T-L1 / T-L2 and gl_sj_guid the cells C1,C2.
        link("WBGJNERBL", null, null, null, null, "9000570002", "6000", "1", "T-N1", "$$T-L1$$/$$T-L2$$", "C1,C2");
        link("WBGJNERBL", null, null, null, null, "9000570002", "6000", "1", "T-N9", "$$T-L1$$/$$T-L2$$", "C1,C2");
        // This rule's type code is written out rather than taken from the WB or KB constants.
        rule("T-YB", "WBGJNERBL", "9000580001005002", null, null);

        assertEquals("200", call("$.code", "/checkALLByDocId", "id", "T-DOC"));
        assertEquals(List.of("9000570001 300 0"), verdicts("T-BN1"));
        // The expected 120 with no difference is 100 + 50 − 30, so T-I3, the cell with the
        // shuju_tz_bmx code, enters with a minus sign; counting it positive would give 180.
        assertEquals(List.of("9000570001 120 0"), verdicts("T-HJ2"));
        // the pair whose left cell already has NER data is dropped; values are in the larger unit 万元
        assertEquals(List.of("9000570001 300 0"), verdicts("T-WN"));
        // The C2 link is the one dropped, since C2's J2 and Z2 match T-N1. C1's 3000000 元 is
        // stored as 300.00 万元 (divided by 10000), and gongsi_lx_mc 发行人 comes from the link row.
        Map<String, Object> wn = jdbc.queryForMap("SELECT gongsi_lx, gongsi_lx_mc, zhi, danwei FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-WN'");
        assertEquals(Map.of("gongsi_lx", "1", "gongsi_lx_mc", "发行人", "zhi", "300.00", "danwei", "万元"), wn);
        // Only the C1–C2 link's stored code, value and difference appear; the C9 link leaves no
        // row.
        assertEquals(List.of("9000570002 3000000 10"), verdicts("T-TF"));
        // The TYWBKBGJ link's stored verdict is kept as given.
        assertEquals(List.of("9000570001 500 0"), verdicts("T-TW"));
        // 0.6 is T-L1 in 万元 over T-L2, 300 / 500, with no difference; 6000 and 1 repeat a link's
        // stored jisuanzhi and chazhi, where 3000000 / 500 = 6000.
        assertEquals(List.of("9000570002 0.6 0", "9000570002 6000 1"), verdicts("T-YB"));
        // without the NER row the sentence ids of the cells remain
        assertEquals(List.of("J1,J2", "J2,J1"), jdbc.queryForList("SELECT juzi_id FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-YB' ORDER BY juzi_id", String.class));
        // The J2,J1 row's ziduan_zl JSON names T-L1 and the division taken from the formula
        // $$T-L1$$/$$T-L2$$.
        String ziduanZl = jdbc.queryForObject("SELECT ziduan_zl FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-YB' AND juzi_id = 'J2,J1'", String.class);
        assertTrue(ziduanZl.contains("\"ziduanBm\":\"T-L1\"") && ziduanZl.contains("\"operator\":\"/\""), ziduanZl);
    }

    @Test
    void checkAllAnswersWhatIsMissing() throws Exception {
        // A file record with project T-NONE and no other data answers 204.
        jdbc.update("INSERT INTO INFO_WENJIAN_XINXI (wenjian_id, xiangmu_id) VALUES ('T-NOGS', 'T-NONE')");
        // T-NODATE is set up by file() alone, with no main values.
        file("T-NODATE");
        assertEquals("204", call("$.code", "/checkALLByDocId", "id", "T-NOGS"));
        assertEquals("指标数据信息不存在", call("$.msg", "/checkALLByDocId", "id", "T-NODATE"));
        // Even with every company type cleared and only T-A left, the request still answers 200.
        jdbc.update("UPDATE INFO_CW_CAIWU_SHUJU SET gongsi_lx = NULL WHERE wenjian_id = 'T-DOC'");
        jdbc.update("DELETE FROM INFO_CW_CAIWU_SHUJU WHERE wenjian_id = 'T-DOC' AND ziduan_bm <> 'T-A'");
        assertEquals("200", call("$.code", "/checkALLByDocId", "id", "T-DOC"));
    }

    @Test
    void checkByDocIdAndItsVariantsStoreTheKernelResults() throws Exception {
        rule("T-KB1", "KBGJ", KB, null, "0", CW, "9000560007", "9000150015", "INFO_CW_CAIWU_FUBIAO", "X1_Y1", "9000151252");
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_bm_y, zhi) VALUES "
                + "('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B1', 'X1', 'Y1', 280)");
        // Runs T-BN1 and T-KB1 together; 300 − 280 gives T-KB1's difference 20.
        assertEquals("200", call("$.code", "/checkByDocId", "id", "T-DOC"));
        // An unknown file gets a message rather than results.
        assertEquals("项目公司信息不存在", call("$.msg", "/checkByDocId", "id", "T-NONE"));
        assertEquals(List.of("9000570001 300 0"), verdicts("T-BN1").subList(0, 1));
        assertEquals(List.of("9000570002 null 20"), verdicts("T-KB1").subList(0, 1));
        jdbc.update("DELETE FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-DOC'");
        // /checkByDocIdTest runs the KBGJ rules only
        assertEquals("200", call("$.code", "/checkByDocIdTest", "id", "T-DOC"));
        assertEquals(List.of(), verdicts("T-BN1"));
        assertEquals(List.of("9000570002 null 20"), verdicts("T-KB1"));
        jdbc.update("DELETE FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-DOC'");
        try {
            rule("10001", "BNGJ", BN, "9000560007=9000560104+9000560105", "0", CW, "9000560007,9000560104,9000560105", null);
            rule("10239", "BNGJ", BN, "9000560007=9000560104+9000560105", "0", CW, "9000560007,9000560104,9000560105", null);
            // The Kpmg path answers a bare 1 instead of JSON and checks both numeric-id rules.
            assertEquals("1", mvc.perform(get("/checkByDocIdKpmg").param("id", "T-DOC")).andReturn().getResponse().getContentAsString());
            assertEquals(List.of("9000570001 300 0"), verdicts("10001"));
            assertEquals(List.of("9000570001 300 0"), verdicts("10239"));
        } finally {
            // Removes the numeric-id rules, and 10240 from the next test, from every rule table
            // even when an assertion fails.
            for (String table : RULE_TABLES) {
                jdbc.update("DELETE FROM " + table + " WHERE guize_id IN ('10001', '10239', '10240')");
            }
        }
    }

    @Test
    void aRuleCheckThatThrowsFailsTheRequestAfterTheOthersAreStored() throws Exception {
        // a BNGJ formula without "=" cannot be checked
        rule("T-BX", "BNGJ", BN, "9000560007", "0", CW, "9000560007", null);
        // The rule without "=" makes the request answer 500, yet T-BN1's verdict is still stored.
        assertEquals("500", call("$.code", "/checkByDocId", "id", "T-DOC"));
        assertEquals(List.of("9000570001 300 0"), verdicts("T-BN1"));
        // The whole-document path and the per-kind BNGJ path fail the same way.
        assertEquals("500", call("$.code", "/checkALLByDocId", "id", "T-DOC"));
        assertEquals("500", call("$.code", "/quota/checkBngjByDocId", "id", "T-DOC"));
        try {
            rule("10240", "BNGJ", BN, "9000560007", "0", CW, "9000560007", null);
            // On the same failure the Kpmg path answers 0.
            assertEquals("0", mvc.perform(get("/checkByDocIdKpmg").param("id", "T-DOC")).andReturn().getResponse().getContentAsString());
        } finally {
            for (String table : RULE_TABLES) {
                jdbc.update("DELETE FROM " + table + " WHERE guize_id = '10240'");
            }
        }
    }

    @Test
    void nerKindsCompareRatiosGrowthAndValuesWithTheNerValue() throws Exception {
        // T-A is 80 for 2018 against 100 for 2019, so T-A grew (100 − 80) / 80 = 0.25.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, ziduan_bm, ziduan_mc, zhi) "
                + "VALUES ('T-DOC', '1', '9000150007', '9000150015', '2018-12-31', 'T-A', '字段T-A', 80)");
        // G2 names 字段T-B as the field to compare with; G3 names 2018-12-31 as the earlier date.
        ner("T-G2", "G2", "T-A", "字段T-A", "0.25", null, "J5", "Z5", "字段T-B", null);
        ner("T-G3", "G3", "T-A", "字段T-A", "0.20", null, "J6", "Z6", null, "2018-12-31");
        // T-B for 2018 equals its 2019 value of 400.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, ziduan_bm, ziduan_mc, zhi) "
                + "VALUES ('T-DOC', '1', '9000150007', '9000150015', '2018-12-31', 'T-B', '字段T-B', 400)");
        ner("T-G4", "G4", "T-A", "字段T-A", "0.25", null, "J8", "Z8", "字段T-B", "2018-12-31");
        // Only G4 gets this comparison-method code.
        jdbc.update("UPDATE INFO_NER_CAIWU_SHUJU_WENBEN SET xiandingci_dbfs_bm = '9000580002001' WHERE guid = 'T-G4'");
        // G5 states T-A as 100, its 2019 table value.
        ner("T-G5", "G5", "T-A", "字段T-A", "100", null, "J7", "Z7", null, null);
        rule("T-NB", "WBGJNERBL", WB, null, null);
        rule("T-NZ", "WBGJNERZZB", WB, null, null);
        rule("T-N5", "WBGJNER", WB, null, null);
        rule("T-NY", "WBGJNERYSZZB", WB, null, null);
        // One WBGJ call runs all four NER rule kinds.
        assertEquals("200", call("$.code", "/testr/checkWbgjByDocId", "id", "T-DOC"));
        // Ratio: T-A over T-B, 100 / 400 = 0.25, matches a stated 0.25.
        assertEquals(List.of("9000570001 0.25 0"), verdicts("T-NB"));
        // Growth of 0.25 against G3's 0.20 leaves 0.05, a mismatch.
        assertEquals(List.of("9000570002 0.25 0.05"), verdicts("T-NZ"));
        // A stated 0.25 is matched with no difference.
        assertEquals(List.of("9000570001 0.25 0"), verdicts("T-NY"));
        // Only the code is checked for G5: 100 against 100 matches.
        assertEquals(List.of("9000570001"), jdbc.queryForList("SELECT jieguobianma FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-N5'", String.class));
    }

}
