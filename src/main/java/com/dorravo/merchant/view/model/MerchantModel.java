/*
 * Groups the merchant-side shop endpoints: type and service lookups, addresses and service areas,
 * shop info and updates, verification, balance and income, payment orders, rest days, printers,
 * WeChat binding and withdraw history. Every method fires one asynchronous OkGo request and leaves
 * parsing to the caller's Callback. Inputs are encoded three ways: as form params, as JSON bodies
 * built with Gson or GsonConvert, or as addresses built by ParamsUtils.appParams. Only some
 * methods attach token and uid headers, and many of the rest send the merchant id as a shopId
 * param instead, all read from UserUtils when the call is made.
 */
package com.dorravo.merchant.view.model;

import com.evdavio.baselibrary.utils.GsonConvert;
import com.evdavio.baselibrary.utils.ListUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.ParamsUtils;
import com.dorravo.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantModel {
    //查询商家类型
    public void selectMerchantType(Map<String, String> params, Callback callback) {
        // Token and uid headers go out along with the caller's map as form params. uid is the
        // merchant id passed through String.valueOf because header values are strings.
        OkGo.post(Url.MERCHANT_TYPE)
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .params(params)
            .execute(callback);
    }

    //查询子服务
    public void selectMerchantService(Map<String, String> params, Callback callback) {
        // This call sends no token or uid headers and no shopId, so the caller's map is the whole
        // request.
        OkGo.post(Url.MERCHANT_SERVICE)
            .params(params)
            .execute(callback);
    }


    //添加地址
    public void addAddress(Map<String, Object> params, Callback callback) {
        // The map holds Object values, so a fresh Gson serializes it into a JSON body instead of
        // form params, which keeps non-string values as JSON types.
        OkGo.post(Url.ADD_ADDRESS)
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .upJson(new Gson().toJson(params))
            .execute(callback);
    }

    //删除地址
    public void deleteAddress(Map<String, String> params, Callback callback) {
        // The params map is used only to build the address through ParamsUtils.appParams, and no
        // form body is added.
        OkGo.post(ParamsUtils.appParams(Url.DELETE_ADDRESS, params))
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .execute(callback);
    }
    //删除地址审核中
    public void deleteAddressPre(Map<String, String> params, Callback callback) {
        // Same shape as deleteAddress, but aimed at the DELETE_ADDRESS_PRE endpoint.
        OkGo.post(ParamsUtils.appParams(Url.DELETE_ADDRESS_PRE,params))
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .execute(callback);
    }

    //查询地址审核通过
    public void selectPassAddress(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.PASSED_ADDRESS, params))
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .execute(callback);
    }

    //查询商家信息
    public void selectMerchantInfo(Callback callback) {
        // The merchant id is sent twice, once in the uid header and once as the shopId form param.
        OkGo.post(Url.MERCHANT_INFO)
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }

    //查询商家服务区域
    public void selectMerchantServiceArea(Callback callback) {
        // No headers are sent, so the shop is identified only by the shopId param.
        OkGo.post(Url.MERCHANT_SERVICE_AREA)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }

    //查询商家收入记录
    public void selectMerchantIncome(String startDate, String endDate, int pageNum, int pageSize, int type, Callback callback) {
        // startDate and endDate are forwarded exactly as given, so their format is whatever the
        // caller supplies. pageNum and pageSize select the page, and type is forwarded unchanged.
        OkGo.post(Url.SHOP_ACCOUNT_PAGE)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .params("startDate", startDate)
            .params("endDate", endDate)
            .params("pageNum", pageNum)
            .params("pageSize", pageSize)
            .params("type", type)
            .execute(callback);
    }

    public void shopApiShopAccountEnsure(Callback callback) {
        // Only shopId is sent, with no auth headers.
        OkGo.post(Url.SHOP_ACCOUNT_ENSURE)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }


    /**
     * 修改商家信息
     *
     * @param obj
     * @param callback
     */
    public void shopApiShopUpdate(ShopApiShopInfoData obj, Callback callback) {
        // The whole ShopApiShopInfoData object becomes the JSON body through GsonConvert. No
        // headers or separate shopId are added, so anything the server needs must come from the
        // fields of obj.
        OkGo.post(Url.SHOP_UPDATE)
            .upJson(GsonConvert.toJson(obj))
            .execute(callback);
    }

    /**
     * 商家实名认证
     *
     * @param licenseImage
     * @param otherImage
     * @param companyName
     * @param creditCode
     * @param userName
     * @param idcard
     * @param idAImage
     * @param idBImage
     * @param callback
     */
    public void shopApiShopAuthentication(String licenseImage, String otherImage, String companyName, String
        creditCode, String userName, String idcard, String idAImage, String idBImage, Callback callback) {
        // Callers must pass the arguments in this order, because swapping two Strings compiles
        // fine.
        OkGo.post(Url.MERCHANT_VERIFY)
            .params("licenseImage", licenseImage)
            .params("otherImage", otherImage)
            .params("companyName", companyName)
            .params("creditCode", creditCode)
            .params("name", userName)
            .params("idNo", idcard)
            .params("idAImage", idAImage)
            .params("idBImage", idBImage)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }

    /**
     * 查询商家余额
     */
    public void selectBalance(Callback callback) {
        // The balance is requested by shopId alone, with no auth headers.
        OkGo.post(Url.SHOP_ACCOUNT_BALANCE)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }

    /**
     * 创建支付订单
     */
    public void shopApiShopAccountCreterPayOrder(int payType, int type, Callback callback) {
        // payType and type are sent as ints exactly as given, and the created order comes back
        // only through the callback.
        OkGo.post(Url.CREATE_PAY_ORDER)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .params("payType", payType)
            .params("type", type)
            .execute(callback);
    }

    /**
     * 设置商家休息日
     */
    public void shopApiShopSettings(String date, List<String> times, Callback callback) {
        // A String-valued map is built first, so the merchant id must be converted with
        // String.valueOf and the times list must be collapsed into one string before the map is
        // posted as form params.
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        // ListUtils.stringListAppend joins times with a comma separator, so the server receives
        // one times field rather than one key per entry.
        map.put("times", ListUtils.stringListAppend(times, ","));
        OkGo.post(Url.SHOP_SETTINGS).params(map).execute(callback);
    }

    /**
     * 查看商家休息日
     */
    public void shopApiShopShopSettingList(Callback callback) {
        OkGo.post(Url.SHOP_SETTING_LIST)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }

    /**
     * 商家招募
     *
     * @param name
     * @param shopTypes
     * @param callback
     */
    public void shopApiShopOpenShop(String name, String shopTypes, Callback callback) {
        // shopTypes is a single String, so any set of types must already be combined by the caller
        // before this call.
        OkGo.post(Url.OPEN_SHOP)
            .params("name", name)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .params("shopTypes", shopTypes)
            .execute(callback);
    }

    //保存商家认证
    public void saveMerchantType(Map<String, String> params, Callback callback) {
        // The same params map feeds both the address built by ParamsUtils.appParams and the form
        // body added by params(params), so each key reaches both places.
        OkGo.post(ParamsUtils.appParams(Url.SAVE_MERCHANT_TYPE, params))
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .params(params)
            .execute(callback);
    }



    /**
     * 绑定打印机
     */
    public void addPrintDevice(Map<String, String> params, Callback callback) {
        // The headers go with the caller's map as form params, and no shopId is added here, so the
        // map must carry whatever identifies the device and shop.
        OkGo.post(Url.BIND_PRINT_DEVICE)
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .params(params)
            .execute(callback);
    }


    //删除服务区域
    public void deleteCityAddress(Map<String, Object> params, Callback callback) {
        // The map holds Object values and is sent as a Gson JSON body, the same way addAddress
        // sends its map.
        OkGo.post(Url.DELETE_CITY_ADDRESS)
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .upJson(new Gson().toJson(params))
            .execute(callback);
    }
    //绑定微信
    public void bindWechat(String code, Callback callback) {
        // This is the only GET in this class. With OkGo GET, params are appended to the query
        // string, so shopId and code travel in the address while token and uid stay in the
        // headers.
        OkGo.get(Url.BIND_WECHAT)
            .headers("token", UserUtils.getInstance().getToken())
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .params("code", code)
            .execute(callback);
    }

    //提现流水
    public void selectPayHistory(Callback callback) {
        // The withdraw history is requested by shopId alone, with no auth headers.
        OkGo.post(Url.PAY_HISTORY)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }


}
