/*
 * Declares MyOrderResponse and its nested beans, whose @JsonField names set the JSON keys that the
 * mapper classes read and write. MyOrderResponse extends BaseResponseModel, so the parent's fields
 * are read and written alongside these.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class MyOrderResponse extends BaseResponseModel {

  @JsonField(name = "swanConfiguration")
  public List<SwanConfigurationBean> swanConfiguration;

  @JsonField(name = "orderStatusFilters")
  public List<OrderStatusFiltersBean> orderStatusFilters;

  @JsonField(name = "myOrders")
  public List<MyOrdersBean> myOrders;

  /**
   * Parsed as an object with no fields, so it only shows whether an object was present: it is null
   * when the key is missing or holds a non-object.
   */
  @JsonField(name = "data")
  public DataBean data;

  @JsonObject
  public static class SwanConfigurationBean {
    @JsonField(name = "pageType")
    public String pageType;

    @JsonField(name = "posNums")
    public String posNums;

    @JsonField(name = "posType")
    public String posType;

    /**
     * Typed Object, so no structure is declared for it; its value comes from the mapper
     * LoganSquare supplies for Object.
     */
    @JsonField(name = "swanFilterConfig")
    public Object swanFilterConfig;
  }

  @JsonObject
  public static class OrderStatusFiltersBean {
    @JsonField(name = "code")
    public String code;

    @JsonField(name = "name")
    public String name;
  }

  @JsonObject
  public static class MyOrdersBean {
    @JsonField(name = "whStatus")
    public String whStatus;

    /**
     * Primitive: it stays 0 when the key is missing, and the mapper writes it in every case.
     */
    @JsonField(name = "orderDate")
    public long orderDate;

    /**
     * Defaults to false when absent and is written in every case.
     */
    @JsonField(name = "cancellable")
    public boolean cancellable;

    /**
     * Named statusX in Java but mapped to the JSON key "status".
     */
    @JsonField(name = "status")
    public String statusX;

    @JsonField(name = "orderCode")
    public String orderCode;

    @JsonField(name = "orderItems")
    public List<OrderItemsBean> orderItems;

    @JsonField(name = "paymentMode")
    public String paymentMode;

    @JsonField(name = "totalOrderPrice")
    public int totalOrderPrice;

    @JsonField(name = "paymentUrl")
    public String paymentUrl;

    /**
     * An int, so a fractional amount in the JSON is truncated when read.
     */
    @JsonField(name = "paidAmount")
    public int paidAmount;

    @JsonField(name = "redirectUrl")
    public String redirectUrl;

    @JsonField(name = "reorderUrl")
    public String reorderUrl;


    @JsonObject
    public static class OrderItemsBean {
      @JsonField(name = "productName")
      public String productName;

      @JsonField(name = "productPackageCode")
      public String productPackageCode;

      @JsonField(name = "soldBy")
      public String soldBy;

      @JsonField(name = "mediaUrl")
      public String mediaUrl;
    }
  }

  @JsonObject
  public static class DataBean {
  }
}
