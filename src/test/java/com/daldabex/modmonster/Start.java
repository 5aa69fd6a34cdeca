/*
 * Resolves the launcher activity from the package manager and starts it like any test screen. It
 * then prints both tab lists by title and draws the window's decor view into a PNG. The launcher
 * must be ActivityMainContainer, or the cast fails.
 */
package com.daldabex.modmonster;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: launches the app from its launcher on the catalogue stand-in, prints what
 * the tabs list and saves the screen as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityMainContainer main = (ActivityMainContainer) start(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		System.out.println("Recent: " + main.recentFragment.items + "\nPopular: " + main.popularFragment.items);
		View screen = main.getWindow().getDecorView();
		// The bitmap takes the size of the laid-out decor view, and the native graphics mode lets
		// draw produce real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
