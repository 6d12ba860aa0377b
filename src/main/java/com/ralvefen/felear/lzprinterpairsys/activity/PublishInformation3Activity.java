/*
 * Collects brand, category and price for an information post and sends it to the server as a
 * multipart form, either as a new post or as an update to an item passed in the intent under
 * "bean". Brand and price lists load from the API when the view starts, and categories load per
 * brand; in edit mode the loaded lists are matched against the item's ids to fill the labels. One
 * bottom dialog at a time lets the user pick from the list behind the tapped row, and the choice
 * is written into the labels and into both beans. Title, description, analysis, resolution text
 * and image files arrive from other screens through EventBus subscribers. Submit checks the labels
 * against the loaded lists before choosing the create or the update request.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.dialog.AlertDialog;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CategroyEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSetMoneyListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.StringCodeUtils;
import com.misavio.android.library.Const;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.ConfirmDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.sp.UserSp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishInformation3Activity extends BaseActivity {
    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Index of the highlighted row in the open dialog. It is shared by all three dialogs and reset
     * to 0 after each confirm or cancel, so every dialog opens with its first row highlighted.
     */
    private int checkPosition;
    /**
     * Labels shown by the dialog adapter, rebuilt from mBrand, mCategroy or mPrice on each tap, so
     * a dialog row index maps back to the list that filled it, offset by one for prices because a
     * free entry is inserted first.
     */
    private List<String> mData;
    /**
     * Categories from the latest getFrontCategoryByBrandName response that carried a list; each
     * brand confirm fetches and replaces it.
     */
    private List<CategroyEntity.DataBean.CategoryListBean> mCategroy;
    /**
     * Set by getAllBrand; while null or empty, the brand and category rows only toast and
     * inspection returns false.
     */
    private List<BrandEntity.DataBean.BrandListBean> mBrand;
    /**
     * Paid price options from getFrontSetMoneyList; while null or empty, the price row does
     * nothing and inspection returns false.
     */
    private List<FrontSetMoneyListEntity.DataBean> mPrice;


    /**
     * Which list the open dialog holds: 0 brand, 1 category, 2 price. It stays -1 until a dialog
     * is first shown, and the confirm switch has no branch for -1.
     */
    private int type =-1;
    /**
     * Id of the chosen paid price. The dialog sets it to blank for the free pick, but inspection
     * runs before every send and overwrites it with the matched entry's id or "0" for the free
     * label.
     */
    private String moneyId = "";
    private double mDouprice;
    /**
     * mInformationListBean gathers the fields of a new post; mInformation is the item being
     * edited, read from the intent, and it being non-null is what switches the screen to edit
     * mode. Dialog picks and event data are written to both, so either submit path sees them.
     */
    private FrontInfoEntity.DataBean.InformationListBean mInformationListBean,mInformation;
    /**
     * Image files keyed by descPath, analPath or resoPath, merged in by fileList, which is the
     * only place the map is created. Keys may map to null; submit strips those before building
     * parts.
     */
    private HashMap<String, File> mHashMap;
    /**
     * Per-image codes sent by updateDataInfo. They live on the instance, so a value set by one
     * call carries into the next unless that call overwrites it.
     */
    String descCode="0";
    String analCode="0";
    String resoCode="0";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_information3;
    }
    @BindView(R.id.rl_publishInformation3)
    LinearLayout rlPublishInformation3;
    /**
     * Sets up the labels and the new-post bean, starts the brand and price requests, then reads
     * the edited item. The requests are issued before mInformation is assigned, and their
     * callbacks check it when the responses arrive.
     */
    @Override
    protected void initialView() {
        super.initialView();
        setMargins(rlPublishInformation3,this);
        setTitle("发布");
        mData = new ArrayList<>();
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("取消");
        mInformationListBean = new FrontInfoEntity.DataBean.InformationListBean();
        // The nickname is captured here once; only setSubmits sends it.
        mInformationListBean.nickName = UserSp.getInstance().getUserBean().nickName;
        getAllBrand();
        getFrontSetMoneyList();
        mInformation = (FrontInfoEntity.DataBean.InformationListBean) getIntent().getSerializableExtra("bean");
        if (mInformation!=null){
            // Edit mode shows the stored price in the "￥ " + amount form that inspection compares
            // against mPrice labels; isfree "0" shows the free label instead.
            if (mInformation.isfree.equals("0")){
                mTvPrice.setText("免费");
            }else {
                mTvPrice.setText("￥ "+mInformation.price);
            }
        }
        if (mInformation!=null){
            setTitle("修改");
        }
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();
        // The right-hand cancel text leaves the flow and returns to MainActivity without sending
        // anything.
        if (mTvRight!=null){
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(MainActivity.class);
                }
            });
        }
    }

    /**
     * Builds a fresh dialog on every tap, fills mData from the list behind the tapped row and
     * shows it; the confirm handler then applies the highlighted row according to type. When the
     * backing list is missing, only a toast appears, or nothing for prices, and the built dialog
     * is never shown.
     */
    @OnClick({R.id.ll_brand, R.id.ll_type, R.id.ll_price})
    public void onViewClicked(View view) {

        // Not cancelable, so only the cancel and confirm buttons close it, and both reset
        // checkPosition.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_information)//dialog布局
                .formBottom(true)
                .setCancelable(false)
                .fullWidth().create();
        RecyclerView rv_dialog_information = dialog.findViewById(R.id.rv_dialog_information);

        rv_dialog_information.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv_dialog_information.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mData itself, so the clear and refill in the switch below change what
        // it shows.
        DialogAdapter mDialogAdapter = new DialogAdapter(R.layout.dialog_information_adapter_item, mData);
        rv_dialog_information.setAdapter(mDialogAdapter);

        mDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only moves the highlight; nothing is applied until confirm. Redrawing
                // every row lets convert recolour both the old and the new highlight.
                checkPosition = position;
                mDialogAdapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.tv_concal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkPosition = 0;
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read from mData before the switch; for a brand it is the name used
                // to fetch categories.
                String text = mData.get(checkPosition).toString();
                switch (type) {
                    case 0:
                        // A brand pick sets brandId and fetches that brand's categories. The
                        // category label is left as it was, and inspection later rejects it if it
                        // is not in the new list.
                        mInformationListBean.brandId = mBrand.get(checkPosition).brandId;
                        getFrontCategoryByBrandName(text);
                        if (mInformation!=null)
                        mInformation.brandId = mBrand.get(checkPosition).brandId;
                        mTvBrand.setText(text);
                        break;
                    case 1:
                        mInformationListBean.categoryId = mCategroy.get(checkPosition).categoryId;
                        if (mInformation!=null)
                        mInformation.categoryId = mCategroy.get(checkPosition).categoryId;
                        mTvType.setText(text);
                        break;
                    case 2:
                        // Row 0 is the free entry inserted ahead of the prices, so paid row n maps
                        // to mPrice index n-1. Example: prices 5.0 and 10.0 give rows free, ￥ 5.0,
                        // ￥ 10.0; picking row 2 reads mPrice.get(1), which is 10.0.
                        if (checkPosition == 0) {
                            moneyId = "";
                            mInformationListBean.isfree = "0";
                            if (mInformation!=null)
                            mInformation.isfree = "0";
                        } else {
                            mDouprice = mPrice.get(checkPosition - 1).money;
                            moneyId = mPrice.get(checkPosition - 1).moneyId;
                            mInformationListBean.isfree = "1";
                            if (mInformation!=null)
                            mInformation.isfree = "1";
                        }

                        mTvPrice.setText(text);
                        break;
                }
                dialog.dismiss();
                checkPosition = 0;
            }
        });

        switch (view.getId()) {
            case R.id.ll_brand:
                // Clears and rebuilds the same list object the adapter already holds.
                if (mData != null && mData.size() > 0)
                    mData.clear();
                if (!(mBrand == null || mBrand.isEmpty())) {
                    for (int i = 0; i < mBrand.size(); i++) {
                        mData.add(mBrand.get(i).brandName);
                    }
                    if (mDialogAdapter != null) {
                        mDialogAdapter.setNewData(mData);
                    }
                    mDialogAdapter.notifyDataSetChanged();
                    dialog.show();
                    // type is set after show, but the confirm handler reads it only after a user
                    // tap, by which point it is set.
                    type = 0;
                } else
                    showLongToast("没有品牌数据");
                break;
            case R.id.ll_type:
                // Categories can be chosen only when the brand label exactly equals a loaded brand
                // name. The loop has no break, so any match sets flag.
                if (!(mBrand == null || mBrand.isEmpty())) {
                    boolean flag = false;
                    for (int i = 0; i < mBrand.size(); i++) {
                        if (mBrand.get(i).brandName.equals(mTvBrand.getText().toString())) {
                            flag = true;
                        }
                    }
                    if (flag==false){
                        showLongToast("请输入品牌");
                    }else {
                        if (mData != null && mData.size() > 0)
                            mData.clear();
                        if (!(mCategroy == null || mCategroy.isEmpty())) {
                            for (int i = 0; i < mCategroy.size(); i++) {
                                mData.add(mCategroy.get(i).categoryName);
                            }
                            if (mDialogAdapter != null) {
                                mDialogAdapter.setNewData(mData);
                            }
                            mDialogAdapter.notifyDataSetChanged();
                            dialog.show();
                            type = 1;
                        } else
                            showLongToast("没有分类数据");
                    }
                } else
                    showLongToast("没有品牌数据,不能获取分类");
                break;
            case R.id.ll_price:
                if (mData != null && mData.size() > 0)
                    mData.clear();
                // An empty or missing price list leaves the dialog unshown and shows no toast.
                if (!(mPrice == null || mPrice.isEmpty())) {
                    for (int i = 0; i < mPrice.size(); i++) {
                        mData.add("￥ " + mPrice.get(i).money);
                    }
                    // The free entry is inserted at index 0 after the paid labels are added,
                    // shifting each of them down by one.
                    mData.add(0, "免费");
                    if (mDialogAdapter != null) {
                        mDialogAdapter.setNewData(mData);
                    }
                    mDialogAdapter.notifyDataSetChanged();
                    dialog.show();
                    type = 2;
                }
                break;
        }
    }

    /**
     * Runs inspection, which also sets moneyId, then asks for confirmation; only the confirm
     * button sends anything. Edit mode, with mInformation non-null, goes to updateDataInfo;
     * otherwise setSubmits runs.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (inspection()) {
            ConfirmDialog mConfirmDialog = new ConfirmDialog(this, "是否确定发布该条资讯心得？");
            mConfirmDialog.show();
            mConfirmDialog.setTextconfirm("确定");
            mConfirmDialog.setTextCancel("取消");
            mConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    // Drops keys whose File is null, so the containsKey checks in the request
                    // builders see only real files. mHashMap exists only after a fileList call.
                    if (mHashMap.containsKey("descPath")&&mHashMap.get("descPath")==null){
                        mHashMap.remove("descPath");
                    }
                    if (mHashMap.containsKey("analPath")&&mHashMap.get("analPath")==null){
                        mHashMap.remove("analPath");
                    }
                    if (mHashMap.containsKey("resoPath")&&mHashMap.get("resoPath")==null){
                        mHashMap.remove("resoPath");
                    }
                    if (mInformation==null){
                        setSubmits();
                    }else {
                        updateDataInfo();
                    }
                }
            });
        }
    }
    /**
     * Creates a new post. It adds one file part for each image key present, then the text fields.
     * Title, the three texts and nickName go through StringCodeUtils.encode; ids, isfree and
     * moneyId are sent as they are.
     */
    private void setSubmits(){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Repeats the null stripping from onConfirm, so a call that did not pass through onConfirm
        // also skips null files.
        if (mHashMap.containsKey("descPath")&&mHashMap.get("descPath")==null){
            mHashMap.remove("descPath");
        }
        if (mHashMap.containsKey("analPath")&&mHashMap.get("analPath")==null){
            mHashMap.remove("analPath");
        }
        if (mHashMap.containsKey("resoPath")&&mHashMap.get("resoPath")==null){
            mHashMap.remove("resoPath");
        }
            if (mHashMap.containsKey("descPath")){
                // The part's body is the file's content, and its filename is the File's own name;
                // the form field name is the map key.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("descPath"));
                builder.addFormDataPart("descPath", mHashMap.get("descPath").getName(), imageBody);
            }
            if (mHashMap.containsKey("analPath")){
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("analPath"));
                builder.addFormDataPart("analPath", mHashMap.get("analPath").getName(), imageBody);
            }
            if (mHashMap.containsKey("resoPath")){
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("resoPath"));
                builder.addFormDataPart("resoPath", mHashMap.get("resoPath").getName(), imageBody);
            }

            builder.addFormDataPart("title", StringCodeUtils.encode(mInformationListBean.title));
            builder.addFormDataPart("categoryId", mInformationListBean.categoryId);
            builder.addFormDataPart("brandId", mInformationListBean.brandId);
            builder.addFormDataPart("isfree", mInformationListBean.isfree);
            builder.addFormDataPart("moneyId", moneyId);
            builder.addFormDataPart("questionDesc", StringCodeUtils.encode(mInformationListBean.questionDesc));
            builder.addFormDataPart("questionAnal", StringCodeUtils.encode(mInformationListBean.questionAnal));
            builder.addFormDataPart("resolved", StringCodeUtils.encode(mInformationListBean.resolved));
            builder.addFormDataPart("nickName", StringCodeUtils.encode(mInformationListBean.nickName));

            // The body is built only to collect its parts, and the API call receives that part
            // list.
            List<MultipartBody.Part> parts = builder.build().parts();
            ApiClient.getApi()
                    .addfrontInfo(parts)
                    .subscribe(new CommonObserver<BaseResp>(this, true) {
                        @Override
                        protected void onAccept(BaseResp entity) {
                            // On success, posts a one-entry map under event_refreshdata for
                            // subscribers elsewhere, toasts, then returns to MainActivity; any
                            // other code does nothing in this callback.
                            if (entity.code==Const.SUCCESS){
                                Map<String,String> hMap = new HashMap<>();
                                hMap.put("1","1");
                                EventBus.getDefault().post(hMap, "event_refreshdata");
                                showLongToast("发布成功");
                                readyGo(MainActivity.class);
                            }
                        }
                    });
    }
    /**
     * Sends the new post as separate plain fields, with no images and no encoding. On success it
     * toasts and returns to MainActivity without posting the refresh event.
     */
    private void setSubmit(){
            ApiClient.getApi()
                    .addfrontInfo(
                            mInformationListBean.title,
                            mInformationListBean.categoryId,
                            mInformationListBean.brandId,
                            mInformationListBean.isfree,
                            moneyId,
                            mInformationListBean.questionDesc,
                            mInformationListBean.questionAnal,
                            mInformationListBean.resolved,
                            mInformationListBean.nickName)
                    .subscribe(new CommonObserver<BaseResp>(this, true) {
                        @Override
                        protected void onAccept(BaseResp entity) {
                            if (entity.code==Const.SUCCESS){
                                showLongToast("发布成功");
                                readyGo(MainActivity.class);
                            }
                        }
                    });
    }


    /**
     * Same fields as setSubmit(), with a list of image parts, such as the one getPic builds,
     * passed as the last argument.
     */
    private void setSubmit(List<MultipartBody.Part> file){
        ApiClient.getApi() .addfrontInfo(
                        mInformationListBean.title,
                        mInformationListBean.categoryId,
                        mInformationListBean.brandId,
                        mInformationListBean.isfree,
                        moneyId,
                        mInformationListBean.questionDesc,
                        mInformationListBean.questionAnal,
                        mInformationListBean.resolved,
                        mInformationListBean.nickName,file)
                .subscribe(new CommonObserver<BaseResp>(this, true) {
                    @Override
                    protected void onAccept(BaseResp entity) {
                        if (entity.code==Const.SUCCESS){
                            showLongToast("发布成功");
                            readyGo(MainActivity.class);
                        }
                    }
                });
    }

    /**
     * Builds one form part for each image key present in mHashMap, named by the key and carrying
     * the file's name. Null values are not stripped here. With no image keys, OkHttp's
     * MultipartBody.Builder.build throws, because a multipart body needs at least one part.
     */
    private List<MultipartBody.Part> getPic() {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            if (mHashMap.containsKey("descPath")){
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("descPath"));
                builder.addFormDataPart("descPath", mHashMap.get("descPath").getName(), imageBody);
            }
            if (mHashMap.containsKey("analPath")){
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("analPath"));
                builder.addFormDataPart("analPath", mHashMap.get("analPath").getName(), imageBody);
            }
            if (mHashMap.containsKey("resoPath")){
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("resoPath"));
                builder.addFormDataPart("resoPath", mHashMap.get("resoPath").getName(), imageBody);
            }
        return builder.build().parts();
    }



    /**
     * Merges incoming image files into mHashMap, creating the map on first use. The whole incoming
     * map is merged if it holds any of the three image keys, and a map with none is ignored.
     * Repeating putAll for each key found has the same effect as one merge; a later post
     * overwrites an earlier file under the same key, null values included.
     */
    @Subscriber(tag = "event_file")
    public void fileList(HashMap<String,File> mFiles){
         if (mHashMap==null){
             mHashMap = new HashMap<>();
         }

        if (mFiles.containsKey("descPath")){
            mHashMap.putAll(mFiles);
        }if (mFiles.containsKey("analPath")){
            mHashMap.putAll(mFiles);
        }if (mFiles.containsKey("resoPath")){
            mHashMap.putAll(mFiles);
        }


     }
    /**
     * Takes the title and question description from the earlier step and copies them into the
     * new-post bean, and into the edited item when there is one.
     */
    @Subscriber(tag = "event_information_1")
    public void information1(FrontInfoEntity.DataBean.InformationListBean mInformations){
        mInformationListBean.title = mInformations.title;
        mInformationListBean.questionDesc = mInformations.questionDesc;
        if (mInformation!=null){
            mInformation.title = mInformations.title;
            mInformation.questionDesc = mInformations.questionDesc;
        }
    }
    /**
     * Takes the analysis and resolution text from the earlier step into both beans, as
     * information1 does for its fields.
     */
    @Subscriber(tag = "event_information_2")
    public void information2(FrontInfoEntity.DataBean.InformationListBean mInformations){
        mInformationListBean.questionAnal = mInformations.questionAnal;
        mInformationListBean.resolved = mInformations.resolved;
        if (mInformation!=null){
            mInformation.questionAnal = mInformations.questionAnal;
            mInformation.resolved = mInformations.resolved;
        }

    }

    /**
     * Draws the row whose adapter position equals the activity's checkPosition in sky_blue and
     * every other row in grey. Because it reads shared state, notifyDataSetChanged is needed after
     * checkPosition changes.
     */
    private class DialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DialogAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.title, item.toString());
            helper.setTextColor(R.id.title, checkPosition == helper.getAdapterPosition() ? getResourceColor(R.color.sky_blue) : getResourceColor(R.color.grey));
        }
    }

    /**
     * Stores the brand list. In edit mode it finds the brand whose id equals the item's brandId,
     * shows its name and loads that brand's categories, so the category label can be filled too.
     * The loop has no break, so every matching id triggers its own fetch.
     */
    private void getAllBrand() {
        ApiClient.getApi()
                .getFrontAllBrand()
                .subscribe(new CommonObserver<BrandEntity>(this, true) {
                    @Override
                    protected void onAccept(BrandEntity mBrandEntitym) {
                        if (mBrandEntitym.data != null) {
                            if (mBrandEntitym.data.brandList != null) {
                                mBrand = mBrandEntitym.data.brandList;
                                if (mInformation!=null){
                                    for (int i = 0; i <mBrand.size() ; i++) {
                                        if (mInformation.brandId.equals(mBrand.get(i).brandId)){
                                            mTvBrand.setText(mBrand.get(i).brandName);
                                            getFrontCategoryByBrandName(mBrand.get(i).brandName);
                                        }
                                    }
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Looks up categories by brand name, not id, and replaces mCategroy. In edit mode the category
     * whose id matches the item's categoryId is written to the label. It runs from both the
     * edit-mode brand lookup and each brand confirm, and the response stored last is the one kept.
     */
    private void getFrontCategoryByBrandName(String brandName) {
        ApiClient.getApi()
                .getFrontCategoryByBrandName(brandName)
                .subscribe(new CommonObserver<CategroyEntity>(this, true) {
                    @Override
                    protected void onAccept(CategroyEntity mCategroyEntitym) {
                        if (mCategroyEntitym.data != null) {
                            if (mCategroyEntitym.data.categoryList != null) {
                                mCategroy = mCategroyEntitym.data.categoryList;
                                if (mInformation!=null){
                                    for (int i = 0; i < mCategroy.size(); i++) {
                                        if (mInformation.categoryId.equals(mCategroy.get(i).categoryId)){
                                            mTvType.setText(mCategroy.get(i).categoryName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Stores the paid price options, passing the argument 1 as it stands. A response with null
     * data leaves mPrice unchanged.
     */
    private void getFrontSetMoneyList() {
        ApiClient.getApi()
                .getFrontSetMoneyList(1)
                .subscribe(new CommonObserver<FrontSetMoneyListEntity>(this, true) {
                    @Override
                    protected void onAccept(FrontSetMoneyListEntity mFrontSetMoneyListEntity) {
                        if (mFrontSetMoneyListEntity.data != null) {
                            if (mFrontSetMoneyListEntity.data != null) {
                                mPrice = mFrontSetMoneyListEntity.data;

                            }
                        }
                    }
                });
    }
    /**
     * Checks the brand, category and price labels in that order against the loaded lists, toasting
     * and returning false at the first miss; a match needs exact text equality. The price step
     * also sets moneyId to the matching entry's id, or to "0" for the free label. A null or empty
     * price list returns false with no toast.
     */
    private boolean inspection() {
        boolean flag = true;
        // The loop does not stop at the first match; flag ends true if any brand name equals the
        // label.
        if (!(mBrand == null || mBrand.isEmpty())) {
            flag = false;
            for (int i = 0; i < mBrand.size(); i++) {
                if (mBrand.get(i).brandName.equals(mTvBrand.getText().toString())) {
                    flag = true;
                }
            }
            if (flag==false){
                showLongToast("请输入品牌");
                return false;
            }
        } else {
            showLongToast("没有品牌数据");
            return false;
        }

        // Category labels are checked against mCategroy as last fetched, which is the list for the
        // most recently loaded brand.
        if (!(mCategroy == null || mCategroy.isEmpty())) {
            flag = false;
            for (int i = 0; i < mCategroy.size(); i++) {
                if (mCategroy.get(i).categoryName.equals(mTvType.getText().toString())) {
                    flag = true;
                }
            }
            if (flag==false){
                showLongToast("请输入类型");
                return false;
            }
        } else {
            showLongToast("没有分类数据");
            return false;
        }

        // The label must equal an entry's dialog text, for example "￥ 10.0" for 10.0, so "￥ 15.0"
        // does not also match 5.0.
        if (!(mPrice == null || mPrice.isEmpty())) {
            flag = false;
            for (int i = 0; i < mPrice.size(); i++) {
                if (mTvPrice.getText().toString().equals("￥ " + mPrice.get(i).money)
                ) {
                    moneyId = mPrice.get(i).moneyId;
                    flag = true;
                }
            }
            // The free label is checked after the loop and returns at once. It passes even though
            // it is not in mPrice, and its moneyId of "0" replaces any id set in the loop.
            if (mTvPrice.getText().toString().equals("免费")){
                moneyId = "0";
                return true;
            }
            if (flag==false){
                showLongToast("请输入价格");
                return false;
            }
        } else {
            return false;
        }

        return true;
    }


    /**
     * Sends the edited item as a multipart form with its infoSn, the current field values of
     * mInformation, moneyId, and a code for each image. Text is sent without
     * StringCodeUtils.encode, unlike setSubmits, and nickName is not sent. The callback posts
     * event_refreshdata, toasts and returns to MainActivity for any response it receives.
     */
    private void updateDataInfo(){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each code starts from the stored path: "1" gives "1", any other non-null value gives
        // "0", and null keeps the field's current value. A new file under that key then sets "2"
        // and adds its part. Example: descPath "1" with no new desc file sends descCode "1"; with
        // a new file it sends "2".
        if (mInformation.descPath!=null){
            if (mInformation.descPath.equals("1")){
                descCode="1"; }else {
                descCode="0";
            }
        }
        if (mHashMap.containsKey("descPath")&&mHashMap.get("descPath")!=null){
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("descPath"));
            builder.addFormDataPart("descPath", mHashMap.get("descPath").getName(), imageBody);
            descCode="2";
        }
        if (mInformation.analPath!=null){
            if (mInformation.analPath.equals("1")){
                analCode="1"; }else {
                analCode="0";
            }
        }
        if (mHashMap.containsKey("analPath")&&mHashMap.get("analPath")!=null){
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("analPath"));
            builder.addFormDataPart("analPath", mHashMap.get("analPath").getName(), imageBody);
            analCode="2";
        }
        if (mInformation.resoPath!=null){
            if (mInformation.resoPath.equals("1")){
                resoCode="1"; }else {
                resoCode="0";
            }
        }
        if (mHashMap.containsKey("resoPath")&&mHashMap.get("resoPath")!=null){
            resoCode="2";
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mHashMap.get("resoPath"));
            builder.addFormDataPart("resoPath", mHashMap.get("resoPath").getName(), imageBody);
        }
        // Text fields come straight from mInformation, which the dialog and the event subscribers
        // kept in step with the new-post bean.
        builder.addFormDataPart("infoSn",mInformation.infoSn);
        builder.addFormDataPart("title",mInformation.title);
        builder.addFormDataPart("categoryId",mInformation.categoryId);
        builder.addFormDataPart("brandId",mInformation.brandId);
        builder.addFormDataPart("isfree",mInformation.isfree);
        builder.addFormDataPart("questionAnal",mInformation.questionAnal);
        builder.addFormDataPart("resolved",mInformation.resolved);
        builder.addFormDataPart("questionDesc",mInformation.questionDesc);
        builder.addFormDataPart("moneyId",moneyId);
        builder.addFormDataPart("descCode",descCode);
        builder.addFormDataPart("analCode",analCode);
        builder.addFormDataPart("resoCode",resoCode);
       // As in setSubmits, only the collected part list goes to the API call.
       ApiClient.getApi().updateDataInfo(builder.build().parts())
               .subscribe(new CommonObserver<BaseResp>(this, true) {
           @Override
           protected void onAccept(BaseResp mBaseRespm) {
               Map<String,String> hMap = new HashMap<>();
               hMap.put("1","1");
               EventBus.getDefault().post(hMap, "event_refreshdata");
               showLongToast("修改成功");
               readyGo(MainActivity.class);
           }
       });
    }
}
