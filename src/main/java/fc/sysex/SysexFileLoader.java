/*
 * Reads a SysEx file frame by frame and applies its patch data to the controller's patches. Each
 * frame's area is peeked with the inherited static helpers, which consume no bytes. Area 13 frames
 * are buffered. An area 10 frame either clears that buffer (initialise) or hands it to the patch
 * named by the write frame, and any other frame ends the load. The static isSysexFile and scanFile
 * only inspect a file, and scanFile fills the reader's static seen flags.
 */
package fc.sysex;

import valsaTra.Fc300Controller;

import app.patch2.BaseSysex;
import app.patch2.Parameter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

public final class SysexFileLoader extends SysexMessageReader {

	private BufferedInputStream stream;

	/**
	 * Counts frames whose isValid check fails; nothing here resets it, so it spans every load on
	 * this instance.
	 */
	private int checksumErrors = 0;

	public SysexFileLoader(Fc300Controller factory) {
		super(factory);
	}

	public final boolean load(File file) throws IOException {

		BaseSysex msg;
		Vector patchMessages = new Vector(); // collect patch messages

		stream = new BufferedInputStream(new FileInputStream(file), 10000);
		try {
			while (stream.available() > 0) {
				switch (peekType(stream)) {
				case MessageType.AREA_13:
					msg = readMessage(stream);
					if (!msg.isValid()) checksumErrors++;
					patchMessages.add(msg); // collect patch messages until the
											// write message
					break;
				case MessageType.AREA_10:
					msg = readMessage(stream);
					if (!msg.isValid()) checksumErrors++;
					if (msg.getAddress() == Parameter.INITIALISE_PATCH) {
						patchMessages = new Vector(); // empty collected messages if
														// we've a new init message
					} else if (msg.getAddress() == Parameter.WRITE_PATCH) {
						// Byte 12 comes right after the 7-byte header and the 4-byte address, and
						// selects the patch slot.
						byte destination = msg.getMessage()[12];
						factory.getPatches().getPatch(destination)
								.handleMessages(patchMessages);
					}
					break;
				case MessageType.END:
					return false;
				default:
					return unrecognizedMessage();
				}
			}
		} finally {
			stream.close();
		}
		return false;
	}

	public final boolean hasChecksumErrors() {
		return checksumErrors > 0;
	}

	private boolean unrecognizedMessage() throws IOException {
		// Twelve bytes cover the 7-byte header, the 4-byte address and one more byte; they are
		// consumed and printed, and the load then ends.
		int headerLength = 12;
		byte[] bytes = new byte[headerLength];
		stream.read(bytes);
		System.out.println("  ** UNKNOWN MESSAGE: ");
		for (int i = 0; i < bytes.length; i++) {
			System.out.print(Integer.toHexString(bytes[i]) + ", ");
		}
		System.out.println();
		return false;
	}

	public static boolean isSysexFile(File file) throws IOException {
		boolean ok = false;
		BufferedInputStream stream = new BufferedInputStream(
				new FileInputStream(file), 10000);
		// Only the first frame is checked, and area 21 is not accepted here even though scanFile
		// records it.
		switch (peekType(stream)) {
		case MessageType.AREA_10:
		case MessageType.AREA_13:
		case MessageType.AREA_12:
		case MessageType.AREA_20:
			ok = true;
		}
		stream.close();
		return ok;
	}

	public static void scanFile(File file) throws IOException {
		reset();
		// An empty file leaves every seen flag false, since reset has already run.
		if (file.length() == 0) {
			return;
		}
		BufferedInputStream stream = new BufferedInputStream(
				new FileInputStream(file), (int) file.length());
		try {
			while (stream.available() > 0) {
				recordType(stream);
				// A frame of no FC300 area ends the scan, as it ends the load.
				if (peekType(stream) == MessageType.UNRECOGNISED) {
					break;
				}
				skipMessage(stream);
			}
		} finally {
			stream.close();
		}
	}
}
