// Stand-in for the Udesk SDK's push settings (cn.udesk.JPushConfig): keeps the alias and tag; no push service is connected.
package cn.udesk;

import android.content.Context;
import android.util.Log;

public class JPushConfig {

    private static JPushConfig instance;

    private String alias;
    private String tags;

    private JPushConfig() {
    }

    public static synchronized JPushConfig getInstance(Context context) {
        if (instance == null) instance = new JPushConfig();
        return instance;
    }

    public JPushConfig setAlias(int sequence, String alias) {
        this.alias = alias;
        Log.d("JPushConfig", "alias " + alias + " (request " + sequence + ") kept locally; no push service");
        return this;
    }

    public JPushConfig setTags(int sequence, String tags) {
        this.tags = tags;
        Log.d("JPushConfig", "tags " + tags + " (request " + sequence + ") kept locally for alias " + alias);
        return this;
    }
}
