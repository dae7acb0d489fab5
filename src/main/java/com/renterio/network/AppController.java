package com.renterio.network;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * The application: starts Firebase for crash reports and messaging, gives Picasso the app's
 * context (its own start-up provider is declared only in its library manifest), and can wipe the
 * app's own data from the settings screen.
 */
public class AppController extends Application {

    public static AppController instance;

    /**
     * This returns null until the application's onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException e) {
            // Picasso keeps one instance per process; an application started again in the same
            // process (as under a test host) keeps the first.
        }
    }

    /**
     * Deletes every file and folder under the app's data folder except lib, which holds the
     * installed native libraries.
     */
    public void clearApplicationData() {
        File appDir = new File(getCacheDir().getParent());
        String[] children = appDir.list();
        // list() returns null when the folder cannot be read; in that case nothing is deleted.
        if (children != null) {
            for (String child : children) {
                if (!child.equals("lib")) {
                    deleteDir(new File(appDir, child));
                }
            }
        }
    }

    /**
     * This works depth first, because File.delete fails on a folder that is not empty. It returns
     * only whether dir itself went; failures below it are ignored.
     */
    public static boolean deleteDir(File dir) {
        String[] children = dir.isDirectory() ? dir.list() : null;
        if (children != null) {
            for (String child : children) {
                deleteDir(new File(dir, child));
            }
        }
        return dir.delete();
    }
}
