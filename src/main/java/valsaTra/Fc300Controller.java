/*
 * Models an FC300 controller whose only event is one PatchCollection, kept in step with the events
 * list through clearState and setEvent. load fills the collection from a sysex file, and save
 * writes each patch to the file in index order. sendSelected collects the selected patches and
 * passes them to writePatches, which calls writePatch and transmitPatch for each one under a
 * progress monitor. The static readEditBuffer asks the device for every part of its edit buffer,
 * one request at a time, and builds a patch from the replies.
 */
package valsaTra;

import app.patch.Fc300Patch;
import app.patch.PatchCollection;

import app.paste.PasteEdits;

import fc.sysex.SysexFileLoader;

import common.DialogController;
import common.ErrorLog;
import common.LicenseManager;
import common.MainFrame;
import common.FileType;

import common.synth.MidiEvent;
import common.synth.SynthConfig;
import common.synth.SynthException;
import common.synth.SynthFrameState;
import common.synth.events.Busy;
import common.synth.events.MidiPort;
import common.synth.events.EventException;

import app.patch2.BaseSysex;
import app.patch2.BlockDump;
import app.patch2.ControlPedalBlockMessage;
import app.patch2.EmptyMessage;
import app.patch2.PedalSwitchMessage;
import app.patch2.Parameter;
import app.patch2.ParameterMessage;
import app.patch2.PatchBlockMessage;
import app.patch2.PatchNameMessage;
import app.patch2.SysexTester;
import app.patch2.ControlPedal1StringMessage;
import app.patch2.ControlPedal2StringMessage;
import app.patch2.ControlPedalCountMessage;
import app.patch2.ControlPedal2CountMessage;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.sound.midi.MidiUnavailableException;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.undo.UndoableEditSupport;

public class Fc300Controller extends SynthFrameState {
    private PatchCollection patches;
    /**
     * Registered in flavors[0] by the constructor.
     */
    public static final DataFlavor flavor = new DataFlavor(Fc300Controller.class, "FC300 Synth");

    public Fc300Controller(File file, FileType mode) {
        this(file, mode, true);
    }

    /**
     * Always creates the patch collection, which marks the model modified, then resets the events
     * list to hold just that collection.
     */
    public Fc300Controller(File file, FileType mode, boolean initialize) {
        super(null, 0, FileType.FC300_CONTROLLER, file, mode);
        this.name = "FC300 Synth Model";
        this.nameLength = this.name.length();
        this.ensurePatches();
        this.clearState();
        this.flavors[0] = flavor;
    }

    /**
     * Keeps the events list matched to patches: it is emptied, and the collection is added only if
     * one exists.
     */
    private void clearState() {
        this.events.clear();
        if(this.patches != null) {
            this.addEvent(this.patches);
        }

    }

    /**
     * Builds a new controller from the same file and mode instead of copying this one's patches.
     */
    @Override
    public Object clone() {
        return new Fc300Controller(this.file, this.mode);
    }

    public final void sendToFactory(Fc300Factory factory, MidiPort button) {
        boolean force = false;
        this.sendSelected(factory, force);
    }

    @Override
    public final void sendSelected(Component parent, boolean force) {
        // Nothing is sent in any other mode.
        if(this.mode == FileType.FC300_CONTROLLER) {
            // Write enable and a valid license are both required; for example, with autoWrite
            // false and force false the method returns without sending.
            boolean enabled = SynthConfig.writeEnabled && LicenseManager.isLicenseOk() && (SynthConfig.autoWrite || force);
            if(!enabled) {
                return;
            }

            // Selected patches are gathered in collection index order.
            Vector selected = new Vector();
            Fc300Patch patch;
            int i;
            if(this.patches != null) {
                for(i = 0; i < this.patches.getCount(); ++i) {
                    patch = this.patches.getPatch(i);
                    if(patch.isSelected()) {
                        selected.add(patch);
                    }
                }
            }

            // With nothing selected, nothing is written and finishSend is not called.
            if(selected.size() != 0) {
                this.writePatches(parent, selected.toArray());
                this.finishSend();
            }

        }
    }

    /**
     * Writes the items in array order. A cancel or a failure on one item stops the loop, and the
     * finally block still closes the monitor, ends the busy state and calls endTransmit on every
     * path out.
     */
    public final void writePatches(Component parent, Object[] items) {
        ProgressMonitor monitor = null;

        try {
            int total = items.length;
            Busy.begin();
            monitor = new ProgressMonitor(parent, "Writing Data to the FC300. Please Wait ...", "", 0, total);
            monitor.setProgress(0);
            // Zero delays make the progress dialog appear at once instead of after the default
            // wait.
            monitor.setMillisToDecideToPopup(0);
            monitor.setMillisToPopup(0);
            int index = 0;

            while(true) {
                if(index >= items.length) {
                    return;
                }

                // Progress is the number of items already finished; for example, 0 while the first
                // item is written.
                monitor.setProgress(index);
                // A non-MidiEvent item throws here, outside the inner try, so it is reported by
                // the outer catch.
                MidiEvent event = (MidiEvent) items[index];
                if(SynthConfig.verbose) {
                    ErrorLog.log("Transmitting to Memory " + event.getCategory() + " " + event.getLabel());
                }

                try {
                    // Items that are not Fc300Patch are not written, but they still get the delay
                    // below.
                    if(event instanceof Fc300Patch) {
                        Fc300Patch patch = (Fc300Patch) event;
                        monitor.setNote("Patches: " + patch.getLabel() + ": " + patch.getPatchName());
                        this.writePatch(patch);
                    }

                    // Cancellation is checked only after the current patch has been written, so a
                    // started write always completes.
                    if(monitor.isCanceled()) {
                        break;
                    }

                    SysexTester.waitFor(Busy.getDelay());
                } catch (Exception e) {
                    ErrorLog.log("Application Error", e);
                    JOptionPane.showMessageDialog(parent, e.getMessage(), MainFrame.getAppTitle() + " Error", JOptionPane.ERROR_MESSAGE);
                    break;
                }

                ++index;
            }
        } catch (Exception e) {
            ErrorLog.log("Application Error", e);
            JOptionPane.showMessageDialog(parent, e.getMessage(), MainFrame.getAppTitle() + " Error", JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            if(monitor != null) {
                monitor.close();
            }

            Busy.end();
            this.endTransmit();
        }

    }

    @Override
    public final Fc300Patch getCurrentPatch() {
        // Only dialog mode 84 yields a patch. The dialog level counts from 1, so level 1 maps to
        // patch index 0.
        short offset = 1;
        switch (DialogController.getMode()) {
            case 84:
                return this.patches.getPatch(DialogController.getLevel() - offset);
            default:
                return null;
        }
    }

    @Override
    public final Vector getEntries() {
        // A fresh empty vector is returned on every call.
        return new Vector();
    }

    @Override
    public final String getTypeName() {
        return "Controller";
    }

    public final boolean hasPatches() {
        return this.patches != null;
    }

    @Override
    public final boolean load(Component parent, boolean flag) throws SynthException, IOException {
        boolean result = false;
        boolean strict = false;
        if(this.mode == FileType.SYX) {
            strict = !SynthConfig.ignoreChecksumErrors;
            this.mode = FileType.SYX;
            SysexFileLoader.scanFile(this.file);
            // The old collection is dropped first, so a file that lacks area 13 or area 10 leaves
            // the controller without patches and hasPatches false.
            this.patches = null;
            result = SysexFileLoader.anySeen();
            this.events.clear();
            if(SysexFileLoader.isArea13Seen() && SysexFileLoader.isArea10Seen()) {
                this.ensurePatches();
            }

            // Runs after the collection may have been rebuilt, so the events list holds the new
            // collection before the loader fills it.
            this.clearState();
            SysexFileLoader loader = new SysexFileLoader(this);
            loader.load(this.file);
            // Unless checksum errors are to be ignored, any checksum error aborts the load.
            if(loader.hasChecksumErrors() && strict) {
                throw new SynthException("File has Checksum Errors");
            }
        }

        return result;
    }

    private void ensurePatches() {
        // An existing collection is kept, but modified is set either way.
        if(this.patches == null) {
            this.patches = new PatchCollection(this);
        }

        this.modified = true;
    }

    public static boolean isLocked() {
        return false;
    }

    @Override
    public final void save() throws IOException {
        File target = this.file;
        try (FileOutputStream stream = new FileOutputStream(target)) {
            if(this.patches != null) {
                for(int i = 0; i < this.patches.getCount(); ++i) {
                    this.patches.getPatch(i).writePatch(stream);
                }
            }
        }

        // Reached only when every write succeeded; an exception leaves modified and lastFile
        // unchanged.
        this.modified = false;
        SynthConfig.lastFile = target.getPath();
    }

    @Override
    public final void setEvent(MidiEvent event, int index) {
        super.setEvent(event, index);
        // Keeps patches pointing at the collection stored in the events list, so hasPatches and
        // getPatches reflect the replacement.
        if(event instanceof PatchCollection) {
            this.patches = (PatchCollection) event;
        }

    }

    @Override
    public String toString() {
        return this.getDisplayName();
    }

    @Override
    public final Fc300Controller copyAs(FileType mode) {
        Fc300Controller copy = new Fc300Controller(this.file, mode);
        UndoableEditSupport support = new UndoableEditSupport();
        PasteEdits.postPasteEdit(1, this, copy, support);
        return copy;
    }

    public final boolean hasMode(FileType mode) {
        return this.mode == mode;
    }

    public final PatchCollection getPatches() {
        return this.patches;
    }

    /**
     * Sends the patch's messages in the order createPatchMessages returns them, pausing for the
     * message delay after each one so the device can keep up.
     */
    public static void transmitPatch(Fc300Patch patch) throws IOException, MidiUnavailableException {
        Vector messages = patch.createPatchMessages();
        Iterator iterator = messages.iterator();

        while(iterator.hasNext()) {
            BaseSysex message;
            (message = (BaseSysex) iterator.next()).transmit();
            SysexTester.waitFor(SysexTester.getMessageDelay());
        }

    }

    /**
     * The order of requests matters: the parameter reply sets how many patch block requests
     * follow, and each pedal count reply sets how many string requests follow it. Replies are
     * collected in request order.
     */
    public static Fc300Patch readEditBuffer() throws EventException, IOException, MidiUnavailableException {
        Vector messages = new Vector();
        PatchNameMessage nameMessage;
        (nameMessage = new PatchNameMessage()).send();
        messages.add(nameMessage);
        ParameterMessage parameters;
        (parameters = new ParameterMessage()).send();
        messages.add(parameters);
        // For example, reported values 3 and 2 give 5 block requests, indexed 0 to 4.
        int blockCount = parameters.getFirstValue() + parameters.getSecondValue();

        int i;
        PatchBlockMessage block;
        for(i = 0; i < blockCount; ++i) {
            (block = new PatchBlockMessage(i)).send();
            messages.add(block);
        }

        // Five block dumps, indexed 0 to 4, are requested for every patch whatever the earlier
        // replies say.
        short limit = 5;

        BlockDump dump;
        for(i = 0; i < limit; ++i) {
            (dump = new BlockDump(i)).send();
            messages.add(dump);
        }

        // Two pedal switch requests, indexed 0 and 1.
        limit = 2;

        PedalSwitchMessage query;
        for(i = 0; i < limit; ++i) {
            (query = new PedalSwitchMessage(i)).send();
            messages.add(query);
        }

        limit = 5;

        for(i = 0; i < limit; ++i) {
            ControlPedalBlockMessage request;
            // Reads CTL1, CTL2, CTL4, CTL6 and CTL8: pedal indexes 0, 1, 3, 5 and 7.
            (request = new ControlPedalBlockMessage(i < 2 ? i : 2 * i - 1)).send();
            messages.add(request);
            // CTL1 string requests follow only the first block request and CTL2 string requests only the
            // second.
            if(i == 0) {
                ControlPedalCountMessage ctl1Count;
                (ctl1Count = new ControlPedalCountMessage()).send();
                messages.add(ctl1Count);
                // A reported 4 and 0 give 4 CTL1 string requests, indexed 0 to 3.
                int ctl1StringCount = ctl1Count.readOnCount() + ctl1Count.readOffCount();

                for(int j = 0; j < ctl1StringCount; ++j) {
                    ControlPedal1StringMessage ctl1String;
                    (ctl1String = new ControlPedal1StringMessage(j)).send();
                    messages.add(ctl1String);
                }
            }

            if(i == 1) {
                ControlPedal2CountMessage ctl2Count;
                (ctl2Count = new ControlPedal2CountMessage()).send();
                messages.add(ctl2Count);
                // The count for CTL2 is the sum of its two reported values, so 2 and 1 give 3
                // string requests.
                int ctl2StringCount = ctl2Count.readOnCount() + ctl2Count.readOffCount();

                for(int j = 0; j < ctl2StringCount; ++j) {
                    ControlPedal2StringMessage ctl2String;
                    (ctl2String = new ControlPedal2StringMessage(j)).send();
                    messages.add(ctl2String);
                }
            }
        }

        Fc300Patch patch;
        (patch = new Fc300Patch(null, 0)).handleMessages(messages);
        return patch;
    }

    // Sends the patch data, then the write command for its memory slot.
    private void writePatch(Fc300Patch patch) throws IOException, MidiUnavailableException {
        int device = SysexTester.getDeviceNumber();
        transmitPatch(patch);
        (new EmptyMessage(device, Parameter.WRITE_PATCH, patch.getRow())).transmit();
        int delay = SysexTester.getWriteDelay();
        // The write delay gives the device time to store the patch before the next item goes out.
        SysexTester.waitFor(delay);
    }
}
