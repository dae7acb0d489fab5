package share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares an image with a text: the image is written to the app's cache and handed to the app the
 * user picks through the file provider.
 */
public class ImageSharer {

    /**
     * With chooser set, the user picks the app from a chooser titled with title; otherwise the
     * system's default handling of the share applies.
     */
    public static void shareImage(BaseActivity activity, Bitmap bitmap, String fileName, String title, String text, boolean chooser) throws IOException {
        // The provider's path configuration must cover cache/shared, or getUriForFile throws
        // IllegalArgumentException.
        File folder = new File(activity.getCacheDir(), "shared");
        // The result is not checked; if the folder is missing the stream below throws.
        folder.mkdirs();
        // A repeated fileName overwrites the earlier image.
        File file = new File(folder, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closed even when compress throws.
            out.close();
        }
        // The authority must match the provider declared as package name plus ".fileprovider".
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the receiving app open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(chooser ? Intent.createChooser(intent, title) : intent);
    }
}
