package app.table;

import common.synth.SynthConfig;
import common.synth.SynthTableType;
import valsaTra.Fc300Controller;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Default Cell Renderer for Patch items contained within ObjectTables.
 */
final class PatchCellRenderer
      extends DefaultTableCellRenderer
{
   /** Flag used to determine whether the given cell is selected. */
   private boolean selected = false;
   /** The color used to highlight selected cells. */
   private Color highlightColor;
   /** The table which houses this cell renderer. */
   private ObjectTable table;

   /**
    * Constructor for this class. Depending on the configuration, selected
    * cells are either highlighted with a translucent selection color painted
    * on a non-opaque label, or the label is left opaque.
    *
    * @param table The table housing this cell renderer.
    */
   public PatchCellRenderer(ObjectTable table)
   {
      super();

      this.table = table;

      // With translucent selection the highlight uses alpha 128 of 255, about half opacity. The
      // label is made non-opaque so its own background does not cover the fill drawn in
      // paintComponent.
      if ( SynthConfig.useTranslucentSelection )
      {
         Color color = table.getSelectionBackground();
         highlightColor = new Color(color.getRed(),
                                    color.getGreen(),
                                    color.getBlue(),
                                    128);
         setOpaque(false);
      }
      else
      {
         // An opaque label paints its own background over the highlight fill, so the highlight is
         // hidden in this mode.
         setOpaque(true);
      }
   }

   /**
    * This method builds the cell renderer component based on the given item.
    *
    * @param table The table containing the items to be displayed.
    * @param value The actual value being displayed on the list.
    * @param isSelected Flag indicating whether this item is selected.
    * @param hasFocus Flag indicating whether this item has the keyboard focus.
    * @param row The index of the row containing the given item.
    * @param column The index of the column containing the given item.
    *
    * @return The configured cell component based on the given item.
    */
   @Override
   public final Component getTableCellRendererComponent(JTable table,
                                                  Object value,
                                                  boolean isSelected,
                                                  boolean hasFocus,
                                                  int row,
                                                  int column)
   {
      // The selection state is stored here because paintComponent has no other way to know it.
      selected = isSelected;

      super.getTableCellRendererComponent(table,
                                          value,
                                          isSelected,
                                          hasFocus,
                                          row,
                                          column);

      /*
       * For a patch table, display the cell in blue when the controller
       * reports a locked state.
       */
      boolean isLocked = false;
      // The lock colouring applies only to patch tables. Other table types always use black text.
      if (((PatchTableModel) this.table.model).getTableType() ==
          SynthTableType.PATCH_TABLE)
      {
         // The lock state is controller-wide, not per row, so every patch cell is coloured the
         // same.
         isLocked = (Fc300Controller.isLocked());
      }

      if ( isLocked )
         setForeground(Color.blue);
      else
         setForeground(Color.black);

      if ( highlightColor == null )
         highlightColor = Color.yellow;

      return this;
   }

   /**
    * This method paints the component by first highlighting the background
    * with the selection color (if applicable) followed by a delegated superclass
    * paint method to the JLabel component.
    *
    * @param graphics The graphics context being used to paint the component.
    */
   @Override
   public final void paintComponent (Graphics graphics)
   {
      // The fill comes before super.paintComponent so the text is drawn on top of the highlight.
      if ( selected )
      {
         graphics.setColor(highlightColor);
         graphics.fillRect(0, 0, getWidth(), getHeight());
      }

      super.paintComponent(graphics);
   }
}
