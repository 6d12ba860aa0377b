package com.ralvefen.felear.lzprinterpairsys;

import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void home() {
        MainActivity activity = open(MainActivity.class);
        waitForText(activity, "激光打印机");
    }
}
