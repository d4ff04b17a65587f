package com.ralritra.quota.slaverMapper;

import com.ralritra.quota.entity.VO.WenjianneirongVO;

import java.util.List;
import java.util.Map;

/**
 * Returns one WenjianneirongVO per row matched by the keys in params.
 */
public interface CaiwuJuziNeirongMapper {
    List<WenjianneirongVO> getWenjianNR(Map<String, Object> params);
}
