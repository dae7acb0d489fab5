package com.renterio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import app.config.ApiConstants;
import app.res.ResourceIds;

import com.renterio.activity.LoginPageActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.service.LocationUpdatesService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What every job test shares: the API server stand-in on a free localhost port (one per test JVM,
 * back to its seed before each test), the app pointed at it, and waiting for replies that Volley
 * and OkHttp deliver on their own threads.
 */
public final class TestSupport {

    /**
     * Public so tests can edit the seed data and read users' balances directly.
     */
    public static ApiServer server;

    private TestSupport() {
    }

    /**
     * Starts the server once and points the app's base URL setting at it, then puts the server
     * back to its seed and forgets the request handlers the last test's application made.
     */
    public static synchronized ApiServer startServer() throws Exception {
        // Port 0 lets the system pick a free port, and start returns it. The server and the
        // property are set only once per JVM, so the URL stays valid for every later test.
        if (server == null) {
            server = new ApiServer(0);
            System.setProperty("renterio.api.url", "http://localhost:" + server.start());
        }
        server.reset();
        resetHandlers();
        bindServices();
        return server;
    }

    /**
     * The host's part of bindService: the test host binds nothing by itself, so the app's bound
     * service is created and its binder handed over as Android would.
     */
    private static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LocationUpdatesService.class);
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, LocationUpdatesService.class), service.onBind(intent));
    }

    /**
     * The app's request handlers are process-wide singletons holding the context of the
     * application that first used them; a test host starts a new application for every test.
     */
    private static void resetHandlers() throws Exception {
        List<String> classes;
        // Paths are relative to the working directory, so tests must run from the module directory
        // or the walk fails. "src/main/java/a/b/C.java" becomes "a.b.C": the prefix is cut by
        // length and the 5 characters of ".java" are dropped.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            classes = files.map(Path::toString).filter(name -> name.endsWith(".java"))
                    .map(name -> name.substring("src/main/java/".length(), name.length() - 5).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
        }
        for (String name : classes) {
            // Only classes in these packages are cleared; everything else is passed over.
            if (!name.startsWith("app.login.") && !name.startsWith("api.") && !name.startsWith("request.")
                    && !name.startsWith("network.") && !name.startsWith("fetch.") && !name.startsWith("kycrequests.")
                    && !name.startsWith("app.kyc.") && !name.startsWith("requestmanager.")) {
                continue;
            }
            // Loaded without initializing, so no static initializer runs just because of this
            // scan.
            Class<?> type = Class.forName(name, false, TestSupport.class.getClassLoader());
            // This class is left alone, so its instance outlives the per-test reset.
            if (name.equals("network.RequestQueueProvider")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // Only non-final static fields of the class's own type, the singleton slot, are
                // nulled. Final ones can't be set and other statics are kept.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * The same address on a free port where nothing listens, as when the server can't be reached.
     */
    public static String unreachable(String url) throws IOException {
        // The socket is closed when the try ends, so nothing listens on that port afterwards. A
        // URL that does not contain the base URL comes back unchanged.
        try (ServerSocket socket = new ServerSocket(0)) {
            return url.replace(ApiConstants.baseUrl, "http://localhost:" + socket.getLocalPort());
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The ten-second deadline is wall-clock time, because replies arrive on real network
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before checking, so a reply already posted is handled before the condition is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the reply");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the activity starts another screen, and returns that intent.
     */
    public static Intent waitForStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // nextStarted consumes the intent, so the one found on the successful poll is kept in the
        // array rather than fetched again.
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    /**
     * The next screen the activity has started, or null. Permission requests, which the system
     * answers, are passed over.
     */
    public static Intent nextStarted(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Permission requests also show up as started activities; they are skipped so only a real
        // screen is returned.
        while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /**
     * Starts the activity an intent names, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The intent must name a component, as waitForStarted's results and the launcher intent
        // do.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * From the app's start: opens the login screen, logs in with a seeded user who needs no OTP
     * and returns the home screen the login opened.
     */
    public static MainGateActivity loginToHome(String mobile, String password) throws Exception {
        LoginPageActivity login = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(ResourceIds.mobileInput)).setText(mobile);
        ((EditText) login.findViewById(ResourceIds.passwordInput)).setText(password);
        ((CheckBox) login.findViewById(ResourceIds.termsCheckBox)).setChecked(true);
        login.findViewById(ResourceIds.loginButton).performClick();
        // The next screen is started only after the server's login reply, hence the wait.
        MainGateActivity home = open(waitForStarted(login));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The texts of the visible text views under a view, one per line.
     */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text wins over the hint. An empty field with hint "Mobile" prints as "[Mobile]".
            if (textView.getText().length() > 0) {
                text.append(textView.getText()).append('\n');
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                text.append('[').append(textView.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
