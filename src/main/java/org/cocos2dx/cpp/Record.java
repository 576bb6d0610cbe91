/*
 * Records mono 16-bit PCM microphone audio at 44100 Hz through one shared static AudioRecord.
 * startRecord begins capture and clears the end flag; getBuffer then returns a fresh copy of each
 * read. stopRecord sets the flag, after which getBuffer returns null.
 */
package org.cocos2dx.cpp;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class Record {
	private static boolean _isEnd = false;
	private static Object _lock = new Object();
	private static int SAMPLE_RATE_IN_HZ = 44100;
	/**
	 * getMinBufferSize returns a size in bytes, but the same number also sets how many shorts
	 * _buffer holds.
	 */
	private static int _bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
			AudioFormat.CHANNEL_IN_MONO,
			AudioFormat.ENCODING_PCM_16BIT);
	private static AudioRecord _recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
			SAMPLE_RATE_IN_HZ,
			AudioFormat.CHANNEL_IN_MONO,
			AudioFormat.ENCODING_PCM_16BIT, _bufferSize);

	public static short[] _buffer = new short[_bufferSize];// 录音数据读到这个Buffer里

	public static void init() {
	}

	/**
	 * Returns true only while the recorder is in the recording state, so call it after
	 * startRecord; a stopped recorder or an IllegalStateException gives false.
	 */
	public static boolean isHasPermission(){
		boolean ret = true;
	    int i = 0;
	    try
	    {
	        if (_recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
	        {
	            i = 1;
	            Log.d("debug", String.format("read cnt OK:%d", i));
	        }
	        else{
	        	i = 0;
	            Log.d("debug", String.format("read cnt Fail:%d", i));
	        	ret = false;
	        }
	        
	    }
	    catch (IllegalStateException e)
	    {
	    	i = 0;
	        ret = false;
            Log.d("debug", String.format("read cnt catch:%d", i));

	    }
	    

		return ret;
	}

	public static void startRecord() {
		if (_recorder != null) {
			_isEnd = false;
			_recorder.startRecording();
		}
	}

	public static void stopRecord() {
		// Further calls do nothing until startRecord clears the flag again.
		if (_isEnd == false) {
			_isEnd = true;
			_recorder.stop();
		}
	}

	public static synchronized short[] getBuffer() {

		short[] buff = null;
		if (_isEnd == false && _recorder != null) {
			// 读取一次数据，并拷贝出本次读到的部分
			int length = _recorder.read(_buffer, 0, _bufferSize);
			// read返回负数表示出错
			if (length < 0) {
				// A read error gives an empty array, not null.
				length = 0;
			}
			buff = new short[length];
			for (int i = 0; i < length; i++) {
				buff[i] = _buffer[i];
			}

			Log.d("debug", String.format("length:%d", length));

		}
		return buff;

	}
}
