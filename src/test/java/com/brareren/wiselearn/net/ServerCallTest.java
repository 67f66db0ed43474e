/*
 * Calls the app's Retrofit API directly, with no screens, against the stub server, and checks that
 * each write shows up in the next read. Replies are gathered by enqueueing with HttpCallback or a
 * plain Callback and pumping the main looper until a one-slot holder is filled. data and post turn
 * anything but a BaseResponse into a failed assertion. login stores the returned token in the
 * shared TokenStore, so later calls run as that user, and a test that moves the server clock moves
 * it back in finally.
 */
package com.brareren.wiselearn.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CreditsGiftBean;
import com.brareren.wiselearn.bean.LoginResponseBean;
import com.brareren.wiselearn.bean.RecreationBean;
import com.brareren.wiselearn.bean.VideoCommentBeanNew;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.device.Device;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls through the Retrofit MyApplication builds (RetrofitClient.getAPIService(), as the screens use it)
 * and callback/HttpCallback, against the stub server; one test per area of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {

    /**
     * Device.server() is called once, its result unused, before any test, so the stub server is in
     * place for the first call.
     */
    @BeforeClass
    public static void server() {
        Device.server();
    }

    private static APIService api() {
        return RetrofitClient.getAPIService();
    }

    /** Sends the call as the screens do and runs the main looper until HttpCallback answers: the reply, or "code msg". */
    private static <T extends BaseResponse> Object answer(Call<T> call) throws InterruptedException {
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals; it ends up holding the reply, or the error code and message joined by a
        // space.
        final Object[] out = new Object[1];
        call.enqueue(new HttpCallback<T>() {
            @Override
            public void onSuccess(Call<T> call, T response) {
                out[0] = response;
            }

            @Override
            public void onError(int errorCode, String msg) {
                out[0] = errorCode + " " + msg;
            }
        });
        return await(out);
    }

    /** Runs the main looper (where the answers are delivered) until out[0] is set, at most 10 s. */
    private static Object await(Object[] out) throws InterruptedException {
        // 500 rounds of idle plus a 20 ms sleep give the 10 s bound; on timeout the result is
        // null, and the callers' instanceof checks fail with null in the message.
        for (int i = 0; i < 500 && out[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return out[0];
    }

    @SuppressWarnings("unchecked")
    private static <D> D data(Call<BaseResponse<D>> call) throws InterruptedException {
        Object answer = answer(call);
        // An error string or null fails here with that value shown, so the unchecked cast below
        // only ever sees a BaseResponse.
        assertTrue("not a success: " + answer, answer instanceof BaseResponse);
        return ((BaseResponse<D>) answer).getData();
    }

    private static void post(Call<BaseResponse> call) throws InterruptedException {
        Object answer = answer(call);
        assertTrue("not a success: " + answer, answer instanceof BaseResponse);
    }

    /** Logs in as LoginActivity does: the login call, then its token into TokenStore. */
    private static void login(String phone, String password) throws InterruptedException {
        LoginResponseBean bean = data(api().postUserNameLogin("android", "username", phone, password, null, null, null));
        // Reads the stored token data and writes it back with only the token replaced, so its
        // other fields are kept.
        RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
        tokenData.setToken(bean.getToken());
        TokenStore.getTokenStore().setRefreshTokenData(tokenData);
    }

    @Test
    public void staleTokenIsRefreshedAndTheCallRetried() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        login("13800000001", "123456");
        // Two hours on the server clock outdate the stored token. The profile call still succeeds
        // and the stored token changes, which shows that a refresh and a retry happened inside the
        // call.
        String old = TokenStore.getTokenStore().getToken();
        Device.server().advanceClock(7200);
        try {
            assertEquals("小明", data(api().getPersonal()).getNick());
            assertNotEquals(old, TokenStore.getTokenStore().getToken());
        } finally {
            Device.server().advanceClock(-7200);
        }
    }

    @Test
    public void profileUpdateShowsInTheProfile() throws Exception {
        login("13800000003", "pass789");
        post(api().postUpdateProfile("1008", "grade"));
        assertEquals("1008", data(api().getPersonal()).getGrade());
    }

    @Test
    public void courseCommentPostedShowsFirstInTheVideosComments() throws Exception {
        login("13800000001", "123456");
        post(api().submitVideoComment(102, "数轴画得很清楚"));
        VideoCommentBeanNew.DataBean first = data(api().getVideoCommentData(102, 0, 1, 10)).getData().get(0);
        assertEquals("数轴画得很清楚", first.getContent());
        assertEquals("小明", first.getNick());
    }

    @Test
    public void exerciseAnswerIsMarkedAgainstTheQuestionsAnswer() throws Exception {
        login("13800000003", "pass789");
        // The first answer to question 1001 is wrong, so with no right answers yet the lesson's
        // rate reads 0; the second answer, C, is marked right.
        assertEquals(0, data(api().postSubmitAnswer(1001, "A", 20)).getIstrue());
        // the lesson row's rate is the share of right answers
        assertEquals("0", data(api().getVideoDeatailData("1", "101")).getVideos().get(0).getRate_rate());
        assertEquals(1, data(api().postSubmitAnswer(1001, "C", 20)).getIstrue());
    }

    @Test
    public void giftExchangeDeductsItsPriceAndVipIsTheUsersPlan() throws Exception {
        login("13800000001", "123456");
        Map<String, Integer> params = new HashMap<>();
        params.put("page", 1);
        CreditsGiftBean before = data(api().getCreditsStore(params));
        post(api().postExchangGift("2", "1", "1"));
        // 150 is the price of gift 2 in the stub data. Credits are read before and after, so the
        // check holds for any starting balance.
        assertEquals(before.getCredits() - 150, data(api().getCreditsStore(params)).getCredits());
        // The VIP user's status, read as MineFragment reads it.
        login("13800000002", "abc123");
        // The VIP reply's data has no bean type, so it is turned back into JSON text and parsed;
        // getString throws JSONException when level is missing, so that line checks the field is
        // present.
        BaseResponse vip = (BaseResponse) answer(api().getUsetVip());
        JSONObject json = new JSONObject(vip.getData().toString());
        json.getString("level");
        assertTrue(json.getBoolean("is_vip") && json.getInt("days") > 3);
    }

    @Test
    public void joiningAClassPutsTheUserInIt() throws Exception {
        login("13800000003", "pass789");
        data(api().postJoinClassById("2"));
        assertEquals("2", data(api().getPersonal()).getClass_id());
    }

    @Test
    public void heartArticleHitCountsOnTheHeartPage() throws Exception {
        // hits arrive as strings and are parsed; reading the page before and after makes the check
        // hold for any starting count.
        int before = Integer.parseInt(article(heart(), "3").getHits());
        post(api().submitPlayArtcles("3"));
        assertEquals(before + 1, Integer.parseInt(article(heart(), "3").getHits()));
    }

    /** The heart page as HeartFragment loads it (a plain Retrofit Callback, no envelope type). */
    private static RecreationBean heart() throws InterruptedException {
        final Object[] out = new Object[1];
        api().getRecreationNew().enqueue(new Callback<RecreationBean>() {
            @Override
            public void onResponse(Call<RecreationBean> call, Response<RecreationBean> response) {
                // A null body, or a Throwable from onFailure, fails the instanceof check below and
                // appears in its message.
                out[0] = response.body();
            }

            @Override
            public void onFailure(Call<RecreationBean> call, Throwable t) {
                out[0] = t;
            }
        });
        assertTrue("no heart page: " + await(out), out[0] instanceof RecreationBean);
        return (RecreationBean) out[0];
    }

    private static RecreationBean.DataBean.ArticleBean article(RecreationBean page, String id) {
        // Linear search by id; a missing article fails the test with an AssertionError that names
        // it.
        for (RecreationBean.DataBean.ArticleBean a : page.getData().getArticle()) {
            if (a.getId().equals(id)) {
                return a;
            }
        }
        throw new AssertionError("no article " + id);
    }
}
