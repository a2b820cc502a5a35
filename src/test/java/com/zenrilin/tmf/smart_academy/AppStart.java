package com.zenrilin.tmf.smart_academy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (README): launches the manifest's launcher activity as a phone would,
 * follows the screens it opens by itself, prints each one's texts and saves a screenshot of it to
 * target/screens/. Not a test: surefire runs it only when asked for with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.start(AppDriver.launcherIntent());
        Intent next = AppDriver.awaitNextStarted(activity, 6000);
        while (next != null && activity.isFinishing()) {
            System.out.println("APP " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            activity = AppDriver.start(next);
            next = AppDriver.awaitNextStarted(activity, 2000);
        }
        show(activity);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("APP SHOWS " + name + " \"" + activity.getTitle() + "\"");
        for (String text : AppDriver.texts(activity)) {
            System.out.println("APP   " + text);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("APP screenshot " + file.getPath());
    }
}
