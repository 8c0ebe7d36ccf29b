package common.synth.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.patch2.ConfigRequest;
import app.patch2.StatusReadTask;

import org.junit.jupiter.api.Test;

/**
 * How a request finds its reply: the matching rule, and a request answered or not by the device
 * stand-in within the timeout.
 */
class RequestReplyTest {

	static final String IN = "FC300 Stand-in MIDI In";
	static final String OUT = "FC300 Stand-in MIDI Out";

	/**
	 * Builds F0 41 device 00 00 model 12 followed by `rest`; bytes 3 and 4 stay 0 from array
	 * initialisation.
	 */
	static byte[] reply(int device, int model, int... rest) {
		byte[] f = new byte[7 + rest.length];
		f[0] = (byte) 0xF0;
		f[1] = 0x41;
		f[2] = (byte) device;
		f[5] = (byte) model;
		f[6] = 0x12;
		for (int i = 0; i < rest.length; i++) {
			f[7 + i] = (byte) rest[i];
		}
		return f;
	}

	@Test
	void replyMatchesDeviceModelAndAddress() throws Exception {
		Request status = new StatusReadTask(2);
		assertTrue(status.isReply(reply(2, 0x1E, 0x20, 0, 0, 0x14, 0, 0, 0, 0x4C, 0xF7)));
		// Only the device byte changes from the frame above (2 becomes 3), and that alone must
		// make it fail to match.
		assertFalse(status.isReply(reply(3, 0x1E, 0x20, 0, 0, 0x14, 0, 0, 0, 0x4C, 0xF7)));
		// This frame has a valid checksum but a different address, 13 00 00 00 instead of 20 00 00
		// 14, so it is refused.
		assertFalse(status.isReply(reply(2, 0x1E, 0x13, 0, 0, 0, 0, 0, 0, 0x6D, 0xF7)));
		assertFalse(status.isReply(status.getMessage()));
		Request config = new ConfigRequest(0);
		assertTrue(config.isReply(reply(0, 0x20, 0, 4, 'F', 'C', '3', '0', '0', 0, 0xF7)));
		assertFalse(config.isReply(reply(0, 0x1E, 0, 4, 'F', 'C', '3', '0', '0', 0, 0xF7)));
	}

	@Test
	void requestGetsItsReplyOrTimesOut() throws Exception {
		Out out = Driver.openOutput(OUT);
		In in = Driver.openInput(IN);
		out.open();
		in.open();
		try {
			Request reply = new Request();
			new StatusReadTask(0).run(reply, out, in, 2000);
			byte[] frame = reply.getMessage();
			assertEquals(16, frame.length);
			assertEquals(0x20, frame[7]);
			assertEquals(0x14, frame[10]);
			// a request with a wrong checksum is not answered
			Request ignored = new Request() {
				{
					data = new StatusReadTask(0).getMessage();
					data[15] ^= 1;
					length = data.length;
				}
			};
			long start = System.currentTimeMillis();
			assertThrows(TimeoutException.class, () -> ignored.run(new Request(), out, in, 300));
			// Shows the call waited the full 300 ms before giving up rather than failing early.
			assertTrue(System.currentTimeMillis() - start >= 300);
		}
		finally {
			out.close();
			in.close();
		}
	}
}
