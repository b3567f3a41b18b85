/*
 * Exercises the Utils helpers inside a Robolectric app. The update check runs on a signed-in
 * MainActivity, and the server's update entry decides whether a dialog, a toast or nothing
 * appears. Other tests cover saving a taken picture under the external cache, the clipboard,
 * looking up process names and the full-screen image preview. XBasicLibInit.init is called before
 * the file and clipboard helpers.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norbevo.youyuan.activity.MainActivity;
import com.norbevo.youyuan.utils.Sdkinit.XBasicLibInit;
import com.norbevo.youyuan.utils.Utils;
import com.norbevo.youyuan.view.ImageViewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest extends AppTest {

    @Test
    public void aNewerVersionIsShownWithAnUpdateButton() throws Exception {
        signIn();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the server's update entry unchanged, the check must find a newer version; waitFor
        // polls because the answer does not arrive on the calling thread.
        Utils.checkUpdate(screen, true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(update).getTitle());
        assertEquals("修复了已知问题", shadowOf(update).getMessage());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download must be a VIEW intent for the apk address taken from the update entry.
        assertEquals("http://localhost:8370/uploads/youyuan-1.1.0.apk", download.getDataString());
    }

    @Test
    public void noNewerVersionIsToastedOnlyWhenAskedTo() throws Exception {
        // Lowering the entry's version_code to 1 makes the server report no newer version.
        signIn(data -> data.getJSONObject("update").put("version_code", 1));
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Utils.checkUpdate(screen, false);
        // A real second, followed by idling the looper, gives the quiet check time to finish; any
        // toast at this point would mean it spoke although false was passed.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        Utils.checkUpdate(screen, true);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // With no newer version, neither call may open the update dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTakenPictureIsSavedInTheCachesImagesFolderOrGivesNoPath() throws Exception {
        XBasicLibInit.init(app);
        File saved = new File(Utils.handleOnPictureTaken(new byte[]{7, 8}, ".png"));
        assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(saved.toPath()));
        // The picture must be written under the external cache's images folder, named by digits
        // followed by the given suffix, for example "1712345678901.png".
        assertEquals(new File(app.getExternalCacheDir(), "images"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.png"));
        assertEquals(saved.getParent(), new File(Utils.getImageSavePath()).getParent());

        // Every step must succeed: deleting the only file empties the folder, and the folder is
        // then replaced by a plain file of the same name, so nothing can be saved there.
        assertTrue(saved.delete() && saved.getParentFile().delete() && saved.getParentFile().createNewFile());
        // When saving fails, the one-argument overload must return an empty path rather than
        // throw.
        assertEquals("", Utils.handleOnPictureTaken(new byte[]{1}));
    }

    @Test
    public void helpersCopyPreviewAndNameTheProcess() throws Exception {
        XBasicLibInit.init(app);
        Utils.toCopy(app, "u10002");
        assertEquals("u10002", Utils.getClipContent(app));
        assertEquals(app.getPackageName(), Utils.getProcessName(app, Process.myPid()));
        // No process has pid -1, so the lookup must give null.
        assertNull(Utils.getProcessName(app, -1));

        File second = new File(app.getCacheDir(), "second.png");
        Files.write(second.toPath(), new byte[]{1});
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1 selects the second item; the first points to a file that does not exist.
        Utils.previewImage(screen, 1, Arrays.asList(new ImageViewInfo("/none.png"), new ImageViewInfo(second.getPath())));
        ImageView image = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The preview's first content child must be an ImageView whose bitmap was decoded from the
        // second file's path.
        assertEquals(second.getPath(), shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath());
    }
}
