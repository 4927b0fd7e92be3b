/*
 * Wraps the system AudioManager so callers can read the maximum and current index of eight audio
 * streams and set them. Each public trio of methods passes its stream constant to the same three
 * private helpers, so all streams behave alike.
 */
package utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Reads and sets the volume of each stream. Volumes are set with flags 0, so no system panel
 * shows.
 */
public class VolumeHelper {

	private final AudioManager audioManager;

	public VolumeHelper(Context context) {
		// The service is fetched once here and reused by every call, so the context passed in must
		// provide AUDIO_SERVICE.
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	private int getMax(int stream) {
		return audioManager.getStreamMaxVolume(stream);
	}

	private int get(int stream) {
		return audioManager.getStreamVolume(stream);
	}

	/**
	 * The volume is a step index in the same units as getMax, not a percentage; with a maximum of
	 * 15, index 9 is 60%.
	 */
	private void set(int stream, int volume) {
		audioManager.setStreamVolume(stream, volume, 0);
	}

	/**
	 * Every getter and setter below is a one-line call to the helpers above, differing only in the
	 * stream constant.
	 */
	public int getMaxMusicVolume() { return getMax(AudioManager.STREAM_MUSIC); }
	public int getMusicVolume() { return get(AudioManager.STREAM_MUSIC); }
	public void setMusicVolume(int volume) { set(AudioManager.STREAM_MUSIC, volume); }

	public int getMaxSystemVolume() { return getMax(AudioManager.STREAM_SYSTEM); }
	public int getSystemVolume() { return get(AudioManager.STREAM_SYSTEM); }
	public void setSystemVolume(int volume) { set(AudioManager.STREAM_SYSTEM, volume); }

	public int getMaxNotificationVolume() { return getMax(AudioManager.STREAM_NOTIFICATION); }
	public int getNotificationVolume() { return get(AudioManager.STREAM_NOTIFICATION); }
	public void setNotificationVolume(int volume) { set(AudioManager.STREAM_NOTIFICATION, volume); }

	public int getMaxRingVolume() { return getMax(AudioManager.STREAM_RING); }
	public int getRingVolume() { return get(AudioManager.STREAM_RING); }
	public void setRingVolume(int volume) { set(AudioManager.STREAM_RING, volume); }

	public int getMaxAlarmVolume() { return getMax(AudioManager.STREAM_ALARM); }
	public int getAlarmVolume() { return get(AudioManager.STREAM_ALARM); }
	public void setAlarmVolume(int volume) { set(AudioManager.STREAM_ALARM, volume); }

	public int getMaxVoiceCallVolume() { return getMax(AudioManager.STREAM_VOICE_CALL); }
	public int getVoiceCallVolume() { return get(AudioManager.STREAM_VOICE_CALL); }
	public void setVoiceCallVolume(int volume) { set(AudioManager.STREAM_VOICE_CALL, volume); }

	public int getMaxDtmfVolume() { return getMax(AudioManager.STREAM_DTMF); }
	public int getDtmfVolume() { return get(AudioManager.STREAM_DTMF); }
	public void setDtmfVolume(int volume) { set(AudioManager.STREAM_DTMF, volume); }

	/**
	 * STREAM_ACCESSIBILITY was added to AudioManager in API 26.
	 */
	public int getMaxAccessibilityVolume() { return getMax(AudioManager.STREAM_ACCESSIBILITY); }
	public int getAccessibilityVolume() { return get(AudioManager.STREAM_ACCESSIBILITY); }
	public void setAccessibilityVolume(int volume) { set(AudioManager.STREAM_ACCESSIBILITY, volume); }
}
