package com.renterio.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import apiserver.ApiServer;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.LoginPageActivity;

import helper.AlertDialogHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The login tests' steps: the login screen opened as the launcher opens it, with its settings
 * reply waited for (the app fetches them on open, before the user types), the form filled in,
 * and what the user sees in the dialog last shown.
 */
final class LoginScreen {

    private LoginScreen() {
    }

    static LoginPageActivity open() throws Exception {
        // setup runs the screen through create, start and resume, as the launcher would.
        LoginPageActivity login = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        AlertDialogHelper session = new AlertDialogHelper(login);
        // Tests begin only after the opening reply has been handled, so the login they type does
        // not race it.
        TestSupport.waitFor(session::isMobileLogin);
        return login;
    }

    static void logIn(LoginPageActivity login, String mobile, String password) {
        ((EditText) login.findViewById(ResourceIds.mobileInput)).setText(mobile);
        ((EditText) login.findViewById(ResourceIds.passwordInput)).setText(password);
        ((CheckBox) login.findViewById(ResourceIds.termsCheckBox)).setChecked(true);
        login.findViewById(ResourceIds.loginButton).performClick();
    }

    /**
     * Waits for a dialog with a message to show, and returns its title and message.
     */
    static String dialog() throws Exception {
        // A one-slot array lets the lambda hand its result out, since it can only capture final
        // locals.
        String[] text = new String[1];
        TestSupport.waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            CharSequence message = dialog == null ? null : shadowOf(dialog).getMessage();
            // An earlier dismissed dialog can still be the latest one, so only a showing dialog
            // with a message counts.
            if (message == null || message.length() == 0 || !dialog.isShowing()) {
                return false;
            }
            // The result reads "title: message", for example "FAILED: Invalid mobile number or
            // password.".
            text[0] = shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
            return true;
        });
        return text[0];
    }

    /**
     * The replies an endpoint gives while the steps run (which see them come); the endpoint is
     * put back after.
     */
    static List<String> replies(String name, Steps steps) throws Exception {
        ApiServer server = TestSupport.server;
        // The endpoint is taken before it is replaced, so the wrapper can pass each call on to it.
        ApiServer.Endpoint endpoint = server.endpoints.get(name);
        // The server's thread adds replies while the test thread reads them.
        List<String> replies = new CopyOnWriteArrayList<>();
        server.add(name, params -> {
            String reply = endpoint.handle(params);
            replies.add(reply);
            return reply;
        });
        try {
            steps.run(replies);
        } finally {
            // The endpoint is put back even when a step throws, so later tests reach the original
            // endpoint.
            server.add(name, endpoint);
        }
        return replies;
    }

    interface Steps {
        void run(List<String> replies) throws Exception;
    }
}
