/*
 * Runs a login round trip under Robolectric: it starts MainActivity, calls init, registers a
 * callback, fakes WeChat's auth reply through WXEntryActivity, and checks the callback receives
 * the code.
 */
package com.velveza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velveza.wxapi.WXEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {
    @Test
    public void startsInitsAndLogsIn() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertSame(activity, MainActivity.get());
        assertFalse(SDK.init("wx1"));

        // A one-element array lets the lambda store the received code for the later assertion.
        String[] got = {null};
        SDK.login(code -> got[0] = code);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "login 0";
        resp.code = "c1";
        MMessageActV2.Args args = new MMessageActV2.Args();
        resp.toBundle(args.bundle = new Bundle());
        args.targetPkgName = "com.velveza";
        MMessageActV2.send(activity, args);
        // The intent that send started is reused, and the token extra is added so handleIntent
        // accepts it; setup runs onCreate, which delivers "c1".
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup();
        assertEquals("c1", got[0]);
    }
}
