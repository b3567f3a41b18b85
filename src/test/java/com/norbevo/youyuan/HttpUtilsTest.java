/*
 * Checks that HttpUtils.post answers through Callback.onError when nothing listens on the backend
 * port, with a message that carries the connection failure reason. The callback writes its outcome
 * into a one-slot array that the test polls.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertTrue;

import com.norbevo.youyuan.utils.HttpUtils;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest extends AppTest {
    /**
     * Stays null until either callback method runs, so waitFor can tell when the post has
     * answered.
     */
    private final String[] mAnswer = new String[1];

    private final Callback mCallback = new Callback() {
        @Override
        public void onSuccess(Response response) {
            mAnswer[0] = "success " + response.data;
        }

        @Override
        public void onError(String msg) {
            mAnswer[0] = "error " + msg;
        }
    };

    @Test
    public void unreachableServerIsReportedWithTheReason() throws Exception {
        startServer(null);
        // Stopping the server right after start leaves the base URL on a closed port, so the
        // connection is refused.
        server.stop();
        new HttpUtils().post(app, "config/getConfig", new TreeMap<>(), mCallback);
        waitFor(() -> mAnswer[0] != null);

        assertTrue(mAnswer[0], mAnswer[0].startsWith("error 网络连接失败：") && mAnswer[0].contains("Connection refused"));
    }
}
