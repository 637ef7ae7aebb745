/*
 * Describes one reading text: an id, title, audio and page URL strings, a Chinese and an English
 * HTML body, and a list of Word entries. Gson maps each field from the JSON key in its
 * @SerializedName, and every getter carries a Swagger description. All fields start as null and
 * are stored and returned as given, with no copying or checks.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ReadingText implements Serializable {

	@SerializedName("id")
	private Long id = null;

	@SerializedName("title")
	private String title = null;

	@SerializedName("audioUrl")
	private String audioUrl = null;

	@SerializedName("url")
	private String url = null;

	/**
	 * The HTML bodies are kept as raw strings; nothing here parses or escapes the markup.
	 */
	@SerializedName("htmlZh")
	private String htmlZh = null;

	@SerializedName("htmlEn")
	private String htmlEn = null;

	/**
	 * The list is shared by reference with whoever passed it in, and its Swagger description is
	 * empty.
	 */
	@SerializedName("wordList")
	private List<Word> wordList = null;

	public ReadingText() {}

	public ReadingText (
			Long id,
			String title,
			String audioUrl,
			String url,
			String htmlZh,
			String htmlEn,
			List<Word> wordList
			) {
		this.id = id;
		this.title = title;
		this.audioUrl = audioUrl;
		this.url = url;
		this.htmlZh = htmlZh;
		this.htmlEn = htmlEn;
		this.wordList = wordList;
	}

	@ApiModelProperty("id")
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ApiModelProperty("标题")
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	@ApiModelProperty("音频url")
	public String getAudioUrl() {
		return audioUrl;
	}
	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	@ApiModelProperty("页面地址")
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	@ApiModelProperty("htmlZh文本")
	public String getHtmlZh() {
		return htmlZh;
	}
	public void setHtmlZh(String htmlZh) {
		this.htmlZh = htmlZh;
	}

	@ApiModelProperty("htmlEn英文")
	public String getHtmlEn() {
		return htmlEn;
	}
	public void setHtmlEn(String htmlEn) {
		this.htmlEn = htmlEn;
	}

	@ApiModelProperty("")
	public List<Word> getWordList() {
		return wordList;
	}
	public void setWordList(List<Word> wordList) {
		this.wordList = wordList;
	}



	/**
	 * Prints both HTML bodies in full and every Word through its own toString, so the dump of a
	 * long text can be large.
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class ReadingText {\n");    
		sb.append("  id: ").append(id).append("\n");
		sb.append("  title: ").append(title).append("\n");
		sb.append("  audioUrl: ").append(audioUrl).append("\n");
		sb.append("  url: ").append(url).append("\n");
		sb.append("  htmlZh: ").append(htmlZh).append("\n");
		sb.append("  htmlEn: ").append(htmlEn).append("\n");
		sb.append("  wordList: ").append(wordList).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
