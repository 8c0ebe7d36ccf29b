/*
 * Holds one FC300 patch as four child collections (selected and unselected patch strings,
 * expression pedals, control pedals) plus a name and two values from the name message.
 * createPatchMessages turns this tree into an ordered Vector of SysEx messages, and writePatch
 * sends them followed by a write-patch message. handleMessages does the reverse: it clears the
 * children and decodes an incoming message list back into them, using count messages to split each
 * run of strings into two lists. The SynthConfig flags exp3Type, exp4Type and exp5Type decide, on
 * both paths, whether pedal slots 3 to 5 are expression or control pedals. Messages that match no
 * case are kept in patchMessages and logged.
 */
package app.patch;

import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.expression.ExpressionPedalSwitch;
import app.patch.pedal.ControlPedalCollection;
import app.patch.pedal.ControlPedalMessage;
import app.patch.pedal.ControlPedalMessageString;
import app.patch2.BaseSysex;
import app.patch2.BlockDump;
import app.patch2.ControlPedalBlockMessage;
import app.patch2.EmptyMessage;
import app.patch2.PedalSwitchMessage;
import app.patch2.Parameter;
import app.patch2.ParameterMessage;
import app.patch2.PatchBlockMessage;
import app.patch2.PedalStringCountMessage;
import app.patch2.SwitchStringCountMessage;
import app.patch2.PatchNameMessage;
import app.patch2.PatchTransferable;
import app.patch2.SysexTester;
import app.patch2.ControlPedal1StringMessage;
import app.patch2.ControlPedal2StringMessage;
import app.patch2.ControlPedalCountMessage;
import app.patch2.ControlPedal2CountMessage;
import common.ErrorLog;
import common.synth.ClearableEvent;
import common.synth.MidiEvent;
import common.synth.SynthConfig;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;

public class Fc300Patch extends MidiEvent implements ClearableEvent {
    /**
     * Transfer flavor for this class; the constructor puts it in slot 0 of the inherited flavors
     * array.
     */
    public static final DataFlavor FLAVOR = new DataFlavor(Fc300Patch.class, "FC300 Patch");
    /**
     * Messages that handleMessages could not decode, kept as PatchTransferable children. Cleared
     * by reset and at the start of each decode.
     */
    private UndecodedMessage patchMessages;
    /**
     * True only after a long-format name message has been read; reset sets it back to false.
     */
    private boolean hasPatchNameSet;
    /**
     * Filled only from a long-format name message. handleMessages does not clear them, so a
     * short-format name keeps the previous values until reset.
     */
    private int reverb, chorus;
    /**
     * Strings whose position in the received run is below the selected-string count; the rest go
     * to midiStringsB.
     */
    private SelectedPatchCollection midiStringsA;
    private UnselectedPatchCollection midiStringsB;
    private ExpressionPedalCollection expressionPedalGroup;
    private ControlPedalCollection controlPedalGroup;

    /**
     * The collections are built before reset() because reset clears three of these fields and
     * needs them to be non-null.
     */
    public Fc300Patch(MidiEvent parent, int patchNumber) {
        super(parent, patchNumber);
        flavors[0] = FLAVOR;
        this.maxCount = 12;
        this.midiStringsA = new SelectedPatchCollection(this);
        this.midiStringsB = new UnselectedPatchCollection(this);
        this.expressionPedalGroup = new ExpressionPedalCollection(this);
        this.controlPedalGroup = new ControlPedalCollection(this);
        this.patchMessages = new UndecodedMessage(this, this);
        reset();
        // The order of these calls fixes the child positions 0 to 3 that clone reads back.
        addChild(this.midiStringsA);
        addChild(this.midiStringsB);
        addChild(this.expressionPedalGroup);
        addChild(this.controlPedalGroup);
    }

    @Override
    public Object clone() {
        // Builds a fresh patch, then lets copyTo copy the children across.
        Fc300Patch object = new Fc300Patch(parent, patchNumber);
        super.copyTo(object);
        // The typed fields are re-read from child positions 0 to 3 so that they point at the
        // children the copy actually holds, in the order the constructor added them.
        object.midiStringsA = (SelectedPatchCollection) object.getChild(0);
        object.midiStringsB = (UnselectedPatchCollection) object.getChild(1);
        object.expressionPedalGroup = (ExpressionPedalCollection) object.getChild(2);
        object.controlPedalGroup = (ControlPedalCollection) object.getChild(3);
        object.hasPatchNameSet = hasPatchNameSet;
        object.reverb = reverb;
        object.chorus = chorus;
        // patchMessages is not added as a child, so it is cloned on its own.
        object.patchMessages = (UndecodedMessage) this.patchMessages.clone();
        return object;
    }

    /**
     * Create a Vector of MIDI messages to write out patch data via midi.
     *
     * @return a Vector of midi Sysex messages
     * @throws IOException if creating a message fails
     */
    final public Vector createPatchMessages() throws IOException {
        // Order matters: initialise, name, parameters, patch strings, expression pedals 1 to 5,
        // the two pedal switches, control pedals 1 and 2 with their strings, then the remaining
        // control pedals.
        Vector midiStrings = new Vector();
        // Every message in one dump uses the same SysEx device number, taken once here.
        int sysexChannel = SysexTester.getDeviceNumber();
        // First, we must initialize the patch
        midiStrings.add(new EmptyMessage(sysexChannel, Parameter.INITIALISE_PATCH));
        // Write the Patch name, parameters and selected and unselected patches
        midiStrings.add(new PatchNameMessage(sysexChannel, this));
        // The parameter block is built from the whole patch, not from a single collection.
        midiStrings.add(new ParameterMessage(sysexChannel, this));
        for (int index = 0; index < this.midiStringsA.getChildCount(); index++) {
            // Each selected string becomes one PatchBlockMessage, in list order.
            midiStrings.add(new PatchBlockMessage(sysexChannel, this.midiStringsA.getPatch(index)));
        }
        for (int index = 0; index < this.midiStringsB.getChildCount(); index++) {
            // The selected count is passed along so each unselected string is placed after the
            // selected ones. On reading, handleMessages splits the run at the received count. For
            // example, with 2 selected and 3 unselected, positions 0 and 1 return to midiStringsA
            // and positions 2 to 4 return to midiStringsB.
            midiStrings.add(new PatchBlockMessage(sysexChannel, this.midiStringsA.getChildCount(), this.midiStringsB.getPatch(index)));
        }
        // Write expression pedals
        // Expression pedal 1
        midiStrings.add(new BlockDump(sysexChannel, getExpressionEntry(0)));
        // Each pedal block is followed by its string-count message.
        midiStrings.add(new PedalStringCountMessage(sysexChannel, getExpressionEntry(0)));
        // Expression pedal 2
        midiStrings.add(new BlockDump(sysexChannel, getExpressionEntry(1)));
        midiStrings.add(new PedalStringCountMessage(sysexChannel, getExpressionEntry(1)));
        // Expression pedal 3
        if (SynthConfig.exp3Type) {
            SysexTester.getBaseLength();
            midiStrings.add(new BlockDump(sysexChannel, getExpressionEntry(2)));
            midiStrings.add(new PedalStringCountMessage(sysexChannel, getExpressionEntry(2)));
        }
        else {
            SysexTester.getFixedLength();
            midiStrings.add(new BlockDump(sysexChannel, getControlEntry(2)));
            midiStrings.add(new PedalStringCountMessage(sysexChannel, getControlEntry(2)));
        }
        // Expression pedal 4
        if (SynthConfig.exp4Type) {
            // The slot index for this pedal comes from SysexTester rather than being fixed.
            int index = SysexTester.countLengthA();
            midiStrings.add(new BlockDump(sysexChannel, getExpressionEntry(index)));
            midiStrings.add(new PedalStringCountMessage(sysexChannel, getExpressionEntry(index)));
        }
        else {
            int index = SysexTester.countNotAPlusOne();
            midiStrings.add(new BlockDump(sysexChannel, getControlEntry(index)));
            midiStrings.add(new PedalStringCountMessage(sysexChannel, getControlEntry(index)));
        }
        // Expression pedal 5
        if (SynthConfig.exp5Type) {
            int index = SysexTester.countLengthAB();
            midiStrings.add(new BlockDump(sysexChannel, getExpressionEntry(index)));
            midiStrings.add(new PedalStringCountMessage(sysexChannel, getExpressionEntry(index)));
        }
        else {
            int index = SysexTester.countNotABPlusOne();
            midiStrings.add(new BlockDump(sysexChannel, getControlEntry(index)));
            midiStrings.add(new PedalStringCountMessage(sysexChannel, getControlEntry(index)));
        }
        // Write expression pedal switches
        // Expression pedal 1
        midiStrings.add(new PedalSwitchMessage(sysexChannel, 0, getExpressionEntry(0).getSwitch()));
        midiStrings.add(new SwitchStringCountMessage(sysexChannel, 0, getExpressionEntry(0).getSwitch()));
        // Expression pedal 2
        midiStrings.add(new PedalSwitchMessage(sysexChannel, 1, getExpressionEntry(1).getSwitch()));
        midiStrings.add(new SwitchStringCountMessage(sysexChannel, 1, getExpressionEntry(1).getSwitch()));
        // Write control pedals 1 and 2
        for (int pedalIndex = 0; pedalIndex < 2; pedalIndex++) {
            ControlPedalMessage pedal = getControlEntry(pedalIndex);
            midiStrings.add(new ControlPedalBlockMessage(sysexChannel, pedal));
            midiStrings.add(new ControlPedalCountMessage(sysexChannel, pedal));
            // Pedal 0 writes its strings as ControlPedal1StringMessage messages and pedal 1 as
            // ControlPedal2StringMessage messages.
            if (pedalIndex == 0) {
                // The on count is read once because it is also the starting offset of the off
                // strings below.
                int onMessages = pedal.getOnCount();
                int offMessages = pedal.getOffCount();
                for (int index = 0; index < onMessages; index++) {
                    midiStrings.add(new ControlPedal1StringMessage(sysexChannel, pedal.getOnMessage(index)));
                }
                for (int index = 0; index < offMessages; index++) {
                    // Passing onMessages places each off string after all on strings. For example,
                    // with 2 on and 3 off there are 5 strings: 0 and 1 are on and 2 to 4 are off,
                    // which is how handleMessages splits them again using ctl1OnCount.
                    midiStrings.add(new ControlPedal1StringMessage(sysexChannel, onMessages, pedal.getOffMessage(index)));
                }
            }
            else if (pedalIndex == 1) {
                int onMessages = pedal.getOnCount();
                int offMessages = pedal.getOffCount();
                for (int index = 0; index < onMessages; index++) {
                    midiStrings.add(new ControlPedal2StringMessage(sysexChannel, pedal.getOnMessage(index)));
                }
                for (int index = 0; index < offMessages; index++) {
                    midiStrings.add(new ControlPedal2StringMessage(sysexChannel, onMessages, pedal.getOffMessage(index)));
                }
            }
        }
        // Write the remaining control pedals
        int index = SysexTester.countNotA();
        midiStrings.add(new ControlPedalBlockMessage(sysexChannel, getControlEntry(index)));
        midiStrings.add(new ControlPedalCountMessage(sysexChannel, getControlEntry(index)));
        index = SysexTester.countNotAB();
        midiStrings.add(new ControlPedalBlockMessage(sysexChannel, getControlEntry(index)));
        midiStrings.add(new ControlPedalCountMessage(sysexChannel, getControlEntry(index)));
        index = SysexTester.countNotABC();
        midiStrings.add(new ControlPedalBlockMessage(sysexChannel, getControlEntry(index)));
        midiStrings.add(new ControlPedalCountMessage(sysexChannel, getControlEntry(index)));
        return midiStrings;
    }

    /**
     * Write a series of SysEx messages to set the patch data.
     *
     * @param out the outputstream to write to
     * @throws IOException when an output error occurs
     */
    final public void writePatch(OutputStream out) throws IOException {
        // The device number is read here as well as inside createPatchMessages; the final write
        // message needs it too.
        int sysexChannel = SysexTester.getDeviceNumber();
        // Messages are written one by one, in the order createPatchMessages built them.
        for (Iterator it = createPatchMessages().iterator(); it.hasNext(); ) {
            BaseSysex midiInstruction = (BaseSysex) it.next();
            midiInstruction.writeTo(out);
        }
        // The write-patch message with this patch's number goes last, after all the data it should
        // store.
        new EmptyMessage(sysexChannel, Parameter.WRITE_PATCH, this.patchNumber).writeTo(out);
    }

    /**
     * Return the name of this type of data.
     *
     * @return the Type of Data in the Patch
     */
    @Override
    final public String getPatchTypeName() {
        // Fixed type name shared by every instance.
        return "FC300 Patch";
    }

    /**
     * Handle the MIDI messages sent from the FC300.
     *
     * @param messages the Vector of messages sent from the FC300
     */
    public final void handleMessages(Vector messages) {
        // All four collections are emptied first, so decoding replaces their contents rather than
        // appending to them. patchName, reverb and chorus are only overwritten if a name message
        // arrives.
        this.expressionPedalGroup.clear();
        this.controlPedalGroup.clear();
        this.midiStringsA.clear();
        this.midiStringsB.clear();
        // The counts and positions are local to one call and are only set by count messages in the
        // stream. A string that arrives before its count sees a count of 0, so it goes to
        // midiStringsB or to the second child list.
        int patchStringCount = 0;
        int patchStringIndex = 0;
        int ctl1OnCount = 0;
        int ctl1StringIndex = 0;
        int ctl2OnCount = 0;
        int ctl2StringIndex = 0;
        this.patchMessages.clear();
        for (Iterator iterator = messages.iterator(); iterator.hasNext(); ) {
            BaseSysex midiEvent = (BaseSysex) iterator.next();
            // The address chooses the case. Cases without special handling fall to default.
            Parameter type = midiEvent.getAddress();
            // Every string slot of a run is decoded as the run's first slot.
            switch (Parameter.firstMidiString(type)) {
                // Expression pedals are appended in arrival order, and getPedal later looks them
                // up by that position.
                case EXPRESSION_PEDAL_1:
                case EXPRESSION_PEDAL_2:
                    handleExpressionPedal(midiEvent);
                    break;
                case EXPRESSION_PEDAL_3:
                    if (SynthConfig.exp3Type) {
                        handleExpressionPedal(midiEvent);
                    }
                    else {
                        // Slots used as control pedals are decoded with hasValues false; only
                        // control pedals 1 and 2 pass true.
                        handleControlPedal(midiEvent, false);
                    }
                    break;
                case EXPRESSION_PEDAL_4:
                    if (SynthConfig.exp4Type) {
                        handleExpressionPedal(midiEvent);
                    }
                    else {
                        handleControlPedal(midiEvent, false);
                    }
                    break;
                case EXPRESSION_PEDAL_5:
                    if (SynthConfig.exp5Type) {
                        handleExpressionPedal(midiEvent);
                    }
                    else {
                        handleControlPedal(midiEvent, false);
                    }
                    break;
                case EXPRESSION_PEDAL_1_SWITCH:
                case EXPRESSION_PEDAL_2_SWITCH:
                    // The index names the expression pedal that owns this switch. That pedal must
                    // already be in the group, or getPedal has nothing to attach to.
                    PedalSwitchMessage switchMessage = new PedalSwitchMessage(midiEvent);
                    // The pedal index decoded from the switch message selects its owner. If that
                    // pedal has not arrived yet, the lookup has nothing to attach to.
                    int index = switchMessage.getPedalIndex();
                    ExpressionPedalSwitch epSwitch = new ExpressionPedalSwitch(switchMessage);
                    this.expressionPedalGroup.getPedal(index).addChild(epSwitch);
                    break;
                case CONTROL_PEDAL_1:
                case CONTROL_PEDAL_2:
                    handleControlPedal(midiEvent, true);
                    break;
                case CONTROL_PEDAL_4:
                case CONTROL_PEDAL_6:
                case CONTROL_PEDAL_8:
                    handleControlPedal(midiEvent, false);
                    break;
                // The count messages for expression pedals and switches are matched so they don't
                // reach default and get logged as undecoded; their values are not used.
                case NUMBER_OF_EXPRESSION_PEDAL_1_MIDI_STRINGS:
                    break;
                case NUMBER_OF_EXPRESSION_PEDAL_2_MIDI_STRINGS:
                    break;
                case NUMBER_OF_EXPRESSION_PEDAL_3_MIDI_STRINGS:
                    break;
                case NUMBER_OF_EXPRESSION_PEDAL_4_MIDI_STRINGS:
                    break;
                case NUMBER_OF_EXPRESSION_PEDAL_5_MIDI_STRINGS:
                    break;
                case NUMBER_OF_EXPRESSION_PEDAL_1_SWITCH_MIDI_STRINGS:
                    break;
                case NUMBER_OF_EXPRESSION_PEDAL_2_SWITCH_MIDI_STRINGS:
                    break;
                case PATCH_NAME:
                    PatchNameMessage patchNameMessage = new PatchNameMessage(midiEvent);
                    // The name is always taken; the long-format flag decides whether the two extra
                    // values are read.
                    this.patchName = patchNameMessage.getName();
                    if (patchNameMessage.isLongFormat()) {
                        this.hasPatchNameSet = true;
                        this.reverb = patchNameMessage.getReverb();
                        this.chorus = patchNameMessage.getChorus();
                    }
                    break;
                case NUMBER_OF_PATCH_SELECTED_STRINGS:
                    ParameterMessage parameterMessage = new ParameterMessage(midiEvent);
                    // A new count restarts the position at 0, so the strings that follow are
                    // measured against this count.
                    patchStringCount = parameterMessage.getFirstValue();
                    patchStringIndex = 0;
                    break;
                case PATCH_MIDI_STRING_1:
                    // The position is compared with the count read from the most recent
                    // NUMBER_OF_PATCH_SELECTED_STRINGS message.
                    if (patchStringIndex < patchStringCount) {
                        PatchBlockMessage patchBlockMessage = new PatchBlockMessage(midiEvent);
                        PatchMessage patchString = new PatchMessage(patchBlockMessage);
                        this.midiStringsA.addChild(patchString);
                    }
                    else {
                        PatchBlockMessage patchBlockMessage = new PatchBlockMessage(midiEvent);
                        PatchMessage patchString = new PatchMessage(patchBlockMessage);
                        this.midiStringsB.addChild(patchString);
                    }
                    // The position advances for every string, whichever list it went to.
                    patchStringIndex++;
                    break;
                case NUMBER_OF_CONTROL_PEDAL_1_MIDI_STRINGS:
                    ControlPedalCountMessage ctl1Counts = new ControlPedalCountMessage(midiEvent);
                    // Control pedal 1's count is read with ControlPedalCountMessage, while pedal 2's
                    // below is read with ControlPedal2CountMessage.
                    ctl1OnCount = ctl1Counts.readOnCount();
                    ctl1StringIndex = 0;
                    break;
                case NUMBER_OF_CONTROL_PEDAL_2_MIDI_STRINGS:
                    ControlPedal2CountMessage ctl2Counts = new ControlPedal2CountMessage(midiEvent);
                    // Restarts the position for the control pedal 2 string run.
                    ctl2OnCount = ctl2Counts.readOnCount();
                    ctl2StringIndex = 0;
                    break;
                // Pedals 4, 6 and 8 have no strings, so their count messages are matched and
                // ignored.
                case NUMBER_OF_CONTROL_PEDAL_4_MIDI_STRINGS:
                    break;
                case NUMBER_OF_CONTROL_PEDAL_6_MIDI_STRINGS:
                    break;
                case NUMBER_OF_CONTROL_PEDAL_8_MIDI_STRINGS:
                    break;
                case CONTROL_PEDAL_1_MIDI_STRING_1:
                    // The first ctl1OnCount strings go to the first child list of control
                    // pedal 1 and the rest to the second, matching the on and off lists that
                    // createPatchMessages writes. Control pedal 1 must have arrived already, or
                    // getChild(0) has no pedal.
                    if (ctl1StringIndex < ctl1OnCount) {
                        ControlPedal1StringMessage stringMessage = new ControlPedal1StringMessage(midiEvent);
                        ControlPedalMessageString messageString = new ControlPedalMessageString(stringMessage);
                        this.controlPedalGroup.getChild(0).getChild(0).addChild(messageString);
                    }
                    else {
                        ControlPedal1StringMessage stringMessage = new ControlPedal1StringMessage(midiEvent);
                        ControlPedalMessageString messageString = new ControlPedalMessageString(stringMessage);
                        this.controlPedalGroup.getChild(0).getChild(1).addChild(messageString);
                    }
                    ctl1StringIndex++;
                    break;
                case CONTROL_PEDAL_2_MIDI_STRING_1:
                    // Same split as for pedal 1, using ctl2OnCount, with the strings going into
                    // the child lists of the group's second pedal.
                    if (ctl2StringIndex < ctl2OnCount) {
                        ControlPedal1StringMessage stringMessage = new ControlPedal1StringMessage(midiEvent);
                        ControlPedalMessageString messageString = new ControlPedalMessageString(stringMessage);
                        this.controlPedalGroup.getChild(1).getChild(0).addChild(messageString);
                    }
                    else {
                        ControlPedal1StringMessage stringMessage = new ControlPedal1StringMessage(midiEvent);
                        ControlPedalMessageString messageString = new ControlPedalMessageString(stringMessage);
                        this.controlPedalGroup.getChild(1).getChild(1).addChild(messageString);
                    }
                    ctl2StringIndex++;
                    break;
                default:
                    // Unknown messages are kept for later use and logged with this patch's display
                    // text.
                    this.patchMessages.addChild(new PatchTransferable(midiEvent));
                    ErrorLog.log("** Undecoded Data found in Patch " + toString() + ": " + midiEvent);
                    break;
            }
        }
    }

    /**
     * Decodes an expression-pedal block and appends it to the group in arrival order.
     */
    private void handleExpressionPedal(BaseSysex midiEvent) {
        BlockDump blockDump = new BlockDump(midiEvent);
        ExpressionPedal expressionPedal = new ExpressionPedal(blockDump);
        this.expressionPedalGroup.addChild(expressionPedal);
    }

    /**
     * Decodes a control-pedal block. hasValues is true only for control pedals 1 and 2.
     */
    private void handleControlPedal(BaseSysex midiEvent, boolean hasValues) {
        ControlPedalBlockMessage block = new ControlPedalBlockMessage(midiEvent);
        ControlPedalMessage controlPedal = new ControlPedalMessage(block, hasValues);
        this.controlPedalGroup.addChild(controlPedal);
        // The group is re-sorted after each add. The control string cases rely on this when they
        // reach pedals through getChild(0) and getChild(1).
        this.controlPedalGroup.sortByIndex();
    }

    /**
     * Initialise variables when recreating a patch.
     */
    @Override
    final public void reset() {
        // Only the string lists and undecoded messages are cleared here; the pedal groups are
        // cleared by handleMessages.
        super.reset();
        this.midiStringsA.clear();
        this.midiStringsB.clear();
        this.patchMessages.clear();
        this.hasPatchNameSet = false;
        this.reverb = 0;
        this.chorus = 0;
        // An empty name until a name message is decoded.
        this.patchName = "";
    }

    @Override
    public final boolean isPatch() {
        return true;
    }

    @Override
    public String toString() {
        return getDisplayName() + "  : " + this.patchName;
    }

    @Override
    public boolean equals(Object object) {
        // Equality is left entirely to the superclass; reverb, chorus and the name flag are not
        // compared here.
        if (!super.equals(object)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getDisplayName() {
        // Builds a two-digit label from the zero-based number: 0 gives P.01, 8 gives P.09, 9 gives
        // P.10, 98 gives P.99, and 99 or more gives P.00.
        int number = this.patchNumber;
        StringBuffer sb = new StringBuffer(50);
        if (this.patchNumber < 99) {
            sb.append("P.");
            if (number < 9) {
                sb.append("0");
            }
            sb.append((number + 1));
        }
        else {
            sb.append("P.00");
        }
        return sb.toString();
    }

    /**
     * Return whether a long format patch name message was read.
     *
     * @return true if the long format values are set
     */
    public final boolean isPatchNameSet() {
        // True only after a long-format name message has been read.
        return this.hasPatchNameSet;
    }

    /**
     * Return the first value from the long format patch name message.
     *
     * @return the first value
     */
    public final int getReverb() {
        return this.reverb;
    }

    /**
     * Return the second value from the long format patch name message.
     *
     * @return the second value
     */
    public final int getChorus() {
        return this.chorus;
    }

    /**
     * Return the number of Selected Patches in this patch.
     *
     * @return the patch string count
     */
    public final int getMidiStringCountA() {
        // Live child count of the selected list, so it reflects any later edits.
        return this.midiStringsA.getChildCount();
    }

    /**
     * Return the number of Unselected Patch Strings in this patch.
     *
     * @return the patch string count
     */
    public final int getMidiStringCountB() {
        return this.midiStringsB.getChildCount();
    }

    /**
     * Return a expression pedal based on an index.
     *
     * @param index the index of the expression pedal
     * @return the ExpressionPedal from the patch
     */
    private ExpressionPedal getExpressionEntry(int index) {
        // The index is a position in the expression group, which follows the order in which pedals
        // were added.
        return this.expressionPedalGroup.getPedal(index);
    }

    /**
     * Return the whole expression pedal group from the patch.
     *
     * @return the ExpressionPedalCollection
     */
    public final ExpressionPedalCollection getExpressionPedalGroup() {
        return this.expressionPedalGroup;
    }

    /**
     * Return the whole of the control pedal group.
     *
     * @return the ControlPedalCollection
     */
    public final ControlPedalCollection getControlPedalGroup() {
        return this.controlPedalGroup;
    }

    /**
     * Return the A list .
     *
     * @return the SelectedPatchCollection
     */
    public final SelectedPatchCollection getMidiStringsA() {
        return this.midiStringsA;
    }

    /**
     * Return the B list.
     *
     * @return the UnselectedPatchCollection
     */
    public final UnselectedPatchCollection getMidiStringsB() {
        return this.midiStringsB;
    }

    /**
     * Return a control pedal based on an index.
     *
     * @param index the index of the control pedal
     * @return the ControlPedalMessage
     */
    private ControlPedalMessage getControlEntry(int index) {
        // The index is looked up through the control group's getPedal.
        return this.controlPedalGroup.getPedal(index);
    }

    @Override
    public final boolean isWritable() {
        return true;
    }

    @Override
    public final void attachChild(MidiEvent midiEvent, int index) {
        // After attaching, the matching typed field is re-pointed to the new child, so the fields
        // and the child list stay in step. Other types are only attached.
        super.attachChild(midiEvent, index);
        if (midiEvent instanceof SelectedPatchCollection) {
            this.midiStringsA = (SelectedPatchCollection) midiEvent;
        }
        else if (midiEvent instanceof UnselectedPatchCollection) {
            this.midiStringsB = (UnselectedPatchCollection) midiEvent;
        }
        else if (midiEvent instanceof ExpressionPedalCollection) {
            this.expressionPedalGroup = (ExpressionPedalCollection) midiEvent;
        }
        else if (midiEvent instanceof ControlPedalCollection) {
            this.controlPedalGroup = (ControlPedalCollection) midiEvent;
        }
    }
}
