package com.quavora.teacher.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.server.SchoolServer;
import com.quavora.teacher.ui.InputNameActivity;
import com.quavora.teacher.ui.MyInfoActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My info from the Mine tab: a new nickname; a new avatar (gallery or camera, cropped) uploaded and saved, or refused. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    private static Activity myInfo(Activity home) {
        Accounts.tapOnMineTab(home, R.id.ll_info);
        Activity info = AppDriver.follow();
        assertEquals(MyInfoActivity.class, info.getClass());
        return info;
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheMineTab() {
        Activity home = Accounts.homeOnMineTab(103, "张老师", "");
        // Teacher 103 is stored with an empty avatar, so no image address is needed.
        Activity info = myInfo(home);
        assertTrue(AppDriver.shows(info, "张老师"));
        // Its view made anew, as after the back stack, the screen still takes the typed name.
        AppDriver.recreateView(AppDriver.fragment(info), () -> { });

        // rename also checks that the input screen is prefilled with the current name.
        rename(info, "张老师", "张明 & 老师");
        // The rename reaches the Mine tab only after a server reply, so home is polled.
        AppDriver.waitUntil(() -> AppDriver.shows(home, "张明 & 老师"));
        assertTrue(AppDriver.shows(info, "张明 & 老师"));
        assertEquals("张明 & 老师", SharedPreferencesUtils.getInstance().getString("userName"));

        // Renamed while the Mine tab has no view, the tab shows the name once its view is back.
        AppDriver.recreateView(Accounts.mineTab(home), () -> {
            // This runs while the Mine fragment is detached, so only the info screen can show the
            // new name. settle lets any remaining replies land before the view is made again.
            rename(info, "张明 & 老师", "张明远");
            AppDriver.waitUntil(() -> AppDriver.shows(info, "张明远"));
            AppDriver.settle();
        });
        // The reattached view must pick up the name that changed while it had none.
        AppDriver.waitUntil(() -> AppDriver.shows(home, "张明远"));
    }

    /** Types a new name on the screen that the name row opens, and saves it. */
    private static void rename(Activity info, String from, String to) {
        AppDriver.click(info.findViewById(R.id.rl_nick_name));
        Activity input = AppDriver.follow();
        assertEquals(InputNameActivity.class, input.getClass());
        EditText name = input.findViewById(R.id.et_name);
        // The input must start with the old name; a stale prefill would fail here.
        assertEquals(from, name.getText().toString());
        name.setText(to);
        shadowOf(input).clickMenuItem(R.id.menu_save);
        // Saving from the menu finishes the input screen at once; the info screen handles its
        // result.
        assertTrue(input.isFinishing());
    }

    /** Taps the avatar, allows storage and picks a way: 0 camera, 1 gallery. */
    private static void chooseWay(Activity info, int way) {
        AppDriver.click(info.findViewById(R.id.rl_avatar));
        // The avatar tap first asks for storage; grantAsked answers it as granted.
        AppDriver.grantAsked(info);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, way, way);
    }

    /** Picks the image from the gallery and lets the crop screen hand it back. */
    private static void pickFromGallery(Activity info, byte[] image) throws Exception {
        chooseWay(info, 1);
        // The file goes into the app's cache dir so its file Uri can be handed back as the
        // gallery's pick.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(picked.toPath(), image);
        ShadowActivity shadow = shadowOf(info);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // After the pick the info screen starts the crop screen for a result. It is run for real,
        // and its result code and intent are passed back to the info screen.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Activity cropper = AppDriver.start(crop);
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void anAvatarFromTheGalleryIsUploadedUnderTheAppsKeyAndSaved() throws Exception {
        SchoolServer server = AppDriver.server();
        // These bytes need not be an image; the test expects the server to receive exactly them.
        byte[] image = "a picture".getBytes(StandardCharsets.UTF_8);
        pickFromGallery(myInfo(Accounts.homeOnMineTab(101, "王老师", "seed/t101.jpg")), image);

        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance();
        // The stored key starts with the teacher's id, here teacher_101_. The wait ends once
        // preferences hold the uploaded key.
        AppDriver.waitUntil(() -> sp.getString("userHeadImage").startsWith("teacher_101_"));
        assertArrayEquals(image, server.uploadedFile(sp.getString("userHeadImage")));
    }

    @Test
    public void anUploadRefusedShowsUploadFailedAndKeepsTheAvatar() throws Exception {
        SchoolServer server = AppDriver.server();
        Activity info = myInfo(Accounts.homeOnMineTab(102, "李老师", "seed/t102.jpg"));
        // A negative token life makes the upload be refused, per the test's expectation. The
        // finally block puts 3600 back even when the wait fails.
        server.setUploadTokenLife(-60);
        try {
            pickFromGallery(info, "another picture".getBytes(StandardCharsets.UTF_8));
            String failed = info.getString(R.string.upload_failed_try_again);
            AppDriver.waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.setUploadTokenLife(3600);
        }
        // After the refusal the latest dialog must be closed, and the stored avatar must keep its
        // seeded key.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("seed/t102.jpg", SharedPreferencesUtils.getInstance().getString("userHeadImage"));
    }

    @Test
    public void theCameraWayAsksForTheCameraAndCropsItsPhoto() {
        Activity info = myInfo(Accounts.homeOnMineTab(104, "赵老师", ""));
        chooseWay(info, 0);
        // The camera way asks a second permission, the camera, after storage, so it is granted
        // again.
        AppDriver.grantAsked(info);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the EXTRA_OUTPUT Uri, so its result carries no data. The crop
        // intent must then point at that same path.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getPath(), crop.getStringExtra(CropImage.IMAGE_PATH));
    }
}
