package com.quavora.teacher.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.bean.Materials;
import com.quavora.teacher.server.SchoolServer;
import com.quavora.teacher.ui.PublishDynamicActivity;
import com.quavora.teacher.view.datepick.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a dynamic from the feed's menu: text, class and pictures from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {
    /**
     * Allows storage as Android's permission dialog does (asked the first time only), picks the
     * gallery way and hands back the file.
     */
    private static void pickPicture(Activity publish, File picture) {
        AppDriver.click(publish.findViewById(R.id.rl_add_pic));
        if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            AppDriver.grantAsked(publish);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A PNG of this size whose pixels don't compress, so that a large one takes longer to upload and read. */
    private static File png(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(width);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, random.nextInt());
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    @Test
    public void aDynamicWithPicturesIsUploadedPublishedAndHeadsTheFeed() throws Exception {
        SchoolServer server = Feed.logIn();
        Activity home = Feed.open();
        shadowOf(home).clickMenuItem(R.id.menu_publish_dynamic);
        Activity publish = AppDriver.follow();
        assertEquals(PublishDynamicActivity.class, publish.getClass());

        ((EditText) publish.findViewById(R.id.et_input_content)).setText("春游合影");
        AppDriver.click(publish.findViewById(R.id.rl_select_class));
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((WheelView) Feed.popupContent().findViewById(R.id.wheel_nation)).setCurrentItem(0);
        AppDriver.click(Feed.popupContent().findViewById(R.id.tv_confirm));
        assertEquals("初一(1)班", ((TextView) publish.findViewById(R.id.tv_class)).getText().toString());

        // The large picture first (under the 512 KB above which Qiniu uploads in blocks): its upload
        // and its reading end after the small one's.
        File large = png("hill.png", 320, 300);
        File picture = png("spring.png", 40, 30);
        pickPicture(publish, large);
        pickPicture(publish, picture);
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        shadowOf(publish).clickMenuItem(R.id.menu_publish_class_notify);
        AppDriver.waitUntil(publish::isFinishing);

        // Both lists reload on the publish event; their replies land in either order.
        AppDriver.waitUntil(() -> Feed.find(Feed.list(home, Feed.MINE), "春游合影") != null
                && Feed.find(Feed.list(home, Feed.SCHOOL), "春游合影") != null);
        RecyclerView pictures = Feed.row(Feed.list(home, Feed.SCHOOL), "春游合影").findViewById(R.id.recycle_view_images);
        AppDriver.click(pictures.getChildAt(0));
        ArrayList<Materials> shown = AppDriver.nextStarted().getParcelableArrayListExtra("data");
        // In the order picked, each with its own size.
        assertEquals(2, shown.size());
        assertEquals(Arrays.asList(320, 300, 40, 30), Arrays.asList(shown.get(0).picWidth, shown.get(0).picHeight,
                shown.get(1).picWidth, shown.get(1).picHeight));
        assertArrayEquals(Files.readAllBytes(large.toPath()), server.uploadedFile(shown.get(0).materialUrl));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.uploadedFile(shown.get(1).materialUrl));
    }

    @Test
    public void neitherTextNorPictureIsRefusedOnTheScreen() {
        Activity publish = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
        shadowOf(publish).clickMenuItem(R.id.menu_publish_class_notify);
        assertEquals("图片或内容至少得填一个吧~", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: no progress dialog, and the screen stays.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(publish.isFinishing());
    }
}
