package com.ralvefen.felear.lzprinterpairsys;

import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;

import org.junit.Test;

/**
 * The app's start, not a test (the default test run leaves it out): the server's stand-in serves
 * on this machine, MyApplication is created from the manifest, the launcher screen opens and its
 * texts are printed.
 */
public class AppStart extends AppTest {
    @Test
    public void start() {
        MainActivity activity = open(MainActivity.class);
        settle();
        System.out.println("server: " + server.baseUrl());
        System.out.println(texts(activity));
    }
}
