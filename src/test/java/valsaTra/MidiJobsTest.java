/*
 * Drives the running program's MIDI jobs against a device reached through named MIDI ports. The
 * tests run in the fixed @Order sequence and share one program, one loaded copy of
 * fc300_two_patches.syx and the static SynthConfig port fields. start() also runs a Swing timer
 * that copies the text of every showing message box into messages and disposes of the box, so
 * tests assert on what was reported instead of blocking on it. Each test sets the ports it needs,
 * pushes data into the device with send, writePatches or transmitPatch, and then has the program
 * read it back through a dialog or a command.
 */
package valsaTra;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.patch.Fc300Patch;
import app.patch2.BaseSysex;
import app.patch2.SysexTester;
import commands.ReceiveEditBufferCommand;
import common.synth.SynthConfig;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The MIDI jobs in the started program, with the FC300 device stand-in: MIDI preferences with
 * Test and Fetch, import of a bulk dump, reading the edit buffer.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MidiJobsTest {

	/**
	 * Port names put into SynthConfig. IN and OUT are picked in the preferences dialog and used
	 * for edit buffer reads; DUMP is the input the import dialog listens on while the bulk dump
	 * arrives.
	 */
	static final String IN = "FC300 Stand-in MIDI In";
	static final String OUT = "FC300 Stand-in MIDI Out";
	static final String DUMP = "FC300 Stand-in Bulk Dump";

	static Program program;
	static Timer messageBoxes;
	/**
	 * The timer adds to this list on the event thread while the test thread reads and clears it,
	 * so it must be a thread-safe list.
	 */
	static final List<String> messages = new CopyOnWriteArrayList<String>();
	/**
	 * Loaded once, with patch 5 filled by addStrings; its patches 0 and 5 are what the tests send
	 * into the device and compare against.
	 */
	static Fc300Controller file;

	@BeforeAll
	static void start() throws Exception {
		program = Program.start();
		File dir = Files.createTempDirectory("midi").toFile();
		file = SyxFileTest.open(SyxFileTest.resource("fc300_two_patches.syx", dir));
		SyxFileTest.addStrings(file.getPatches().getPatch(5));
		SynthConfig.sysexDeviceNumber = 0;
		SynthConfig.timeoutDelay = 2000;
		// every message box the program shows is read and closed
		messageBoxes = new Timer(50, e -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// Only panes that hold a String message are closed, so the preferences and
					// import dialogs, which the tests work with themselves, stay open.
					JOptionPane pane = Program.find((JDialog) window, JOptionPane.class, p -> p.getMessage() instanceof String);
					if (pane != null) {
						messages.add((String) pane.getMessage());
						window.dispose();
					}
				}
			}
		});
		// invokeAndWait ensures the timer is running before the first test clicks anything.
		SwingUtilities.invokeAndWait(messageBoxes::start);
	}

	@AfterAll
	static void stop() throws Exception {
		SwingUtilities.invokeAndWait(messageBoxes::stop);
		// The port names are static, so they are cleared here for any test class that runs after
		// this one.
		SynthConfig.inputPortName = "";
		SynthConfig.outputPortName = "";
		program.close();
	}

	/**
	 * Sends a data set frame to the device: address, then data.
	 */
	static void send(int... body) throws Exception {
		// The frame is F0, 41, three zero bytes, 1E, 12, the body, a checksum and F7, so it is
		// nine bytes longer than the body. Callers set SynthConfig.outputPortName before calling,
		// as the tests do.
		byte[] f = new byte[9 + body.length];
		f[0] = (byte) 0xF0;
		f[1] = 0x41;
		f[5] = 0x1E;
		f[6] = 0x12;
		int sum = 0;
		for (int i = 0; i < body.length; i++) {
			f[7 + i] = (byte) body[i];
			sum += body[i];
		}
		// The checksum covers only the body and brings the body's sum to a multiple of 128. For
		// the body 20 00 00 14 00 01 00 the sum is 32 + 20 + 1 = 53, so the byte is 128 - 53 = 75
		// (0x4B); a sum of exactly 128 gives 0.
		f[f.length - 2] = (byte) ((128 - sum) & 0x7F);
		f[f.length - 1] = (byte) 0xF7;
		new BaseSysex(new BufferedInputStream(new ByteArrayInputStream(f)), f.length).transmit();
	}

	/**
	 * Returns the first showing dialog with the import title, or null while none shows, so callers
	 * can poll it.
	 */
	static JDialog importDialog() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing() && "Import FC300 MIDI Data".equals(((JDialog) window).getTitle())) {
				return (JDialog) window;
			}
		}
		return null;
	}

	static AbstractButton button(JDialog dialog, String text) {
		return Program.find(dialog, AbstractButton.class, b -> text.equals(b.getText()));
	}

	static JComboBox<?> combo(JDialog dialog, String item) {
		// Every combo box checked before the match must use a DefaultComboBoxModel, or the cast
		// throws.
		return Program.find(dialog, JComboBox.class, c -> ((javax.swing.DefaultComboBoxModel<?>) c.getModel()).getIndexOf(item) >= 0);
	}

	@Test
	@Order(1)
	void preferencesTestAndFetchTheDevice() throws Exception {
		SynthConfig.outputPortName = OUT;
		send(0x20, 0, 0, 0x14, 0, 1, 0); // the EXP4 jack holds a control pedal (CTL5)
		// The ports are cleared so that the values the dialog selects are what end up in
		// SynthConfig, which the asserts below check.
		SynthConfig.outputPortName = "";
		SynthConfig.inputPortName = "";
		messages.clear();
		// An array, so the dialog answer, a lambda, can hand its result back.
		boolean[] fetched = new boolean[1];
		Program.whenShown(dialog -> {
			combo(dialog, IN).setSelectedItem(IN);
			combo(dialog, OUT).setSelectedItem(OUT);
			button(dialog, "Test FC300 MIDI Settings").doClick();
			button(dialog, "Fetch Settings from the FC300").doClick();
			// This is read before OK closes the dialog. The fetch should show Control Pedal 5 for
			// the EXP4 jack, while EXP3 stays an expression pedal.
			fetched[0] = button(dialog, "Control Pedal 5").isSelected() && button(dialog, "Expression Pedal 3").isSelected();
			button(dialog, "OK").doClick();
		});
		try {
			program.click("MIDI", "MIDI Preferences");
			// The Test button's success box must be the only message; Fetch must report nothing.
			assertEquals(List.of("Successful MIDI Communication Established with the FC300"), messages);
			assertTrue(fetched[0], "fetched pedal types shown");
			assertEquals(IN, SynthConfig.inputPortName);
			assertEquals(OUT, SynthConfig.outputPortName);
			// false means the EXP4 jack holds a control pedal, as written by the send above.
			assertFalse(SynthConfig.exp4Type);
			assertTrue(SynthConfig.exp3Type && SynthConfig.exp5Type);
			assertFalse(SysexTester.flagB);
		}
		finally {
			// Puts the device and SynthConfig back to an expression pedal on EXP4 and reloads the
			// settings, so later tests see the default pedal layout even when an assertion failed.
			SynthConfig.outputPortName = OUT;
			send(0x20, 0, 0, 0x14, 0, 0, 0);
			SynthConfig.exp4Type = true;
			SysexTester.loadSettings();
		}
	}

	@Test
	@Order(2)
	void importReceivesTheBulkDump() throws Exception {
		SynthConfig.outputPortName = OUT;
		Fc300Patch first = file.getPatches().getPatch(0);
		Fc300Patch fifth = file.getPatches().getPatch(5);
		file.writePatches(null, new Object[] { first, fifth }); // stores them in the device memory
		program.click("File", "New");
		Fc300Controller document = (Fc300Controller) program.selected().getDocumentState();
		SynthConfig.inputPortName = DUMP;
		messages.clear();
		// invokeLater rather than click, because click waits for the item's action on the event
		// thread, and the test thread must keep polling while the import dialog is open.
		SwingUtilities.invokeLater(() -> program.item("MIDI", "Import FC300").doClick());
		JDialog dialog = null;
		int received = -1;
		// Polls every 50 ms for at most 10 s, taking the number from the "Status - Received"
		// label. It stops once at least 64 have arrived and two polls in a row give the same
		// count. Readings of 40, 64 and 64 stop on the third poll; -1 means no dialog or no label
		// yet.
		for (int wait = 0; wait < 200; wait++) {
			Thread.sleep(50);
			dialog = importDialog();
			JLabel status = dialog == null ? null : Program.find(dialog, JLabel.class, l -> l.getText().startsWith("Status - Received"));
			int now = status == null ? -1 : Integer.parseInt(status.getText().replaceAll("\\D", ""));
			if (now >= 64 && now == received) {
				break;
			}
			received = now;
		}
		assertTrue(received >= 64, "bulk dump received: " + received);
		JDialog importDialog = dialog;
		SwingUtilities.invokeAndWait(() -> button(importDialog, "OK").doClick());
		// The patches reach the document after OK, so this waits up to 5 s for patch 5's name
		// before comparing.
		for (int wait = 0; wait < 100 && !"ROUND TRIP".equals(document.getPatches().getPatch(5).getPatchName()); wait++) {
			Thread.sleep(50);
		}
		// An empty task run with invokeAndWait lets every event queued before it finish before
		// messages is checked.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(List.of(), messages);
		assertEquals("FIRST", document.getPatches().getPatch(0).getPatchName());
		// Compares the frames byte for byte, not just the names.
		assertArrayEquals(SyxFileTest.frames(first), SyxFileTest.frames(document.getPatches().getPatch(0)));
		assertArrayEquals(SyxFileTest.frames(fifth), SyxFileTest.frames(document.getPatches().getPatch(5)));
	}

	@Test
	@Order(3)
	void editBufferIsReadByRequests() throws Exception {
		SynthConfig.outputPortName = OUT;
		SynthConfig.inputPortName = IN;
		Fc300Patch fifth = file.getPatches().getPatch(5);
		Fc300Controller.transmitPatch(fifth); // into the device's edit buffer
		Fc300Controller document = new Fc300Controller(null, common.FileType.FC300_CONTROLLER);
		messages.clear();
		// redo runs on the test thread and must return only after the patch has been read, because
		// the asserts follow it directly.
		new ReceiveEditBufferCommand(null, document.getPatches().getPatch(7)).redo();
		assertEquals(List.of(), messages);
		Fc300Patch read = document.getPatches().getPatch(7);
		assertEquals("ROUND TRIP", read.getPatchName());
		// The read patch keeps the row of the slot it was read into, 7, not the 5 it came from.
		assertEquals(7, read.getRow());
		assertArrayEquals(SyxFileTest.frames(fifth), SyxFileTest.frames(read));
		assertEquals(5, read.getReverb());
		assertEquals(7, read.getChorus());
	}

	@Test
	@Order(4)
	void importDialogClosedFromItsTitleBarClosesTheInput() throws Exception {
		SynthConfig.inputPortName = IN;
		MidiDevice input = null;
		for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
			// Takes a device named IN that can send to the program. getMaxTransmitters is 0 for a
			// device with no transmitters and -1 when the number is unlimited. If several devices
			// match, the last one is used.
			if (IN.equals(info.getName()) && MidiSystem.getMidiDevice(info).getMaxTransmitters() != 0) {
				input = MidiSystem.getMidiDevice(info);
			}
		}
		program.click("File", "New");
		SwingUtilities.invokeLater(() -> program.item("MIDI", "Import FC300").doClick());
		// Waits up to 5 s until the import dialog shows and has opened the input.
		for (int wait = 0; wait < 100 && (importDialog() == null || !input.isOpen()); wait++) {
			Thread.sleep(50);
		}
		JDialog dialog = importDialog();
		// WINDOW_CLOSING is what the title bar's close button sends, unlike a click on OK.
		SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		for (int wait = 0; wait < 40 && input.isOpen(); wait++) {
			Thread.sleep(50);
		}
		assertFalse(input.isOpen());
	}
}
