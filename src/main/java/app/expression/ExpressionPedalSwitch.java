package app.expression;

import common.synth.events.Driver;
import common.synth.ClearableEvent;
import common.synth.MidiEvent;
import app.patch2.PedalSwitchMessage;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The switch attached as child 0 of an ExpressionPedal. It holds a raw byte buffer that is written
 * out unchanged.
 */
public class ExpressionPedalSwitch
    extends MidiEvent implements ClearableEvent
{
  /**
   * Definition of the Flavor for this object to allow it to be copied and
   * pasted.
   */
  public static final DataFlavor FLAVOR = new DataFlavor(
      app.expression.ExpressionPedalSwitch.class, "FC300 Expression Pedal Switch");

  /** The raw un-parsed MIDI data values for this pedal. */
  private byte[] data;

  /**
   * Constructor for this class.
   * 
   * @param parent
   *          The parent pedal containing this expression pedal switch.
   * @param index
   *          The index for this switch (not used).
   */
  public ExpressionPedalSwitch(ExpressionPedal parent, int index)
  {
    // The index argument is never passed on; the superclass always receives 0.
    super(parent, 0);

    flavors[0] = FLAVOR;

    reset();
  }

  /**
   * Constructor for this class.
   */
  public ExpressionPedalSwitch()
  {
    flavors[0] = FLAVOR;
    // reset() gives the switch a 12-byte buffer before any payload is loaded.
    reset();
  }

  /**
   * Constructor for this class that uses the PedalSwitchMessage class to allow the raw
   * MIDI data to be extracted.
   * 
   * @param message
   *          The MIDI packet wrapper containing the switch configuration MIDI
   *          data.
   */
  public ExpressionPedalSwitch(PedalSwitchMessage message)
  {
    this();

    // The payload replaces the fresh buffer without a length check. clone() copies into a 12-byte
    // buffer, so the payload must be no longer than 12 bytes.
    reset();

    data = message.getPayload();
  }

  /**
   * Re-initializes the object to it's default empty state.
   */
  @Override
  public final void reset()
  {
    super.reset();

    // A new array is allocated, so an array shared with a query payload is left unchanged.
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
    app.expression.ExpressionPedalSwitch copy = new app.expression.ExpressionPedalSwitch();

    super.copyTo(copy);

    // copy.data is always 12 bytes here, since the no-argument constructor calls reset().
    if ( data != null )
      System.arraycopy(this.data, 0, copy.data, 0, data.length);
    else
      copy.data = null;

    return copy;
  }

  public final void writeTo(OutputStream stream) throws IOException
  {
    // The bytes are written as stored. data must not be null.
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
    return "FC300 Expression Pedal Switch";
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
    // Every byte of the buffer is formatted, not just selected fields.
    if ( data != null )
      return "Switch: " + Driver.toHex(data, 0, data.length);
    else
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
    // Equality comes only from the superclass; the data bytes are not compared here.
    if ( !(super.equals(object)) )
      return false;

    return true;
  }
}
