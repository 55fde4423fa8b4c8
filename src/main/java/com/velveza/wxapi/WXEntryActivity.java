/*
 * Receives WeChat's reply intent and passes it to the shared API from SDK.api(), which dispatches
 * to this handler. Each response is forwarded as an auth response to SDK.CallLoginCallback.
 */
package com.velveza.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velveza.SDK;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        SDK.api().handleIntent(getIntent(), this);
        // The activity closes at once because the reply was already dispatched inside
        // handleIntent.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        SDK.CallLoginCallback((SendAuth.Resp) resp);
    }
}
