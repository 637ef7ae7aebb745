/*
 * Pairs a word string with pron, a nested list of strings, both filled by Gson from the JSON keys
 * word and pron and left null when a key is absent.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class RefWordVo implements Serializable {

	@SerializedName("word")
	private String word = null;

	/**
	 * As a list of lists, Gson expects a JSON array of string arrays, such as [["a","b"],["c"]],
	 * which toString prints as [[a, b], [c]]; an inner array of numbers would not fit this type.
	 */
	@SerializedName("pron")
	private List<List<String>> pron = null;

	public RefWordVo() {}

	public RefWordVo (
			String word,
			List<List<String>> pron
			) {
		this.word = word;
		this.pron = pron;
	}

	@ApiModelProperty("当前词")
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}

	@ApiModelProperty("")
	public List<List<String>> getPron() {
		return pron;
	}
	public void setPron(List<List<String>> pron) {
		this.pron = pron;
	}



	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class RefWordVo {\n");
		sb.append("  word: ").append(word).append("\n");
		sb.append("  pron: ").append(pron).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
