/*
 * A payment order that travels between Android components in a Parcel. It holds the price, product
 * name, order number, payment content and codes, a payment type, and a set of flags for how the
 * payment is launched and checked. The constructor and writeToParcel must mirror each other field
 * by field, and CREATOR connects them when the framework unparcels the order.
 */
package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      支付订单的信息
 * </pre>
 */
public class PayOrderModel implements Parcelable {

    /**
     * 价格
     */
    public double price;

    /**
     * 产品名称
     */
    public String productName;

    /**
     * 订单编号
     */
    public String orderSn;

    /**
     * 支付的内容
     */
    public String payInfo;

    /**
     * 支付的平台
     */
    public String payPlatform;

    /**
     * 支付编码
     */
    public String payCode;

    /**
     * 支付的类型
     */
    public int payType;

    /**
     * 是否判断支付宝安装
     */
    public boolean isCheckAlipayInstall;

    /**
     * 是否判断微信安装
     */
    public boolean isCheckWechatInstall;

    /**
     * deeplink的前缀
     */
    public String deeplinkPrefix;

    /**
     * 是否是WebView加载支付界面
     */
    public boolean isWebViewLoadPay;

    /**
     * 是否是WebView点击调用支付界面
     */
    public boolean isWebLaunchPay;

    /**
     * 是否是客户端回调
     */
    public boolean isClientCallback;

    /**
     * 是否是deeplink支付
     */
    public boolean isDeeplinkPay;

    /**
     * 是否是扫码支付
     */
    public boolean isQrcode;

    /**
     * Fields are read in the exact order writeToParcel writes them. A new field must go into both
     * methods at the same position.
     */
    public PayOrderModel(Parcel in) {
        this.price = in.readDouble();
        this.productName = in.readString();
        this.orderSn = in.readString();
        this.payInfo = in.readString();
        this.payPlatform = in.readString();
        this.payCode = in.readString();
        this.payType = in.readInt();
        // Each boolean arrives as one byte, and any non-zero value counts as true.
        this.isCheckAlipayInstall = in.readByte() != 0;
        this.isCheckWechatInstall = in.readByte() != 0;
        this.deeplinkPrefix = in.readString();
        this.isWebViewLoadPay = in.readByte() != 0;
        this.isWebLaunchPay = in.readByte() != 0;
        this.isClientCallback = in.readByte() != 0;
        this.isDeeplinkPay = in.readByte() != 0;
        this.isQrcode = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(price);
        dest.writeString(productName);
        dest.writeString(orderSn);
        dest.writeString(payInfo);
        dest.writeString(payPlatform);
        dest.writeString(payCode);
        dest.writeInt(payType);
        // Booleans are written as 1 or 0 because Parcel offers no direct boolean write.
        dest.writeByte((byte) (isCheckAlipayInstall ? 1 : 0));
        dest.writeByte((byte) (isCheckWechatInstall ? 1 : 0));
        dest.writeString(deeplinkPrefix);
        dest.writeByte((byte) (isWebViewLoadPay ? 1 : 0));
        dest.writeByte((byte) (isWebLaunchPay ? 1 : 0));
        dest.writeByte((byte) (isClientCallback ? 1 : 0));
        dest.writeByte((byte) (isDeeplinkPay ? 1 : 0));
        dest.writeByte((byte) (isQrcode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild orders and arrays of orders. Without it, unparceling a
     * PayOrderModel fails.
     */
    public static final Creator<PayOrderModel> CREATOR = new Creator<PayOrderModel>() {
        @Override
        public PayOrderModel createFromParcel(Parcel in) {
            return new PayOrderModel(in);
        }

        @Override
        public PayOrderModel[] newArray(int size) {
            return new PayOrderModel[size];
        }
    };
}
