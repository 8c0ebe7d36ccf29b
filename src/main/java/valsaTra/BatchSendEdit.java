/*
 * Pushes a controller's patches to the device as one edit. perform() ensures the shared static
 * Fc300Factory.controller exists, copies the state's patch events into an array and runs an
 * ExportControllerMemoryCommand on the shared controller. It then sends that controller's selected
 * patches and posts the command for undo only under the condition below.
 */
package valsaTra;

import commands.ExportControllerMemoryCommand;

import common.SynthEdit;

import common.synth.MidiEvent;
import common.synth.SynthFrameState;
import common.synth.events.MidiPort;

final class BatchSendEdit extends SynthEdit {
   private Fc300Factory factory;
   private SynthFrameState state;

   BatchSendEdit(Fc300Factory factory, Fc300Factory owner, SynthFrameState state) {
      super(owner);
      this.factory = factory;
      this.state = state;
   }

   @Override
   public final void perform() {
      Fc300Controller controller = (Fc300Controller)this.state;
      if(Fc300Factory.controller == null) {
         Fc300Factory.createController();
      }

      int count = 0;
      MidiEvent[] events = null;
      if(controller.hasPatches()) {
         count += controller.getPatches().getCount();
         events = controller.getPatches().toEventArray();
      }

      // With no patch collection, count stays 0 and an empty array is passed on.
      MidiEvent[] copy = new MidiEvent[count];
      int index;
      if(controller.hasPatches()) {
         for(index = 0; index < events.length; ++index) {
            copy[index] = events[index];
         }
      }

      ExportControllerMemoryCommand command = new ExportControllerMemoryCommand(this.factory, Fc300Factory.controller, copy);
      command.redo();
      // The port argument is ignored, and force is false, so patches go out only when auto write
      // is enabled.
      Fc300Factory.controller.sendToFactory(this.factory, MidiPort.PRIMARY);
      // An insignificant command, or one run when the state is itself the shared controller, is
      // not posted to the undo history.
      if(Fc300Factory.controller != this.state && command.isSignificant()) {
         this.factory.undoSupport.postEdit(command);
      }

   }

   @Override
   public final void cleanup() {
   }
}
