// Stand-in for the JPush SDK (cn.jpush.android; the served io.github.jpush:jiguang-sdk needs the push service and native parts, which can't run here): the SDK's common service, which the app subclasses; without the push service it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
