package com.qb.mango.testing;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The host's part of a device start that Robolectric leaves out, for a test that runs the app:
 * <ul>
 * <li>the manifest's content providers are installed (a device does this before any code of the app runs; androidx.startup's
 * provider gives splitties its appCtx);</li>
 * <li>ARouter is initialised for this test's Application (Robolectric keeps ARouter's statics from an earlier test);</li>
 * <li>EventBus starts empty, as in a new process (Robolectric keeps statics, so screens of earlier tests would stay
 * subscribed);</li>
 * <li>the stand-in backend answers at the manifest's BASE_URL, with fresh state;</li>
 * <li>at the end, the work that the test's screens started (requests on Schedulers.io(), Glide's image loads) lands on
 * the main looper while this test's application still runs it. Robolectric clears the main looper between tests, but
 * an answer posted after that would run in the next test's set-up, before it has an application.</li>
 * </ul>
 */
public class HostRule extends ExternalResource {
    public static final int PORT = 18080;
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        server = StubServer.start(PORT);
    }

    @Override
    protected void after() {
        Screens.waitForWorkToLand();
    }

    public static void installProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            ProviderInfo withMeta = app.getPackageManager().getProviderInfo(
                    new android.content.ComponentName(app.getPackageName(), provider.name), PackageManager.GET_META_DATA);
            ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
            instance.attachInfo(app, withMeta);
        }
    }
}
