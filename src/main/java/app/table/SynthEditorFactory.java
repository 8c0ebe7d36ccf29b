/*
 * Editor factory that supplies the patch tree and object table views. Both are built on the shared
 * controller cast to Fc300Controller and on the shared undo support, with the owner frame passed
 * for both owner arguments.
 */
package app.table;

import common.DocumentFrame;
import common.EditorFactory;
import common.synth.SynthFrameState;
import common.synth.SynthTable;
import common.synth.SynthTreeBase;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.undo.UndoableEditSupport;

public final class SynthEditorFactory extends EditorFactory {
  
  
  public SynthEditorFactory(DocumentFrame parent, SynthFrameState synthState, 
      HelpSet helpSet, HelpBroker helpBroker, UndoableEditSupport undoSupport) {
    super(parent, synthState, helpSet, helpBroker, undoSupport);
  }
  
  @Override
  public final SynthTreeBase createTree() {
    // The cast throws ClassCastException for any other controller type; the new tree is also kept
    // in the inherited field before it is returned.
    tree = new PatchTree
        ((valsaTra.Fc300Controller)controller, 
        undoSupport, owner, owner);  
    return tree;
  }

  @Override
  public final SynthTable createTable() {
    table = new ObjectTable
        ((valsaTra.Fc300Controller)controller, 
        undoSupport, owner, owner);  
    return table;
  }
  
  
}
