// Stand-in for the share SDK's entry point (the SDK is not served here).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return QQ.NAME.equals(name) ? new QQ(null) : Wechat.NAME.equals(name) ? new Wechat(null) : null;
    }

    /** The real SDK drops web cookies before authorizing; this one keeps none. */
    public static void removeCookieOnAuthorize(boolean remove) {
    }

    /** The real SDK frees its resources; this one holds none. */
    public static void stopSDK(Context context) {
    }
}
