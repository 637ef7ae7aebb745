/*
 * Request body naming what an order is placed for: a product id and a product type code, each
 * mapped by Gson to the JSON key of the same name. The form only holds values; nothing here checks
 * that the type code matches the kind of id given.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class UnifiedOrderForm implements Serializable {
  @SerializedName("productId")
  private Long productId = null;
  @SerializedName("productType")
  private Integer productType = null;

  public UnifiedOrderForm() {
    
  }

  /**
   * Both arguments are stored as given; passing null leaves that field unset.
   */
  public UnifiedOrderForm(Long productId, Integer productType) {
    this.productId = productId;
    this.productType = productType;
  }

  /**
   * id填appointment id
   * @return productId
   **/
  @ApiModelProperty("id填appointment id")
  public Long getProductId() {
    return productId;
  }

  public void setProductId(Long productId) {
    this.productId = productId;
  }

  /**
   * 类别填1
   * @return productType
   **/
  @ApiModelProperty("类别填1")
  public Integer getProductType() {
    return productType;
  }

  public void setProductType(Integer productType) {
    this.productType = productType;
  }


  @Override
  public String toString()  {
    return "class UnifiedOrderForm {\n" +
      "  productId: " + productId + "\n" +
      "  productType: " + productType + "\n" +
      "}\n";
  }
}
