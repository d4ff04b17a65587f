/*
 * Before each test, five results of document T-DOC are stored through the service. The tests then
 * check how the /quota and /quotaNew endpoints list, filter, ignore, mark and clear them. The rows
 * differ in kind, result code, issue type and report code, so every assertion picks out a known
 * subset. Different endpoints draw the kinds differently: the listings drop a row with result code
 * 9000570001, while findResults keeps it.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CheckResultsTest extends DbTest {

    @Autowired
    CheckCaiwuShujuService checkService;

    /**
     * Every result belongs to T-DOC and carries a JSON string in ziduan. The two title ids
     * biaotiId and biaotiid get distinct values, so the listing can show that both are kept apart.
     */
    static CwJiaoyanJieguoVO result(String id, String guizeIdSx, String jieguobianma, String jieguoLxBm, String baogaoMcBm) {
        CwJiaoyanJieguoVO vo = new CwJiaoyanJieguoVO();
        vo.setJiaoyanJlBm(id);
        vo.setWenjianId("T-DOC");
        vo.setGuizeIdSx(guizeIdSx);
        vo.setJieguobianma(jieguobianma);
        vo.setJieguoLxBm(jieguoLxBm);
        vo.setBaogaoMcBm(baogaoMcBm);
        vo.setZiduan("[{\"ziduanMc\":\"资产总计\",\"zhi\":\"100\"}]");
        vo.setBiaotiId("T1");
        vo.setBiaotiid("T2");
        return vo;
    }

    @BeforeEach
    void storeResults() {
        // T-R2 alone has issue 9000580002001 and report 9000150016, T-R3 alone result code
        // 9000570001, and T-R5 alone report 9000151252. The others share issue 9000580002002 and
        // report 9000150015.
        checkService.insertResults(List.of(
                result("T-R1", "BNGJ", "9000570002", "9000580002002", "9000150015"),
                result("T-R2", "BNGJJS", "9000570002", "9000580002001", "9000150016"),
                result("T-R3", "BNGJ", "9000570001", "9000580002002", "9000150015"),
                result("T-R4", "WBGJ", "9000570002", "9000580002002", "9000150015"),
                result("T-R5", "KBGJ", "9000570002", "9000580002002", "9000151252")));
    }

    @Test
    void storedResultsAreListedByKind() throws Exception {
        // bnList holds only T-R1, leaving out T-R2 (BNGJJS) and T-R3 (result code 9000570001);
        // wbList holds only T-R4.
        assertEquals(List.of("T-R1"), call("$.data.bnList[*].jiaoyanJlBm", "/quota/findResultListByDocId/T-DOC"));
        assertEquals(List.of("T-R4"), call("$.data.wbList[*].jiaoyanJlBm", "/quota/findResultListByDocId/T-DOC"));
        // ziduan comes back as the same JSON text, not parsed into an array.
        assertEquals("[{\"ziduanMc\":\"资产总计\",\"zhi\":\"100\"}]", call("$.data.wbList[0].ziduan", "/quota/findResultListByDocId/T-DOC"));
        assertEquals(List.of("T1", "T2"), List.of(call("$.data.wbList[0].biaotiId", "/quota/findResultListByDocId/T-DOC"),
                call("$.data.wbList[0].biaotiid", "/quota/findResultListByDocId/T-DOC")));
        // findBngjByDocId takes the BNGJJS row too but still leaves out T-R3.
        assertEquals(List.of("T-R1", "T-R2"), call("$.data[*].jiaoyanJlBm", "/quota/findBngjByDocId/T-DOC"));
        assertEquals(List.of("T-R4"), call("$.data[*].jiaoyanJlBm", "/quota/findWbgjByDocId/T-DOC"));
        assertEquals(List.of("T-R5"), call("$.data[*].jiaoyanJlBm", "/quota/findKbgjByDocId/T-DOC"));
    }

    @Test
    void resultsAreFilteredByKindIssueAndTable() throws Exception {
        // Under BNGJ, findResults returns T-R3 despite its result code and also includes BNGJJS
        // row T-R2, in the order T-R1, T-R3, T-R2.
        assertEquals(List.of("T-R1", "T-R3", "T-R2"), call("$.data[*].jiaoyanJlBm", "/quota/findResults", "id", "T-DOC", "typeGj", "BNGJ"));
        // Adding issue 9000580002002 and report 9000150015 drops T-R2, which has neither.
        assertEquals(List.of("T-R1", "T-R3"), call("$.data[*].jiaoyanJlBm", "/quota/findResults",
                "id", "T-DOC", "typeGj", "BNGJ", "typeIssue", "9000580002002", "typeTable", "9000150015"));
        // Kinds and tables are given comma-separated. The extra table value fb also brings back
        // T-R5, whose report 9000151252 is not listed, ahead of T-R4.
        assertEquals(List.of("T-R5", "T-R4"), call("$.data[*].jiaoyanJlBm", "/quota/findResults",
                "id", "T-DOC", "typeGj", "WBGJ,KBGJ", "typeTable", "9000150015,fb"));
        // Without fb, /quotaNew returns only T-R4.
        assertEquals(List.of("T-R4"), call("$.data[*].jiaoyanJlBm", "/quotaNew/findResults",
                "id", "T-DOC", "typeGj", "WBGJ,KBGJ", "typeTable", "9000150015"));
        // The second typeIssue value contains a single quote; the call still answers, matching
        // T-R2 by the first value.
        assertEquals(List.of("T-R2"), call("$.data[*].jiaoyanJlBm", "/quotaNew/findResults",
                "id", "T-DOC", "typeGj", "BNGJJS", "typeIssue", "9000580002001,x'y"));
        // an empty typeGj filters nothing
        assertEquals(5, (Integer) call("$.data.length()", "/quotaNew/findResults", "id", "T-DOC", "typeGj", ""));
    }

    @Test
    void resultsAreIgnoredOrMarkedAndReportedWithTheCheckInfo() throws Exception {
        // Adds the file row so getCheckInfoByDocId finds a project and company.
        file("T-DOC");
        // Ignores T-R1 with code 9000570006 and marks T-R2 with 9000570007, one through each path
        // prefix.
        assertEquals("200", call("$.code", "/quota/neglectResult/T-R1/9000570006"));
        assertEquals("200", call("$.code", "/quotaNew/neglectResult/T-R2/9000570007"));
        // The code given in the path is written into shifouhulue.
        assertEquals("9000570006", jdbc.queryForObject("SELECT shifouhulue FROM INFO_CW_JIAOYAN_JIEGUO WHERE jiaoyan_jl_bm = 'T-R1'", String.class));
        // data holds checkInfo, hulueList with the 9000570006 row and biaojiList with the
        // 9000570007 row; biaojiList has exactly one entry.
        Map<String, Object> data = call("$.data", "/quota/getCheckInfoByDocId/T-DOC");
        assertEquals("甲公司", ((Map<?, ?>) data.get("checkInfo")).get("gongsiMc"));
        assertEquals("T-R1", ((Map<?, ?>) ((List<?>) data.get("hulueList")).get(0)).get("jiaoyanJlBm"));
        assertEquals("T-R2", ((Map<?, ?>) ((List<?>) data.get("biaojiList")).get(0)).get("jiaoyanJlBm"));
        assertEquals(1, ((List<?>) data.get("biaojiList")).size());
        // A file with no file row yields a null checkInfo.
        assertNull(call("$.data.checkInfo", "/quota/getCheckInfoByDocId/T-NONE"));
    }

    @Test
    void allResultsAndComputedDataAreCleared() throws Exception {
        // Seeds one computed-indicator row so its removal can be seen.
        jdbc.update("INSERT INTO INFO_CW_YANSHENG_ZHIBIIAO_JISUAN (wenjian_id, ziduan_bm, zhi) VALUES ('T-DOC', 'Z1', 1)");
        // reCheckOne with only docId removes the file's computed rows but keeps all five results.
        assertEquals("200", call("$.code", "/quotaNew/reCheckOne", "docId", "T-DOC"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM INFO_CW_YANSHENG_ZHIBIIAO_JISUAN WHERE wenjian_id = 'T-DOC'", Integer.class));
        assertEquals(5, jdbc.queryForObject("SELECT COUNT(*) FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-DOC'", Integer.class));
        // reCheckAll removes every result of the file, not just the BNGJ ones.
        assertEquals("200", call("$.code", "/quotaNew/reCheckAll", "docId", "T-DOC", "typeGj", "BNGJ"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-DOC'", Integer.class));
    }

}
