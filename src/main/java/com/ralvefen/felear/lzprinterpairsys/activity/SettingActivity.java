/*
 * Settings screen that shows the installed app's version name and offers two actions: opening the
 * about screen, and logging out after a confirmation dialog.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.dialog.ConfirmDialog;
import com.misavio.android.library.sp.UserSp;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_about_ours)
    TextView mTvAboutOurs;
    @BindView(R.id.btn_login_out)
    Button mBtnLoginOut;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    private ConfirmDialog mConfirmDialog;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setMargins(mLlSetting,this);
        setTitle("设置");
        PackageManager manager;
        PackageInfo info = null;
        manager = this.getPackageManager();
        try {
            // Looks up the app's own package with flags 0 and shows versionName with a v in front,
            // so a versionName of 1.2 reads v1.2. If the lookup throws, the stack trace is printed
            // and the version text stays as laid out.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            mTvVersion.setText("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_login_out, R.id.tv_about_ours})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out: // 退出登录
                // A new dialog is built on each tap. The stored user is cleared only when the user
                // confirms in the dialog, and only then is MainActivity started; dismissing it
                // changes nothing.
                mConfirmDialog = new ConfirmDialog(this, "是否退出登录？");
                mConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        UserSp.getInstance().clearUser();
                        readyGo(MainActivity.class);
                    }
                }).show();

                break;
            case R.id.tv_about_ours:
                // Opens the about screen without closing this one.
                readyGo(AboutActivity.class);
                break;
        }
    }

}
