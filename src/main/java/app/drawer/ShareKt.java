/*
 * Helpers that start other apps from a Context: store and web links, a text share, a media share
 * through a FileProvider URI, and an image picker. Four of them post their work to the main looper
 * with a 500 ms delay and return at once, so the launch happens later on the main thread and the
 * caller never learns its outcome. Most start methods catch and log failures, two of them try a
 * second launch, and shareMedia reports its failure through the callback.
 */
package app.drawer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.version.VersionUtils;


public final class ShareKt {
    /**
     * Chooses FLAG_IMMUTABLE when VersionUtils.useImmutableFlag() returns true, otherwise
     * FLAG_UPDATE_CURRENT; computed once when the class loads.
     */
    private static final int pendingIntentFlags = VersionUtils.useImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

    public static final void openMoreApps(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The Runnable keeps a reference to the Context and calls startMoreApps with it 500 ms
        // later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ShareKt.startMoreApps(context);
            }
        }, 500L);
    }

    private static final void startMoreApps(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Tries the store-app link first; if no activity takes it, startActivity throws and
            // the catch falls back to the web address with the same developer id.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=DEVELOPER_ID")));
        } catch (Throwable e) {
            Log.e("moreApps", "shareApp: Exception");
            // A failure of this fallback launch propagates to the looper.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
        }
    }

    public static final void openRateUs(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ShareKt.startRateUs(context);
            }
        }, 500L);
    }

    private static final void startRateUs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The package name ends the link, so the address opened depends on which app calls this.
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/ExampleChannel/" + id)));
        } catch (Throwable e) {
            Log.e("rateUs", "shareApp: Exception");
            // The system chooser always opens, and tells the user when no app takes the link.
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/ExampleChannel/" + id)), null));
        }
    }

    public static final void launchImagePicker(ActivityResultLauncher<Intent> launcher) {
        Intrinsics.checkNotNullParameter(launcher, "<this>");
        Intent intent = new Intent();
        intent.setType("image/*");
        // Asks the picker for a single item; the chosen document is delivered to whatever callback
        // the launcher was registered with.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        intent.setAction("android.intent.action.OPEN_DOCUMENT");
        // Wrapping in a chooser shows the "Select Picture" title and lets the user pick which app
        // handles the request.
        launcher.launch(Intent.createChooser(intent, "Select Picture"));
    }


    public static final void shareApp(final Context context, final String appName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(appName, "appName");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ShareKt.startShareApp(context, appName);
            }
        }, 500L);
    }

    private static final void startShareApp(Context context, String appName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appName, "appName");
        try {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            // The text is a fixed phrase, a line break and the app's package name; appName is used
            // only as the subject.
            sendIntent.putExtra("android.intent.extra.TEXT", "Install this App \n " + context.getPackageName());
            sendIntent.putExtra("android.intent.extra.SUBJECT", appName);
            sendIntent.setType("text/plain");
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(sendIntent, "share"));
        } catch (Throwable e) {
            // Errors here are only logged; the caller gets no signal, since shareApp has already
            // returned.
            Log.e("shareApp", "shareApp: Exception");
        }
    }

    public static final void shareMedia(Context context, String path, String extraText, String extraSubject, String type, String sharePackageName, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(extraText, "extraText");
        Intrinsics.checkNotNullParameter(extraSubject, "extraSubject");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(sharePackageName, "sharePackageName");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            File file = new File(path);
            String packageName = context.getPackageName();
            // The authority is the package name plus ".provider", so package a.b gives
            // a.b.provider; the manifest's FileProvider must use that authority and cover the
            // path, or getUriForFile throws and the callback fires.
            Uri contentUri = FileProvider.getUriForFile(context, packageName + ".provider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(type);
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", extraSubject);
            // The text gets a space and a store details link for this app's package appended.
            intent.putExtra("android.intent.extra.TEXT", extraText + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
            intent.putExtra("android.intent.extra.STREAM", contentUri);
            // The literal "share" means no set target and the system chooser opens; any other
            // value is taken as the package of the one app to receive the intent, and if it cannot
            // take it startActivity throws into the catch.
            if (Intrinsics.areEqual(sharePackageName, "share")) {
                context.startActivity(Intent.createChooser(intent, "Share image"));
            } else {
                intent.setPackage(sharePackageName);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            Log.d("shareMedia", "share: " + e.getMessage());
            // The callback is invoked with true only here, after a failure; on success it is never
            // called.
            callback.invoke(true);
        }
    }

    public static final void openWebUrl(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ShareKt.startWebUrl(url, context);
            }
        }, 500L);
    }

    private static final void startWebUrl(String url, Context context) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Any URI string is accepted; one that no app handles makes startActivity throw, which
            // is logged and dropped.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Throwable e) {
            Log.e("showWebUrl", "shareApp: Exception");
        }
    }
}
