/*
 * Table model that shows the controller's patches as rows of location and name. Only the name
 * column can be edited, and edits go through renameObject. The constructor registers the model
 * with the controller. Every row accessor checks the table type, and only the patch table type
 * yields rows.
 */
package app.table;

import app.patch.Fc300Patch;
import common.DialogController;
import common.synth.SynthTableModel;
import common.synth.SynthTableType;

import valsaTra.Fc300Controller;

import javax.swing.undo.UndoableEditSupport;

public final class PatchTableModel extends SynthTableModel {
  
  
  
  /**
   * Starts as the patch table; setTableType can switch it, after which the row accessors return
   * -1, null or nothing.
   */
  private SynthTableType tableType = SynthTableType.PATCH_TABLE;
  private Fc300Controller document;
  private final String[] columnNames = { "Location", "Name" };

  
  public PatchTableModel(Fc300Controller document, UndoableEditSupport undoSupport) {
    super(document, undoSupport);
    this.document = document;
    document.setTableModel(this);
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final Class getColumnClass(int c) {
    return getValueAt(0, c).getClass();
  }

  @Override
  public final int getColumnCount() {
    return columnNames.length;  
  }

  @Override
  public final String getColumnName(int column) {
    return columnNames[column];
  }

  @Override
  public final int getRowCount() {
    if (tableType == SynthTableType.PATCH_TABLE)
      return document.getPatches().getPatchCount();
    else
      return -1;
  }

  @Override
  public final SynthTableType getTableType() {
    return tableType;
  }
  
  @Override
  public final Object getValueAt(int row, int column) {
    if (tableType == SynthTableType.PATCH_TABLE)
      switch (column) {
      case 0:
        return document.getPatches().getPatch(row).getDisplayName();
      case 1:
        return document.getPatches().getPatch(row).getName();
      default:
        return "*** Invalid Column Number";
      } 
    else
      return null;
  }

  @Override
  public final boolean isCellEditable(int row, int column) {
    // Only the Name column, index 1, can be edited in place.
    if (column == 1)
      return true;
    else
      return false;
  }
  
  @Override
  public final int findNextMatch(int start) {
    if (tableType == SynthTableType.PATCH_TABLE) {
      Fc300Patch patch;
      for (int j = start + 1; j < document.getPatches().getPatchCount(); ++j) {
        patch = document.getPatches().getPatch(j);
        if (DialogController.matchesWildCard(patch.getName()))
          return j;
      }
    }
    return -1;
  }
  
  @Override
  public final void setTableType(SynthTableType tableType) {
    // The type changes the rows and values, so listeners get a structure change rather than a data
    // change.
    this.tableType = tableType;
    fireTableStructureChanged();
  }

  @Override
  public final void setValueAt(Object value, int row, int column) {
    switch (tableType) {
    case PATCH_TABLE:
      // Name edits arrive as String values and are passed with their row index to renameObject,
      // which goes through the shared undo support.
      if (column == 1) {
        String stringValue = (String)value;
        renameObject(row, stringValue);
      }
      break;
    }
  }
  
  @Override
  public final Fc300Patch getObjectAt(int row) {
    if (tableType == SynthTableType.PATCH_TABLE)
      return document.getPatches().getPatch(row);
    else
      return null;
  }
  
  

}
