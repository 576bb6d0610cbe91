/*
 * Checks Record against Robolectric's fake microphone, whose setSource decides what each read
 * returns; every test starts recording, inspects the result, then stops.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	@Test
	public void recordingGivesTheSamplesTheMicrophoneGave() {
		// The source writes two samples at the offset and returns 2, the count read, so the buffer
		// holds exactly those two.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
				audioData[offsetInShorts] = 7;
				audioData[offsetInShorts + 1] = -3;
				return 2;
			}
		});
		Record.startRecord();
		assertTrue(Record.isHasPermission());
		assertArrayEquals(new short[] {7, -3}, Record.getBuffer());
		Record.stopRecord();
	}

	@Test
	public void failedReadGivesAnEmptyBuffer() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
				// A negative count means a failed read, which must yield an empty array rather
				// than null.
				return -3;
			}
		});
		Record.startRecord();
		assertEquals(0, Record.getBuffer().length);
		Record.stopRecord();
	}

	@Test
	public void stopEndsRecordingAndIsHarmlessTwice() {
		Record.startRecord();
		Record.stopRecord();
		// A second stop must not throw; afterwards permission reads false and the buffer null.
		Record.stopRecord();
		assertFalse(Record.isHasPermission());
		assertNull(Record.getBuffer());
	}
}
