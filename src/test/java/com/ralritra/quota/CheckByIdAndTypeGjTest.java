package com.ralritra.quota;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CheckByIdAndTypeGjTest {

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM INFO_WENJIAN_XINXI WHERE wenjian_id LIKE 'T2-%'");
        jdbc.update("DELETE FROM INFO_XIANGMU_GONGSI WHERE xiangmu_id = 'T2-XM'");
        jdbc.update("DELETE FROM INFO_CW_CAIWU_SHUJU WHERE wenjian_id LIKE 'T2-%'");
    }

    @Test
    void answersByProjectCompanyAndIndicatorDates() throws Exception {
        jdbc.update("INSERT INTO INFO_WENJIAN_XINXI (wenjian_id, xiangmu_id) VALUES ('T2-NOGS', 'T2-NONE'), ('T2-NODATE', 'T2-XM'), ('T2-OK', 'T2-XM')");
        jdbc.update("INSERT INTO INFO_XIANGMU_GONGSI (xiangmu_id, gongsi_id, gongsi_mc, gongsi_lx, gongsi_lx_mc) VALUES ('T2-XM', 'G1', '甲公司', '1', '发行人')");
        jdbc.update("INSERT INTO INFO_CW_CAIWU_SHUJU (wenjian_id, baogao_rq, baogao_lx_bm, baogao_mc_bm, ziduan_bm, zhi) VALUES ('T2-OK', '2019-12-31', '9000150007', '9000150015', '9000560007', 100)");

        for (String path : new String[] {"/checkByIdAndTypeGj", "/quota/checkByIdAndTypeGj"}) {
            mvc.perform(get(path).param("id", "T2-NOGS").param("typeGj", "BNGJ"))
                    .andExpect(jsonPath("$.code").value("204")).andExpect(jsonPath("$.msg").value("项目公司信息不存在"));
            mvc.perform(get(path).param("id", "T2-NODATE").param("typeGj", "BNGJ"))
                    .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.msg").value("指标数据信息不存在"));
            mvc.perform(get(path).param("id", "T2-OK").param("typeGj", "BNGJ"))
                    .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.msg").value("校验成功"));
        }
    }

}
