/*
 * Seeds main-table or attached-table values of T-DOC and rules for them, runs a check endpoint
 * once, then reads each rule's stored code, computed value and difference through verdicts.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the table kernels rest on: formula sums, adjusted terms, tolerance, units and totals. */
class CheckRulesTest extends DbTest {


    @BeforeEach
    void document() {
        // Each test needs the file and its company, whose type 1 is the one the rules apply to.
        file("T-DOC");
    }

    @Test
    void bngjSumsTheFormulaWithAdjustedTermsNegatedWithinTheToleranceAndUnits() throws Exception {
        // A = 100, B = 150, C = 50 and G = 105, all without a unit.
        mainValues(null, "T-A", "100", "T-B", "150", "T-C", "50", "T-G", "105");
        // C gets adjustment code 900074002, and T-ADJ expects 150 - 50 = 100 to match A, so the
        // adjusted term counts negatively.
        jdbc.update("UPDATE INFO_CW_CAIWU_SHUJU SET shuju_tz_bm = '900074002' WHERE wenjian_id = 'T-DOC' AND ziduan_bm = 'T-C'");
        // Values in 万元 for the unit rule: 1,000,000 + 2,000,000 = 3,000,000.
        mainValues("万元", "T-UA", "3000000", "T-UB", "1000000", "T-UC", "2000000");
        rule("T-ADJ", "BNGJ", BN, "T-A=T-B+T-C", "0", CW, "T-A,T-B,T-C", null);
        rule("T-TOL", "BNGJ", BN, "T-G=T-B+T-C", "5", CW, "T-G,T-B,T-C", null);
        rule("T-OUT", "BNGJ", BN, "T-G=T-B+T-C", "4.99", CW, "T-G,T-B,T-C", null);
        // abs_ce is null here, and a zero difference is still expected to pass.
        rule("T-UNIT", "BNGJ", BN, "T-UA=T-UB+T-UC", null, CW, "T-UA,T-UB,T-UC", null);
        call("$.code", "/quota/checkBngjByDocId", "id", "T-DOC");
        // Each string is code, computed value and difference. G = 105 differs from 100 by exactly
        // 5: it passes with tolerance 5 and fails with 4.99, so the bound is inclusive.
        assertEquals(List.of("9000570001 100 0"), verdicts("T-ADJ"));
        assertEquals(List.of("9000570001 100 5"), verdicts("T-TOL"));
        assertEquals(List.of("9000570002 100 5"), verdicts("T-OUT"));
        // The sum 3,000,000 is expected as 300, that is divided by 10,000, and stored with danwei
        // 万元.
        assertEquals(List.of("9000570001 300 0"), verdicts("T-UNIT"));
        assertEquals("万元", jdbc.queryForObject("SELECT danwei FROM INFO_CW_JIAOYAN_JIEGUO WHERE guize_id = 'T-UNIT'", String.class));
    }

    @Test
    void bngjhjComparesATotalWithTheCellsAboveItSubtractingTheLessItems() throws Exception {
        // Gives the file main-table data; the attached-table cells below carry the check.
        mainValues(null, "T-A", "1");
        // Four rows per column: three items, the third a 减： item, then the total.
        String[][] cells = {{"1", "T-I1", "应收账款"}, {"2", "T-I2", "其他应收款"}, {"3", "T-I3", "减：坏账准备"}, {"4", "T-TOT", "合计"}};
        // Column 1: 100 + 50 - 30 = 120, equal to its total; column 2: 10 + 20 - 5 = 25 against a
        // total of 30.
        String[][] columns = {{"1", "100", "50", "30", "120"}, {"2", "10", "20", "5", "30"}};
        for (String[] column : columns) {
            for (int i = 0; i < cells.length; i++) {
                jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, gongsi_mc, gongsi_lx, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, xuhao_x, xuhao_y, "
                        + "ziduan_bm_x, ziduan_mc_x, ziduan_bm_y, zhi) VALUES ('T-DOC', '甲公司', '1', '9000150007', '9000150100', '2019-12-31', 'H1', ?, ?, ?, ?, ?, ?)",
                        cells[i][0], column[0], cells[i][1], cells[i][2], "Y" + column[0], column[i + 1]);
            }
        }
        // A BNGJHJ rule with no formula, keyed on the total row code followed by an underscore.
        rule("T-HJ", "BNGJHJ", BN, null, "0", "INFO_CW_CAIWU_FUBIAO", "T-TOT_", null);
        assertEquals("200", call("$.code", "/testr/checkBngjByDocId", "id", "T-DOC"));
        // Ordered by difference: column 2 computes 25 and differs by 25 - 30 = -5, column 1
        // computes 120 with difference 0.
        assertEquals(List.of("9000570002 25 -5", "9000570001 120 0"), verdicts("T-HJ"));
    }

}
