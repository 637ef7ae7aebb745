/*
 * Carries a login request made with an employee code, an optional company abbreviation and a
 * password. Gson maps the three fields by their @SerializedName keys. The Swagger annotations mark
 * code and password as required in the API description, but the class itself accepts null for all
 * three.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(
    description = ""
)
	
public class CodeLoginForm implements Serializable {
  
    
  /**
   * Stays null until Gson or a setter fills it; no trimming or validation happens here.
   */
  @SerializedName("code")
  private String code = null;
    
  @SerializedName("companyCode")
  private String companyCode = null;
    
  @SerializedName("password")
  private String password = null;

  /**
   * 工号
   * @return code
  **/
  @ApiModelProperty(required = true, value = "工号")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

 /**
   * 公司缩写
   * @return companyCode
  **/
  @ApiModelProperty(value = "公司缩写")
  public String getCompanyCode() {
    return companyCode;
  }

  public void setCompanyCode(String companyCode) {
    this.companyCode = companyCode;
  }

 /**
   * 密码
   * @return password
  **/
  @ApiModelProperty(required = true, value = "密码")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

 

  @Override
  public String toString()  {
    // Builds one line per field, writing each value exactly as stored (the password included) and
    // writing null as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class CodeLoginForm {\n");
    
    sb.append("  code: ").append(code).append("\n");
    sb.append("  companyCode: ").append(companyCode).append("\n");
    sb.append("  password: ").append(password).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

    public CodeLoginForm() {}
    
    /**
     * The arguments are code, companyCode and password, in that order. All three are Strings, so a
     * swapped call still compiles.
     */
    public CodeLoginForm(String code, String companyCode, String password) {
        this.code = code;
          
        this.companyCode = companyCode;
          
        this.password = password;
      }
}
