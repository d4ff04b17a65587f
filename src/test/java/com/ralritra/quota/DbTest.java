package com.ralritra.quota;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.jayway.jsonpath.JsonPath;
import java.math.BigDecimal;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the application against MariaDB; rows whose file or rule id starts with "T-" are removed after each test.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class DbTest {

    static final String[] TABLES = {"INFO_WENJIAN_XINXI", "INFO_CW_CAIWU_SHUJU", "INFO_CW_CAIWU_SHUJU_WENBEN",
            "INFO_CW_CAIWU_FUBIAO", "INFO_CW_YANSHENG_ZHIBIIAO_JISUAN", "INFO_CW_JIAOYAN_JIEGUO", "INFO_NER_CAIWU_SHUJU_WENBEN", "INFO_GL_SHUJU",
            "CAIWU_JUZI_NEIRONG", "INFO_WENJIAN_JIANCE_JILU", "INFO_MOKUAI_JINDU"};

    /** Detection types: in-table, text-table and cross-table checks. */
    static final String BN = "9000580001005001001";
    static final String WB = "9000580001005001002";
    static final String KB = "9000580001005001003";
    static final String CW = "INFO_CW_CAIWU_SHUJU";

    static final String[] RULE_TABLES = {"INFO_CW_GUIZE_XINXI", "INFO_CW_GUIZE_SHIYONG", "INFO_CW_GUIZE_BIAO_KEYS"};

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    @AfterEach
    void cleanRows() {
        for (String table : TABLES) {
            jdbc.update("DELETE FROM " + table + " WHERE wenjian_id LIKE 'T-%'");
        }
        for (String table : RULE_TABLES) {
            jdbc.update("DELETE FROM " + table + " WHERE guize_id LIKE 'T-%'");
        }
        jdbc.update("DELETE FROM INFO_XIANGMU_GONGSI WHERE xiangmu_id LIKE 'T-%'");
        jdbc.update("DELETE FROM CODE_EXPLAIN WHERE type_dm = 'T-BG'");
        jdbc.update("DELETE FROM INFO_DUOWENJIAN_JIAOYAN_JG WHERE wenjian_id1 LIKE 'T-%'");
        jdbc.update("DELETE FROM INFO_CW_DWJDB_JIEGUO WHERE wenjian_id1 LIKE 'T-%'");
    }

    /** GETs the path with name/value pairs and returns the value at the JSON path. */
    <T> T call(String jsonPath, String path, String... params) throws Exception {
        var request = get(path);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return JsonPath.read(mvc.perform(request).andReturn().getResponse().getContentAsString(), jsonPath);
    }

    /** Inserts a file of the project T-XM with one company, 甲公司 of type 1. */
    void file(String wenjianId) {
        jdbc.update("INSERT INTO INFO_WENJIAN_XINXI (wenjian_id, xiangmu_id, wenjian_mc) VALUES (?, 'T-XM', '招股说明书')", wenjianId);
        jdbc.update("INSERT IGNORE INTO INFO_XIANGMU_GONGSI (xiangmu_id, gongsi_id, gongsi_mc, gongsi_lx, gongsi_lx_mc) VALUES ('T-XM', 'T-G1', '甲公司', '1', '发行人')");
    }

    /** Inserts a rule applicable to company type 1, with its table-key rows given as (table, keys, report code) triples. */
    void rule(String guizeId, String guizeIdSx, String jianceLxBm, String jisuanGs, String absCe, String... tableKeys) {
        jdbc.update("INSERT INTO INFO_CW_GUIZE_XINXI (guize_id, guize_id_sx, guize_mc, jisuan_gs, jiance_lx_bm, abs_ce, jieguo_lx, jieguo_lx_bm) "
                + "VALUES (?, ?, ?, ?, ?, ?, '阈值数值', '9000580002002')", guizeId, guizeIdSx, "规则" + guizeId, jisuanGs, jianceLxBm, absCe);
        jdbc.update("INSERT INTO INFO_CW_GUIZE_SHIYONG (guize_id, shiyonggongsi_lx) VALUES (?, '1')", guizeId);
        for (int i = 0; i < tableKeys.length; i += 3) {
            jdbc.update("INSERT INTO INFO_CW_GUIZE_BIAO_KEYS (guize_id, table_name, ziduan_keys, baogao_mc_bm, xuhao) VALUES (?, ?, ?, ?, ?)",
                    guizeId, tableKeys[i], tableKeys[i + 1], tableKeys[i + 2], i);
        }
    }

    /** Inserts main-table values of T-DOC (甲公司, type 1, 2019-12-31, 合并报表, 资产负债表) as code/value pairs in the unit. */
    void mainValues(String unit, String... codeValues) {
        for (int i = 0; i < codeValues.length; i += 2) {
            jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, gongsi_mc, gongsi_lx, gongsi_lx_mc, baogao_lx_bm, baogao_lx, baogao_mc_bm, baogao_mc, "
                    + "baogao_rq, ziduan_bm, ziduan_mc, ys_ziduan_mc, zhi, ys_danwei) VALUES ('T-DOC', '甲公司', '1', '发行人', '9000150007', '合并报表', "
                    + "'9000150015', '资产负债表', '2019-12-31', ?, ?, ?, ?, ?)", codeValues[i], "字段" + codeValues[i], "字段" + codeValues[i], codeValues[i + 1], unit);
        }
    }

    /** Results stored for a rule as "code jisuanzhi chazhi", ordered by chazhi, numbers without trailing zeros. */
    List<String> verdicts(String guizeId) {
        return jdbc.query("SELECT jieguobianma, jisuanzhi, chazhi FROM INFO_CW_JIAOYAN_JIEGUO WHERE wenjian_id = 'T-DOC' AND guize_id = ? "
                + "ORDER BY CAST(chazhi AS DECIMAL(30, 6))", (rs, n) -> rs.getString(1) + " " + plain(rs.getString(2)) + " " + plain(rs.getString(3)), guizeId);
    }

    static String plain(String number) {
        return number == null ? null : new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

}
