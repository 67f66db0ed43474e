/*
 * Declares the Retrofit endpoints the app uses to reach its learning, shop, payment, messaging and
 * profile server. Each abstract method describes one HTTP request: a path resolved against the
 * base URL given to the Retrofit builder, its query, form or multipart parameters, and the type
 * the response body is converted into. Retrofit's create builds the working implementation. Each
 * call then returns an unexecuted request object that the caller must execute or enqueue, and a
 * Call runs only once, so a retry needs clone(). The methods share no state except the two address
 * constants, and any ordering between calls is left to the callers.
 */
package com.brareren.wiselearn.net;

import android.database.Observable;

import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AIPracticeReportBean;
import com.brareren.wiselearn.bean.AIPracticeResultBean;
import com.brareren.wiselearn.bean.AIPracticesBean;
import com.brareren.wiselearn.bean.ActivityDialogInfoBean;
import com.brareren.wiselearn.bean.Address;
import com.brareren.wiselearn.bean.AddressForGiftBean;
import com.brareren.wiselearn.bean.AdressData;
import com.brareren.wiselearn.bean.AdsData;
import com.brareren.wiselearn.bean.AliPayBean;
import com.brareren.wiselearn.bean.AliPayInfoBean;
import com.brareren.wiselearn.bean.AppShareBean;
import com.brareren.wiselearn.bean.AreaBean;
import com.brareren.wiselearn.bean.ArticlesData;
import com.brareren.wiselearn.bean.CashBackInfoBean;
import com.brareren.wiselearn.bean.CashBackListBean;
import com.brareren.wiselearn.bean.ChapterData;
import com.brareren.wiselearn.bean.ChapterNameBean;
import com.brareren.wiselearn.bean.CheckVersionData;
import com.brareren.wiselearn.bean.CityBean;
import com.brareren.wiselearn.bean.ClassInfoBean;
import com.brareren.wiselearn.bean.ClassInfoNewBean;
import com.brareren.wiselearn.bean.ClassMessageBean;
import com.brareren.wiselearn.bean.ClassesHomeBean;
import com.brareren.wiselearn.bean.CreditsGiftBean;
import com.brareren.wiselearn.bean.CsrfTokenBean;
import com.brareren.wiselearn.bean.CustomContractData;
import com.brareren.wiselearn.bean.CustomizedConditionBean;
import com.brareren.wiselearn.bean.CustomizedPackageBean;
import com.brareren.wiselearn.bean.DiscussReplyBean;
import com.brareren.wiselearn.bean.DoLotteryBean;
import com.brareren.wiselearn.bean.ExcersizeResultBean;
import com.brareren.wiselearn.bean.ExchangeAllCourseBean;
import com.brareren.wiselearn.bean.ExerciseBean;
import com.brareren.wiselearn.bean.ExerciseOnceDayBean;
import com.brareren.wiselearn.bean.ExerciseOnceDayData;
import com.brareren.wiselearn.bean.FMDetailBean;
import com.brareren.wiselearn.bean.FeedbackBean;
import com.brareren.wiselearn.bean.GiftHistoryBean;
import com.brareren.wiselearn.bean.GiftInfoBean;
import com.brareren.wiselearn.bean.GiftOrderDetailBean;
import com.brareren.wiselearn.bean.GuideAdsBean;
import com.brareren.wiselearn.bean.HHHHBean;
import com.brareren.wiselearn.bean.HomeworkExerciseBean;
import com.brareren.wiselearn.bean.HostDataBean;
import com.brareren.wiselearn.bean.HotSearchBean;
import com.brareren.wiselearn.bean.ImageUploadData;
import com.brareren.wiselearn.bean.IndexHomeBean;
import com.brareren.wiselearn.bean.IndexSubjectStudyData;
import com.brareren.wiselearn.bean.InfomationBean;
import com.brareren.wiselearn.bean.IsChooseSubjectGradeBean;
import com.brareren.wiselearn.bean.IsFirstPracticeBean;
import com.brareren.wiselearn.bean.KeywordSearchBean;
import com.brareren.wiselearn.bean.LastLearnSyncInfo;
import com.brareren.wiselearn.bean.LastVideoSeeData;
import com.brareren.wiselearn.bean.LoginResponseBean;
import com.brareren.wiselearn.bean.LoginResponseData;
import com.brareren.wiselearn.bean.LookQuestionBean;
import com.brareren.wiselearn.bean.LotteryBean;
import com.brareren.wiselearn.bean.LotteryListBean;
import com.brareren.wiselearn.bean.LotteryResultBean;
import com.brareren.wiselearn.bean.MedalData;
import com.brareren.wiselearn.bean.MeditatereDetailsBean;
import com.brareren.wiselearn.bean.MessageBean;
import com.brareren.wiselearn.bean.ModuleDoQuestionBean;
import com.brareren.wiselearn.bean.ModuleQuestionInfoBean;
import com.brareren.wiselearn.bean.MoreArticlesBean;
import com.brareren.wiselearn.bean.MyChapterBean;
import com.brareren.wiselearn.bean.MyCouponBean;
import com.brareren.wiselearn.bean.MyCreditsBean;
import com.brareren.wiselearn.bean.MyQuestionSubjectData;
import com.brareren.wiselearn.bean.NewHostBean;
import com.brareren.wiselearn.bean.NewHostMeditatereBean;
import com.brareren.wiselearn.bean.NewSchoolStudyMethodBean;
import com.brareren.wiselearn.bean.NewSchoolmationBean;
import com.brareren.wiselearn.bean.NewsDataBean;
import com.brareren.wiselearn.bean.OndemadVideoBean;
import com.brareren.wiselearn.bean.OnlineExcerciseData;
import com.brareren.wiselearn.bean.OppoPayInfoBean;
import com.brareren.wiselearn.bean.OrderBean;
import com.brareren.wiselearn.bean.OrderInfoBean;
import com.brareren.wiselearn.bean.PackageDetailBean;
import com.brareren.wiselearn.bean.PagckageBean;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.PersonalDetailBean;
import com.brareren.wiselearn.bean.ProviceBean;
import com.brareren.wiselearn.bean.QuestionBean;
import com.brareren.wiselearn.bean.QuestionHistoryCountBean;
import com.brareren.wiselearn.bean.RankBean;
import com.brareren.wiselearn.bean.RecharHistoryBean;
import com.brareren.wiselearn.bean.RechargeBean;
import com.brareren.wiselearn.bean.RechargeCardData;
import com.brareren.wiselearn.bean.RechargeOrderData;
import com.brareren.wiselearn.bean.RecommendVideoBean;
import com.brareren.wiselearn.bean.RecreationBean;
import com.brareren.wiselearn.bean.RefundDetailBean;
import com.brareren.wiselearn.bean.RegisterBean;
import com.brareren.wiselearn.bean.SafeEduBean;
import com.brareren.wiselearn.bean.SchoolBean;
import com.brareren.wiselearn.bean.ShopCarAddData;
import com.brareren.wiselearn.bean.ShopCarCountData;
import com.brareren.wiselearn.bean.ShopCarDelData;
import com.brareren.wiselearn.bean.ShoppingCartBean;
import com.brareren.wiselearn.bean.ShowPageBean;
import com.brareren.wiselearn.bean.StudyPlanListBean;
import com.brareren.wiselearn.bean.StudyPlanSubjectBean;
import com.brareren.wiselearn.bean.SubjectAndModuleBean;
import com.brareren.wiselearn.bean.SubjectData;
import com.brareren.wiselearn.bean.SubjectDetailBean;
import com.brareren.wiselearn.bean.SubjectQuestionBean;
import com.brareren.wiselearn.bean.SubjectRankBean;
import com.brareren.wiselearn.bean.SubmitAnswerData;
import com.brareren.wiselearn.bean.SubmitOrderBean;
import com.brareren.wiselearn.bean.SuperRemindBean;
import com.brareren.wiselearn.bean.SynCourseInfoBean;
import com.brareren.wiselearn.bean.TaskAwardBean;
import com.brareren.wiselearn.bean.TaskListBean;
import com.brareren.wiselearn.bean.TimeQuestionBean;
import com.brareren.wiselearn.bean.UseCouponCourseBean;
import com.brareren.wiselearn.bean.UseCouponPackageBean;
import com.brareren.wiselearn.bean.UselessCouponBean;
import com.brareren.wiselearn.bean.VerifyToken;
import com.brareren.wiselearn.bean.VideoCommentBeanNew;
import com.brareren.wiselearn.bean.VideoDetailBean;
import com.brareren.wiselearn.bean.VideoHistoryData;
import com.brareren.wiselearn.bean.VideoInfoBean;
import com.brareren.wiselearn.bean.VideoIsOrderBean;
import com.brareren.wiselearn.bean.VideoLearnInfoBean;
import com.brareren.wiselearn.bean.VideoLearnTimeInfoBean;
import com.brareren.wiselearn.bean.VideoRankBean;
import com.brareren.wiselearn.bean.VideoWatchTimeBean;
import com.brareren.wiselearn.bean.VipBean;
import com.brareren.wiselearn.bean.VipCreateOrderBean;
import com.brareren.wiselearn.bean.VipOrderBean;
import com.brareren.wiselearn.bean.WXPayBean;
import com.brareren.wiselearn.bean.WxPayInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit reads the annotations of each Java Method separately. Overloads that share a name, such
 * as getSubjectData, getQuestion, postReg, getOrder and getOrderInfo, are therefore unrelated
 * endpoints chosen only by their argument list, and passing the wrong number or types of arguments
 * quietly reaches a different path.
 */
public interface APIService {

    /**
     * Relative paths below are resolved against the base URL handed to the Retrofit builder, not
     * against this constant directly, so it has an effect only where the builder is given it.
     */
    String MAIN_ADDRESS = "https://api.learnplatform.example";
    /**
     * Holds the same string as MAIN_ADDRESS, so choosing one constant over the other does not
     * change which host a request reaches.
     */
    String MAIN_ADDRESS_DEBUG = "https://api.learnplatform.example";

    /**
     * 个人设置上传头像
     * @param body
     * @return
     */
    @Multipart
    @POST("mobile/setting/image_upload")
    Call<BaseResponse<ImageUploadData>> postImageUpload(@Part("type") int type, @PartMap Map<String, RequestBody> body);

    /**
     * The mobile number travels in the query string. Retrofit leaves a null String query parameter
     * out of the URL altogether, while primitive int parameters elsewhere can never be null and
     * are always sent as decimal text.
     */
    @GET("member/classes/searchClasses")
    Call<BaseResponse<ClassInfoNewBean>> getClassInfoDataNew(@Query("mobile") String mobile);//班级搜索

    @FormUrlEncoded
    @POST("member/classes/invite_student")
    Call<BaseResponse> postInviteStudent(@Field("user_device") String user_device, @Field("username") String username, @Field("phone") String phone);//邀请

    @FormUrlEncoded
    @POST("member/classes/invite_teacher")
    Call<BaseResponse> postInviteTeacher(@Field("user_device") String user_device, @Field("username") String username, @Field("phone") String phone);//邀请

    /**
     * sid and userDevice are ints, so they always appear in the query. from is a String and drops
     * out of the URL when null, for example sid=3 with from=null gives only sid and user_device.
     */
    @GET("mobile/index/subject_app_version")
    Call<BaseResponse<CheckVersionData>> getVersion(@Query("sid") int sid, @Query("from") String from, @Query("user_device") int userDevice);//获取最新版本

    @GET("message/index_app")
    Call<BaseResponse<MessageBean>> getMessageData(@Query("sid") int sid);//获取系统，活动，订单，超人消息

    /**
     * The data part is a bare list of the nested OrderMessageBean type. Only page is sent, so the
     * request carries no page size of its own.
     */
    @GET("message/get_order_messages")
    Call<BaseResponse<List<MessageBean.OrderMessageBean>>> getOrderMessagesData(@Query("page") int page);//获取更多订单消息

    @GET("classesMessage/system")
    Call<BaseResponse<ClassMessageBean>> getClassMessageData(@Query("page") int page);//获取班级消息

    /**
     * Deletion takes only the message id as a form field; the response data is left untyped
     * because the return type is the raw BaseResponse.
     */
    @FormUrlEncoded
    @POST("classesMessage/delete")
    Call<BaseResponse> postClassesMessageDelete(@Field("id") String id); //删除班级消息

    /**
     * The reply is tied to its message through message_id, which differs from the id field name
     * that the delete and read calls use for the same kind of message.
     */
    @FormUrlEncoded
    @POST("classesMessage/reply")
    Call<BaseResponse> postClassesMessageReply(@Field("message_id") String message_id, @Field("content") String content); //回复班级消息

    /**
     * Although this changes state, it is a GET, so the id goes in the query string rather than in
     * a form body.
     */
    @GET("classesMessage/readed")
    Call<BaseResponse> setReaded(@Query("id") String id);//设置班级消息为已读

    /**
     * type and to_id are both Strings, so a null for either makes Retrofit omit that field rather
     * than send an empty value.
     */
    @FormUrlEncoded
    @POST("classesMessage/send")
    Call<BaseResponse> postSendMessageToTeacher(@Field("type") String type, @Field("to_id") String to_id, @Field("content") String content);//给老师发消息

    /**
     * Takes no arguments, so nothing in the request itself selects which class data comes back.
     */
    @GET("member/classes/home")
    Call<BaseResponse<ClassesHomeBean>> getClassesHomeData();//班级首页数据

    /**
     * The relative path is appended to the base URL's path. The school variant below starts with a
     * slash and is resolved differently.
     */
    @GET("mobile/home/data")
    Call<BaseResponse<IndexHomeBean>> getIndexHomeData(@Query("from") String from,@Query("versionCode") String versionCode);//新家长首页数据

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * segments of the base URL. With a host-only base URL, both home-data calls end up under the
     * same prefix.
     */
    @GET("/mobile/home/data_role")
    Call<BaseResponse<IndexHomeBean>> getSchoolIndexHomeData(@Query("from") String from,@Query("versionCode") String versionCode);//新学校首页数据

    /**
     * Returns a HostDataBean from mobile/home. The similarly named getNewHostData reads a
     * different path, mobile/default.
     */
    @GET("mobile/home")
    Call<BaseResponse<HostDataBean>> getHostDataInfo(@Query("user_device") int userDevice);//首页

    /**
     * Reports the playback position for homework videos. The homeworkStep variant below sends the
     * same fields plus video_time, so each caller must pick the one that matches its homework
     * kind.
     */
    @FormUrlEncoded
    @POST("member/homework/play_end")
    Call<BaseResponse> postHomeWorkPlayEnd(@Field("homework_id") String homework_id, @Field("position") int position, @Field("classes_video_id") String classes_video_id);//更新播放结束，更新播放的总用时信息

    /**
     * Also sends video_time as an int. The other play-end calls use String or long for their
     * position and time values, but all of them are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("member/homeworkStep/play_end")
    Call<BaseResponse> postSynHomeWorkPlayEnd(@Field("homework_id") String homework_id, @Field("position") int position,
                                               @Field("classes_video_id") String classes_video_id,@Field("video_time") int video_time);//更新播放结束，更新播放的总用时信息

    /**
     * The Java parameter homework_id is sent under the query name id. Only the annotation value
     * matters on the wire, so renaming the parameter changes nothing.
     */
    @GET("member/homework/questions")
    Call<BaseResponse<HomeworkExerciseBean>> getClassVideoHomeWorkQuestion(@Query("id") String homework_id);//获取题目

    /**
     * Returns the same HomeworkExerciseBean as the call above but reads a different path and needs
     * both the homework id and the class video id.
     */
    @GET("member/homework/get_question_homework_questions")
    Call<BaseResponse<HomeworkExerciseBean>> getHomeWorkQuestion(@Query("classes_homework_id") String classes_homework_id,@Query("classes_video_id") String classes_video_id);//获取题目

    /**
     * The two homework submit calls differ only in their first key, classes_video_id here and
     * classes_homework_id below. timelen is a String here, but it ends up as plain text in the
     * body either way.
     */
    @FormUrlEncoded
    @POST("member/homework/question_submit")
    Call<BaseResponse> postQuestionSubmit(@Field("classes_video_id") String classes_video_id, @Field("answer") String answer, @Field("timelen") String timelen, @Field("question_id") String question_id);//提交作业

    @FormUrlEncoded
    @POST("member/homework/question_homework_submit")
    Call<BaseResponse> postQuestionHomeworkSubmit(@Field("classes_homework_id") String classes_homework_id, @Field("answer") String answer, @Field("timelen") String timelen, @Field("question_id") String question_id);//提交作业

    /**
     * The data part is a list of the nested AdsData.DataBean, not the outer AdsData type.
     */
    @GET("message/get_ads")
    Call<BaseResponse<List<AdsData.DataBean>>> getAdsData();//获取广告

    @GET("package/new_detail")
    Call<BaseResponse<PackageDetailBean>> getPackageDetailInfo(@Query("id") String id);//套餐包信息

    @GET("buy/cart_show")
    Call<BaseResponse<ShoppingCartBean>> getShoppingCart();//获取购物车数据

    /**
     * The plain charge path returns recharge options. Submitting a top-up goes to
     * charge/order_submit through postRechargeOrder.
     */
    @GET("charge")
    Call<BaseResponse<RechargeBean>> getRechargeInfo();//获取充值信息

    /**
     * getTopicCourses below reads the same package path and adds only slevel, so both calls parse
     * the same list type.
     */
    @GET("package")
    Call<BaseResponse<List<PagckageBean>>> getPackageListData();//获取课程包

    @GET("mobile/home/showPage")
    Call<BaseResponse<ShowPageBean>> getShowPage(@Query("user_device") int userDevice);//获取首页tab栏信息

    @GET("mobile/home/guidePage")
    Call<BaseResponse<GuideAdsBean>> getGuidePage(@Query("user_device") int user_device);//获取引导页

    /**
     * device and module are ints and always sent; from is left out when null.
     */
    @GET("myChapter/my_chapter")
    Call<BaseResponse<MyChapterBean>> getMyChapter(@Query("device")int device,@Query("module") int module,@Query("from") String from);//获取MyChapter的所有信息

    /**
     * Same response type as getMyChapter, but this call is keyed by subject_id instead of device.
     */
    @GET("myChapter/my")
    Call<BaseResponse<MyChapterBean>> getAllMyChapter(@Query("subject_id") int subject_id, @Query("module") int module,@Query("from") String from);//获取MyChapter的所有科目的信息

    /**
     * Paged by page alone; the server chooses how many history entries a page holds.
     */
    @GET("myChapter/subjects_video_history")
    Call<BaseResponse<List<VideoHistoryData>>> getVideoHistory(@Query("device")int device, @Query("page") int page);//获取视频历史记录

    /**
     * Six-argument overload with a String subject, which calls chapter/subject_detail and returns
     * SubjectDetailBean. The three-int overload below calls a different path and returns a
     * different type.
     */
    @GET("chapter/subject_detail")
    Call<BaseResponse<SubjectDetailBean>> getSubjectData(@Query("subject") String subject,@Query("version") int version, @Query("grade") int grade, @Query("module") int module, @Query("school_rank") int school_rank, @Query("from") String from);//获取新的科目详情信息

    /**
     * Three-int overload, for example (device, version, grade), which calls mobile/index/mult_data
     * and returns SubjectData.
     */
    @GET("mobile/index/mult_data")
    Call<BaseResponse<SubjectData>> getSubjectData(@Query("device") int device, @Query("version") int version, @Query("grade") int grade);//获取科目信息

    /**
     * Takes the same six parameters as the first getSubjectData overload, except that subject is
     * an int, and it reads chapter/index.
     */
    @GET("chapter/index")
    Call<BaseResponse<ChapterData>> getChapterData(@Query("subject") int subject, @Query("version") int version, @Query("grade") int grade, @Query("module") int module, @Query("school_rank") int school_rank, @Query("from") String from);//获取章节信息

    /**
     * cid and vid are Strings, so a null for either drops that key from the query.
     */
    @GET("chapter/video")
    Call<BaseResponse<VideoDetailBean>> getVideoDeatailData(@Query("cid") String cid, @Query("vid") String vid);//获取新的视频信息

    /**
     * Looks up a video by vid alone and reads video/info rather than the chapter path used by
     * getVideoDeatailData.
     */
    @GET("video/info")
    Call<BaseResponse<VideoInfoBean>> getVideoInfoData(@Query("vid") String vid);//获取视频信息

    /**
     * A course rating is sent as query values on a GET, and the star value is passed through as
     * given with no range check here.
     */
    @GET("chapter/star")
    Call<BaseResponse> commitCourseEvaluation(@Query("cid") int cid,@Query("star") int star);//提交课程评价

    /**
     * Paged by page only; video_id is a String, so a null leaves it out of the URL.
     */
    @GET("chapter/video_rank")
    Call<BaseResponse<VideoRankBean>> getVideoRankData(@Query("video_id") String video_id, @Query("page") int page);//获取视频排行榜

    @GET("buy/cart_count")
    Call<BaseResponse<ShopCarCountData>> getNumShopCar();//获取购物车数量信息

    @GET("package/get_chapter_names")
    Call<BaseResponse<List<ChapterNameBean>>> getChapterName(@Query("id") String id);//获取章节列表

    @GET("package")
    Call<BaseResponse<List<PagckageBean>>> getTopicCourses(@Query("slevel") int slevel);//获取专题课程

    /**
     * Six query values. time_pattern is the only String among them, so it is the only one that can
     * be left out; the int filters are always sent.
     */
    @GET("question/look")
    Call<BaseResponse<LookQuestionBean>> getLookQuestionData(@Query("subject_id") int subject_id, @Query("time_pattern") String time_pattern,@Query("istrue") int istrue, @Query("cid") int cid ,@Query("page") int page,@Query("page_size") int page_size);//获取围观答题

    /**
     * Statistics are keyed by an int video_id. The step-chapter variant, getSynExcersizeResult,
     * keys them by pl_id and course_id instead.
     */
    @GET("question/stats")
    Call<BaseResponse<ExcersizeResultBean>> getExcersizeResult(@Query("video_id") int video_id);//获取videoid来获取统计数据

    /**
     * String overload, which reads question/get. The int overload below reads the questions path
     * and returns QuestionBean instead of OnlineExcerciseData.
     */
    @GET("question/get")
    Call<BaseResponse<OnlineExcerciseData>> getQuestion(@Query("video_id") String video_id);//获取题目

    @GET("questions")
    Call<BaseResponse<QuestionBean>> getQuestion(@Query("qid") int qid);//获取题目

    @GET("question/history_count")
    Call<BaseResponse<List<QuestionHistoryCountBean>>> getQuestionHistoryCount(@Query("subject_id") int subject_id);//获取做题历史统计

    @GET("questions/lst")
    Call<BaseResponse<List<MyQuestionSubjectData>>> getQuestionSubejects();//获取题目科目列表

    /**
     * Recommended videos are looked up by question id (qid), not by video.
     */
    @GET("questions/video")
    Call<BaseResponse<RecommendVideoBean>> getRecommendVideoData(@Query("qid") int qid);//获取推荐视频

    /**
     * review is an int flag that is always sent, so a caller cannot leave it unspecified.
     */
    @GET("questions/get_video_questions")
    Call<BaseResponse<ExerciseBean>> getVideoQuestion(@Query("video_id") int video_id, @Query("qid") int qid, @Query("review") int review);//获取视频题目

    /**
     * Sends every field as a String. The similar postSubmitAnswer sends id and timelen as ints to
     * a different path, and both return SubmitAnswerData.
     */
    @FormUrlEncoded
    @POST("question/post")
    Call<BaseResponse<SubmitAnswerData>> postAnswer(@Field("id") String id, @Field("answer") String answer, @Field("timelen") String timelen);//提交答案

    @FormUrlEncoded
    @POST("question/skip")
    Call<BaseResponse> postSkipQuestion(@Field("id") String id);//提交跳过题目

    /**
     * Lists the lotteries for a video. The next call reads question/getlottery for the
     * answer-and-in-class lottery details, using the same video_id key.
     */
    @GET("question/lottery")
    Call<BaseResponse<LotteryListBean>> getLotteryListData(@Query("video_id") String video_id);//获取抽奖列表

    @GET("question/getlottery")
    Call<BaseResponse<LotteryResultBean>> getLotteryResultData(@Query("video_id") String video_id);//获取答题与随堂抽奖信息

    /**
     * position and start_time are Strings while play_length is an int, so only play_length is
     * guaranteed to be present in the body.
     */
    @FormUrlEncoded
    @POST("chapter/player_end")
    Call<BaseResponse> postPlayEnd(@Field("video_id") String video_id, @Field("position") String position,@Field("start_time") String start_time,@Field("play_length") int play_length);

    /**
     * position and video_time are longs, so values beyond the int range, such as long millisecond
     * positions, are sent without truncation.
     */
    @FormUrlEncoded
    @POST("mobile/stepChapter/player_end")
    Call<BaseResponse> submitPlayRecord(@Field("course_id") String course_id, @Field("node_id") String node_id, @Field("position") long position, @Field("video_time") long video_time);

    /**
     * A parameterless GET; the request carries no phone number of its own.
     */
    @GET("profile/bind_phone")
    Call<BaseResponse> bingPhone();//绑定手机

    @GET("profile")
    Call<BaseResponse<PersonalBean>> getPersonal();//获取个人信息

    /**
     * Same path and response as getPersonal, but the token goes in the query string and so becomes
     * part of the request URL.
     */
    @GET("profile")
    Call<BaseResponse<PersonalBean>> getPersonal2(@Query("token") String token);//获取个人信息

    @GET("profile/detail")
    Call<BaseResponse<PersonalDetailBean>> getPersonalDetail();//获取个人资料详情

    /**
     * Joining is a form POST with class_id, and the response data is parsed as ClassInfoBean.
     */
    @FormUrlEncoded
    @POST("member/classes/join")
    Call<BaseResponse<ClassInfoBean>> postJoinClassById(@Field("class_id") String class_id);//加入班级

    @FormUrlEncoded
    @POST("profile/bind_email")
    Call<BaseResponse> postBindEmail(@Field("email") String email);//绑定邮箱

    /**
     * The current password is sent as a plain form field next to the new address.
     */
    @FormUrlEncoded
    @POST("profile/email")
    Call<BaseResponse> postEmail(@Field("password") String password,@Field("new_email") String new_email);//修改邮箱

    @FormUrlEncoded
    @POST("profile/update")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value,@Field("type") String type);//更新个人资料

    @FormUrlEncoded
    @POST("profile/avatar")
    Call<BaseResponse> postProfileAvatar(@Field("type") String type, @Field("data") String data);//更新头像

    /**
     * Both new-password fields are forwarded as given; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("profile/change_pass")
    Call<BaseResponse> postResetPasword(@Field("old_password") String old_password,@Field("new_password") String new_password,@Field("new_password2") String new_password2);//重置密码

    @FormUrlEncoded
    @POST("profile/unbind")
    Call<BaseResponse> postUnbind(@Field("type") String type);//解绑

    /**
     * Same path and fields as postUpdatePhone below, so the two are interchangeable at the HTTP
     * level.
     */
    @FormUrlEncoded
    @POST("profile/phone")
    Call<BaseResponse> postConfirmedBindings(@Field("old_phone") String old_phone,@Field("new_phone") String new_phone,@Field("new_code") String new_code);//确认绑定新手机号

    @FormUrlEncoded
    @POST("profile/phone")
    Call<BaseResponse> postUpdatePhone(@Field("old_phone") String old_phone,@Field("new_phone") String new_phone,@Field("new_code") String new_code);//更新手机号码

    /**
     * Sends the same request as postSendCode below, to the same path with the same single phone
     * field.
     */
    @FormUrlEncoded
    @POST("auth/sms_code/change_new")
    Call<BaseResponse> postSMS(@Field("phone") String phone);//获取验证码

    @FormUrlEncoded
    @POST("auth/sms_code/change_new")
    Call<BaseResponse> postSendCode(@Field("phone") String phone);//发送验证码

    /**
     * Checks a code against a phone number; type is a String and is left out when null.
     */
    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse> postSMSVerify(@Field("phone") String phone, @Field("code") String code, @Field("type") String type);//校验验证码

    /**
     * Requests a code for password recovery through verify/forgetCode. postSMSCode below uses
     * verify/code.
     */
    @FormUrlEncoded
    @POST("verify/forgetCode")
    Call<BaseResponse> postSMSCodeFindPSW(@Field("phone") String phone);//找回密码获取验证码

    @FormUrlEncoded
    @POST("verify/code")
    Call<BaseResponse> postSMSCode(@Field("phone") String phone);//获取验证码

    /**
     * Completes password reset with the phone, code and two new-password fields, forwarded
     * unchecked.
     */
    @FormUrlEncoded
    @POST("verify/changePassword")
    Call<BaseResponse> postChangePassWord(@Field("phone") String phone,@Field("code") String code,@Field("newpass") String newpass,@Field("newpass2") String newpass2);//重置密码

    /**
     * Five-argument postReg overload, which reads verify/sms and returns LoginResponseBean. The
     * eleven-argument overload below reads auth/reg and returns RegisterBean.
     */
    @FormUrlEncoded
    @POST("verify/sms")
    Call<BaseResponse<LoginResponseBean>> postReg(@Field("phone") String phone,@Field("code") String code, @Field("user_from") String user_from, @Field("channel_name") String channel_name, @Field("user_device") int user_device);//注册成功之后登录

    /**
     * Sends phone plus access_code in place of an SMS code and parses the result as
     * LoginResponseData, not LoginResponseBean.
     */
    @FormUrlEncoded
    @POST("verify")
    Call<BaseResponse<LoginResponseData>> postOneClickVerify(@Field("phone") String phone, @Field("access_code") String access_code, @Field("user_from") String user_from, @Field("channel_name") String channel_name,@Field("agent_id") String agent_id,@Field("user_device") int user_device);//一键登录

    /**
     * Eleven arguments; any String among them that is null, such as inviteid or openid, is left
     * out of the form body, and only user_device is always sent.
     */
    @FormUrlEncoded
    @POST("auth/reg")
    Call<BaseResponse<RegisterBean>> postReg(@Field("phone") String phone, @Field("password") String password, @Field("code") String code, @Field("from") String from, @Field("user_from") String user_from, @Field("inviteid") String inviteid, @Field("access_token") String access_token, @Field("openid") String openid, @Field("driver") String driver, @Field("channel_name") String channel_name,@Field("user_device") int user_device);//注册

    /**
     * Takes no arguments, so the request carries no token value of its own.
     */
    @GET("token/refresh")
    Call<BaseResponse<RefreshTokenData>> getRefreshToken();//刷新token

    /**
     * data is a map whose JSON object keys become the String keys of each ProviceBean.
     */
    @GET("district/province")
    Call<BaseResponse<Map<String, ProviceBean>>> getProviceInfo();//获取省份

    @GET("district/city/{cityId}")
    Call<BaseResponse<Map<String,AreaBean>>> getDistrictInfo(@Path("cityId") int cityId);//获取区域

    /**
     * Like the call above, an int id is substituted into the path. Here the placeholder is
     * {proviceId} and the data is a map of CityBean.
     */
    @GET("district/area/{proviceId}")
    Call<BaseResponse<Map<String,CityBean>>> getCityInfo(@Path("proviceId") int proviceId);//获取城市

    /**
     * region is a String that is omitted when null; grade is always sent.
     */
    @GET("school")
    Call<BaseResponse<List<SchoolBean>>> getSchoolInfo(@Query("region") String region,@Query("grade") int grade);//获取学校列表

    /**
     * page, page_size and offset are all ints, so all three are always sent together.
     */
    @GET("rank/talent")
    Call<BaseResponse<SubjectRankBean>> getSubjectRank(@Query("subject") int subject, @Query("page") int page,@Query("page_size") int page_size,@Query("offset") int offset);//获取科目排名

    @GET("rank/credits_rank")
    Call<BaseResponse<RankBean>> getRankBean(@Query("page") int page);//获取积分排行榜

    /**
     * Binds a third-party login with from, access_token, openid and driver, the same keys
     * postUserNameLogin and the auth/reg postReg also send.
     */
    @FormUrlEncoded
    @POST("auth/user_bind")
    Call<BaseResponse> postUserBind(@Field("from") String from, @Field("access_token") String access_token, @Field("openid") String openid, @Field("driver") String driver);//设置绑定

    /**
     * All eight fields are Strings, so any null one, such as idfa, is dropped from the body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("index/device_report")
    Call<BaseResponse> commitDeviceInfo(@Field("client_type") String client_type, @Field("device_id") String device_id, @Field("device_name") String device_name,
                                        @Field("app_market") String app_market, @Field("version") String version, @Field("packname") String packname,
                                        @Field("idfa") String idfa, @Field("installed_time") String installed_time);//install

    /**
     * One-int overload, which reads mobile/home/recentlyPurchased. The two-int overload below
     * reads mobile/article and returns the nested DataBeanX.
     */
    @GET("mobile/home/recentlyPurchased")
    Call<BaseResponse<InfomationBean>> getInfoListData(@Query("user_device") int user_device);//获取最近购买数据

    @GET("mobile/article")
    Call<BaseResponse<InfomationBean.DataBeanX>> getInfoListData(@Query("page_size") int page_size,@Query("page") int page);//获取文章列表数据

    /**
     * grade and version pick the package list; both are ints and always present.
     */
    @GET("package/custom")
    Call<BaseResponse<List<CustomizedPackageBean>>> getCustomizedPackageData(@Query("grade") int grade, @Query("version") int version);//获取个性化订制包的内容

    @GET("main/chapter/init")
    Call<BaseResponse<CustomizedConditionBean>> getCustomizedConditionData();//获取个性化订制的条件

    /**
     * Two-int overload of getOrder, which pages a list of OrderBean. The String overload further
     * down reads another path and returns a single OrderBean.
     */
    @GET("mobile/order")
    Call<BaseResponse<List<OrderBean>>> getOrder(@Query("page") int page, @Query("type") int type);//获取订单列表

    @FormUrlEncoded
    @POST("mobile/order/cancel")
    Call<BaseResponse> postCancelOrder(@Field("id") String id);//取消订单

    @FormUrlEncoded
    @POST("mobile/order/cancel_refund")
    Call<BaseResponse> postCancelRefundOrder(@Field("id") String id);//取消退款

    @FormUrlEncoded
    @POST("mobile/order/delete")
    Call<BaseResponse> postDeleteOrder(@Field("id") String id);//删除订单

    /**
     * order_id is an int here but a String in the other order calls; both are sent as text.
     */
    @FormUrlEncoded
    @POST("mobile/order/re_submit")
    Call<BaseResponse> postNewlyBuy(@Field("order_id") int order_id);//重新购买

    /**
     * Order info for the buyStep flow. submitLook below settles the same order_id through
     * buyStep/affirm_pay.
     */
    @GET("buyStep/order_info")
    Call<BaseResponse<OrderInfoBean>> getLookOrder(@Query("order_id") String order_id);//获取围观订单信息

    /**
     * is_coin is a String here, while postPayOrder sends is_coin as an int, so a null here leaves
     * the flag out.
     */
    @FormUrlEncoded
    @POST("buyStep/affirm_pay")
    Call<BaseResponse> submitLook(@Field("order_id") String order_id, @Field("is_coin") String is_coin);//围观结算

    @GET("mobile/order/refund_detail")
    Call<BaseResponse<RefundDetailBean>> getRefundDetailData(@Query("id") String id);//获取refund详细

    /**
     * Returns ArticlesData directly with no BaseResponse wrapper, so the JSON body is converted
     * straight into that type.
     */
    @GET("mobile/safety/articles_android")
    Call<ArticlesData> getArticles(@Query("page_size") int page_size, @Query("page_num") int page_num);//获取文章；

    @GET("mobile/safety")
    Call<BaseResponse<SafeEduBean>> getSafeEduInfo();//获取安全教育信息

    /**
     * Records an article hit under mobile/safety. submitPlayArtcles below posts the same id field
     * to mobile/heart.
     */
    @FormUrlEncoded
    @POST("mobile/safety/hits")
    Call<BaseResponse> submitArticleHit(@Field("id") String id);//提交点击的文章id

    @FormUrlEncoded
    @POST("mobile/heart/hits")
    Call<BaseResponse> submitPlayArtcles(@Field("id") String id);//提交点击的文章id

    @GET("credits/my")
    Call<BaseResponse<MyCreditsBean>> getMyCreditsData();//获取我的积分

    /**
     * Every map entry becomes its own query parameter. A null value makes Retrofit throw
     * IllegalArgumentException while building the request.
     */
    @GET("mobile/credits")
    Call<BaseResponse<CreditsGiftBean>> getCreditsStore(@QueryMap Map<String,Integer> options);//积分商城；

    @GET("mobile/credits/detail")
    Call<BaseResponse<GiftInfoBean>> getGiftInfoData(@Query("id") String id);//获得商品详细信息

    /**
     * Same path as getGiftAddressForCredits; the two differ only in the element type the data list
     * is parsed into.
     */
    @GET("mobile/credits/address")
    Call<BaseResponse<List<Address>>> getAddressData();//获取收货地址列表

    @GET("credits/dolottery")
    Call<BaseResponse<DoLotteryBean>> getDoLottery();//获取抽奖结果

    @GET("credits/lottery")
    Call<BaseResponse<LotteryBean>> getCreditsLottery();//获取积分抽奖信息

    /**
     * The Java names gift_id and quantiy are sent as id and quantity; only the annotation strings
     * reach the server.
     */
    @FormUrlEncoded
    @POST("mobile/credits/submit")
    Call<BaseResponse> postExchangGift(@Field("id") String gift_id,@Field("quantity") String quantiy,@Field("address_id") String address_id);//兑换礼品

    /**
     * All three filters are Strings; passing null for any of them drops it from the query, for
     * example a null state sends only the two time bounds.
     */
    @GET("mobile/credits/order")
    Call<BaseResponse<List<GiftHistoryBean>>> getGiftHistoryData(@Query("start_time") String start_time,@Query("end_time") String end_time,@Query("state") String state);//获取兑换记录

    @GET
    Call<BaseResponse<GiftOrderDetailBean>> getGiftOrderData(@Url String url);//获取兑换订单详情

    /**
     * amount and price are ints and always sent; payport and bank are dropped when null.
     */
    @FormUrlEncoded
    @POST("charge/order_submit")
    Call<BaseResponse<RechargeOrderData>> postRechargeOrder(@Field("amount") int amount,@Field("payport") String payport,@Field("bank") String bank,@Field("price") int price);//提交充值订单

    @FormUrlEncoded
    @POST("charge/card")
    Call<BaseResponse<RechargeCardData>> postRechargeCard(@Field("cardkey") String cardkey);//提交充值卡号

    /**
     * date_type is the only optional filter, since page and page_size are ints.
     */
    @GET("charge/log")
    Call<BaseResponse<RecharHistoryBean>> getRecharHistoryInfo(@Query("page") int page,@Query("page_size") int page_size,@Query("date_type") String date_type);//获取充值历史

    @GET("mobile/credits/address")
    Call<BaseResponse<List<AddressForGiftBean>>> getGiftAddressForCredits();//获取礼物地址

    /**
     * Sends the credits value as a query parameter on a GET.
     */
    @GET("questions/do_exercises")
    Call<BaseResponse> getCommitExerciseOnceDay(@Query("credits") int credits);//提交单日练习的积分

    @GET("mobile/home/exercise")
    Call<BaseResponse<ExerciseOnceDayBean>> getExercisesOnceDay();//获取每日一练

    /**
     * id and timelen are ints here; compare postAnswer, which sends them as Strings.
     */
    @FormUrlEncoded
    @POST("questions/submit_answer")
    Call<BaseResponse<SubmitAnswerData>> postSubmitAnswer(@Field("id") int id,@Field("answer") String answer,@Field("timelen") int timelen);//提交答案；

    @GET("medal")
    Call<BaseResponse<MedalData>> getMedal();//获取medal

    @GET("task/my")
    Call<BaseResponse<List<TaskListBean>>> getTaskListData(@Query("type") int type);//获取任务列表

    /**
     * Claims a task reward by int id through a GET, and the response is parsed into TaskAwardBean.
     */
    @GET("task/get")
    Call<BaseResponse<TaskAwardBean>> getTaskAward(@Query("id") int id);//领取任务奖励

    @FormUrlEncoded
    @POST("message/delete")
    Call<BaseResponse> postDeleteMessage(@Field("id") String id); //删除消息

    @FormUrlEncoded
    @POST("message/set_readed")
    Call<BaseResponse> postMarkMessageReaded(@Field("id") String id);//标记消息

    /**
     * Reminders are filtered by an int sid and paged by page; both are always sent.
     */
    @GET("message/get_superman_remind_by_subject")
    Call<BaseResponse<List<SuperRemindBean>>> getSuperRemindListData(@Query("sid") int sid, @Query("page") int page);//获取超人提醒列表

    /**
     * is_coin is an int and always sent; user_ticket_id is a String, so null sends no coupon
     * field.
     */
    @FormUrlEncoded
    @POST("buy/affirm_pay")
    Call<BaseResponse> postPayOrder(@Field("order_id") String order_id,@Field("is_coin") int is_coin,@Field("user_ticket_id") String user_ticket_id);//确认支付

    /**
     * Same path as getContactData further down, but this one leaves the data untyped by returning
     * the raw BaseResponse.
     */
    @GET("mobile/index/get_contact")
    Call<BaseResponse> wechat_getContact();//活动客服

    /**
     * is_package is an int flag that is always sent with the item id.
     */
    @FormUrlEncoded
    @POST("buy/cart_add")
    Call<BaseResponse<ShopCarAddData>> postAddShopCar(@Field("id") String id,@Field("is_package") int is_package);//购物车添加选课

    @FormUrlEncoded
    @POST("video/like")
    Call<BaseResponse> postVideoLike(@Field("video_id") String video_id);//视频点赞

    @GET("video/is_order")
    Call<BaseResponse<VideoIsOrderBean>> getVideoIsOrderData(@Query("vid") String vid);//判断是否已购买

    @GET("video/order")
    Call<BaseResponse<List<OndemadVideoBean>>> getOndemandVideoListData();//获取点播视频列表

    /**
     * Same path and fields as postCartDel below; the two differ only in how the response data is
     * parsed.
     */
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShopCarDelData>> postDelShopCar(@Field("chapters") String chapters, @Field("packages") String packages);//购物车删除商品

    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShoppingCartBean>> postCartDel(@Field("chapters") String chapters, @Field("packages") String packages);//购物车删除商品

    /**
     * Despite its name this issues a GET to whatever URL the caller builds.
     */
    @GET
    Call<BaseResponse> postFavouriteGift(@Url String url);//积分收藏;

    /**
     * The feedback path is shared by three methods with different field sets. This one sends
     * numeric object_id, type and submit_type with the content.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postExcerciseFeedback(@Field("object_id") int object_id,@Field("type") int type,@Field("submit_type") int submit_type,@Field("content") String content);//提交反馈
    @FormUrlEncoded
    @POST("feedback")
    Observable<BaseResponse> postExcerciseFeedbackRx(@Field("object_id") int object_id,@Field("type") int type,@Field("submit_type") int submit_type,@Field("content") String content);//提交反馈
    /**
     * Sends content with submit_type and images as Strings, so any null among them is omitted from
     * the body.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postSubmitFeedActivity(@Field("content") String content,@Field("submit_type") String submit_type,@Field("images") String images);//提交反馈

    @GET
    Call<BaseResponse<AdressData>> getAdressDataEdit(@Url String url);//获取收货地址经过修改之后返回的数据

    /**
     * A POST with a dynamic URL plus form fields. default is a Java keyword, so the parameter is
     * named _default while the form key stays default.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> postAddress(@Url String url,@Field("province_id") String province_id, @Field("city_id") String city_id, @Field("area_id") String area_id, @Field("address") String address,@Field("realname") String realname, @Field("mobile") String mobile,@Field("default") String _default);//提交地址信息

    /**
     * ishot, page and page_size are ints and are all sent on every request.
     */
    @GET("video/get_comment")
    Call<BaseResponse<VideoCommentBeanNew>> getVideoCommentData(@Query("vid") int vid,@Query("ishot") int ishot, @Query("page") int page, @Query("page_size") int page_size);//获取新的评论列表

    @FormUrlEncoded
    @POST("video/add_comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int vid, @Field("content") String content);//提交评论

    /**
     * Pages the replies under one comment id. The next two calls post new replies and parse the
     * returned item as DiscussReplyBean.DataBean.
     */
    @GET("video/get_reply")
    Call<BaseResponse<DiscussReplyBean>> getDiscussReplyData(@Query("id") int id, @Query("page") int page, @Query("page_size") int page_size);//获取更多回复

    /**
     * Posts to video/add_reply, while replyParentComment posts to video/add_comment_reply with the
     * same two fields.
     */
    @FormUrlEncoded
    @POST("video/add_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentSubComment(@Field("id") int id, @Field("content") String content);//回复子评论

    @FormUrlEncoded
    @POST("video/add_comment_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentComment(@Field("id") int id, @Field("content") String content);//回复评论

    @GET("video/question")
    Call<ResponseBody> downloadVideoExercise(@Query("vid") String vid);//下载视频题目

    /**
     * isreply is an int flag that tells the server whether the id refers to a reply or a comment.
     */
    @GET("video/comment_like")
    Call<BaseResponse> commitCommentLike(@Query("id") int id, @Query("isreply") int isreply);//评论点赞

    /**
     * One-argument overload, which reads mobile/default/order_info. The two-argument overload
     * reads buy/order_info and adds convert.
     */
    @GET("mobile/default/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("order_id") String order_id);//获取订单的详细信息

    @GET("buy/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("order_id") String order_id, @Query("convert") int convert);//获取订单的详细信息

    @GET("mobile/default/verify")
    Call<BaseResponse> getUsetVip();//校验会员

    /**
     * chapters, packages and video are Strings, so the ones left null are dropped and only the
     * present ones are sent.
     */
    @FormUrlEncoded
    @POST("buy/submit_order")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("chapters") String chapters,@Field("packages") String packages,@Field("video") String video);//提交订单

    /**
     * Shares auth/login with postWithTokenLogin below. The two differ only in which fields besides
     * from and type are sent.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postUserNameLogin(@Field("from") String from, @Field("type") String type, @Field("username") String username, @Field("password") String password, @Field("access_token") String access_token, @Field("openid") String openid, @Field("driver") String driver);//用户名登录

    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postWithTokenLogin(@Field("from") String from, @Field("type") String type, @Field("token") String token);//带着token登录

    /**
     * The pay path is shared by several methods with different query sets and response beans. The
     * bean the JSON is parsed into depends only on which method is called.
     */
    @GET("pay")
    Call<BaseResponse<OppoPayInfoBean>> getOppoPayInfo(@Query("orderid") String orderid,@Query("type") String type,@Query("payport") String payport,@Query("device") String device);//Oppo 支付的相关信息

    @GET("mobile/home/studyCenter")
    Call<BaseResponse<NewsDataBean>> getNewsData(@Query("user_device") int user_device, @Query("page_size") int page_size, @Query("page_num") int page_num);//获取学习中心数据

    /**
     * clearUselessCoupon and exchangeCourse take a csrf_token field from their caller, and this is
     * the only method here that fetches such a token.
     */
    @GET("token/csrf")
    Call<BaseResponse<CsrfTokenBean>> getCsrfToken();//获得token

    @FormUrlEncoded
    @POST("mobile/order/refund")
    Call<BaseResponse> postRefund(@Field("reason") String reason, @Field("id") String id);//提交退款

    /**
     * The question-distribution and video calls with device, pattern and token put the token in
     * the query string.
     */
    @GET("analyze/question/distribution")
    Call<BaseResponse<ModuleQuestionInfoBean>> getModuleQuestionInfoData(@Query("device") int device, @Query("pattern") String pattern, @Query("token") String token);//获取不同模块下所做题目和质量的信息、

    @GET("analyze/question/times")
    Call<BaseResponse<ModuleDoQuestionBean>> getModuleDoQuestionData(@Query("device") int device, @Query("pattern") String pattern, @Query("token") String token);//获取不同模块上每次做题的次数；

    @GET("analyze/video/distribution")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoData(@Query("device") int device, @Query("pattern") String pattern, @Query("token") String token);//获取item中视频学习的数据；

    /**
     * Overload that sends only pattern to the same path as the three-argument version above.
     */
    @GET("analyze/video/distribution")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoData(@Query("pattern") String pattern);//获取视频学习的数据

    /**
     * The video2 paths come in pairs, distribution and times, and are keyed only by pattern.
     */
    @GET("analyze/video2/distribution")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoDataNew(@Query("pattern") String pattern);//获取视频学习的数据

    @GET("analyze/video2/times")
    Call<BaseResponse<VideoLearnTimeInfoBean>> getVideoLearnTimeInfoDataNew(@Query("pattern") String pattern);//获取视频学习时长的数据

    /**
     * Parses question/distribution as SubjectQuestionBean. getModuleQuestionInfoData reads the
     * same path as ModuleQuestionInfoBean with extra parameters.
     */
    @GET("analyze/question/distribution")
    Call<BaseResponse<SubjectQuestionBean>> getSubjectQuestionInfoData(@Query("pattern") String pattern);//获取各科目做题的数据

    @GET("analyze/question2/distribution")
    Call<BaseResponse<SubjectQuestionBean>> getSubjectQuestionInfoDataNew(@Query("pattern") String pattern);//获取各科目做题的数据

    @GET("analyze/question2/times")
    Call<BaseResponse<TimeQuestionBean>> getTimeQuestionInfoDataNew(@Query("pattern") String pattern);//获取做题次数的数据

    @GET("analyze/video/times")
    Call<BaseResponse<VideoWatchTimeBean>> getVideoWatchTimeData(@Query("device") int device, @Query("pattern") String pattern, @Query("token") String token);//获取item中视频学习每次持续的时间的数据

    /**
     * The keyword is a String; if it is null, only device is sent.
     */
    @GET("mobile/index/search")
    Call<BaseResponse<KeywordSearchBean>> getKeywordSearchData(@Query("device") int device,@Query("keyword") String keyword);//获取搜素信息

    /**
     * versionCode is an int here but a String in getIndexHomeData, although both end up as the
     * same decimal text.
     */
    @GET("mobile/index/subject")
    Call<BaseResponse<IndexSubjectStudyData>> getIndexSubjectStudyData(@Query("versionCode") int versionCode);//获取首页学习资料数据

    @GET("mobile/index/get_contact")
    Call<BaseResponse<CustomContractData>> getContactData();//获取联系方式

    @GET("mobile/index/app_share")
    Call<BaseResponse<AppShareBean>> getAppShareCode();//获取分享码

    /**
     * share_type is an int and always sent; action is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobile/index/share_log")
    Call<BaseResponse> postShareLog(@Field("action") String action, @Field("share_type") int share_type);//提交分享记录

    @GET("mobile/index/subject_hot_search")
    Call<BaseResponse<HotSearchBean>> getHotSearchData(@Query("sid") int sid);//获取热门搜素

    /**
     * A practice set is addressed by qs_id across the calls that follow. submitAnswer and
     * getNextAIPractices take qs_id with id, while getAIPracticeResult takes qs_id alone.
     */
    @GET("mobile/practice/generate")
    Call<BaseResponse<AIPracticesBean>> getAIPractices(@Query("mid") String mid);//获取智能自测题

    @GET("mobile/practice/result")
    Call<BaseResponse<AIPracticeResultBean>> getAIPracticeResult(@Query("qs_id") int qs_id);//智能自测结果

    @GET("mobile/practice/report")
    Call<BaseResponse<AIPracticeReportBean>> getAIPracticeReport();//智能自测报告

    @GET("mobile/practice/next")
    Call<BaseResponse<AIPracticesBean>> getNextAIPractices(@Query("qs_id") int qs_id, @Query("id") int id);//下一组智能自测题

    /**
     * qs_id and id are ints and always sent; answer is left out when null.
     */
    @FormUrlEncoded
    @POST("mobile/practice/answer")
    Call<BaseResponse> submitAnswer(@Field("qs_id") int qs_id, @Field("id") int id, @Field("answer") String answer);//提交答案

    @GET("questions/exercises")
    Call<BaseResponse<ExerciseOnceDayData>> getExercisesOnceDayData();//获取单日练习题的数据

    /**
     * Takes no arguments, so the request carries no token value of its own.
     */
    @GET("token/verify")
    Call<BaseResponse<VerifyToken>> getVerifyToken();//检查toke是否有效

    /**
     * Reads the same pay path as the method at the start of this group but sends trade_type where
     * that one sends device.
     */
    @GET("pay")
    Call<BaseResponse<OppoPayInfoBean>> getVipOppoPayInipfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport,@Query("trade_type") String trade_type);//获取oppo的支付参数；

    @GET("feedback/my")
    Call<BaseResponse<FeedbackBean>> getFeedback(@Query("page") int page, @Query("page_size") int page_size);//获取反馈列表

    /**
     * Adds user_device as an int, so that parameter is always present on this path.
     */
    @GET("pay/majia")
    Call<BaseResponse<WxPayInfoBean>> getWxPayInfo(@Query("orderid") String orderid,@Query("type") String type,@Query("payport") String payport,@Query("trade_type") String trade_type, @Query("user_device") int user_device);//获取微信支付的参数

    /**
     * orderid is an int here, while most pay calls take it as a String.
     */
    @GET("pay")
    Call<BaseResponse<WxPayInfoBean>> getVipWxPayInfo(@Query("orderid") int orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("trade_type") String trade_type, @Query("user_device") int user_device);//获取VIP微信支付的参数

    /**
     * The two getWeChatPayInfo overloads differ in path and in the trailing user_device. The
     * five-argument form uses pay/majia and the four-argument form uses pay/lili.
     */
    @GET("pay/majia")
    Call<BaseResponse<WXPayBean>> getWeChatPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("trade_type") String trade_type, @Query("user_device") int user_device);//获取微信的支付的参数

    @GET("pay/lili")
    Call<BaseResponse<WXPayBean>> getWeChatPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("trade_type") String trade_type);//获取微信的支付的参数

    /**
     * Same path and parameters as the five-argument getAliPayInfo below, but the result is parsed
     * as AliPayBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<AliPayBean>> getPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("user_device") int user_device);//获取ali的支付的参数
    /**
     * Four-argument overload, which reads the pay path. The five-argument overload below reads
     * pay/majia and adds user_device.
     */
    @GET("pay")
    Call<BaseResponse<AliPayBean>> getAliPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device);//获取阿里支付的参数

    @GET("pay/majia")
    Call<BaseResponse<AliPayInfoBean>> getAliPayInfo(@Query("orderid") String orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device, @Query("user_device") int user_device);//获取阿里支付的参数

    /**
     * orderid is an int here, unlike the String used by the other two AliPayInfoBean calls.
     */
    @GET("pay")
    Call<BaseResponse<AliPayInfoBean>> getVipAliPayInfo(@Query("orderid") int orderid, @Query("type") String type, @Query("payport") String payport, @Query("device") String device);//获取VIP阿里支付的参数

    @GET("mobile/default/list")
    Call<BaseResponse<List<VipBean>>> getVipList();//获取VIP的价格；

    /**
     * fee and pay_type are Strings. createOrder below posts an int id with pay_type to another
     * path.
     */
    @FormUrlEncoded
    @POST("member/vip/create_order")
    Call<BaseResponse<VipCreateOrderBean>> postVipCreateOrder(@Field("fee") String fee, @Field("pay_type") String pay_type);//提交会员服务订单

    @FormUrlEncoded
    @POST("mobile/default/vip")
    Call<BaseResponse<VipOrderBean>> createOrder(@Field("pay_type") String payType, @Field("id") int id);//提交购买VIP的订单

    /**
     * Same path as getNewHostData2, which sends a token and returns HHHHBean without a
     * BaseResponse wrapper.
     */
    @GET("mobile/default")
    Call<BaseResponse<NewHostBean>> getNewHostData();//获取新的主机数据

    @GET("mobile/practice/getModule")
    Call<BaseResponse<IsChooseSubjectGradeBean>> isChooseSubjectGrade();//是否选择科目和年级

    @GET("mobile/practice")
    Call<BaseResponse<IsFirstPracticeBean>> isFirstPractice();//是否完成首次自测

    /**
     * sid is a String and is omitted when null.
     */
    @GET("mobile/practice/subjectAndModule")
    Call<BaseResponse<SubjectAndModuleBean>> getSubjectAndModule(@Query("sid") String sid);//智能自测年级和科目

    /**
     * Sets the module by mid, the same key getAIPractices sends as a query value.
     */
    @FormUrlEncoded
    @POST("mobile/practice/setModule")
    Call<BaseResponse> setSubjectAndModule(@Field("mid") String mid);//智能自测科目选择

    /**
     * This call and the next four return their bean directly, so the body is parsed without a
     * BaseResponse envelope.
     */
    @GET("mobile/heart/new")
    Call<RecreationBean> getRecreationNew();//获取新的心灵氧吧

    @GET("mobile/home/article")
    Call<NewSchoolmationBean> getNewShcoolInfoListData();//获取新的shcoolnewsdata

    @GET("mobile/home/study_method")
    Call<NewSchoolStudyMethodBean> getNewSchoolStudyMethod();//获取新的学习指南

    @GET("mobile/heart/fm_detail")
    Call<FMDetailBean> getFMDetail();//获取FM的详细信息

    /**
     * page_size and page_num are Strings here, while getArticles sends them as ints.
     */
    @GET("mobile/heart/articles")
    Call<MoreArticlesBean> getMoreArticlesBean(@Query("page_size") String page_size, @Query("page_num") String page_num);//获取更多的文章Bean；

    /**
     * The token travels in the query string of this GET.
     */
    @GET("mobile/default/meditation")
    Call<NewHostMeditatereBean> getNewHostMeditatere(@Query("token") String token);//获取新的我的冥想；必须登录之后才可以获取的到

    @GET("mobile/default")
    Call<HHHHBean> getNewHostData2(@Query("token") String token);//获取user_center

    /**
     * String overload of getOrder, which reads mobile/default/order and returns a single unwrapped
     * OrderBean.
     */
    @GET("mobile/default/order")
    Call<OrderBean> getOrder(@Query("token") String token);//获取订单的列表

    /**
     * The token is sent as a query value together with the int id.
     */
    @GET("mobile/default/meditation_info")
    Call<MeditatereDetailsBean> getMeditatereDetails(@Query("token") String token, @Query("id") int id);//获取冥想的详细信息

    @GET("mobile/home/message")
    Call<BaseResponse<GroupMessageBean>> getGroupMessage();//获取首页消息

    /**
     * token, id and csrf_token all go in the form body, and any that is null is omitted.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/clear")
    Call<BaseResponse> clearUselessCoupon(@Field("token") String token, @Field("id") String id, @Field("csrf_token") String csrf_token);//清除无效的优惠券

    @GET("mobile/ticket/getUseless")
    Call<BaseResponse<UselessCouponBean>> getUselessCoupon(@Query("token") String token);//获得无效的优惠券

    /**
     * One-argument overload. The two-argument overload below reads the same path and adds a
     * filter.
     */
    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token);//获得可用的优惠券

    /**
     * The parameter named coupon_id is sent under the key order_id, so the second argument is
     * compared against orders, not coupons.
     */
    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token, @Query("order_id") int coupon_id);//获得可用的优惠券；条件：订单的id


    /**
     * user_device is an int and always sent.
     */
    @GET("mobile/package/list")
    Call<BaseResponse<List<UseCouponPackageBean>>> getUseCouponPackage(@Query("user_device") int user_device);//获得使用优惠券的包

    /**
     * ticket_id and order_id are ints and always sent; token and csrf_token come from the caller.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/exchange")
    Call<BaseResponse> exchangeCourse(@Field("token") String token, @Field("ticket_id") int ticket_id, @Field("order_id") int order_id, @Field("csrf_token") String csrf_token);//兑换优惠券

    /**
     * The token goes in the query string alongside user_device.
     */
    @GET("mobile/home/chapter")
    Call<BaseResponse<List<UseCouponCourseBean>>> getUseCouponCouese(@Query("token") String token, @Query("user_device") int user_device);//兑换优惠券获得的课程

    /**
     * A single form field, pid; the response data is parsed as ExchangeAllCourseBean.
     */
    @FormUrlEncoded
    @POST("mobile/ticket/convert")
    Call<BaseResponse<ExchangeAllCourseBean>> exchangeAllCouese(@Field("pid") String pid);//点击一键兑换优惠券返回的课程信息

    @GET("mobile/rebate/getRebateBaseInfo")
    Call<BaseResponse<CashBackInfoBean>> getCashBackInfo();//获取返现信息

    @GET("mobile/index/last_see")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();//获取最后一次学习完成的视频信息；

    @GET("mobile/home/indexDialog")
    Call<BaseResponse<ActivityDialogInfoBean>> getActivityDialogInfo();//获取弹框的数据

    /**
     * Despite the get prefix this is a POST, carrying mobile and verify_code as form fields.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/joinRebate")
    Call<BaseResponse> getCashBackQualification(@Field("mobile") String mobile, @Field("verify_code") String verify_code);//获取返现资格；

    /**
     * The rebate SMS code is requested here. It is separate from the auth and verify code paths
     * above.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/rebate_sms_code")
    Call<BaseResponse> sendMessageCaptcha(@Field("mobile") String mobile);//发送验证码

    /**
     * Binds the rebate payout account with two String fields, both omitted when null.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/bindRebateInfo")
    Call<BaseResponse> bindCashBackAccount(@Field("alipay_account") String alipay_account, @Field("alipay_name") String alipay_name);//绑定账号

    /**
     * Five String fields, including money. Any that is null is dropped rather than sent empty.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/applyMoney")
    Call<BaseResponse> getCashBack(@Field("mobile") String mobile, @Field("verify_code") String verify_code, @Field("type") String type, @Field("account") String account, @Field("money") String money);//获取返现；

    /**
     * Paged by page only, and the data is parsed as CashBackListBean.
     */
    @GET("mobile/rebate/getRebateDetails")
    Call<BaseResponse<CashBackListBean>> getCashBackListInfo(@Query("page") int page);//获取返现明细

    /**
     * The step-chapter calls key their data by pl_id and course_id, as the calls that follow show.
     */
    @GET("mobile/stepChapter/index")
    Call<BaseResponse<SynCourseInfoBean>> getSynCourseData(@Query("subject") int subject, @Query("version") int version, @Query("grade") int grade);//获取新的同步课程的内容

    @GET("mobile/stepChapter/get_question")
    Call<BaseResponse<OnlineExcerciseData>> getSynReviewQuestions(@Query("pl_id") String pl_id, @Query("course_id") String course_id);//获取同步回顾的题目；

    /**
     * Sends course_id along with the answer, which sets it apart from postSubmitAnswer's otherwise
     * identical fields.
     */
    @FormUrlEncoded
    @POST("mobile/stepChapter/submit_answer")
    Call<BaseResponse<SubmitAnswerData>> submitSynAnswer(@Field("id") int id, @Field("answer") String answer, @Field("timelen") int timelen, @Field("course_id") String course_id);//同步课程提交答案；

    /**
     * Step-chapter version of getVideoQuestion, keyed by pl_id and course_id instead of video_id.
     */
    @GET("mobile/stepChapter/get_questions_by_plid")
    Call<BaseResponse<ExerciseBean>> getSynVideoQuestion(@Query("pl_id") String pl_id, @Query("qid") int qid, @Query("review") int review, @Query("course_id") String course_id);//同步视频获取题目

    @GET("mobile/stepChapter/stats")
    Call<BaseResponse<ExcersizeResultBean>> getSynExcersizeResult(@Query("pl_id") String pl_id, @Query("course_id") String course_id);//获取videoid来获取统计数据;

    /**
     * This path has three methods. This one parses the body as LastLearnSyncInfo, while the next
     * two return the raw ResponseBody for the caller to read and close.
     */
    @GET("mobile/stepChapter/get_last_see")
    Call<BaseResponse<LastLearnSyncInfo>> getLastLearnSyncInfo(@Query("subject") String subject);//获取同步上记录的学习信息

    @GET("mobile/stepChapter/get_last_see")
    Call<ResponseBody> getLastLearnSyncInfo2(@Query("subject") String subject);//获取同步上记录的学习信息

    /**
     * Takes subject as an int, while getLastLearnSyncInfo2 takes a String; both produce the same
     * query text for the same number.
     */
    @GET("mobile/stepChapter/get_last_see")
    Call<ResponseBody> getLastLearnSyncInf2(@Query("subject") int subject);//获取同步上记录的学习信息

    /**
     * Adds a course by cid as a form field; the response data is left untyped.
     */
    @FormUrlEncoded
    @POST("mobile/study/add")
    Call<BaseResponse>  addCourseToStudyPlan(@Field("cid") String cid);

    /**
     * subject_id and module are ints and always sent.
     */
    @GET("mobile/study/list")
    Call<BaseResponse<List<StudyPlanListBean>>> getStudyPlanList(@Query("subject_id") int subject_id, @Query("module") int module);

    @GET("mobile/study/subjects")
    Call<BaseResponse<List<StudyPlanSubjectBean>>> getStudyPlanSubject();

}
