/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to a path relative
 * to the Retrofit base URL and returns an RxJava Observable of the parsed response. Plain actions
 * are typed as BaseResp, while data queries use a matching entity type. Arguments go into the URL
 * with @Query, into a form body with @Field under @FormUrlEncoded, or into a multipart body with
 * @Part under @Multipart. List calls take pageNo and pageSize, as QuestionFragment shows by
 * passing its presenter's page values to getQuestionList. The key in each annotation is what the
 * server receives, not the Java parameter name.
 */
package com.ralvefen.felear.lzprinterpairsys.http;

import com.ralvefen.felear.lzprinterpairsys.http.entity.AnswerListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.AnswerReplyListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandConcernEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CategroyEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CommentEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.DataInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontResourceByResourceIdEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSerachforDaiMaInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSerachforQAInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSetMoneyListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MessageCountEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MessageDetailEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MessageListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MyDownLoadEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MyResourcesEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionChangeInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.RechargeEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.ReplyListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.ServiceDetailListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.ServiceListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.SystemparameterInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.UserAccountEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.UserBalanceEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.WithdrawListEntity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.http.entity.LoginEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Overloads share a Java name but not always an endpoint or body. The three addfrontInfo variants
 * all POST to front/frontInfoAdd: as parts only, as query fields only, or as query fields plus
 * parts. The two getfrontInfo variants call frontInfoAll and frontInfoByCategoryId.
 * getFrontRecharge with arguments POSTs a recharge, while the no-argument form GETs the amount
 * list from the same path. Several parameters are sent under other keys: the three search methods
 * send categoryName as pageNo and userName as pageSize. getFrontFocusOnBrand takes pageSize before
 * pageNo, so callers must match argument order to the annotations.
 */
public interface ApiService {

    //发送短信验证码
    @GET("getPhoneCode")
    Observable<BaseResp> getPhoneCode(@Query("phone") String phone, @Query("type") int type);

    //登录
    @FormUrlEncoded
    @POST("frontLogin")
    Observable<LoginEntity> frontLogin(@Field("loginType") int loginType, @Field("phoneNumber") String phoneNumber, @Field("phoneCode") String phoneCode);

    /**
     * Takes no arguments and parses into LoginEntity, the same type frontLogin returns, so the
     * current-user response and the login result share one shape.
     */
    @GET("front/userInfo")
    Observable<LoginEntity> userInfo();

    /**
     * Mixes channels: userId travels in the URL query string even on this multipart POST, while
     * each given MultipartBody.Part is written into the request body.
     */
    @Multipart
    @POST("front/updateUsers")
    Observable<BaseResp> updateUsers(@Query("userId") String userId, @Part List<MultipartBody.Part> files);

    //删除信息
    @DELETE("front/frontInfoDelete")
    Observable<BaseResp> deleteInfomation(@Query("infoNO") String infoNO);

    //获取我的下载
    @POST("front/frontResourceList")
    Observable<MyDownLoadEntity> frontResourceList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Returns categories with no filter. getFrontCategoryByBrandName returns the same
     * CategroyEntity type narrowed by brandName, so callers can handle both results alike.
     */
    @GET("frontCategroy")
    Observable<CategroyEntity> getCategroyInfo();

    //添加资源
    @Multipart
    @POST("front/frontInfoAdd")
    Observable<BaseResp> addfrontInfo(@Part List<MultipartBody.Part> parts);

    //资源
    @GET("frontResource")
    Observable<MyResourcesEntity> getFrontResource(@Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("brandId") String brandId,
                                                   @Query("categoryId") String categoryId);

    //资源根据id查询
    @GET("frontResourceByResourceId")
    Observable<FrontResourceByResourceIdEntity> getFrontResourceByResourceId(@Query("unionId") String unionId, @Query("userId") String userId);

    //资源下载次数+1
    @POST("front/frontResourceUpdateCount")
    Observable<BaseResp> frontResourceUpdateCount(@Query("resourceId") String resourceId);

    //获取某条下面的评论信息
    @GET("front/frontComment")
    Observable<CommentEntity> getfrontCommentInfo(@Query("infoSn") String infoSn, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //对某条资源添加评论
    @POST("front/frontCommentAdd")
    Observable<BaseResp> frontCommentAdd(@Query("infoSn") String infoSn, @Query("comment") String comment);

    //根据分类获取品牌
    @GET("front/frontBrand")
    Observable<BrandEntity> getBrandInfo(@Query("categoryId") String typeSn);

    //获取系统参数数据
    @GET("frontSystemparameterInfo")
    Observable<SystemparameterInfoEntity> getFrontSystemparameterInfo();

    //资料详情
    @GET("frontInfoByInfoSn")
    Observable<DataInfoEntity> getDataInfo(
            @Query("userId") String userId,
            @Query("infoSn") String infoSn,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    //修改资料
    @Multipart
    @POST("front/frontInfoUpdate")
    Observable<BaseResp> updateDataInfo(@Part List<MultipartBody.Part> parts);

    //获取用户发表过的信息
    @GET("front/frontInfoByUserId")
    Observable<FrontInfoEntity> getInfomationByUserList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取用户购买过的信息
    @GET("front/frontInfoByPayfor")
    Observable<FrontInfoEntity> getInfomationByPayList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //关注的品牌
    @GET("front/frontFocusOnBrand")
    Observable<BrandConcernEntity> getFrontFocusOnBrand(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    //添加关注的品牌
    @POST("front/frontFocusOnBrandAdd")
    Observable<BaseResp> getFrontFocusOnBrandAdd(@Query("brandId") String brandId, @Query("brandName") String brandName, @Query("focusCode") String focusCode);

    //系统的商品
    @GET("front/frontSetMoneyList")
    Observable<FrontSetMoneyListEntity> getFrontSetMoneyList(@Query("moneyType") int moneyType);

    /**
     * Unfiltered counterpart of getBrandInfo, which narrows the same BrandEntity response by
     * sending its typeSn argument under the categoryId key.
     */
    @GET("frontAllBrand")
    Observable<BrandEntity> getFrontAllBrand();

    //生成商品订单
    @POST("front/frontCreateOrder")
    Observable<BaseResp> getFrontCreateOrder(@Query("payfor") String payfor, @Query("goodsId") String goodsId, @Query("payType") String payType, @Query("channel") String channel);

    //根据品牌查找分类
    @GET("frontCategoryByBrandName")
    Observable<CategroyEntity> getFrontCategoryByBrandName(@Query("brandName") String brandName);

    //资料所搜
    @GET("frontSerachforService")
    Observable<FrontInfoEntity> getFrontSerachforService(@Query("info") String info,
                                                         @Query("pageNo") int categoryName,
                                                         @Query("pageSize") int userName);

    //代码所搜
    @GET("frontSerachforDaiMa")
    Observable<FrontSerachforDaiMaInfoEntity> getFrontSerachforDaiMa(@Query("info") String info,
                                                                     @Query("pageNo") int categoryName,
                                                                     @Query("pageSize") int userName);

    //问答所搜
    @GET("frontSerachforQA")
    Observable<FrontSerachforQAInfoEntity> getFrontSerachforQA(@Query("info") String info,
                                                               @Query("pageNo") int categoryName,
                                                               @Query("pageSize") int userName);

    //获取系统数据
    @GET("frontInfoAll")
    Observable<FrontInfoEntity> getfrontInfo(@Query("pageNo") int pageNo, @Query("pageSize") int type, @Query("categoryId") String sn);

    //根据品牌和资源筛选
    @GET("frontInfoByCategoryId")
    Observable<FrontInfoEntity> getfrontInfo(@Query("pageNo") int pageNo,
                                             @Query("pageSize") int type,
                                             @Query("categoryId") String sn,
                                             @Query("brandId") String categoryName,
                                             @Query("userId") String userId
    );


    //问答
    //获取问答列表
    @GET("frontQuestionList")
    Observable<QuestionListEntity> getQuestionList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取我的问答列表
    @GET("front/frontQuestionListByUser")
    Observable<QuestionListEntity> getUserQuestionList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //提交问答
    @Multipart
    @POST("front/frontQuestionUpdate")
    Observable<BaseResp> updateQuestionInfo(@Part List<MultipartBody.Part> parts);

    //问答详情
    @GET("frontQuestionInfo")
    Observable<QuestionInfoEntity> getQuestionInfo(@Query("qaSn") String qaSn, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //添加回答
    @Multipart
    @POST("front/frontViceQAAdd")
    Observable<BaseResp> addQuestionAnswer(@Part List<MultipartBody.Part> parts);

    //获取回复列表
    @GET("frontCommentqaList")
    Observable<AnswerReplyListEntity> getAnswerReplyList(@Query("viceqaSn") String viceqaSn, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //添加回复
    @FormUrlEncoded
    @POST("front/frontAddCommentqa")
    Observable<BaseResp> addAnswerReply(@Field("viceqaSn") String viceqaSn, @Field("comment") String answer_content);

    //采纳最佳答案
    @POST("front/frontBestAnswer")
    Observable<BaseResp> getFrontBestAnswer(@Query("qaSn") String qaSn, @Query("viceqaSn") String viceqaSn);

    //获取问题修改信息
    @GET("frontQuestionByQuestionId")
    Observable<QuestionChangeInfoEntity> getQuestionChangeInfo(@Query("qaSn") String qaSn);

    //获取问题回复列表
    @GET("frontReply")
    Observable<ReplyListEntity> getReplyList(@Query("commentId") String commentId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //我的回答列表
    @GET("front/frontAnswerListByUser")
    Observable<AnswerListEntity> getUserAnswerList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //回答回复（回复的回复）
    @POST("front/frontReplyAdd")
    Observable<BaseResp> frontReplyAdd(@Query("commentId") String commentId, @Query("comment") String comment);

    //添加问题并且提交
    @POST("front/frontInfoAdd")
    Observable<BaseResp> addfrontInfo(@Query("title") String title, @Query("categoryId") String categoryId, @Query("brandId") String brandId,
                                      @Query("isfree") String isfree, @Query("moneyId") String moneyId, @Query("questionDesc") String questionDesc,
                                      @Query("questionAnal") String questionAnal, @Query("resolved") String resolved, @Query("writer") String writer);

    //添加问题问题并且提交
    @Multipart
    @POST("front/frontInfoAdd")
    Observable<BaseResp> addfrontInfo(@Query("title") String title, @Query("categoryId") String categoryId, @Query("brandId") String brandId,
                                      @Query("isfree") String isfree, @Query("moneyId") String moneyId, @Query("questionDesc") String questionDesc,
                                      @Query("questionAnal") String questionAnal, @Query("resolved") String resolved, @Query("writer") String writer,
                                      @Part List<MultipartBody.Part> parts);

    //我的钱包
    @GET("front/getUserBalance")
    Observable<UserBalanceEntity> getUserBalance();

    //充值
    @POST("front/frontRecharge")
    Observable<BaseResp> getFrontRecharge(@Query("bopriceSn") String bopriceSn, @Query("payType") String payType, @Query("channel") int channel);

    //获取充值额度列表
    @GET("front/frontRecharge")
    Observable<RechargeEntity> getFrontRecharge();

    //收入明细
    @GET("front/getUserAccountList")
    Observable<UserAccountEntity> getUserAccountList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //提现
    @POST("front/frontWithdrawcashAdd")
    Observable<BaseResp> getFrontWithdrawcashAdd(@Query("realName") String realName,
                                                 @Query("phoneNumber") String phoneNumber,
                                                 @Query("identityID") String identityID,
                                                 @Query("bankNumber") String bankNumber,
                                                 @Query("amount") String amount,
                                                 @Query("bankName") String bankName,
                                                 @Query("branchName") String branchName);

    //提现记录
    @GET("front/frontWithdrawcash")
    Observable<WithdrawListEntity> getFrontWithdrawcash(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //服务订单列表
    @GET("front/frontUserOnCallList")
    Observable<ServiceListEntity> getServiceList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //更新订单状态
    @POST("front/frontUpdateOnCallStatus")
    Observable<BaseResp> frontUpdateOnCallStatus(@Query("oncallSn") String oncallSn, @Query("oncallStatus") String oncallStatus);

    //订单详情
    @GET("front/frontOnCallInfo")
    Observable<ServiceDetailListEntity> getFrontOnCallInfo(@Query("oncallSn") String orderNum);

    //消息列表
    @GET("front/frontMessage")
    Observable<MessageListEntity> frontMessage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //消息详情
    @GET("front/frontMessageInfo")
    Observable<MessageDetailEntity> frontMessageInfo(@Query("messageId") String messageId);

    /**
     * Takes no arguments, unlike frontMessage, which pages messages with pageNo and pageSize, and
     * frontMessageInfo, which loads a single message by messageId.
     */
    @GET("front/getUnreadCount")
    Observable<MessageCountEntity> getUnreadCount();



}
