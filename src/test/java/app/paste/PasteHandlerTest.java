package app.paste;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.patch.PatchMessage;
import app.patch.SelectedPatchCollection;
import app.patch.pedal.ControlPedalMessageString;
import app.patch.pedal.ControlPedalOffMessages;
import app.patch.pedal.ControlPedalOnMessages;
import app.selection.PatchSelection;
import commands.AddControlPedalCommand;
import commands.AddPatchCommand;
import common.FileType;
import common.PasteClipboard;
import valsaTra.Fc300Controller;

import javax.swing.TransferHandler;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEditSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * PasteHandler's drop rules and its converting drag moves, run through the UndoManager.
 */
class PasteHandlerTest {

	private static final int MOVE = TransferHandler.MOVE;

	private Fc300Controller doc;

	private PatchCollection patches;

	private UndoManager undo = new UndoManager();

	private UndoableEditSupport support = new UndoableEditSupport();

	@BeforeEach
	void setUp() {
		doc = new Fc300Controller(null, FileType.SYX);
		patches = doc.getPatches();
		support.addUndoableEditListener(undo);
		PasteClipboard.setDragging(true);
	}

	@AfterEach
	void tearDown() {
		PasteClipboard.reset();
	}

	private void drag(Object contents, Fc300Controller from) {
		PasteClipboard.setContents(contents, from);
	}

	@Test
	void dropRulesRefuseSelfOverlapAndOverrun() {
		drag(new PatchSelection(doc, new int[] { 5, 6, 7 }), doc);
		assertFalse(PasteHandler.canDropPatch(doc, patches.getPatch(6), MOVE));
		assertFalse(PasteHandler.canDropPatch(doc, patches.getPatch(4), TransferHandler.COPY));
		assertTrue(PasteHandler.canDropPatch(doc, patches.getPatch(4), MOVE));
		assertFalse(PasteHandler.canDropPatch(doc, patches.getPatch(98), MOVE));
		assertTrue(PasteHandler.canDropPatch(doc, patches.getPatch(97), TransferHandler.COPY));
		drag(new PatchSelection(doc, new int[] { 5, 6, 7 }), new Fc300Controller(null, FileType.SYX));
		assertTrue(PasteHandler.canDropPatch(doc, patches.getPatch(6), TransferHandler.COPY));

		drag(patches.getPatch(3), doc);
		assertFalse(PasteHandler.canMovePatch(doc, patches.getPatch(3)));
		assertTrue(PasteHandler.canMovePatch(doc, patches.getPatch(4)));
	}

	@Test
	void draggingOnMessagesOntoSelectedMessagesConvertsThemAndEmptiesTheSource() {
		Fc300Patch patch = patches.getPatch(0);
		ControlPedalOnMessages on = patch.getControlPedalGroup().getPedal(0).getOnCollection();
		new AddControlPedalCommand(on, 2).redo();
		on.getMessage(1).getData()[5] = 7;
		byte[] bytes = on.getMessage(1).getData().clone();
		SelectedPatchCollection target = patches.getPatch(1).getMidiStringsA();
		drag(on, doc);
		PasteHandler.paste(doc, MOVE, on, target, support);

		SelectedPatchCollection pasted = patches.getPatch(1).getMidiStringsA();
		assertEquals(2, pasted.getChildCount());
		assertArrayEquals(bytes, pasted.getPatch(1).getData());
		assertEquals(0, patch.getControlPedalGroup().getPedal(0).getOnCount());
		undo.undo();
		assertSame(target, patches.getPatch(1).getMidiStringsA());
		assertSame(on, patch.getControlPedalGroup().getPedal(0).getOnCollection());
		assertEquals(2, on.getChildCount());
		undo.redo();
		assertSame(pasted, patches.getPatch(1).getMidiStringsA());
		assertEquals(0, patch.getControlPedalGroup().getPedal(0).getOnCount());
	}

	@Test
	void draggingAPatchMessageOntoOffMessagesAppendsAStringAndRemovesTheMessage() {
		SelectedPatchCollection list = patches.getPatch(2).getMidiStringsA();
		new AddPatchCommand(list, 2).redo();
		PatchMessage message = list.getPatch(0);
		message.getData()[5] = 9;
		ControlPedalOffMessages off = patches.getPatch(3).getControlPedalGroup().getPedal(1).getOffCollection();
		drag(message, doc);
		PasteHandler.paste(doc, MOVE, message, off, support);

		assertEquals(1, off.getChildCount());
		assertTrue(off.getChild(0) instanceof ControlPedalMessageString);
		assertArrayEquals(message.getData(), off.getMessage(0).getData());
		assertEquals(1, list.getChildCount());
		undo.undo();
		assertEquals(0, off.getChildCount());
		assertSame(message, list.getChild(0));
	}

	@Test
	void movingAPedalWithoutSwitchIntoASwitchSlotGivesItOneAgainAfterUndoAndRedo() {
		ExpressionPedalCollection pedals = patches.getPatch(0).getExpressionPedalGroup();
		ExpressionPedal first = pedals.getPedal(0);
		ExpressionPedal third = pedals.getPedal(2);
		drag(third, doc);
		PasteHandler.paste(doc, MOVE, third, first, support);
		undo.undo();
		assertSame(first, pedals.getPedal(0));
		assertSame(first, first.getSwitch().getParent());
		assertEquals(2, third.getPedal());
		undo.redo();

		ExpressionPedal moved = pedals.getPedal(0);
		assertEquals(0, moved.getPedal());
		assertEquals(1, moved.getChildCount());
		assertNotSame(first.getSwitch(), moved.getSwitch());
		assertSame(moved, moved.getSwitch().getParent());
		assertEquals(2, pedals.getPedal(2).getPedal());
		assertEquals(0, pedals.getPedal(2).getChildCount());
	}

	@Test
	void theHighestChannelShowsAsSixteen() {
		assertTrue(PasteHandler.describeMessage(new byte[] { 0, 9, 0, 15, 3, 12, 6, 4 }).startsWith("N.ON - CH# 16,"));
		assertTrue(PasteHandler.describeControlMessage(new byte[] { 0, 0, 0, 0, 0, 0, 7, 15, 0, 0, 0, 127 }).startsWith("CH# 16,"));
	}
}
