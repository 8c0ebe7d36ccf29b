package app.patch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.patch.pedal.ControlPedalCollection;
import app.patch2.SysexTester;
import common.synth.SynthConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * A patch read back from the messages it writes.
 */
class Fc300PatchTest {

	@AfterEach
	void tearDown() {
		SynthConfig.exp3Type = SynthConfig.exp4Type = SynthConfig.exp5Type = true;
		SysexTester.flagA = SysexTester.flagB = SysexTester.flagC = true;
	}

	@Test
	void controlPedalsOnTheExpressionJacksReadBackInPedalOrder() throws IOException {
		SynthConfig.exp3Type = SynthConfig.exp4Type = SynthConfig.exp5Type = false;
		SysexTester.flagA = SysexTester.flagB = SysexTester.flagC = false;
		Fc300Patch patch = new Fc300Patch(null, 4);
		patch.setPatchName("Café Round");
		patch.getMidiStringsB().addChild(new PatchMessage());
		Fc300Patch read = new Fc300Patch(null, 4);
		read.handleMessages(patch.createPatchMessages());
		read.handleMessages(patch.createPatchMessages());
		assertEquals(1, read.getMidiStringCountB());
		assertEquals("Caf? Round", read.getPatchName());

		ControlPedalCollection pedals = read.getControlPedalGroup();
		assertEquals(8, pedals.getChildCount());
		for (int i = 0; i < 8; i++) {
			assertEquals(i, pedals.getPedal(i).getPedalIndex());
			assertEquals(i, pedals.getPedal(i).getPosition());
		}
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		ByteArrayOutputStream rewritten = new ByteArrayOutputStream();
		patch.writePatch(written);
		((Fc300Patch) read.clone()).writePatch(rewritten);
		assertArrayEquals(written.toByteArray(), rewritten.toByteArray());
	}
}
