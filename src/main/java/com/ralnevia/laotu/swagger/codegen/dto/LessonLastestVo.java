/*
 * Describes one lesson entry, with its id, its English, Chinese and serial names, and the name and
 * serial name of its unit, for Gson to read or write as JSON. Fields are plain references that
 * default to null, and no value is checked. Two of the JSON keys begin with a capital letter and
 * so differ from their field names, which matters to anyone matching this object against raw JSON.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class LessonLastestVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("nameZh")
    private String nameZh = null;

    @SerializedName("serialName")
    private String serialName = null;

    /**
     * The JSON key is UnitName with a capital U while the field is unitName. Incoming JSON must
     * use the capitalised key for Gson to fill this field, and renaming the field does not change
     * the key on the wire.
     */
    @SerializedName("UnitName")
    private String unitName = null;

    /**
     * This follows the same pattern as UnitName: Gson reads and writes the key UnitSerialName here
     * and ignores a lower-case unitSerialName key in the JSON.
     */
    @SerializedName("UnitSerialName")
    private String unitSerialName = null;

    public LessonLastestVo() {
    }

    /**
     * Stores the six values in parameter order. Five of them are Strings, so the compiler cannot
     * catch a swapped pair such as name and nameZh.
     */
    public LessonLastestVo(Long id, String name, String nameZh, String serialName, String unitName,
            String unitSerialName) {
        this.id = id;
        this.name = name;
        this.nameZh = nameZh;
        this.serialName = serialName;
        this.unitName = unitName;
        this.unitSerialName = unitSerialName;
    }

    /**
     * id
     *
     * @return id
     **/
    @ApiModelProperty("id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 目录英文名
     *
     * @return name
     **/
    @ApiModelProperty("目录英文名")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 目录中文名
     *
     * @return nameZh
     **/
    @ApiModelProperty("目录中文名")
    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    /**
     * 目录编号名
     *
     * @return serialName
     **/
    @ApiModelProperty("目录编号名")
    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    /**
     * 单元名
     *
     * @return unitName
     **/
    @ApiModelProperty("单元名")
    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * 单元目录编号名
     *
     * @return unitSerialName
     **/
    @ApiModelProperty("单元目录编号名")
    public String getUnitSerialName() {
        return unitSerialName;
    }

    public void setUnitSerialName(String unitSerialName) {
        this.unitSerialName = unitSerialName;
    }


    /**
     * The labels printed here are the Java field names, so unitName appears in lower case even
     * though the JSON key is UnitName.
     */
    @Override
    public String toString() {
        return "class LessonLastestVo {\n" +
                "  id: " + id + "\n" +
                "  name: " + name + "\n" +
                "  nameZh: " + nameZh + "\n" +
                "  serialName: " + serialName + "\n" +
                "  unitName: " + unitName + "\n" +
                "  unitSerialName: " + unitSerialName + "\n" +
                "}\n";
    }

}
