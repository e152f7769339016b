/*
 * An Application subclass that reads a Config in onCreate and wires process-wide services from it.
 * These include the default uncaught-exception handler, an initialization keyed by the aliyun
 * credentials, optional huawei and xiaomi registration, optional HTTP DNS, two client builders,
 * and push-channel setup. Below Lollipop, attachBaseContext also calls dk.m with the base context,
 * before onCreate runs.
 */
package com.pridano.edu;

import android.app.b;
import android.content.Context;
import android.os.Build;
import android.support.core.a;
import android.support.core.ac;
import android.support.core.aca;
import android.support.core.acb;
import android.support.core.ae;
import android.support.core.aez;
import android.support.core.af;
import android.support.core.ak;
import android.support.core.akd;
import android.support.core.amm;
import android.support.core.ay;
import android.support.core.az;
import android.support.core.bh;
import android.support.core.br;
import android.support.core.bs;
import android.support.core.bt;
import android.support.core.ca;
import android.support.core.dk;
import android.support.core.r;
import android.support.core.s;
import android.util.Log;

import com.pridano.edu.config.domain.Aliyun;
import com.pridano.edu.config.domain.AliyunHttpDNS;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.domain.Huawei;
import com.pridano.edu.config.domain.Xiaomi;

public class EduAppConfig extends b {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            dk.m(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final Config config = acb.a(this, aca.a);
        // aliyun is dereferenced unconditionally below, so the config must supply it. huawei,
        // xiaomi and aliyunHttpDNS are null-checked and may be absent.
        final Aliyun aliyun = config.aliyun;
        final Huawei huawei = config.huawei;
        final Xiaomi xiaomi = config.xiaomi;
        final AliyunHttpDNS aliyunHttpDNS = config.aliyunHttpDNS;
        ca.t(config.rtlPath);

		// The current default handler is read before replacement and passed into ak, so it stays
		// reachable.
		Thread.setDefaultUncaughtExceptionHandler(new ak(Thread.getDefaultUncaughtExceptionHandler(), ca.b(this)));

        a.b().a(this, aliyun.appID, aliyun.appSecret).a(aez.B(this));

        if(huawei!=null)
            br.a().register(getApplicationContext(), huawei.appID, huawei.appSecret);

        if(xiaomi!=null)
            bs.a().register(getApplicationContext(), xiaomi.appID, xiaomi.appSecret);

        if(aliyunHttpDNS!=null){
            // The bh instance is built from the account ID and secret key, given
            // config.hostHttpDNS, and then passed to az.a().
            final bh httpDNS = new bh(this, aliyunHttpDNS.accountID, aliyunHttpDNS.secretKey).a(config.hostHttpDNS);
            az.a().a(httpDNS);
        }

        // Both builder chains receive the same baseUrl and app credentials. This one also takes
        // ca.a(this, "sso") last.
        af.a(this)
                .a(config.baseUrl())
                .a(config.appID, config.appSecret)
                .a(new ac(this))
                .a(akd.c.BODY, new ay())
                .a(ca.a(this, "sso"));

        // Differs from the first chain by adding ae, amm, ac and r, and by ending with
        // ca.getCacheDir(this).
        s.a(this)
                .a(config.baseUrl())
                .a(config.appID, config.appSecret)
                .a(new ae(this))
                .a(new amm(this))
                .b(new ac(this))
                .b(new r())
                .a(akd.c.BODY, new ay())
                .a(ca.getCacheDir(this));


        // 初始化推送服务
        bt.a().a(this).a(getApplicationContext(), aliyun.appID, aliyun.appSecret, new bt.a() {
            // Both callbacks only log at error level under the tag AliyunPush, so a failed push
            // init does not interrupt startup.
            @Override
            public void onSuccess(String r) {
                Log.e("AliyunPush", "init cloudchannel success -- response: " + r + " -- deviceId: " + bt.a().getDeviceId());
            }

            @Override
            public void onFailed(String e, String m) {
                Log.e("AliyunPush", "init cloudchannel failed -- errorcode: " + e + " -- errorMessage: " + m);
            }
        });

    }

}
