// Stand-in for the Udesk customer-service SDK (cn.udesk.UdeskManager): no Udesk service here, so the chat reports that it can't connect.
package cn.udesk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cn.udesk.config.UdeskAllConfig;

/**
 * init and the settings succeed; initChat, which would open the customer-service chat, shows that
 * the service is not connected. No notification arrives, so the NotificationListener is kept but
 * never called.
 */
public class UdeskManager {

    public interface NotificationListener {
        void onNotificationClick(Bundle bundle);
    }

    private static final UdeskManager INSTANCE = new UdeskManager();

    private Context context;
    private UdeskAllConfig allConfig;
    private NotificationListener notificationListener;
    private String sdkPushStatus;

    private UdeskManager() {
    }

    public static UdeskManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int type) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.d("Udesk", "init (type " + type + "): customer service not connected");
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public UdeskManager setUdeskAllConfig(UdeskAllConfig config) {
        this.allConfig = config;
        return this;
    }

    public void initChat() {
        if (context == null) throw new IllegalStateException("UdeskManager.init was not called");
        Log.d("Udesk", "chat not available (configured: " + (allConfig != null) + ")");
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, "客服连接失败，请稍后再试", Toast.LENGTH_SHORT).show());
    }

    public void setSdkPushStatus(String status) {
        this.sdkPushStatus = status;
        Log.d("Udesk", "sdk push " + sdkPushStatus);
    }
}
