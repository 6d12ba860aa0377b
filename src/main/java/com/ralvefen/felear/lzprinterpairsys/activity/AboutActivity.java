/*
 * Shows the "About us" screen, fills in the customer service phone number from a server request,
 * and opens the phone dialer when that number is tapped. The number is written into the text view
 * only when the response code equals Const.SUCCESS and data is non-null. Otherwise the view keeps
 * the text from the layout, and that text is what the dialer receives.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.SystemparameterInfoEntity;
import com.misavio.android.library.Const;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.helper.CommonObserver;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("关于我们");
        // Runs once per initialView, and the result arrives asynchronously, so until the response
        // comes a tap dials whatever text the view holds.
        ApiClient.getApi().getFrontSystemparameterInfo()
                .subscribe(new CommonObserver<SystemparameterInfoEntity>(this, true) {
                    @Override
                    protected void onAccept(SystemparameterInfoEntity systemparameterInfoEntity) {
                       if (systemparameterInfoEntity.code == Const.SUCCESS && systemparameterInfoEntity.data != null){
                           mTvPhone.setText(systemparameterInfoEntity.data.customerPhone);
                       }
                    }
                });
    }

    @OnClick({R.id.tv_phone})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_phone:
               Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + mTvPhone.getText().toString().trim()));
               startActivity(intent);
                break;
        }
    }
}
