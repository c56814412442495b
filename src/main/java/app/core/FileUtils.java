/*
 * Builds Uris for files and launches the system installer for an APK. From API 24 (N) it uses a
 * FileProvider content Uri under Constants' authority, and below that a plain file Uri.
 * closeQuietly closes any number of closeables and only prints I/O failures.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.norvivel.zysx.App;

import config.Constants;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final FileUtils instance = new FileUtils();

    /**
     * Uses the application context. From API 24 the file must lie under a path configured for that
     * provider, or FileProvider throws IllegalArgumentException.
     */
    public final Uri getUriForFile2(File file) {
        Uri uri;
        String message;
        Intrinsics.checkNotNullParameter(file, "file");
        App app = App.Companion.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(app, Constants.INSTANCE.getFILE_AUTHORITY(), file);
            // These message strings serve only as the failure text of the null check below.
            message = "{\n            FileProvid…UTHORITY, file)\n        }";
        } else {
            uri = Uri.fromFile(file);
            message = "{\n            Uri.fromFile(file)\n        }";
        }
        Intrinsics.checkNotNullExpressionValue(uri, message);
        return uri;
    }

    public final void installApk(Context context, File file) {
        Uri uri;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            String authority = Constants.INSTANCE.getFILE_AUTHORITY();
            // From API 24 a null file fails here with NullPointerException before the provider is
            // asked.
            Intrinsics.checkNotNull(file);
            Uri uriForFile = FileProvider.getUriForFile(context, authority, file);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(context, C…ILE_AUTHORITY, apkFile!!)");
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The read grant is what lets the installer open the content Uri on the app's behalf.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = uriForFile;
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            Uri fromFile = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(apkFile)");
            uri = fromFile;
        }
        // Needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The archive MIME type is what makes the intent resolve to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Does nothing for an empty array and skips null entries. An IOException from one closeable is
     * printed and the loop moves on. Any other exception type propagates and leaves the remaining
     * entries open.
     */
    public static final void closeQuietly(Closeable... closeables) {
        Intrinsics.checkNotNullParameter(closeables, "closeables");
        if (closeables.length != 0) {
            int i = 0;
            while (i < closeables.length) {
                Closeable closeable = closeables[i];
                i++;
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
