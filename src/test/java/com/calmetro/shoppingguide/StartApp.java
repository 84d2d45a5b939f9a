/*
 * Fills the app's first goods list from a local goods server on a fixed 360x640dp screen, then
 * captures what is shown. The order matters: the server must be up before the activity loads, and
 * it can only stop once the list has its adapter.
 */
package com.calmetro.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.calmetro.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app149679.R;

import goodsserver.GoodsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the stand-in goods server and then the app as its launcher (mvn -B test -Dtest=StartApp),
 * writes target/screen.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the app's own api_base_url string, so the requests the activity
        // sends while it sets up reach this loopback server.
        GoodsServer server = GoodsServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        RecyclerView newest = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // An adapter on the swipe_target list is taken as the sign that the goods answer arrived.
        // The await polls until it is set, and only then is the server stopped.
        GoodsListsTest.await(() -> newest.getAdapter() != null);
        server.stop();
        View screen = activity.getWindow().getDecorView();
        // The decor view's laid-out size follows the w360dp-h640dp qualifiers. NATIVE graphics
        // mode is what makes draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The path is relative to the working directory, which for mvn test is the module
            // root. PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // Walks the tree depth-first in child order. A TextView is printed only if it has text and
        // some area on screen, so hidden, empty or scrolled-off labels are skipped, while a
        // ViewGroup is always descended into.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
