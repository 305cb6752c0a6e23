/*
 * Wires the login screen's layout into a LoginActivity. bind looks up each of 26 view ids through
 * the ButterKnife Finder, casts each view to the type of its matching field and stores it. For 11
 * of those views it also installs a click listener that forwards to the activity's single
 * onViewClicked dispatcher. unbind nulls the same 26 fields so the activity no longer holds the
 * views. The Finder decides where views are looked up, so the same code serves whatever source
 * object bind receives.
 */
package com.belnorex.qiaoqiaohua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnorex.qiaoqiaohua.R;

/**
 * Writing target's fields directly works only because this class shares LoginActivity's package
 * and those fields are not private; the bound T also admits subclasses of the activity.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup, so each setOnClickListener must come right
        // after the findRequiredView of its own id, before view is reassigned.
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent
        // from source. The quoted description names the field, and the method where there is one,
        // so the failure points at the binding that broke.
        view = finder.findRequiredView(source, R.id.loginAccount, "field 'account'");
        // castView checks the found view against the field's type. For example, if loginAccount
        // were not an EditText in the layout, binding would fail here with a message naming
        // 'account' rather than failing later at first use.
        target.account = finder.castView(view, R.id.loginAccount, "field 'account'");
        view = finder.findRequiredView(source, R.id.loginPassword, "field 'password'");
        target.password = finder.castView(view, R.id.loginPassword, "field 'password'");
        view = finder.findRequiredView(source, R.id.forget_password_tv, "field 'mForgetPasswordTv' and method 'onViewClicked'");
        target.mForgetPasswordTv = finder.castView(view, R.id.forget_password_tv, "field 'mForgetPasswordTv'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
        // main thread, has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to this same method; onViewClicked tells them apart
                // by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qq_btn, "field 'qq_btn' and method 'onViewClicked'");
        target.qq_btn = finder.castView(view, R.id.qq_btn, "field 'qq_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wx_btn, "field 'wx_btn' and method 'onViewClicked'");
        target.wx_btn = finder.castView(view, R.id.wx_btn, "field 'wx_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two tab containers carry the listener themselves, and onViewClicked switches which
        // form is visible when either one is tapped.
        view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
        target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
        target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The red-line images and form containers from here on are bound without listeners,
        // because the activity only toggles their visibility.
        view = finder.findRequiredView(source, R.id.login_redline, "field 'loginRedline'");
        target.loginRedline = finder.castView(view, R.id.login_redline, "field 'loginRedline'");
        view = finder.findRequiredView(source, R.id.register_redline, "field 'registerRedline'");
        target.registerRedline = finder.castView(view, R.id.register_redline, "field 'registerRedline'");
        view = finder.findRequiredView(source, R.id.ll_et_login, "field 'llEtLogin'");
        target.llEtLogin = finder.castView(view, R.id.ll_et_login, "field 'llEtLogin'");
        view = finder.findRequiredView(source, R.id.ll_et_register, "field 'llEtRegister'");
        target.llEtRegister = finder.castView(view, R.id.ll_et_register, "field 'llEtRegister'");
        view = finder.findRequiredView(source, R.id.regitserAccount, "field 'regitserAccount'");
        target.regitserAccount = finder.castView(view, R.id.regitserAccount, "field 'regitserAccount'");
        view = finder.findRequiredView(source, R.id.registPassword, "field 'registPassword'");
        target.registPassword = finder.castView(view, R.id.registPassword, "field 'registPassword'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClicked'");
        target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
        target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
        view = finder.findRequiredView(source, R.id.edit_ensure_password, "field 'edit_ensure_password'");
        target.edit_ensure_password = finder.castView(view, R.id.edit_ensure_password, "field 'edit_ensure_password'");
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClicked'");
        target.btn_get_code = finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // text_protocol gets no listener here; its link is a ClickableSpan that onCreate makes
        // clickable with LinkMovementMethod.
        view = finder.findRequiredView(source, R.id.text_protocol, "field 'text_protocol'");
        target.text_protocol = finder.castView(view, R.id.text_protocol, "field 'text_protocol'");
        view = finder.findRequiredView(source, R.id.check_protocol, "field 'check_protocol'");
        target.check_protocol = finder.castView(view, R.id.check_protocol, "field 'check_protocol'");
        view = finder.findRequiredView(source, R.id.btn_sex_choose_boy, "field 'btnSexChooseBoy' and method 'onViewClicked'");
        target.btnSexChooseBoy = finder.castView(view, R.id.btn_sex_choose_boy, "field 'btnSexChooseBoy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sex_choose_girl, "field 'btnSexChooseGirl' and method 'onViewClicked'");
        target.btnSexChooseGirl = finder.castView(view, R.id.btn_sex_choose_girl, "field 'btnSexChooseGirl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_nextregister, "field 'rlNextregister'");
        target.rlNextregister = finder.castView(view, R.id.rl_nextregister, "field 'rlNextregister'");
        view = finder.findRequiredView(source, R.id.layout_advert, "field 'layout_advert'");
        target.layout_advert = finder.castView(view, R.id.layout_advert, "field 'layout_advert'");
        view = finder.findRequiredView(source, R.id.tv_advert, "field 'tv_advert'");
        target.tv_advert = finder.castView(view, R.id.tv_advert, "field 'tv_advert'");
        // img_advert needs both the field and the click: onViewClicked flips a flag and then swaps
        // the image through this field.
        view = finder.findRequiredView(source, R.id.img_advert, "field 'img_advert' and method 'onViewClicked'");
        target.img_advert = finder.castView(view, R.id.img_advert, "field 'img_advert'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind only drops the field references. The click listeners set in bind stay attached to the
     * views, and those listeners still reference target through their anonymous classes.
     */
    @Override
    public void unbind(T target) {
        target.account = null;
        target.password = null;
        target.mForgetPasswordTv = null;
        target.qq_btn = null;
        target.wx_btn = null;
        target.llLogin = null;
        target.llRegister = null;
        target.loginBtn = null;
        target.loginRedline = null;
        target.registerRedline = null;
        target.llEtLogin = null;
        target.llEtRegister = null;
        target.regitserAccount = null;
        target.registPassword = null;
        target.btn_register = null;
        target.edit_code = null;
        target.edit_ensure_password = null;
        target.btn_get_code = null;
        target.text_protocol = null;
        target.check_protocol = null;
        target.btnSexChooseBoy = null;
        target.btnSexChooseGirl = null;
        target.rlNextregister = null;
        target.layout_advert = null;
        target.tv_advert = null;
        target.img_advert = null;
    }
}
