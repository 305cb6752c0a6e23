/*
 * Runs the login and registration screen: phone-and-password login, phone registration with an SMS
 * code, and QQ or WeChat sign-in through ShareSDK. Each request goes to a new presenter created
 * for that one call. onCreate binds the views, sets up hint and cursor behaviour and builds the
 * protocol link. Every button click then funnels into onViewClicked, which validates input before
 * it calls a presenter. The loginType field is shared state that submitByType reads, on a
 * sex-button tap, to choose between phone registration and third-party registration. Third-party
 * results arrive through the PlatformActionListener callbacks, which show status toasts by sending
 * message codes to handleMessage.
 */
package com.belnorex.qiaoqiaohua.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.belnorex.qiaoqiaohua.R;
import com.belnorex.qiaoqiaohua.presenter.LoginPresenter;
import com.belnorex.qiaoqiaohua.presenter.ThirdLoginPresenter;
import com.belnorex.qiaoqiaohua.presenter.RegisterPresenter;
import com.belnorex.qiaoqiaohua.presenter.ThirdRegisterPresenter;
import com.belnorex.qiaoqiaohua.presenter.CheckCodePresenter;
import com.belnorex.qiaoqiaohua.presenter.SendCodePresenter;
import com.belnorex.qiaoqiaohua.UserSession;
import com.belnorex.qiaoqiaohua.dao.UserDao;
import com.belnorex.qiaoqiaohua.model.AdvertsModel;
import com.belnorex.qiaoqiaohua.util.AdvertUtil;
import com.belnorex.qiaoqiaohua.util.MCUtil;
import com.belnorex.qiaoqiaohua.util.PropertiesUtil;
import com.belnorex.qiaoqiaohua.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements  Handler.Callback, PlatformActionListener {
    public static String defaultText = "";
    @Bind(R.id.loginAccount)
    EditText account;

    @Bind(R.id.qq_btn)
    ImageView qq_btn;
    @Bind(R.id.wx_btn)
    ImageView wx_btn;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.ll_register)
    LinearLayout llRegister;
    @Bind(R.id.login_btn)
    TextView loginBtn;
    @Bind(R.id.login_redline)
    ImageView loginRedline;
    @Bind(R.id.register_redline)
    ImageView registerRedline;
    @Bind(R.id.ll_et_login)
    LinearLayout llEtLogin;
    @Bind(R.id.ll_et_register)
    LinearLayout llEtRegister;
    @Bind(R.id.edit_ensure_password)
    EditText edit_ensure_password;
    @Bind(R.id.loginPassword)
    EditText password;
    @Bind(R.id.forget_password_tv)
    TextView mForgetPasswordTv;
    @Bind(R.id.regitserAccount)
    EditText regitserAccount;
    @Bind(R.id.registPassword)
    EditText registPassword;
    @Bind(R.id.btn_register)
    TextView btn_register;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.btn_get_code)
    TextView btn_get_code;
    @Bind(R.id.text_protocol)
    TextView text_protocol;
    @Bind(R.id.check_protocol)
    CheckBox check_protocol;

    @Bind(R.id.btn_sex_choose_boy)
    Button btnSexChooseBoy;
    @Bind(R.id.btn_sex_choose_girl)
    Button btnSexChooseGirl;
    @Bind(R.id.rl_nextregister)
    RelativeLayout rlNextregister;
    /**
     * Decremented on a Timer thread in startCountdown and reset to 60 by the main-thread handler
     * once it reaches 0, so both threads touch it.
     */
    private int countdownSeconds = 60;

    @Bind(R.id.layout_advert)
    LinearLayout layout_advert;
    @Bind(R.id.tv_advert)
    TextView tv_advert;
    @Bind(R.id.img_advert)
    ImageView img_advert;
    /**
     * Starts true, matching a checked advert box. img_advert clicks flip it, and isAdvertChecked
     * exposes it.
     */
    private boolean advertChecked = true;

    /**
     * An empty string means no account from that platform. clearThirdPartyAccounts blanks both
     * before each attempt, so a third-party login carries only the id of the platform just used.
     * readIntentExtras can replace these values with null.
     */
    private String qqUserId = "", wechatUserId = "";
    String  faceUrl, userName;
    /**
     * 1 means phone registration and 2 a third-party account. It is set from the "type" extra in
     * onCreate, changed by the register tab and the QQ and WeChat buttons, and read by
     * submitByType.
     */
    int loginType = 1;
    String userIcon;
    /**
     * Stays 0 until a sex button is tapped, then becomes 1 for the boy button or 2 for the girl
     * button.
     */
    int sex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlogin);
        Window window = this.getWindow();
        //透明导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Must run before initAccountInputs and the listener setup below, since all of them
        // dereference fields that bind fills.
        ButterKnife.bind(this);
        com.jaeger.library.a.a(this,50);

        initAccountInputs();

        // A caller that sets isCloseAll is logging the user out. The in-memory session and the
        // stored user are cleared, and finishOtherActivities is asked to close the rest of the
        // stack.
        if (getIntent().getBooleanExtra("isCloseAll", false)) {
            UserSession.setUser(null);
            UserDao.getInstance(LoginActivity.this).clear();

            finishOtherActivities(LoginActivity.this);
        }
        // Type 2 means another screen handed over a third-party identity that still needs
        // registering, so its ids, avatar and nickname are copied from the extras. Any other value
        // keeps the defaults.
        loginType = getIntent().getIntExtra("type", 1);
        if (loginType == 2) {
            readIntentExtras();
        }
        //展示应用安装广告
        showInstallAdvert();

        initPasswordWatchers();

        // Same pattern as initAccountInputs, applied to the registration fields. A tap shows the
        // cursor and clears the hint, and returning false leaves the EditText to handle the touch
        // itself, so it still gains focus.
        regitserAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    regitserAccount.setCursorVisible(true);// 再次点击显示光标
                    regitserAccount.setHint("");// 清空提示文字
                }

                return false;
            }
        });
        // The hint comes back only when focus leaves an empty field, so typed text is never
        // replaced by it.
        regitserAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringUtil.isBlank(regitserAccount.getText().toString()))
                        regitserAccount.setHint("请输入手机号码");

                }
            }
        });
        edit_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    edit_code.setCursorVisible(true);// 再次点击显示光标
                    edit_code.setHint("");// 清空提示文字
                }

                return false;
            }
        });
        //输入验证码
        edit_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringUtil.isBlank(edit_code.getText().toString()))
                        edit_code.setHint("请输入验证码");
                }
            }
        });

        //密码
        registPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    registPassword.setCursorVisible(true);// 再次点击显示光标
                    registPassword.setHint("");// 清空提示文字
                }

                return false;
            }
        });
        registPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringUtil.isBlank(registPassword.getText().toString()))
                        registPassword.setHint("请输入6-12位密码");
                }
            }
        });
        //确认密码
        edit_ensure_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    edit_ensure_password.setCursorVisible(true);// 再次点击显示光标
                    edit_ensure_password.setHint("");// 清空提示文字
                }

                return false;
            }
        });
        edit_ensure_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringUtil.isBlank(edit_ensure_password.getText().toString()))
                        edit_ensure_password.setHint("确认密码");
                }
            }
        });

        //链接
        text_protocol.setText("");
        // The plain prefix and the linked phrase are appended separately, so only the second part
        // carries the span.
        text_protocol.append("我已阅读并同意");
        SpannableStringBuilder protocolStr=new SpannableStringBuilder("使用条款和隐私政策");
        // The span runs from 0 to the full length, so it covers the whole phrase. It is attached
        // before appending, so the TextView receives it together with the text.
        protocolStr.setSpan(createProtocolSpan(this), 0, protocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text_protocol.append(protocolStr);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would do nothing.
        text_protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 首次进入隐藏账号输入密码不显示光标
     */
    private void initAccountInputs() {
        // Clears the stored isFirst flag each time this screen is created.
        PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.isFirst, false);
        mForgetPasswordTv.setFocusable(true);
        mForgetPasswordTv.setFocusableInTouchMode(true);
        // Both cursors stay hidden until the first ACTION_DOWN on each field, which the touch
        // listeners below handle.
        account.setCursorVisible(false);// 设置输入框中的光标不可见
        password.setCursorVisible(false);// 设置输入框中的光标不可见
        account.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    account.setCursorVisible(true);// 再次点击显示光标
                    account.setHint("");// 清空提示文字
                }
                return false;
            }
        });
        account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringUtil.isBlank(account.getText().toString()))
                        account.setHint("请输入手机号码");

                }
            }
        });
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    password.setCursorVisible(true);// 再次点击显示光标
                    password.setHint("");// 清空提示文字
                }
                return false;
            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (StringUtil.isBlank(password.getText().toString()))
                        password.setHint("请输入密码");
                }
            }
        });
    }

    /**
     * Gives both registration password fields the same watcher. For example, typing "ab" and then
     * a space calls onTextChanged with "ab " and start 2. split yields ["ab"], the field is reset
     * to "ab" and the cursor is set back to 2.
     */
    private void initPasswordWatchers() {
        //密码不能输入空格
        registPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every earlier change was already stripped, so any space can only come from the
                // text just inserted at or after start. The shortened text is therefore at least
                // start long, and setSelection(start) stays in range.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    // setText fires this watcher again, but the new text has no space, so the
                    // second call does nothing and no loop forms.
                    registPassword.setText(str1);
                    registPassword.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码不能输入空格
        edit_ensure_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    // Same stripping as registPassword's watcher, with the same cursor-range and
                    // re-entry reasoning.
                    edit_ensure_password.setText(str1);
                    edit_ensure_password.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Emptiness is checked before the mobile pattern, so an empty field gets its own message. Only
     * a valid number shows the loader and sends the request.
     */
    private void requestVerifyCode() {
        String phoneStr = regitserAccount.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            showToast("请输入手机号码");
            return;
        }else if(!StringUtil.isMobileNO(phoneStr)){
            showToast("输入的号码不符合手机号码规则");
            return;
        }
        showLoading(this);
        // Sends country code 86, the phone, the current time in milliseconds and a random string
        // from MCUtil. startCountdown is separate and is not called here.
        new SendCodePresenter(this).sendCode(
                86,
                phoneStr,
                System.currentTimeMillis(),
                MCUtil.getRandomStr(),
                true
        );
    }
    /**
     * Starts the resend countdown. The timer fires at once and then every 1000 ms, so the first
     * tick already moves 60 to 59 and the label reads "59秒再获取". After 60 ticks the count is 0, the
     * timer and its thread stop, and the handler restores the button and resets the count to 60 for the
     * next request.
     */
    public void startCountdown() {
        // Register stays enabled and get-code stays disabled for the whole countdown; only the
        // handler's final branch re-enables get-code.
        btn_register.setEnabled(true);
        btn_get_code.setEnabled(false);
        // new Handler() binds to the calling thread's looper, so startCountdown must be called
        // from the main thread for the label updates to run there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (countdownSeconds > 0) {
                    btn_get_code.setText(countdownSeconds + "秒再获取");
                } else {
                    btn_get_code.setText("获取验证码");
                    btn_get_code.setEnabled(true);
                    countdownSeconds = 60;
                }
            }
        };
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // The decrement and the cancel run on the Timer's own thread; the UI is touched
                // only through the handler message.
                countdownSeconds--;
                handler.sendEmptyMessage(0);
                if (countdownSeconds == 0) timer.cancel();
            }
        }, 0, 1000);
    }
    /**
     * Checks run in a fixed order and stop at the first failure: phone format, code, password
     * present, length 6 to 12, confirmation match, protocol box. For example, a 5-character
     * password shows the length message, and the mismatch check never runs.
     */
    private void submitRegister() {
        String phone = regitserAccount.getText().toString().trim();
        final String code = edit_code.getText().toString().trim();
        final String pw = registPassword.getText().toString().trim();
        String pw2 = edit_ensure_password.getText().toString().trim();

        if(!StringUtil.isMobileNO(phone)){
            showToast("手机号码格式错误");
            return;
        }
        if (StringUtil.isBlank(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (StringUtil.isBlank(pw)) {
            showToast("密码不能为空");
            return;
        }
        // Bounds are inclusive and counted after trim: 6 and 12 characters pass, while 5 and 13
        // fail.
        if(pw.length() > 12 || pw.length() < 6) {
            showToast("请设置6-12位的密码");
            return;
        }
        if (!pw2.equals(pw)) {
            showToast("密码不一致");
            return;
        }

        if (!check_protocol.isChecked()) {
            showToast("请阅读并勾选用户服务协议哦~");
            return;
        }
        // Only the phone and the code are sent here; password and sex are sent by submitByType
        // through RegisterPresenter.
        new CheckCodePresenter(this).checkCode(
                86,
                phone,
                code
        );
    }

    /**
     * Static, so the activity is passed in explicitly; the span keeps it to open the protocol page
     * and to read the theme colour.
     */
    public static ClickableSpan createProtocolSpan(final LoginActivity loginActivity) {
        return new ClickableSpan() { //点击打开用户协议,文字使用主题色
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(loginActivity, "http://static.example/protocol/index.html", "用户协议");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Recolours the link with the theme colour and turns off the default underline
                // each time the span is drawn.
                ds.setColor(loginActivity.getResources().getColor(R.color.theme_n));
                ds.setUnderlineText(false); //设置取消下划线
            }
        };
    }

    /**
     * Hides both the login form and the register form and shows the rl_nextregister panel. The
     * final registration request is then sent from submitByType after a sex-button tap.
     */
    public void showRegisterStep() {
        rlNextregister.setVisibility(View.VISIBLE);
        llEtRegister.setVisibility(View.GONE);
        llEtLogin.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any loader left over from an earlier request or from a platform authorisation screen is
        // hidden when the activity returns to the front.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    /**
     * If the platform already holds a valid authorisation with a user id, that cached id, name and
     * icon are used directly and login is posted to the UI thread. Otherwise this activity becomes
     * the listener and showUser starts authorisation, whose result arrives in onComplete, onError
     * or onCancel.
     */
    private void handleAuthPlatform(Platform plat) {
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                // Only the matching platform's id is filled; the other keeps the empty value that
                // clearThirdPartyAccounts left.
                if (plat.getName().equals(QQ.NAME)) {
                    qqUserId = userId;
                } else if (plat.getName().equals(Wechat.NAME)) {
                    wechatUserId = userId;
                }

                // Code 1 makes handleMessage hide the loader and toast that a user id was found.
                UIHandler.sendEmptyMessage(1, this);
                userName = plat.getDb().getUserName();
                userIcon = plat.getDb().getUserIcon();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginWithThirdParty();
                    }
                });
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        // Requests the authorised user's own profile, which is reported as ACTION_USER_INFOR, the
        // action onComplete checks for.
        plat.showUser(null);
    }

    /**
     * Runs before each QQ or WeChat attempt. It blanks both ids and removes both platforms' stored
     * accounts, so an attempt never carries the other platform's id.
     */
    private void clearThirdPartyAccounts() {
        qqUserId = "";
        wechatUserId = "";
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount();
        ShareSDK.removeCookieOnAuthorize(true);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount();
        ShareSDK.removeCookieOnAuthorize(true);
    }

    /**
     * Sends both ids plus name and icon. After a button path, normally only the id of the platform
     * just used is non-empty.
     */
    private void loginWithThirdParty() {
        showLoading(this);
        new ThirdLoginPresenter(this).login(qqUserId, wechatUserId, userName, userIcon);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only the user-info action fills the ids and starts login; any other action falls through
        // to hiding the loader and logging.
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();//通过DB获取各种账号的用户信息
            final String userId = platDB.getUserId();
            if (platform.getName().equals(QQ.NAME)) {
                qqUserId = userId;
                // QQ's avatar comes from the "figureurl_qq_2" entry of the returned map, while
                // WeChat's comes from the platform database.
                userIcon = hashMap.get("figureurl_qq_2").toString();
            } else if (platform.getName().equals(Wechat.NAME)) {
                wechatUserId = userId;
                userIcon = platDB.getUserIcon();
            }
            userName = platDB.getUserName();
            // The login call is posted with runOnUiThread so the loader and the presenter start on
            // the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loginWithThirdParty();
                }
            });
        }

        hideLoading();
        System.out.println(hashMap);
        System.out.println("------User Name ---------" + platform.getDb().getUserName());
        System.out.println("------User ID ---------" + platform.getDb().getUserId());
    }
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.e("shareSdk", "onError");
        hideLoading();
        // Only a failed user-info request raises toast code 4.
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(4, this);
        }

        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        hideLoading();
        // Likewise, only a cancelled user-info request raises toast code 3.
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(3, this);
        }
    }
    /**
     * Handles the codes sent through UIHandler with this activity as callback, and hides the
     * loader first for every code. Code 2 formats its toast with msg.obj. Returning false lets the
     * handler's own handleMessage still run.
     */
    @Override
    public boolean handleMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1: // 找到用户ID
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
                break;
            case 2: // 正在登录
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                System.out.println("---------------");
                break;
            case 3: // 取消
            {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");

            }
            break;
            case 4: // 错误
            {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------" + msg.toString());
            }
            break;
            case 5: // 成功
            {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
            default:
                break;
        }
        return false;
    }

    @OnClick({R.id.forget_password_tv, R.id.login_btn, R.id.ll_login, R.id.ll_register, R.id.qq_btn, R.id.wx_btn
    ,R.id.btn_get_code,R.id.btn_register,R.id.btn_sex_choose_boy,R.id.btn_sex_choose_girl,R.id.img_advert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_tv:
                Intent intent=new Intent(this,ForgetPasswordOneActivity.class);
                startActivity(intent);
                break;
            case R.id.login_btn: //登录按钮
                // Login checks stop at the first failure: blank account or password, a non-numeric
                // account, a failed mobile pattern, then length. For example, a valid number with
                // password "12345" gets the 6-12 message. Unlike registration, the password here
                // is not trimmed.
                String accountStr = account.getText().toString();
                String pwdStr = password.getText().toString();
                if(StringUtil.isBlank(accountStr)||StringUtil.isBlank(pwdStr)){
                    showToast("账号或密码不能为空");
                }else if(!StringUtil.isNumeric(accountStr)){
                    showToast("账号必须为数字哦~");
                }else if(!StringUtil.isMobileNO(accountStr)){
                    showToast("请输入正确的手机号码~");
                }else if (pwdStr.length()>=6 && pwdStr.length()<=12){
                    new LoginPresenter(this).login(86,accountStr, pwdStr);
                }else {
                    showToast("请输入6-12位密码~");
                }

                break;
            // The tabs are exclusive: this one shows the login red line and form and hides the
            // register ones, and the register tab does the opposite.
            case R.id.ll_login:
                loginRedline.setVisibility(View.VISIBLE);
                registerRedline.setVisibility(View.INVISIBLE);
                llEtRegister.setVisibility(View.GONE);
                llEtLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_register://去注册页面
                // Reset to 1 so a later sex choice registers by phone, even after a QQ or WeChat
                // attempt has set it to 2.
                loginType = 1;
                loginRedline.setVisibility(View.INVISIBLE);
                registerRedline.setVisibility(View.VISIBLE);
                llEtLogin.setVisibility(View.GONE);
                llEtRegister.setVisibility(View.VISIBLE);
                break;
            case R.id.qq_btn:
                // Set to 2 before authorising so a later sex choice goes through
                // ThirdRegisterPresenter. The loader shown here is hidden by the platform
                // callbacks or by handleMessage.
                loginType = 2;
                showLoading(this);
                clearThirdPartyAccounts();
                handleAuthPlatform(new QQ(this));
                break;
            case R.id.wx_btn:
                loginType = 2;
                showLoading(this);
                clearThirdPartyAccounts();
                handleAuthPlatform(new Wechat(this));
                break;
            case R.id.btn_get_code: //获取验证码
                requestVerifyCode();
                break;
            case R.id.btn_register:
                submitRegister();
                break;
            case R.id.btn_sex_choose_boy:
                // The sex field and the argument carry the same value. The code is passed empty
                // because only the third-party path uses it.
                sex = 1;
                submitByType("", 1);
                break;
            case R.id.btn_sex_choose_girl:
                sex = 2;
                submitByType("", 2);
                break;
            case R.id.img_advert:
                // Each tap flips the flag and swaps between the checked and unchecked drawables.
                advertChecked = !advertChecked;
                img_advert.setImageResource(advertChecked ? R.drawable.advert_check : R.drawable.advert_uncheck);
                break;
        }
    }

    /**
     * getStringExtra returns null for a missing key, so absent extras replace the empty-string
     * defaults with null.
     */
    public void readIntentExtras() {
        Intent i = getIntent();
        qqUserId = i.getStringExtra("qq");
        wechatUserId = i.getStringExtra("wechat");
        faceUrl = i.getStringExtra("face");
        userName = i.getStringExtra("nick");
    }

    public boolean isAdvertChecked() {
        return advertChecked;
    }

    /**
     * Only the first advert's app name is shown; a null or empty list hides the advert row.
     */
    private void showInstallAdvert() {
        List<AdvertsModel> list = AdvertUtil.getInstance().getInstallAD();
        if (list != null && list.size() > 0) {
            layout_advert.setVisibility(View.VISIBLE);
            tv_advert.setText("同时体验" + list.get(0).getAppName());
        } else {
            layout_advert.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the request by loginType. Type 1 sends country code 86, phone, password, sex and the
     * code typed into edit_code, and ignores the code argument. Type 2 sends the third-party ids,
     * the code argument, the name and sex. Any other value sends nothing.
     */
    public void submitByType(String code, int sex) {
        switch (loginType) {
            case 1://手机注册登录
                new RegisterPresenter(this).register(
                        86,
                        regitserAccount.getText().toString().trim(),
                        registPassword.getText().toString().trim(),
                        sex,edit_code.getText().toString().trim(),loginType
                        );
                break;
            case 2://第三方注册登录
                new ThirdRegisterPresenter(this).register(
                        qqUserId,
                        wechatUserId,
                        code,
                        userName, sex
                );
                break;
        }
    }
}
