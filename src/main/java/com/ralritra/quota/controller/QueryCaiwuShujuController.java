/*
 * REST endpoints under /quota that read check results and table data for one document through
 * QueryCaiwuShujuService. Each handler builds a fresh string-keyed map from path or query values,
 * calls one or more service methods with it, and wraps what comes back in ResponseData.ok.
 * Multi-valued inputs are turned into comma-separated lists of single-quoted literals with
 * quoteLiteral before they go into the map. Rule codes (guizeIdSx) are grouped into three
 * families, BNGJ, WBGJ and KBGJ, and the same code lists recur across the handlers. The injected
 * service is the only state shared between requests.
 */
package com.ralritra.quota.controller;

import com.ralritra.quota.common.result.ResponseData;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.entity.VO.CheckResultVO;
import com.ralritra.quota.entity.query.VO.CheckInfoHlBjVO;
import com.ralritra.quota.entity.query.VO.CheckInfoVO;
import com.ralritra.quota.entity.query.VO.JiaoyanJieguoVO;
import com.ralritra.quota.entity.query.VO.TableInfoVO;
import com.ralritra.quota.service.QueryCaiwuShujuService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/quota")
public class QueryCaiwuShujuController {

    /**
     * The only collaborator: every handler delegates its reads and updates to this service and
     * keeps no data of its own between calls.
     */
    @Autowired
    private QueryCaiwuShujuService caiwuShujuService;

    /**
     * 获取校验结果列表接口
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "获取校验结果列表接口", notes = "根据文档id获取校验结果列表接口")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "path")
    @RequestMapping(value = "/findResultListByDocId/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData findResultListByDocId(@PathVariable String id) {
        // One map serves both queries: docId stays fixed while guizeIdSx is overwritten before the
        // second call, so each call must run before the key changes.
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        // Here guizeIdSx is a single bare code without quotes, unlike the quoted lists that
        // findBngjByDocId, findWbgjByDocId and findKbgjByDocId pass to the same service method.
        map.put("guizeIdSx", "BNGJ");
        // 查询表内检验error
        List<JiaoyanJieguoVO> bnList = caiwuShujuService.findResultListByDocIdAndSx(map);
        map.put("guizeIdSx", "WBGJ");
        // 查询文表检验error
        List<JiaoyanJieguoVO> wbList = caiwuShujuService.findResultListByDocIdAndSx(map);
        // Only writes each ziduan value to standard output; the response is not affected.
        for (JiaoyanJieguoVO bnVo : wbList) {
            System.out.println(bnVo.getZiduan());
        }
        // The two result lists go back together in one CheckResultVO, table-internal results as
        // bnList and text-table results as wbList.
        CheckResultVO vo = new CheckResultVO();
        vo.setBnList(bnList);
        vo.setWbList(wbList);

        return ResponseData.ok(vo);
    }

    /**
     * 忽略校验结果列表接口
     *
     * @param id
     * @param code
     * @return
     */
    @ApiOperation(value = "忽略校验结果列表接口", notes = "忽略校验结果列表接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "结果ID", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "code", value = "忽略编码", required = true, dataType = "String", paramType = "path")})
    @RequestMapping(value = "/neglectResult/{id}/{code}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData neglectResult(@PathVariable String id, @PathVariable String code) {
        // Both path values go to updateResult unchanged under the keys id and code; the reply
        // carries no payload, only success once the update call returns.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("code", code);
        caiwuShujuService.updateResult(map);

        return ResponseData.ok();
    }

    /**
     * 获取表内钩稽校验结果列表接口
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "获取表内钩稽校验结果列表接口", notes = "根据文档id获取表内钩稽校验结果列表接口")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "path")
    @RequestMapping(value = "/findBngjByDocId/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData findBngjByDocId(@PathVariable String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        // All four codes of the BNGJ family, already quoted and comma-separated; findResults
        // builds the same group when typeGj contains BNGJ.
        map.put("guizeIdSx", "'BNGJ','BNGJJS','BNGJDB','BNGJFBJS'");
        // 查询表内检验error
        List<JiaoyanJieguoVO> bnList = caiwuShujuService.findResultListByDocIdAndSx(map);

        return ResponseData.ok(bnList);
    }

    /**
     * 获取文表钩稽校验结果列表接口
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "获取文表钩稽校验结果列表接口", notes = "根据文档id获取文表钩稽校验结果列表接口")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "path")
    @RequestMapping(value = "/findWbgjByDocId/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData findWbgjByDocId(@PathVariable String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        // The three codes of the WBGJ family, matching the group findResults adds for WBGJ.
        map.put("guizeIdSx", "'WBGJ','WBGJJS','WBKBJS'");
        // 查询文表检验error
        List<JiaoyanJieguoVO> bnList = caiwuShujuService.findResultListByDocIdAndSx(map);

        return ResponseData.ok(bnList);
    }

    /**
     * 获取跨表钩稽校验结果列表接口
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "获取跨表钩稽校验结果列表接口", notes = "根据文档id获取跨表钩稽校验结果列表接口")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "path")
    @RequestMapping(value = "/findKbgjByDocId/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData findKbgjByDocId(@PathVariable String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        // The two codes of the KBGJ family, matching the group findResults adds for KBGJ.
        map.put("guizeIdSx", "'KBGJ','KBGJJS'");
        // 查询跨表检验error
        List<JiaoyanJieguoVO> bnList = caiwuShujuService.findResultListByDocIdAndSx(map);

        return ResponseData.ok(bnList);
    }

    /**
     * 获取表格数据接口
     *
     * @param docId
     * @param guizeIdSx
     * @return
     */
    @ApiOperation(value = "获取表格数据接口", notes = "获取表格数据接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "docId", value = "文件ID", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "guizeIdSx", value = "规则id属性", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "baogaoRq", value = "报告日期，逗号分隔", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "baogaoLxBm", value = "报告类型编码", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "baogaoMcBm", value = "报告名称编码，逗号分隔", required = true, dataType = "String", paramType = "path")})
    @RequestMapping(value = "/findTableValues/{docId}/{guizeIdSx}/{baogaoRq}/{baogaoLxBm}/{baogaoMcBm}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData findTableValues(@PathVariable String docId, @PathVariable String guizeIdSx, @PathVariable String baogaoRq, @PathVariable String baogaoLxBm, @PathVariable String baogaoMcBm) {
        Map<String, Object> map = new HashMap<>();
        // Starts empty, so a guizeIdSx that matches none of the branches below returns an empty
        // list rather than null.
        List<TableInfoVO> list = new ArrayList<>();

        // Turns "2019,2020" into "'2019','2020'": each piece is quoted, then the trailing comma is
        // removed. A blank input leaves the baogaoRq key out of the map entirely. String.split
        // drops trailing empty pieces, so "2019," yields only "'2019'". Pieces are not trimmed
        // before quoting.
        if (baogaoRq != null && baogaoRq.trim().length() > 0) {
            StringBuilder baogaoRqSb = new StringBuilder("");
            String[] baogaoRqArry = baogaoRq.split(",");
            for (String str : baogaoRqArry) {
                baogaoRqSb.append(quoteLiteral(str)).append(",");
            }
            baogaoRqSb.deleteCharAt(baogaoRqSb.length() - 1);
            map.put("baogaoRq", baogaoRqSb.toString());
        }
        // Same quoting as for baogaoRq, producing the baogaoMcBm list.
        if (baogaoMcBm != null && baogaoMcBm.trim().length() > 0) {
            StringBuilder baogaoMcBmSb = new StringBuilder("");
            String[] baogaoMcBmArry = baogaoMcBm.split(",");
            for (String str : baogaoMcBmArry) {
                baogaoMcBmSb.append(quoteLiteral(str)).append(",");
            }
            baogaoMcBmSb.deleteCharAt(baogaoMcBmSb.length() - 1);
            map.put("baogaoMcBm", baogaoMcBmSb.toString());
        }
        map.put("docId", docId);
        map.put("guizeIdSx", guizeIdSx);
        map.put("baogaoLxBm", baogaoLxBm);
        // guizeIdSx comes from a path segment, so it is normally non-blank. The three branches
        // test disjoint code sets, so at most one of them runs.
        if (map.get("guizeIdSx") != null && map.get("guizeIdSx").toString().trim().length() > 0) {
            // 查询表格数据
            if ("BNGJ".equals(map.get("guizeIdSx")) || "WBGJ".equals(map.get("guizeIdSx")) || "WBGJJS".equals(map.get("guizeIdSx")) || "BNGJJS".equals(map.get("guizeIdSx"))) {
                // Whole-table codes (BNGJ, BNGJJS, WBGJ, WBGJJS) read only through
                // findTableValues.
                list = caiwuShujuService.findTableValues(map);
            }
            // 查询分表表格数据
            if ("BNGJDB".equals(map.get("guizeIdSx")) || "BNGJFBJS".equals(map.get("guizeIdSx"))) {
                // The BNGJDB and BNGJFBJS codes read only through findTableValuesFB.
                list = caiwuShujuService.findTableValuesFB(map);
            }
            // Cross-table codes need both sources. Rows from findTableValuesFB come first and
            // findTableValues rows are appended after them, both into the list created above.
            if ("KBGJ".equals(map.get("guizeIdSx")) || "KBGJJS".equals(map.get("guizeIdSx")) || "WBKBJS".equals(map.get("guizeIdSx"))) {
                list.addAll(caiwuShujuService.findTableValuesFB(map));
                list.addAll(caiwuShujuService.findTableValues(map));
            }
        }

        return ResponseData.ok(list);
    }

    /**
     * 根据文件id获取检测信息接口
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "根据文件id获取检测信息接口", notes = "根据文件id获取检测信息接口")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "path")
    @RequestMapping(value = "/getCheckInfoByDocId/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData getCheckInfoByDocId(@PathVariable String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        CheckInfoVO checkInfo = caiwuShujuService.getCheckInfoByDocId(map);
        // The same map is queried twice, first with shifouhulue set to YHV_CODE for hulueList,
        // then with YPZ_CODE for biaojiList. Swapping the two put calls would swap the lists.
        map.put("shifouhulue", CodeConstant.Code.YHV_CODE);
        List<CheckInfoHlBjVO> hulueList = caiwuShujuService.findCheckInfoHlBj(map);
        map.put("shifouhulue", CodeConstant.Code.YPZ_CODE);
        List<CheckInfoHlBjVO> biaojiList = caiwuShujuService.findCheckInfoHlBj(map);

        // Response body keys: checkInfo holds the single summary, and hulueList and biaojiList
        // hold the two filtered lists.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("checkInfo", checkInfo);
        resultMap.put("hulueList", hulueList);
        resultMap.put("biaojiList", biaojiList);

        return ResponseData.ok(resultMap);
    }

    /**
     * 获取校验结果列表接口
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "获取校验结果列表接口", notes = "根据文档id获取校验结果列表接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "文件ID", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "typeGj", value = "钩稽类型BNGJ,WBGJ,KBGJ;逗号分隔", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "typeIssue", value = "问题类型9000690001,9000690002;逗号分隔", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "typeTable", value = "表格类型9000150015,9000150016,9000150017;逗号分隔", required = true, dataType = "String", paramType = "path")})
    @RequestMapping(value = "/findResults", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseData findResults(String id, String typeGj, String typeIssue, String typeTable) {
        List<JiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        StringBuilder guizeIdSxs = new StringBuilder("");

        map.put("docId", id);
        // Issue types are quoted the same way as the other lists, e.g. "9000690001,9000690002"
        // becomes "'9000690001','9000690002'".
        if (typeIssue != null && typeIssue.trim().length() > 0) {
            StringBuilder typeIssueStr = new StringBuilder("");
            String[] typeIssueArry = typeIssue.split(",");
            for (String str : typeIssueArry) {
                typeIssueStr.append(quoteLiteral(str)).append(",");
            }
            typeIssueStr.deleteCharAt(typeIssueStr.length() - 1);
            map.put("typeIssue", typeIssueStr.toString());
        }
        // contains matches substrings of the raw text, so "BNGJ,KBGJ" appends both families in
        // BNGJ, WBGJ, KBGJ order no matter how the input is ordered. If nothing matches,
        // guizeIdSxs stays empty and guizeIdSx is never put.
        if (typeGj != null && typeGj.trim().length() > 0) {
            if (typeGj.contains("BNGJ")) {
                guizeIdSxs.append("'BNGJ','BNGJJS','BNGJDB','BNGJFBJS',");
            }
            if (typeGj.contains("WBGJ")) {
                guizeIdSxs.append("'WBGJ','WBGJJS','WBKBJS',");
            }
            if (typeGj.contains("KBGJ")) {
                guizeIdSxs.append("'KBGJ','KBGJJS',");
            }
            // The trailing comma is removed only when at least one family was added, which guards
            // deleteCharAt against an empty builder.
            if (guizeIdSxs.length() > 0) {
                guizeIdSxs.deleteCharAt(guizeIdSxs.length() - 1);
                map.put("guizeIdSx", guizeIdSxs.toString());
            }

        }
        if (typeTable != null && typeTable.trim().length() > 0) {
            StringBuilder typeTablesStr = new StringBuilder("");
            String[] typeTablesArry = typeTable.split(",");
            for (String str : typeTablesArry) {
                typeTablesStr.append(quoteLiteral(str)).append(",");
            }
            typeTablesStr.deleteCharAt(typeTablesStr.length() - 1);
            map.put("typeTable", typeTablesStr.toString());
            // A table list that contains the substring fb also adds a fixed list of three table
            // codes under the key fb. The findFbResults rows are then placed ahead of the regular
            // results. Since "fb" itself is quoted into typeTable as well, the service receives it
            // there too.
            if (typeTable.contains("fb")) {
                map.put("fb", "'9000150015','9000150016','9000150017'");
                list.addAll(caiwuShujuService.findFbResults(map));
            }
        }
        // Runs on every request, whatever filters were set, and its rows are appended after any
        // findFbResults rows.
        list.addAll(caiwuShujuService.findResults(map));

        return ResponseData.ok(list);
    }

    /**
     * 将值包装为SQL字符串字面量
     */
    private static String quoteLiteral(String value) {
        // Wraps the value in single quotes after doubling each backslash and then each single
        // quote: O'Brien becomes 'O''Brien' and a\b becomes 'a\\b'. A null value throws
        // NullPointerException, but callers pass only pieces produced by split.
        return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }
}
