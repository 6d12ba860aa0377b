/*
 * Logs a user in with a phone number and an SMS code. The get-code text checks the number's
 * format, asks the server to send a code, and starts WindowUtils.codeWait on itself with 60 once
 * the server reports success. The login button checks length and format and then calls frontLogin.
 * On success it stores the login flag, the token and the user in UserSp, opens MainActivity and
 * finishes itself.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.misavio.android.library.Const;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.http.entity.LoginEntity;
import com.misavio.android.library.sp.UserSp;
import com.misavio.android.library.utils.StringUtils;
import com.misavio.android.library.utils.WindowUtils;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_sms)
    EditText mEditSms;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initialView() {
        super.initialView();

        setMargins(mLlLogin, this);
    }

    @OnClick({R.id.btn_login, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The length check runs first, so input under 11 characters gets the length toast.
                // Longer input still has to pass the format check, and the SMS field is never
                // checked here.
                if (TextUtils.isEmpty(mEditPhone.getText().toString()) || mEditPhone.getText().toString().length() < 11) {
                    showLongToast("请输入11位手机号！");
                } else if (!StringUtils.isMobilePhoneNumber(mEditPhone.getText().toString())) {
                    showLongToast("您输入的手机号码格式不正确！");
                } else {
                    // Login type 4 is passed as a fixed value, along with the phone number and the
                    // code as typed.
                    login(4, mEditPhone.getText().toString(), mEditSms.getText().toString());
                }
                break;
            case R.id.tv_get_code:
                // Requesting a code checks only the format, not the length rule that login
                // applies.
                if (!StringUtils.isMobilePhoneNumber(mEditPhone.getText().toString())) {
                    showLongToast("您输入的手机号码格式不正确！");
                } else {
                    ApiClient.getApi().getPhoneCode(mEditPhone.getText().toString(), 1)
                            .subscribe(new CommonObserver<BaseResp>(this, true) {
                                @Override
                                protected void onAccept(BaseResp baseResp) {
                                    if (baseResp.code == Const.SUCCESS) {
                                        // The wait starts only on a success code, so a failed
                                        // request leaves the text untouched.
                                        WindowUtils.codeWait(mTvGetCode, 60);
                                    }
                                }
                            });
                }
                break;
        }
    }

    private void login(int loginType, String phone, String sms) {
        ApiClient.getApi().frontLogin(loginType, phone, sms)
                .subscribe(new CommonObserver<LoginEntity>(this, true) {
                    @Override
                    protected void onAccept(LoginEntity entity) {
                        // A non-success code or null data stores nothing and keeps the user on
                        // this screen.
                        if (entity.code == Const.SUCCESS && entity.data != null) {
                            String studentName = entity.data.user.nickName;
                            showLongToast("登录成功！");

                            UserSp.getInstance().setLogin(true);
                            UserSp.getInstance().setToken(entity.data.authorization);
                            // A null nickname is replaced with "佚名" before the user is stored, so
                            // the stored user never has a null nickname.
                            if (null == studentName) {
                                entity.data.user.nickName = "佚名";
                                UserSp.getInstance().setUserBean(entity.data.user);
                            } else {
                                UserSp.getInstance().setUserBean(entity.data.user);
                            }
                            readyGo(MainActivity.class);
                            // Finishing removes this screen, so pressing back from MainActivity
                            // does not return to login.
                            finish();
                        }
                    }
                });
    }
}
