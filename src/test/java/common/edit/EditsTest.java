package common.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.patch.PatchMessage;
import app.patch.SelectedPatchCollection;
import app.selection.PatchSelection;
import commands.AddPatchCommand;
import common.FileType;
import common.synth.MidiEvent;
import common.synth.MidiRecord;
import valsaTra.Fc300Controller;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each edit of a document applied by redo, taken back by undo and applied again by redo.
 */
class EditsTest {

	private Fc300Controller doc;

	private PatchCollection patches;

	@BeforeEach
	void setUp() {
		doc = new Fc300Controller(null, FileType.SYX);
		patches = doc.getPatches();
		doc.clearModified();
	}

	private void names(int from, String... names) {
		for (int i = 0; i < names.length; i++) {
			patches.getPatch(from + i).setPatchName(names[i]);
		}
	}

	private String names(int from, int to) {
		StringBuilder text = new StringBuilder();
		for (int i = from; i < to; i++) {
			text.append(patches.getPatch(i).getName()).append('|');
		}
		return text.toString();
	}

	@Test
	void copyPutsADeepCopyInTheTargetSlotAndRedoReusesIt() {
		names(0, "Alpha");
		new AddPatchCommand(patches.getPatch(0).getMidiStringsA(), 1).redo();
		Fc300Patch target = patches.getPatch(5);
		CopyEdit edit = new CopyEdit(patches.getPatch(0), target);
		edit.redo();
		Fc300Patch copy = patches.getPatch(5);
		assertEquals("Alpha", copy.getName());
		assertEquals("P.06", copy.getDisplayName());
		assertSame(copy, copy.getMidiStringsA().getParent());
		assertNotSame(patches.getPatch(0).getMidiStringsA().getChild(0), copy.getMidiStringsA().getChild(0));
		assertTrue(doc.isModified());
		edit.undo();
		assertSame(target, patches.getPatch(5));
		edit.redo();
		assertSame(copy, patches.getPatch(5));
	}

	@Test
	void copyingABankIntoAnotherDocumentKeepsThatDocumentsCollection() {
		names(7, "Seven");
		Fc300Controller other = new Fc300Controller(null, FileType.SYX);
		PatchCollection bank = other.getPatches();
		Fc300Patch old = bank.getPatch(7);
		CopyCommand edit = new CopyCommand(patches, bank);
		edit.redo();
		assertSame(bank, other.getPatches());
		assertEquals("Seven", bank.getPatch(7).getName());
		assertSame(other, bank.getPatch(7).getFrameState());
		edit.undo();
		assertSame(old, bank.getPatch(7));
	}

	@Test
	void moveOntoOverlappingSlotsResetsOnlyTheSourcesNotCovered() {
		names(5, "E", "F", "G");
		Fc300Patch g = patches.getPatch(7);
		UndoableEdit edit = new MoveEdit(new PatchSelection(doc, new int[] { 5, 6, 7 }), patches.getPatch(3));
		edit.redo();
		assertEquals("E|F|G|||", names(3, 8));
		edit.undo();
		assertEquals("||E|F|G|", names(3, 8));
		assertSame(g, patches.getPatch(7));
		edit.redo();
		assertEquals("E|F|G|||", names(3, 8));
	}

	@Test
	void addPatchMessagesThenDeleteSomeFromTheList() {
		SelectedPatchCollection list = patches.getPatch(0).getMidiStringsA();
		AddPatchCommand add = new AddPatchCommand(list, 3);
		add.redo();
		MidiEvent middle = list.getChild(1);
		RemoveEdit remove = new RemoveEdit(new MidiRecord("Patch Message", list, new int[] { 0, 2 }), false);
		remove.redo();
		assertEquals(1, list.getChildCount());
		assertSame(middle, list.getChild(0));
		assertEquals("001", middle.getLabel());
		remove.undo();
		assertEquals(3, list.getChildCount());
		assertSame(middle, list.getChild(1));
		assertEquals("002", middle.getLabel());
		add.undo();
		assertEquals(0, list.getChildCount());
		add.redo();
		assertSame(middle, list.getChild(1));
	}

	@Test
	void insertGrowsAListButShiftsPatchesWithinTheBank() {
		SelectedPatchCollection list = patches.getPatch(0).getMidiStringsA();
		new AddPatchCommand(list, 2).redo();
		MidiEvent second = list.getChild(1);
		InsertEdit insertMessage = new InsertEdit(new MidiRecord("Patch Message", list, new int[] { 1 }), false);
		insertMessage.redo();
		assertEquals(3, list.getChildCount());
		assertSame(second, list.getChild(2));
		assertTrue(list.getChild(1) instanceof PatchMessage);
		insertMessage.undo();
		assertEquals(2, list.getChildCount());

		names(0, "A", "B", "C");
		names(99, "Last");
		Fc300Patch b = patches.getPatch(1);
		InsertEdit insertPatch = new InsertEdit(new PatchSelection(doc, new int[] { 1 }));
		insertPatch.redo();
		assertEquals("A||B|C|", names(0, 4));
		assertEquals(100, patches.getChildCount());
		assertEquals("", patches.getPatch(99).getName());
		assertEquals("P.03", b.getDisplayName());
		insertPatch.undo();
		assertEquals("A|B|C|", names(0, 3));
		assertEquals("Last", patches.getPatch(99).getName());
		assertEquals("P.02", b.getDisplayName());
	}

	@Test
	void initialiseReplacesThePatchWithADefaultOneAndLeavesTheOriginalWhole() {
		names(4, "Busy");
		Fc300Patch original = patches.getPatch(4);
		new AddPatchCommand(original.getMidiStringsB(), 2).redo();
		ClearEdit edit = new ClearEdit(new PatchSelection(doc, new int[] { 4 }));
		edit.redo();
		assertEquals("", patches.getPatch(4).getName());
		assertEquals(0, patches.getPatch(4).getMidiStringCountB());
		assertEquals(2, original.getMidiStringCountB());
		edit.undo();
		assertSame(original, patches.getPatch(4));
	}

	@Test
	void sortByNameMovesThePatchesAndTheirNumbersFollowTheSlots() {
		names(0, "d", "b", "a", "c");
		Fc300Patch a = patches.getPatch(2);
		SortEdit edit = new SortEdit(patches, 0, 4, 0);
		edit.redo();
		assertEquals("a|b|c|d|", names(0, 4));
		assertEquals("P.01", a.getDisplayName());
		edit.undo();
		assertEquals("d|b|a|c|", names(0, 4));
		assertEquals("P.03", a.getDisplayName());
	}

	@Test
	void renameCutsTheNameToTwelveCharacters() {
		names(0, "Old");
		RenameEdit edit = new RenameEdit(patches.getPatch(0), "A Long New Name");
		edit.redo();
		assertEquals("A Long New N", patches.getPatch(0).getName());
		edit.undo();
		assertEquals("Old", patches.getPatch(0).getName());
	}
}
