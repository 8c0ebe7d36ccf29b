package app.expression;

import app.paste.PasteHandler;
import common.ErrorLog;
import common.synth.ClearableEvent;
import common.synth.MidiEvent;
import app.patch2.BlockDump;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Class that encapsulates an Expression Pedal Configuration block.
 */
public class ExpressionPedal
    extends MidiEvent implements ClearableEvent
{
  /**
   * Definition of the Flavor for this object to allow it to be copied and
   * pasted.
   */
  public static final DataFlavor FLAVOR = new DataFlavor(
      app.expression.ExpressionPedal.class, "FC300 Expression Pedal");
  /** The raw un-parsed MIDI data values for this pedal. */
  private byte[] data;
  /** The index of the pedal that this object represents. */
  private int pedalIndex;

  /**
   * Constructor for this class.
   * 
   * @param pedalIndex
   *          Then index of the relevant physical pedal for this expression
   *          pedal.
   * @param isRequired
   *          Flag indicating whether a switch is to be attached to this
   *          expression pedal.
   */
  public ExpressionPedal(int pedalIndex, boolean isRequired)
  {
    // The private constructor runs first; it resets the data buffer and attaches a switch only
    // when isRequired is true. pedalIndex is assigned afterwards.
    this(isRequired);
    this.pedalIndex = pedalIndex;
  }

  /**
   * Constructor to define a Expression pedal without an associated switch.
   * 
   * @param pedalIndex
   *          Then index of the relevant physical pedal for this expression
   *          pedal.
   */
  public ExpressionPedal(int pedalIndex)
  {
    // Delegates with isRequired false, so pedals built this way have no switch child.
    this(pedalIndex, false);
    this.pedalIndex = pedalIndex;
  }

  /**
   * Hidden constructor to allow for the different constructors specified above.
   * 
   * @param isRequired
   *          Flag indicating whether a switch is to be attached to this
   *          expression pedal.
   */
  private ExpressionPedal(boolean isRequired)
  {
    // The flavor must be registered so copy and paste recognise this object as an expression
    // pedal.
    flavors[0] = FLAVOR;
    reset();

    // Only pedals built with isRequired true get a switch. getSwitch relies on this switch being
    // child 0.
    if ( isRequired )
      addChild(new ExpressionPedalSwitch());

    // This runs after the optional switch is added, so it sees the final child list.
    updateChildren();
  }

  /**
   * Constructor for this class.
   */
  public ExpressionPedal()
  {
    flavors[0] = FLAVOR;
    // Uses the same 12-byte size as reset(). clone() copies into this buffer, so the source data
    // may not be longer than 12 bytes.
    data = new byte[12];
  }

  /**
   * Constructor delegate which takes the given block and loads the
   * Expression pedal values contained within the same.
   * 
   * @param block
   *          Block containing the expression pedal configuration.
   */
  public ExpressionPedal(BlockDump block)
  {
    this();

    // The fresh buffer from reset() is replaced at once by the payload. toString reads bytes 6 to
    // 11, so the payload must hold at least 12 bytes.
    reset();

    data = block.getPayload();
    // The block type maps to a zero-based pedal index: EXPRESSION_PEDAL_1 gives 0, up to
    // EXPRESSION_PEDAL_5, which gives 4.
    switch ( block.getAddress() )
    {
    case EXPRESSION_PEDAL_1:
      pedalIndex = 0;
      break;
    case EXPRESSION_PEDAL_2:
      pedalIndex = 1;
      break;
    case EXPRESSION_PEDAL_3:
      pedalIndex = 2;
      break;
    case EXPRESSION_PEDAL_4:
      pedalIndex = 3;
      break;
    case EXPRESSION_PEDAL_5:
      pedalIndex = 4;
      break;
    // Any other type is only logged. pedalIndex keeps its default 0 and data keeps the payload.
    default:
      ErrorLog.error("Invalid Message Type " + block.getAddress().toString());
    }
  }

  /**
   * Re-initializes the object to it's default empty state.
   */
  @Override
  public final void reset()
  {
    super.reset();

    // A new array is allocated rather than clearing the old one, so an array shared with a block
    // payload is left unchanged.
    data = new byte[12];
  }

  /**
   * This method creates a copy of this object.
   * 
   * @return A copy of the current object.
   * @see #equals
   * @see #reset()
   */
  @Override
  public Object clone()
  {
    app.expression.ExpressionPedal copy = new app.expression.ExpressionPedal();

    super.copyTo(copy);

    copy.pedalIndex = pedalIndex;
    // The copy's buffer is always 12 bytes long, so a longer data array would throw here.
    if ( data != null )
      System.arraycopy(this.data, 0, copy.data, 0, data.length);
    else
      copy.data = null;

    return copy;
  }

  /**
   * The raw bytes are written unchanged. data must not be null.
   */
  public final void writeTo(OutputStream stream) throws IOException
  {
    stream.write(data);
  }

  /**
   * This method returns a human readable name of the type of this object.
   * 
   * @return The proper display name of this object.
   * @see #toString
   */
  @Override
  public final String getTypeName()
  {
    return "FC300 Expression Pedal";
  }

  /**
   * This method indicates whether this object is able to be copied.
   * 
   * @return A flag indicating whether this object is able to be copied.
   */
  @Override
  public final boolean isCopyable()
  {
    return true;
  }

  /**
   * This method is responsible for displaying this object to a human being
   * retrieving some kind of text representation of it.
   * 
   * @return A text representation of this object.
   * @see #getTypeName
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    if ( data != null )
    {
      String text = "CH# ";
      // A channel byte of 0x10 shows as "Tx". Any other value is shown one-based, so 0 displays as
      // 1 and 15 displays as 16.
      if ( data[7] == 0x10 )
        text += "Tx";
      else
        text += PasteHandler.formatLowNibble(data[7] + 1);
      // Byte 6 is shown as the CC number. Bytes 9 and 11 are shown as the low and high ends of the
      // range.
      text += ", CC " + PasteHandler.formatValue(data[6]);
      text += ", RANGE " + PasteHandler.formatValue(data[9]);
      text += "-" + PasteHandler.formatValue(data[11]);

      // pedalIndex is zero-based, so index 0 displays as "EXP1".
      return "EXP" + (pedalIndex + 1) + ": " + text;
    } else
      return "NULL data";
  }

  /**
   * This method compares this object against the given one to determine whether
   * or not this object has changed.
   * 
   * @param object
   *          The object that is to be checked for equality with this one.
   * @return A flag indicating whether or not the given object is equal to this
   *         one.
   */
  @Override
  public boolean equals(Object object)
  {
    // Equality comes only from the superclass; data and pedalIndex are not compared here.
    if ( !(super.equals(object)) )
      return false;

    return true;
  }

  /**
   * This method returns the Expression Pedal Switch associated with this object.
   * 
   * @return The switch for this expression pedal.
   */
  public final ExpressionPedalSwitch getSwitch()
  {
    // Child 0 exists only if this pedal was built with isRequired true.
    return (ExpressionPedalSwitch) super.getChild(0);
  }

  /**
   * Puts a copy of the switch into child slot index.
   */
  public final void copySwitch(ExpressionPedalSwitch pedalSwitch, int index)
  {
    attachChild((MidiEvent) pedalSwitch.clone(), index);
  }

  /**
   * This method returns a value indicating which pedal on the FC-300 controller
   * this object represents.
   * 
   * @return The index of the FC-300 pedal this object represents.
   */
  public final int getPedal()
  {
    return pedalIndex;
  }

  /**
   * Accessor method to set the index of the controller pedal that this
   * expression pedal represents.
   * 
   * @param index
   *          The index to assign to the pedal.
   */
  public final void setPedal(int index)
  {
    pedalIndex = index;
  }
}
