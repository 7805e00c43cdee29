/*
 * Plays one sound resource through a SoundPool. init discards any previous pool, builds a new one
 * and starts loading. When loading finishes, the listener decides whether to play, and playback
 * then begins one second later with the loop count given to init. play records the stream it
 * started, so stop can halt that stream and unload the sample, also after a one-second delay.
 */
package com.zaltavik.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

/**
 * Process-wide singleton holding one SoundPool, one loaded sound id and the stream last played.
 * Each init releases the old pool and builds a new one.
 */
public class MusicUtils {
    private static MusicUtils instance;
    private SoundPool mSoundPool;
    private int soundId = 0;
    private int streamId = 0;
    /**
     * Created with no Looper argument, so it binds to the thread that first calls getInstance,
     * which must have a Looper; both delayed tasks run on that thread.
     */
    private Handler mHandler = new Handler();

    private MusicUtils() {
    }

    public static MusicUtils getInstance() {
        if (null == instance) {
            synchronized (MusicUtils.class) {
                if (null == instance) {
                    instance = new MusicUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SoundPool
     *
     * @param loop    循环控制 -1 为一直循环，0为不循环，>0为循环次数
     */
    public void init(Context context, int musicId, final int loop, final OnMusicLoadListener onLoadComlete) {
        release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes abs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(20)
                    .setAudioAttributes(abs)
                    .build();
        } else {
            // Pre-Lollipop path with the same 20-stream limit on the music stream.
            mSoundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 5);
        }
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // With no listener, the sound loads but never plays on its own; play must then be
                // called directly.
                if (onLoadComlete == null) {
                    return;
                }
                boolean isPlay = onLoadComlete.onLoadComlete(soundPool, sampleId, status);
                if (isPlay) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play(loop);
                        }
                    }, 1000);
                }
            }
        });
        // load returns the sample id at once, before loading finishes; play relies on that id
        // being nonzero.
        soundId = mSoundPool.load(context, musicId, 1);
    }

    /**
     * 播放音乐
     * loop控制
     */
    public void play(int loop) {
        if (null != mSoundPool && soundId != 0) {
            // Volumes of 1, priority 1 and rate 1.0 give full volume at normal speed; the returned
            // stream id is the one stop halts.
            streamId = mSoundPool.play(soundId, 1, 1,
                    1, loop, 1.0f);
        }
    }

    /**
     * 播放音乐停止
     */
    public void stop() {
        // Stopping the stream play started and unloading happen one second later on the handler's
        // thread. With soundId reset, play does nothing until the next init.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSoundPool != null) {
                    mSoundPool.stop(streamId);
                    mSoundPool.unload(soundId);
                    soundId = 0;
                }
            }
        }, 1000);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (null != mSoundPool) {
            // Pauses all active streams before the pool is freed; setting the field to null
            // afterwards makes play and stop's task do nothing until the next init.
            mSoundPool.autoPause();
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    /**
     * Returning true schedules play one second later with the loop value given to init.
     */
    public interface OnMusicLoadListener {
        boolean onLoadComlete(SoundPool soundPool, int sampleId, int status);
    }

}
