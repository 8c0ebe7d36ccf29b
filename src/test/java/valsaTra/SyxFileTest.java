/*
 * Opens .syx resources into Fc300Controller documents and checks what the loader decodes. It also
 * checks that a file without FC300 data is refused, and saves and reopens files to compare every
 * patch. frames, the byte form in which a patch is written, is the measure of equality. resource,
 * open, frames and addStrings are also used by the MIDI tests. The test that puts a control pedal
 * on the EXP4 jack changes static SynthConfig state and restores it in finally.
 */
package valsaTra;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.patch.Fc300Patch;
import app.patch.pedal.ControlPedalMessage;
import app.patch2.BaseSysex;
import app.patch2.SysexTester;
import common.FileType;
import common.synth.SynthConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Opening .syx files and saving them, as the document's model does.
 */
class SyxFileTest {

	@TempDir
	File dir;

	static File resource(String name, File dir) throws Exception {
		File file = new File(dir, name);
		// Resources are read from the classpath root. REPLACE_EXISTING lets the same name be
		// copied again into one folder.
		Files.copy(SyxFileTest.class.getResourceAsStream("/" + name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return file;
	}

	static Fc300Controller open(File file) throws Exception {
		Fc300Controller controller = new Fc300Controller(file, FileType.SYX);
		// load returns false when no FC300 data is found; this fails the test here rather than at
		// a later step.
		assertTrue(controller.load(null, false), "FC300 data found");
		return controller;
	}

	/**
	 * All the frames that make up the patch, as they go to a file or to the device.
	 */
	static byte[] frames(Fc300Patch patch) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Frames are written in the order createPatchMessages gives them, so two patches compare
		// equal only when both order and bytes agree.
		for (Object frame : patch.createPatchMessages()) {
			((BaseSysex) frame).writeTo(out);
		}
		return out.toByteArray();
	}

	/**
	 * Fills patch 5 of fc300_two_patches.syx past the first string slots: 25 patch strings (22
	 * selected, 3 not), CTL1 2 on and 2 off strings, CTL2 8 on strings.
	 */
	static Fc300Patch addStrings(Fc300Patch patch) {
		// The fixture starts with 2 A strings, 1 B string, 1 on and 1 off message on CTL1, and 2
		// on messages on CTL2. These adds bring them to 22, 3, 2, 2 and 8, the counts the save
		// test checks.
		new commands.AddPatchCommand(patch.getMidiStringsA(), 20).redo();
		new commands.AddPatchCommand(patch.getMidiStringsB(), 2).redo();
		ControlPedalMessage ctl1 = patch.getControlPedalGroup().getPedal(0);
		new commands.AddControlPedalCommand(ctl1.getOnCollection(), 1).redo();
		new commands.AddControlPedalCommand(ctl1.getOffCollection(), 1).redo();
		new commands.AddControlPedalCommand(patch.getControlPedalGroup().getPedal(1).getOnCollection(), 6).redo();
		return patch;
	}

	@Test
	void openDecodesThePatch() throws Exception {
		Fc300Patch patch = open(resource("fc300_one_patch.syx", dir)).getPatches().getPatch(0);
		assertEquals("TEST", patch.getPatchName());
		assertEquals(1, patch.getMidiStringCountA());
		assertEquals(0, patch.getMidiStringCountB());
		// Five expression pedals and five control pedals, with EXP4 at its default setting.
		assertEquals(5, patch.getExpressionPedalGroup().getChildCount());
		assertEquals(5, patch.getControlPedalGroup().getChildCount());

		Fc300Controller two = open(resource("fc300_two_patches.syx", dir));
		Fc300Patch rich = two.getPatches().getPatch(5);
		assertEquals("ROUND TRIP", rich.getPatchName());
		assertEquals(2, rich.getMidiStringCountA());
		assertEquals(1, rich.getMidiStringCountB());
		assertEquals(1, rich.getControlPedalGroup().getPedal(0).getOnCount());
		assertEquals(1, rich.getControlPedalGroup().getPedal(0).getOffCount());
		assertEquals(2, rich.getControlPedalGroup().getPedal(1).getOnCount());
		assertEquals("FIRST", two.getPatches().getPatch(0).getPatchName());
		// Slots that the file leaves empty load with an empty name.
		assertEquals("", two.getPatches().getPatch(1).getPatchName());
	}

	@Test
	void fileWithoutFc300DataIsNotLoaded() throws Exception {
		File file = new File(dir, "other.syx");
		// A complete F0 ... F7 frame that is not FC300 data, so load returns false.
		Files.write(file.toPath(), new byte[] { (byte) 0xF0, 0x43, 0x10, 0x4C, 0, 0, 0x7E, 0, (byte) 0xF7 });
		assertFalse(new Fc300Controller(file, FileType.SYX).load(null, false));
	}

	@Test
	void savedFileReopensWithTheSamePatches() throws Exception {
		Fc300Controller original = open(resource("fc300_two_patches.syx", dir));
		addStrings(original.getPatches().getPatch(5));
		File saved = new File(dir, "saved.syx");
		original.setFile(saved);
		original.save();
		Fc300Controller reopened = open(saved);
		// All 100 slots are compared, not only the two the file fills, so empty patches must also
		// round-trip.
		for (int i = 0; i < 100; i++) {
			Fc300Patch before = original.getPatches().getPatch(i);
			Fc300Patch after = reopened.getPatches().getPatch(i);
			assertEquals(before.getPatchName(), after.getPatchName());
			assertArrayEquals(frames(before), frames(after), "patch " + i);
		}
		Fc300Patch rich = reopened.getPatches().getPatch(5);
		assertEquals(22, rich.getMidiStringCountA());
		assertEquals(3, rich.getMidiStringCountB());
		assertEquals(2, rich.getControlPedalGroup().getPedal(0).getOffCount());
		assertEquals(8, rich.getControlPedalGroup().getPedal(1).getOnCount());
	}

	@Test
	void controlPedalOnTheEXP4JackIsSavedAndReopened() throws Exception {
		SynthConfig.exp4Type = false; // CTL5 in place of EXP4
		// loadSettings makes the changed jack setting take effect before any file is opened.
		SysexTester.loadSettings();
		try {
			Fc300Controller original = open(resource("fc300_two_patches.syx", dir));
			Fc300Patch patch = original.getPatches().getPatch(5);
			// Six control pedals instead of five, because EXP4 now counts as CTL5.
			assertEquals(6, patch.getControlPedalGroup().getChildCount());
			File saved = new File(dir, "ctl5.syx");
			original.setFile(saved);
			original.save();
			Fc300Patch reopened = open(saved).getPatches().getPatch(5);
			assertEquals("CTL5", reopened.getControlPedalGroup().getPedal(3).getLabel());
			assertArrayEquals(frames(patch), frames(reopened));
		}
		finally {
			SynthConfig.exp4Type = true;
			SysexTester.loadSettings();
		}
	}
}
