package com.telrebex.zkt.http;

import android.os.Handler;
import android.os.Looper;

import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.http.callback.Callback;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.http.callback.BaseCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every call the app makes to its server. Each method posts an HTML form to
 * {@code <R.string.base_url><method name>} (the path is the Java method name) with the caller's
 * values, plus the stored "accessToken" preference as the last field "accessToken". A null value
 * is sent as an empty string, so every request carries all its fields.
 * <p>
 * The activity's loading dialog is shown when a request starts. The callback's
 * parseNetworkResponse runs on the OkHttp thread; onResponse and onError run on the main thread.
 * A transport failure, an HTTP status other than 2xx, or an exception from parseNetworkResponse
 * goes to onError. The request is tagged with {@code tag}. The result class each callback parses
 * is named in the method's comment. A BaseCallback closes the loading dialog itself; for a plain
 * library Callback (only loginByW) it is closed here before the callback runs.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpService {

    // One client for every call, so all requests share its connection pool. Connecting and each
    // read wait at most 15 seconds; a timeout goes to onError.
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    // Static calls only; never instantiated.
    private HttpService() {
    }

    // ---------------------------------------------------------------- account & auth

    /** Logs in with phone and password. Result: UserResult. */
    public static void login(BaseActivity activity, Object tag, Callback callback, String phone, String password) {
        post(activity, tag, callback, "login", params("phone", phone, "password", password));
    }

    /** Logs in with a WeChat openId. Result: the raw body (UserResult JSON). */
    public static void loginByW(BaseActivity activity, Object tag, Callback callback, String openId, String deviceToken) {
        // Callers pass a plain library Callback here, so dismissForPlainCallback closes the dialog
        // for it.
        post(activity, tag, callback, "loginByW", params("openId", openId, "deviceToken", deviceToken));
    }

    /** Binds a WeChat openId to the account of a phone number. Result: EmptyResult. */
    public static void BindW(BaseActivity activity, Object tag, Callback callback, String phone, String openId) {
        post(activity, tag, callback, "BindW", params("phone", phone, "openId", openId));
    }

    /** Asks whether a phone number is still free (0000) or already registered (1001). Result: EmptyResult. */
    public static void checkUsername(BaseActivity activity, Object tag, Callback callback, String phone) {
        post(activity, tag, callback, "checkUsername", params("phone", phone));
    }

    /** Registers a new account; degree is the batch ("1" = 本科), artSci "0" 文科 / "1" 理科. Result: EmptyResult. */
    public static void register(BaseActivity activity, Object tag, Callback callback, String userName, String password,
                                String gender, String province, String city, String area, String highSchool,
                                String college, String year, String nation, String degree, String artSci, String openId) {
        // All thirteen fields go in this order; a null one is sent as an empty value.
        post(activity, tag, callback, "register", params("userName", userName, "password", password,
                "gender", gender, "province", province, "city", city, "area", area, "highSchool", highSchool,
                "college", college, "year", year, "nation", nation, "degree", degree, "artSci", artSci,
                "openId", openId));
    }

    /** Asks for the choices of the last registration step (nations). Result: RegisterOptionResult. */
    public static void getRegisterOption(BaseActivity activity, Object tag, Callback callback) {
        // No fields of its own, so the form carries only accessToken.
        post(activity, tag, callback, "getRegisterOption", params());
    }

    /** Sets a new password for a phone number (forgotten password). Result: EmptyResult. */
    public static void resetPassword(BaseActivity activity, Object tag, Callback callback, String phone, String newPassword) {
        post(activity, tag, callback, "resetPassword", params("phone", phone, "newPassword", newPassword));
    }

    /** Changes the signed-in user's password. Result: EmptyResult. */
    public static void changePassword(BaseActivity activity, Object tag, Callback callback, String oldPassword, String newPassword) {
        post(activity, tag, callback, "changePassword", params("oldPassword", oldPassword, "newPassword", newPassword));
    }

    /** Asks for the province / city / area tree. Result: LiaoningResult. */
    public static void queryLiaoning(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "queryLiaoning", params());
    }

    /** Asks for the high schools of an area. Result: SchoolResult. */
    public static void queryHighSchool(BaseActivity activity, Object tag, Callback callback, String provinceId, String cityId, String areaId) {
        post(activity, tag, callback, "queryHighSchool", params("provinceId", provinceId, "cityId", cityId, "areaId", areaId));
    }

    // ---------------------------------------------------------------- user profile & settings

    /** Asks for the signed-in user's profile. Result: UserResult. */
    public static void getMyPage(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getMyPage", params());
    }

    /** Saves the user's profile fields. Result: EmptyResult. */
    public static void updateUserInfo(BaseActivity activity, Object tag, Callback callback, String haaName, String haaUsex,
                                      String haaUsexName, String haaHead, String haaSaai, String haaGznm, String haaPaai,
                                      String haaPabi, String haaPaci) {
        post(activity, tag, callback, "updateUserInfo", params("haaName", haaName, "haaUsex", haaUsex,
                "haaUsexName", haaUsexName, "haaHead", haaHead, "haaSaai", haaSaai, "haaGznm", haaGznm,
                "haaPaai", haaPaai, "haaPabi", haaPabi, "haaPaci", haaPaci));
    }

    /** Uploads an avatar picture (multipart part "file"). Result: FileUploadResult. */
    public static void imageUpload(BaseActivity activity, Object tag, Callback callback, File file) {
        // Built here, not through post(), because a file needs multipart. The token is therefore
        // added as the last part by hand. The part is always labelled image/jpeg, and file must
        // not be null because its name is read first.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .addFormDataPart("accessToken", accessToken())
                .build();
        send(activity, tag, callback, "imageUpload", body);
    }

    /** Saves the user's exam score, art/science choice and rank. Result: EmptyResult. */
    public static void updateScore(BaseActivity activity, Object tag, Callback callback, String score, String artSci, String rank) {
        post(activity, tag, callback, "updateScore", params("score", score, "artSci", artSci, "rank", rank));
    }

    /** Asks for the batch control lines. Result: PCResult. */
    public static void getPC(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getPC", params());
    }

    /** Saves the user's batch. Result: EmptyResult. */
    public static void updatePc(BaseActivity activity, Object tag, Callback callback, String kaaBkpc) {
        post(activity, tag, callback, "updatePc", params("kaaBkpc", kaaBkpc));
    }

    /** Sends a feedback text. Result: EmptyResult. */
    public static void postFeedback(BaseActivity activity, Object tag, Callback callback, String content) {
        post(activity, tag, callback, "postFeedback", params("content", content));
    }

    // ---------------------------------------------------------------- home, news, messages, search

    /** Asks for the home page (banners and entries). Result: DataMainResult. */
    public static void getDataMain(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getDataMain", params());
    }

    /** Asks for the older home page data. Result: HomeResult. */
    public static void getHomeInfo(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getHomeInfo", params());
    }

    /** Asks whether the advice service is open now. Result: CheckTimeResult. */
    public static void checkTime(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "checkTime", params());
    }

    /** Asks for the news types. Result: NewTypesResult. */
    public static void queryNewsTypeList(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "queryNewsTypeList", params());
    }

    /** Asks for a page of news of a type (null = all), newest ("1") or hottest ("0") first. Result: NewsResult. */
    public static void queryNewsListByCond(BaseActivity activity, Object tag, Callback callback, String type, String sort, int page, int pageSize) {
        // page and pageSize go as decimal text; e.g. page 2 and pageSize 10 are sent as "2" and
        // "10". A null type is sent as an empty field.
        post(activity, tag, callback, "queryNewsListByCond", params("type", type, "sort", sort,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)));
    }

    /** Counts one read of a news article. Result: EmptyResult. */
    public static void updateNewsZxrd(BaseActivity activity, Object tag, Callback callback, String newsId) {
        post(activity, tag, callback, "updateNewsZxrd", params("newsId", newsId));
    }

    /** Asks for a page of the user's messages. Result: MessageListResult. */
    public static void queryMessageList(BaseActivity activity, Object tag, Callback callback, int page, int pageSize) {
        post(activity, tag, callback, "queryMessageList", params("page", String.valueOf(page), "pageSize", String.valueOf(pageSize)));
    }

    /** Searches colleges and specialties by keyword. Result: SearchListResult. */
    public static void fuzzySearch(BaseActivity activity, Object tag, Callback callback, String keyword, String artSci, String degree) {
        post(activity, tag, callback, "fuzzySearch", params("keyword", keyword, "artSci", artSci, "degree", degree));
    }

    // ---------------------------------------------------------------- colleges

    /** Asks for the province filter of the college list. Result: ProvinceResult. */
    public static void getUnivConditionList(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getUnivConditionList", params());
    }

    /** Asks for a page of colleges that match the filters. Result: CollegeListResult. */
    public static void getCollegeList(BaseActivity activity, Object tag, Callback callback, String artSci, String degree,
                                      String province, String level, String flag, String cost, String type, int page,
                                      int pageSize, String rankStart, String rankEnd) {
        post(activity, tag, callback, "getCollegeList", params("artSci", artSci, "degree", degree,
                "province", province, "level", level, "flag", flag, "cost", cost, "type", type,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize),
                "rankStart", rankStart, "rankEnd", rankEnd));
    }

    /** Asks for a page of colleges that match the filters and a keyword. Result: CollegeSearchResult. */
    public static void getCollegeListByCondition(BaseActivity activity, Object tag, Callback callback, String artSci,
                                                 String degree, String province, String level, String flag, String cost,
                                                 String type, String keyword, int page, int pageSize, String rankStart,
                                                 String rankEnd) {
        post(activity, tag, callback, "getCollegeListByCondition", params("artSci", artSci, "degree", degree,
                "province", province, "level", level, "flag", flag, "cost", cost, "type", type, "keyword", keyword,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize),
                "rankStart", rankStart, "rankEnd", rankEnd));
    }

    /** Asks for a college's introduction. Result: CollegeDetailResult. */
    public static void getCollegeDetail(BaseActivity activity, Object tag, Callback callback, String univId) {
        post(activity, tag, callback, "getCollegeDetail", params("univId", univId));
    }

    /** Asks for a page of a college's admission rules. Result: CollegeExplainResult. */
    public static void queryCollegeExplain(BaseActivity activity, Object tag, Callback callback, String univId, int page, int pageSize) {
        post(activity, tag, callback, "queryCollegeExplain", params("univId", univId,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)));
    }

    /** Asks for a college's enrolment plan. Result: CollegePlanResult. */
    public static void getCollegePlan(BaseActivity activity, Object tag, Callback callback, String univId, String artSci, String degree) {
        post(activity, tag, callback, "getCollegePlan", params("univId", univId, "artSci", artSci, "degree", degree));
    }

    /** Asks for a college's admission scores. Result: CollegeScoreResult. */
    public static void getCollegeScore(BaseActivity activity, Object tag, Callback callback, String univId, String artSci) {
        post(activity, tag, callback, "getCollegeScore", params("univId", univId, "artSci", artSci));
    }

    /** Follows a college. Result: EmptyResult. */
    public static void followCollege(BaseActivity activity, Object tag, Callback callback, String univId) {
        post(activity, tag, callback, "followCollege", params("univId", univId));
    }

    /** Stops following a college. Result: EmptyResult. */
    public static void removeCollege(BaseActivity activity, Object tag, Callback callback, String univId) {
        post(activity, tag, callback, "removeCollege", params("univId", univId));
    }

    /** Asks for a page of the colleges the user follows. Result: FollowCollegeResult. */
    public static void queryFollowCollege(BaseActivity activity, Object tag, Callback callback, String artSci, String degree, int page, String pageSize) {
        // pageSize is already text and is sent unchanged, while page is converted. A null pageSize
        // is sent as an empty field.
        post(activity, tag, callback, "queryFollowCollege", params("artSci", artSci, "degree", degree,
                "page", String.valueOf(page), "pageSize", pageSize));
    }

    /** Asks for the user's intended colleges. Result: MineCollegeListResult. */
    public static void getMineCollege(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getMineCollege", params());
    }

    /** Asks for the score sections of a degree. Result: ScoreLinesResult. */
    public static void getScoreSectionList(BaseActivity activity, Object tag, String degree, Callback callback) {
        // callback comes after degree here, unlike most methods, so check the argument order when
        // calling.
        post(activity, tag, callback, "getScoreSectionList", params("degree", degree));
    }

    /** Asks for a page of colleges whose scores fall in a score section. Result: CollegeScoreListResult. */
    public static void queryUnivListByScoreSection(BaseActivity activity, Object tag, Callback callback, String sectionId,
                                                   String start, String end, String artSci, String degree, int page,
                                                   int pageSize) {
        post(activity, tag, callback, "queryUnivListByScoreSection", params("sectionId", sectionId,
                "start", start, "end", end, "artSci", artSci, "degree", degree,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)));
    }

    /** Asks for a college's admission history in one specialty code. Result: HistoryScoreResult. */
    public static void queryHistoryScore(BaseActivity activity, Object tag, Callback callback, String univId, String code, String artSci, String degree) {
        // The Java argument code is sent under the field name univCode.
        post(activity, tag, callback, "queryHistoryScore", params("univId", univId, "univCode", code,
                "artSci", artSci, "degree", degree));
    }

    // ---------------------------------------------------------------- specialties & exam limits

    /** Asks for the specialty categories. Result: FindSpecialtyListResult. */
    public static void queryMajorTypeList(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "queryMajorTypeList", params());
    }

    /** Asks for the specialty entries to find colleges by. Result: FindSpecialtyListResult. */
    public static void queryMajorBy(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "queryMajorBy", params());
    }

    /** Asks for the specialties of a category. Result: SpecialtyListResult. */
    public static void queryMajorListById(BaseActivity activity, Object tag, Callback callback, String specialtyId) {
        post(activity, tag, callback, "queryMajorListById", params("specialtyId", specialtyId));
    }

    /** Asks for the specialties of an exam-subject group. Result: SpecialtyListResult2. */
    public static void queryMajorListByGkxkId(BaseActivity activity, Object tag, Callback callback, String gkxkId, String degree) {
        post(activity, tag, callback, "queryMajorListByGkxkId", params("gkxkId", gkxkId, "degree", degree));
    }

    /** Searches specialties by name. Result: SpecialtySearchResult. */
    public static void queryMajorListByName(BaseActivity activity, Object tag, Callback callback, String keyword) {
        post(activity, tag, callback, "queryMajorListByName", params("keyword", keyword));
    }

    /** Asks for a specialty's description. Result: SpecialtyInfoResult. */
    public static void queryMajorInfoById(BaseActivity activity, Object tag, Callback callback, String specialtyId) {
        post(activity, tag, callback, "queryMajorInfoById", params("specialtyId", specialtyId));
    }

    /** Asks for a page of the colleges that teach a specialty. Result: CollegeBySpecialtyListResult. */
    public static void queryOpenCollegeById(BaseActivity activity, Object tag, Callback callback, String specialtyId, int page, String artSci, String degree) {
        // No pageSize field is sent for this query.
        post(activity, tag, callback, "queryOpenCollegeById", params("specialtyId", specialtyId,
                "page", String.valueOf(page), "artSci", artSci, "degree", degree));
    }

    /** Follows a specialty. Result: EmptyResult. */
    public static void followSpecialty(BaseActivity activity, Object tag, Callback callback, String specialtyId) {
        post(activity, tag, callback, "followSpecialty", params("specialtyId", specialtyId));
    }

    /** Stops following a specialty. Result: EmptyResult. */
    public static void removeSpecialty(BaseActivity activity, Object tag, Callback callback, String specialtyId) {
        post(activity, tag, callback, "removeSpecialty", params("specialtyId", specialtyId));
    }

    /** Asks for a page of the specialties the user follows. Result: FollowSpecialtyResult. */
    public static void queryFollowSpecialty(BaseActivity activity, Object tag, Callback callback, String artSci, String degree, int page, String pageSize) {
        post(activity, tag, callback, "queryFollowSpecialty", params("artSci", artSci, "degree", degree,
                "page", String.valueOf(page), "pageSize", pageSize));
    }

    /** Asks for the user's intended specialties. Result: MySpecialtyListResult. */
    public static void mySpecialtyList(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "mySpecialtyList", params());
    }

    /** Asks for the physical-exam limit categories. Result: LimitedResult. */
    public static void getTjsxMap(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getTjsxMap", params());
    }

    /** Asks for one physical-exam limit category. Result: LimitedValueResult. */
    public static void queryTjsxInfoById(BaseActivity activity, Object tag, Callback callback, String id) {
        post(activity, tag, callback, "queryTjsxInfoById", params("id", id));
    }

    /** Asks for the physical-exam report items. Result: ReportResult. */
    public static void getTjbgMap(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getTjbgMap", params());
    }

    // ---------------------------------------------------------------- video classroom

    /** Asks for the classroom banners and video types. Result: ClassRoomResult. */
    public static void queryVideoClassify(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "queryVideoClassify", params());
    }

    /** Asks for a page of videos of a type and keyword (null = any), in a sort order. Result: ClassVideoResult. */
    public static void queryVideoListByCond(BaseActivity activity, Object tag, Callback callback, String type, String keyword, int page, int pageSize, String sort) {
        post(activity, tag, callback, "queryVideoListByCond", params("type", type, "keyword", keyword,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize), "sort", sort));
    }

    /** Asks for the videos of a class. Result: VideoClassResult. */
    public static void queryVideoListById(BaseActivity activity, Object tag, Callback callback, String classId) {
        post(activity, tag, callback, "queryVideoListById", params("classId", classId));
    }

    /** Asks for a page of a class's comments. Result: VideoCommentsResult. */
    public static void queryCommentsById(BaseActivity activity, Object tag, Callback callback, String classId, int page, int pageSize) {
        post(activity, tag, callback, "queryCommentsById", params("classId", classId,
                "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)));
    }

    /** Adds a comment to a class. Result: EmptyResult. */
    public static void insertComments(BaseActivity activity, Object tag, Callback callback, String classId, String content) {
        post(activity, tag, callback, "insertComments", params("classId", classId, "content", content));
    }

    /** Asks whether the user likes a class. Result: VideoIsLikeResult. */
    public static void queryLikeById(BaseActivity activity, Object tag, Callback callback, String classId) {
        post(activity, tag, callback, "queryLikeById", params("classId", classId));
    }

    /** Likes a class. Result: LikeResult. */
    public static void insertLikeByMeai(BaseActivity activity, Object tag, Callback callback, String classId) {
        post(activity, tag, callback, "insertLikeByMeai", params("classId", classId));
    }

    /** Takes back a like of a class. Result: LikeResult. */
    public static void deleteLikeByMeai(BaseActivity activity, Object tag, Callback callback, String classId) {
        post(activity, tag, callback, "deleteLikeByMeai", params("classId", classId));
    }

    /** Follows a class. Result: EmptyResult. */
    public static void followVideo(BaseActivity activity, Object tag, Callback callback, String classId) {
        post(activity, tag, callback, "followVideo", params("classId", classId));
    }

    /** Stops following a class. Result: EmptyResult. */
    public static void removeVideo(BaseActivity activity, Object tag, Callback callback, String classId) {
        post(activity, tag, callback, "removeVideo", params("classId", classId));
    }

    /** Asks for a page of the classes the user follows. Result: FollowVideoResult. */
    public static void queryFollowVideo(BaseActivity activity, Object tag, Callback callback, String artSci, String degree, int page, String pageSize) {
        post(activity, tag, callback, "queryFollowVideo", params("artSci", artSci, "degree", degree,
                "page", String.valueOf(page), "pageSize", pageSize));
    }

    /** Counts one view of a video. Result: EmptyResult. */
    public static void updateMebLlslByMsid(BaseActivity activity, Object tag, Callback callback, String videoId) {
        post(activity, tag, callback, "updateMebLlslByMsid", params("videoId", videoId));
    }

    /** Asks for a page of the user's watch history. Result: VideoRecordResult. */
    public static void queryVideoRecord(BaseActivity activity, Object tag, Callback callback, int page, int pageSize) {
        post(activity, tag, callback, "queryVideoRecord", params("page", String.valueOf(page), "pageSize", String.valueOf(pageSize)));
    }

    // ---------------------------------------------------------------- evaluations

    /** Asks for the evaluations on offer. Result: EvaluationsResult. */
    public static void getEvalList(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getEvalList", params());
    }

    /** Asks for the questions of an evaluation. Result: EvaluateResult. */
    public static void getEvalTitleList(BaseActivity activity, Object tag, Callback callback, String evalId) {
        post(activity, tag, callback, "getEvalTitleList", params("evalId", evalId));
    }

    /** Saves one answer of an evaluation ("" resultId starts a new result). Result: EvaluatePageResult. */
    public static void saveEvaluatePage(BaseActivity activity, Object tag, String resultId, String evalId, String questionId,
                                        String optionScore, String optionKey, Callback callback) {
        // callback comes last here. An empty resultId is sent the same as a null one, as an empty
        // field.
        post(activity, tag, callback, "saveEvaluatePage", params("resultId", resultId, "evalId", evalId,
                "questionId", questionId, "optionScore", optionScore, "optionKey", optionKey));
    }

    /** Finishes an evaluation result and asks for its outcome. Result: NewSaveEvaluateResult. */
    public static void newSaveEvalResult(BaseActivity activity, Object tag, Callback callback, String evalId, String resultId) {
        post(activity, tag, callback, "newSaveEvalResult", params("evalId", evalId, "resultId", resultId));
    }

    /** Asks for the user's evaluation records. Result: EvaluateRecordResult. */
    public static void getEvalResultList(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getEvalResultList", params());
    }

    /** Asks for one evaluation record. Result: SaveEvaluateResult. */
    public static void queryEvalResultById(BaseActivity activity, Object tag, Callback callback, String recordId) {
        post(activity, tag, callback, "queryEvalResultById", params("recordId", recordId));
    }

    // ---------------------------------------------------------------- VIP, payment, advice

    /** Asks for the VIP prices. Result: PayResult. */
    public static void queryVipPrice(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "queryVipPrice", params());
    }

    /** Creates a payment order for a price. Result: OrderResult. */
    public static void createOrder(BaseActivity activity, Object tag, String price, Callback callback) {
        // price comes before callback in this signature.
        post(activity, tag, callback, "createOrder", params("price", price));
    }

    /** Opens VIP with a card number and password. Result: EmptyResult. */
    public static void openVipByCode(BaseActivity activity, Object tag, String cardNumber, String cardPassword, Callback callback) {
        // Both card fields come before callback.
        post(activity, tag, callback, "openVipByCode", params("cardNumber", cardNumber, "cardPassword", cardPassword));
    }

    /** Asks for the user's VIP profile. Result: VipInfoResult. */
    public static void getUserSuperInfo(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getUserSuperInfo", params());
    }

    /** Asks for the choices of the VIP profile. Result: VipOptionsResult. */
    public static void queryVipOptions(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "queryVipOptions", params());
    }

    /** Saves the user's VIP profile; the map keys are the server's field names. Result: EmptyResult. */
    public static void saveUserSuperInfo(BaseActivity activity, Object tag, Map<String, String> params, Callback callback) {
        // Copied into a LinkedHashMap, so the fields go in the caller's iteration order, and the
        // token is still appended last. params must not be null. A key named accessToken would be
        // sent besides the appended one, because form fields may repeat.
        post(activity, tag, callback, "saveUserSuperInfo", new LinkedHashMap<>(params));
    }

    /** Asks for the user's advice plans. Result: AdviceListResult. */
    public static void getAdvice(BaseActivity activity, Object tag, Callback callback) {
        post(activity, tag, callback, "getAdvice", params());
    }

    /** Asks for the colleges of an advice plan. Result: AdviceCollegeResult. */
    public static void queryAdviceCollege(BaseActivity activity, Object tag, Callback callback, String adviceId) {
        post(activity, tag, callback, "queryAdviceCollege", params("adviceId", adviceId));
    }

    /** Creates an advice plan from a score and rank. Result: AdviceCreateResult. */
    public static void createAdvice(BaseActivity activity, Object tag, Callback callback, String score, String rank, String artSci, String degree) {
        post(activity, tag, callback, "createAdvice", params("score", score, "rank", rank, "artSci", artSci, "degree", degree));
    }

    // ---------------------------------------------------------------- form posting and dispatch

    /** Builds an ordered map from name, value, name, value, ... */
    private static Map<String, String> params(String... namesAndValues) {
        // Insertion order is kept, so fields are posted in the order given.
        Map<String, String> params = new LinkedHashMap<>();
        // namesAndValues must have even length; an odd length throws
        // ArrayIndexOutOfBoundsException when the last name's value is read. No arguments give an
        // empty map. A repeated name keeps its first position but takes the later value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    private static String accessToken() {
        // A missing token becomes an empty string, so the accessToken field is always present.
        String token = PreferenceUtil.readString("accessToken");
        return token == null ? "" : token;
    }

    /** Posts the params, then the access token, as a form to the method's path. */
    private static void post(BaseActivity activity, Object tag, Callback callback, String path, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are sent as empty fields, not left out; e.g. type=null posts "type=".
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // Added after the params, so it is always the last field; a request with no params carries
        // only this.
        form.add("accessToken", accessToken());
        send(activity, tag, callback, path, form.build());
    }

    /**
     * Shows the loading dialog and runs the request; parses on the OkHttp thread and hands the
     * outcome to the callback on the main thread.
     */
    private static void send(final BaseActivity activity, Object tag, final Callback callback, String path, RequestBody body) {
        // Shown before the call is queued. Every outcome below passes through
        // dismissForPlainCallback on the main thread.
        activity.showLoadingDialog();
        Request request = new Request.Builder()
                .url(activity.getString(R.string.base_url) + path)
                .tag(tag)
                .post(body)
                .build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(activity, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Assigned only inside the try; the catch returns, so it is always set when used
                // below.
                final Object parsed;
                try {
                    // A non-2xx status becomes an IOException before parsing, so
                    // parseNetworkResponse sees only successful responses. E.g. a 500 reaches
                    // onError as "HTTP 500 for" plus the URL.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    // Parsing runs here on the OkHttp thread; the id argument is always 0.
                    parsed = callback.parseNetworkResponse(response, 0);
                } catch (Exception e) {
                    postError(activity, callback, call, e);
                    // Returning keeps onResponse from running after onError.
                    return;
                } finally {
                    // Closed on every path, after parsing. parseNetworkResponse must read
                    // everything it needs from the body before returning, because the body cannot
                    // be read once closed.
                    response.close();
                }
                // Only the parsed object crosses to the main thread.
                onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog closes before the callback runs, so the callback can open
                        // another screen or dialog with it already gone.
                        dismissForPlainCallback(activity, callback);
                        callback.onResponse(parsed, 0);
                    }
                });
            }
        });
    }

    // Shared by transport failures, non-2xx statuses and parse exceptions; all reach onError on
    // the main thread with id 0.
    private static void postError(final BaseActivity activity, final Callback callback, final Call call, final Exception e) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                dismissForPlainCallback(activity, callback);
                callback.onError(call, e, 0);
            }
        });
    }

    /**
     * A BaseCallback closes the loading dialog itself; a plain library Callback (loginByW) knows
     * nothing of it, so the dialog is closed here before that callback runs.
     */
    private static void dismissForPlainCallback(BaseActivity activity, Callback callback) {
        if (!(callback instanceof BaseCallback)) {
            activity.dismissLoadingDialog();
        }
    }

    private static void onMainThread(Runnable runnable) {
        // The main looper makes this work from any thread. Handler.post always queues, so the
        // runnable never runs inline, even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
