package com.dorravo.merchant.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 继承 JCommonService 的 JPush 服务
 */
public class JPushService extends JCommonService {
}
