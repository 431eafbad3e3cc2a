package tech.velvivan.jalrivia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.jalrivia.testing.AppTestRunner;

/**
 * Not a test (surefire excludes AppHost*): boots the app under Robolectric (the Application from the manifest, then
 * its launcher activity) and reads commands from stdin, as a person's fingers would:
 * <pre>
 *   click ID|TEXT    performClick on the view with that id (the app's R or android's), else on the first shown view
 *                    whose text is TEXT (a text inside a clickable row clicks the row)
 *   type ID TEXT     set the text of an EditText
 *   item ID N        pick item N: RecyclerView (click its item view), ListView/GridView (performItemClick),
 *                    Spinner (select), ViewPager/ViewPager2 (setCurrentItem), TabLayout (select the tab)
 *   swipe ID WAY     a finger drawn on the view: WAY left|right|up|down (across 4/5 of it through its centre) or
 *                    clockwise|anticlockwise (a full circle around its centre, a third of its shorter side wide)
 *   drag FROM TO     a finger down at FROM's centre, moved in steps and lifted just past (a pixel right of and below)
 *                    TO's centre; FROM and TO are ID or ID:N (item N of a list, else child N of a view group)
 *   pick FILE        the gallery the app opened (GET_CONTENT image/*) answers with that file
 *   wait MS          let MS of the app's time pass, a frame at a time (each drawn), with short real pauses for other threads
 *   back             back key: dismiss the current popup window, else cancel the current dialog, else onBackPressed
 *                    of the current activity
 *   dump             print the current window's view tree: class #id "text" (markers) [x,y wxh] in the window
 *   shot FILE.png    save a PNG of the current window
 *   quit
 * </pre>
 * Blank lines and lines starting with # are skipped.
 * The host follows the app: each activity the app starts is created and becomes the current one (the previous one is
 * paused and stopped); a finished activity is destroyed, its result goes to the activity that started it, and the
 * previous one resumes. The current window is the shown popup window of the current activity, else its last shown
 * dialog, else the activity. As a device does, the host creates and connects each service the app binds
 * (Robolectric's robolectric.bindRealServices), draws the windows at each frame, gives each SurfaceView shown in a
 * started activity its surface (HostSurfaceView; taken back when the view goes) and shows its pictures in a shot,
 * behind or over the window as the view is ordered, runs the app's frames only as its time passes (the choreographer
 * paused), and has a gallery that answers the app's image picks (pick).
 * Output: "> ok", "> error: ...", "> started CLASS", "> finished CLASS", "> dialog CLASS", "> popup CLASS",
 * "> gallery" (a pick waits for its file), "> toast TEXT", "> unhandled intent ..." (no activity of the app answers
 * it), "> closed" (no activity left).
 * Stack traces of the app's exceptions go to stderr. -Dhost.qualifiers=... sets the device (Robolectric qualifiers,
 * e.g. "w1280dp-h800dp-land-xhdpi"; the default is Robolectric's 320x470dp phone).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurfaceView.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppHost {
    private static final Duration FRAME = Duration.ofMillis(16);
    /** Real milliseconds slept per frame of `wait`, so work on other threads (IO, network) can post back. */
    private static final long REAL_MS_PER_FRAME = 4;

    /** A started activity, the intent that started it, the request code (-1: no result) and who started it. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Entry caller;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Entry caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** A mistake in a command: reported without a stack trace. */
    private static final class CommandError extends RuntimeException {
        CommandError(String message) {
            super(message);
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private Application app;
    private Dialog lastDialog;
    private PopupWindow lastPopup;
    private int toasts;
    /** The gallery's pick the app asked for (its intent and the activity it answers), until `pick` answers it. */
    private Intent pickIntent;
    private Entry pickCaller;
    private Bitmap frameBitmap;
    /** The SurfaceViews whose surfaces the window has made and not yet taken back. */
    private final List<SurfaceView> madeSurfaces = new ArrayList<>();
    /** The gallery: an activity for GET_CONTENT of images, and the provider its answers' content:// uris open through. */
    private static final ComponentName GALLERY = new ComponentName("host.gallery", "host.gallery.Pick");

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String qualifiers = System.getProperty("host.qualifiers");
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        System.setProperty("robolectric.bindRealServices", "true");
        ShadowChoreographer.setPaused(true);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(GALLERY);
        IntentFilter images = new IntentFilter(Intent.ACTION_GET_CONTENT);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(GALLERY, images);
        Robolectric.setupContentProvider(Gallery.class, GALLERY.getPackageName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no launcher activity in the manifest");
        start(launch, -1);
        if (stack.isEmpty()) throw new IllegalStateException("the launcher activity did not start");
        settle();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+", 3);
            String rest = line.substring(p[0].length()).trim();
            try {
                if (p[0].equals("quit")) {
                    say("bye");
                    return;
                }
                command(p, rest);
            } catch (CommandError e) {
                say("error: " + e.getMessage());
            } catch (Throwable t) {
                error(p[0], t);
            }
            if (stack.isEmpty()) {
                say("closed");
                return;
            }
        }
    }

    /** Runs one command; REST is the line after the command word (click's text may hold spaces). */
    private void command(String[] p, String rest) throws Exception {
        switch (p[0]) {
            case "click": {
                arg(p, 1);
                View v = clickable(find(window(), rest, true));
                if (!v.isEnabled()) throw new CommandError(rest + " is disabled");
                v.performClick();
                settle();
                break;
            }
            case "type": {
                View v = find(window(), arg(p, 1), false);
                if (!(v instanceof TextView)) throw new CommandError(p[1] + " is a " + v.getClass().getName() + ", not a text field");
                TextView t = (TextView) v;
                t.requestFocus();
                t.setText(p.length > 2 ? p[2] : "");
                if (t instanceof EditText) ((EditText) t).setSelection(t.length());
                settle();
                break;
            }
            case "item":
                item(find(window(), arg(p, 1), false), number(arg(p, 2)));
                settle();
                break;
            case "wait": {
                long ms = number(arg(p, 1));
                for (long t = 0; t < ms; t += FRAME.toMillis()) {
                    Thread.sleep(REAL_MS_PER_FRAME);
                    frame(Duration.ofMillis(Math.min(FRAME.toMillis(), ms - t)));
                }
                break;
            }
            case "back": {
                Dialog d = dialog();
                if (popup() != null) {
                    popup().dismiss();
                    settle();
                } else if (d != null) {
                    d.onBackPressed();
                    settle();
                    if (d.isShowing()) {
                        say("ok (the dialog is not cancelable: still shown)");
                        return;
                    }
                } else {
                    top().activity().onBackPressed();
                    settle();
                }
                break;
            }
            case "headband": {
                // the headband's state, as its Dart side reports it
                String state = arg(p, 1);
                if (!java.util.Arrays.asList("disconnected", "connecting", "connected", "contacting", "contactUpsideDown", "contacted", "analyzed").contains(state))
                    throw new CommandError("unknown headband state: " + state);
                tech.velvivan.jalrivia.ui.MainScreenTest.dart("headbandState", state);
                int worn = state.equals("contacted") || state.equals("analyzed") ? 1 : 0;
                toNativeHeadbands("fusi_stub_wear", worn, "cmsn_stub_wear", worn);
                settle();
                break;
            }
            case "attention": {
                long value = number(arg(p, 1));
                if (value < 0 || value > 100) throw new CommandError("attention is 0-100");
                tech.velvivan.jalrivia.ui.MainScreenTest.dart("focus", String.valueOf(value));
                toNativeHeadbands("fusi_stub_attention", (double) value, "cmsn_stub_attention", (float) value);
                settle();
                break;
            }
            case "dump": {
                frame();
                View root = window();
                Dialog d = dialog();
                PopupWindow w = popup();
                System.out.println("window: " + (w != null ? "popup " + w.getClass().getName() + " over " : "")
                        + (d != null ? "dialog " + d.getClass().getName() + " over " : "") + top().activity().getClass().getName());
                dump(root, 0);
                break;
            }
            case "shot":
                frame();
                arg(p, 1);
                View root = window();
                Screenshots.write(root, new File(rest), c -> drawSurfaces(root, c));
                break;
            case "swipe": {
                View v = find(window(), arg(p, 1), false);
                Rect r = rectOf(v);
                float cx = r.exactCenterX(), cy = r.exactCenterY(), dx = r.width() * 0.4f, dy = r.height() * 0.4f;
                float radius = Math.min(r.width(), r.height()) / 3f;
                float[] path = new float[2 * 13];
                for (int i = 0; i <= 12; i++) {
                    double a = Math.toRadians(30 * i);
                    float f = i / 6f - 1;
                    switch (arg(p, 2)) {
                        case "left": path[2 * i] = cx - f * dx; path[2 * i + 1] = cy; break;
                        case "right": path[2 * i] = cx + f * dx; path[2 * i + 1] = cy; break;
                        case "up": path[2 * i] = cx; path[2 * i + 1] = cy - f * dy; break;
                        case "down": path[2 * i] = cx; path[2 * i + 1] = cy + f * dy; break;
                        case "clockwise": path[2 * i] = cx + radius * (float) Math.cos(a); path[2 * i + 1] = cy + radius * (float) Math.sin(a); break;
                        case "anticlockwise": path[2 * i] = cx + radius * (float) Math.cos(a); path[2 * i + 1] = cy - radius * (float) Math.sin(a); break;
                        default: throw new CommandError("swipe: left, right, up, down, clockwise or anticlockwise");
                    }
                }
                touch(path);
                settle();
                break;
            }
            case "drag": {
                Rect from = rectOf(target(arg(p, 1))), to = rectOf(target(arg(p, 2)));
                float[] path = new float[2 * 11];
                for (int i = 0; i <= 10; i++) {
                    path[2 * i] = from.exactCenterX() + (to.exactCenterX() + 1 - from.exactCenterX()) * i / 10;
                    path[2 * i + 1] = from.exactCenterY() + (to.exactCenterY() + 1 - from.exactCenterY()) * i / 10;
                }
                touch(path);
                settle();
                break;
            }
            case "pick": {
                arg(p, 1);
                File file = new File(rest).getAbsoluteFile();
                if (pickIntent == null || !stack.contains(pickCaller)) throw new CommandError("no gallery is open");
                if (!file.isFile()) throw new CommandError("no file " + file);
                Uri uri = new Uri.Builder().scheme("content").authority(GALLERY.getPackageName()).path(file.getPath()).build();
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                    try {
                        return new java.io.FileInputStream(file);
                    } catch (java.io.FileNotFoundException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                });
                Intent pick = pickIntent;
                pickIntent = null;
                shadowOf(pickCaller.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
                settle();
                break;
            }
            default:
                throw new CommandError("unknown command: " + p[0]);
        }
        say("ok");
    }

    // ---- following the app -------------------------------------------------------------------------------------

    /** Starts each activity the app started since the last look and takes down the finished ones, until stable. */
    private void follow() {
        for (int round = 0; round < 20; round++) {
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // the instrumentation logs every start in both lists, so this one stays in step with the intents
                ShadowActivity.IntentForResult r = shadowOf(app).getNextStartedActivityForResult();
                start(next, r == null ? -1 : r.requestCode);
                changed = true;
            }
            changed |= prune();
            if (!changed) break;
            looper().idle();
        }
        Dialog d = dialog();
        if (d != null && d != lastDialog) say("dialog " + d.getClass().getName());
        lastDialog = d;
        PopupWindow w = popup();
        if (w != null && w != lastPopup) say("popup " + w.getClass().getName());
        lastPopup = w;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            say("toast \"" + oneLine(ShadowToast.getTextOfLatestToast()) + "\"");
        }
    }

    private void start(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        PackageManager pm = app.getPackageManager();
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (cn == null) {
            say("unhandled intent " + intent);
            return;
        }
        if (cn.equals(GALLERY)) {
            pickIntent = intent;
            pickCaller = top();
            say("gallery");
            return;
        }
        Entry top = top();
        boolean paused = false;
        try {
            Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            if (reuse(intent, cn, pm)) return;
            if (top != null && !top.stopped) {
                top.controller.pause();
                paused = true;
            }
            Entry e = new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode, top);
            stack.add(e);
            if (paused) {
                top.controller.stop();
                top.stopped = true;
            }
            surfaces();
            say("started " + cls.getName());
        } catch (Throwable t) {
            error("starting " + cn.getClassName(), t);
            if (paused && !top.stopped) top.controller.resume();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK finishes every activity; FLAG_ACTIVITY_CLEAR_TOP (or launchMode singleTask) finishes
     * those above an earlier instance of the class; SINGLE_TOP (singleTop, singleTask) hands the intent to that
     * instance (onNewIntent) instead of a new one. Returns true when the intent went to an existing activity.
     */
    private boolean reuse(Intent intent, ComponentName cn, PackageManager pm) throws Exception {
        int flags = intent.getFlags();
        int mode = pm.getActivityInfo(cn, 0).launchMode;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) e.activity().finish();
            return false;
        }
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP
                || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
        int at = -1;
        for (int i = stack.size() - 1; i >= 0 && at < 0; i--) {
            Activity a = stack.get(i).activity();
            if (a.getClass().getName().equals(cn.getClassName()) && !a.isFinishing()) at = i;
        }
        if (at < 0 || (!clearTop && at != stack.size() - 1)) return false;
        for (int i = at + 1; i < stack.size(); i++) stack.get(i).activity().finish();
        Entry e = stack.get(at);
        if (!singleTop) {
            e.activity().finish();
            return false;
        }
        prune();
        e.controller.pause().newIntent(intent).resume();
        say("new intent " + cn.getClassName());
        return true;
    }

    /** Destroys finished activities; when the top one went, the one below resumes (after its result comes in). */
    private boolean prune() {
        List<Entry> gone = new ArrayList<>();
        boolean topGone = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.activity();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            topGone |= i == stack.size() - 1;
            stack.remove(i);
            gone.add(e);
            try {
                if (!e.stopped) e.controller.pause().stop();
                surfaces();
                if (!a.isDestroyed()) e.controller.destroy();
            } catch (Throwable t) {
                error("finishing " + a.getClass().getName(), t);
            }
            say("finished " + a.getClass().getName());
        }
        if (gone.isEmpty()) return false;
        Entry top = top();
        boolean restart = topGone && top != null && top.stopped;
        try {
            if (restart) top.controller.restart();
            for (Entry e : gone) {
                if (e.requestCode < 0 || !stack.contains(e.caller)) continue;
                ShadowActivity s = shadowOf(e.activity());
                shadowOf(e.caller.activity()).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
            }
            if (restart) {
                top.controller.resume();
                top.stopped = false;
                surfaces();
            }
        } catch (Throwable t) {
            error("resuming " + (top == null ? "" : top.activity().getClass().getName()), t);
        }
        return true;
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The last dialog still shown whose activity is the current one (or that has no activity). */
    private Dialog dialog() {
        Activity top = top() == null ? null : top().activity();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing()) continue;
            Activity owner = activityOf(d.getContext());
            if (owner == null || owner == top) return d;
        }
        return null;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The popup window shown over the current activity, if any (Robolectric keeps the latest one shown). */
    private PopupWindow popup() {
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        if (w == null || !w.isShowing() || w.getContentView() == null) return null;
        Activity owner = activityOf(w.getContentView().getContext());
        return owner == null || owner == top().activity() ? w : null;
    }

    /** The current window's root view: the current popup's, else the current dialog's, else the current activity's. */
    private View window() {
        PopupWindow w = popup();
        if (w != null) return w.getContentView().getRootView();
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().activity().getWindow().getDecorView();
    }

    // ---- time --------------------------------------------------------------------------------------------------

    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    /** One frame of the app's time: runs what is due, lays out and draws. */
    private void frame() {
        frame(FRAME);
    }

    private void frame(Duration d) {
        looper().idleFor(d);
        surfaces();
        if (!stack.isEmpty()) {
            Dialog dialog = dialog();
            PopupWindow w = popup();
            draw(top().activity().getWindow().getDecorView());
            if (dialog != null) draw(dialog.getWindow().getDecorView());
            if (w != null) draw(w.getContentView().getRootView());
        }
        follow();
    }

    /** Draws a window's views, as the display does each frame (a view that animates as it draws moves on). */
    private void draw(View root) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        if (frameBitmap == null || frameBitmap.getWidth() < root.getWidth() || frameBitmap.getHeight() < root.getHeight()) {
            frameBitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1280), Math.max(root.getHeight(), 800), Bitmap.Config.ARGB_8888);
        }
        try {
            root.draw(new Canvas(frameBitmap));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** After an action: a few frames, with real pauses so other threads (coroutines, network) can post back. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(20);
            frame();
        }
    }

    // ---- views -------------------------------------------------------------------------------------------------

    /**
     * The view with id KEY (an id name of the app's R, "android:NAME" or a name of android.R.id), else the first
     * shown view whose text (or content description) equals KEY. Among several, one on screen wins.
     */
    private View find(View root, String key, boolean byText) {
        int id = idOf(root.getResources(), key);
        if (id != 0) {
            View v = best(root, x -> x.getId() == id, false);
            if (v != null) return v;
        }
        if (byText) {
            View v = best(root, x -> key.equals(text(x)), true);
            if (v != null) return v;
        }
        throw new CommandError("no view " + (id != 0 ? "with id " : byText ? "with id or text " : "with id ") + key);
    }

    private int idOf(Resources res, String key) {
        String name = key.replaceFirst("^@\\+?id/", "").replaceFirst("^R\\.id\\.", "");
        int colon = name.indexOf(':');
        if (colon > 0) return res.getIdentifier(name.substring(colon + 1).replaceFirst("^id/", ""), "id", name.substring(0, colon));
        if (!name.matches("[A-Za-z_][A-Za-z0-9_.]*")) return 0;
        int id = res.getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : res.getIdentifier(name, "id", "android");
    }

    private static String text(View v) {
        if (v instanceof TextView && ((TextView) v).getText() != null) {
            String t = ((TextView) v).getText().toString();
            if (!t.isEmpty()) return t;
        }
        return v.getContentDescription() == null ? null : v.getContentDescription().toString();
    }

    /** First match that is on screen, else the first shown, else (unless shownOnly) the first at all. */
    private static View best(View root, Predicate<View> p, boolean shownOnly) {
        List<View> hits = new ArrayList<>();
        collect(root, p, hits);
        Rect r = new Rect();
        for (View v : hits) if (v.isShown() && v.getGlobalVisibleRect(r)) return v;
        for (View v : hits) if (v.isShown()) return v;
        return hits.isEmpty() || shownOnly ? null : hits.get(0);
    }

    /**
     * As a device's window does (Robolectric's holders never do): a SurfaceView has its surface while it is attached
     * and shown in the window of an activity that is not stopped, also when it is attached in a later frame or added
     * later; its callbacks hear when the surface is made (created, then changed to its size) and when it goes.
     */
    private void surfaces() {
        List<View> shown = new ArrayList<>();
        for (Entry e : stack) {
            if (e.stopped || e.activity().isDestroyed()) continue;
            collect(e.activity().getWindow().getDecorView(), v -> v instanceof SurfaceView && v.isAttachedToWindow() && v.isShown(), shown);
        }
        for (SurfaceView v : new ArrayList<>(madeSurfaces)) {
            if (shown.contains(v)) continue;
            madeSurfaces.remove(v);
            for (SurfaceHolder.Callback c : callbacks(v)) c.surfaceDestroyed(v.getHolder());
            ((HostSurfaceView) Shadow.extract(v)).made(false);
        }
        for (View view : shown) {
            SurfaceView v = (SurfaceView) view;
            if (madeSurfaces.contains(v)) continue;
            madeSurfaces.add(v);
            ((HostSurfaceView) Shadow.extract(v)).made(true);
            for (SurfaceHolder.Callback c : callbacks(v)) c.surfaceCreated(v.getHolder());
            for (SurfaceHolder.Callback c : callbacks(v)) c.surfaceChanged(v.getHolder(), PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
        }
    }

    /** Adds the pictures of the window's surfaces to a picture of the window. */
    private void drawSurfaces(View root, Canvas c) {
        for (SurfaceView v : madeSurfaces) {
            if (v.getRootView() == root && v.isShown()) ((HostSurfaceView) Shadow.extract(v)).drawPosted(c);
        }
    }

    private static List<SurfaceHolder.Callback> callbacks(SurfaceView v) {
        return new ArrayList<>(shadowOf(v).getFakeSurfaceHolder().getCallbacks());
    }

    private static void collect(View v, Predicate<View> p, List<View> out) {
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), p, out);
        }
    }

    /** A touch lands on the innermost clickable view: the view itself or its nearest clickable ancestor. */
    private static View clickable(View v) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable()) return x;
        }
        return v;
    }

    /** ID or ID:N (item N of a list, else child N of a view group), for drag. */
    private View target(String key) {
        int colon = key.lastIndexOf(':');
        if (colon < 0 || !key.substring(colon + 1).matches("\\d+")) return find(window(), key, false);
        View v = find(window(), key.substring(0, colon), false);
        int n = number(key.substring(colon + 1));
        if (v instanceof RecyclerView) {
            RecyclerView.ViewHolder h = ((RecyclerView) v).findViewHolderForAdapterPosition(n);
            if (h == null) throw new CommandError("item " + n + " of " + key.substring(0, colon) + " is not laid out");
            return h.itemView;
        }
        if (!(v instanceof ViewGroup) || n >= ((ViewGroup) v).getChildCount()) throw new CommandError("no child " + n + " in " + key.substring(0, colon));
        return ((ViewGroup) v).getChildAt(n);
    }

    /** Where the view shows in its window (its transformations applied). */
    private static Rect rectOf(View v) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) throw new CommandError("the view is not on screen");
        return r;
    }

    /** A finger on the current window along PATH (x, y pairs in the window): down at the first point, moves to each next one, up at the last. */
    private void touch(float[] path) {
        View root = window();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= path.length; i += 2) {
            int at = Math.min(i, path.length - 2);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + 8L * i, action, path[at], path[at + 1], 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The gallery's files: a content:// uri of the gallery is the path of a file (pick opens it) of the type its name tells. */
    public static class Gallery extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) { return java.net.URLConnection.guessContentTypeFromName(uri.getPath()); }

        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private void item(View v, int n) throws InterruptedException {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (n < 0 || n >= count) throw new CommandError("no item " + n + ": the list has " + count);
            rv.scrollToPosition(n);
            frame();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new CommandError("item " + n + " is not laid out");
            View target = h.itemView.isClickable() ? h.itemView : best(h.itemView, View::isClickable, true);
            (target != null ? target : h.itemView).performClick();
        } else if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(n);
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            int count = av.getCount();
            if (n < 0 || n >= count) throw new CommandError("no item " + n + ": the list has " + count);
            av.setSelection(n);
            frame();
            av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
        } else if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n, false);
        } else if (v instanceof ViewPager2) {
            ((ViewPager2) v).setCurrentItem(n, false);
        } else if (v instanceof TabLayout) {
            TabLayout.Tab tab = ((TabLayout) v).getTabAt(n);
            if (tab == null) throw new CommandError("no tab " + n);
            tab.select();
        } else {
            throw new CommandError(v.getClass().getName() + " is not a list, pager or tab bar");
        }
    }

    private static void dump(View v, int depth) {
        StringBuilder s = new StringBuilder("  ".repeat(depth));
        String name = v.getClass().getSimpleName();
        s.append(name.isEmpty() ? v.getClass().getName() : name);
        if (v.getId() != View.NO_ID && v.getId() != 0) {
            try {
                Resources res = v.getResources();
                s.append(" #").append("android".equals(res.getResourcePackageName(v.getId())) ? "android:" : "")
                        .append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                s.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            s.append(" \"").append(oneLine(t.getText())).append('"');
            if (t.length() == 0 && t.getHint() != null) s.append(" hint=\"").append(oneLine(t.getHint())).append('"');
        } else if (v.getContentDescription() != null) {
            s.append(" desc=\"").append(oneLine(v.getContentDescription())).append('"');
        }
        if (v.getVisibility() == View.GONE) s.append(" (gone)");
        else if (v.getVisibility() == View.INVISIBLE) s.append(" (invisible)");
        if (!v.isEnabled()) s.append(" (disabled)");
        if (v instanceof Checkable && ((Checkable) v).isChecked()) s.append(" (checked)");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        s.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    // ---- output and arguments ----------------------------------------------------------------------------------

    private static String arg(String[] p, int i) {
        if (p.length <= i) throw new CommandError(p[0] + ": missing argument");
        return p[i];
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new CommandError("not a number: " + s);
        }
    }

    private static String oneLine(CharSequence s) {
        return s == null ? "" : s.toString().replace("\n", "\\n");
    }

    private static void error(String what, Throwable t) {
        Throwable cause = t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null ? t.getCause() : t;
        say("error: " + what + ": " + cause);
        cause.printStackTrace();
    }

    private static void say(String s) {
        System.out.println("> " + s);
        System.out.flush();
    }

    /** The headbands' native SDKs (the stand-ins of stubs/native) get the same, firing the callbacks their devices registered. */
    private static void toNativeHeadbands(String fusi, Object fusiArg, String cmsn, Object cmsnArg) {
        com.sun.jna.Function.getFunction("fusisdk", fusi).invoke(new Object[] {fusiArg});
        com.sun.jna.Function.getFunction("cmsn", cmsn).invoke(new Object[] {cmsnArg});
    }
}
