package app.table;

import app.patch.PatchCollection;
import common.synth.SynthTableType;
import common.synth.TableAction;

/**
 * Base class of the object table's actions.
 */
abstract class AbstractTableAction
   extends TableAction
{
   /** The table on which the manipulation is to occur. */
   private ObjectTable table;

   /**
    * Constructor for this class.
    *
    * @param table The table object which will receive the event action.
    */
   public AbstractTableAction ( ObjectTable table )
   {
      super(table);
      this.table = table;
   }

   /**
    * Constructor for this class.
    *
    * @param table The table object which will receive the event action.
    * @param title The title to be used for this menu item.
    */
   public AbstractTableAction ( ObjectTable table, String title)
   {
      super(table, title);
      this.table = table;
   }

   /**
    * Accessor method to retrieve the patch collection to be operated on.
    *
    * @return The patch collection to be operated on, or null if the table
    *         is not a patch table.
    */
   @Override
   protected final PatchCollection getPatchCollection ()
   {
      // This assumes the table model is a PatchTableModel. Only patch tables yield a collection;
      // every other type returns null, so callers must handle null.
      if (((PatchTableModel) table.model).getTableType() ==
          SynthTableType.PATCH_TABLE)
      {
        return table.controller.getPatches();
      }

      return null;
   }
}
