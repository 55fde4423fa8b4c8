/*
 * Handles WeChat login: init creates and registers the API client, login sends an auth request
 * tagged with a state string that maps to its callback, and CallLoginCallback uses that state to
 * route the response back. init must run first, after MainActivity exists.
 */
package com.velveza;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class SDK {
    public interface LoginCallback {
        void result(String code);
    }

    private static IWXAPI api;  // API实例
    private static final Map<String, LoginCallback> callbacks = new HashMap<>();
    private static final Stack<String> freelist = new Stack<>();

    public static IWXAPI api() {
        return api;
    }

    public static boolean init(String appid) {
        boolean result = true;

        api = WXAPIFactory.createWXAPI(MainActivity.get(), appid, true);
        if(!api.isWXAppInstalled()) {
            result = false;
        } else {
            api.registerApp(appid); // 向微信注册应用
        }
        return result;
    }

    public static void login(LoginCallback cb) {
        String state;
        // Reuses a freed state if there is one; otherwise builds one from the pending count, such
        // as "login 0" when nothing is pending.
        if (freelist.empty())
            state = "login " + callbacks.size();
        else
            state = freelist.pop();

        callbacks.put(state, cb);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }

    public static void CallLoginCallback(SendAuth.Resp resp) {
        String state = resp.state;
        LoginCallback cb = callbacks.remove(state);
        if (cb == null)
            return;
        // Only states with a matching callback return to the free list, so unknown or repeated
        // responses are ignored.
        freelist.push(state);

        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            cb.result(resp.code);
        } else {
            // Any error code reports null.
            cb.result(null);
        }
    }
}
