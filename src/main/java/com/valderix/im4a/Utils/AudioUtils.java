/*
 * Reads an audio file's length with MediaPlayer and formats millisecond durations as zero-padded
 * MM:SS text.
 */
package com.valderix.im4a.Utils;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioUtils {

	/**
	 * Opens the file by descriptor and prepares the player only to read its duration. Any open or
	 * prepare failure is printed, and the method falls back to "00:00". The finally block releases
	 * the player and closes the stream on both paths, including after the early return.
	 */
	public static String getAudioTime(String path){

		MediaPlayer mp = null;
		FileInputStream fileInputStream = null;
		try {
			File file = new File(path);
			mp = new MediaPlayer();
			fileInputStream = new FileInputStream(file);
			mp.setDataSource(fileInputStream.getFD());
			mp.prepare();
			return getMMSSDUrationFormat(mp.getDuration());

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (mp != null) {
				mp.release();
			}
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return "00:00";
	}

	public static String getMMSSDUrationFormat(long duration){
		// Only whole seconds count: 65999 ms becomes 65 s, giving 01:05. Minutes above 99 print
		// with more digits, so 6000000 ms gives 100:00.
		duration /= 1000;
		int min = (int) (duration/60);
		int sec = (int) (duration % 60);
		String minuteString = "";
		minuteString = (min < 10) ? "0" + min : String.valueOf(min);
		minuteString += (sec < 10) ? ":0" + sec : ":" + String.valueOf(sec);
		return minuteString;
	}
}
