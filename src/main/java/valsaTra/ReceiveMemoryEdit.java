/*
 * Pulls a patch from the device into a controller as an edit. perform() ensures the shared static
 * Fc300Factory.controller exists, then has SysexMessageReader receive into the target state from
 * that shared controller, passing the factory's undo support.
 */
package valsaTra;

import fc.sysex.SysexMessageReader;

import common.SynthEdit;

import common.synth.SynthFrameState;

final class ReceiveMemoryEdit extends SynthEdit {
    private Fc300Factory factory;
    private SynthFrameState state;

    ReceiveMemoryEdit(Fc300Factory factory, Fc300Factory owner, SynthFrameState state) {
        super(owner);
        this.factory = factory;
        this.state = state;
    }

    @Override
    public final void perform() {
        Fc300Controller target = (Fc300Controller) this.state;
        if(Fc300Factory.controller == null) {
            Fc300Factory.createController();
        }

        Fc300Controller source = Fc300Factory.controller;
        SysexMessageReader.receivePatch(this.factory, this.factory.undoSupport, source, target);
    }

    @Override
    public final void cleanup() {
    }
}
