/*
 * Shows and edits the signed-in user's profile: avatar, nickname and phone number. initialView
 * asks the server for the profile, stores it in the UserSp cache and draws it; onResume draws
 * again from that same cache, so the screen always reads its values from the cache. A tap on the
 * header opens a photo picker and a tap on the name opens a nickname dialog; the picked file or
 * the typed text goes to updateUserInfo. That method uploads a multipart form and, on success,
 * updates the cached bean and redraws. onActivityResult must pass results to the picker so a
 * chosen photo reaches its callback.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.misavio.android.library.Const;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.SingleInputDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.http.entity.LoginEntity;
import com.misavio.android.library.popup_window.TackPicturePopupWindow;
import com.misavio.android.library.sp.UserSp;
import com.misavio.android.library.utils.ImageUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料
 */

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.layout_header)
    LinearLayout mLayoutHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_name)
    LinearLayout mLayoutName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.layout_phone)
    LinearLayout mLayoutPhone;

    /**
     * Avatar picker; its listener passes the chosen file to updateUserInfo with a null name, so
     * only the image part is sent.
     */
    private TackPicturePopupWindow mPwTackPic;
    /**
     * Nickname editor; confirming passes the text to updateUserInfo with a null file, so only the
     * nickname part is sent.
     */
    private SingleInputDialog nickDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("个人资料");
        getUserInfo();
        mPwTackPic = new TackPicturePopupWindow(this, new TackPicturePopupWindow.TackFileListener() {
            @Override
            public void tackFile(File file) {
                updateUserInfo(file, null);
            }
        });
        nickDialog = new SingleInputDialog(this, "修改昵称", 7, 1);
        nickDialog.setOnConfirmClickListener(new SingleInputDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String content) {
                updateUserInfo(null, content);
            }
        });
        mPwTackPic.setUcrop(500, 500, 1);

    }

    /**
     * Fills the cached user bean and shows it; setUserInfo also reads that cache on every resume.
     */
    private void getUserInfo() {
        ApiClient.getApi().userInfo().subscribe(new CommonObserver<LoginEntity>(this, true) {
            @Override
            protected void onAccept(LoginEntity loginEntity) {
                // Only a success code with a non-null data block updates the cache; any other
                // response leaves the cached bean and the screen as they were.
                if (loginEntity.code == Const.SUCCESS && loginEntity.data != null) {
                    String nickName = loginEntity.data.user.nickName;
                    // A missing nickname is replaced by a placeholder name before caching, so the
                    // profile cached here never holds a null name.
                    if (nickName == null) {
                        loginEntity.data.user.nickName = "佚名";
                        UserSp.getInstance().setUserBean(loginEntity.data.user);
                    } else {
                        UserSp.getInstance().setUserBean(loginEntity.data.user);
                    }
                    setUserInfo();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the cache again each time the screen returns, which shows edits made elsewhere; on
        // first start it may draw an older cached bean until getUserInfo's response arrives.
        setUserInfo();
    }

    public void setUserInfo() {
        LoginEntity.DataBean.UserBean userBean = UserSp.getInstance().getUserBean();
        // With no cached user, only the default avatar is set; the name and phone views keep
        // whatever text they already had.
        if (userBean != null) {
            ImageUtils.loadCircleImageUrl(this, mIvHead, userBean.photopath);
            mTvName.setText(userBean.nickName);
            mTvPhone.setText(userBean.phoneNumber);
        } else {
            mIvHead.setImageResource(R.mipmap.geren);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gets the camera or gallery result only through this call, so it must be kept
        // for tackFile to fire.
        mPwTackPic.setResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.layout_header, R.id.layout_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_header:
                mPwTackPic.show();
                break;
            case R.id.layout_name:
                nickDialog.show("昵称");
                break;
        }
    }

    /**
     * Each caller here passes exactly one non-null argument. Each non-null argument adds its own
     * form part, userImg or nickName, so the same request shape serves both edits.
     */
    private void updateUserInfo(final File file, final String userName) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("userImg", file.getName(), imageBody);
        }
        if (userName != null) {
            builder.addFormDataPart("nickName", userName);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // Requires a cached user bean, because its userId is read directly to address the update.
        ApiClient.getApi().updateUsers(UserSp.getInstance().getUserBean().userId, parts)
                .subscribe(new CommonObserver<BaseResp>(this, true) {
                    @Override
                    protected void onAccept(BaseResp baseResp) {
                        // On success the cache is patched locally instead of fetched again: the
                        // nickname becomes the typed text, and the avatar path becomes the local
                        // file path that the circle loader then shows.
                        LoginEntity.DataBean.UserBean userBean = UserSp.getInstance().getUserBean();
                        if (userName != null) {
                            userBean.nickName = userName;
                            showLongToast("修改名称成功！");
                        }
                        if (file != null) {
                            userBean.photopath = file.toString();
                            showLongToast("修改头像成功！");
                        }
                        UserSp.getInstance().setUserBean(userBean);
                        setUserInfo();
                    }
                });
    }
}
