/*
 * Spring service in which each method passes its argument unchanged to QueryCaiwuShujuMapper and
 * returns the mapper's result as is, with no checks or changes of its own. Because the class is
 * annotated @Transactional, each public call runs in a Spring transaction, so a runtime exception
 * from an update or delete rolls back that call's changes.
 */
package com.ralritra.quota.service.impl;

import com.ralritra.quota.entity.VO.MokuaijinduVO;
import com.ralritra.quota.entity.VO.WenjianJianceJiluVO;
import com.ralritra.quota.entity.query.VO.CheckInfoHlBjVO;
import com.ralritra.quota.entity.query.VO.CheckInfoVO;
import com.ralritra.quota.entity.query.VO.JiaoyanJieguoVO;
import com.ralritra.quota.entity.query.VO.TableInfoVO;
import com.ralritra.quota.mapper.QueryCaiwuShujuMapper;
import com.ralritra.quota.service.QueryCaiwuShujuService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 检测结果表/规则检查结果表/规则检查结果表 服务实现类
 * </p>
 */
@Service
@Transactional
public class QueryCaiwuShujuServiceImpl  implements QueryCaiwuShujuService {
	/**
	 * Injected by Spring and shared by every method; the service holds no other state, so the
	 * mapper's queries decide all results and side effects.
	 */
	@Autowired
	QueryCaiwuShujuMapper mapper;

	@Override
	public List<String> findDateListByDocId(Map<String, Object> params) {
		return this.mapper.findDateListByDocId(params);
	}


	@Override
	public List<JiaoyanJieguoVO> findResultListByDocIdAndSx(Map<String, Object> params) {
		return this.mapper.findResultListByDocIdAndSx(params);
	}



	@Override
	public List<JiaoyanJieguoVO> findResults(Map<String, Object> params){
		return this.mapper.findResults(params);
	}

	@Override
	public List<JiaoyanJieguoVO> findFbResults(Map<String, Object> params){
		return this.mapper.findFbResults(params);
	}

	@Override
	public List<TableInfoVO> findTableValues(Map<String, Object> params){
		return this.mapper.findTableValues(params);
	}

	@Override
	public List<TableInfoVO> findTableValuesFB(Map<String, Object> params){
		return this.mapper.findTableValuesFB(params);
	}

	/**
	 * Returns nothing, so the caller cannot see how many rows changed; a runtime failure inside
	 * the mapper rolls back this call's transaction.
	 */
	@Override
	public void updateResult(Map<String, Object> params){
		this.mapper.updateResult(params);
	}

	@Override
	public CheckInfoVO getCheckInfoByDocId(Map<String, Object> params){
		return this.mapper.getCheckInfoByDocId(params);
	}

	@Override
	public List<CheckInfoHlBjVO> findCheckInfoHlBj(Map<String, Object> params){
		return this.mapper.findCheckInfoHlBj(params);
	}

	/**
	 * The three updateQuota methods differ only in which mapper statement they run; each takes the
	 * whole params map as is.
	 */
	@Override
	public void updateQuotaShuju(Map<String, Object> params){
		this.mapper.updateQuotaShuju(params);
	}

	@Override
	public void updateQuotaWenBen(Map<String, Object> params){
		this.mapper.updateQuotaWenBen(params);
	}

	@Override
	public void updateQuotaFuBiao(Map<String, Object> params){
		this.mapper.updateQuotaFuBiao(params);
	}

	/**
	 * Keyed by one file code string instead of a params map, and that string reaches the mapper
	 * untouched.
	 */
	@Override
	public void deleteJisuan(String wenjian_bm) {
		this.mapper.deleteJisuan(wenjian_bm);
	}

	@Override
	public void deleteAllResult(String wenjian_bm) {
		this.mapper.deleteAllResult(wenjian_bm);
	}

	/**
	 * Takes a raw Map, so the compiler checks neither key nor value types; the mapper is what
	 * reads the keys.
	 */
	@Override
	public List<WenjianJianceJiluVO> queryJIancejilu(Map map) {
		return this.mapper.queryJIancejilu(map);
	}

	@Override
	public void updatejianceJilu(Map map) {
		this.mapper.updatejianceJilu(map);
	}

	@Override
	public List<MokuaijinduVO> queryJIancejindu(Map map) {
		return this.mapper.queryJIancejindu(map);
	}

	@Override
	public void updatejianceJindu(Map map) {
		this.mapper.updatejianceJindu(map);
	}
}
