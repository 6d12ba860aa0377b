/*
 * Hosts the app's main screen as a bottom tab bar of five fragments. The instance initializer sets
 * two inherited base-activity flags to false before any lifecycle code runs. initialView builds
 * the tab list and hands it, with the support fragment manager, to the TabView. onNewIntent
 * handles a relaunch of this already running activity by reading a "mode" extra and switching to
 * the login screen when asked.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.fragment.BrandFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.DataFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.MainFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.MeFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.QuestionFragment;
import com.misavio.android.library.base.BaseActivity;
import com.ycl.tabview.library.TabView;
import com.ycl.tabview.library.TabViewChild;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    {
        // An instance initializer runs during construction, so these inherited flags already hold
        // false when the base class's onCreate code reads them.
        mTranslucentStatus = false;
        mShowBack = false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialView() {
        super.initialView();
        TabView tabView = findViewById(R.id.tabView);
        setMargins(tabView, this);
        List<TabViewChild> tabViewChildList = new ArrayList<>();
        // Each tab gets two icon resources, a label, and a fragment built with the same label
        // string. List order is tab order, so this first entry is the tab chosen by the default
        // position of 0 below.
        TabViewChild tabViewChild01 = new TabViewChild(R.mipmap.shouye, R.mipmap.shouyeee, "首页", MainFragment.newInstance("首页"));
        TabViewChild tabViewChild02 = new TabViewChild(R.mipmap.pinpai, R.mipmap.pingpai, "品牌", BrandFragment.newInstance("品牌"));
        TabViewChild tabViewChild03 = new TabViewChild(R.mipmap.ziliaokap, R.mipmap.ziliao, "资料", DataFragment.newInstance("资料"));
        TabViewChild tabViewChild04 = new TabViewChild(R.mipmap.wemnda, R.mipmap.wendadan, "问答", QuestionFragment.newInstance("问答"));
        TabViewChild tabViewChild05 = new TabViewChild(R.mipmap.wodeowo, R.mipmap.wode, "我的", MeFragment.newInstance("我的"));
        tabViewChildList.add(tabViewChild01);
        tabViewChildList.add(tabViewChild02);
        tabViewChildList.add(tabViewChild03);
        tabViewChildList.add(tabViewChild04);
        tabViewChildList.add(tabViewChild05);

        tabView.setTabViewDefaultPosition(0);
        tabView.setTabViewChild(tabViewChildList, getSupportFragmentManager());


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this new intent instead
        // of the one that first started the activity.
        setIntent(intent);
        String mode = intent.getStringExtra("mode");
        // A switch on a null String throws NullPointerException, so intents without a mode skip
        // it. Any mode other than "login" is ignored.
        if (mode != null) {
            switch (mode) {
                case "login":
                    readyGoThenKill(LoginActivity.class);
                    break;
            }
        }
    }
}
