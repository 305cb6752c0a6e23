// Stand-in for the share SDK's QQ platform (the SDK is not served here). QQ's raw profile gives
// the avatar under "figureurl_qq_2".
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> profile(PlatformDb db) {
        HashMap<String, Object> res = super.profile(db);
        res.put("figureurl_qq_2", db.getUserIcon());
        return res;
    }
}
