/*
 * Carries a face-search request of two strings, a base64 photo and a liveness-control level, which
 * Gson maps to and from the JSON keys image and livenessControl. Both fields start null. The
 * constructor, the setters and Gson store whatever string they are given without validation, so a
 * level outside the four listed ones passes through unchanged.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class FaceSearchVo implements Serializable {

    @SerializedName("image")
    private String image = null;

    @SerializedName("livenessControl")
    private String livenessControl = null;

    /**
     * Leaves both fields null, and Gson leaves null fields out of its output under its default
     * settings.
     */
    public FaceSearchVo() {
    }

    public FaceSearchVo(String image, String livenessControl) {
        this.image = image;
        this.livenessControl = livenessControl;
    }

    /**
     * 照片base64
     *
     * @return image
     **/
    @ApiModelProperty("照片base64")
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * NONE、不进行控制；LOW、较低的活体要求；NORMAL、一般的活体要求；HIGH、较高的活体要求
     *
     * @return livenessControl
     **/
    @ApiModelProperty("NONE、不进行控制；LOW、较低的活体要求；NORMAL、一般的活体要求；HIGH、较高的活体要求")
    public String getLivenessControl() {
        return livenessControl;
    }

    public void setLivenessControl(String livenessControl) {
        this.livenessControl = livenessControl;
    }


    /**
     * Puts each field on its own line, and a null field prints as the word null. The whole base64
     * image is included, so the text grows with the photo size.
     */
    @Override
    public String toString() {
        return "class FaceSearchVo {\n" +
                "  image: " + image + "\n" +
                "  livenessControl: " + livenessControl + "\n" +
                "}\n";
    }

}
