/*
 * Shows toasts through one shared Toast built from the context stored by init, which must run
 * first or the display path throws NullPointerException. The plain show methods post their work to
 * the main looper, so they can be called from any thread and return before the toast appears; the
 * Now variants run on the calling thread. Every path ends in showText, which reuses the shared
 * Toast or, when cancelPrevious is set, cancels it and builds a new one. showNoRepeat is separate:
 * it keeps its own Toast built from ApiConfig.appContext and skips a repeated message within two
 * seconds.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * Application context from init; null until init has run.
     */
    private static Context context = null;
    /**
     * Bound to the main looper; every method without the Now suffix posts through it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The one reused toast; cancelToast resets it to null.
     */
    private static Toast toast;
    /**
     * When true, each display cancels the previous toast and creates a new one instead of updating
     * it.
     */
    private static boolean cancelPrevious;


    public static void init(Context context, boolean cancelPrevious) {
        // Only the application context is kept, so no Activity is held by this static field;
        // calling init again replaces both values.
        ToastUtils.context = context.getApplicationContext();
        ToastUtils.cancelPrevious = cancelPrevious;
    }

    public static void showShort(final CharSequence text) {
        // If init was not called, the NullPointerException is thrown inside this Runnable on the
        // main thread, not to the caller.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showText(text, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void showShortRes(@StringRes final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showResText(resId, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void showShortResFormat(@StringRes final int resId, final Object... args) {
        // args are captured now and formatted later, when the Runnable runs on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showResFormat(resId, Toast.LENGTH_SHORT, args);
            }
        });
    }

    public static void showShortFormat(final String format, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showFormat(format, Toast.LENGTH_SHORT, args);
            }
        });
    }

    public static void showLong(final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showText(text, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showLongRes(@StringRes final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showResText(resId, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showLongResFormat(@StringRes final int resId, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showResFormat(resId, Toast.LENGTH_LONG, args);
            }
        });
    }

    public static void showLongFormat(final String format, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showFormat(format, Toast.LENGTH_LONG, args);
            }
        });
    }

    public static void showShortNow(final CharSequence text) {
        // Runs on the calling thread; creating a Toast needs a thread with a Looper, such as the
        // main thread.
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showShortResNow(@StringRes final int resId) {
        showResText(resId, Toast.LENGTH_SHORT);
    }

    public static void showShortResFormatNow(@StringRes final int resId, final Object... args) {
        showResFormat(resId, Toast.LENGTH_SHORT, args);
    }

    public static void showShortFormatNow(final String format, final Object... args) {
        showFormat(format, Toast.LENGTH_SHORT, args);
    }

    public static void showLongNow(final CharSequence text) {
        showText(text, Toast.LENGTH_LONG);
    }

    public static void showLongResNow(@StringRes final int resId) {
        showResText(resId, Toast.LENGTH_LONG);
    }

    public static void showLongResFormatNow(@StringRes final int resId, final Object... args) {
        showResFormat(resId, Toast.LENGTH_LONG, args);
    }

    public static void showLongFormatNow(final String format, final Object... args) {
        showFormat(format, Toast.LENGTH_LONG, args);
    }

    private static void showResText(@StringRes final int resId, final int duration) {
        if (context == null) {
            throw new NullPointerException("u should init first");
        }
        // getText(resId).toString() drops any styling in the resource text.
        showText(context.getResources().getText(resId).toString(), duration);
    }

    private static void showResFormat(@StringRes final int resId, final int duration, final Object... args) {
        if (context == null) {
            throw new NullPointerException("u should init first");
        }
        // Example: a resource "%d items" with args 3 shows "3 items"; a pattern that does not
        // match args makes String.format throw.
        showText(String.format(context.getResources().getString(resId), args), duration);
    }

    private static void showFormat(final String format, final int duration, final Object... args) {
        // No context is needed to format; the init check happens in showText.
        showText(String.format(format, args), duration);
    }

    private static void showText(final CharSequence text, final int duration) {
        // With cancelPrevious, cancelToast sets toast to null, so the branch below always builds a
        // new Toast; otherwise the existing one is updated in place and shown again.
        if (cancelPrevious) {
            cancelToast();
        }

        if (context == null) {
            throw new NullPointerException("u should init first");
        }
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        // Gravity is set on every show, so reused and new toasts both appear centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 下面为做过修改的方法, 用时间差判断是否拦截
     */
    protected static Toast customToast = null;
    /**
     * Time of the previous showNoRepeat call in milliseconds, whether or not it showed anything.
     */
    private static long lastShowTime = 0;
    private static long currentTime = 0;
    /**
     * Text currently set on customToast; msg.equals is called on it, so a null msg throws
     * NullPointerException after the first call.
     */
    private static String lastMessage;

    /**
     * Runs on the calling thread without posting, and does not use init, toast or cancelPrevious;
     * cancelToast does not affect customToast.
     */
    public static void showNoRepeat(String msg) {
        if (customToast == null) {
            customToast = Toast.makeText(ApiConfig.appContext, msg, Toast.LENGTH_SHORT);
            customToast.show();
            lastMessage = msg;
            currentTime = System.currentTimeMillis();//记录下最后的显示时间
        } else {
            currentTime = System.currentTimeMillis();// 取出此时时间
            // A repeated message is shown again only once a short toast's 2 s have passed since
            // the last call. A new message replaces the text and is remembered in lastMessage.
            if (msg.equals(lastMessage)) {
                // Example: "a" at t=0, then "a" at t=1500 is skipped (1500 is not above 2000) and
                // lastShowTime becomes 1500; "a" at t=3000 is a gap of 1500 again and is skipped,
                // so repeats less than 2 s apart keep being skipped.
                if (currentTime - lastShowTime > 2000) {
                    customToast.show();
                }
            } else {
                lastMessage = msg;
                customToast.setText(msg);
                customToast.show();
            }
        }

        // Runs on both paths, with the time of this call.
        lastShowTime = currentTime;
    }

    public static void cancelToast() {
        // Only the shared toast is cancelled and cleared; the next showText builds a new one.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
