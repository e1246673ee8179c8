package com.drabenex.panda.parent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** What the screen shows: the newest activity's window and the windows over it (dialogs), bottom to top. */
public final class Screen {

    private Screen() {
    }

    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            roots.add(wm.getRootView(name));
        }
        // The newest screen covers the ones below it, with their dialogs.
        Object top = null;
        for (View root : roots) {
            if (params(root).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                top = params(root).token;
            }
        }
        Object screen = top;
        roots.removeIf(root -> params(root).token != null && params(root).token != screen);
        roots.sort(Comparator.comparingInt(root -> params(root).type));
        return roots;
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /** The texts of the text views that show on screen, of every window. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, params(root).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION, texts);
        }
        return texts;
    }

    /** onScreen: skip what lies off the screen, such as the pages of a pager that are not shown. */
    private static void collect(View view, boolean onScreen, List<String> texts) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), onScreen, texts);
            }
        }
    }

    /** Draws every window at its place into one picture and writes it as PNG. */
    public static void png(File file) throws Exception {
        List<View> roots = windows();
        View bottom = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            // Robolectric lays every window out at 0,0: place it as its gravity says, over the dimmed screen.
            WindowManager.LayoutParams lp = params(root);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
