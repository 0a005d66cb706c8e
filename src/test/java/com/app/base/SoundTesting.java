package com.app.base;

import android.media.SoundPool;

/** The tests' way to the SoundPool behind Sound. */
public class SoundTesting {

    public static SoundPool pool() {
        return Sound.instance()._pool;
    }
}
