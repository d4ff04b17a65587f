/*
 * Before each test, T-DOC is seeded with main values, computed-indicator rows, attached-table
 * cells and one text value. Each test then adds rules whose kinds pair these sources, runs the
 * check endpoints and reads each rule's stored code and difference. The computed value is null in
 * every expected verdict here, so the assertions rest on the code and the difference.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The kinds that compare with derived-indicator (calc) values and attached-table cells. */
class DerivedChecksTest extends DbTest {

    static final String WBT = "INFO_CW_CAIWU_SHUJU_WENBEN";
    static final String JS = "INFO_CW_YANSHENG_ZHIBIIAO_JISUAN";
    static final String FB = "INFO_CW_CAIWU_FUBIAO";
    /**
     * Formula stored with each computed row unless another is passed; it names the fields 字段T-E
     * and 字段T-F, both seeded in 万元.
     */
    static final String FORMULA = "{}_2019-12-31_9000150007_9000150015_字段T-Eα{}_2019-12-31_9000150007_9000150015_字段T-F";

    @BeforeEach
    void document() {
        file("T-DOC");
        // T-D = 500 without a unit is the main-table and text side of several rules.
        mainValues(null, "T-D", "500");
        // T-E = 100 and T-F = 300 in 万元, the operands named by FORMULA.
        mainValues("万元", "T-E", "100", "T-F", "300");
        // T-JD = 400 is the only computed row with a report code; 500 - 400 gives the difference
        // 100 that several rules expect.
        jisuan("T-JD", "9000150015", "400", null);
        // T-DB has two rows told apart by title id: B1 = 3 and B2 = -8.
        jisuan("T-DB", null, "3", "B1");
        jisuan("T-DB", null, "-8", "B2");
        // T-FJ = 300 under both titles, to be paired with attached cells of the same title.
        jisuan("T-FJ", null, "300", "B1");
        jisuan("T-FJ", null, "300", "B2");
        // Attached cells X1/Y1 in report 9000151252: B1 = 300 equals T-FJ, while B2 = 280 is 20
        // below it.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_bm_y, zhi) VALUES "
                + "('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B1', 'X1', 'Y1', 300), ('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B2', 'X1', 'Y1', 280)");
        // Text value of T-D, also 500, used by the text kinds.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU_WENBEN (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_rq, juzi_id, ziduan_bm, zhi) VALUES "
                + "('T-DOC', '甲公司', '1', '9000150007', '2019-12-31', 'S3', 'T-D', 500)");
    }

    void jisuan(String ziduanBm, String baogaoMcBm, String zhi, String biaotiId) {
        jisuan(ziduanBm, baogaoMcBm, zhi, biaotiId, FORMULA);
    }

    /**
     * Stores one computed row with the company, report type and date shared by the main values.
     */
    void jisuan(String ziduanBm, String baogaoMcBm, String zhi, String biaotiId, String formula) {
        jdbc.update("INSERT INTO INFO_CW_YANSHENG_ZHIBIIAO_JISUAN (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, ziduan_bm, ziduan_mc, zhi, "
                + "jisuangongshi, biaoti_id) VALUES ('T-DOC', '甲公司', '1', '9000150007', ?, '2019-12-31', ?, ?, ?, ?, ?)", baogaoMcBm, ziduanBm, "字段" + ziduanBm, zhi, formula, biaotiId);
    }

    @Test
    void inTableCalcKinds() throws Exception {
        // Main T-D (500) against computed T-JD (400) at tolerance 0.
        rule("T-JS1", "BNGJJS", BN, null, "0", CW, "T-D", null, JS, "T-JD", null);
        // Tolerance 5 over both T-DB rows.
        rule("T-DB1", "BNGJDB", BN, null, "5", JS, "T-DB", null);
        // no operand of the formula has a value
        jisuan("T-DX", null, "3", "B1", "{}_2019-12-31_9000150007_9000150015_字段T-X");
        rule("T-DB2", "BNGJDB", BN, null, "5", JS, "T-DX", null);
        // Computed T-FJ against attached cells keyed X1_Y1 in report 9000151252, paired by title
        // id.
        rule("T-FJ1", "BNGJFBJS", BN, null, "0", JS, "T-FJ", null, FB, "X1_Y1", "9000151252");
        // a key without Y takes the amount columns only
        rule("T-FJ2", "BNGJFBJS", BN, null, "0", JS, "T-FJ", null, FB, "X2", "9000151252");
        // X2 cells: B1 in a 金额 column with 300, B2 in a 比例 column with 5.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_mc_y, zhi) VALUES "
                + "('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B1', 'X2', '金额', 300), ('T-DOC', '甲公司', '1', '9000150007', '9000151252', '2019-12-31', 'B2', 'X2', '比例', 5)");
        assertEquals("200", call("$.code", "/quota/checkBngjByDocId", "id", "T-DOC"));
        // 500 - 400 = 100 fails at tolerance 0.
        assertEquals(List.of("9000570002 null 100"), verdicts("T-JS1"));
        // Both differences equal 5 minus the stored value: 3 passes with 2, and -8 fails with 13.
        assertEquals(List.of("9000570001 null 2", "9000570002 null 13"), verdicts("T-DB1"));
        // T-DB2 gets the same verdict as T-DB1's B1 row, so operands without values do not stop
        // the check.
        assertEquals(List.of("9000570001 null 2"), verdicts("T-DB2"));
        // B1 300 against 300 passes with 0; B2 300 against 280 fails with 20.
        assertEquals(List.of("9000570001 null 0", "9000570002 null 20"), verdicts("T-FJ1"));
        // Only B1's 金额 cell is compared, and the 比例 cell yields no row.
        assertEquals(List.of("9000570001 null 0"), verdicts("T-FJ2"));
        // both results show the 万元 operands scaled once
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(DISTINCT ziduan_zl) FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-FJ1'", Integer.class));
    }

    @Test
    void textAndCrossTableCalcKinds() throws Exception {
        // Text T-D (500) against computed T-JD (400); the next two rules pair the same sources
        // under other kinds.
        rule("T-WJ1", "WBGJJS", WB, null, "0", WBT, "T-D", null, JS, "T-JD", null);
        rule("T-WK1", "WBKBJS", WB, null, "0", WBT, "T-D", null, JS, "T-JD", null);
        rule("T-WD1", "WBKBDB", WB, null, "0", WBT, "T-D", null, JS, "T-JD", null);
        // Computed T-JD against the attached X1_Y1 cells, one pair per title.
        rule("T-KJ1", "KBGJJS", KB, null, "0", JS, "T-JD", null, FB, "X1_Y1", "9000151252");
        // Gives the attached cells the unit 元, which T-KJ1's results are expected to carry.
        jdbc.update("UPDATE INFO_CW_CAIWU_FUBIAO SET ys_danwei = '元' WHERE wenjian_id = 'T-DOC'");
        // a rule without a calc table checks nothing; a formula that starts with an operator is read from its first operand
        rule("T-WK2", "WBKBJS", WB, null, "0", WBT, "T-D", null);
        // T-JX has T-JD's value and report, but its formula starts with α.
        jisuan("T-JX", "9000150015", "400", null, "α" + FORMULA);
        rule("T-WK3", "WBKBJS", WB, null, "0", WBT, "T-D", null, JS, "T-JX", null);
        // The text endpoint and the cross-table endpoint both run before any assertion.
        assertEquals("200", call("$.code", "/quota/checkWbgjByDocId", "id", "T-DOC"));
        assertEquals("200", call("$.code", "/quota/checkKbgjByDocId", "id", "T-DOC"));
        // WBGJJS stores -100, while WBKBJS and WBKBDB store 100 for the same 500 and 400.
        assertEquals(List.of("9000570002 null -100"), verdicts("T-WJ1"));
        assertEquals(List.of("9000570002 null 100"), verdicts("T-WK1"));
        // T-WK3 matches T-WK1, so the leading α leaves the result unchanged.
        assertEquals(List.of("9000570002 null 100"), verdicts("T-WK3"));
        assertEquals(List.of("9000570002 null 100"), verdicts("T-WD1"));
        // 400 - 300 = 100 and 400 - 280 = 120, one per title, both failing at tolerance 0.
        assertEquals(List.of("9000570002 null 100", "9000570002 null 120"), verdicts("T-KJ1"));
        // The stored unit is that of the attached cells.
        assertEquals(List.of("元"), jdbc.queryForList("SELECT DISTINCT danwei FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-KJ1'", String.class));
        // re-checking the text value runs the WBKBJS rule again
        assertEquals("200", call("$.code", "/quota/reCheckOne", "docId", "T-DOC", "ziduanBm", "T-D", "baogaoLxBm", "9000150007",
                "baogaoRq", "2019-12-31", "typeGj", "WBKBJS", "gongsiId", "T-G1", "xiangmuId", "T-XM"));
        // Still one row after the re-check, so the earlier result is replaced rather than added
        // to.
        assertEquals(List.of("9000570002 null 100"), verdicts("T-WK1"));
        // the text checks of /quota/checkByIdAndTypeGj run the WBKBJS and WBKBDB rules
        jdbc.update("DELETE FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-DOC'");
        // Only WBGJ is requested, and the two text kinds below are expected among what it runs.
        assertEquals("200", call("$.code", "/quota/checkByIdAndTypeGj", "id", "T-DOC", "typeGj", "WBGJ"));
        assertEquals(List.of("9000570002 null 100"), verdicts("T-WK1"));
        assertEquals(List.of("9000570002 null 100"), verdicts("T-WD1"));
    }

}
