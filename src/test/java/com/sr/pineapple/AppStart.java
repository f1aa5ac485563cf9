package com.sr.pineapple;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start (README): the API stand-in on 127.0.0.1 with its seed data, then the app launched as
 * Android would (BaseApplication, then the launcher activity) under Robolectric; prints what the
 * screen shows.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Launch extends AppTestBase {
        @Test
        public void launch() throws Exception {
            Activity screen = StartTest.launch();
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            System.out.println(text(screen.getWindow().getDecorView()));
        }
    }
}
