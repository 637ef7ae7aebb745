/*
 * Checks the path from an account with no collected face to the home screen. Logging in by SMS
 * code shows a toast and starts FaceCollectActivity; the test builds that screen from the intent,
 * grants the camera permission and taps the collect button. It then answers the image-capture
 * intent with a small bitmap. Afterwards it checks that home is started and that both the server's
 * account and the locally stored user info show authentication and a jpg avatar.
 */
package com.ralnevia.laotu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Account;

/** An account without a face is sent to face collection, which takes a picture and goes on home. */
@RunWith(RobolectricTestRunner.class)
public class FaceCollectActivityTest {

    @Test
    public void aFacePictureFromTheCameraAuthenticatesTheAccountAndOpensHome() {
        String phone = "13940000601";
        // The server account object is kept so its authenticate and avatarUrl fields can be read
        // after the upload; it starts with authenticate other than 1.
        Account account = AccountFixtures.addAccount("LT9601", "face1234", phone, 0);
        LoginActivity login = AccountFixtures.requestSmsCode(phone);
        AccountFixtures.loginWithSentCode(login, phone);
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("还未采集人脸信息", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FaceCollectActivity.class.getName(), next.getComponent().getClassName());

        FaceCollectActivity face = Robolectric.buildActivity(FaceCollectActivity.class, next).setup().get();
        // Granting CAMERA before the tap lets the button start the image-capture intent straight
        // away instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        face.findViewById(R.id.face_collect_btn).performClick();
        Intent camera = shadowOf(face).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        // The result carries the bitmap under the "data" extra, the key ACTION_IMAGE_CAPTURE uses
        // for its thumbnail.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));

        AppTestSupport.waitFor(() -> shadowOf(face).peekNextStartedActivity() != null);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        assertTrue(face.isFinishing());
        assertEquals(1, account.authenticate);
        assertTrue(account.avatarUrl.endsWith(".jpg"));
        assertEquals(1, (int) LoginUserInfoUtil.getLoginUserInfoBean().getAuthenticate());
        // The local avatar URL only has to end with the server's value, so a prefix added on the
        // client side still passes.
        assertTrue(LoginUserInfoUtil.getLoginUserInfoBean().getAvatarUrl().endsWith(account.avatarUrl));
    }
}
