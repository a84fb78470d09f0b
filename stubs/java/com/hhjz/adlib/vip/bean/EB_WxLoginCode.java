/* Stand-in for the ad/VIP SDK (com.hhjz.adlib): EventBus event carrying a WeChat login code. */
package com.hhjz.adlib.vip.bean;

public class EB_WxLoginCode {
    public String code;

    public EB_WxLoginCode(String code) {
        this.code = code;
    }
}
