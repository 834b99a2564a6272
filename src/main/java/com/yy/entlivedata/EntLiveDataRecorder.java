/*
 * Counts named events per key while a recording window is open, through one shared instance.
 * startRecord opens the window and stamps the uptime. Each record call appends a payload to that
 * key's list only while the window is open, and getRecorder reads back the list's size. A record
 * call made while stopped wipes every stored entry, so counts outlive stopRecord only until the
 * next record call; stopAndClearRecord drops them at once.
 */
package com.yy.entlivedata;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntLiveDataRecorder {
    private static final String TAG = "EntLiveDataMgr";

    private static final EntLiveDataRecorder INSTANCE = new EntLiveDataRecorder();

    public static EntLiveDataRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Maps each key to its recorded payloads; a key's list is created on its first record, and
     * only list sizes are ever read back.
     */
    private Map<String,List<Object>> mRecords = new HashMap<>();

    /**
     * Uptime at the last startRecord, reset to 0 by stopAndClearRecord; uptime does not advance
     * during deep sleep.
     */
    private long mStarteTime;
    private boolean mIsStarted;

    public static final String KEY_NOBLE = "key_noble";
    public static final String KEY_AIRPLANE_TASK = "key_ariplane_task";
    public static final String KEY_TRUE_LOVE = "key_true_love";
    public static final String KEY_GIFT_BROADCAST = "key_gift_broadcast";
    public static final String KEY_PLATFORM_AIRPLANE_TASK = "key_platform_ariplane_task";
    public static final String KEY_PLATFORM_GIFT_BROADCAST = "key_platform_gift_broadcast";
    public static final String KEY_HOT_BALL_BROADCAST = "key_hot_ball_broadcast";


    public void startRecord(){
        mIsStarted = true;
        mStarteTime = SystemClock.uptimeMillis();
    }

    public void stopRecord(){
        mIsStarted = false;
    }

    /**
     * Still measured from mStarteTime after stopRecord, so the value keeps growing; once the start
     * has been reset to 0 it equals the whole uptime since boot.
     */
    public long getRecordDuration(){
        return SystemClock.uptimeMillis() - mStarteTime;
    }

    public void stopAndClearRecord(){
        stopRecord();
        mRecords.clear();
        mStarteTime = 0L;
    }

    public void record(@NonNull String key){
        // A fresh Object serves as the payload when only the count matters.
        record(key,new Object());
    }

    public void record(@NonNull String key, @NonNull Object data) {
        if(mIsStarted) {
            if (mRecords.containsKey(key)) {
                List<Object> list = mRecords.get(key);
                list.add(data);
            } else {
                List<Object> list = new ArrayList<>();
                list.add(data);
                mRecords.put(key, list);
            }
            MLog.debug(TAG,"entlivedata record :" + data.toString());
        }else{
            // While stopped, the first record call discards all previously stored counts.
            if(!mRecords.isEmpty()) {
                mRecords.clear();
            }
        }
    }

    /**
     * Returns 0 for a key never recorded or already cleared; for example, three
     * record("key_noble") calls while started give 3.
     */
    public int getRecorder(@NonNull  String key){
        if(mRecords.containsKey(key)){
            return mRecords.get(key).size();
        }
        return 0;
    }
}
