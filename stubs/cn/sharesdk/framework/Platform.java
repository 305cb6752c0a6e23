// Stand-in for the share SDK's Platform (the SDK is not served here). Sign-in is not rebuilt:
// there is no QQ or WeChat client on this machine, so showUser answers onError, unless a test
// has called setClientAccount to give the platform the account its client would authorize;
// then showUser fills the PlatformDb and answers onComplete with ACTION_USER_INFOR.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    /** Per platform name: the authorized profile, kept as the SDK keeps it between instances. */
    private static final Map<String, PlatformDb> dbs = new HashMap<>();
    /** Per platform name: the account the client app would authorize, as {id, name, icon}. */
    private static final Map<String, String[]> clientAccounts = new HashMap<>();

    private PlatformActionListener listener;

    protected Platform(Context context) {
    }

    public abstract String getName();

    /** For tests only: the account that this platform's client would authorize; null for none. */
    public static void setClientAccount(String name, String userId, String userName, String userIcon) {
        if (userId == null) {
            clientAccounts.remove(name);
        } else {
            clientAccounts.put(name, new String[] {userId, userName, userIcon});
        }
    }

    public PlatformDb getDb() {
        PlatformDb db = dbs.get(getName());
        if (db == null) {
            db = new PlatformDb();
            dbs.put(getName(), db);
        }
        return db;
    }

    public boolean isValid() {
        return getDb().userId != null;
    }

    public void removeAccount() {
        dbs.remove(getName());
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        String[] client = clientAccounts.get(getName());
        if (client == null) {
            listener.onError(this, ACTION_USER_INFOR,
                    new IllegalStateException(getName() + " client is not installed"));
            return;
        }
        PlatformDb db = getDb();
        db.userId = client[0];
        db.userName = client[1];
        db.userIcon = client[2];
        listener.onComplete(this, ACTION_USER_INFOR, profile(db));
    }

    /** The raw profile answer of this platform's API. */
    protected HashMap<String, Object> profile(PlatformDb db) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.userName);
        return res;
    }
}
