/*
 * Moves clipboard and drag-and-drop data into the FC-300 patch, pedal and message nodes as
 * undoable compound edits. It also turns the nibble-packed message bytes into the one-line text
 * shown for each message. Each paste overload first records its target and controller in the
 * static PasteClipboard. Unless a drag is in progress it forces the copy type, then handles the
 * first clipboard flavor it supports. Where the source kind differs from the target kind, it
 * converts the source into a new object before adding it. All changes gather in one compound,
 * which is posted to the UndoableEditSupport. The canDrop and canMove methods read the same shared
 * clipboard contents to decide whether a drop target is acceptable.
 */
package app.paste;

import commands.AddControlPedalCommand;
import commands.AddPatchCommand;
import commands.RenumberControlPedalsCommand;
import commands.RenumberExpressionPedalsCommand;
import commands.UpdateControlPedalsCommand;
import commands.UpdateExpressionPedalSwitchesCommand;

import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.expression.ExpressionPedalSwitch;

import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.patch.PatchMessage;
import app.patch.SelectedPatchCollection;
import app.patch.UnselectedPatchCollection;

import app.patch.pedal.ControlPedalCollection;
import app.patch.pedal.ControlPedalMessage;
import app.patch.pedal.ControlPedalMessageString;
import app.patch.pedal.ControlPedalOffMessages;
import app.patch.pedal.ControlPedalOnMessages;

import app.selection.ControlPedalMessageSelection;
import app.selection.ControlPedalSelection;
import app.selection.ExpressionPedalSelection;
import app.selection.PatchMessageSelection;
import app.selection.PatchSelection;

import common.DocumentFrame;
import common.HexFormat;
import common.PasteClipboard;
import common.edit.CompoundEdit;
import common.edit.RemoveSourceEdit;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import common.synth.MidiRecord;

import valsaTra.Fc300Controller;

import java.awt.datatransfer.Transferable;

import javax.swing.undo.UndoableEditSupport;

/**
 * Static paste and drop routines for the FC-300 document tree. Each paste method tests clipboard
 * flavors in order and reads the object from PasteClipboard. It gathers the changes into one
 * compound edit and posts that edit for undo. Type 2 means move and any other value means copy, as
 * the labels in the PatchCollection paste show.
 */
public final class PasteHandler extends EditHelper {

    /**
     * Paste or Copy a Fc-300 Patch To a position in the Fc-300 Patches Collection
     * 
     */
    public static void paste(DocumentFrame docFrame, Fc300Controller controller, int type, Transferable clipboardContents, Fc300Patch pasteToPatch, UndoableEditSupport undoer) {
        // Stores the destination and controller in PasteClipboard's shared state before the drag
        // test and the content reads that follow.
        PasteClipboard.setTarget(pasteToPatch, controller);
        // A menu or keyboard paste is always handled as a copy; only a drag keeps the caller's
        // type, where 2 means move.
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }
        // Every change made below is added to this single compound so the whole paste undoes in
        // one step; its label comes from the type after it has been normalized above.
        CompoundEdit compound = new CompoundEdit(describePaste(type), true);

        // Flavors are tested in a fixed order and only the first supported one is handled, so a
        // transferable that offers several flavors is pasted as its earliest match in this chain.
        if (clipboardContents.isDataFlavorSupported(Fc300Patch.FLAVOR)) {
            Fc300Patch fromPatch = (Fc300Patch) PasteClipboard.getContents();
            // The patch is moved or copied only when confirmOverwrite, given the frame and the
            // controller's patch list, returns true; if it returns false the compound gets nothing
            // from this branch.
            if (confirmOverwrite(docFrame, controller.getPatches(), fromPatch)) {
                addMoveEdit(type, fromPatch, pasteToPatch, compound);
            }
        } else if (clipboardContents.isDataFlavorSupported(PatchSelection.FLAVOR)) {
            PatchSelection patchSel = (PatchSelection) PasteClipboard.getContents();
            // A multi-patch selection needs its own confirmation through confirmOverwriteAll
            // before any of its patches reach the target.
            if (confirmOverwriteAll(docFrame, controller.getPatches(), patchSel)) {
                addMoveEdit(type, patchSel, pasteToPatch, compound);
            }
        } else if (clipboardContents.isDataFlavorSupported(SelectedPatchCollection.flavor)) {
            MidiEvent fromCollect = (MidiEvent) PasteClipboard.getContents();
            // A selected-patch collection is placed into the target patch's A message strings,
            // while an unselected collection in the next branch goes into its B strings.
            addMoveEdit(type, fromCollect, pasteToPatch.getMidiStringsA(), compound);
        } else if (clipboardContents.isDataFlavorSupported(UnselectedPatchCollection.flavor)) {
            MidiEvent fromCollect = (MidiEvent) PasteClipboard.getContents();
            addMoveEdit(type, fromCollect, pasteToPatch.getMidiStringsB(), compound);
        } else if (clipboardContents.isDataFlavorSupported(ExpressionPedalCollection.FLAVOR)) {
            MidiEvent pedals = (MidiEvent) PasteClipboard.getContents();
            // Whole pedal groups are pasted into the matching group of the target patch:
            // expression pedals here, control pedals in the branch below.
            addMoveEdit(type, pedals, pasteToPatch.getExpressionPedalGroup(), compound);
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalCollection.flavor)) {
            MidiEvent pedals = (MidiEvent) PasteClipboard.getContents();
            addMoveEdit(type, pedals, pasteToPatch.getControlPedalGroup(), compound);
        }
        // Ending the compound closes it to further edits before it is handed to the undo support.
        compound.end();
        // The compound is posted only when isSignificant reports true; otherwise this paste
        // registers nothing for undo.
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * Paste into a Fc-300 Expression Pedal Collection
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ExpressionPedal pasteToPedal, UndoableEditSupport undoer) {
        // Records the target pedal and controller as the clipboard's destination before reading
        // the drag state.
        PasteClipboard.setTarget(pasteToPedal, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), true);

        if (clipboardContents.isDataFlavorSupported(ExpressionPedal.FLAVOR)) {
            // The source pedal's parent collection is read before addMoveEdit runs, so the
            // commands built below receive the collection the clipboard pedal belonged to when the
            // paste started.
            ExpressionPedalCollection parent = (ExpressionPedalCollection) ((MidiEvent) PasteClipboard.getContents()).getParent();
            // Both follow-up commands take the source collection and the collection that holds the
            // target pedal, which may be the same collection or two different ones.
            final UndoableEdit updateSwitchesCmd = new UpdateExpressionPedalSwitchesCommand(parent, (ExpressionPedalCollection) pasteToPedal.getParent());
            final UndoableEdit renumberCmd = new RenumberExpressionPedalsCommand(parent, (ExpressionPedalCollection) pasteToPedal.getParent());

            // The pedal itself is moved or copied first; the switch update and renumbering run
            // after it.
            addMoveEdit(type, (ExpressionPedal) PasteClipboard.getContents(), pasteToPedal, compound);
            // redo applies the switch update now, and adding it to the compound lets one undo
            // reverse it together with the move.
            updateSwitchesCmd.redo();
            compound.addEdit(updateSwitchesCmd);
            // Renumbering runs last, after the pedal and switch changes are already in place.
            renumberCmd.redo();
            compound.addEdit(renumberCmd);
        } else if (clipboardContents.isDataFlavorSupported(ExpressionPedalSelection.FLAVOR)) {
            // A multi-pedal selection follows the same steps as a single pedal, but its parent is
            // read through MidiRecord rather than MidiEvent.
            ExpressionPedalCollection parent = (ExpressionPedalCollection) ((MidiRecord) PasteClipboard.getContents()).getParent();
            final UndoableEdit updateSwitchesCmd = new UpdateExpressionPedalSwitchesCommand(parent, (ExpressionPedalCollection) pasteToPedal.getParent());
            final UndoableEdit renumberCmd = new RenumberExpressionPedalsCommand(parent, (ExpressionPedalCollection) pasteToPedal.getParent());

            addMoveEdit(type, (ExpressionPedalSelection) PasteClipboard.getContents(), pasteToPedal, compound);
            updateSwitchesCmd.redo();
            compound.addEdit(updateSwitchesCmd);
            renumberCmd.redo();
            compound.addEdit(renumberCmd);
        }
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * Paste into a Fc-300 Control Pedal Message
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ControlPedalMessage pasteToPedal, UndoableEditSupport undoer) {
        // Control pedal pastes mirror the expression pedal overload, using the control pedal
        // update and renumber commands in place of the switch commands.
        PasteClipboard.setTarget(pasteToPedal, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), true);

        if (clipboardContents.isDataFlavorSupported(ControlPedalMessage.flavor)) {
            // The source collection is read before the move so that both commands are built
            // against the collection the pedal started in.
            ControlPedalCollection parent = (ControlPedalCollection) ((MidiEvent) PasteClipboard.getContents()).getParent();
            final UndoableEdit updateSwitchesCmd = new UpdateControlPedalsCommand(parent, (ControlPedalCollection) pasteToPedal.getParent());
            final UndoableEdit renumberCmd = new RenumberControlPedalsCommand(parent, (ControlPedalCollection) pasteToPedal.getParent());

            // After the move, the pedal update and renumber commands are applied with redo and
            // recorded in that order, so one undo reverses all three changes.
            addMoveEdit(type, (ControlPedalMessage) PasteClipboard.getContents(), pasteToPedal, compound);
            updateSwitchesCmd.redo();
            compound.addEdit(updateSwitchesCmd);
            renumberCmd.redo();
            compound.addEdit(renumberCmd);
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalSelection.FLAVOR)) {
            // The selection branch repeats the single-pedal steps for a ControlPedalSelection,
            // reading its parent through MidiRecord.
            ControlPedalCollection parent = (ControlPedalCollection) ((MidiRecord) PasteClipboard.getContents()).getParent();
            final UndoableEdit updateSwitchesCmd = new UpdateControlPedalsCommand(parent, (ControlPedalCollection) pasteToPedal.getParent());
            final UndoableEdit renumberCmd = new RenumberControlPedalsCommand(parent, (ControlPedalCollection) pasteToPedal.getParent());

            addMoveEdit(type, (ControlPedalSelection) PasteClipboard.getContents(), pasteToPedal, compound);
            updateSwitchesCmd.redo();
            compound.addEdit(updateSwitchesCmd);
            renumberCmd.redo();
            compound.addEdit(renumberCmd);
        }
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }
    /**
     * Paste or Copy a Selected Patch Collection
     * 
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, SelectedPatchCollection pasteToPatch, UndoableEditSupport undoer) {
        // Set only in branches that paste a converted copy instead of the clipboard object itself;
        // finishPaste then removes the original when the drag was a move.
        boolean doFlavor = false;
        PasteClipboard.setTarget(pasteToPatch, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), false);

        // The same collection kind is passed straight to addMoveEdit with the caller's type, so a
        // move here needs no separate removal step.
        if (clipboardContents.isDataFlavorSupported(SelectedPatchCollection.flavor)) {
            MidiEvent fromCollect = (MidiEvent) PasteClipboard.getContents();
            addMoveEdit(type, fromCollect, pasteToPatch, compound);
        } else if (clipboardContents.isDataFlavorSupported(UnselectedPatchCollection.flavor)) {
            UnselectedPatchCollection fromCollect = (UnselectedPatchCollection) PasteClipboard.getContents();
            // The unselected collection is converted into a new selected collection; it is
            // parented to the clipboard object's parent, so it carries the source's position in
            // the tree.
            SelectedPatchCollection converted = fromCollect.toSelectedCollection();
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            // Type 1 is passed because the converted collection is a fresh object; for a
            // drag-move, the original is removed afterwards through doFlavor and finishPaste.
            addMoveEdit(1, converted, pasteToPatch, compound);

            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessage.flavor)) {
            PatchMessage fromPatchMessage = (PatchMessage) PasteClipboard.getContents();
            // A single patch message becomes a new trailing slot in the target collection rather
            // than overwriting an existing one.
            appendPatchMessageToSelected(type, fromPatchMessage, pasteToPatch, compound);
        } else if (clipboardContents.isDataFlavorSupported(PatchMessageSelection.FLAVOR)) {
            PatchMessageSelection fromSelection = (PatchMessageSelection) PasteClipboard.getContents();
            // Each child is appended in child order, so a selection of three messages adds three
            // new slots at the end, keeping the selection's order.
            for (int i = 0; i < fromSelection.getChildCount(); i++) {
                appendPatchMessageToSelected(type, (PatchMessage) fromSelection.getChild(i), pasteToPatch, compound);
            }
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOnMessages.flavor)) {
            ControlPedalOnMessages fromControlMessages = ((ControlPedalOnMessages) PasteClipboard.getContents());
            // On-message lists are converted into a selected collection and parented to the
            // target's own parent rather than the source's parent.
            SelectedPatchCollection converted = fromControlMessages.toSelectedCollection();
            converted.setParent(pasteToPatch.getParent());
            addMoveEdit(1, converted, pasteToPatch, compound);

            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOffMessages.flavor)) {
            ControlPedalOffMessages fromControlMessages = ((ControlPedalOffMessages) PasteClipboard.getContents());
            SelectedPatchCollection converted = fromControlMessages.toSelectedCollection();
            converted.setParent(pasteToPatch.getParent());
            addMoveEdit(1, converted, pasteToPatch, compound);

            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageString.flavor)) {
            ControlPedalMessageString fromMessage = (ControlPedalMessageString) PasteClipboard.getContents();
            // A single control message string is wrapped in a new PatchMessage and then appended
            // as a copy.
            PatchMessage converted = new PatchMessage(fromMessage);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            appendPatchMessageToSelected(1, converted, pasteToPatch, compound);

            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageSelection.FLAVOR)) {
            ControlPedalMessageSelection fromSelection = (ControlPedalMessageSelection) PasteClipboard.getContents();
            // The whole control selection is converted first, and then each converted child is
            // appended as a copy in its original order.
            PatchMessageSelection converted = new PatchMessageSelection(fromSelection);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            for (int i = 0; i < converted.getChildCount(); i++) {
                appendPatchMessageToSelected(1, (PatchMessage) converted.getChild(i), pasteToPatch, compound);
            }

            doFlavor = true;
        }
        // finishPaste runs before end, so any source removal is recorded inside this same compound
        // and is undone together with the paste.
        finishPaste(doFlavor, type, compound);
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }
    /**
     * Paste or Copy a Control Pedal On Messages Collection
     * 
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ControlPedalOnMessages pasteToMessage, UndoableEditSupport undoer) {
        // Receives patch messages and control messages into an on-message list; every kind other
        // than an on-message list goes through a conversion or an append.
        boolean doFlavor = false;
        PasteClipboard.setTarget(pasteToMessage, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), false);

        if (clipboardContents.isDataFlavorSupported(SelectedPatchCollection.flavor)) {
            SelectedPatchCollection fromCollect = (SelectedPatchCollection) PasteClipboard.getContents();
            // The selected collection is converted into on-message strings, parented to the
            // target's parent, and added as a copy; doFlavor lets a drag-move remove the source
            // afterwards.
            ControlPedalOnMessages converted = fromCollect.toOnMessageStrings(); 
            converted.setParent(pasteToMessage.getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(UnselectedPatchCollection.flavor)) {
            UnselectedPatchCollection fromCollect = (UnselectedPatchCollection) PasteClipboard.getContents();
            ControlPedalOnMessages converted = fromCollect.toOnMessageStrings(); 
            converted.setParent(pasteToMessage.getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessage.flavor)) {
            PatchMessage fromPatchMessage = (PatchMessage) PasteClipboard.getContents();
            // A single patch message is turned into a control message string, given the source's
            // parent, and appended as a new last entry.
            ControlPedalMessageString converted = new ControlPedalMessageString(fromPatchMessage); 
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            appendControlOnMessage(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessageSelection.FLAVOR)) {
            PatchMessageSelection fromMessageSelection = (PatchMessageSelection) PasteClipboard.getContents();
            // The patch selection is converted as a whole, and then each control string in it is
            // appended in order, each one to a new trailing slot.
            ControlPedalMessageSelection converted = new ControlPedalMessageSelection(fromMessageSelection); 
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            for (int i = 0; i < converted.getChildCount(); i++) {
                appendControlOnMessage(1, (ControlPedalMessageString) converted.getChild(i), pasteToMessage, compound);
            }
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOnMessages.flavor)) {
            ControlPedalOnMessages fromControlMessages = ((ControlPedalOnMessages) PasteClipboard.getContents());
            // Only this branch, where the source is already an on-message list, uses the caller's
            // type directly, so addMoveEdit can carry out the move itself.
            addMoveEdit(type, fromControlMessages, pasteToMessage, compound);
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOffMessages.flavor)) {
            ControlPedalOffMessages fromControlMessages = ((ControlPedalOffMessages) PasteClipboard.getContents());
            // Off messages are converted with toOnMessages before they are added as a copy.
            ControlPedalOnMessages converted = fromControlMessages.toOnMessages();
            converted.setParent(pasteToMessage.getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageString.flavor)) {
            ControlPedalMessageString fromMessage = (ControlPedalMessageString) PasteClipboard.getContents();
            // Even a control string that already has the right kind is appended as a copy, with
            // doFlavor set, so a drag-move removes the original through finishPaste.
            appendControlOnMessage(1, fromMessage, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageSelection.FLAVOR)) {
            ControlPedalMessageSelection fromSelection = (ControlPedalMessageSelection) PasteClipboard.getContents();
            for (int i = 0; i < fromSelection.getChildCount(); i++) {
                appendControlOnMessage(1, (ControlPedalMessageString) fromSelection.getChild(i), pasteToMessage, compound);
            }
            doFlavor = true;
        }
        // finishPaste is called before the compound is ended, so its removal edit stays part of
        // the same undo step.
        finishPaste(doFlavor, type, compound);
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }
    /**
     * Paste or Copy a Control Pedal Off Messages Collection
     * 
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ControlPedalOffMessages pasteToMessage, UndoableEditSupport undoer) {
        // Mirrors the on-message overload for the off-message list: each source other than an
        // off-message list is converted or appended as a copy.
        boolean doFlavor = false;
        PasteClipboard.setTarget(pasteToMessage, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), false);

        if (clipboardContents.isDataFlavorSupported(SelectedPatchCollection.flavor)) {
            SelectedPatchCollection fromCollect = (SelectedPatchCollection) PasteClipboard.getContents();
            // Selected and unselected collections become off-message strings through their own
            // toOffMessageStrings conversions.
            ControlPedalOffMessages converted = fromCollect.toOffMessageStrings(); 
            converted.setParent(pasteToMessage.getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(UnselectedPatchCollection.flavor)) {
            UnselectedPatchCollection fromCollect = (UnselectedPatchCollection) PasteClipboard.getContents();
            ControlPedalOffMessages converted = fromCollect.toOffMessageStrings(); 
            converted.setParent(pasteToMessage.getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessage.flavor)) {
            PatchMessage fromPatchMessage = (PatchMessage) PasteClipboard.getContents();
            ControlPedalMessageString converted = new ControlPedalMessageString(fromPatchMessage); 
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            appendControlOffMessage(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessageSelection.FLAVOR)) {
            PatchMessageSelection fromMessageSelection = (PatchMessageSelection) PasteClipboard.getContents();
            ControlPedalMessageSelection converted = new ControlPedalMessageSelection(fromMessageSelection); 
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            for (int i = 0; i < converted.getChildCount(); i++) {
                appendControlOffMessage(1, (ControlPedalMessageString) converted.getChild(i), pasteToMessage, compound);
            }
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOnMessages.flavor)) {
            ControlPedalOnMessages fromControlMessages = ((ControlPedalOnMessages) PasteClipboard.getContents());
            // On messages are converted into off messages and parented to the target's parent
            // before they are added as a copy.
            ControlPedalOffMessages converted = fromControlMessages.toOffMessages();
            converted.setParent(pasteToMessage.getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOffMessages.flavor)) {
            ControlPedalOffMessages fromControlMessages = ((ControlPedalOffMessages) PasteClipboard.getContents());
            // Only an off-message source keeps the caller's type and lets addMoveEdit perform a
            // move directly.
            addMoveEdit(type, fromControlMessages, pasteToMessage, compound);
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageString.flavor)) {
            ControlPedalMessageString fromMessage = (ControlPedalMessageString) PasteClipboard.getContents();
            // A single control string is appended as a new last entry; doFlavor lets a drag-move
            // remove the source after the copy.
            appendControlOffMessage(1, fromMessage, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageSelection.FLAVOR)) {
            ControlPedalMessageSelection fromSelection = (ControlPedalMessageSelection) PasteClipboard.getContents();
            for (int i = 0; i < fromSelection.getChildCount(); i++) {
                appendControlOffMessage(1, (ControlPedalMessageString) fromSelection.getChild(i), pasteToMessage, compound);
            }
            doFlavor = true;
        }
        // Any source removal is added before the compound ends, so the paste and the removal undo
        // together.
        finishPaste(doFlavor, type, compound);
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }
    
    /**
     * Paste into a Fc-300 Expression Pedal Collection
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ExpressionPedalCollection pasteToCollection, UndoableEditSupport undoer) {
        // Only a whole expression pedal collection is accepted here; any other flavor leaves the
        // compound empty.
        PasteClipboard.setTarget(pasteToCollection, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), true);

        if (clipboardContents.isDataFlavorSupported(ExpressionPedalCollection.FLAVOR)) {
            MidiEvent fromPedals = (MidiEvent) PasteClipboard.getContents();
            addMoveEdit(type, fromPedals, pasteToCollection, compound);
        }
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * Paste into a Expression Pedal Switch.
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ExpressionPedalSwitch pasteToSwitch, UndoableEditSupport undoer) {
        // Accepts only another expression pedal switch, which is moved or copied onto the target
        // switch with the caller's type.
        PasteClipboard.setTarget(pasteToSwitch, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), true);

        if (clipboardContents.isDataFlavorSupported(ExpressionPedalSwitch.FLAVOR)) {
            MidiEvent fromPedalSwitch = (MidiEvent) PasteClipboard.getContents();
            addMoveEdit(type, fromPedalSwitch, pasteToSwitch, compound);
        }
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * Paste into a Control Pedal Collection.
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ControlPedalCollection pasteToCollection, UndoableEditSupport undoer) {
        // Accepts only a whole control pedal collection; other flavors add nothing to the
        // compound.
        PasteClipboard.setTarget(pasteToCollection, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }

        CompoundEdit compound = new CompoundEdit(describePaste(type), true);

        if (clipboardContents.isDataFlavorSupported(ControlPedalCollection.flavor)) {
            MidiEvent fromPedals = (MidiEvent) PasteClipboard.getContents();
            addMoveEdit(type, fromPedals, pasteToCollection, compound);
        }
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * Paste into an Unselected Patch Collection
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, UnselectedPatchCollection pasteToCollection, UndoableEditSupport undoer) {
        // Receives patch or control messages into an unselected collection; conversion and append
        // branches set doFlavor so a drag-move can remove the source.
        boolean doFlavor = false;
        PasteClipboard.setTarget(pasteToCollection, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }
        CompoundEdit compound = new CompoundEdit(describePaste(type), false);

        if (clipboardContents.isDataFlavorSupported(UnselectedPatchCollection.flavor)) {
            MidiEvent messages = (MidiEvent) PasteClipboard.getContents();
            // An unselected collection is the same kind as the target, so it is passed through
            // with the caller's type.
            addMoveEdit(type, messages, pasteToCollection, compound);
        } else if (clipboardContents.isDataFlavorSupported(SelectedPatchCollection.flavor)) {
            SelectedPatchCollection messages = (SelectedPatchCollection) PasteClipboard.getContents();
            // The selected collection is converted to the unselected form and parented to the
            // clipboard object's parent before it is added as a copy.
            UnselectedPatchCollection converted = messages.toUnselectedCollection();
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            addMoveEdit(1, converted, pasteToCollection, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessage.flavor)) {
            PatchMessage message = (PatchMessage) PasteClipboard.getContents();
            // A single message is appended to a new trailing slot, not written over an existing
            // patch.
            appendPatchMessageToUnselected(1, message, pasteToCollection, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessageSelection.FLAVOR)) {
            PatchMessageSelection messages = (PatchMessageSelection) PasteClipboard.getContents();
            for (int i = 0; i < messages.getChildCount(); i++) {
                appendPatchMessageToUnselected(1, (PatchMessage) messages.getChild(i), pasteToCollection, compound);
            }
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOnMessages.flavor)) {
            ControlPedalOnMessages messages = (ControlPedalOnMessages) PasteClipboard.getContents();
            UnselectedPatchCollection converted = messages.toUnselectedCollection();
            // Control on-message and off-message lists are converted and parented to the target's
            // parent, then added as copies.
            converted.setParent(pasteToCollection.getParent());
            addMoveEdit(1, converted, pasteToCollection, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalOffMessages.flavor)) {
            ControlPedalOffMessages messages = (ControlPedalOffMessages) PasteClipboard.getContents();
            UnselectedPatchCollection converted = messages.toUnselectedCollection();
            converted.setParent(pasteToCollection.getParent());
            addMoveEdit(1, converted, pasteToCollection, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageString.flavor)) {
            ControlPedalMessageString message = (ControlPedalMessageString) PasteClipboard.getContents();
            // The control string is wrapped in a PatchMessage and takes the clipboard object's
            // parent before it is appended.
            PatchMessage converted = new PatchMessage(message);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            appendPatchMessageToUnselected(1, converted, pasteToCollection, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageSelection.FLAVOR)) {
            ControlPedalMessageSelection messages = (ControlPedalMessageSelection) PasteClipboard.getContents();
            PatchMessageSelection converted = new PatchMessageSelection(messages);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            for (int i = 0; i < converted.getChildCount(); i++) {
                appendPatchMessageToUnselected(1, (PatchMessage) converted.getChild(i), pasteToCollection, compound);
            }
            doFlavor = true;
        }
        // Runs the source removal, if one is needed, inside the compound before it is closed.
        finishPaste(doFlavor, type, compound);
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * Paste into a Patch Message
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, PatchMessage pasteToMessage, UndoableEditSupport undoer) {
        // Pastes onto a single patch message; patch kinds pass through with the caller's type, and
        // control kinds are first converted into patch kinds.
        boolean doFlavor = false;
        PasteClipboard.setTarget(pasteToMessage, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }
        CompoundEdit compound = new CompoundEdit(describePaste(type), false);

        if (clipboardContents.isDataFlavorSupported(PatchMessage.flavor)) {
            PatchMessage fromMessage = (PatchMessage) PasteClipboard.getContents();
            // Both a single message and a whole selection go to addMoveEdit with the message as
            // the target, so no slot is appended here.
            addMoveEdit(type, fromMessage, pasteToMessage, compound);
        } else if (clipboardContents.isDataFlavorSupported(PatchMessageSelection.FLAVOR)) {
            PatchMessageSelection fromSelection = (PatchMessageSelection) PasteClipboard.getContents();
            addMoveEdit(type, fromSelection, pasteToMessage, compound);
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageString.flavor)) {
            ControlPedalMessageString fromMessage = (ControlPedalMessageString) PasteClipboard.getContents();
            // The control string is converted, parented to the clipboard object's parent, and
            // added as a copy; doFlavor arranges the removal of the source on a drag-move.
            PatchMessage converted = new PatchMessage(fromMessage);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageSelection.FLAVOR)) {
            ControlPedalMessageSelection fromSelection = (ControlPedalMessageSelection) PasteClipboard.getContents();
            // A control selection becomes a PatchMessageSelection, and that converted selection is
            // added as one unit onto the target message.
            PatchMessageSelection converted = new PatchMessageSelection(fromSelection);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        }
        // A removal only happens here when a converted branch ran and the drag type was 2.
        finishPaste(doFlavor, type, compound);
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * Paste into a Control Message String
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, ControlPedalMessageString pasteToMessage, UndoableEditSupport undoer) {
        // Mirror of the patch-message paste with the roles swapped: patch kinds are converted into
        // control kinds, and control kinds pass through with the caller's type.
        boolean doFlavor = false;
        PasteClipboard.setTarget(pasteToMessage, controller);
        if (!PasteClipboard.isDragOperation()) {
            type = 1;
        }
        CompoundEdit compound = new CompoundEdit(describePaste(type), false);

        if (clipboardContents.isDataFlavorSupported(PatchMessage.flavor)) {
            PatchMessage fromMessage = (PatchMessage) PasteClipboard.getContents();
            // The patch message is wrapped in a new control string with the source's parent and
            // added as a copy.
            ControlPedalMessageString converted = new ControlPedalMessageString(fromMessage);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(PatchMessageSelection.FLAVOR)) {
            PatchMessageSelection fromSelection = (PatchMessageSelection) PasteClipboard.getContents();
            // The patch selection is converted as a whole into a control selection and added as
            // one unit.
            ControlPedalMessageSelection converted = new ControlPedalMessageSelection(fromSelection);
            converted.setParent(((MidiEvent) PasteClipboard.getContents()).getParent());
            addMoveEdit(1, converted, pasteToMessage, compound);
            doFlavor = true;
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageString.flavor)) {
            ControlPedalMessageString fromMessage = (ControlPedalMessageString) PasteClipboard.getContents();
            // Control strings and control selections keep the caller's type, so addMoveEdit
            // performs any move itself.
            addMoveEdit(type, fromMessage, pasteToMessage, compound);
        } else if (clipboardContents.isDataFlavorSupported(ControlPedalMessageSelection.FLAVOR)) {
            ControlPedalMessageSelection messages = (ControlPedalMessageSelection) PasteClipboard.getContents();
            addMoveEdit(type, messages, pasteToMessage, compound);
        }
        finishPaste(doFlavor, type, compound);
        compound.end();
        if (compound.isSignificant()) {
            undoer.postEdit(compound);
        }
    }

    /**
     * When a converted copy was moved, adds a RemoveSourceEdit for the clipboard contents.
     */
    private static void finishPaste(boolean doFlavor, int type, CompoundEdit compound) {
        // Both conditions must hold: for example, doFlavor true with type 1 adds nothing, while
        // doFlavor true with type 2 removes the original that the converted copy came from.
        if (doFlavor && type == 2) {
            final UndoableEdit pasteClipboardCmd;
            // The clipboard may hold a record or a single event, and the RemoveSourceEdit constructor is
            // picked by the runtime type.
            if (PasteClipboard.getContents() instanceof MidiRecord) {
                pasteClipboardCmd = new RemoveSourceEdit((MidiRecord) PasteClipboard.getContents());
            } else {
                pasteClipboardCmd = new RemoveSourceEdit((MidiEvent) PasteClipboard.getContents());
            }
            // The removal is applied now through redo and then recorded, so undoing the compound
            // restores the source as well.
            pasteClipboardCmd.redo();
            compound.addEdit(pasteClipboardCmd);
        }
    }

    /**
     * Paste, copy or move a whole Patch Collection.
     */
    public static void paste(Fc300Controller controller, int type, Transferable clipboardContents, PatchCollection pasteToCollection, UndoableEditSupport undoer) {
        // Unlike the other overloads, this one builds a label of its own in place of
        // describePaste: "move all Patches" or "copy all Patches" for a drag, and "paste Patches"
        // otherwise.
        String option;

        PasteClipboard.setTarget(pasteToCollection, controller);

        if (PasteClipboard.isDragOperation()) {
            option = type == 2 ? "move all Patches" : "copy all Patches";
        } else {
            option = "paste Patches";
            type = 1;
        }
        // The compound is created only when a patch collection is on the clipboard, and it is
        // posted without an isSignificant check.
        if (clipboardContents.isDataFlavorSupported(PatchCollection.flavor)) {
            CompoundEdit compound = new CompoundEdit(option);
            PatchCollection fromCollection = (PatchCollection) PasteClipboard.getContents();
            addMoveEdit(type, fromCollection, pasteToCollection, compound);
            compound.end();
            undoer.postEdit(compound);
        }
    }

    /**
     * canDropPatch. Can a Patch be droped on or about another Patch.
     * 
     */
    public static boolean canDropPatch(Fc300Controller controller, MidiEvent dropTarget, int dropType) {
        // The clipboard contents are cast to PatchSelection before the target is checked, so this
        // method expects a patch selection to be on the clipboard.
        PatchSelection selection = (PatchSelection) PasteClipboard.getContents();
        // The instanceof test comes first and short-circuits, so getParent is only called for
        // patch targets; the number of siblings under that parent is passed to canDrop with the
        // drop type.
        if (dropTarget instanceof Fc300Patch && canDrop(controller, selection, dropTarget, dropTarget.getParent().getChildCount(), dropType)) {
            return true;
        }
        return false;
    }

    /**
     * canDropExpressionPedal. Can an expressionPedal be droped on or about
     * another pedal.
     * 
     */
    public static boolean canDropExpressionPedal(Fc300Controller controller, MidiEvent dropTarget, int dropType) {
        // Same test as for patches, applied to expression pedal selections and expression pedal
        // targets.
        ExpressionPedalSelection selection = (ExpressionPedalSelection) PasteClipboard.getContents();
        if (dropTarget instanceof ExpressionPedal && canDrop(controller, selection, dropTarget, dropTarget.getParent().getChildCount(), dropType)) {
            return true;
        }
        return false;
    }

    /**
     * canDropControlPedal. Can a Control Pedal be droped on or about
     * another control pedal.
     * 
     */
    public static boolean canDropControlPedal(Fc300Controller controller, MidiEvent dropTarget, int dropType) {
        // Same test as for patches, applied to control pedal selections and control pedal message
        // targets.
        ControlPedalSelection selection = (ControlPedalSelection) PasteClipboard.getContents();
        if (dropTarget instanceof ControlPedalMessage && canDrop(controller, selection, dropTarget, dropTarget.getParent().getChildCount(), dropType)) {
            return true;
        }
        return false;
    }

    /**
     * canMovePatch. Can a Patch be moved onto the drop target.
     */
    public static boolean canMovePatch(Fc300Controller controller, MidiEvent dropTarget) {
        // Any patch target is accepted, except when the clipboard came from this controller and
        // the target is the very patch object being dragged.
        if (dropTarget instanceof Fc300Patch) {
            if(PasteClipboard.isFromController(controller)) {
                if (dropTarget == PasteClipboard.getContents())
                    return false;
                else
                    return true;
            } else
                return true;
        }
        return false;
    }

    /**
     * canDropPatchMessage. Can a PatchMessage be droped into another location
     * 
     */
    public static boolean canDropPatchMessage(Fc300Controller controller, MidiEvent dropTarget, int dropType) {
        // The clipboard contents are read as a PatchMessageSelection, which both branches below
        // rely on.
        PatchMessageSelection selection = (PatchMessageSelection) PasteClipboard.getContents();

        // A single message target is judged by canDrop, using the number of children in the
        // target's parent.
        if (dropTarget instanceof PatchMessage || dropTarget instanceof ControlPedalMessageString) {
            if (canDrop(controller, selection, dropTarget, dropTarget.getParent().getChildCount(), dropType)) {
                return true;
            }
        } else if (dropTarget instanceof SelectedPatchCollection || dropTarget instanceof UnselectedPatchCollection || dropTarget instanceof ControlPedalOnMessages || dropTarget instanceof ControlPedalOffMessages) {
            if(dropTarget == selection.getParent())
                return false;
            else                
                return true;
         }
        // Any other kind of target is refused.
        return false;
    }

    /**
     * canDropControlPedalMessage. Can a Control Pedal Message Selection be
     * droped into another location
     * 
     */
    public static boolean canDropControlPedalMessage(Fc300Controller controller, MidiEvent dropTarget, int dropType) {
        // Same rules as for patch message selections: message targets go through canDrop, and
        // collection targets are refused only when they are the selection's own parent.
        ControlPedalMessageSelection selection = (ControlPedalMessageSelection) PasteClipboard.getContents();

        if (dropTarget instanceof PatchMessage || dropTarget instanceof ControlPedalMessageString) {
            if (canDrop(controller, selection, dropTarget, dropTarget.getParent().getChildCount(), dropType)) {
                return true;
            }
        } else if (dropTarget instanceof SelectedPatchCollection || dropTarget instanceof UnselectedPatchCollection || dropTarget instanceof ControlPedalOnMessages || dropTarget instanceof ControlPedalOffMessages) {
            if(dropTarget == selection.getParent())
                return false;
            else                
                return true;
         }
        return false;
    }

    /**
     * Append a PatchMessage to a Selected Patch Collection
     */
    private static void appendPatchMessageToSelected(int type, PatchMessage source, SelectedPatchCollection targetCollection, CompoundEdit compound) {
        int index;

        // The add command is applied first so that a new, empty patch exists at the end of the
        // collection for the message to land in.
        final UndoableEdit addPatchCmd = new AddPatchCommand(targetCollection, 1);
        addPatchCmd.redo();
        compound.addEdit(addPatchCmd);
        // After the add, the new patch is the last child; for example, a collection of 3 children
        // grows to 4, and index 3 receives the message.
        index = targetCollection.getChildCount() - 1;
        addMoveEdit(type, source, targetCollection.getPatch(index), compound);
    }

    /**
     * Append a PatchMessage to a Unselected Patch Collection
     */
    private static void appendPatchMessageToUnselected(int type, PatchMessage source, UnselectedPatchCollection targetCollection, CompoundEdit compound) {
        int index;

        // Same append steps as the selected variant: create a trailing patch, then move the
        // message into it, with both steps recorded in the compound.
        final UndoableEdit addPatchCmd = new AddPatchCommand(targetCollection, 1);
        addPatchCmd.redo();
        compound.addEdit(addPatchCmd);
        index = targetCollection.getChildCount() - 1;
        addMoveEdit(1, source, targetCollection.getPatch(index), compound);
    }

    /**
     * Append a Control Message to a ControlPedalOnMessages Collection
     */
    private static void appendControlOnMessage(int type, ControlPedalMessageString source, ControlPedalOnMessages targetCollection, CompoundEdit compound) {
        int index;

        // The control pedal add command creates a trailing message slot; getMessage then fetches
        // that slot at getChildCount() - 1 to receive the source.
        final UndoableEdit addPatchCmd = new AddControlPedalCommand(targetCollection, 1);
        addPatchCmd.redo();
        compound.addEdit(addPatchCmd);
        index = targetCollection.getChildCount() - 1;
        addMoveEdit(1, source, targetCollection.getMessage(index), compound);
    }
    /**
     * Append a Control Message to a ControlPedalOffMessages Collection
     */
    private static void appendControlOffMessage(int type, ControlPedalMessageString source, ControlPedalOffMessages targetCollection, CompoundEdit compound) {
        int index;

        // Same append steps for the off-message list: the slot is added and recorded first, and
        // then the message is added into the last slot.
        final UndoableEdit addPatchCmd = new AddControlPedalCommand(targetCollection, 1);
        addPatchCmd.redo();
        compound.addEdit(addPatchCmd);
        index = targetCollection.getChildCount() - 1;
        addMoveEdit(1, source, targetCollection.getMessage(index), compound);
    }

    /**
     * Format 2 nibble bytes into 0 - 255 values
     */
    private static String formatNibbleValue(int high, int low) {

        // Only the low four bits of each argument count. For example high = 0x7 and low = 0xF give
        // 0x7F, shown as "127", and high = 0, low = 5 shows as "005".
        low &= 0x0F;
        high &= 0x0F;
        //finish combining the nibbles
        int mask = 0x00;
        // The high nibble moves to bits 4 to 7 and the low nibble fills bits 0 to 3; OR-ing with a
        // mask of zero changes nothing.
        int value = mask | high << 4;
        value |= low;
        StringBuffer buff = new StringBuffer(50);

        // Values below 10 get two leading zeros and values from 10 to 99 get one; for example,
        // nibbles 0x2 and 0xA give 42, shown as "042".
        if (value < 10)
            buff.append("0");

        if (value < 100)
            buff.append("0");

        buff.append(value);
        return buff.toString();
    }

    /**
     * Format a value (0 - 255) to a string
     */
    public static String formatValue(int value) {

        // The input is not masked, so the value is padded and printed exactly as given: 7 becomes
        // "007", 64 becomes "064", and 255 stays "255".
        StringBuffer buff = new StringBuffer(50);

        if (value < 10)
            buff.append("0");

        if (value < 100)
            buff.append("0");
        buff.append(value);
        return buff.toString();
    }

    /**
     * Format a one-based channel or pedal number (1-16) into a value string
     */
    public static String formatLowNibble(int v) {

        // Padded to two digits, so 3 becomes "03" and 16 stays "16".
        StringBuffer buff = new StringBuffer(50);

        if (v < 10)
            buff.append("0");

        buff.append(v);
        return buff.toString();
    }

    /**
     * Format sysex bytes into hex values in a string
     */
    public static String formatHexBytes(byte[] source, int index, int length) {

        // Reads 2 × length nibble entries starting at index, and each pair builds one output byte.
        byte[] hex = new byte[length];

        // convert from nibbles to bytes
        for (int count = 0; count < length; count++) {
            // The entry at the even offset becomes the high nibble; for example, entries 0x4 and
            // 0x1 give the byte 0x41.
            hex[count] = (byte) ((source[index + (count << 1)] << 4) | source[index + (count << 1) + 1]);
        }

        StringBuilder dbl = new StringBuilder();
        for (byte b : hex) {
            // Each byte is written as two lowercase hex digits, and the single "0x" prefix covers
            // the whole run, so bytes 0x41 and 0x10 give "0x4110".
            dbl.append(String.format("%02x", (b)));
        }
        return "0x" + dbl.toString();
    }

    /**
     * Builds the text for note on and note off: channel from byte 3, note from nibbles 4 and 5,
     * and velocity from nibbles 6 and 7.
     */
    private static String describeNoteEvent(byte[] sysex, String kind) {
        String result = kind + " - CH# ";
        // When byte 0 is 0x01 the channel is shown as "Tx"; otherwise the zero-based channel in
        // byte 3 is shown one-based, so 0 gives "01" and 15 gives "16".
        if (sysex[0] == 0x01) {
            result += "Tx";
        } else {
            result += formatLowNibble(sysex[3] + 1);
        }
        result += ", NOTE " + noteName(sysex[4], sysex[5]);
        result += ", V" + formatNibbleValue(sysex[6], sysex[7]);
        return result;
    }

    /**
     * Joins two nibbles into one value in the same way as formatNibbleValue, but hands it to
     * HexFormat for the text.
     */
    private static String noteName(int high, int low) {

        low &= 0x0F;
        high &= 0x0F;
        //finish combining the nibbles
        int mask = 0x00;
        int value = mask | high << 4;
        value |= low;
        return HexFormat.format(value);
    }

    /**
     * Reads a control pedal message at fixed positions: byte 7 for channel, 6 for CC number, 9 and
     * 11 for the off and on values, and 3, 1 and 2 for the mode and the two switches.
     */
    public static String describeControlMessage(byte[] source) {

        String channel = "CH# ";
        // A channel byte of 0x10 is shown as "Tx"; any other value is shown one-based, so 2 gives
        // "CH# 03".
        if (source[7] == 0x10) {
            channel += "Tx";
        } else {
            channel += formatLowNibble(source[7] + 1);
        }

        String result = channel;
        String cc = ", CC " + formatValue(source[6]);
        result += cc;
        String off = ", OFF=" + formatValue(source[9]);
        result += off;
        String on = ", ON=" + formatValue(source[11]);
        result += on;
        // Only 0x00 means LATCH; any other byte shows MOMENTARY, and likewise any nonzero amp or
        // CTL.OP byte shows ON.
        String mode = ", MODE=" + (source[3] == 0x00 ? "LATCH" : "MOMENTARY");
        result += mode;
        String amp = ", AMP.SW=" + (source[1] == 0x00 ? "OFF" : "ON");
        result += amp;
        String ctlOp = ", CTL.OP=" + (source[2] == 0x00 ? "OFF" : "ON");
        result += ctlOp;
        return result;
    }

    public static String describeMessage(byte[] sysex) {
        // Byte 1 selects the message kind; values 8 to 14 follow the MIDI channel status order of
        // note off, note on, key pressure, control change, program change, channel pressure and
        // pitch bend.
        switch (sysex[1]) {
        case 5: {
            String channel = "REALTIME - MIDI ";

            // Byte 3 picks the realtime command; a value other than 0x0A, 0x0B or 0x0C leaves the
            // text as "REALTIME - MIDI " with nothing after it.
            switch (sysex[3]) {
            case 0x0A:
                channel += "START";
                break;
            case 0x0B:
                channel += "CONTINUE";
                break;
            case 0x0C:
                channel += "STOP";
                break;
            default:
                break;
            }
            return channel;
        }
        case 7:
            // Kind 7 is shown as a raw hex dump by describeSysex.
            return describeSysex(sysex);
        case 8: {
            String kind = "N.OFF";
            return describeNoteEvent(sysex, kind);
        }
        case 9: {
            String kind = "N.ON";
            return describeNoteEvent(sysex, kind);
        }
        case 10: {
            // Key Pressure
            String result = "K.PRS - CH# ";
            // As for notes, a byte 0 of 0x01 shows "Tx"; otherwise the channel is byte 3 plus one.
            if (sysex[0] == 0x01) {
                result += "Tx";
            } else {
                result += formatLowNibble(sysex[3] + 1);
            }
            String note = ", NOTE ";
            result += note + noteName(sysex[4], sysex[5]);
            result += ", V" + formatNibbleValue(sysex[6], sysex[7]);
            return result;
        }
        case 11: {
            // CC message
            String result = "CC - CH# ";
            if (sysex[0] == 0x01) {
                result += "Tx";
            } else {
                result += formatLowNibble(sysex[3] + 1);
            }
            String cc = ", CC ";
            // The controller number comes from nibbles 4 and 5 and the value from nibbles 6 and 7,
            // each padded to three digits.
            result += cc + formatNibbleValue(sysex[4], sysex[5]);
            String val = ", VAL ";
            result += val + formatNibbleValue(sysex[6], sysex[7]);
            return result;
        }
        case 12: {
            // Program Change
            String result = "PC - CH# ";
            if (sysex[0] == 0x01) {
                result += "Tx";
            } else {
                result += formatLowNibble(sysex[3] + 1);
            }
            // Builds (nibble 4 << 4) | nibble 5; the AND with 0xF0 before the shift clears
            // nothing, because value starts at zero.
            int value = 0x00;
            value &= 0xF0;
            value |= sysex[4] & 0x0F;
            value <<= 4;
            value &= 0xF0;
            value |= sysex[5] & 0x0F;
            StringBuffer buff = new StringBuffer(50);

            // The padding thresholds 9 and 99 are checked before the one is added, so they fit the
            // shown one-based number: 5 becomes "006", 9 becomes "010", and 99 becomes "100".
            if (value < 9 )
                buff.append ("0");

            if (value < 99 )
                buff.append ("0");
            value += 1;
            buff.append(value);
            result += ", PC " + buff.toString();
            return result;
        }
        case 13: {
            // C Pressure
            String result = "C.PRS - CH# ";
            if (sysex[0] == 0x01) {
                result += "Tx";
            } else {
                result += formatLowNibble(sysex[3] + 1);
            }
            String value = ", VALUE ";
            // Channel pressure has a single value, taken from nibbles 4 and 5.
            result += value + formatNibbleValue(sysex[4], sysex[5]);
            return result;
        }
        case 14: {
            // Pitch Bend
            String result = "P.BEND - CH# ";
            if (sysex[0] == 0x01) {
                result += "Tx";
            } else {
                result += formatLowNibble(sysex[3] + 1);
            }
            String msb = ", MSB ";
            // Each half is shown as one hex byte: MSB from the nibbles at 6 and 7, and LSB from
            // the nibbles at 4 and 5, so the MSB is printed before the LSB.
            result += msb + formatHexBytes(sysex, 6, 1);
            String lsb = ", LSB ";
            result += lsb + formatHexBytes(sysex, 4, 1);
            return result;
        }
        default:
            // Any other kind is shown with a prefix and the same hex dump used for system
            // exclusive messages.
            return "Undecoded Message: " + describeSysex(sysex);
        }
    }

    private static String describeSysex(byte[] sysex) {
        String result;
        result = "SYSEX - ";
        // Shows three bytes built from the nibble entries at positions 2 to 7; the added space
        // follows the dash, so the text reads "SYSEX -  0x…" with two spaces.
        result += " " + formatHexBytes(sysex, 2, 3);
        return result;
    }
}
