/*
 * Carries one service reply as plain mutable string fields: a code, a message and match details,
 * set through setters and read through getters. Nothing is validated, trimmed or derived, so each
 * getter returns exactly what was last set, or null if it was never set.
 */
package com.ralritra.quota.entity;

public class ServiceResult {
	/*
	 * 状态码
	 */
     private String code;
     
     private String msg;
     
     /**
 	 * 相似度
 	 */
 	private String confidence;
 	
 	/**
 	 * 匹配句子
 	 */
 	private String sentence_matched;
 	
 	private String Pian_yi;
 	
 	/**
 	 * 句子id
 	 */
 	private String Juzi_id;
 	
 	/**
 	 * 段落id
 	 */
 	private String Duanluo_id;
 	
 	
 	
 	public String getJuzi_neirong() {
		return juzi_neirong;
	}

	public void setJuzi_neirong(String juzi_neirong) {
		this.juzi_neirong = juzi_neirong;
	}

	private String juzi_neirong;

	public String getPian_yi() {
		return Pian_yi;
	}

	/**
	 * The parameter is lowercase and the field is capitalized, so the bare assignment reaches the
	 * field; giving the parameter the field's exact name would turn this into a self-assignment
	 * and leave the field null.
	 */
	public void setPian_yi(String pian_yi) {
		Pian_yi = pian_yi;
	}

	public String getJuzi_id() {
		return Juzi_id;
	}

	public void setJuzi_id(String juzi_id) {
		Juzi_id = juzi_id;
	}

	public String getDuanluo_id() {
		return Duanluo_id;
	}

	public void setDuanluo_id(String duanluo_id) {
		Duanluo_id = duanluo_id;
	}

	public String getConfidence() {
		return confidence;
	}

	public void setConfidence(String confidence) {
		this.confidence = confidence;
	}

	public String getSentence_matched() {
		return sentence_matched;
	}

	public void setSentence_matched(String sentence_matched) {
		this.sentence_matched = sentence_matched;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
