/*
 * Runs the two-file comparison. Before the application context is built, a separate Java process
 * is started from stubs/pipei/PipeiStub.java on a free local port, and the two matching URL
 * properties are pointed at it. Each test seeds files T-F1 and T-F2 with main values in 元 and
 * attached-table cells, records an ING detection for the pair where needed, and calls /checkDwjdb
 * or /quota/checkDwjdb. It then reads the stored comparison rows and the pair's states. The
 * process is destroyed once, after all tests of the class.
 */
package com.ralritra.quota;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/** /checkDwjdb against the sentence-matching stand-in under stubs/, and /quota/checkDwjdb. */
class MultiFileCheckTest extends DbTest {

    /**
     * Handle of the external process, shared by every test of the class and destroyed in stopStub.
     */
    static Process stub;

    @DynamicPropertySource
    static void startStub(DynamicPropertyRegistry registry) throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the
        // child process can bind that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The child gets the MariaDB driver jar on its class path, located through the code source
        // of the already loaded Driver class.
        String driverJar = new File(org.mariadb.jdbc.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        String java = System.getProperty("java.home") + "/bin/java";
        // Runs the single source file with the java launcher of the current JDK and passes the
        // port; output and errors both go to target/pipei-stub.log.
        stub = new ProcessBuilder(java, "-cp", driverJar, "stubs/pipei/PipeiStub.java", String.valueOf(port)).redirectErrorStream(true)
                .redirectOutput(new File("target/pipei-stub.log")).start();
        // Tries to connect up to 100 times, 200 ms apart, about 20 seconds in all, leaving the
        // loop at the first success; if none succeeds the loop just ends.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception notYet) {
                Thread.sleep(200);
            }
        }
        // Each property ends in an open query parameter, wenjianId= or sentence=.
        String base = "http://127.0.0.1:" + port;
        registry.add("tableExtraction.python.http.proces.pathByPipei.createSolrBasePath", () -> base + "/createSolrBase?wenjianId=");
        registry.add("tableExtraction.python.http.proces.pathByPipei.biduiPath", () -> base + "/bidui?sentence=");
    }

    @AfterAll
    static void stopStub() {
        // Ends the child process so it does not outlive the test run.
        stub.destroy();
    }

    @BeforeEach
    void twoFiles() {
        // Files T-F1 and T-F2, each with its own file type name and code.
        jdbc.update("INSERT INTO INFO_WENJIAN_XINXI (wenjian_id, wenjian_mc, wenjian_lx, wenjian_lx_bm) VALUES "
                + "('T-F1', '招股说明书', '招股说明书', 'ZGSMS'), ('T-F2', '审计报告', '审计报告', 'SJBG')");
        // Main values in 元: 9000560007 is 300 in both files, 9000560104 is 100 against 120, and
        // 9000560105 exists only in file 1.
        for (String[] value : new String[][] {{"T-F1", "9000560007", "300"}, {"T-F1", "9000560104", "100"}, {"T-F1", "9000560105", "200"},
                {"T-F2", "9000560007", "300"}, {"T-F2", "9000560104", "120"}}) {
            jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, baogao_lx_bm, baogao_mc_bm, baogao_rq, ziduan_bm, ziduan_mc, zhi, ys_danwei) "
                    + "VALUES (?, '9000150007', '9000150015', '2019-12-31', ?, ?, ?, '元')", value[0], value[1], "字段" + value[1], value[2]);
        }
        // Attached cells in report 9000151252, column Y1: X1 is 50 against 45, X2 is only in file
        // 1 and X3 only in file 2.
        for (String[] cell : new String[][] {{"T-F1", "X1", "50"}, {"T-F1", "X2", "7"}, {"T-F2", "X1", "45"}, {"T-F2", "X3", "9"}}) {
            jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_mc_x, ziduan_bm_y, "
                    + "ziduan_mc_y, zhi, ys_danwei) VALUES (?, '9000150007', '9000151252', '2019-12-31', 'B1', ?, ?, 'Y1', '金额', ?, '元')", cell[0], cell[1], "项目" + cell[1], cell[2]);
        }
    }

    /**
     * An ING detection record and an ING progress row of module 多文件对比 for the pair; the run is
     * expected to move both to FIN or ERR.
     */
    void record(String wenjianId1, String wenjianId2) {
        jdbc.update("INSERT INTO INFO_WENJIAN_JIANCE_JILU (jiance_id, wenjian_id, wenjian_id2, jiance_zt) VALUES (?, ?, ?, 'ING')", wenjianId1 + "-J", wenjianId1, wenjianId2);
        jdbc.update("INSERT INTO INFO_MOKUAI_JINDU (wenjian_id, wenjian_id2, yiji_mk, jiance_zt) VALUES (?, ?, '多文件对比', 'ING')", wenjianId1, wenjianId2);
    }

    /**
     * Both state values for file 1, from the detection record and from the progress row.
     */
    List<String> states(String wenjianId1) {
        return jdbc.queryForList("SELECT jiance_zt FROM INFO_WENJIAN_JIANCE_JILU WHERE wenjian_id = ? UNION ALL "
                + "SELECT jiance_zt FROM INFO_MOKUAI_JINDU WHERE wenjian_id = ?", String.class, wenjianId1, wenjianId1);
    }

    @Test
    void sentencesAndValuesOfTwoFilesAreCompared() throws Exception {
        record("T-F1", "T-F2");
        // File 1 has S1 and S2; in file 2, A1 repeats S1 word for word and A2 is unrelated.
        String[][] sentences = {{"T-F1", "S1", "公司2019年度营业收入为300万元，较上年增长25%。"}, {"T-F1", "S2", "本公司主要从事软件开发与技术服务业务。"},
                {"T-F2", "A1", "公司2019年度营业收入为300万元，较上年增长25%。"}, {"T-F2", "A2", "报告期内不存在重大诉讼或仲裁事项。"}};
        for (String[] sentence : sentences) {
            // Each sentence array supplies file id, sentence id and text in that order; all share
            // paragraph D1 and offset 0.
            jdbc.update("INSERT INTO CAIWU_JUZI_NEIRONG (wenjian_id, juzi_id, juzi_nr, duanluo_id, pian_yi) VALUES (?, ?, ?, 'D1', '0')", (Object[]) sentence);
        }
        // the same amounts in other units agree; a value missing in file 1 is not compared
        String[][] units = {{"T-U1", "1.5", "亿元", "150000", "千元"}, {"T-U2", "2", "百万元", "0.02", "亿元"}, {"T-U3", "3", "万元", "30000", "元"}, {"T-U4", null, "万元", "5", "元"}};
        for (String[] unit : units) {
            // One statement inserts the code into both files, so file 1 and file 2 always get the
            // same code and name.
            jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, baogao_lx_bm, baogao_mc_bm, baogao_rq, ziduan_bm, ziduan_mc, zhi, ys_danwei) VALUES "
                    + "('T-F1', '9000150007', '9000150015', '2019-12-31', ?, ?, ?, ?), ('T-F2', '9000150007', '9000150015', '2019-12-31', ?, ?, ?, ?)",
                    unit[0], unit[0], unit[1], unit[2], unit[0], unit[0], unit[3], unit[4]);
        }
        // Attached cell X4: null in 万元 in file 1 and 5 元 in file 2.
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_bm_y, zhi, ys_danwei) VALUES "
                + "('T-F1', '9000150007', '9000151252', '2019-12-31', 'B1', 'X4', 'Y1', NULL, '万元'), ('T-F2', '9000150007', '9000151252', '2019-12-31', 'B1', 'X4', 'Y1', 5, '元')");
        assertEquals("200", call("$.code", "/checkDwjdb", "wenjianId1", "T-F1", "wenjianId2", "T-F2"));
        // Sentence results have type 001. Both file 2 sentences are paired with S1: A1, equal to
        // it, is 正确 and A2 is 错误.
        assertEquals(List.of("A1 S1 正确", "A2 S1 错误"), jdbc.query("SELECT juzi_bm2, juzi_bm1, jieguo_lx FROM INFO_DUOWENJIAN_JIAOYAN_JG "
                + "WHERE wenjian_id1 = 'T-F1' AND duibi_lx_bm = '001' ORDER BY juzi_bm2", (rs, n) -> rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3)));
        // values: 9000560007 equal, 9000560104 differs (12101); file 2's attached cells X1 differs and X3 has no counterpart (12102)
        assertEquals(List.of("null null", "9000570001 null", "9000570001 null", "9000570001 null", "9000570001 null", "9000570002 12101", "9000570002 12101", "9000570002 12102"), jdbc.query(
                "SELECT jieguo_lx_bm, guize_bm FROM INFO_DUOWENJIAN_JIAOYAN_JG WHERE wenjian_id1 = 'T-F1' AND (duibi_lx_bm IS NULL OR duibi_lx_bm = '002') "
                        + "ORDER BY jieguo_lx_bm, guize_bm", (rs, n) -> rs.getString(1) + " " + rs.getString(2)));
        // A completed run leaves both the detection record and the progress row in FIN.
        assertEquals(List.of("FIN", "FIN"), states("T-F1"));
    }

    @Test
    void aBaseThatCannotBeBuiltMarksThePairErr() throws Exception {
        // No sentences are seeded here; the call still returns 200, yet both states are expected
        // to be ERR and no comparison rows stored.
        record("T-F1", "T-F2");
        assertEquals("200", call("$.code", "/checkDwjdb", "wenjianId1", "T-F1", "wenjianId2", "T-F2"));
        assertEquals(List.of("ERR", "ERR"), states("T-F1"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM INFO_DUOWENJIAN_JIAOYAN_JG WHERE wenjian_id1 = 'T-F1'", Integer.class));
    }

    @Test
    void attachedAndMainValuesAreComparedInSql() throws Exception {
        // cells without an X code are told apart by their row and names: 其他 has no counterpart in file 2
        jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, xuhao_x, ziduan_mc_x, ziduan_bm_y, "
                + "ziduan_mc_y, zhi) VALUES ('T-F1', '9000150007', '9000151252', '2019-12-31', 'B1', 1, '其他', 'Y1', '金额', 12), "
                + "('T-F2', '9000150007', '9000151252', '2019-12-31', 'B1', 7, '预付款项', 'Y1', '金额', 99)");
        // X5 has an equal and a different counterpart in file 2, X6 two different ones
        for (String[] cell : new String[][] {{"T-F1", "X5", "10"}, {"T-F2", "X5", "11"}, {"T-F2", "X5", "10"}, {"T-F1", "X6", "10"}, {"T-F2", "X6", "11"}, {"T-F2", "X6", "12"}}) {
            // X5 and X6 are each 10 in file 1; file 2 holds 11 and 10 for X5, and 11 and 12 for
            // X6.
            jdbc.update("INSERT INTO INFO_CW_CAIWU_FUBIAO (wenjian_id, baogao_lx_bm, baogao_mc_bm, baogao_rq, biaoti_id, ziduan_bm_x, ziduan_bm_y, zhi) "
                    + "VALUES (?, '9000150007', '9000151252', '2019-12-31', 'B1', ?, 'Y1', ?)", (Object[]) cell);
        }
        // INFO_CW_DWJDB_JIEGUO is expected to get rows only for file 1's values that differ or
        // lack a counterpart. Equal values such as 9000560007 give no row, X5 gives none because
        // one counterpart equals it, and cells found only in file 2, such as X3 and 预付款项, give
        // none.
        assertEquals("200", call("$.code", "/quota/checkDwjdb", "wenjianId1", "T-F1", "wenjianId2", "T-F2"));
        // Differences are 120 - 100 = 20 and 50 - 45 = 5 with code 9000570002. Values without a
        // counterpart take code 9000570003 and their own amount as difference: 12, 200 and 7. X6
        // has two counterparts but gets one row with 2, the gap to 12.
        assertEquals(List.of("null 9000570003 12", "9000560104 9000570002 20", "9000560105 9000570003 200", "X1 9000570002 5", "X2 9000570003 7", "X6 9000570002 2"), jdbc.query(
                "SELECT ziduan_bm_x, jieguobianma, chazhi FROM INFO_CW_DWJDB_JIEGUO WHERE wenjian_id1 = 'T-F1' AND wenjian_id2 = 'T-F2' ORDER BY ziduan_bm_x",
                (rs, n) -> rs.getString(1) + " " + rs.getString(2) + " " + plain(rs.getString(3))));
    }

}
