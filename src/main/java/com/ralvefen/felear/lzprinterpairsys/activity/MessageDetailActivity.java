/*
 * Shows one message fetched by id, in one of two layouts chosen by the "messageType" extra. Both
 * branches call the same frontMessageInfo endpoint and fill the title, content and formatted time
 * from the response. Type "1" sets a system-message title and also loads the background image.
 * Type "2" sets a personal-message title and hides the image view. Any other type leaves the
 * screen with no title and sends no request.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MessageDetailEntity;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.StringUtils;

public class MessageDetailActivity extends BaseActivity {
    private String type;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_title_message)
    TextView mTvTitleMessage;
    private String id;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initialView() {
        super.initialView();
        // type is compared with equals immediately, so callers must supply a non-null
        // "messageType" extra, which MessageActivity takes from the tapped list entry.
        type = getIntent().getStringExtra("messageType");
        id = getIntent().getStringExtra("id");
        if (type.equals("1")) {
            setTitle("系统消息");
            ApiClient.getApi().frontMessageInfo(id).subscribe(new CommonObserver<MessageDetailEntity>(this, true) {
                @Override
                protected void onAccept(MessageDetailEntity entity) {
                    // Runs only after a successful response, and these reads assume data and
                    // data.message are both present.
                    mTvContent.setText(entity.data.message.context);
                    mTvTitleMessage.setText(entity.data.message.title);
                    mTvTime.setText(StringUtils.getObjDataTime("yyyy-MM-dd HH:mm:ss", entity.data.message.ctime));
                    ImageUtils.loadImageUrl(MessageDetailActivity.this, mIvBg, entity.data.message.photopath);
                }
            });
        } else if (type.equals("2")) {
            setTitle("我的消息");
            // GONE rather than INVISIBLE, so the image takes no layout space for this message
            // type, and no image URL is loaded for it.
            mIvBg.setVisibility(View.GONE);
            ApiClient.getApi().frontMessageInfo(id).subscribe(new CommonObserver<MessageDetailEntity>(this, true) {
                @Override
                protected void onAccept(MessageDetailEntity entity) {
                    mTvContent.setText(entity.data.message.context);
                    mTvTitleMessage.setText(entity.data.message.title);
                    mTvTime.setText(StringUtils.getObjDataTime("yyyy-MM-dd HH:mm:ss", entity.data.message.ctime));
                }
            });
        }
    }
}
