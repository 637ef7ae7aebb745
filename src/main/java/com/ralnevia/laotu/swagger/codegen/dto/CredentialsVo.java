/*
 * Holds a temporary credential triple of id, key and session token as a Gson-mapped,
 * Swagger-documented value object. The three String fields start null and change only through the
 * constructor, the setters or Gson, and each getter returns exactly what was stored.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class CredentialsVo implements Serializable {

    /**
     * The JSON key matches the field name, so renaming the field without the annotation keeps the
     * wire format.
     */
    @SerializedName("tmpSecretId")
    private String tmpSecretId = null;

    @SerializedName("tmpSecretKey")
    private String tmpSecretKey = null;

    @SerializedName("sessionToken")
    private String sessionToken = null;

    /**
     * Constructor
     */
    public CredentialsVo() {
    }

    /**
     * All three parameters are String, so only their position tells them apart: id first, then
     * key, then token.
     */
    public CredentialsVo(String tmpSecretId, String tmpSecretKey, String sessionToken) {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
    }

    /**
     *
     * @return tmpSecretId
     **/
    @ApiModelProperty("")
    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    /**
     *
     * @return tmpSecretKey
     **/
    @ApiModelProperty("")
    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    /**
     *
     * @return sessionToken
     **/
    @ApiModelProperty("")
    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Prints each of the three fields as stored on its own indented line, with null written as the
     * text null.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CredentialsVo {\n");

        sb.append("  tmpSecretId: ").append(tmpSecretId).append("\n");
        sb.append("  tmpSecretKey: ").append(tmpSecretKey).append("\n");
        sb.append("  sessionToken: ").append(sessionToken).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
