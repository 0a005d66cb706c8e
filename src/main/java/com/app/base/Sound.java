/*
 * Plays raw sound resources through one shared SoundPool: play() loads a resource on first use and
 * keeps its pool id, and onLoadComplete starts any play asked for before loading finished. The
 * instance is built on first call from UtilWithConext's context, so that context must be set
 * first.
 */
package com.app.base;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lib.system.entry.UtilWithConext;

/**
 * Plays raw sound resources. A sound is loaded on its first play, and plays once it is loaded.
 */
public class Sound implements SoundPool.OnLoadCompleteListener {

    private static Sound _instance = null;

    public static Sound instance() {
        if (_instance == null) {
            _instance = new Sound(UtilWithConext.staticContext().getApplicationContext());
        }
        return _instance;
    }

    private final Context _context;
    final SoundPool _pool = new SoundPool.Builder().setMaxStreams(4).build();
    private final Map<Integer, Integer> _soundIds = new HashMap<>();
    private final Set<Integer> _loaded = new HashSet<>();
    /** Sounds asked for before they were loaded, and whether they loop. */
    private final Map<Integer, Boolean> _waiting = new HashMap<>();

    private Sound(Context context) {
        _context = context;
        _pool.setOnLoadCompleteListener(this);
    }

    public void play(int resId, boolean loop) {
        // A later play of the same resource reuses its pool id instead of loading again.
        Integer soundId = _soundIds.get(resId);
        if (soundId == null) {
            soundId = _pool.load(_context, resId, 1);
            _soundIds.put(resId, soundId);
        }
        if (_loaded.contains(soundId)) {
            start(soundId, loop);
        } else {
            // Only the last loop flag asked for before the load is kept, so several early plays
            // start the sound once.
            _waiting.put(soundId, loop);
        }
    }

    @Override
    public void onLoadComplete(SoundPool pool, int soundId, int status) {
        // Status 0 is success; on any other status the sound never enters _loaded, so later plays
        // of it only wait.
        if (status == 0) {
            _loaded.add(soundId);
            Boolean loop = _waiting.remove(soundId);
            if (loop != null) {
                start(soundId, loop);
            }
        }
    }

    private void start(int soundId, boolean loop) {
        // A loop count of -1 repeats until stopped and 0 plays once.
        _pool.play(soundId, 1.0f, 1.0f, 1, loop ? -1 : 0, 1.0f);
    }
}
