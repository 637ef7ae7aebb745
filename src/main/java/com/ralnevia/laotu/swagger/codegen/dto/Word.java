/*
 * Holds one word with its pronunciation and translated text as a Serializable bean that Gson maps
 * to and from JSON. All three strings start as null, the constructor and setters store them as
 * given, and toString prints each on its own line.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class Word implements Serializable {

  @SerializedName("word")
  private String word = null;

  @SerializedName("pronunciation")
  private String pronunciation = null;

  @SerializedName("translatedText")
  private String translatedText = null;

  public Word() {}

  /**
   * Arguments go straight to the fields in the order word, pronunciation, translatedText. Swapping
   * two String arguments still compiles, so callers must keep this order.
   */
  public Word(String word, String pronunciation, String translatedText) {
    this.word = word;
    this.pronunciation = pronunciation;
    this.translatedText = translatedText;
  }

  /**
   * 单词
   *
   * @return word
   */
  @ApiModelProperty("单词")
  public String getWord() {
    return word;
  }

  public void setWord(String word) {
    this.word = word;
  }

  /**
   * 音标
   *
   * @return pronunciation
   */
  @ApiModelProperty("音标")
  public String getPronunciation() {
    return pronunciation;
  }

  public void setPronunciation(String pronunciation) {
    this.pronunciation = pronunciation;
  }

  /**
   * 翻译
   *
   * @return translatedText
   */
  @ApiModelProperty("翻译")
  public String getTranslatedText() {
    return translatedText;
  }

  public void setTranslatedText(String translatedText) {
    this.translatedText = translatedText;
  }

  @Override
  public String toString() {
    // Null fields appear as the text "null".
    return "class Word {\n"
            + "  word: "
            + word
            + "\n"
            + "  pronunciation: "
            + pronunciation
            + "\n"
            + "  translatedText: "
            + translatedText
            + "\n"
            + "}\n";
  }
}
