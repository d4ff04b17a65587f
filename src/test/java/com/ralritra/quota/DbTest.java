package com.ralritra.quota;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the application against MariaDB; rows whose file id starts with "T-" are removed after each test.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class DbTest {

    static final String[] TABLES = {"INFO_WENJIAN_XINXI", "INFO_CW_CAIWU_SHUJU", "INFO_CW_CAIWU_SHUJU_WENBEN",
            "INFO_CW_CAIWU_FUBIAO", "INFO_CW_YANSHENG_ZHIBIIAO_JISUAN", "INFO_CW_JIAOYAN_JIEGUO"};

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    @AfterEach
    void cleanRows() {
        for (String table : TABLES) {
            jdbc.update("DELETE FROM " + table + " WHERE wenjian_id LIKE 'T-%'");
        }
        jdbc.update("DELETE FROM INFO_XIANGMU_GONGSI WHERE xiangmu_id LIKE 'T-%'");
    }

    /** GETs the path with name/value pairs and returns the value at the JSON path. */
    <T> T call(String jsonPath, String path, String... params) throws Exception {
        var request = get(path);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return JsonPath.read(mvc.perform(request).andReturn().getResponse().getContentAsString(), jsonPath);
    }

    /** Inserts a file of the project T-XM with one company. */
    void file(String wenjianId) {
        jdbc.update("INSERT INTO INFO_WENJIAN_XINXI (wenjian_id, xiangmu_id, wenjian_mc) VALUES (?, 'T-XM', '招股说明书')", wenjianId);
        jdbc.update("INSERT IGNORE INTO INFO_XIANGMU_GONGSI (xiangmu_id, gongsi_id, gongsi_mc, gongsi_lx, gongsi_lx_mc) VALUES ('T-XM', 'T-G1', '甲公司', '1', '发行人')");
    }

}
