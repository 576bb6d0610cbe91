/*
 * Drives Record under Robolectric, printing permission state and sample count while recording,
 * then the buffer once stopped.
 */
package org.cocos2dx.cpp;

// Plays the game's native side: makes the calls that it makes on Record through JNI, in its order.

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordExample {
	@Test
	public void run() {
		Record.init();
		Record.startRecord();
		System.out.println("isHasPermission: " + Record.isHasPermission());
		System.out.println("getBuffer: " + Record.getBuffer().length + " samples");
		Record.stopRecord();
		// Concatenation turns a null buffer into the text null, so no length is taken here.
		System.out.println("getBuffer after stopRecord: " + Record.getBuffer());
	}
}
