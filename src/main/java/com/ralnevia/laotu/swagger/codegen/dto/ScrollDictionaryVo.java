/*
 * Returns one batch of dictionary items together with a scrollId string, both read by Gson from
 * the JSON keys scrollId and list. The Swagger descriptions on the getters document the two
 * properties.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ScrollDictionaryVo implements Serializable {

	/**
	 * Kept as an opaque String: this class neither parses nor validates it, and it stays null when
	 * the key is missing.
	 */
	@SerializedName("scrollId")
	private String scrollId = null;

	/**
	 * Stored and returned as the same list reference, with no copy made.
	 */
	@SerializedName("list")
	private List<DictionaryItemVo> list = null;

	public ScrollDictionaryVo() {}

	public ScrollDictionaryVo (
			String scrollId,
			List<DictionaryItemVo> list
			) {
		this.scrollId = scrollId;
		this.list = list;
	}

	@ApiModelProperty("scrollId")
	public String getScrollId() {
		return scrollId;
	}
	public void setScrollId(String scrollId) {
		this.scrollId = scrollId;
	}

	@ApiModelProperty("列表")
	public List<DictionaryItemVo> getList() {
		return list;
	}
	public void setList(List<DictionaryItemVo> list) {
		this.list = list;
	}



	/**
	 * The list prints through its own toString, so every DictionaryItemVo in the batch appears
	 * inline, and a null list prints as null.
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class ScrollDictionaryVo {\n");    
		sb.append("  scrollId: ").append(scrollId).append("\n");
		sb.append("  list: ").append(list).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
