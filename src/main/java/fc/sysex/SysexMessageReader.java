/*
 * Parses Roland SysEx frames from a buffered stream. Each frame is a 7-byte fixed header, a 4-byte
 * address whose first byte names the area, data and a closing byte, and its total length is looked
 * up from the address. Peeks use mark and reset, so callers can inspect a frame before they read
 * or skip it. Static flags record which areas a scan met, and a static byte offset tracks position
 * for messages; every instance shares both, and only reset clears them. receivePatch imports patch
 * data received through a dialog as an undoable command.
 */
package fc.sysex;

import commands.ImportSynthMemoryCommand;

import common.ErrorLog;
import common.MainFrame;
import common.synth.MidiEvent;
import common.synth.SynthConfig;

import app.table.MidiImportDialog;

import valsaTra.Fc300Controller;

import app.patch2.BaseSysex;
import app.patch2.Parameter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.undo.UndoableEditSupport;

public class SysexMessageReader {

	protected Fc300Controller factory;
	private boolean finished = false;

	/**
	 * These are static, so they describe the last scan for the whole program rather than for one
	 * reader.
	 */
	private static boolean area10Seen = false;
	private static boolean area13Seen = false;
	private static boolean area12Seen = false;
	private static boolean area21Seen = false;
	private static boolean area20Seen = false;
	/**
	 * Running sum of the lengths of frames read or skipped since reset; it only labels the
	 * unrecognised-frame message.
	 */
	private static int byteOffset = 0;

	public SysexMessageReader(Fc300Controller factory) {
		this.factory = factory;
	}

	/**
	 * temp needs at least 7 bytes. These are the fixed header bytes that come before the 4-byte
	 * address; the device byte (temp[2]) may be any.
	 */
	private static boolean isHeader(byte[] temp) {
		return temp[0] == (byte) 0xF0 // must be SysEx
				&& temp[1] == (byte) 0x41 // must be Roland
				&& temp[3] == (byte) 0x00
				&& temp[4] == (byte) 0x00
				&& temp[5] == (byte) 0x1E
				&& temp[6] == (byte) 0x12;
	}

	/**
	 * Uses the same code table as peekType, but takes byte 6 of the message's data.
	 */
	public static int typeOf(BaseSysex msg) {
		return typeFromCode(msg.getData()[6]);
	}

	private static int typeFromCode(byte code) {
		switch (code) {
		case 0x10:
			return MessageType.AREA_10;
		case 0x12:
			return MessageType.AREA_12;
		case 0x13:
			return MessageType.AREA_13;
		case 0x20:
			return MessageType.AREA_20;
		case 0x21:
			return MessageType.AREA_21;
		}
		return MessageType.UNRECOGNISED;
	}

	/**
	 * Total message length in bytes, header and trailing byte included, keyed by the 4-byte
	 * address. An unknown address throws UnrecognisedMessageException. Callers pass offset as 0,
	 * so the reported offset is always 0x00000000.
	 */
	private static int messageLength(int offset, int address, byte[] temp) {
		// Named parameters are matched first, and the explicit address table below covers the
		// rest. For PATCH_NAME, a closing 0xF7 at byte 32 means a 33-byte frame; otherwise the
		// frame is 25 bytes.
		switch (Parameter.firstMidiString(Parameter.fromValue(address))) {
		case PATCH_MIDI_STRING_1:
		case CONTROL_PEDAL_1_MIDI_STRING_1:
		case CONTROL_PEDAL_2_MIDI_STRING_1:
			return 21;
		case INITIALISE_PATCH:
		case WRITE_PATCH:
		case WRITE_CONTROL:
		case INITIALISE_CONTROL:
			return 15;
		case PATCH_NAME:
			return temp[32] != (byte) 0xF7 ? 25 : 33;
		}
		switch (address) {
		case 0x12001000:
		case 0x12002000:
		case 0x12003000:
		case 0x12004000:
		case 0x12005000:
		case 0x12006000:
		case 0x12007000:
		case 0x12010000:
		case 0x12011000:
		case 0x12012000:
		case 0x12013000:
		case 0x12014000:
		case 0x12015000:
		case 0x12016000:
		case 0x12017000:
		case 0x12020000:
		case 0x12021000:
		case 0x12022000:
		case 0x12023000:
		case 0x12024000:
		case 0x12025000:
		case 0x12026000:
		case 0x12027000:
			return 25;
		case 0x13000200:
			return 17;
		case 0x13001000:
		case 0x13002000:
		case 0x13003000:
		case 0x13004000:
		case 0x13005000:
		case 0x13006000:
		case 0x13007000:
		case 0x13010000:
		case 0x13011000:
		case 0x13012000:
		case 0x13013000:
		case 0x13014000:
			return 25;
		case 0x13001200:
		case 0x13002200:
		case 0x13003200:
		case 0x13004200:
		case 0x13005200:
		case 0x13006200:
		case 0x13007200:
		case 0x13010200:
		case 0x13011200:
		case 0x13012200:
		case 0x13013200:
		case 0x13014200:
			return 17;
		case 0x20000000:
			return 36;
		case 0x21001000:
		case 0x21002000:
		case 0x21003000:
		case 0x21004000:
		case 0x21005000:
		case 0x21006000:
		case 0x21007000:
		case 0x21010000:
		case 0x21011000:
		case 0x21012000:
		case 0x21013000:
		case 0x21014000:
		case 0x21015000:
		case 0x21016000:
		case 0x21017000:
		case 0x21020000:
			return 25;
		}
		throw new UnrecognisedMessageException(offset, address);
	}

	public final boolean isFinished() {
		return finished;
	}

	protected static void reset() {
		area10Seen = false;
		area13Seen = false;
		area12Seen = false;
		area21Seen = false;
		area20Seen = false;
		byteOffset = 0;
	}

	protected static void recordType(BufferedInputStream stream)
			throws IOException {
		// This only peeks, so the stream stays at the frame start for skipMessage.
		switch (peekType(stream)) {
		case MessageType.AREA_10:
			area10Seen = true;
			break;
		case MessageType.AREA_13:
			area13Seen = true;
			break;
		case MessageType.AREA_12:
			area12Seen = true;
			break;
		case MessageType.AREA_21:
			area21Seen = true;
			break;
		case MessageType.AREA_20:
			area20Seen = true;
			break;
		// Anything else, including an unrecognised frame, is only reported with the current
		// byteOffset and sets no flag.
		case MessageType.END:
		default:
			System.out.println("Unrecognised Message at "
					+ String.format("0x%08X", byteOffset)
					+ ". Message Type: "
					);
		}
	}

	protected static void skipMessage(BufferedInputStream stream)
			throws IOException {
		byte[] temp = peekHeader(stream);
		stream.skip(7); // skip the header
		// These four bytes are the address. read() returns 0 to 255, so no sign
		// extension occurs. For example, 13 00 02 00 gives 0x13000200, a length of 17, and 6 more
		// bytes to skip.
		int address = stream.read() << 24 | stream.read() << 16 | stream.read() << 8
				| stream.read();
		int length = messageLength(0, address, temp);
		// length - 11 is the data plus the closing byte, so a 25-byte frame skips 14 more bytes.
		stream.skip(length - 7 - 4); // skip the rest of the message
		byteOffset += length;
	}

	private static byte[] peekHeader(BufferedInputStream stream)
			throws IOException {
		// Fifty bytes reach the PATCH_NAME check at index 32 and cover the longest 36-byte frame.
		// Near the end of the file, read returns fewer bytes and the rest stay zero, so isHeader
		// fails on a cut-off header and peekType reports it as unrecognised.
		byte[] temp = new byte[50];
		stream.mark(50);
		stream.read(temp, 0, 50);
		// Going back to the mark leaves the stream where it was, so a peek consumes no input.
		stream.reset();
		return temp;
	}

	protected static int peekType(BufferedInputStream stream)
			throws IOException {
		byte[] temp = peekHeader(stream);
		if (isHeader(temp)) {
			// temp[7] is the first address byte, which also names the area; for example, 0x13
			// gives AREA_13.
			return typeFromCode(temp[7]);
		}
		return MessageType.UNRECOGNISED;
	}

	/**
	 * Reflects the flags that recordType has set since the last reset.
	 */
	public static boolean anySeen() {
		return area10Seen || area13Seen || area12Seen || area21Seen
				|| area20Seen;
	}

	public static boolean isArea10Seen() {
		return area10Seen;
	}

	public static boolean isArea13Seen() {
		return area13Seen;
	}

	private int offset = 0;

	private boolean dirty = false;

	/**
	 * The address bytes are taken unsigned. For example, 12 00 10 00 gives 0x12001000, which is 25
	 * bytes.
	 */
	protected static BaseSysex readMessage(BufferedInputStream stream)
			throws IOException {
		byte[] temp = peekHeader(stream);
		int address = ((temp[7] & 0xFF) << 24) | ((temp[8] & 0xFF) << 16) | ((temp[9] & 0xFF) << 8)
				| (temp[10] & 0xFF);
		int length = messageLength(0, address, temp);
		// The offset is advanced before the frame is handed to BaseSysex with its length.
		byteOffset += length;
		return new BaseSysex(stream, length);
	}

	public static void receivePatch(MainFrame frame, UndoableEditSupport undoManager,
			Fc300Controller srcFactory, Fc300Controller destFactory) {

		MidiImportDialog dialog = new MidiImportDialog();

		if (SynthConfig.verbose)
			ErrorLog.log("Receiving from FC300 Memory");

		dialog.showImportDialog(frame);

		if (!dialog.isCancelled()) {
			Vector importData = dialog.getReceivedMessages();
			// sources stays null and count stays zero when the destination controller has no
			// patches, which gives an empty array.
			MidiEvent[] sources = null;
			int count = 0;
			if (destFactory.hasPatches()) {
				sources = destFactory.getPatches().getEvents();
				count = destFactory.getPatches().getEventCount();
			}
			// A fresh array goes to the command instead of the controller's own event array.
			MidiEvent[] destinations = new MidiEvent[count];
			if (sources != null) {
				for (int i = 0; i < sources.length; i++) {
					destinations[i] = sources[i];
				}
			}
			ImportSynthMemoryCommand command = new ImportSynthMemoryCommand(
					frame, srcFactory, destinations, importData);
			// redo applies the import at once. The edit is posted for undo only when the source
			// and destination controllers differ and the command reports itself as significant.
			command.redo();
			if (srcFactory != destFactory && command.isSignificant()) {
				undoManager.postEdit(command);
			}
		}
	}
}
