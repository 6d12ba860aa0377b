/*
 * Hosts five tab fragments in a CustomViewPager, with a bottom bar of five LinearLayouts. Pages
 * are indexed 0 main, 1 brand, 2 data, 3 question and 4 mine, and mFragments order, both switch
 * statements and the bar items all follow that numbering. Tapping a bar item moves the pager,
 * swiping fires onPageSelected, and both paths mark the matching bar item through tabSelected.
 * They also call ImmersionBar with colorAccent for the mine page and colorPrimary for the rest.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.fragment.BrandFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.DataFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.MainFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.MeFragment;
import com.ralvefen.felear.lzprinterpairsys.fragment.QuestionFragment;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;
    @BindView(R.id.ll_mine)
    LinearLayout mLlMine;
    /**
     * The list order sets the page indices, and MyAdapter serves pages straight from it.
     */
    private List<Fragment> mFragments;

    /**
     * Clears the base class's mTranslucentStatus and mShowBack flags before any view setup runs.
     */
    public Main2Activity() {
        mTranslucentStatus = false;
        mShowBack = false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initialView() {
        super.initialView();

        // After the activity is recreated, the fragment manager may bring back old fragments.
        // FragmentPagerAdapter reuses fragments it finds by tag, so these are removed first, and
        // the new instances in mFragments are the ones shown.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                fragmentTransaction.remove(fragment);
            }
            // Committing now completes the removal before the adapter is set. Allowing state loss
            // avoids an exception if the state has already been saved.
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        MainFragment mMainFragment = MainFragment.newInstance("首页");
        BrandFragment mBrandFragment = BrandFragment.newInstance("品牌");
        DataFragment mDataFragment = DataFragment.newInstance("资料");
        QuestionFragment mQuestionFragment = QuestionFragment.newInstance("问答");
        MeFragment mMeFragment = MeFragment.newInstance("我的");

        mFragments = new ArrayList<>(5);
        mFragments.add(mMainFragment);
        mFragments.add(mBrandFragment);
        mFragments.add(mDataFragment);
        mFragments.add(mQuestionFragment);
        mFragments.add(mMeFragment);

        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Three pages on each side stay attached. From page 2, that keeps all four other pages.
        viewPager.setOffscreenPageLimit(3);
        // The pager starts on page 0 and onPageSelected is not called for the initial page, so the
        // main item is marked by hand.
        mLlMain.setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent calls see it. The "login" mode currently
        // triggers no action.
        setIntent(intent);
        String mode = intent.getStringExtra("mode");
        if (mode != null)
            switch (mode) {
                case "login":
                    break;
            }
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tabSelected(mLlMain);
                ImmersionBar(R.color.colorPrimary, true);
                break;
            case 1:
                tabSelected(mLlBrand);
                ImmersionBar(R.color.colorPrimary, true);
                break;
            case 2:
                tabSelected(mLlData);
                ImmersionBar(R.color.colorPrimary, true);
                break;
            case 3:
                tabSelected(mLlQuestion);
                ImmersionBar(R.color.colorPrimary, true);
                break;
            case 4:
                tabSelected(mLlMine);
                ImmersionBar(R.color.colorAccent, true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * All five items are cleared before the given one is selected, so exactly one item stays
     * selected.
     */
    private void tabSelected(LinearLayout linearLayout) {
        mLlMain.setSelected(false);
        mLlBrand.setSelected(false);
        mLlData.setSelected(false);
        mLlMine.setSelected(false);
        mLlQuestion.setSelected(false);
        linearLayout.setSelected(true);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.ll_main, R.id.ll_mine, R.id.ll_data, R.id.ll_question, R.id.ll_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main:
                ImmersionBar(R.color.colorPrimary, true);
                // setCurrentItem also fires onPageSelected when the page changes, which repeats
                // the same tab and bar updates.
                viewPager.setCurrentItem(0);
                tabSelected(mLlMain);
                break;
            case R.id.ll_brand:
                ImmersionBar(R.color.colorPrimary, true);
                viewPager.setCurrentItem(1);
                tabSelected(mLlBrand);
                break;
            case R.id.ll_data:
                ImmersionBar(R.color.colorPrimary, true);
                viewPager.setCurrentItem(2);
                tabSelected(mLlData);
                break;
            case R.id.ll_question:
                ImmersionBar(R.color.colorPrimary, true);
                viewPager.setCurrentItem(3);
                tabSelected(mLlQuestion);
                break;
            case R.id.ll_mine:
                ImmersionBar(R.color.colorAccent, true);
                viewPager.setCurrentItem(4);
                tabSelected(mLlMine);
                break;
        }
    }

    /**
     * Serves mFragments by index, so the page count is the list's size, which is five.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
