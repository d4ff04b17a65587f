/*
 * Exposes REST endpoints under /quotaNew that copy request path or query values into a
 * String-keyed map and pass it to QueryCaiwuShujuService to list check results and table values,
 * mark results, edit values and clear computed data. Comma-separated inputs are first rewritten
 * into comma-joined quoted literals such as 'A','B', so the service receives list text rather than
 * raw input. findTableValues and findResults pick which service queries run from the rule
 * attribute or the table type, then join the lists those queries return. Every endpoint answers
 * with ResponseData.ok: the two finders with their list, the rest with no payload.
 */
package com.ralritra.quota.controller;

import com.ralritra.quota.common.result.ResponseData;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 财务报表质量检测
 */
@RestController
@RequestMapping(value = "/quotaNew")
public class QueryCaiwuShujuController2 {

    /**
     * Injected service shared by every endpoint; all reads and writes go through it, and the
     * controller holds no other state between requests.
     */
    @Autowired
    private QueryCaiwuShujuService caiwuShujuService;

    /**
     * @api 忽略校验结果列表接口
     *      <ul>
     *      <li>method:忽略校验结果列表接口
     *      <li>desc：忽略校验结果列表接口
     *      <li>param:id string 忽略校验id code string 编码
     */
    @ApiOperation(value = "忽略校验结果列表接口", notes = "忽略校验结果列表接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "结果ID", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "code", value = "忽略编码9000570006,标记编码9000570007", required = true, dataType = "String", paramType = "path")})
    @RequestMapping(value = "/neglectResult/{id}/{code}", method = RequestMethod.GET, produces = "application/json")
    public ResponseData neglectResult(@PathVariable String id, @PathVariable String code) {
        // id and code are passed through unchanged; updateResult alone decides what a given code
        // means.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("code", code);
        caiwuShujuService.updateResult(map);
        return ResponseData.ok();
    }

    /**
     * @api 获取表格数据接口
     *      <ul>
     *      <li>method:获取表格数据接口
     *      <li>desc：获取表格数据接口
     *      <li>param: docId string 文档ID guizeIdSx string 规则id属性 baogaoRq string
     *      报告日期 baogaoLxBm string 报告类型编码 baogaoMcBm string 报告名称编码
     *      多个用逗号分隔.;
     */
    @ApiOperation(value = "获取表格数据接口", notes = "获取表格数据接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "docId", value = "文件ID", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "guizeIdSx", value = "规则id属性", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "baogaoRq", value = "报告日期，逗号分隔", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "baogaoLxBm", value = "报告类型编码", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "baogaoMcBm", value = "报告名称编码，逗号分隔", required = true, dataType = "String", paramType = "path")})
    @SuppressWarnings("null")
    @RequestMapping(value = "/findTableValues/{docId}/{guizeIdSx}/{baogaoRq}/{baogaoLxBm}/{baogaoMcBm}", method = RequestMethod.GET, produces = "application/json")
    public ResponseData findTableValues(@PathVariable String docId, @PathVariable String guizeIdSx,
            @PathVariable String baogaoRq,
            @PathVariable String baogaoLxBm,
            @PathVariable String baogaoMcBm) {
        // The map gathers filter values under the fixed keys the service reads. list starts empty,
        // so a rule attribute that matches no branch below returns an empty list, not null.
        Map<String, Object> map = new HashMap<String, Object>();
        List<TableInfoVO> list = new ArrayList<TableInfoVO>();
        if (baogaoRq != null && baogaoRq.trim().length() > 0) {
            StringBuilder baogaoRqSb = new StringBuilder("");
            // Each piece is wrapped in single quotes and followed by a comma, so "A,B" becomes
            // "'A','B'" once the last comma is removed. String.split drops trailing empty pieces,
            // so "A,B," gives the same result, while ",A" keeps a leading empty piece and gives
            // "'','A'".
            String baogaoRqArry[] = baogaoRq.split(",");
            for (String str : baogaoRqArry) {
                // quotes are doubled so a value cannot end the SQL literal
                baogaoRqSb.append("'").append(str.replace("'", "''")).append("'").append(",");
            }
            // Removes the comma left after the last literal. If the input is only commas, such as
            // ",", the trimmed length is nonzero but split returns no pieces, the builder stays
            // empty and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
            baogaoRqSb.deleteCharAt(baogaoRqSb.length() - 1);
            map.put("baogaoRq", baogaoRqSb.toString());
        }
        // Report name codes get the same quoting as the dates above and are stored under
        // baogaoMcBm. baogaoLxBm is a single code and is stored as given.
        if (baogaoMcBm != null && baogaoMcBm.trim().length() > 0) {
            StringBuilder baogaoMcBmSb = new StringBuilder("");
            String baogaoMcBmArry[] = baogaoMcBm.split(",");
            for (String str : baogaoMcBmArry) {
                baogaoMcBmSb.append("'").append(str.replace("'", "''")).append("'").append(",");
            }
            baogaoMcBmSb.deleteCharAt(baogaoMcBmSb.length() - 1);
            map.put("baogaoMcBm", baogaoMcBmSb.toString());
        }
        map.put("docId", docId);
        map.put("guizeIdSx", guizeIdSx);
        map.put("baogaoLxBm", baogaoLxBm);
        // A null or blank rule attribute skips every query and returns the empty list. Otherwise
        // the value picks the queries; the three groups below test disjoint literals, so at most
        // one group runs for a request.
        if (map.get("guizeIdSx") != null && map.get("guizeIdSx").toString().trim().length() > 0) {
            if ("BNGJ".equals(map.get("guizeIdSx"))
                    || "WBGJ".equals(map.get("guizeIdSx"))
                    || "WBGJJS".equals(map.get("guizeIdSx"))
                    || "BNGJJS".equals(map.get("guizeIdSx"))) {
                // BNGJ, WBGJ, WBGJJS and BNGJJS use only findTableValues, whose result replaces
                // the empty list.
                list = caiwuShujuService.findTableValues(map);
            }
            if ("BNGJDB".equals(map.get("guizeIdSx"))
                    || "BNGJFBJS".equals(map.get("guizeIdSx"))) {
                // BNGJDB and BNGJFBJS use only findTableValuesFB, whose result replaces the empty
                // list.
                list = caiwuShujuService.findTableValuesFB(map);
            }
            if ("KBGJ".equals(map.get("guizeIdSx"))
                    || "KBGJJS".equals(map.get("guizeIdSx"))
                    || "WBKBJS".equals(map.get("guizeIdSx"))) {
                // KBGJ, KBGJJS and WBKBJS run both queries with the same map, so the response
                // lists the findTableValuesFB rows first and then the findTableValues rows. addAll
                // copies into the local ArrayList rather than adopting either returned list.
                list.addAll(caiwuShujuService.findTableValuesFB(map));
                list.addAll(caiwuShujuService.findTableValues(map));
            }
        }
        return ResponseData.ok(list);
    }

    /**
     * @api 获取校验结果列表接口
     *      <ul>
     *      <li>method:获取校验结果列表接口
     *      <li>desc：根据文档id获取校验结果列表接口
     *      <li>param: id string 文档id typeGj string 钩稽类型BNGJ,WBGJ,KBGJ ；逗号分隔
     *      typeIssue string 问题类型9000690001,9000690002;逗号分隔 typeTable string
     *      表格类型9000150015,9000150016,9000150017;逗号分隔
     */
    @ApiOperation(value = "获取校验结果列表接口",
            notes = "根据文档id获取校验结果列表接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "文件ID", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "typeGj", value = "钩稽类型BNGJ,WBGJ,KBGJ;逗号分隔", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "typeIssue", value = "问题类型9000690001,9000690002;逗号分隔", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "typeTable", value = "表格类型9000150015,9000150016,9000150017;逗号分隔", dataType = "String", paramType = "query")})
    @RequestMapping(value = "/findResults", method = RequestMethod.GET, produces = "application/json")
    public ResponseData findResults(String id, String typeGj, String typeIssue, String typeTable) {
        // Results from up to two service queries are appended here in order: fb results first when
        // requested, then the main results.
        List<JiaoyanJieguoVO> list = new ArrayList<JiaoyanJieguoVO>();
        Map<String, Object> map = new HashMap<String, Object>();
        // The query parameter id is stored under the key docId, the name the service reads.
        map.put("docId", id);
        // Issue types are quoted the same way, for example "9000690001,9000690002" becomes
        // "'9000690001','9000690002'". A null or blank value leaves the key out of the map.
        if (typeIssue != null && typeIssue.trim().length() > 0) {
            StringBuilder typeIssueStr = new StringBuilder("");
            String typeIssueArry[] = typeIssue.split(",");
            for (String str : typeIssueArry) {
                typeIssueStr.append("'").append(str.replace("'", "''")).append("'").append(",");
            }
            typeIssueStr.deleteCharAt(typeIssueStr.length() - 1);
            map.put("typeIssue", typeIssueStr.toString());
        }
        // The check type list is stored under jianceLxBms, not under typeGj, so the service sees
        // it by that key.
        if (typeGj != null && typeGj.trim().length() > 0) {
            StringBuilder jianceLxBmsStr = new StringBuilder("");
            String jianceLxBmsArry[] = typeGj.split(",");
            for (String str : jianceLxBmsArry) {
                jianceLxBmsStr.append("'").append(str.replace("'", "''")).append("'").append(",");
            }
            jianceLxBmsStr.deleteCharAt(jianceLxBmsStr.length() - 1);
            map.put("jianceLxBms", jianceLxBmsStr.toString());
        }
        // Table types are quoted and stored under typeTable before the fb test below, so "fb"
        // itself also appears among the quoted values, for example "fb,9000150016" gives
        // "'fb','9000150016'".
        if (typeTable != null && typeTable.trim().length() > 0) {
            StringBuilder typeTablesStr = new StringBuilder("");
            String typeTablesArry[] = typeTable.split(",");
            for (String str : typeTablesArry) {
                typeTablesStr.append("'").append(str.replace("'", "''")).append("'").append(",");
            }
            typeTablesStr.deleteCharAt(typeTablesStr.length() - 1);
            map.put("typeTable", typeTablesStr.toString());
            // This is a substring test on the raw input, so any value containing "fb" triggers it.
            // The fb key always receives the same three quoted codes regardless of which table
            // types were sent, and findFbResults runs with the whole map.
            if (typeTable.contains("fb")) {
                map.put("fb", "'9000150015','9000150016','9000150017'");
                list.addAll(caiwuShujuService.findFbResults(map));
            }
        }
        // findResults runs on every request, including when typeIssue, typeGj or typeTable are
        // absent and their keys are missing from the map.
        list.addAll(caiwuShujuService.findResults(map));
        return ResponseData.ok(list);
    }

    /**
     * @api 修改指标接口
     *      <ul>
     *      <li>method:修改指标接口
     *      <li>desc：修改指标接口
     *      <li>param: docId string 文档id baogaoLxBm string 报告类型编码 baogaoMcBm string
     *      报告名称编码 baogaoRq string 报告日期 ziduanBm string 字段编码 ziduanBmX string
     *      字段编码 ziduanBmY string 字段编码 zhi string 修改后的值
     */
    @ApiOperation(value = "修改指标接口",
            notes = "修改指标接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "docId", value = "文件ID", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "baogaoLxBm", value = "报告类型编码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "baogaoMcBm", value = "报告名称编码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "baogaoRq", value = "报告日期", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "ziduanBm", value = "字段编码", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "ziduanBmX", value = "字段编码x", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "ziduanBmY", value = "字段编码y", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "zhi", value = "修改后的值", required = true, dataType = "String", paramType = "query")})
    @RequestMapping(value = "/updateQuota", method = RequestMethod.GET, produces = "application/json")
    public ResponseData updateQuota(String docId, String baogaoLxBm,
            String baogaoMcBm,
            String baogaoRq,
            String ziduanBm,
            String ziduanBmX,
            String ziduanBmY,
            String zhi) {

        // Parameters without a required mark may arrive as null; they are still put into the map,
        // so the keys exist with null values rather than being absent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("docId", docId);
        map.put("baogaoLxBm", baogaoLxBm);
        map.put("baogaoMcBm", baogaoMcBm);
        map.put("baogaoRq", baogaoRq);

        map.put("ziduanBm", ziduanBm);
        map.put("ziduanBmX", ziduanBmX);
        map.put("ziduanBmY", ziduanBmY);
        map.put("zhi", zhi);

        // The same map feeds three updates in a fixed order: figure data, then text data, then
        // supplementary table data. Each call receives every key, including the three field-code
        // variants.
        caiwuShujuService.updateQuotaShuju(map);
        caiwuShujuService.updateQuotaWenBen(map);
        caiwuShujuService.updateQuotaFuBiao(map);
        return ResponseData.ok();
    }

    /**
     * @api 重新校验单条指标接口
     *      <ul>
     *      <li>method:重新校验单条指标接口
     *      <li>desc：清除该文档的计算数据
     */
    @ApiOperation(value = "修改指标接口", notes = "修改指标接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "docId", value = "文件ID", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "ziduanBm", value = "字段编码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "ziduanBmX", value = "字段编码x", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "ziduanBmY", value = "字段编码y", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "baogaoLxBm", value = "报告类型编码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "baogaoMcBm", value = "报告名称编码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "baogaoRq", value = "报告日期", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "typeGj", value = "检测类型", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "gongsiId", value = "公司id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "xiangmuId", value = "项目id", required = true, dataType = "String", paramType = "query")})
    @RequestMapping(value = "/reCheckOne", method = RequestMethod.GET, produces = "application/json")
    public ResponseData reCheckOne(String docId, String ziduanBm,
            String ziduanBmX,
            String ziduanBmY,
            String baogaoLxBm,
            String baogaoMcBm,
            String baogaoRq,
            String typeGj,
            String gongsiId,
            String xiangmuId) {

        // Only docId reaches the service here; deleteJisuan is called with it and nothing else.
        caiwuShujuService.deleteJisuan(docId);
        return ResponseData.ok();
    }

    /**
     * @api 重新执行所有规则接口
     *      <ul>
     *      <li>method:重新执行所有规则接口
     *      <li>desc：重新执行所有规则接口
     *      <li>param: docId string 文档id typeGj string 检测类型BNGJ,WBGJ,KBGJ ；逗号分隔
     */
    @ApiOperation(value = "重新执行所有规则接口",
            notes = "重新执行所有规则接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "docId", value = "文件ID", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "typeGj", value = "检测类型", required = true, dataType = "String", paramType = "query")})
    @RequestMapping(value = "/reCheckAll", method = RequestMethod.GET, produces = "application/json")
    public ResponseData reCheckAll(String docId, String typeGj) {

        // Computed data for the document is cleared first and then all of its results.
        // StringUtils.contains returns false for a null typeGj, so the checks below do not throw
        // when the parameter is missing.
        caiwuShujuService.deleteJisuan(docId);
        caiwuShujuService.deleteAllResult(docId);
        if (StringUtils.contains(typeGj, "BNGJ")) {

        }
        if (StringUtils.contains(typeGj, "WBGJ")) {

        }
        if (StringUtils.contains(typeGj, "KBGJ")) {

        }
        return ResponseData.ok();
    }
}
