package com.dorravo.merchant.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pay order created for a deposit: body is the signed order string for Alipay, paySignMap the
 * signed parameters for a WeChat payment.
 */
public class ShopApiShopAccountCreterPayOrderData implements Serializable {
    private String body;
    private PaySignMap paySignMap;

    public String getBody() {
        return body;
    }

    public PaySignMap getPaySignMap() {
        return paySignMap;
    }

    /**
     * WeChat pay parameters, copied unchanged into the pay request.
     */
    public static class PaySignMap implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        // "package" is a Java keyword, so the JSON key is mapped onto another field name.
        @SerializedName("package")
        private String packageValue;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackage() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
