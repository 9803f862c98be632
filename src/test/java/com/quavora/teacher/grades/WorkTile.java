package com.quavora.teacher.grades;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.view.RoundProgressBar;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Taps a tile of the Work tab for a seeded teacher, opens screens, and reads what the lists show. */
final class WorkTile {
    private WorkTile() {
    }

    /** Taps the tile on the Work tab of a teacher whom a login stored with these flags. */
    static void tap(int teacherId, boolean courseMaster, boolean classMaster, int tileId) {
        AppDriver.server();
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance();
        preferences.putInt("token", teacherId);
        preferences.putInt("schoolId", 1);
        preferences.putString("hxUserName", "t" + teacherId);
        preferences.putString("hxPassword", "hx" + teacherId);
        preferences.putBoolean("courseMaster", courseMaster);
        preferences.putBoolean("classMaster", classMaster);
        Activity home = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.click(home.findViewById(tileId));
    }

    /**
     * Opens the screen that the app asked for last as a slow device does: the server's first answer
     * comes back before the screen is first laid out.
     */
    @SuppressWarnings("unchecked")
    static Activity followSlowly() throws Exception {
        Intent intent = AppDriver.nextStarted();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create().start();
        Thread.sleep(1000);
        controller.postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The screen's list once it shows at least this many rows. */
    static RecyclerView list(Activity activity, int rows) {
        AppDriver.waitUntil(() -> AppDriver.shown(activity, R.id.recycle_view) != null
                && ((RecyclerView) AppDriver.shown(activity, R.id.recycle_view)).getChildCount() >= rows);
        return (RecyclerView) AppDriver.shown(activity, R.id.recycle_view);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) AppDriver.shown(activity, id)).getText().toString();
    }

    /** The number drawn in the middle of a ring (the ring only draws it). */
    static String ring(View row, int id) {
        try {
            Field text = RoundProgressBar.class.getDeclaredField("mTextNum");
            text.setAccessible(true);
            return (String) text.get(row.findViewById(id));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
