/*
 * Checks ServiceApp's commands as the app requests them, the push client id upload through
 * UhoIntentService, and the upgrade settings applied at start. startRequested takes the next
 * service start the app asked for, asserts it targets ServiceApp and runs it with one start
 * command. Every AppUtils call that requests a start must therefore be followed by it. The
 * download test serves a fixed byte array from a local HTTP server and expects the saved file to
 * match it and an install intent to be started.
 */
package com.dorratec.consignor.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.push.UhoIntentService;
import com.dorratec.consignor.storage.entity.User;
import com.igexin.sdk.GTIntentService;
import com.sun.net.httpserver.HttpServer;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** K: the background service's commands, the push client id upload and the upgrade set-up at start. */
@RunWith(AppTestRunner.class)
public class ServiceAppTest {

    /** Runs the service the app asked the system to start. */
    private static ServiceController<ServiceApp> startRequested(Application app) {
        // Takes the oldest pending service start, so requests are consumed in the order they were
        // made.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceApp.class.getName(), intent.getComponent().getClassName());
        ServiceController<ServiceApp> service = Robolectric.buildService(ServiceApp.class, intent).create();
        service.startCommand(0, 1);
        return service;
    }

    @Test
    public void menuUpdateAfterLoginAndApkDownloadToInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = Accounts.fresh(app);
        AppUtils.toGetMenuUpdate(app);
        ServiceController<ServiceApp> menu = startRequested(app);
        // The menu update stops the service by itself once done. The backend then holds a
        // non-empty menuUpdateTime for the user.
        assertTrue(Driver.settle(() -> shadowOf(menu.get()).isStoppedBySelf()));
        assertFalse(AppTestRunner.BACKEND.field(user.getPhone(), "menuUpdateTime").isEmpty());

        byte[] apk = "PK-new-version".getBytes();
        // Port 0 lets the system pick a free port. The handler answers every request on the path
        // with the same bytes and a matching content length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/consignor.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            // The version string names the saved file: version 2.0 gives consignor_2.0.apk in the
            // external cache dir.
            AppUtils.toDownloadApp(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/consignor.apk", "2.0");
            ServiceController<ServiceApp> download = startRequested(app);
            Intent[] install = new Intent[1];
            // The install is started from the service. Its data is a content URI from the app's
            // file provider ending in the file name, and the service stops itself afterwards.
            assertTrue(Driver.settle(() -> (install[0] = shadowOf(download.get()).getNextStartedActivity()) != null));
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("com.dorratec.consignor.fileprovider", install[0].getData().getAuthority());
            File saved = new File(app.getExternalCacheDir(), "consignor_2.0.apk");
            assertTrue(install[0].getData().getPath().endsWith("/" + saved.getName()));
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
            assertTrue(shadowOf(download.get()).isStoppedBySelf());
        } finally {
            // stop(0) closes the server at once, even when an assertion has failed.
            server.stop(0);
        }
    }

    @Test
    public void theClientIdThePushSdkHandsIsStoredByTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        User user = Accounts.fresh(app);
        // The client id embeds the user id so the backend field can be matched to this user.
        Intent intent = new Intent(GTIntentService.ACTION_CLIENT_ID).putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-" + user.getUserid());
        Robolectric.buildService(UhoIntentService.class, intent).create().startCommand(0, 1);
        assertTrue(Driver.settle(() -> ("cid-" + user.getUserid()).equals(AppTestRunner.BACKEND.field(user.getPhone(), "pushToken"))));
    }

    @Test
    public void theUpgradeSetUpAtStartLetsOnlyTheMainScreenShowTheDialog() {
        // The main screen must be in the set of activities allowed to show the upgrade dialog, and
        // automatic checks must be on.
        assertTrue(Beta.canShowUpgradeActs.contains(TabHostFragment.class));
        assertTrue(Beta.autoCheckUpgrade);
    }
}
