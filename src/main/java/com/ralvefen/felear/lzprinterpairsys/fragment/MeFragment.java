package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.activity.BrandConcernListActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.LoginActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MessageActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MyDownloadActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MyInformationActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.RepairServiceActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.SettingActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.UserInfoActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.WalletActivity;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MessageCountEntity;
import com.misavio.android.library.Const;
import com.misavio.android.library.base.BaseFragment;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.http.entity.LoginEntity;
import com.misavio.android.library.sp.UserSp;
import com.misavio.android.library.utils.ImageUtils;

public class MeFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_set)
    ImageView mIvSet;
    @BindView(R.id.tv_my_information)
    TextView mTvMyInformation;
    @BindView(R.id.tv_brand_concern)
    TextView mTvBrandConcern;
    @BindView(R.id.tv_call_repair)
    TextView mTvCallRepair;
    @BindView(R.id.tv_my_download)
    TextView mTvMyDownload;
    @BindView(R.id.tv_my_bag)
    TextView mTvMyBag;
    @BindView(R.id.tv_dian)
    TextView mIvDian;

    public static MeFragment newInstance(String text) {
        MeFragment fragmentCommon = new MeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragmentCommon.setArguments(bundle);
        return fragmentCommon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initialView(View view) {
        super.initialView(view);
        ImmersionBar(R.color.colorAccent,false);
    }

    @Override
    public void freshData() {
        super.freshData();
        LoginEntity.DataBean.UserBean userBean = UserSp.getInstance().getUserBean();
           if (userBean != null) {
               if (userBean.phoneNumber != null && mTvPhone != null) {
                   mTvPhone.setText(userBean.phoneNumber);
               }
               if (mIvHead != null) {
                   ImageUtils.loadCircleImageUrl(getActivity(), mIvHead, userBean.photopath);
               }
               getMessageCount();
           } else {
               mTvPhone.setText("请登录");
               mIvHead.setImageResource(R.mipmap.geren);
               mIvDian.setVisibility(View.INVISIBLE);
               mTvPhone.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (UserSp.getInstance().getUserBean() == null) {
                           readyGo(LoginActivity.class);
                       }
                   }
               });
           }
    }

    @OnClick({R.id.iv_head, R.id.iv_message, R.id.iv_set, R.id.tv_my_information, R.id.tv_brand_concern, R.id.tv_call_repair, R.id.tv_my_download, R.id.tv_my_bag})
    public void onClick(View view) {
        if (!isLogin()) {
            readyGo(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                readyGo(UserInfoActivity.class);
                break;
            case R.id.iv_message:
                readyGo(MessageActivity.class);
                break;
            case R.id.iv_set:
                readyGo(SettingActivity.class);
                break;
            case R.id.tv_my_information:
                readyGo(MyInformationActivity.class);
                break;
            case R.id.tv_brand_concern:
                readyGo(BrandConcernListActivity.class);
                break;
            case R.id.tv_call_repair:
                readyGo(RepairServiceActivity.class);
                break;
            case R.id.tv_my_download:
                readyGo(MyDownloadActivity.class);
                break;
            case R.id.tv_my_bag:
                readyGo(WalletActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * fragment 更改状态栏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            ImmersionBar(R.color.colorPrimary, true);
        } else {
            ImmersionBar(R.color.colorAccent, false);
        }
    }

    /**
     * 获取未读消息个数
     */
    private void getMessageCount() {
        ApiClient.getApi().getUnreadCount()
                .subscribe(new CommonObserver<MessageCountEntity>(this, true) {

                    @Override
                    protected void onAccept(MessageCountEntity mMessageCountEntitym) {
                        if (mMessageCountEntitym.code == Const.SUCCESS) {
                            if (mIvDian != null) {
                                mIvDian.setText(mMessageCountEntitym.data + "");
                                if (mMessageCountEntitym.data > 0) {
                                    mIvDian.setVisibility(View.VISIBLE);
                                } else {
                                    mIvDian.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                });
    }
}
