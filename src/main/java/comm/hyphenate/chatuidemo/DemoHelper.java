package comm.hyphenate.chatuidemo;

import android.content.Context;

/**
 * The app's chat helper. CustomApplication initialises the chat client and EaseUI before calling
 * init, so init only keeps the application context.
 */
public class DemoHelper {
    private static DemoHelper sInstance;

    private Context mAppContext;

    public static synchronized DemoHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DemoHelper();
        }
        return sInstance;
    }

    public void init(Context context) {
        mAppContext = context;
    }
}
