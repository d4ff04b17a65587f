/*
 * Worker that walks a list of sentences from a second file and checks each one against a first
 * file. It URL-encodes each sentence, appends it to biduiPath and sends a GET request. It parses
 * the JSON reply into a ServiceResult and turns it into one DuowenjianjiaoyanJGVO record, which is
 * saved through checkCaiwuShujuService.addResult. All fields must be set through the
 * Lombok-generated setters before run is called.
 */
package com.ralritra.quota.util;

import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.entity.ServiceResult;
import com.ralritra.quota.entity.VO.DuowenjianjiaoyanJGVO;
import com.ralritra.quota.entity.VO.WenjianneirongVO;
import com.ralritra.quota.entity.VO.WenjianxinxiVO;
import com.ralritra.quota.entity.util.HttpUtil;
import com.ralritra.quota.service.CheckCaiwuShujuService;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@Data
public class MultifileThreadUtil implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(MultifileThreadUtil.class);
    /**
     * Both file ids are copied into every record this worker writes.
     */
    String wenjianId1;
    String wenjianId2;
    /**
     * Supply the file type, type code and name, so both must be non-null before run.
     */
    WenjianxinxiVO wenjian1;
    WenjianxinxiVO wenjian2;
    String pipeineirong;
    /**
     * Shared work list; its own lock guards taking an item.
     */
    List<WenjianneirongVO> wenjianId2NeiRonglists;
    /**
     * Index of the next list item to take, starting from whatever value was set before run.
     */
    int m;
    private CheckCaiwuShujuService checkCaiwuShujuService;
    /**
     * URL prefix that the encoded sentence is appended to directly, so it must end where the query
     * value begins.
     */
    public String biduiPath;

    @Override
    public void run() {
        while (m < wenjianId2NeiRonglists.size()) {
            WenjianneirongVO wenjianneirongVO = null;
            // The item is read and the index advanced while the list's lock is held, and the index
            // is checked again there.
            synchronized (wenjianId2NeiRonglists) {
                // another thread may have taken the last item after the loop check
                if (m >= wenjianId2NeiRonglists.size()) {
                    break;
                }
                wenjianneirongVO = wenjianId2NeiRonglists.get(m);
                m++;
            }
            // Called outside the lock, so the slow HTTP call does not keep other threads from
            // taking items.
            queryComparison(wenjianneirongVO);
        }
    }

    public void queryComparison(WenjianneirongVO neirong2Entity){
        if(neirong2Entity==null){return;}
        try {
            // Sentence text is encoded as UTF-8 before it is appended to the URL.
            String pipei = HttpUtil.sendGet(biduiPath +URLEncoder.encode(neirong2Entity.getJuzi_nr(), "UTF-8"));
            // No reply means no record is written for this sentence.
            if (pipei == null) {
                return;
            }
            // Only surrounding whitespace is trimmed, so the matched sentence keeps its own spaces.
            pipei = pipei.trim();
            ServiceResult pipeiResult = JSON.parseObject(pipei, ServiceResult.class);
            String pipeiCode = pipeiResult.getCode();
            // A confidence of 0.8 or more counts as 正确.
            BigDecimal nums=new BigDecimal("0.8");//置信度
            DuowenjianjiaoyanJGVO jieguo = new DuowenjianjiaoyanJGVO();
            jieguo.setJiaoyan_jl_bm(UUID.randomUUID().toString());
            jieguo.setWenjian_id1(wenjianId1);
            jieguo.setWenjian_id2(wenjianId2);
            jieguo.setWenjian_lx1(wenjian1.getWenjian_lx());
            jieguo.setWenjian_lx2(wenjian2.getWenjian_lx());
            jieguo.setWenjian_lx_bm1(wenjian1.getWenjian_lx_bm());
            jieguo.setWenjian_lx_bm2(wenjian2.getWenjian_lx_bm());
            jieguo.setSf_hulue(CodeConstant.Code.WCL_CODE);
            jieguo.setDuibi_lx("文本");
            jieguo.setDuibi_lx_bm("001");
            WenjianneirongVO wenjianId1NeiRong = new WenjianneirongVO();
            // Only a success code fills the matched sentence's location; otherwise
            // wenjianId1NeiRong stays freshly built and the side-1 fields below copy its unset
            // values.
            if (Constant.SUCESS_CODE.equals(pipeiCode)) {
                wenjianId1NeiRong.setJuzi_id(pipeiResult.getJuzi_id());
                wenjianId1NeiRong.setDuanluo_id(pipeiResult.getDuanluo_id());
                wenjianId1NeiRong.setPian_yi(pipeiResult.getPian_yi());
                wenjianId1NeiRong.setJuzi_nr(pipeiResult.getJuzi_neirong());
                // Coordinate is "0,<length>" of the matched sentence, for example "0,12" for a
                // 12-character sentence.
                jieguo.setPiluzhi_zb1(wenjianId1NeiRong != null ? "0," + wenjianId1NeiRong.getJuzi_nr().length() : "");
                BigDecimal bd = new BigDecimal(pipeiResult.getConfidence());
                jieguo.setJieguo_ms(
                        bd.compareTo(nums) < 0 ?
                                wenjian1.getWenjian_mc()  + "中部分内容缺失。" : "");
                jieguo.setJieguo_lx(bd.compareTo(nums) >= 0 ? "正确" : "错误");
                jieguo.setJieguo_lx_bm( bd.compareTo(nums) >= 0 ? "9000570001" : "9000570002");
            } else {
                jieguo.setJieguo_ms(wenjian1.getWenjian_mc() + "中部分内容缺失。");
                jieguo.setJieguo_lx("错误");
                jieguo.setJieguo_lx_bm("9000570002");
                jieguo.setGuize_bm("12102");
                jieguo.setGuize_mc("多文件一致性检测（缺失）");
            }
            jieguo.setDuanluo_bm1(wenjianId1NeiRong != null ? wenjianId1NeiRong.getDuanluo_id() : "");
            jieguo.setDuanluo_bm2(neirong2Entity != null ? neirong2Entity.getDuanluo_id() : "");
            jieguo.setPianyi_zhi2(neirong2Entity != null ? neirong2Entity.getPian_yi() : "");
            jieguo.setPianyi_zhi1(wenjianId1NeiRong != null ? wenjianId1NeiRong.getPian_yi() : "");
            jieguo.setJuzi_bm1(wenjianId1NeiRong != null ? wenjianId1NeiRong.getJuzi_id() : "");
            jieguo.setJuzi_bm2(neirong2Entity != null ? neirong2Entity.getJuzi_id() : "");
            String neirong2 = neirong2Entity.getJuzi_nr();
            // For text "abc" the coordinate becomes "0,3"; for empty or null text piluzhi_zb2 is
            // left unset.
            if(!(neirong2==null||"".equals(neirong2))) {//判断内容是否为空，如果不是空则拼内容的长度
                jieguo.setPiluzhi_zb2(neirong2Entity != null ? "0," + neirong2Entity.getJuzi_nr().length() : "");//披露值坐标2
            }
            if (jieguo != null) {
                checkCaiwuShujuService.addResult(jieguo);
            }
        } catch (Exception e) {
            // The exception is printed and the method returns normally, so run moves on to the
            // next sentence.
            e.printStackTrace();
        }
    }
}
