/*
 * Holds the server endpoint addresses as string constants. Most are built by appending a path to
 * IP, the API base, which the merchant.api.url system property can replace; IP_SHOP does the same
 * for the H5 site through merchant.h5.url. The values are computed once, when the class is first
 * loaded, so changing a property later has no effect. Paths are grouped by server module: shop-api
 * for most merchant features, user-api for app version calls and manager-admin for the review
 * switch.
 */
package com.dorravo.merchant.network;

public class Url {
      //路径前缀
    public static final String IP = System.getProperty("merchant.api.url", "https://api.merchant-service.example/");
    public static final String IP_SHOP = System.getProperty("merchant.h5.url", "https://m.merchant-service.example/");
    /**
     * COMMON is a fixed literal, not built from IP, so overriding merchant.api.url does not change
     * it.
     */
    public static final String COMMON = "https://api.merchant-service.example/shop-api/shop/";
    /**
     * Registration, SMS code, both login modes, binding, password change and dictionary lookup all
     * sit under shop/api/commons.
     */
    public static final String REGISTER = IP + "shop-api/shop/api/commons/reg"; //注册
    public static final String VERIFY_CODE_SEND = IP + "shop-api/shop/api/commons/sendMsgCode"; //发送验证码
    public static final String VERIFY_CODE_LOGIN = IP + "shop-api/shop/api/commons/loginByCode"; //验证码登录
    public static final String PASSWORD_LOGIN = IP + "shop-api/shop/api/commons/login"; //密码登录
    /**
     * This path and the two user-api paths share IP with the shop-api ones, so overriding the base
     * moves all three modules together.
     */
    public static final String VERIFY_STATUS = IP + "manager-admin/manager/admin/commons/getPushOnOff"; //审核功能开关状态
    public static final String BIND_WECHAT = IP + "shop-api/shop/api/commons/bindWecatInfo"; //绑定微信
    public static final String UPDATE_PASSWORD = IP + "shop-api/shop/api/commons/updatePassword"; //修改密码
    public static final String FILE_UPLOAD = IP + "shop-api/shop/api/aliSts/upload"; //文件上传
    /**
     * Version check and version submit use the user-api module rather than shop-api.
     */
    public static final String CHECK_UPDATE = IP + "user-api/user/api/common/getNewApp"; //检测更新
    public static final String SYSTEM_DICT = IP + "shop-api/shop/api/commons/getDict"; //系统字典
    public static final String SUBMIT_VERSION = IP + "user-api/user/api/common/saveAppVersion"; //提交版本


    /**
     * Shop profile, address and identity endpoints, plus the withdrawal list and confirm endpoints
     * under shopAccount.
     */
    public static final String MERCHANT_INFO = IP + "shop-api/shop/api/shop/info"; //商家信息
    //通过商户身份id获取提现列表
    public static final String SHOP_ACCOUNT_PAGE = IP + "shop-api/shop/api/shopAccount/page";
    //确认到账
    public static final String SHOP_ACCOUNT_ENSURE = IP + "shop-api/shop/api/shopAccount/ensure";
    public static final String SHOP_UPDATE = IP + "shop-api/shop/api/shop/update"; //商家修改
    public static final String DELETE_ADDRESS = IP + "shop-api/shop/api/shop/removeShopAddress"; //商家撤销地址
    public static final String ADD_ADDRESS = IP + "shop-api/shop/api/shop/saveShopAddress"; //新增地址
    public static final String PASSED_ADDRESS = IP + "shop-api/shop/api/shop/address"; //已通过地址
    public static final String DELETE_ADDRESS_PRE = IP + "shop-api/shop/api/shop/removeShopAddressAprv"; //撤销申请
    public static final String DESTROY_ACCOUNT = IP + "shop-api/shop/api/shop/delete"; //注销账号
    public static final String MERCHANT_VERIFY = IP + "shop-api/shop/api/shop/authentication"; //商家认证
    public static final String SAVE_MERCHANT_TYPE = IP + "shop-api/shop/api/shop/setIdentity"; //修改商家的身份类型
    public static final String MERCHANT_SERVICE_AREA = IP + "shop-api/shop/api/shop/areaList"; //商家服务地址
    public static final String DELETE_CITY_ADDRESS = IP + "shop-api/shop/api/shop/removeShopAddressById"; //删除对应地区的地址
    public static final String MERCHANT_TYPE = IP + "shop-api/shop/api/shop/shopTypes"; //获取当前商家的类型
    public static final String LOGIN_PASSWORD = IP+"shop-api/shop/api/shop/setPassword";//设置登录密码

    /**
     * Comment list, totals, like, detail and reply endpoints, all under shop/api/comment.
     */
    public static final String MERCHANT_COMMENT = IP+"shop-api/shop/api/comment/page"; //商家评论列表
    public static final String COMMENT_SUM = IP+"shop-api/shop/api/comment/sum"; //商家评论统计
    public static final String SUPPORT_COMMENT = IP+"shop-api/shop/api/comment/like"; //点赞评论
    public static final String COMMENT_DETAIL = IP + "shop-api/shop/api/comment/info"; //评论详情
    public static final String COMMENT_REPLY = IP + "shop-api/shop/api/comment/comment"; //评论回复

    /**
     * Technician list, detail and update endpoints under workUser.
     */
    public static final String MERCHANT_TECH = IP+"shop-api/shop/api/workUser/page";//商家技师列表
    public static final String TECH_DETAIL = IP + "shop-api/shop/api/workUser/info"; //技师详情
    public static final String UPDATE_TECH = IP + "shop-api/shop/api/workUser/update"; //修改技师
    //删除技师
    public static final String TECH_DELETE = IP + "shop-api/shop/api/workUser/status";



    /**
     * Service list, sort, detail, alliance and join endpoints under services, followed by the
     * partner endpoints under userPartner.
     */
    public static final String MERCHANT_SERVICE = IP + "shop-api/shop/api/services/page"; //商家服务列表
    public static final String SORT_SERVICE = IP + "shop-api/shop/api/services/sort2"; //排序服务
    public static final String SERVICE_DETAIL = IP + "shop-api/shop/api/services/info"; //服务详情
    public static final String SERVICE_DOWN_UP = IP + "shop-api/shop/api/services/upOrDownAlliance"; //联盟上下架
    public static final String JOIN_SERVICE = IP+"shop-api/shop/api/services/join";//服务管理加入服务的接口
    public static final String MERCHANT_PARTNER = IP+"shop-api/shop/api/userPartner/partnerList"; //合伙人列表
    public static final String SEARCH_PARTNER = IP+"shop-api/shop/api/userPartner/search"; //查找合伙人
    public static final String ADD_PARTNER = IP+"shop-api/shop/api/userPartner/add"; //添加合伙人
    public static final String DISBAND_PARTNER = IP+"shop-api/shop/api/userPartner/delete"; //解除合伙人

    public static final String TECH_ORDER = IP+"shop-api/shop/api/workUser/workUserOrderList"; //技师订单列表
    public static final String TECH_INCOME = IP+"shop-api/shop/api/workUser/workUserOrderData"; //技师订单收入
    public static final String STAFF_COUNT = IP+"shop-api/shop/api/workUser/workSum";//员工统计
    /**
     * Same path as TECH_DELETE, so both constants reach one endpoint.
     */
    public static final String UPDATE_TECH_STATUS = IP+"shop-api/shop/api/workUser/status";//修改技师状态


    /**
     * Order endpoints live under shopOrder; balance, payment and withdrawal endpoints under
     * shopAccount; salesperson endpoints under saler.
     */
    public static final String ORDER_LIST = IP + "shop-api/shop/api/shopOrder/page"; //订单列表
    public static final String ACCEPT_ORDER = IP + "shop-api/shop/api/shopOrder/accept"; //接受订单
    public static final String ORDER_DETAIL = IP + "shop-api/shop/api/shopOrder/info"; //订单详情
    public static final String REJECT_REASON = IP + "shop-api/shop/api/shopOrder/cancelComment"; //拒绝理由
    public static final String REJECT_ORDER = IP + "shop-api/shop/api/shopOrder/cancel"; //拒绝订单
    public static final String PRINT_ORDER = IP + "shop-api/shop/api/shopOrder/print"; //打印订单
    public static final String BIND_ALI_ACCOUNT = IP + "shop-api/shop/api/shopAccount/setAliAccount"; //绑定支付宝账号
    public static final String BIND_PRINT_DEVICE = IP + "shop-api/shop/api/shopOrder/bindPrinter"; //绑定打印设备
    public static final String CUSTOMER_PHONE = IP + "shop-api/shop/api/commons/getCustomerPhone"; //客服电话
    public static final String NOTICE_LIST = IP + "shop-api/shop/api/notice/page"; //公告列表
    public static final String OPEN_SHOP = IP + "shop-api/shop/api/shop/openShop"; //开店
    public static final String SHOP_SETTINGS = IP + "shop-api/shop/api/shop/settings"; //设置忙碌时间
    public static final String SHOP_SETTING_LIST = IP + "shop-api/shop/api/shop/shopSettingList"; //忙碌时间列表
    public static final String SERVICE_TYPES = IP + "shop-api/shop/api/shop/serviceTypes"; //服务类型
    public static final String CAN_ALLIANCE_SERVICE = IP + "shop-api/shop/api/services/pageCanAlliance"; //可加入的服务列表
    public static final String SHOP_ACCOUNT_BALANCE = IP + "shop-api/shop/api/shopAccount/balance"; //账户余额
    public static final String CREATE_PAY_ORDER = IP + "shop-api/shop/api/shopAccount/creterPayOrder"; //创建支付订单
    public static final String PAY_HISTORY = IP + "shop-api/shop/api/shopAccount/payHistory"; //缴费记录
    public static final String WITHDRAWAL = IP + "shop-api/shop/api/shopAccount/withdrawal"; //申请提现
    public static final String CUSTOMER_LIST = IP + "shop-api/shop/api/customUser/page"; //客户列表
    public static final String SALER_RATE = IP + "shop-api/shop/api/saler/updateRate"; //修改销售员提成
    public static final String SALER_CUSTOMER = IP + "shop-api/shop/api/saler/customs"; //销售员客户
    public static final String SALER_ORDER = IP + "shop-api/shop/api/saler/order"; //销售员订单统计
    public static final String ORDER_TECH_LIST = IP + "shop-api/shop/api/shopOrder/getWorkListByOrder"; //订单中的技师列表








    //H5路由
    public static final String PARTNER_INDEX = "#/pages/laxin/index?id="; //合伙人入口(APP)
    /**
     * PARTNER_INDEX is only the hash route with no host; this variant prefixes the H5 base. Both
     * end in id= and expect the id value appended as is.
     */
    public static final String H_PARTNER_INDEX = IP_SHOP + "#/pages/laxin/index?id="; //合伙人入口(H5)
    /**
     * Built on IP, the API base, not on IP_SHOP; the caller appends the type value.
     */
    public static final String H_AGREEMENT = IP + "content.html?type="; //协议页面(H5)
}
