package com.ralritra.quota.slaverMapper;

import com.ralritra.quota.entity.VO.WenjianxinxiVO;

import java.util.List;
import java.util.Map;

/**
 * Returns one WenjianxinxiVO per row matched by the keys in params.
 */
public interface CaiwuJuziNeirongMapper {
    List<WenjianxinxiVO> getWenjianNR(Map<String, Object> params);
}
