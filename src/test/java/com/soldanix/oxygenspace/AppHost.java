package com.soldanix.oxygenspace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sunyuan.debounce.lib.DebounceCheck;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's and the system's part of running the app under Robolectric, and no more: it starts SplashActivity as the
 * launcher does, creates each activity the app starts, closes those the app finishes, lets time pass so that network answers
 * arrive, and reads or touches what a screen shows.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Toast lastToast;
    /** The system's permission dialog while it is open: the request the app sent, and the screen that sent it. */
    private Intent permissionRequest;
    private Activity permissionAsker;
    private int serviceStarts;

    public AppHost launch() {
        // a new process: the app's statics start afresh (the JVM's outlive Robolectric's clock, which restarts, so the
        // shared DebounceCheck would drop taps made near an earlier run's tap times), and the system creates the
        // manifest's providers
        try {
            Field last = DebounceCheck.class.getDeclaredField("lastAcceptedAt");
            last.setAccessible(true);
            last.setLong(DebounceCheck.DEBOUNCE_CHECK_INSTANCE, -1L);
            Field prefs = com.zaltavik.utils.SPUtils.class.getDeclaredField("INSTANCES"); // SPUtils of this app's files
            prefs.setAccessible(true);
            ((java.util.Map<?, ?>) prefs.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.soldanix.oxygenspace.global.utils.LoginInfoUtils.INSTANCE._init();
        Robolectric.setupContentProvider(com.zaltavik.contextprovider.HRouterAppContentProvider.class,
                "com.soldanix.oxygenspace.hrouter.provider");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class));
        start(intent);
        return settle(300);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets ms of time pass on the main looper and in real time, starting and closing activities as the app asks. */
    public AppHost settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) start(next);
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) startService(next);
            closeFinished();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return this;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            permissionRequest = intent;
            permissionAsker = top();
            String asked = String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            System.out.println("(the system asks: " + asked.replace("android.permission.", "") + " — allow or deny)");
            return;
        }
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (Exception e) {
            System.out.println("(not an activity of this app: " + intent + ")");
            return;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            // singleTask: the running instance gets the intent, and what is above it closes
            if (stack.get(i).get().getClass() == cls && isSingleTask(cls)) {
                while (stack.size() > i + 1) stack.get(stack.size() - 1).get().finish();
                closeFinished();
                stack.get(i).newIntent(intent);
                return;
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** The system creates and starts the service that the app started. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, ++serviceStarts);
            System.out.println("(service started: " + cls.getSimpleName() + ")");
        } catch (ClassNotFoundException e) {
            System.out.println("(not a service of this app: " + intent + ")");
        }
    }

    /** The user's answer in the system's permission dialog: the permissions are granted or not, and the result goes back to the screen that asked. */
    public AppHost answerPermissions(boolean allow) {
        if (permissionRequest == null) throw new IllegalStateException("the system asks nothing now");
        Intent request = permissionRequest;
        permissionRequest = null;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        shadowOf(permissionAsker).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return settle(600);
    }

    /** Pulls the refresh layout with that id name down (a refresh) or up (the next page), as a finger does. */
    public AppHost pull(String id, boolean down) {
        RefreshLayout layout = (RefreshLayout) find(id);
        // the layout ignores a pull until its last refresh or load has finished
        waitUntil(() -> layout.getState() == RefreshState.None, 5000);
        if (down) layout.autoRefresh();
        else layout.autoLoadMore();
        return settle(1000);
    }

    /** While PictureSelector's picker is open: the user chose these image files, and the picker hands them back as it does on its done button. */
    public AppHost pick(String... files) {
        if (!(top() instanceof PictureBaseActivity)) throw new IllegalStateException("the picture picker is not open");
        waitUntil(() -> dialogs().isEmpty(), 10000); // the gallery is still loading until its dialog closes
        List<LocalMedia> chosen = new ArrayList<>();
        for (String name : files) {
            File file = new File(name).getAbsoluteFile();
            if (!file.isFile()) throw new IllegalArgumentException("no such file: " + name);
            // as the picker gives it on Android 10 and later: the media store's uri of the file, and the file's path
            long id = file.getPath().hashCode() & 0xffffffffL;
            Uri uri = Uri.parse("content://media/external/images/media/" + id);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
            LocalMedia media = new LocalMedia();
            media.setId(id);
            media.setPath(uri.toString());
            media.setRealPath(file.getPath());
            media.setMimeType(URLConnection.guessContentTypeFromName(file.getName()));
            media.setSize(file.length());
            chosen.add(media);
        }
        try {
            Method handlerResult = PictureBaseActivity.class.getDeclaredMethod("handlerResult", List.class);
            handlerResult.setAccessible(true);
            handlerResult.invoke(top(), chosen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle(1000);
    }

    private static boolean isSingleTask(Class<?> cls) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), cls), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (Exception e) {
            return false;
        }
    }

    private void closeFinished() {
        boolean topClosed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                stack.remove(i);
                topClosed |= i == stack.size();
            }
        }
        if (topClosed && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
    }

    /** The dialogs on the top activity, the newest last. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && ownerOf(d) == top()) shown.add(d);
        return shown;
    }

    private static Activity ownerOf(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The roots a user sees, the front one first. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) roots.add(dialogs.get(i).getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The visible texts of the screen and its dialogs, and a new toast, one line each. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            texts(roots.get(i), sb, true);
            if (i > 0) sb.append("-- dialog\n");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            sb.append("-- toast: ").append(toastText(toast)).append('\n');
        }
        return sb.toString();
    }

    /** The text of the newest toast, whether plain or a custom view. */
    public static String toastText(Toast toast) {
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        texts(toast.getView(), sb, false);
        return sb.toString().trim().replace('\n', ' ');
    }

    /** The newest toast's text, or null when none was shown (the app's own toasts are ToastManager's view, text in tv_title). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(com.zaltavik.R.id.tv_title)).getText().toString();
    }

    /** The text of the shown TextView with that id name. */
    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The visible texts under the view, one line each, as screen() shows them. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb, true);
        return sb.toString();
    }

    /** A toast's view is never attached here, so for it only the views' own visibility counts. */
    private static void texts(View v, StringBuilder sb, boolean attached) {
        if (attached ? !v.isShown() : v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            if (text.length() == 0 && v instanceof EditText && tv.getHint() != null) text = "(" + tv.getHint() + ")";
            if (text.length() > 0) {
                String id = v.getId() == View.NO_ID ? "" : "[" + v.getResources().getResourceEntryName(v.getId()) + "] ";
                sb.append(id).append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb, attached);
        }
    }

    /** The shown view whose id name is given, or whose text is the given one, in the front-most window. */
    public View find(String idOrText) {
        for (View root : roots()) {
            View v = find(root, idOrText);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("nothing shown as " + idOrText);
    }

    private static View find(View v, String idOrText) {
        if (!v.isShown()) return null;
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                if (idOrText.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // an id that names no resource
            }
        }
        if (v instanceof TextView && idOrText.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), idOrText);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view as a finger would: the view itself or the nearest parent that takes clicks. */
    public AppHost tap(String idOrText) {
        View v = find(idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // a finger's pace: the app drops a second tap within a second of the last (DebounceCheck)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        v.performClick();
        return settle(600);
    }

    public AppHost type(String id, String text) {
        ((EditText) find(id)).setText(text);
        return settle(50);
    }

    /** Signs in through the login screen (agreement ticked) with the SMS code that the stand-in issued for the phone. */
    public AppHost signIn(standin.StandIn server, String phone) throws InterruptedException {
        type("etMobile", phone).tap("ivAgreement").tap("getCode").waitFor("etCode");
        type("etCode", server.issuedCode(phone)).tap("tvLogin");
        for (int i = 0; i < 100 && !(top() instanceof com.soldanix.oxygenspace.ui.main.MainActivity); i++) settle(100);
        return settle(500);
    }

    /** Launch, agree to the privacy terms, sign in, and decline the upgrade that the version check offers: on MainActivity. */
    public AppHost signedIn(standin.StandIn server, String phone) throws InterruptedException {
        launch().waitFor("sureTv").tap("sureTv").waitFor("etMobile").signIn(server, phone);
        return waitFor("tv_upgrade_cancel").tap("tv_upgrade_cancel");
    }

    /** Lets time pass until the condition holds (the machine may be slow to answer), at most ms. */
    public AppHost waitUntil(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(200);
        return this;
    }

    /** Lets time pass until a view with that id name or text is shown (at most 15 s): network answers may take a while. */
    public AppHost waitFor(String idOrText) {
        for (int i = 0; i < 150; i++) {
            try {
                find(idOrText);
                return this;
            } catch (IllegalArgumentException notYet) {
                settle(100);
            }
        }
        throw new IllegalArgumentException("nothing shown as " + idOrText + " after 15 s\n" + screen());
    }

    public AppHost back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).onBackPressed();
        else if (top() != null) top().onBackPressed();
        return settle(300);
    }

    /** Closes every activity, as the system does when the app's task ends. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        stack.clear();
    }
}
